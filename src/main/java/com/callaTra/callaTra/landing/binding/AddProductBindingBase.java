/*
 * Abstract base for the add-product screen binding. It holds the AddProductViewModel and the root
 * constraint layout for a subclass to use. The subclass supplies setViewModel, which fills the
 * protected field that getViewModel reads back.
 */
package com.callaTra.callaTra.landing.binding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.callaTra.callaTra.core.utils.GlowEffectButton;
import com.callaTra.callaTra.landing.onboarding.add_product.AddProductViewModel;
import com.google.android.material.progressindicator.ProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class AddProductBindingBase extends ViewDataBinding {

    /**
     * Holds the rootLayout constructor argument, not the root view given to ViewDataBinding.
     */
    public final ConstraintLayout mRoot;

    /**
     * Set by the subclass's setViewModel and returned unchanged by getViewModel. It stays null
     * until a view model is set.
     */
    protected AddProductViewModel mViewModel;

    /**
     * Passes bindingComponent, root and localFieldCount to ViewDataBinding. Of the many view
     * arguments, only rootLayout is kept, in mRoot.
     */
    protected AddProductBindingBase(Object bindingComponent, View root, int localFieldCount, Group group1, Group group2, GlowEffectButton glowButton, AppCompatButton button1, AppCompatButton button2, ConstraintLayout layout1, ConstraintLayout layout2, TextInputEditText editText1, TextInputEditText editText2, TextInputEditText editText3, TextInputEditText editText4, TextInputEditText editText5, TextInputEditText editText6, TextInputEditText editText7, AppCompatImageView imageView1, AppCompatImageView imageView2, AppCompatImageView imageView3, Group group3, ConstraintLayout rootLayout, ProgressIndicator progressIndicator, RecyclerView recyclerView1, RecyclerView recyclerView2, ScrollView scrollView, TextInputLayout inputLayout1, TextInputLayout inputLayout2, TextInputLayout inputLayout3, TextInputLayout inputLayout4, TextInputLayout inputLayout5, TextInputLayout inputLayout6, TextInputLayout inputLayout7, TextView textView1, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9, TextView textView10, TextView textView11, TextView textView12, TextView textView13) {
        super(bindingComponent, root, localFieldCount);
        this.mRoot = rootLayout;
    }
public abstract void setViewModel(AddProductViewModel viewModel);

public AddProductViewModel getViewModel() {
    return mViewModel;
}
}
