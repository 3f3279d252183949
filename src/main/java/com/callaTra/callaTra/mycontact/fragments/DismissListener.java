/*
 * A stateless button listener that dismisses whichever dialog reports the click, shared through
 * one instance.
 */
package com.callaTra.callaTra.mycontact.fragments;

import android.content.DialogInterface;

final class DismissListener implements DialogInterface.OnClickListener {
   public static final DismissListener INSTANCE = new DismissListener();

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
   }
}
