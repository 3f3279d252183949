/*
 * Lets the user rename the category passed in the "categoryName" argument. Saving validates the
 * trimmed text and leaves the screen if nothing changed; otherwise it asks the view model to
 * rename only if the name is free. The view model's state then either opens a yes/no confirmation
 * dialog (isEnabled) or, when isVisible, hands the new name back to the previous screen through
 * its saved state handle and navigates up. onCreateView must run first so the data binding and
 * synthetic views exist before onViewCreated wires them.
 */
package com.callaTra.callaTra.catalogs.category.ui

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import com.callaTra.callaTra.R
import com.callaTra.callaTra.catalogs.category.modules.categoryModule
import com.callaTra.callaTra.catalogs.category.viewmodel.EditCategoryViewModel
import com.callaTra.callaTra.catalogs.databinding.EditCategoryBinding
import com.callaTra.callaTra.catalogs.product.di.ProductModule
import com.callaTra.callaTra.core.ui.BaseFragment
import com.callaTra.callaTra.core.utils.TextInputFilter
import kotlinx.android.synthetic.main.fragment_edit_category.*
import org.koin.android.ext.android.inject
import org.koin.core.context.loadKoinModules

class EditCategoryFragment : BaseFragment() {

    private lateinit var binding: EditCategoryBinding
    private var categoryName: String? = null

    private val viewModel: EditCategoryViewModel by inject()

    /**
     * Koin modules are registered when the fragment is constructed, before the lazily injected
     * viewModel is first resolved in onCreateView.
     */
    init {
        loadKoinModules(ProductModule)
        loadKoinModules(categoryModule)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        arguments?.let {
            categoryName = it.getString("categoryName")
        }
        et_category_name.filters = arrayOf(TextInputFilter())
        et_category_name.setText(categoryName)
        iv_back_arrow.setOnClickListener { findNavController().navigateUp() }
        bt_save_changes.setOnClickListener {
            logEvent(
                "edit_cat_save_changes_click"
            )
            // With no categoryName argument, the save button does nothing beyond validation.
            if (categoryFinalValidation()) {
                val currentCategoryName = categoryName
                if (currentCategoryName != null) {
                    val newCategoryName = et_category_name.text.toString().trim()
                    if(currentCategoryName == newCategoryName) {
                        findNavController().navigateUp()
                    } else {
                       viewModel.updateCategoryIfNotExists(currentCategoryName, newCategoryName)
                    }
                }
            }
        }
        // Observing with viewLifecycleOwner ties the observer to the view, so it stops when the
        // view is destroyed. isEnabled is checked first, so a state with both flags set only shows
        // the dialog.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            if (state.isEnabled) showUpdateConfirmation()
            else if (state.isVisible) {
                val newCategoryName = et_category_name.text.toString().trim()
                // The previous screen can read the renamed value under the "categoryName" key of
                // its savedStateHandle.
                findNavController().previousBackStackEntry?.savedStateHandle?.set("categoryName", newCategoryName)
                findNavController().navigateUp()
            }
        }
    }

    /**
     * The format string receives the new name, the current name and the new name again, in that
     * order. The yes button hands both names and this fragment to RenameCategoryListener.
     */
    private fun showUpdateConfirmation() {
        val currentCategoryName = categoryName ?: return
        val newCategoryName = et_category_name.text.toString().trim()
        val confirmationMessage = String.format(
            getString(R.string.confirm_category_update_message),
            newCategoryName,
            currentCategoryName,
            newCategoryName
        )
        AlertDialog.Builder(context)
            .setTitle(R.string.update_category)
            .setMessage(confirmationMessage)
            .setPositiveButton(
                R.string.yes,
                RenameCategoryListener(currentCategoryName, newCategoryName, this)
            )
            .setNegativeButton(R.string.no, CancelDialogListener.INSTANCE)
            .show()
    }


    /**
     * Lets code that holds this fragment reach its private view model.
     */
    companion object {
        @JvmStatic
        fun obtainViewModel(fragment: EditCategoryFragment): EditCategoryViewModel = fragment.viewModel
    }

    override fun onBackPressed() {
        findNavController().navigateUp()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        logEvent("load_edit_category")
        val binding = DataBindingUtil.inflate<EditCategoryBinding>(
            inflater,
            R.layout.fragment_edit_category,
            container,
            false
        )
        this.binding = binding
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        return binding.root
    }

    private fun categoryFinalValidation(): Boolean {
        var validate = true
        // This local shadows the categoryName field and reads the edit text; a blank entry such as
        // three spaces trims to empty and shows the error.
        val categoryName = et_category_name.text.toString().trim()
        if (categoryName.isEmpty()) {
            til_category_name.error = getString(R.string.please_enter_category_name)
            validate = false
        } else {
            til_category_name.error = null
        }
        return validate
    }
}
