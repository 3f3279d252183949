/*
 * Wires the order feature into Koin. Three factory bindings form a chain in which OrderDataSource
 * is built from the remote and local data sources, and three view models each take that
 * OrderDataSource. Definitions run only when something is resolved, so the order of registration
 * here does not matter. DispatcherProvider, ApiService and both DAOs must still be resolvable from
 * the same scope.
 */
package com.callaTra.callaTra.di2

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import com.callaTra.callaTra.h.repository.ReportRepository as LocalOrderDataSource
import com.callaTra.callaTra.h.repository.OrderDataSource
import com.callaTra.callaTra.h.repository.OrderRepository as RemoteOrderDataSource
import com.callaTra.callaTra.orders.viewmodel.AllOrderViewmodel
import com.callaTra.callaTra.orders.viewmodel.OrderDetailsViewModel
import com.callaTra.callaTra.orders.viewmodel.OrderViewModel

// Registers the order repositories as factories and the order view models as view model factories
internal object ModuleSetup : (Module) -> Unit {
	override fun `invoke`(module: Module) {

		val localDefinition = ContactsRepositoryDefinition
		module.factory<LocalOrderDataSource>(null, false, localDefinition)

		val remoteDefinition = CacheDefinition
		module.factory<RemoteOrderDataSource>(null, false, remoteDefinition)

		val repositoryDefinition = SettingsDefinition
		// Because these are factories, every resolution of OrderDataSource also builds fresh
		// remote and local repositories.
		module.factory<OrderDataSource>(null, false, repositoryDefinition)

		val ordersViewModelDefinition = OrdersViewModelDefinition
		module.viewModel<OrderViewModel>(null, false, ordersViewModelDefinition)

		val activeOrdersDefinition = ActiveOrdersDefinition
		module.viewModel<OrderDetailsViewModel>(null, false, activeOrdersDefinition)

		val statsDefinition = StatsDefinition
		module.viewModel<AllOrderViewmodel>(null, false, statsDefinition)
	}
}
