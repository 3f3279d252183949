/*
 * Base type for a search layout binding that keeps a plain CategoryFragment reference. The
 * constructor accepts the search view and the list but stores neither of them. setFragment only
 * stores the reference; it marks nothing dirty and requests no rebind.
 */
package com.callaTra.callaTra.catalogs.databinding;

import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class CategorySearchBinding extends ViewDataBinding {

    protected CategorySearchBinding(Object _bindingComponent, View _root, int _localFieldCount, SearchView et, RecyclerView rv) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    protected com.callaTra.callaTra.catalogs.category.ui.CategoryFragment mFragment;

    public com.callaTra.callaTra.catalogs.category.ui.CategoryFragment getFragment() {
        return mFragment;
    }

    public void setFragment(com.callaTra.callaTra.catalogs.category.ui.CategoryFragment fragment) {
        mFragment = fragment;
    }
}
