package com.callaTra.callaTra.di2

import com.callaTra.callaTra.coroutines.DispatcherProvider
import com.callaTra.callaTra.h.repository.OrderDataSource
import com.callaTra.callaTra.orders.viewmodel.OrderDetailsViewModel

/**
 * Takes the same dependencies as OrdersViewModelDefinition, so OrderDetailsViewModel shares the
 * OrderDataSource registration with the other view models.
 */
internal object ActiveOrdersDefinition : (i.b.c.l.a, i.b.c.i.a) ->
OrderDetailsViewModel {
	override fun `invoke`(scope: i.b.c.l.a, parameters: i.b.c.i.a):
	OrderDetailsViewModel {
		val dispatcherProvider: DispatcherProvider = scope.e(DispatcherProvider::class, null, null)
		val repository: OrderDataSource = scope.e(OrderDataSource::class, null, null)
		return OrderDetailsViewModel(repository, dispatcherProvider)
	}
}
