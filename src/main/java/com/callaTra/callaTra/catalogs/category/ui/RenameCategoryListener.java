/*
 * A dialog click listener that captures an old and a new category name when built. On click it
 * passes that pair to updateProducts on the view model obtained from EditCategoryFragment.
 */
package com.callaTra.callaTra.catalogs.category.ui;

import android.content.DialogInterface;

final class RenameCategoryListener implements DialogInterface.OnClickListener {
    final String newCategoryName;
    final String oldCategoryName;
    final EditCategoryFragment fragment;

    /**
     * Argument order is old name then new name; onClick passes them to updateProducts in the same
     * order, so swapping them here swaps them there too.
     */
    RenameCategoryListener(String oldCategoryName, String newCategoryName, EditCategoryFragment fragment) {
        this.oldCategoryName = oldCategoryName;
        this.newCategoryName = newCategoryName;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        EditCategoryFragment.obtainViewModel(this.fragment).updateProducts(this.oldCategoryName, this.newCategoryName);
    }
}
