/*
 * Fills one product row from a ProductLocal. setProduct stores the product, sets bit 0x1 and
 * requests a rebind; executeBindings then writes the name, the two texts, the price and the
 * discount with its visibility. Bit 0x2 is the full refresh set by the constructor and
 * invalidateAll, and mask 0x3 runs the single update for either bit. The row observes no LiveData,
 * so it changes only when a new product is set or everything is invalidated.
 */
package com.callaTra.callaTra.catalogs.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.callaTra.callaTra.R;

public class ProductItemBindingImpl extends ProductItemBinding  {

    /**
     * Maps the ids of views without bound values to slots 6 to 8 of the 9-entry bindings array;
     * slot 7 is tvUnder.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_product_icon, 6);
        sViewsWithIds.put(R.id.tv_under, 7);
        sViewsWithIds.put(R.id.iv_product_share, 8);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ProductItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private ProductItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing is observed, which is why onFieldChange returns false.
        // Slot 3 becomes titleText and slot 2 descriptionText.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.discountText.setTag(null);
        this.priceText.setTag(null);
        this.descriptionText.setTag(null);
        this.nameText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // Setting 0x2 makes the first pass fill every view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 19 is accepted here, whereas the detail screen uses 18 for its product. Other
        // ids return false, and a value of the wrong type throws ClassCastException.
        if (19 == variableId) {
            setProduct((com.callaTra.callaTra.data.product.ProductLocal) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProduct(com.callaTra.callaTra.data.product.ProductLocal Product) {
        this.product = Product;
        synchronized(this) {
            // Bit 0x1 reruns the whole product update, which is the only update this row has.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a product set during this pass schedules
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Long productSellingPrice = null;
        java.lang.String productSubCategory = null;
        java.lang.String productName = null;
        java.lang.String productDescription = null;
        com.callaTra.callaTra.data.product.ProductLocal product = this.product;
        long productSellingPriceGetValue = 0;
        java.lang.String discountTextResourcesGetStringProductDiscount = null;
        boolean productSellingPriceNotNull = false;
        boolean productSellingPriceNull = false;
        java.lang.String productSellingPriceGetValueGetStringValueOfProductSellingPriceGetValue = null;
        long productPrice = 0;
        java.lang.String discountTextResourcesGetStringDiscountOfProductSellingPriceDiscountTextResourcesGetString = null;
        java.lang.String rupeeSymbolPriceTextResourcesGetString = null;
        boolean discountVisible = false;

        if ((dirtyFlags & 0x3L) != 0) {



                if (product != null) {
                    // read product.sellingPrice
                    productSellingPrice = product.getSellingPrice();
                    // read product.subCategory
                    productSubCategory = product.getSubCategory();
                    // read product.name
                    productName = product.getName();
                    // read product.description
                    productDescription = product.getDescription();
                }
                if (product != null) {
                    // read product.price
                    productPrice = product.getPrice();
                }
            // A null selling price becomes 0, so the subtraction and comparisons stay on
            // primitives.
            productSellingPriceGetValue = safeUnbox(productSellingPrice);


            productSellingPriceNotNull = (productSellingPrice) != (null);
            productSellingPriceNull = (productSellingPrice) == (null);
        // These branch bits live only in the local copy. 0x20 marks a non-null and 0x10 a null
        // selling price; 0x200 marks null and 0x100 non-null.
        if((dirtyFlags & 0x3L) != 0) {
            if(productSellingPriceNotNull) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(productSellingPriceNull) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
        }

        discountTextResourcesGetStringProductDiscount = discountText.getResources().getString(R.string.discount_of);

        // The discount amount is price minus selling price: price 800 and selling price 600 give
        // 200.
        productSellingPriceGetValueGetStringValueOfProductSellingPriceGetValue = java.lang.String.valueOf((productPrice) - (productSellingPriceGetValue));


        discountTextResourcesGetStringDiscountOfProductSellingPriceDiscountTextResourcesGetString = (discountTextResourcesGetStringProductDiscount) + (productSellingPriceGetValueGetStringValueOfProductSellingPriceGetValue);
        }
        // True only for a non-null, non-zero selling price; the null case is forced to false
        // below.
        boolean hasSellingPrice = (dirtyFlags & 0x20L) != 0 && productSellingPriceGetValue != 0;
        // without a non-zero selling price the plain price is shown
        boolean sellingPriceMissing = (dirtyFlags & 0x100L) != 0 && productSellingPriceGetValue == 0;

        if ((dirtyFlags & 0x3L) != 0) {

                if (!productSellingPriceNotNull) {
                    hasSellingPrice = false;
                }
                if (productSellingPriceNull) {
                    sellingPriceMissing = true;
                }
            // Bit 0x80 records hasSellingPrice so that the visibility check below can test it
            // again.
            if((dirtyFlags & 0x3L) != 0) {
                if(hasSellingPrice) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(sellingPriceMissing) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        else {
            // Without a product pass both flags are false, and nothing reads them then.
            sellingPriceMissing = false;
            hasSellingPrice = false;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Shows the selling price unless it is null or zero, in which case it shows the plain
            // price. Price 800 with a selling price of 0 gives the symbol, a space and 800.
            rupeeSymbolPriceTextResourcesGetString = (priceText.getResources().getString(R.string.rupee_symbol)) + (" ")
                    + java.lang.String.valueOf(sellingPriceMissing ? productPrice : productSellingPriceGetValue);

            // the discount is shown only for a selling price that differs from the price
            discountVisible = hasSellingPrice ? (dirtyFlags & 0x80L) != 0 && productSellingPriceGetValue != productPrice : false;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // titleText is given the description and descriptionText the subcategory, the reverse
            // of the detail screen's assignment.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, productDescription);
            com.callaTra.callaTra.binding.ExtensionsKt.setVisibleOrGone(this.discountText, discountVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.discountText, discountTextResourcesGetStringDiscountOfProductSellingPriceDiscountTextResourcesGetString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, rupeeSymbolPriceTextResourcesGetString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, productSubCategory);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, productName);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A full refresh resets the flags to 0x2 alone.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
