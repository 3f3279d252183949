/*
 * Renders one product on the detail screen and switches the loading views from the view model's
 * product state LiveData. The setters and the LiveData callback only set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the object lock, then
 * refreshes only the views that depend on them. Bit 0x1 marks a LiveData value change, 0x2 a new
 * product, 0x4 a new view model and 0x8 a full refresh. Mask 0xa therefore covers the product text
 * and 0xd the loading state.
 */
package com.callaTra.callaTra.catalogs.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import com.callaTra.callaTra.R;

public class ProductDetailBindingImpl extends ProductDetailBinding  {

    /**
     * Maps the ids of views that take no bound value to slots 8 to 23 of the 24-entry bindings
     * array. Slots 0 to 7 hold the outer layout and the seven views the bindings write to.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clTop, 8);
        sViewsWithIds.put(R.id.ivBack, 9);
        sViewsWithIds.put(R.id.ivOptions, 10);
        sViewsWithIds.put(R.id.selected_recycler_view, 11);
        sViewsWithIds.put(R.id.tvPriceTitle, 12);
        sViewsWithIds.put(R.id.tvviewmore, 13);
        sViewsWithIds.put(R.id.tvCategoryTitle, 14);
        sViewsWithIds.put(R.id.clCategoryDetails, 15);
        sViewsWithIds.put(R.id.tvVarient, 16);
        sViewsWithIds.put(R.id.clVarients, 17);
        sViewsWithIds.put(R.id.tvColors, 18);
        sViewsWithIds.put(R.id.tvColorValues, 19);
        sViewsWithIds.put(R.id.guideline, 20);
        sViewsWithIds.put(R.id.tvSizes, 21);
        sViewsWithIds.put(R.id.tvSizeValues, 22);
        sViewsWithIds.put(R.id.variantGroup, 23);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Starts as all ones, and the constructor replaces it with 0x8 before the first rebind.
     */
    private long mDirtyFlags = -1L;

    public ProductDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated view tree and fills 24 slots; the private constructor
        // then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, null, sViewsWithIds));
    }
    private ProductDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves the one observed slot used for the product state LiveData.
        // The cast order must match the base constructor's parameter order: for example, slot 6
        // becomes the root layout and slot 7 the progress indicator.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.google.android.material.progressindicator.ProgressIndicator) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.Group) bindings[23]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Here root is the ConstraintLayout field. In the dataBinding tag call just below, the
        // unqualified root is the constructor's View parameter, which shadows that field.
        this.root.setTag(null);
        this.progressIndicator.setTag(null);
        this.discountText.setTag(null);
        this.priceText.setTag(null);
        this.titleText.setTag(null);
        this.descriptionText.setTag(null);
        this.nameText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // Setting 0x8 makes the first executeBindings fill every view.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including the initial 0x8, counts as a pending binding.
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
        if (18 == variableId) {
            setProduct((com.callaTra.callaTra.data.product.ProductLocal) variable);
        }
        else if (27 == variableId) {
            setViewModel((com.callaTra.callaTra.catalogs.product.state.ViewProductViewModel) variable);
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
            // Bit 0x2 limits the next pass to the product texts and the discount visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setViewModel(com.callaTra.callaTra.catalogs.product.state.ViewProductViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 reruns the LiveData lookup, so a new view model changes which LiveData is
            // observed.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only local field 0, the product state LiveData, is tracked.
        if (localFieldId != 0) {
            return false;
        }
        LiveData<?> productStateLiveData = (LiveData<?>) object;
        // a change of the whole live data value
        if (fieldId == 0) {
            synchronized(this) {
                    // Returning true lets ViewDataBinding schedule a rebind that reads the new
                    // loading flag.
                    mDirtyFlags |= 0x1L;
                    changed = true;
            }
        }
        return changed;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means that changes arriving during this pass set
        // fresh bits and trigger another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Long productSellingPrice = null;
        boolean viewModelProductStateLiveDataStateLoading = false;
        com.callaTra.callaTra.catalogs.product.state.ProductDetailState viewModelProductStateLiveDataState = null;
        com.callaTra.callaTra.data.product.ProductLocal product = this.product;
        java.lang.String productSubCategory = null;
        java.lang.String productDescription = null;
        long productSellingPriceGetValue = 0;
        LiveData<com.callaTra.callaTra.catalogs.product.state.ProductDetailState> viewModelProductStateLiveData = null;
        java.lang.String tvDiscountResourcesGetStringProductDiscount = null;
        com.callaTra.callaTra.catalogs.product.state.ViewProductViewModel viewModel = this.viewModel;
        java.lang.String stringValueOfProductSellingPrice = null;
        java.lang.String rupeeSymbolTvPriceResourceGetString = null;
        java.lang.String tvDiscountResourcesGetStringDiscountOfProductSellingPriceTvDiscountResourcesGetString = null;
        boolean productSellingPriceNotNull = false;
        long productPrice = 0;
        boolean productSellingPriceNull = false;
        boolean productPriceNeUtil = false;
        java.lang.String productName = null;

        // Runs for a new product or a full refresh. With a null product, every string stays null
        // and both prices stay 0.
        if ((dirtyFlags & 0xaL) != 0) {



                if (product != null) {
                    // read product.sellingPrice
                    productSellingPrice = product.getSellingPrice();
                    // read product.subCategory
                    productSubCategory = product.getSubCategory();
                    // read product.description
                    productDescription = product.getDescription();
                    // read product.name
                    productName = product.getName();
                }
                if (product != null) {
                    // read product.price
                    productPrice = product.getPrice();
                }


            // safeUnbox turns a null selling price into 0, so the arithmetic below never unboxes
            // null.
            productSellingPriceGetValue = safeUnbox(productSellingPrice);


            productSellingPriceNotNull = (productSellingPrice) != (null);
            productSellingPriceNull = (productSellingPrice) == (null);
        // Bits from 0x10 upward are set only on this local copy and are never stored back. Here
        // 0x800 records a null selling price and 0x400 a non-null one; below, 0x80 and 0x40 record
        // the same test.
        if((dirtyFlags & 0xaL) != 0) {
            if(productSellingPriceNull) {
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x400L;
            }
        }
        if((dirtyFlags & 0xaL) != 0) {
            if(productSellingPriceNotNull) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }

        tvDiscountResourcesGetStringProductDiscount = discountText.getResources().getString(R.string.discount_of);
        // The discount amount is price minus selling price: price 500 and selling price 450 give
        // 50. With no selling price it equals the full price, but the discount view is then
        // hidden.
        stringValueOfProductSellingPrice = java.lang.String.valueOf((productPrice) - (productSellingPriceGetValue));


        tvDiscountResourcesGetStringDiscountOfProductSellingPriceTvDiscountResourcesGetString = (tvDiscountResourcesGetStringProductDiscount) + (stringValueOfProductSellingPrice);
        }
        if ((dirtyFlags & 0xdL) != 0) {


                if (viewModel != null) {
                    // read viewModel.productStateLiveData
                    viewModelProductStateLiveData = viewModel.getProductStateLiveData();
                }
                updateLiveDataRegistration(0, viewModelProductStateLiveData);


                if (viewModelProductStateLiveData != null) {
                    // read viewModel.productStateLiveData.state
                    viewModelProductStateLiveDataState = viewModelProductStateLiveData.getValue();
                }


                if (viewModelProductStateLiveDataState != null) {
                    // read viewModel.productStateLiveData.state.loading
                    viewModelProductStateLiveDataStateLoading = viewModelProductStateLiveDataState.isLoading();
                }
        }
        // without a non-zero selling price the plain price is shown
        boolean sellingPriceMissing = (dirtyFlags & 0x400L) != 0 && productSellingPriceGetValue == 0;
        // hasSellingPrice needs a non-null, non-zero selling price. sellingPriceMissing covers a
        // non-null zero, and the null case is added just below.
        boolean hasSellingPrice = (dirtyFlags & 0x80L) != 0 && productSellingPriceGetValue != 0;
        // Outside a product pass both flags are forced to false, and they are only read under this
        // same mask.
        if ((dirtyFlags & 0xaL) != 0) {

                if (!productSellingPriceNotNull) {
                    hasSellingPrice = false;
                }
                if (productSellingPriceNull) {
                    sellingPriceMissing = true;
                }
            if((dirtyFlags & 0xaL) != 0) {
                if(hasSellingPrice) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(sellingPriceMissing) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }
        else {
            sellingPriceMissing = false;
            hasSellingPrice = false;
        }
        // Bit 0x20 is set only when hasSellingPrice is true, so the comparison with the price runs
        // only for a real selling price.
        boolean sellingPriceDiffers = (dirtyFlags & 0x20L) != 0 ? productSellingPriceGetValue != productPrice : false;
        if ((dirtyFlags & 0xaL) != 0) {

            // The price text is the rupee symbol, a space and the chosen amount. Price 500 with a
            // selling price of 0 or null shows 500; with a selling price of 450 it shows 450.
            rupeeSymbolTvPriceResourceGetString = (priceText.getResources().getString(R.string.rupee_symbol)) + (" ");
            stringValueOfProductSellingPrice = java.lang.String.valueOf(sellingPriceMissing ? productPrice : productSellingPriceGetValue);
            rupeeSymbolTvPriceResourceGetString = (rupeeSymbolTvPriceResourceGetString) + (stringValueOfProductSellingPrice);

            // the discount is shown only for a selling price that differs from the price
            productPriceNeUtil = hasSellingPrice ? sellingPriceDiffers : false;
        }
        // Runs on a LiveData change, a new view model or a full refresh. The root layout and the
        // progress indicator get the same loading flag, which is false when there is no view
        // model, LiveData or state value.
        if ((dirtyFlags & 0xdL) != 0) {

            com.callaTra.callaTra.binding.ExtensionsKt.setVisibleOrGone(this.root, viewModelProductStateLiveDataStateLoading);
            com.callaTra.callaTra.binding.ExtensionsKt.setVisibleOrGone(this.progressIndicator, viewModelProductStateLiveDataStateLoading);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // The discount view is shown only when productPriceNeUtil is true, as with price 500
            // and selling price 450. Equal amounts, such as 500 and 500, hide it.
            com.callaTra.callaTra.binding.ExtensionsKt.setVisibleOrGone(this.discountText, productPriceNeUtil);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.discountText, tvDiscountResourcesGetStringDiscountOfProductSellingPriceTvDiscountResourcesGetString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, rupeeSymbolTvPriceResourceGetString);
            // titleText shows the subcategory, descriptionText the description and nameText the
            // name.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, productSubCategory);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, productDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, productName);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Resets to just the full-refresh bit, dropping finer bits, since 0x8 already covers
            // every view.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
}
