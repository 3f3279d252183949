package com.google.android.material.progressindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Stand-in for material's ProgressIndicator, which only the 1.3.0 alpha releases had and which no
 * served version of material holds. The app's layouts and bindings use it as a plain view, so it
 * is the platform's indeterminate progress bar under that name.
 */
public class ProgressIndicator extends ProgressBar {
    public ProgressIndicator(Context context) {
        super(context);
    }

    public ProgressIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
