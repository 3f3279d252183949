/*
 * Abstract view binding that exposes the layout's root ConstraintLayout as a public final field.
 */
package com.callaTra.callaTra.databinding4;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  /**
   * Passes the binding component, root view and local field count to ViewDataBinding unchanged.
   */
  protected LayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }
}
