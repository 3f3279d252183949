/*
 * Binds one ProductDetail to the product detail row. setVariable stores the product, sets bit 0x1
 * and requests a rebind, while a full refresh uses 0x2. executeBindings then writes a formatted
 * name from OrderMapper and a price string into the two text views. The layout has no observable
 * fields, so only setVariable and invalidateAll trigger work.
 */
package com.callaTra.callaTra.order.databinding.layout;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.callaTra.callaTra.R;
import com.callaTra.callaTra.data.order.remote.ProductDetail;
import com.callaTra.callaTra.order.OrderMapper;

public class ProductDetailBindingImpl extends ProductDetailBindingBase {
  private static final SparseIntArray sViewsWithIds;

  private final ConstraintLayout rootLayout;

  private long dirtyFlags;

  public ProductDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Four slots: 0 is the root, 1 is the price and 2 is the name, which are found by tag, and 3
    // is the barrier, from sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private ProductDetailBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero local fields means no LiveData or observable is watched.
    super(bindingComponent, root, 0, (Barrier) bindings[3], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[2]);
    this.dirtyFlags = -1L;
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.priceText.setTag(null);
    this.nameText.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
        // 0x2 is the full-refresh bit, so the first pass binds the product even if none has been
        // set yet.
        this.dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Id 12 is the only variable this layout accepts. Any other id returns false.
    if (12 == variableId) {
        this.product = (ProductDetail) variable;
        synchronized(this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    else {
        variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing the flags under the lock keeps updates that arrive mid-bind for the
    // next pass.
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    java.lang.String priceTextResourcesGetStringRsFloatToString = null;
    ProductDetail product = this.product;
    java.lang.Float productGetAmount = null;
    java.lang.String formatProductDetailProduct = null;

    android.content.res.Resources priceTextResources = null;

    // Mask 0x3 covers a new product and a full refresh, so either one rewrites both texts.
    if ((dirtyFlags & 0x3L) != 0) {

            // The name text is whatever OrderMapper builds from the whole product, not only its
            // name.
            formatProductDetailProduct = OrderMapper.formatProductDetail(product);

            productGetAmount = product.getAmount();
            priceTextResources = this.priceText.getResources();

            // Price text is the rs resource, a space and the amount, e.g. 250.0 becomes the
            // resource text followed by " 250.0".
            priceTextResourcesGetStringRsFloatToString = priceTextResources.getString(R.string.rs) + " " + productGetAmount;
    }

    if ((dirtyFlags & 0x3L) != 0) {
        TextViewBindingAdapter.setText(this.priceText, priceTextResourcesGetStringRsFloatToString);
        TextViewBindingAdapter.setText(this.nameText, formatProductDetailProduct);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        return dirtyFlags != 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observed fields, there is never a field change to handle.
    return false;
  }

  static {
      sViewsWithIds = new SparseIntArray();
      // Only the barrier is found by id, in slot 3. The two text views come from their binding
      // tags.
      sViewsWithIds.put(R.id.barrier, 3);
  }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Resets to the full-refresh bit, so the next pass rebinds both texts from the current
            // product.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
