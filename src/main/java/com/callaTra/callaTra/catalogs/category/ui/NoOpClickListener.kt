/*
 * Click listener whose onClick does nothing, shared through a single NO_OP instance.
 */
package com.callaTra.callaTra.catalogs.category.ui

import android.view.View

class NoOpClickListener : View.OnClickListener {
    override fun onClick(view: View?) {}
    companion object {
        val NO_OP: NoOpClickListener = NoOpClickListener()
    }
}
