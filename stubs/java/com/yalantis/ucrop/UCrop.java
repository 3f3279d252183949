/*
 * Stand-in for the uCrop library's entry point. The served com.yalantis:ucrop 2.2.0 is built on the
 * Android support library, which is not served and can't run beside AndroidX; this replacement has
 * only the members the app calls. UCropActivity does the crop itself, with no crop UI.
 */
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import androidx.fragment.app.Fragment;

public class UCrop {
    public static final int REQUEST_CROP = 0x0C50;
    public static final int RESULT_ERROR = Activity.RESULT_FIRST_USER + 1;
    public static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";
    public static final String EXTRA_ERROR = "com.yalantis.ucrop.Error";

    static final String EXTRA_INPUT_URI = "com.yalantis.ucrop.InputUri";
    static final String EXTRA_ASPECT_X = "com.yalantis.ucrop.AspectRatioX";
    static final String EXTRA_ASPECT_Y = "com.yalantis.ucrop.AspectRatioY";

    private final Intent intent = new Intent();

    private UCrop(Uri source, Uri destination) {
        intent.putExtra(EXTRA_INPUT_URI, source);
        intent.putExtra(EXTRA_OUTPUT_URI, destination);
    }

    /** A crop of the image at source, written to destination. */
    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    /** Crops to x:y, the largest such area at the centre of the image. */
    public UCrop withAspectRatio(float x, float y) {
        intent.putExtra(EXTRA_ASPECT_X, x);
        intent.putExtra(EXTRA_ASPECT_Y, y);
        return this;
    }

    /** Keeps the whole image: no aspect ratio is forced. */
    public UCrop useSourceImageAspectRatio() {
        intent.putExtra(EXTRA_ASPECT_X, 0f);
        intent.putExtra(EXTRA_ASPECT_Y, 0f);
        return this;
    }

    public UCrop withOptions(Options options) {
        intent.putExtras(options.extras);
        return this;
    }

    public Intent getIntent(Context context) {
        return new Intent(intent).setClass(context, UCropActivity.class);
    }

    /** Starts the crop; its result comes back to the fragment's onActivityResult as REQUEST_CROP. */
    public void start(Context context, Fragment fragment) {
        fragment.startActivityForResult(getIntent(context), REQUEST_CROP);
    }

    public static Uri getOutput(Intent result) {
        return result.getParcelableExtra(EXTRA_OUTPUT_URI);
    }

    public static class Options {
        static final String EXTRA_MAX_WIDTH = "com.yalantis.ucrop.MaxSizeX";
        static final String EXTRA_MAX_HEIGHT = "com.yalantis.ucrop.MaxSizeY";

        final android.os.Bundle extras = new android.os.Bundle();

        /** The result is scaled down, keeping its shape, to fit within width by height. */
        public void withMaxResultSize(int width, int height) {
            extras.putInt(EXTRA_MAX_WIDTH, width);
            extras.putInt(EXTRA_MAX_HEIGHT, height);
        }

        /** The look of the crop screen; this stand-in shows none, so these change nothing. */
        public void setHideBottomControls(boolean hide) {
        }

        public void setFreeStyleCropEnabled(boolean enabled) {
        }

        public void setToolbarColor(int color) {
        }
    }
}
