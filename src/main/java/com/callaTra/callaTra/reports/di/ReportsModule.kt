/*
 * Registers the reports feature with Koin: data source and repository are built fresh per request,
 * and each view model takes two dependencies resolved by type from the graph.
 */
package com.callaTra.callaTra.reports.di

import com.callaTra.callaTra.i.model.OrderLocalSource
import com.callaTra.callaTra.i.model.ReportsRepository
import com.callaTra.callaTra.reports.data.ReportDataSource
import com.callaTra.callaTra.reports.data.ReportSummarySource
import com.callaTra.callaTra.reports.viewmodel.ReportsViewModel
import com.callaTra.callaTra.reports.viewmodel.TopCustomersViewModel
import com.callaTra.callaTra.reports.viewmodel.TopProductsViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val reportsModule = module {
    // get() here must resolve a HistoryDao, or creation fails at runtime.
    factory<ReportDataSource> { OrderLocalSource(get()) }
    factory<ReportSummarySource> { ReportsRepository(get()) }

    viewModel { ReportsViewModel(get(), get()) }
    viewModel { TopProductsViewModel(get(), get()) }
    viewModel { TopCustomersViewModel(get(), get()) }
}
