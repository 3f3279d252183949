/*
 * Stateless dialog click listener, shared as one INSTANCE, that dismisses whichever dialog it
 * receives and ignores which button was pressed.
 */
package com.callaTra.callaTra.catalogs.product.ui;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener {
    public static final DismissDialogListener INSTANCE = new DismissDialogListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
