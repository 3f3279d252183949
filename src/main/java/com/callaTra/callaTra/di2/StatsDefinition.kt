/*
 * Koin definition that builds an AllOrderViewmodel from the scope's OrderDataSource and
 * DispatcherProvider. The parameters are ignored, and because OrderDataSource is a factory, the
 * repository is fresh for each view model.
 */
package com.callaTra.callaTra.di2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import com.callaTra.callaTra.coroutines.DispatcherProvider
import com.callaTra.callaTra.h.repository.OrderDataSource
import com.callaTra.callaTra.orders.viewmodel.AllOrderViewmodel

internal object StatsDefinition : (Scope, DefinitionParameters) -> AllOrderViewmodel {
	override fun `invoke`(scope: Scope, parameters: DefinitionParameters): AllOrderViewmodel {
		val dispatcher: DispatcherProvider = scope.get(DispatcherProvider::class, null, null)
		val repository: OrderDataSource = scope.get(OrderDataSource::class, null, null)
		return AllOrderViewmodel(repository, dispatcher)
	}
}
