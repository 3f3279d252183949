/*
 * A drawable callback that ignores its argument; its shared instance is setImage's default
 * onSuccess.
 */
package com.callaTra.callaTra.image

import android.graphics.drawable.Drawable

internal class SuccessCallback : (Drawable) -> Unit {
    override fun invoke(drawable: Drawable) {}

    companion object {
        val instance = SuccessCallback()
    }
}
