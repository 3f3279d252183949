package com.callaTra.callaTra.di2

import com.callaTra.callaTra.coroutines.DispatcherProvider
import com.callaTra.callaTra.h.repository.OrderDataSource
import com.callaTra.callaTra.orders.viewmodel.AllOrderViewmodel

/**
 * Builds AllOrderViewmodel from OrderDataSource and DispatcherProvider, repository first.
 * parameters is unused.
 */
internal object StatsDefinition : (i.b.c.l.a, i.b.c.i.a) -> AllOrderViewmodel {
	override fun `invoke`(scope: i.b.c.l.a, parameters: i.b.c.i.a): AllOrderViewmodel {
		val dispatcher: DispatcherProvider = scope.e(DispatcherProvider::class, null, null)
		val repository: OrderDataSource = scope.e(OrderDataSource::class, null, null)
		return AllOrderViewmodel(repository, dispatcher)
	}
}
