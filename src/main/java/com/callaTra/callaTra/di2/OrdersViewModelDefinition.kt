/*
 * Koin definition that builds an OrderViewModel from the scope's OrderDataSource and
 * DispatcherProvider and ignores the parameters; ModuleSetup registers it as a view model
 * definition.
 */
package com.callaTra.callaTra.di2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import com.callaTra.callaTra.coroutines.DispatcherProvider
import com.callaTra.callaTra.h.repository.OrderDataSource
import com.callaTra.callaTra.orders.viewmodel.OrderViewModel

internal object OrdersViewModelDefinition : (Scope, DefinitionParameters) -> OrderViewModel {
	override fun `invoke`(scope: Scope, parameters: DefinitionParameters): OrderViewModel {
		val dispatcherProvider: DispatcherProvider = scope.get(DispatcherProvider::class, null, null)
		val repository: OrderDataSource = scope.get(OrderDataSource::class, null, null)
		// The constructor takes the repository first and the dispatchers second, the same order as
		// the other view model definitions.
		return OrderViewModel(repository, dispatcherProvider)
	}
}
