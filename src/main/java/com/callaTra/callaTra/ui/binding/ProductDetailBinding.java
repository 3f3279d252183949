/*
 * Binds a ProductReport to a row showing its name, total quantity sold and revenue. setItem stores
 * the report, sets dirty bit 1 and requests a rebind, while the constructor and invalidateAll set
 * bit 2. executeBindings clears the flags under the lock. When either bit was set, it builds the
 * two labelled strings from string resources and writes all three texts.
 */
package com.callaTra.callaTra.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.callaTra.callaTra.R;
import com.callaTra.callaTra.data.report.ProductReport;

public class ProductDetailBinding extends ProductItemBinding {

    private static final SparseIntArray sViewsWithIds;

    private final ConstraintLayout mRoot;
    
    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 4 and 5 are the two image views found by id. Slots 1 to 3 hold the text views
        // passed to the base class, and slot 0 holds the root.
        sViewsWithIds.put(R.id.iv_product_icon, 4);
        sViewsWithIds.put(R.id.iv_product_share, 5);
    }

    public ProductDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private ProductDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[4], (AppCompatImageView) bindings[5], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[3]);

        this.mDirtyFlags = -1;
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);

        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.valueText.setTag(null);

        // Stores this binding on the root under R.id.dataBinding, where the library looks it up
        // for an already bound view.
        root.setTag(R.id.dataBinding, this);

        synchronized (this) {
            // Bit 2 makes the first executeBindings write the texts even before any item is set.
            this.mDirtyFlags = 2;
        }

        requestRebind();
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 20 is also the id that setItem passes to notifyPropertyChanged. Other ids return false.
        if (20 == variableId) {
            setItem((ProductReport) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long localFieldsVar;
        ProductReport reportVar;
        long productTotalQty;
        String soldString = null;
        String priceString = null;
        float calculatedRevenue = 0;
        synchronized (this) {
            localFieldsVar = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String titleVar = null;
        reportVar = this.mItem;
        // Bit 1 (item set) and bit 2 (invalidate) both pass this mask.
        long dataFlag = localFieldsVar & 3;
        if (dataFlag != 0) {
            if (reportVar != null) {
                productTotalQty = reportVar.getTotalQty();
                calculatedRevenue = reportVar.getRevenue();
                titleVar = reportVar.getName();
            } else {
                // With no item, quantity is 0, revenue stays 0 and the title stays null. The texts
                // then read as the total_sold string with ": 0", the rupee_symbol string with "
                // 0.0", and no title.
                productTotalQty = 0;
            }

            String totalSoldText = this.subtitleText.getResources().getString(R.string.total_sold);
            // Example: a report with total quantity 12 gives the total_sold string followed by ":
            // 12".
            soldString = totalSoldText + ": " + productTotalQty;

            String rupeeSymbol = this.valueText.getResources().getString(R.string.rupee_symbol);
            // Revenue is a float joined directly into the string, so a revenue of 250 reads as
            // "250.0" after the rupee_symbol string and a space.
            priceString = rupeeSymbol + " " + calculatedRevenue;
        }
        if ((dataFlag & 3) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titleVar);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, soldString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, priceString);
        }
    }

    @Override
    public void setItem(ProductReport item) {
        this.mItem = item;
        synchronized (this) {
            long flags = this.mDirtyFlags;
            // Bit 1 makes the next executeBindings rebuild all three texts from the new item.
            this.mDirtyFlags = flags | 1;
        }

        notifyPropertyChanged(20);

        super.requestRebind();

    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }
}
