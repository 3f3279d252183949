/*
 * Koin definition that builds an OrderDetailsViewModel from the scope's DispatcherProvider and
 * OrderDataSource, and ignores the definition parameters.
 */
package com.callaTra.callaTra.di2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import com.callaTra.callaTra.coroutines.DispatcherProvider
import com.callaTra.callaTra.h.repository.OrderDataSource
import com.callaTra.callaTra.orders.viewmodel.OrderDetailsViewModel

internal object ActiveOrdersDefinition : (Scope, DefinitionParameters) ->
OrderDetailsViewModel {
	override fun `invoke`(scope: Scope, parameters: DefinitionParameters):
	OrderDetailsViewModel {
		val dispatcherProvider: DispatcherProvider = scope.get(DispatcherProvider::class, null, null)
		// OrderDataSource is registered as a factory, so each view model built here gets its own
		// repository instance.
		val repository: OrderDataSource = scope.get(OrderDataSource::class, null, null)
		return OrderDetailsViewModel(repository, dispatcherProvider)
	}
}
