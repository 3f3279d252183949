package com.callaTra.callaTra.di2

import com.callaTra.callaTra.coroutines.DispatcherProvider
import com.callaTra.callaTra.h.repository.OrderDataSource
import com.callaTra.callaTra.orders.viewmodel.OrderViewModel

/**
 * Both lookups happen before construction. The constructor takes the repository first and the
 * dispatcher provider second.
 */
internal object OrdersViewModelDefinition : (i.b.c.l.a, i.b.c.i.a) -> OrderViewModel {
	override fun `invoke`(scope: i.b.c.l.a, parameters: i.b.c.i.a): OrderViewModel {
		val dispatcherProvider: DispatcherProvider = scope.e(DispatcherProvider::class, null, null)
		val repository: OrderDataSource = scope.e(OrderDataSource::class, null, null)
		return OrderViewModel(repository, dispatcherProvider)
	}
}
