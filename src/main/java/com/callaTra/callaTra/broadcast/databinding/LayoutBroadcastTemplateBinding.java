/*
 * Base binding for a broadcast template item, exposing its two buttons, its icon, its title and
 * its message views. templateData and selected are protected fields left for subclasses; this
 * class never sets them and gives no accessors for them.
 */
package com.callaTra.callaTra.broadcast.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.callaTra.callaTra.data.template.Template;

public abstract class LayoutBroadcastTemplateBinding extends ViewDataBinding {

  protected Template templateData;

  /**
   * A boxed Boolean, so it can be null as well as true or false.
   */
  protected Boolean selected;

  public final AppCompatButton leftButton;

  public final AppCompatButton rightButton;

  public final AppCompatImageView iconView;

  public final AppCompatTextView titleView;

  public final AppCompatTextView messageView;

  protected LayoutBroadcastTemplateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton leftButton, AppCompatButton rightButton,
      AppCompatImageView iconView, AppCompatTextView titleView, AppCompatTextView messageView
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.iconView = iconView;
    this.titleView = titleView;
    this.messageView = messageView;
  }
}
