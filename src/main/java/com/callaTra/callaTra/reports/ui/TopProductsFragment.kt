/*
 * Shows a list of product reports for a time range, lets the user reorder it, and lets the user
 * share a product link through the system chooser. onCreateView first loads the merchant profile
 * from shared preferences as Gson JSON, then reads the "from_time"/"to_time" arguments.
 * onViewCreated then starts the load with that range. Data reaches the adapter only through the
 * view model's observable state. The spinner's first entry reloads, and the other two re-sort the
 * last loaded list locally. The share action needs the merchant loaded earlier, because its mobile
 * number is part of the link.
 */
package com.callaTra.callaTra.reports.ui

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.callaTra.callaTra.R
import com.callaTra.callaTra.binding.endOfToday
import com.callaTra.callaTra.binding.startOfToday
import com.callaTra.callaTra.core.ui.BaseFragment
import com.callaTra.callaTra.data.account.model.BusinessProfile
import com.callaTra.callaTra.data.report.ProductReport
import com.callaTra.callaTra.reports.ui.adapter.ProductReportAdapter
import com.callaTra.callaTra.ui.binding.TopProductsBinding
import com.callaTra.callaTra.reports.di.reportsModule
import com.callaTra.callaTra.reports.viewmodel.TopProductsViewModel
import com.google.gson.Gson
import org.koin.core.context.loadKoinModules
import org.koin.android.ext.android.inject

/**
 * The fragment is also the adapter's listener, and receives both row taps and details taps.
 */
class TopProductsFragment : BaseFragment(), ProductReportAdapter.OnProductClickListener {

    // Registers the reports dependency module before the view model is resolved
    init {
        // inject() is lazy, so this constructor-time module load comes before viewModel or prefs
        // are first read.
        loadKoinModules(reportsModule)
    }

    private val viewModel: TopProductsViewModel by inject()

    /**
     * The preferences are read once in onCreateView for the "merchant_details" JSON.
     */
    private val prefs: SharedPreferences by inject()

    private lateinit var binding: TopProductsBinding

    private lateinit var adapter: ProductReportAdapter

    /**
     * Assigned in onCreateView and read later by onProductDetailsClick when a link is built.
     */
    private var merchant: BusinessProfile? = null

    private var fromTime: Long
    private var toTime: Long

    init {
        fromTime = startOfToday().time
        toTime = endOfToday().time
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        super.onCreateView(inflater, container, savedInstanceState)

        logEvent("load_top_products")

        val merchantStr = prefs.getString("merchant_details", null)
        // When nothing is stored, a placeholder profile with empty strings and zero values is
        // used, so merchant is set even before a profile exists.
        var mAccount: BusinessProfile? = BusinessProfile(null, "", 0L, "", null, null, null, 0L, null, null)
        if (merchantStr != null) {
            // A stored string is parsed by Gson into a BusinessProfile and replaces the
            // placeholder.
            mAccount = Gson().fromJson(merchantStr, BusinessProfile::class.java)
        }
        merchant = mAccount

        arguments?.let {
            // Both values are read only when "from_time" is present, and a missing "to_time" keeps
            // the end of today.
            if (it.containsKey("from_time")) {
                fromTime = it.getLong("from_time", fromTime)
                toTime = it.getLong("to_time", toTime)
            }
        }

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_top_products, container, false)
        binding.setLifecycleOwner(viewLifecycleOwner)
        binding.setViewModel(viewModel)

        return binding.getRoot()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireView().findViewById<AppCompatImageView>(R.id.iv_back_arrow).setOnClickListener {
            findNavController().navigateUp()
        }

        val sortSpinner = requireView().findViewById<AppCompatSpinner>(R.id.spinner_sort)

        // Index 0 is the "sort by" label. Indices 1 and 2 pick the sold-count and revenue
        // orderings in the listener below.
        val sortAdapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_dropdown_item_1line,
            arrayOf(
                resources.getString(R.string.spn_sort_by),
                getString(R.string.total_sold),
                getString(R.string.revenue)
            )
        )
        sortSpinner.adapter = sortAdapter

        val productReportsList = requireView().findViewById<RecyclerView>(R.id.rv_top_products)
        productReportsList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        adapter = ProductReportAdapter(this@TopProductsFragment)
        productReportsList.adapter = adapter
        productReportsList.addItemDecoration(DividerItemDecoration(context, RecyclerView.VERTICAL))

        sortSpinner.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Position 0 reloads from the view model, and the observer then shows the result
                // in the view model's order.
                when (position) {
                    0 -> {
                        logEvent("topproducts_sort_by_click")
                        viewModel.loadTopProducts(fromTime, toTime)
                    }

                    1 -> {
                        logEvent("topproducts_sort_by_sold_click")
                        // Reads the value currently held. Before the first load the value is null
                        // and nothing changes. sortedWith builds a new list, so the next state
                        // emitted replaces this order.
                        val reportList =
                            viewModel.getProducts().getValue()
                                ?.getTopProducts()
                        if (reportList != null) {
                            adapter.updateProducts(reportList.sortedWith(ProductSoldComparator))
                        }
                    }

                    2 -> {
                        logEvent("topproducts_sort_by_revenue_click")
                        val reportList =
                            viewModel.getProducts().getValue()
                                ?.getTopProducts()
                        if (reportList != null) {
                            adapter.updateProducts(reportList.sortedWith(ProductRevenueComparator))
                        }
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        })

        // Only loaded, error-free states update the adapter. Loading or error states keep the rows
        // already shown.
        viewModel.getProducts().observe(viewLifecycleOwner, { state ->
            if (state.getError() == null && !state.isLoading()) {
                adapter.updateProducts(state.getTopProducts())
            }
        })

        // The observer is registered before this call, so the result of the first load is picked
        // up.
        viewModel.loadTopProducts(fromTime, toTime)

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Plain row taps are ignored here, and only the details action is handled.
     */
    override fun onProductClick(product: ProductReport) {}
    override fun onProductDetailsClick(product: ProductReport) {
        logEvent("topproducts_share_product_click")
        if (merchant != null) {
            // The link is built from the merchant's mobile number and the product id.
            val productLink = "https://estore.example/${merchant!!.mobileNumber}/${product.id}"
            val share = Intent(Intent.ACTION_SEND)
            val content = getString(R.string.share_product_content)
            share.putExtra(Intent.EXTRA_SUBJECT, "eStore Product Link")
            // The share_product_content resource is formatted with the product name first and the
            // link second.
            val shareBody = String.format(content, product.name, productLink)
            share.putExtra(Intent.EXTRA_TEXT, shareBody)
            share.setType("text/plain")
            // The chooser lets the user pick the target app for the plain-text share.
            startActivity(Intent.createChooser(share, "estore Product Link"))
        }
    }

    /**
     * A back press goes up the navigation stack, the same as the back arrow.
     */
    override fun onBackPressed() {
        findNavController().navigateUp()
    }
}
