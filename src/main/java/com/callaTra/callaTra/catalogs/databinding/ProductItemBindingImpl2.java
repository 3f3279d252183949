/*
 * Concrete binding that writes a product's name, description, category, price and discount into
 * the item's views. The constructor resolves the views from the layout, and setProduct or
 * invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings then reads and
 * clears those bits under the object's lock, derives the labels and the discount visibility, and
 * writes them to the views only when bit 1 or 2 was set. Both the callers and the binding pass
 * read and write mDirtyFlags, which is why every access to it is synchronized.
 */
package com.callaTra.callaTra.catalogs.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.callaTra.callaTra.R;
import com.callaTra.callaTra.binding.ExtensionsKt;
import com.callaTra.callaTra.data.product.ProductLocal;

public class ProductItemBindingImpl2 extends ProductItemBinding2 {
    /**
     * Maps three view ids to the slots 6, 7 and 8 of the bindings array; slots 0 to 5 are filled
     * from the layout itself.
     */
    private static final SparseIntArray viewsWithIds;
    private long mDirtyFlags;
    private final ConstraintLayout mboundView0;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.iv_product_icon, 6);
        viewsWithIds.put(R.id.tv_under, 7);
        viewsWithIds.put(R.id.iv_product_share, 8);
    }

    public ProductItemBindingImpl2(DataBindingComponent bindingComponent, View root) {
        // 9 is the size of the bindings array, covering slots 0 to 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewsWithIds));
    }

    private ProductItemBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 5 must line up with the layout: 3 category, 5 discountText, 4 priceText, 2
        // description, 1 title.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[6], (AppCompatImageView) bindings[8], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[7]);
        // All bits set here are overwritten with 2 below, before the first rebind.
        this.mDirtyFlags = -1;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mboundView0 = constraintLayout;
        // The root and the five bound text views have their tags cleared once their slots are
        // resolved.
        constraintLayout.setTag((Object) null);
        this.category.setTag((Object) null);
        this.discountText.setTag((Object) null);
        this.priceText.setTag((Object) null);
        this.description.setTag((Object) null);
        this.title.setTag((Object) null);
        // Stores this binding on the root under R.id.dataBinding so it can be fetched from the
        // view later.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 2 means "rebind everything", so the first pass fills the views even before a
            // product is set.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // No observable fields are tracked, so field changes never cause a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 19 is accepted and routed to setProduct; any other id returns false.
        if (19 != variableId) {
            return false;
        }
        setProduct((ProductLocal) variable);
        return true;
    }

    @Override
    public void setProduct(ProductLocal Product) {
        this.product = Product;
        synchronized (this) {
            // Bit 1 marks a new product; the lock matches the one executeBindings uses when it
            // reads and clears the flags.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking a snapshot and clearing it means a product set during this pass sets the bits
            // again and brings another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ProductLocal product2 = this.product;
        long amount;
        long sellingPrice;
        boolean hasSellingPrice;
        boolean noSellingPrice;
        String categoryValue;
        String nameValue;
        String descriptionValue;
        String discountLabel;
        // Mask 3 holds bit 1 (product changed) and bit 2 (rebind all).
        if ((dirtyFlags & 3) != 0) {
            Long price;
            if (product2 != null) {
                nameValue = product2.getName();
                amount = product2.getAmount();
                price = product2.getSellingPrice();
                descriptionValue = product2.getDescription();
                categoryValue = product2.getCategory();
            } else {
                amount = 0;
                categoryValue = null;
                nameValue = null;
                price = null;
                descriptionValue = null;
            }
            // safeUnbox turns a null selling price into 0, so the later arithmetic never sees
            // null.
            sellingPrice = ViewDataBinding.safeUnbox(price);
            hasSellingPrice = price != null;
            noSellingPrice = price == null;
            // Bits 16/32 and 256/512 record which selling-price branch applies.
            dirtyFlags |= hasSellingPrice ? 32 : 16;
            dirtyFlags |= noSellingPrice ? 512 : 256;
            // The discount is amount minus sellingPrice: amount 500 and selling price 450 give the
            // discount_of string followed by "50".
            discountLabel = this.discountText.getResources().getString(R.string.discount_of) + String.valueOf(amount - sellingPrice);
        } else {
            amount = 0;
            sellingPrice = 0;
            categoryValue = null;
            discountLabel = null;
            nameValue = null;
            descriptionValue = null;
            noSellingPrice = false;
            hasSellingPrice = false;
        }
        // Bit 256 is set whenever a selling price exists, so showAmount starts true only for a
        // selling price of exactly 0.
        boolean showDiscount = (dirtyFlags & 32) != 0 && sellingPrice != 0;
        boolean showAmount = (dirtyFlags & 256) != 0 && sellingPrice == 0;
        // A missing selling price forces the amount to be shown and the discount hidden; for
        // example a null price with amount 500 gives the rupee_symbol string, a space and "500".
        if ((dirtyFlags & 3) != 0) {
            if (!hasSellingPrice) {
                showDiscount = false;
            }
            if (noSellingPrice) {
                showAmount = true;
            }
            // Only bit 128 is read again, in the visibility test below.
            dirtyFlags |= showDiscount ? 128 : 64;
            dirtyFlags |= showAmount ? 8 : 4;
        } else {
            showAmount = false;
            showDiscount = false;
        }
        String priceLabel;
        if ((dirtyFlags & 3) != 0) {
            priceLabel = this.priceText.getResources().getString(R.string.rupee_symbol) + " " + String.valueOf(showAmount ? amount : sellingPrice);
        } else {
            priceLabel = null;
        }
        // The discount shows only for a selling price that exists, is non-zero and differs from
        // the amount; amount 500 and selling price 500 keep it hidden.
        boolean discountVisible = (dirtyFlags & 3) != 0 && showDiscount && (dirtyFlags & 128) != 0 && sellingPrice != amount;
        // Views are touched only when bit 1 or 2 was set; otherwise every value above stays null
        // or false and nothing is written.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.category, categoryValue);
            ExtensionsKt.setVisibleOrGone(this.discountText, discountVisible);
            TextViewBindingAdapter.setText(this.discountText, discountLabel);
            TextViewBindingAdapter.setText(this.priceText, priceLabel);
            TextViewBindingAdapter.setText(this.description, descriptionValue);
            TextViewBindingAdapter.setText(this.title, nameValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit still set, including the 2 left by invalidateAll, counts as pending work.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 2 rather than OR-ing it replaces any pending bits with a full rebind.
            mDirtyFlags = 2;
        }
        requestRebind();
    }
}
