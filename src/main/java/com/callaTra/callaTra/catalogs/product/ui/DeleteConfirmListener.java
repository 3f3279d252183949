/*
 * Dialog button listener that, on click, takes the fragment's current product and passes it to the
 * fragment's view model for deletion, reaching both through static ViewProductFragment accessors.
 */
package com.callaTra.callaTra.catalogs.product.ui;

import android.content.DialogInterface;

import com.callaTra.callaTra.data.product.ProductLocal;

final class DeleteConfirmListener implements DialogInterface.OnClickListener {
    final ViewProductFragment fragment;

    DeleteConfirmListener(ViewProductFragment $fragment) {
        this.fragment = $fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ProductLocal product = ViewProductFragment.getProduct(this.fragment);
        // With no product loaded, the click does nothing here.
        if (product != null) {
            ViewProductFragment.getViewModelOf(this.fragment).deleteProduct(product);
        }
    }
}
