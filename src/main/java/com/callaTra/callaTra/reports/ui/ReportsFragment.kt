/*
 * Shows a report menu (top products, top customers) with a period spinner that decides which stats
 * the view model loads. The spinner's five entries map to yesterday, today, week, month and a
 * custom range. The first four call a view model load directly, while custom saves state and opens
 * the date filter dialog. The chosen range and spinner index are kept in this destination's back
 * stack saved state so they survive going to a detail screen and back. A lifecycle observer on
 * that entry picks up a range returned by the dialog and loads custom stats for it, and tapping a
 * menu item sends the range as arguments to the detail destination.
 */
package com.callaTra.callaTra.reports.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.callaTra.callaTra.R
import com.callaTra.callaTra.binding.endOfMonth
import com.callaTra.callaTra.binding.endOfToday
import com.callaTra.callaTra.binding.endOfWeek
import com.callaTra.callaTra.binding.endOfYesterday
import com.callaTra.callaTra.binding.navigateSafe
import com.callaTra.callaTra.binding.startOfMonth
import com.callaTra.callaTra.binding.startOfToday
import com.callaTra.callaTra.binding.startOfWeek
import com.callaTra.callaTra.binding.startOfYesterday
import com.callaTra.callaTra.callbacks.OnSelectedListener
import com.callaTra.callaTra.core.ui.BaseFragment
import com.callaTra.callaTra.ui.binding.DashboardBinding
import com.callaTra.callaTra.reports.di.reportsModule
import org.koin.core.context.loadKoinModules
import com.callaTra.callaTra.i.model.ReportMenuItem
import com.callaTra.callaTra.reports.viewmodel.ReportsViewModel
import com.callaTra.callaTra.reports.ui.adapter.StatAdapter
import kotlinx.android.synthetic.main.fragment_reports.*
import org.koin.android.ext.android.inject

class ReportsFragment : BaseFragment(), OnSelectedListener {

    private lateinit var binding: DashboardBinding
    private val viewModel: ReportsViewModel by inject()

    /**
     * The default range runs from the start of the week to the end of today. It is overwritten
     * from saved state or by onSelected, and stays unchanged for the custom index.
     */
    private var fromTime = startOfWeek().time
    private var toTime = endOfToday().time

    /**
     * Spinner index restored on view creation; 1 is the today entry in the list built in
     * onViewCreated.
     */
    private var sortPosition=1

    /**
     * Order matters: in onSelected, index 0 navigates to top products and index 1 to top
     * customers.
     */
    private val statItems = listOf(
        ReportMenuItem(R.string.top_products,R.string.top_products_description,R.drawable.ic_products),
        ReportMenuItem(R.string.top_customers,R.string.top_customers_description,R.drawable.ic_customers)
    )

    /**
     * This runs at construction, before the lazily injected viewModel is first read in
     * onCreateView, so the reports module's definitions are registered in time.
     */
    init {
        loadKoinModules(reportsModule)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        logEvent("load_reports")
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_reports, container, false)

        // Lets LiveData bound in the layout follow the view's lifecycle rather than the
        // fragment's.
        binding.lifecycleOwner = viewLifecycleOwner

        binding.viewModel = viewModel
        return binding.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }


    /**
     * The range comes from the spinner, not from the tapped item. For example, index 2 yields
     * start of week to end of week, while index 4 (custom) matches no branch, so the last restored
     * or returned range is sent.
     */
    override fun onSelected(position: Int) {

        when(spinner_sort.selectedItemPosition)
        {
            0->
            {
                fromTime = startOfYesterday().time
                toTime =  endOfYesterday().time
            }
            1-> {
                fromTime = startOfToday().time
                toTime =  endOfToday().time

            }
            2-> {
                fromTime = startOfWeek().time
                toTime =  endOfWeek().time
            }
            3->{
                fromTime= startOfMonth().time
                toTime= endOfMonth().time
            }
        }
        when(position){
            0-> {
                logEvent("reports_topproducts_click")
                // Stored before navigating so that when this view is created again on return,
                // onViewCreated restores the same range and spinner index.
                saveFilterState()
                findNavController().navigate(R.id.topProductsFragment, Bundle().apply {
                    putLong("from_time", fromTime)
                    putLong("to_time", toTime)
                }, null)
            }
            1-> {
                logEvent("reports_topcustomers_click")
                saveFilterState()
                findNavController().navigate(R.id.topCustomersFragment, Bundle().apply {
                    putLong("from_time", fromTime)
                    putLong("to_time", toTime)
                }, null)
            }
        }
    }

    private fun saveFilterState() {
        findNavController().currentBackStackEntry?.savedStateHandle?.run {
            set("from_time",fromTime)
            set("to_time",toTime)
            set("spinner_position",spinner_sort.selectedItemPosition)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        rv_stat_items.run {
            layoutManager= LinearLayoutManager(this@ReportsFragment.context,LinearLayoutManager.VERTICAL,false)
            adapter = StatAdapter(statItems,this@ReportsFragment)
        }
        iv_back_arrow.setOnClickListener {
            onBackPressed()
        }

        // The order must match selectSort's indices 0 to 4.
        val spinnerItems = arrayOf(resources.getString(R.string.yesterday),resources.getString(R.string.today),resources.getString(R.string.weekly),resources.getString(R.string.monthly),resources.getString(R.string.custom_date))
        spinner_sort.adapter = ArrayAdapter<String>(
            requireContext(),
            android.R.layout.simple_dropdown_item_1line,
            spinnerItems
        )

        // This handle belongs to this destination's own entry and is filled by saveFilterState
        // before leaving.
        findNavController().currentBackStackEntry?.savedStateHandle?.let{ backStack ->
            fromTime = backStack.get<Long>("from_time") ?: fromTime
            toTime = backStack.get<Long>("to_time") ?: toTime
            sortPosition = backStack.get<Int>("spinner_position") ?: sortPosition
        }
        // Passing false skips the selection animation. The restored index is applied before the
        // listener is attached, and the matching load is triggered explicitly below.
        spinner_sort.setSelection(sortPosition, false)

        spinner_sort.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
              selectSort(position)
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
        // Turns off the spinner's own view-state saving, so its selection comes only from the
        // saved state handle restored above.
        spinner_sort.isSaveEnabled = false

        // Calling selectSort(4) here would open the date dialog again, so a restored custom
        // selection loads stats for the restored range instead.
        if (sortPosition ==4) {
            viewModel.loadCustomDateStats(fromTime, toTime)
        } else {
            selectSort(sortPosition)
        }


        // getBackStackEntry throws IllegalArgumentException if reportsFragment is not on the back
        // stack.
        val backStackEntry = findNavController().getBackStackEntry(R.id.reportsFragment)

        val myObserver = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                // Both keys are present after the date dialog's apply writes them here, and also
                // after saveFilterState. Removing them afterwards stops the same range loading
                // again on a later resume, and onViewCreated will then no longer find them.
                if (backStackEntry.savedStateHandle.contains("from_time") && backStackEntry.savedStateHandle.contains("to_time")) {
                    fromTime = backStackEntry.savedStateHandle.get<Long>("from_time") ?: startOfWeek().time
                    toTime = backStackEntry.savedStateHandle.get<Long>("to_time") ?: endOfToday().time
                    viewModel.loadCustomDateStats(fromTime, toTime)
                    backStackEntry.savedStateHandle.remove<Long>("from_time")
                    backStackEntry.savedStateHandle.remove<Long>("to_time")
                }
            }
        }
        // The observer is attached to the back stack entry, which outlives this view. It is
        // removed when the view is destroyed, so a new one does not pile up each time the view is
        // created.
        backStackEntry.lifecycle.addObserver(myObserver)

        viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                backStackEntry.lifecycle.removeObserver(myObserver)
            }
        })

    }

    /**
     * Indices 0–3 load fixed periods. Index 4 saves the current state and opens the date dialog,
     * whose result arrives through the ON_RESUME observer.
     */
    fun selectSort(sort: Int) {
        when(sort){
            0-> {
                logEvent("reports_yesterday_click")
                viewModel.loadYesterdaysStats()
            }
            1->{
                logEvent("reports_today_click")
                viewModel.loadTodaysStats()
            }
            2 -> {
                logEvent("reports_weekly_click")
                viewModel.loadWeeklyStats()
            }
            3 -> {
                logEvent("reports_monthly_click")
                viewModel.loadMonthlyStats()
            }
            4 -> {
                logEvent("reports_custom_date_click")
                saveFilterState()
                findNavController().navigateSafe(R.id.dateFilterDialog,R.id.reportsFragment)
            }
        }
    }

    /**
     * Clears the stored range and spinner index from this entry before navigating up.
     */
    override fun onBackPressed() {
        findNavController().currentBackStackEntry?.savedStateHandle?.apply {
            remove<Long>("from_time")
            remove<Long>("to_time")
            remove<Int>("spinner_position")
        }
        findNavController().navigateUp()
    }


}
