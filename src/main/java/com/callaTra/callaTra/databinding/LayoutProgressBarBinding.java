/*
 * Abstract base binding for the progress bar layout that exposes its root FrameLayout as
 * container; ProgressBarBindingImpl passes in the views it has mapped.
 */
package com.callaTra.callaTra.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

public abstract class LayoutProgressBarBinding extends ViewDataBinding {
    public final FrameLayout container;

    protected LayoutProgressBarBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout container, ProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }
}
