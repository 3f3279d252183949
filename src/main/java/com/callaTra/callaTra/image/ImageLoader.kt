package com.callaTra.callaTra.image

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.b
import com.bumptech.glide.f_2
import com.bumptech.glide.h_2
import com.bumptech.glide.load.o.e.c
import com.bumptech.glide.n.e_2
import com.bumptech.glide.n.i.a.a_2

fun ImageView.setImage(
    imageUrl: String,

    scaleType: ImageScaleType = ImageScaleType.FIT_CENTER,

    useTransform: Boolean = true,

    clearBeforeLoad: Boolean = false,

    onSuccess: (Drawable) -> Unit = SuccessCallback.instance,

    onFailure: () -> Unit = FailureCallback.instance
) {
    // An empty URL starts no load and reports failure straight away.
    if (imageUrl.isEmpty()) {
        onFailure()
    } else {

        @Suppress("UNCHECKED_CAST")
        val requestBuilder = b.n(context).q(imageUrl).d() as f_2<Drawable>

        // Exhaustive over ImageScaleType, so a new enum value needs its own branch here.
        val scaleTypeOption = when (scaleType) {
            ImageScaleType.FIT_CENTER -> e_2.Z()
            ImageScaleType.CENTER_CROP -> e_2.a0()
        }

        requestBuilder.b(scaleTypeOption).run {
            // The transition options are applied only when useTransform is set.
            if (useTransform) {
                val transitionOptions: h_2<c, Drawable> = c()
                transitionOptions.d(a_2().a())
                j0(transitionOptions)
            }
            if (clearBeforeLoad) {
                e()
            }
            // Only onSuccess is handed to the load callback; onFailure is called only for an empty
            // URL.
            Z(
                GlideImageCallback(
                    onSuccess
                )
            )
            e0(this@setImage)
        }
    }
}
