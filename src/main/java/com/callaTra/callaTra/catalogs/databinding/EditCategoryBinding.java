/*
 * Base type for the edit category binding. It holds one bindable EditCategoryViewModel and a
 * public constraint layout named progress. The constructor receives the layout's views but keeps
 * only the items argument, which it stores as progress.
 */
package com.callaTra.callaTra.catalogs.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.ProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import com.callaTra.callaTra.catalogs.category.viewmodel.EditCategoryViewModel;
import com.callaTra.callaTra.core.utils.GlowEffectButton;

public abstract class EditCategoryBinding extends ViewDataBinding {
    @Bindable
    protected EditCategoryViewModel viewModel;
    @NonNull
    public final ConstraintLayout progress;

    protected EditCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount, GlowEffectButton save, TextView label, TextInputEditText et, ImageView iv, ConstraintLayout items, ProgressIndicator indicator, TextInputLayout layout, ConstraintLayout layoutCl, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progress = items;
    }

    /**
     * The subclass implementation stores the model and schedules a rebind; getViewModel then
     * returns whatever was last set.
     */
    public abstract void setViewModel(@Nullable EditCategoryViewModel var1);

    public EditCategoryViewModel getViewModel() {
        return viewModel;
    }
}
