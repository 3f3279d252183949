/*
 * Behaves like CancelDialogListener: one shared, stateless instance whose click dismisses the
 * dialog it came from.
 */
package com.callaTra.callaTra.catalogs.category.ui;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener {
    public static final DismissDialogListener INSTANCE;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    DismissDialogListener() {
    }

    static {
        INSTANCE = new DismissDialogListener();
    }
}
