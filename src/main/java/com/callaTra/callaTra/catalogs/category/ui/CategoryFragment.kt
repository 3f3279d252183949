/*
 * Shows a searchable list of merchant categories that can be opened, shared or sorted by name.
 * Koin modules are loaded when the fragment is constructed, and the stored merchant profile is
 * read from preferences when the view is inflated. The view then asks the shared view model to
 * load categories, builds the adapter from its current state, and observes later state changes to
 * refresh both the adapter and a local copy. Search text filters the adapter, and clearing the
 * search restores that local copy.
 */
package com.callaTra.callaTra.catalogs.category.ui

import android.content.SharedPreferences
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.callaTra.callaTra.R
import com.callaTra.callaTra.binding.getGrandParentNavController
import com.callaTra.callaTra.binding.gone
import com.callaTra.callaTra.binding.navigateSafe
import com.callaTra.callaTra.catalogs.category.modules.categoryModule
import com.callaTra.callaTra.catalogs.category.viewmodel.CategoryViewModel
import com.callaTra.callaTra.catalogs.databinding.CategorySearchBinding
import com.callaTra.callaTra.catalogs.product.di.ProductModule as productModule
import com.callaTra.callaTra.core.ui.BaseFragment
import com.callaTra.callaTra.data.account.model.BusinessProfile
import com.callaTra.callaTra.data.menu.model.Selection
import com.google.gson.Gson
import kotlinx.android.synthetic.main.fragment_category_list.*
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import java.util.Comparator
import java.util.Locale

class CategoryFragment() : BaseFragment(), CategoryAdapter.OnCategoryActionListener, SearchView.OnQueryTextListener {

    private val viewModel: CategoryViewModel by sharedViewModel()
    private val prefs: SharedPreferences by inject()
    private var categories: List<Selection>? = null
    private lateinit var binding: CategorySearchBinding
    private var merchantDetails: BusinessProfile? = null

    /**
     * Runs when the fragment is constructed, so both modules are registered before the view model
     * or preferences are first resolved.
     */
    init {
        loadKoinModules(productModule)
        loadKoinModules(categoryModule)
    }

    lateinit var manager: LinearLayoutManager

    var adapter: CategoryAdapter? = null
        private set

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        logEvent("load_categories")
        // Falls back to an empty profile when none is stored
        var profile: BusinessProfile? = BusinessProfile(null, "", 0L, "", null, null, null, 0L, null, null)
        // The profile is stored as JSON under this key and parsed with Gson into a
        // BusinessProfile.
        val json = prefs.getString("merchant_details", null)
        if (json != null) {
            profile = Gson().fromJson(json, BusinessProfile::class.java)
        }
        merchantDetails = profile
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_category_list, container, false)
        // Exposes the fragment to the layout's data binding so the layout can call its public
        // methods.
        binding.fragment = this

        return binding.root
    }

    fun setCategories(categories: List<Selection>?) {
        this.categories = categories
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.loadCategories()

        // close button
        val closeButton =
            et_search_category.findViewById<View>(R.id.search_close_btn) as ImageView
        closeButton.setImageResource(R.drawable.ic_searchview_cross)

        // Search Icon
        val searchIcon =
            et_search_category.findViewById<View>(R.id.search_mag_icon) as ImageView
        searchIcon.gone()

        et_search_category.setOnQueryTextListener(this)

        manager = LinearLayoutManager(context)

        rv_category_list.layoutManager = manager
        rv_category_list.addItemDecoration(
            DividerItemDecoration(
                context,
                manager.orientation
            )
        )
        // The adapter expects the categories in the view model's current state to be non-null at
        // this point, before the observer below has delivered anything.
        adapter = CategoryAdapter(
            viewModel.state.value?.categories!!, this
        )
        rv_category_list.adapter = adapter

        viewModel.state.observe(viewLifecycleOwner, Observer {
            if (it.payload != null) {
                Toast.makeText(context, "Login successful", Toast.LENGTH_LONG).show()
            }
            // Keeps a copy of the latest list in categories so that clearing the search text can
            // restore the unfiltered list.
            it.categories?.let { data ->
                setCategories(data.toMutableList())
                adapter?.updateCategories(data.toMutableList())
            }
        })
    }

    /**
     * Finishes the host activity instead of returning to an earlier screen.
     */
    override fun onBackPressed() {
        activity?.finish()
    }

    override fun onCategoryClick(category: Selection) {
        logEvent("categories_item_click")
        // Only the category name is passed to the next screen, under the key "categoryName".
        getGrandParentNavController(this)?.let {
            navigateSafe(
                it, R.id.viewCategoryFragment,
                R.id.mainFragment, Bundle().apply { putString("categoryName", category.name) }
            )
        }
    }

    override fun onShareClick(category: Selection) {
        logEvent("categories_category_share_click")
        // Nothing is shared if merchantDetails is null; the link is built from the profile's
        // mobile number and the category name.
        merchantDetails?.let {
            val text =
                "https://store.example/" + "${it.mobileNumber}/${category.name}"
            val whatsappIntent = Intent(android.content.Intent.ACTION_SEND)
            val title = ("eStore Category Link")
            val shareContent = String.format(
                getString(R.string.share_category_content),
                category.name,
                text
            )
            whatsappIntent.putExtra(Intent.EXTRA_SUBJECT, title)
            whatsappIntent.putExtra(Intent.EXTRA_TEXT, shareContent)
            whatsappIntent.type = "text/plain"
            startActivity(Intent.createChooser(whatsappIntent, "estore Category Link"))
        }
    }

    /**
     * Returns true only when the text is non-empty and the adapter's filter was applied. Empty or
     * null text restores the stored list, which the observer must already have set.
     */
    override fun onQueryTextChange(newText: String?): Boolean {

        var isListFiltered = false
        if (!TextUtils.isEmpty(newText)) {
            adapter?.filter?.filter(newText)
            isListFiltered = true
        } else {
            adapter?.updateCategories(categories!!.toMutableList())
        }
        return isListFiltered
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        return false
    }

    /**
     * Sorts the full list from the view model state, not any filtered subset; passing false leaves
     * the list as it is.
     */
    fun sortCategories(isSortingRequired: Boolean) {
        if (isSortingRequired) {
            val sortedCategories = viewModel.state.value?.categories?.sortedWith(NameComparator)
            adapter?.updateCategories(sortedCategories!!.toMutableList())
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only categoryModule is unloaded here; productModule, which was loaded in init, stays
        // registered.
        unloadKoinModules(categoryModule)
    }

    /**
     * Compares names after lowercasing them in the default locale. For example, "apple" and
     * "Banana" become "apple" and "banana", so "apple" sorts first, whereas a case-sensitive
     * compare would put "Banana" first.
     */
    internal object NameComparator : Comparator<Selection> {
        override fun compare(a: Selection?, b: Selection?): Int =
            a?.name!!.lowercase(Locale.getDefault()).compareTo(b?.name!!.lowercase(Locale.getDefault()))
    }
}
