/*
 * Base binding for the add-template layout; it receives the image and text views but keeps
 * neither.
 */
package com.callaTra.callaTra.broadcast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LayoutAddTemplateBinding extends ViewDataBinding {

  protected LayoutAddTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAddBroadcast, TextView tvAddBroadcast) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
