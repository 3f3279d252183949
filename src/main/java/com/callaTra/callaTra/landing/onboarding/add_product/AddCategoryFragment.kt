/*
 * Shows a dialog-styled field for a new product category and returns the entered name to the
 * screen below it through that screen's saved state. Argument keys pick the analytics prefix, so
 * the same dialog serves editing, onboarding and adding products.
 */
package com.callaTra.callaTra.landing.onboarding.add_product

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.navigation.fragment.findNavController
import com.callaTra.callaTra.R
import com.callaTra.callaTra.core.ui.AnalyticsFragment
import com.callaTra.callaTra.core.utils.TextInputFilter
import kotlinx.android.synthetic.main.dialog_add_category.*

class AddCategoryFragment : AnalyticsFragment() {
    private var isOnboarding = false
    private var isEditProduct = false
    private var isAddProduct = false

    // The prefix follows a precedence: edit_product beats onboarding, which beats add_product. So
    // trackEvent("add_cat") with both the edit and onboarding keys logs editprod_add_cat_click,
    // and with none of the keys nothing is logged.
    private fun trackEvent(btn : String){
        if (isEditProduct){
            logEvent("editprod_${btn}_click")
        }else if (isOnboarding){
            logEvent("step2_${btn}_click")
        }else if (isAddProduct){
            logEvent("addprod_${btn}_click")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Only the presence of each key counts, not its value; if there are no arguments, all
        // three flags stay false.
        arguments?.let {
            isOnboarding = it.containsKey("onboarding")
            isAddProduct = it.containsKey("add_product")
            isEditProduct = it.containsKey("edit_product")

        }
        if (isEditProduct){
            logEvent("load_editprod_add_category")
        }else if (isOnboarding){
            logEvent("load_step2_add_category")
        }else if (isAddProduct){
            logEvent("load_addprod_add_category")
        }
        edt_category_name.filters = arrayOf<InputFilter>(TextInputFilter())
        btn_add_category.setOnClickListener {
            trackEvent("add_cat")
            val categoryName =
                edt_category_name.text.toString()
            // Input that is only whitespace gets an error, but a valid name is passed on without
            // trimming.
            if (categoryName.trim().isNotEmpty()) {
                // The name goes to the previous back-stack entry under the key "category". When
                // the dialog was opened from the category list, that list's observer forwards the
                // name once the list resumes.
                findNavController().previousBackStackEntry?.savedStateHandle?.set(
                    "category",
                    categoryName
                )
                findNavController().popBackStack()
            } else {
                til_category_name.error = getString(R.string.please_enter_product_category)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The window is styled here because requestFeature must be called before the dialog's
        // content is set.
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            requestFeature(Window.FEATURE_NO_TITLE)
        }
        return inflater.inflate(
            R.layout.dialog_add_category,
            container
        )
    }
}
