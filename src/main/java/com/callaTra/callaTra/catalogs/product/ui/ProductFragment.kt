/*
 * Shows the merchant's product list and lets the user search it, sort it, open a product, share
 * it, or start adding one. onCreateView restores the merchant profile from shared preferences and
 * inflates the data-bound layout. onViewCreated wires the search view, the recycler and the two
 * add buttons, observes the shared ViewModel's list state and then asks it to load products. Each
 * state with products goes through setProducts, which keeps one copy for restoring after a search
 * and hands another to the adapter. The Koin module is loaded when the fragment object is
 * constructed and unloaded in onDestroyView.
 */
package com.callaTra.callaTra.catalogs.product.ui

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.SearchView
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.callaTra.callaTra.R
import com.callaTra.callaTra.binding.getGrandParentNavController
import com.callaTra.callaTra.binding.gone
import com.callaTra.callaTra.binding.navigateSafe
import com.callaTra.callaTra.catalogs.databinding.ProductListBinding
import com.callaTra.callaTra.catalogs.product.di.ProductModule as productModule
import com.callaTra.callaTra.catalogs.product.state.ProductListState
import com.callaTra.callaTra.catalogs.product.state.ProductViewModel
import com.callaTra.callaTra.core.ui.BaseFragment
import com.callaTra.callaTra.data.account.model.BusinessProfile
import com.callaTra.callaTra.data.product.ProductLocal
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.gson.Gson
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import java.util.Locale

class ProductFragment : BaseFragment(), ProductAdapter.OnProductActionListener,
    SearchView.OnQueryTextListener {

    private lateinit var binding: ProductListBinding
    lateinit var manager: LinearLayoutManager
    lateinit var productListAdapter: ProductAdapter
    private val productViewModel: ProductViewModel by sharedViewModel()
    /**
     * Last full list received from the ViewModel, kept so clearing the search can restore it; null
     * until the first state with non-null products arrives.
     */
    private var products: List<ProductLocal>? = null

    private val sharedPreferences: SharedPreferences by inject()
    /**
     * Set in onCreateView and not null after that, so sharing goes ahead even when no profile was
     * saved, using the default profile's empty fields.
     */
    private var merchantDetails: BusinessProfile? = null

    init {
        // Runs at construction, so the module is registered before productViewModel is first
        // resolved in onViewCreated.
        loadKoinModules(productModule)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val nestedScrollView = requireView().findViewById<NestedScrollView>(R.id.nested_scroll_view)
        nestedScrollView.setOnScrollChangeListener(ProductScrollListener(this))

        // search_close_btn and search_mag_icon are views inside the appcompat SearchView layout,
        // which is why they are looked up inside it and cast to ImageView.
        val mSearchCancelIcon =
            requireView().findViewById<SearchView>(R.id.et_search_product)
                .findViewById<View>(R.id.search_close_btn) as ImageView
        mSearchCancelIcon.setImageResource(R.drawable.ic_searchview_cross)

        requireView().findViewById<SearchView>(R.id.et_search_product).setOnQueryTextListener(this)

        val searchIcon =
            requireView().findViewById<SearchView>(R.id.et_search_product)
                .findViewById<View>(R.id.search_mag_icon) as ImageView
        gone(searchIcon)

        manager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.rv_product_list).setLayoutManager(manager)
        requireView().findViewById<RecyclerView>(R.id.rv_product_list)
            .addItemDecoration(
                DividerItemDecoration(
                    context,
                    manager.orientation
                )
            )

        productListAdapter = ProductAdapter(this)
        requireView().findViewById<RecyclerView>(R.id.rv_product_list).setAdapter(productListAdapter)

        // Bound to the view's lifecycle, so the observer goes away with the view; a state with
        // null products is skipped and the shown list stays as it was.
        productViewModel.productsLiveData.observe(viewLifecycleOwner, Observer<ProductListState> { productListstate ->
            productListstate.products?.let { setProducts(it) }
        })
        // The floating button and the full-width button below log the same event and navigate to
        // the same add screen with popupBack set to true.
        requireView().findViewById<FloatingActionButton>(R.id.fabAdd).setOnClickListener {
            logEvent("add_product_click")
            getGrandParentNavController()?.navigateSafe(
                R.id.addProductFragment,
                R.id.mainFragment,
                Bundle().apply { putBoolean("popupBack", true) }
            )
        }

        requireView().findViewById<LinearLayout>(R.id.fab_full_btn).setOnClickListener {
            logEvent("add_product_click")
            getGrandParentNavController()?.navigateSafe(
                R.id.addProductFragment,
                R.id.mainFragment,
                Bundle().apply { putBoolean("popupBack", true) }
            )
        }

        // Called after the observer is registered, so a state the load posts is received by this
        // view.
        productViewModel.loadProducts()
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        return false
    }

    /**
     * Non-empty text is sent through the adapter's filter and reported as handled. Null or empty
     * text resubmits the saved full list and returns false. Before the first load, products is
     * null and the list is left unchanged.
     */
    override fun onQueryTextChange(newText: String?): Boolean {

        if (!TextUtils.isEmpty(newText)) {
            productListAdapter.filter.filter(newText)
            return true
        } else {
            // toList gives submitList a new list object rather than the one kept in products.
            products?.let { productListAdapter.submitList(it.toList()) }
            return false
        }
    }

    override fun onProductClick(product: ProductLocal) {
        logEvent("products_item_click")
        getGrandParentNavController()?.navigateSafe(
            R.id.viewProductFragment,
            R.id.mainFragment,
            Bundle().apply { putString("productId", product.id) }
        )
    }

    /**
     * Runs only when merchantDetails is set. For example, mobileNumber 5550100 and product id p7
     * give the link ending /5550100/p7. The share_product_content string is formatted with the
     * product name first and the link second.
     */
    override fun onProductAction(product: ProductLocal) {
        logEvent("products_share_product_click")
        merchantDetails?.let { merchant ->
            val deeplink = "https://storefront.example/${merchant.mobileNumber}/${product.id}"
            val shareIntent = Intent(Intent.ACTION_SEND)
            val content: String = getString(R.string.share_product_content)

            shareIntent.putExtra(
                Intent.EXTRA_SUBJECT,
                "Storefront Product Link"
            )
            shareIntent.putExtra(
                Intent.EXTRA_TEXT, String.format(
                    content,
                    product.name,
                    deeplink
                )
            )
            shareIntent.type = "text/plain"
            startActivity(Intent.createChooser(shareIntent, "storefront Product Link"))
        }
    }

    private fun setProducts(dataProducts: List<ProductLocal>) {
        products = dataProducts.toList()
        // The adapter and products get separate copies, so later filtering or sorting in the
        // adapter does not change the saved list.
        productListAdapter.submitList(dataProducts.toList())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        logEvent("load_products")
        // Starts from a profile with empty fields and replaces it only when a merchant_details
        // JSON string is stored.
        merchantDetails = BusinessProfile(null, "", 0L, "", null, null, null, 0L, null, null)
        sharedPreferences.getString("merchant_details", null)?.let {
            merchantDetails = Gson().fromJson(
                it,
                BusinessProfile::class.java
            )

        }

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_product_list, container, false)
        // Lets LiveData bound in the layout through viewModel update while this view is alive.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = productViewModel
        return binding.root
    }

    /**
     * True sorts by name, false by the shown price through BY_ID. Both submit a sorted copy of the
     * ViewModel's current list and leave products unchanged, so clearing a search shows load order
     * again.
     */
    fun sortProducts(sort: Boolean) {
        if (sort) {
            // The current state and its products must be non-null here; the !! throws otherwise.
            val state: ProductListState? = productViewModel.productsLiveData.value as ProductListState?
            productListAdapter.submitList(state?.products?.sortedWith(ProductComparator.BY_NAME)!!.toList())
        } else {
            val state: ProductListState? = productViewModel.productsLiveData.value as ProductListState?
            productListAdapter.submitList(state?.products?.sortedWith(ProductComparator.BY_ID)!!.toList())
        }
    }

    // Kind 0 orders by lower-cased name, kind 1 by the shown price.
    class ProductComparator private constructor(private val kind: Int) :
        Comparator<ProductLocal?> {
        /**
         * Kind 0 throws if either product or its name is null. For kind 1, a product with
         * sellingPrice 0 and amount 250 against one with sellingPrice 300 compares 250 with 300
         * and returns -1.
         */
        override fun compare(o1: ProductLocal?, o2: ProductLocal?): Int {
            when (kind) {
                0 -> {
                    return o1?.name!!.lowercase(Locale.getDefault())
                        .compareTo(o2?.name!!.lowercase(Locale.getDefault()))
                }
                1 -> {
                    // By the price the list shows: the selling price, or the amount when it is
                    // missing or 0. A null product throws rather than sorting to either end.
                    val num1: Long = o1?.let { it.sellingPrice?.takeIf { p -> p != 0L } ?: it.amount } ?: throw NullPointerException()
                    val num2: Long = o2?.let { it.sellingPrice?.takeIf { p -> p != 0L } ?: it.amount } ?: throw NullPointerException()
                    // Comparing directly yields -1, 0 or 1 and cannot overflow, as num1 - num2
                    // could for large values.
                    return if (num1 < num2) {
                        -1
                    } else if (num1 == num2) {
                        0
                    } else {
                        1
                    }
                }
                else -> {
                }
            }
            // Reached only for a kind other than 0 or 1, which the private constructor and the two
            // constants never create.
            throw NullPointerException()
        }

        companion object {
            /**
             * The constructor is private, so BY_NAME and BY_ID are the only comparators, and kind
             * is always 0 or 1.
             */
            val BY_NAME: ProductComparator = ProductComparator(0)
            val BY_ID: ProductComparator = ProductComparator(1)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the loadKoinModules call made in init.
        unloadKoinModules(productModule)
    }

    /**
     * Back from the product list finishes the host activity.
     */
    override fun onBackPressed() {
        activity?.finish()
    }
}
