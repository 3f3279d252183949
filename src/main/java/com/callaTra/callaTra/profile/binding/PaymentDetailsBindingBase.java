/*
 * Abstract base for the payment details binding. The constructor takes the layout's views in a
 * fixed order, from the save button through the input fields, drop-downs, containers, radio and
 * switch controls to seventeen text views, but forwards only the component, root and
 * observable-slot count to ViewDataBinding.
 */
package com.callaTra.callaTra.profile.binding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.callaTra.callaTra.core.utils.GlowEffectButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class PaymentDetailsBindingBase extends ViewDataBinding {
   /**
    * None of the view arguments is stored, so a subclass that needs a view must keep its own
    * reference; argument order must match the subclass call exactly, since many arguments share a
    * type and a swap would still compile.
    */
   protected PaymentDetailsBindingBase(Object bindingComponent, View root, int localFieldCount, GlowEffectButton button, CheckBox checkBox1, CheckBox checkBox2, ConstraintLayout layout1, ConstraintLayout layout2, ConstraintLayout layout3, ConstraintLayout layout4, ConstraintLayout layout5, TextInputEditText editText1, TextInputEditText editText2, TextInputEditText editText3, AutoCompleteTextView autoCompleteText1, AutoCompleteTextView autoCompleteText2, TextInputEditText editText4, TextInputEditText editText5, AppCompatImageView imageView, View view1, View view2, NestedScrollView scrollView, Group group, RadioGroup radioGroup, RadioButton radioButton1, RadioButton radioButton2, TextInputLayout inputLayout1, TextInputLayout inputLayout2, TextInputLayout inputLayout3, TextInputLayout inputLayout4, TextInputLayout inputLayout5, TextInputLayout inputLayout6, TextInputLayout inputLayout7, Switch switch1, Switch switch2, TextView textView1, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9, TextView textView10, TextView textView11, TextView textView12, TextView textView13, TextView textView14, TextView textView15, TextView textView16, TextView textView17) {
      super(bindingComponent, root, localFieldCount);
   }
}
