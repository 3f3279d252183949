/*
 * Implements the preview binding. setVariable stores the category, marks bit 1 and requests a
 * rebind. executeBindings then writes the category's name into nameView and its sort order,
 * converted to text, into productCountView. Bit 2 marks a full invalidation. Nothing is observed,
 * so onFieldChange returns false for every field.
 */
package com.callaTra.callaTra.catalogs.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.callaTra.callaTra.R;
import com.callaTra.callaTra.data.menu.model.Selection;

public class CategoryPreviewBindingImpl extends CategoryPreviewBinding {
    /**
     * Indexes 3 to 9 match the casts in the private constructor. Indexes 1 and 2 are the count and
     * name text views that the binding writes.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.gl_images, 3);
        sViewsWithIds.put(R.id.imageView1, 4);
        sViewsWithIds.put(R.id.imageView2, 5);
        sViewsWithIds.put(R.id.imageView3, 6);
        sViewsWithIds.put(R.id.imageView4, 7);
        sViewsWithIds.put(R.id.tv_no_of_product, 8);
        sViewsWithIds.put(R.id.iv_product_share, 9);
    }

    public CategoryPreviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: index 0 for the root plus indexes up to 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private CategoryPreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed. Later changes inside the same
        // category object do not refresh the text; only a new setVariable call does.
        super(bindingComponent, root, 0, (GridLayout) bindings[3], (ImageView) bindings[4], (ImageView) bindings[5], (ImageView) bindings[6], (ImageView) bindings[7], (AppCompatImageView) bindings[9], (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[1]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.productCountView.setTag(null);
        this.nameView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        // Id 12 is the only accepted variable, and it writes the field directly without a typed
        // setter. Any other id returns false and changes nothing.
        if (12 == variableId) {
            this.category = (Selection) variable;
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            notifyPropertyChanged(12);
            super.requestRebind();
            variableSet = true;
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
    protected void executeBindings() {
        String categorySortOrder2String = null;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Selection Category = category;
        String categoryName;

        // Mask 3 is bits 1 and 2, so a new category or a full invalidation rewrites both texts.
        // Example: a category with sort order 5 puts "5" in productCountView. A null sort order or
        // a null category sets null text.
        if ((dirtyFlags & 3) != 0) {
            Integer categorySortOrder;
            if (Category != null) {
                categoryName = Category.getName();
                categorySortOrder = Category.getSortOrder();
            } else {
                categorySortOrder = null;
                categoryName = null;
            }
            if (categorySortOrder != null) {
                categorySortOrder2String = categorySortOrder.toString();
            }
        } else {
            // This branch runs only when neither bit is set, and the next check then skips both
            // writes, so this null never reaches a view.
            categoryName = null;
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.productCountView, categorySortOrder2String);
            TextViewBindingAdapter.setText(this.nameView, categoryName);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 2 alone satisfies mask 3, so this reruns both text bindings.
            mDirtyFlags = 2;
        }
        requestRebind();
    }
}
