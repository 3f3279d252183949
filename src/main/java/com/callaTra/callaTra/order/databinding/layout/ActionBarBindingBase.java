/*
 * Declares the abstract binding for an action bar layout. The constructor gets two buttons, a
 * divider and two text views, and keeps the primary button and both text views as fields. The
 * actions variable, of type Order, waits in a protected field for a subclass to fill.
 */
package com.callaTra.callaTra.order.databinding.layout;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.callaTra.callaTra.data.actions.Order;

public abstract class ActionBarBindingBase extends ViewDataBinding {
  public final AppCompatButton primaryButton;

  public final TextView titleText;

  public final TextView subtitleText;

  protected Order actions;

  protected ActionBarBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btPrimary, AppCompatButton btSecondary, View dividerView,
      TextView tvActionBarTitle, TextView tvActionBarSubtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = btPrimary;
    this.titleText = tvActionBarTitle;
    this.subtitleText = tvActionBarSubtitle;
  }
}
