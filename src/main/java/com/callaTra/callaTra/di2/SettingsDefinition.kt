package com.callaTra.callaTra.di2

import com.callaTra.callaTra.orders.datasource.LocalOrderDataSource
import com.callaTra.callaTra.orders.datasource.RemoteOrderDataSource
import com.callaTra.callaTra.orders.repository.OrderRepository

/**
 * Builds an OrderRepository with the remote data source first and the local one second, matching
 * constructor order.
 */
internal object SettingsDefinition : (i.b.c.l.a, i.b.c.i.a) -> OrderRepository {
	override fun `invoke`(scope: i.b.c.l.a, parameters: i.b.c.i.a): OrderRepository {
		return OrderRepository(
			scope.e(RemoteOrderDataSource::class, null, null),
			scope.e(LocalOrderDataSource::class, null, null))
	}
}
