package com.callaTra.callaTra.image

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.TransitionOptions
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory

/**
 * Where the uploaded images are served, each under its name: the "callatra.image_url" setting,
 * read like the API's base URL in di/NetworkModule.kt, or else the storage bucket.
 */
val imageBaseUrl: String
    get() = System.getProperty("callatra.image_url", "https://storage.googleapis.com/example-bucket/")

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

        val requestBuilder = Glide.with(context).load(imageUrl)

        // Exhaustive over ImageScaleType, so a new enum value needs its own branch here.
        val scaleTypeOption = when (scaleType) {
            ImageScaleType.FIT_CENTER -> RequestOptions.fitCenterTransform()
            ImageScaleType.CENTER_CROP -> RequestOptions.centerCropTransform()
        }

        requestBuilder.apply(scaleTypeOption).run {
            // The transition options are applied only when useTransform is set.
            if (useTransform) {
                val transitionOptions: TransitionOptions<DrawableTransitionOptions, Drawable> = DrawableTransitionOptions()
                transitionOptions.transition(DrawableCrossFadeFactory.Builder().build())
                transition(transitionOptions)
            }
            if (clearBeforeLoad) {
                skipMemoryCache(true)
            }
            // Only onSuccess is handed to the load callback; onFailure is called only for an empty
            // URL.
            listener(
                GlideImageCallback(
                    onSuccess
                ) as RequestListener<Drawable>
            )
            into(this@setImage)
        }
    }
}

/**
 * The form the adapters call: loads the url into the view through the setImage extension. The
 * callers pass no placeholder and no thumbnail, so those arguments change nothing.
 */
object ImageLoader {
    fun setImage(
        view: ImageView,
        url: String,
        scale: ImageScaleType = ImageScaleType.FIT_CENTER,
        thumbImage: Boolean = false,
        placeholderId: Int? = null,
        thumbUrl: String? = null,
        thumbSize: Float? = null
    ) = view.setImage(url, scale)
}
