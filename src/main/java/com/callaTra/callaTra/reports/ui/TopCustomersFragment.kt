/*
 * Shows a list of customer reports for a time range and lets the user reorder it or open a
 * customer's contact details. The range defaults to today and is replaced in onCreateView by the
 * "from_time" and "to_time" arguments, so onViewCreated's first load already uses the final range.
 * Loaded data comes only through the observable state from the view model, which the observer
 * hands to the adapter. The sort spinner's first entry asks the view model to reload. The other
 * two entries re-sort the last loaded list on the spot and give the result straight to the
 * adapter. A row tap builds a Contact and navigates to the contact detail screen.
 */
package com.callaTra.callaTra.reports.ui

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
import com.callaTra.callaTra.binding.navigateSafe
import com.callaTra.callaTra.binding.startOfToday
import com.callaTra.callaTra.core.ui.BaseFragment
import com.callaTra.callaTra.data.contacts.local.Contact
import com.callaTra.callaTra.data.report.CustomerReport
import com.callaTra.callaTra.reports.ui.adapter.CustomerReportAdapter
import com.callaTra.callaTra.ui.binding.TopCustomersBinding
import com.callaTra.callaTra.reports.di.reportsModule
import com.callaTra.callaTra.reports.viewmodel.TopCustomersViewModel
import org.koin.core.context.loadKoinModules
import org.koin.android.ext.android.inject

/**
 * The fragment is also the adapter's click listener, so row taps are routed back to
 * onCustomerClick.
 */
class TopCustomersFragment : BaseFragment(), CustomerReportAdapter.OnCustomerClickListener {

    // Registers the reports dependency module before the view model is resolved
    init {
        // inject() is lazy, so loading the module here in the constructor puts it in place before
        // viewModel is first read in onCreateView.
        loadKoinModules(reportsModule)
    }

    private val viewModel: TopCustomersViewModel by inject()

    private lateinit var binding: TopCustomersBinding

    private lateinit var adapter: CustomerReportAdapter

    /**
     * Both bounds start as today's start and end, and keep those values unless onCreateView finds
     * a "from_time" argument.
     */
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

        logEvent("load_top_customers")

        arguments?.let {
            // Both values are read only when "from_time" is present, and "to_time" falls back to
            // the current value. For example, arguments with only "from_time" keep toTime at the
            // end of today.
            if(it.containsKey("from_time")){
                fromTime = it.getLong("from_time", fromTime)
                toTime = it.getLong("to_time", toTime)
            }
        }

        // attachToRoot is false because the fragment's container attaches the returned root
        // itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_top_customers, container, false)
        // Setting the lifecycle owner lets the layout's bindings to the view model update while
        // the view is alive.
        binding.setLifecycleOwner(viewLifecycleOwner)

        binding.setViewModel(viewModel)

        return binding.getRoot()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireView().findViewById<AppCompatImageView>(R.id.iv_back_arrow).setOnClickListener { findNavController().navigateUp() }

        val sortSpinner = requireView().findViewById<AppCompatSpinner>(R.id.spinner_sort)

        // Index 0 is the "sort by" label, and each index maps to a branch of the when block in the
        // listener below.
        val sortAdapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_dropdown_item_1line,
            arrayOf(
                resources.getString(R.string.spn_sort_by),
                getString(R.string.total_orders),
                getString(R.string.revenue)
            )
        )
        sortSpinner.adapter = sortAdapter

        val customerReportsList = requireView().findViewById<RecyclerView>(R.id.rv_top_customers)
        customerReportsList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        adapter = CustomerReportAdapter(this@TopCustomersFragment)
        customerReportsList.adapter = adapter
        customerReportsList.addItemDecoration(DividerItemDecoration(context, RecyclerView.VERTICAL))

        sortSpinner.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Position 0 reloads from the view model, and the observer then shows the list in
                // the order the view model gives it.
                when (position) {
                    0 -> {
                        logEvent("topcustomers_sortby_click")
                        viewModel.loadTopCustomers(fromTime, toTime)
                    }

                    1 -> {
                        logEvent("topcustomers_sortby_orders_click")
                        // The list sorts the state that is currently held. If nothing has loaded
                        // yet, the value is null and the selection changes nothing. sortedWith
                        // returns a new list, so the next state the view model emits replaces this
                        // order.
                        val customerList =
                            viewModel.getCustomers().getValue()
                                ?.getTopCustomers()
                        if (customerList != null) {
                            adapter.updateCustomerReports(customerList.sortedWith(CustomerOrdersComparator))
                        }
                     }

                    2 -> {
                        logEvent("topcustomers_sortby_revenue_click")
                        val customerList =
                            viewModel.getCustomers().getValue()
                                ?.getTopCustomers()
                        if (customerList != null) {
                            adapter.updateCustomerReports(customerList.sortedWith(CustomerRevenueComparator))
                        }
                     }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        })

        // Only states that have finished loading without an error reach the adapter. Loading or
        // error states leave the previous list on screen.
        viewModel.getCustomers().observe(viewLifecycleOwner, { state ->
            if (state.getError() == null && !state.isLoading()) {
                adapter.updateCustomerReports(state.getTopCustomers())
            }
        })

        // Starts the load for the range. The result arrives through the observer registered above,
        // so the observer must be in place first.
        viewModel.loadTopCustomers(fromTime, toTime)

    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCustomerClick(customerReport: CustomerReport) {
        logEvent("topcustomers_item_click")
        // The report's name and contact number go into a Contact, which is passed under "contact"
        // with "came_from_reports" set to true.
        val contact = Contact(customerReport.name, customerReport.getContactNumber())
        val args = Bundle()
        args.putParcelable("contact", contact)
        args.putBoolean("came_from_reports", true)
        // navigateSafe is given the detail destination, this fragment's own destination id and the
        // argument bundle.
        findNavController().navigateSafe(
            R.id.myContactsDetailFragment, R.id.topCustomersFragment, args
        )

    }

    /**
     * A back press goes up the navigation stack, like the back arrow does.
     */
    override fun onBackPressed() {
        findNavController().navigateUp()
    }
}
