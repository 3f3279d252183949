/*
 * Glide request listener that hands a loaded Drawable to a Kotlin callback and leaves failures to
 * Glide.
 */
package com.callaTra.callaTra.image;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GlideImageCallback implements RequestListener {

    final Function1<? super Drawable, Unit> callback;

    GlideImageCallback(Function1<? super Drawable, Unit> function1) {
        this.callback = function1;
    }

    @Override
    public boolean onResourceReady(Object resouce, Object model, Target target, DataSource dataSource, boolean is_first) {

        // The cast assumes the request loads Drawables; any other resource type throws
        // ClassCastException here.
        Drawable drawable = (Drawable) resouce;

        if(drawable != null)callback.invoke(drawable);

        // Returning false leaves the event unconsumed, so Glide still sets the resource on the
        // target after the callback runs.
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean is_first) {
        // Returning false lets Glide go on to the target's own failure handling.
        return false;
    }
}
