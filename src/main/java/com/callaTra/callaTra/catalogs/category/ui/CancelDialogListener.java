/*
 * A stateless dialog click listener shared through one static instance; any button it is attached
 * to just dismisses its dialog.
 */
package com.callaTra.callaTra.catalogs.category.ui;

import android.content.DialogInterface;

final class CancelDialogListener implements DialogInterface.OnClickListener {
    public static final CancelDialogListener INSTANCE;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    CancelDialogListener() {
    }

    static {
        INSTANCE = new CancelDialogListener();
    }
}
