/*
 * A dialog click listener that deletes the category currently held by a CategoryDetailFragment. It
 * reads both the category and the view model through that fragment's static accessors at click
 * time, not when the listener is built.
 */
package com.callaTra.callaTra.catalogs.category.ui;

import android.content.DialogInterface;

import com.callaTra.callaTra.data.menu.model.Selection;

final class DeleteCategoryListener implements DialogInterface.OnClickListener {
    final CategoryDetailFragment fragment;

    DeleteCategoryListener(CategoryDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Selection category = CategoryDetailFragment.getCategory(this.fragment);
        // A null category means nothing is loaded to delete, so the click is ignored and
        // deleteCategory is never called.
        if(category != null) {
            CategoryDetailFragment.getViewModel(this.fragment).deleteCategory(category);
        }

    }
}
