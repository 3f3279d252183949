/*
 * Shows one catalog category and its products, and lets the user edit or delete the category or
 * share a product link. The init block loads the Koin modules when the fragment is constructed.
 * onCreateView then reads the saved merchant profile, settles the category name and inflates the
 * binding. After that, onViewCreated wires the list and options menu, observes the view model's
 * state and asks it for the category. Each state update refreshes the stored category, the product
 * list and its count. The companion accessors expose the private category and view model to code
 * outside the class, such as the delete listener built with this fragment.
 */
package com.callaTra.callaTra.catalogs.category.ui

import android.app.AlertDialog
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.PopupMenu
import androidx.core.view.MenuCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.callaTra.callaTra.R
import com.callaTra.callaTra.binding.navigateSafe
import com.callaTra.callaTra.catalogs.category.modules.categoryModule
import com.callaTra.callaTra.catalogs.category.viewmodel.CategoryDetailViewModel
import com.callaTra.callaTra.catalogs.databinding.CategoryDetailBinding
import com.callaTra.callaTra.catalogs.product.ProductDeleteException
import com.callaTra.callaTra.catalogs.product.di.ProductModule
import com.callaTra.callaTra.catalogs.product.ui.ProductAdapter
import com.callaTra.callaTra.core.ui.BaseFragment
import com.callaTra.callaTra.data.account.model.BusinessProfile
import com.callaTra.callaTra.data.menu.model.Selection
import com.callaTra.callaTra.data.product.ProductLocal
import com.google.gson.Gson
import kotlinx.android.synthetic.main.fragment_category_detail.*
import org.koin.android.ext.android.inject
import org.koin.core.context.loadKoinModules

class CategoryDetailFragment : BaseFragment(), ProductAdapter.OnProductActionListener {

    private lateinit var binding: CategoryDetailBinding
    private var productAdapter: CategoryProductAdapter? = null
    private var optionsMenu: PopupMenu? = null
    private var categoryName: String? = null
    /**
     * Set only through setCategory when the state carries a category; until then the edit menu
     * item does nothing.
     */
    private var category: Selection? = null
    /**
     * Never null once onCreateView has run, because a missing profile is replaced by a blank one.
     */
    private var merchantDetails: BusinessProfile? = null

    /**
     * Injected lazily, so it resolves on first use, after init has loaded the modules that define
     * it.
     */
    private val categoryViewModel: CategoryDetailViewModel by inject()
    private val sharedPreferences: SharedPreferences by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        iv_back_arrow.setOnClickListener { findNavController().navigateUp() }
        iv_options.setOnClickListener {
            logEvent("view_category_options_click")
            optionsMenu?.show()
        }
        with(rv_product_list) {
            layoutManager = LinearLayoutManager(this@CategoryDetailFragment.context, RecyclerView.VERTICAL, false)
            setHasFixedSize(false)
        }
        productAdapter = CategoryProductAdapter(this)
        rv_product_list.adapter = productAdapter
        // Without a context no menu is built, and tapping the options icon does nothing, since
        // optionsMenu stays null.
        context?.let { context ->
            optionsMenu = PopupMenu(context, iv_options).apply {
                menuInflater.inflate(R.menu.view_category_menu, menu)
                MenuCompat.setGroupDividerEnabled(menu, true)
                setOnMenuItemClickListener {
                    when (it.itemId) {
                        R.id.edit_category -> onEditCategoryClick()
                        R.id.delete_category -> onDeleteCategoryClick()
                    }
                    // Every item click is reported as handled, even ids that match neither branch.
                    true
                }
            }
        }
        // Bound to the view lifecycle, so the observer is dropped when the view is destroyed and
        // does not touch stale views.
        categoryViewModel.state.observe(viewLifecycleOwner, Observer {
            it.category?.let { category -> setCategory(category) }
            it.items?.let { list ->
                productAdapter?.submitList(list.toList())
                // The heading gets the item count in parentheses; three products give the label
                // followed by "(3)".
                tv_product_list.text = "${getString(R.string.product_list)} (${list.size})"
            }
            // Any state with isRefreshing set leaves this screen.
            if (it.isRefreshing) {
                findNavController().navigateUp()
            }
            when (it.error) {
                is ProductDeleteException -> Toast.makeText(context, R.string.product_delete_error, Toast.LENGTH_LONG).show()
            }
        })
        // With no resolved name, no category is requested and the screen stays empty.
        categoryName?.let(categoryViewModel::getCategory)
    }

    override fun onProductClick(product: ProductLocal) {
    }

    override fun onProductAction(product: ProductLocal) {
        if (merchantDetails != null) {
            val link = StringBuilder("https://storely.example/")
                .append(merchantDetails?.mobileNumber)
                .append('/')
                .append(product.id)
                .toString()
            val intent = Intent(Intent.ACTION_SEND)
            val dynamicText = getString(R.string.share_product_content)
            intent.putExtra(Intent.EXTRA_SUBJECT, "Storely Product Link")
            // The resource string receives the product name first and the link second.
            val mDynamicContent = String.format(dynamicText, product.name, link)
            intent.putExtra(Intent.EXTRA_TEXT, mDynamicContent)
            intent.type = "text/plain"
            startActivity(Intent.createChooser(intent, "storely Product Link"))
        }
    }

    override fun onBackPressed() {
        findNavController().navigateUp()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The base class's return value is ignored; this method returns its own binding root.
        super.onCreateView(inflater, container, savedInstanceState)
        logEvent("load_view_category")
        val merchantDetailsObject: String? = sharedPreferences.getString("merchant_details", null)
        // A missing stored profile gives a default profile with blank and zero fields instead of
        // null.
        merchantDetails = if (merchantDetailsObject != null){
            Gson().fromJson(merchantDetailsObject, BusinessProfile::class.java)
        } else{
            BusinessProfile(null, "", 0L, "", null, null, null, 0L, null, null)
        }
        // The argument is read first, so a name in the back-stack saved state can overwrite it
        // below.
        arguments?.let {
            if (it.containsKey("categoryName")) {
                categoryName = it.getString("categoryName")
            }
        }
        // A category name stored in the back stack entry's saved state takes precedence over the arguments
        val backStackEntry = findNavController().getBackStackEntry(R.id.viewCategoryFragment)
        if (backStackEntry.savedStateHandle.contains("categoryName")) {
            categoryName = backStackEntry.savedStateHandle.get<String>("categoryName")
        }
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_category_detail, container, false)
        // The loading overlay follows the state only while the binding observes it.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = categoryViewModel
        return binding.root
    }

    private fun onEditCategoryClick() {
        logEvent("edit_category_click")
        // If the category has not loaded yet, no navigation happens.
        category?.apply {
            findNavController().navigateSafe(
                R.id.editCategoryFragment,
                R.id.viewCategoryFragment,
                Bundle().apply {
                    // The edit screen receives the current name under the same key this fragment
                    // reads back.
                    putBoolean("popupBack", true)
                    putString("categoryName", name)
                }
            )
        }
    }

    private fun onDeleteCategoryClick() {
        logEvent("delete_category_click")
        AlertDialog.Builder(context)
            .setTitle(getString(R.string.delete_category))
            .setMessage(getString(R.string.confirm_category_delete_message))
            .setPositiveButton(R.string.yes, DeleteCategoryListener(this))
            .setNegativeButton(R.string.no, DismissDialogListener.INSTANCE)
            .show()
    }

    /**
     * Runs at construction, so both modules are loaded before the lazily injected properties are
     * first read in onCreateView.
     */
    init {
        loadKoinModules(ProductModule)
        loadKoinModules(categoryModule)
    }

    companion object {
        @JvmStatic
        fun getCategory(fragment: CategoryDetailFragment): Selection? = fragment.category

        @JvmStatic
        fun getViewModel(fragment: CategoryDetailFragment): CategoryDetailViewModel = fragment.categoryViewModel
    }

    /**
     * Keeps the category for the edit action and pushes it into the binding for display.
     */
    private fun setCategory(category: Selection) {
        this.category = category
        binding.category = category
    }
}
