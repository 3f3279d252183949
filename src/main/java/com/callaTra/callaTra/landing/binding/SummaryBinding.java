/*
 * Declares the summary row binding: one TextView, summaryText, plus the Selection item it
 * displays. Subclasses implement setItem, and getItem returns the stored item, which is null until
 * set.
 */
package com.callaTra.callaTra.landing.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.callaTra.callaTra.data.menu.model.Selection;

public abstract class SummaryBinding extends ViewDataBinding {
  public final TextView summaryText;

  protected Selection mItem;

  protected SummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView summaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.summaryText = summaryText;
  }

  public abstract void setItem(Selection item);

  public Selection getItem() {
    return mItem;
  }
}
