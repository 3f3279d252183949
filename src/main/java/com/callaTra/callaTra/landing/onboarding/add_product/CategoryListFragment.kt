/*
 * Shows the product categories from AddProductViewModel in a dialog and returns the chosen name to
 * the previous screen under the saved-state key "category". Tapping a row returns its name at
 * once. The add row opens the add-category dialog, whose result lands in this screen's own
 * back-stack entry and is passed one level further back when this entry resumes. Categories go
 * from loadCategories through the view model's state LiveData into the adapter, and argument keys
 * pick the analytics prefix.
 */
package com.callaTra.callaTra.landing.onboarding.add_product

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.callaTra.callaTra.R
import com.callaTra.callaTra.binding.navigateSafe
import com.callaTra.callaTra.core.ui.AnalyticsFragment
import com.callaTra.callaTra.data.menu.model.Selection
import com.callaTra.callaTra.landing.binding.CategoryListBindingBase
import com.callaTra.callaTra.landing.onboarding.add_product.adapter.CategoryAdapter
import com.callaTra.callaTra.landing.onboarding.add_product.di.productModule
import kotlinx.android.synthetic.main.dialog_category_list.*
import org.koin.android.ext.android.inject
import org.koin.core.context.loadKoinModules

class CategoryListFragment() : AnalyticsFragment(), CategoryAdapter.CategoryClickListener {

    private var categoryAdapter: CategoryAdapter? = null
    /**
     * Resolved lazily from Koin, so it is first fetched in onCreateView for the binding, after
     * init has loaded productModule.
     */
    private val categoryViewModel: AddProductViewModel by inject()
    private lateinit var binding: CategoryListBindingBase
    private var isOnboarding = false
    private var isEditProduct = false
    private var isAddProduct = false

    /**
     * Loads productModule each time an instance is created, before any injected field is first
     * read.
     */
    init {
        loadKoinModules(productModule)
    }

    /**
     * Uses the same precedence as the add-category dialog: edit_product, then onboarding, then
     * add_product. Without any of these keys, no click event is logged.
     */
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
        arguments?.let {
            isOnboarding = it.containsKey("onboarding")
            isAddProduct = it.containsKey("add_product")
            isEditProduct = it.containsKey("edit_product")
        }
        if (isEditProduct){
            logEvent("load_editprod_catlist")
        }else if (isOnboarding){
            logEvent("load_step2_catlist")
        }else if (isAddProduct){
            logEvent("load_addprod_catlist")
        }
        rv_categories.layoutManager = LinearLayoutManager(view.context, RecyclerView.VERTICAL, false)
        rv_categories.setHasFixedSize(false)
        categoryAdapter = CategoryAdapter(this)
        rv_categories.adapter = categoryAdapter
        view_add_category.setOnClickListener {
            trackEvent("catlist_add")
            findNavController().navigateSafe(
                R.id.addCategoryDialog, R.id.categoryListDialog
            )
        }
        // init view model state observer. we want to keep on track for any data change.
        categoryViewModel.state.observe(viewLifecycleOwner) { appState ->
            appState.products?.let { productList ->
                categoryAdapter?.submitList(productList)
            }
        }
        // The observer is set up first so that the result of this load reaches the adapter. A
        // state whose products is null leaves the current list as it is.
        categoryViewModel.loadCategories()

        val navController = findNavController()
        // The observer is tied to this dialog's back-stack entry, not its view, because the entry
        // resumes when the add-category dialog above it is popped.
        val navBackStackEntry = navController.getBackStackEntry(R.id.categoryListDialog)
        // Passes a category added in the add-category dialog back to the previous screen.
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME && navBackStackEntry.savedStateHandle.contains(
                    "category"
                )
            ) {
                val category = navBackStackEntry.savedStateHandle.get<String>("category")
                // The key is removed before forwarding so that a later resume of this entry does
                // not send the same category back twice.
                navBackStackEntry.savedStateHandle.remove<String>("category")
                findNavController().previousBackStackEntry?.savedStateHandle?.set("category", category)
                // Popping here also closes the list, so adding a category returns straight to the
                // screen that opened the list.
                findNavController().popBackStack()
            }
        }
        navBackStackEntry.lifecycle.addObserver(observer)
        // The back-stack entry can outlive this view, so the observer is removed when the view is
        // destroyed; otherwise a recreated view would register a second one.
        viewLifecycleOwner.lifecycle.addObserver(
            LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) {
                    navBackStackEntry.lifecycle.removeObserver(observer)
                }
            }
        )
    }

    /**
     * A tapped row sends its name back directly, without going through the saved-state forwarding
     * path.
     */
    override fun onProductClick(category: Selection) {
        trackEvent("catlist_item")
        findNavController().previousBackStackEntry?.savedStateHandle?.set(
            "category",
            category.name
        )
        findNavController().popBackStack()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // As in the add-category dialog, the window is styled before inflation so that
        // requestFeature runs before any content is set.
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            requestFeature(Window.FEATURE_NO_TITLE)
        }

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.dialog_category_list,
            container,
            false
        )
        // Binding to the view's lifecycle means the layout's expressions follow the view model's
        // LiveData only while the view exists.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = categoryViewModel
        return binding.root
    }
}
