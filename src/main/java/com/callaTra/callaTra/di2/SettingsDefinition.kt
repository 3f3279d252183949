/*
 * Koin definition that builds the orders-package OrderRepository, which is bound as
 * OrderDataSource, passing the remote source first and the local source second.
 */
package com.callaTra.callaTra.di2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import com.callaTra.callaTra.h.repository.ReportRepository as LocalOrderDataSource
import com.callaTra.callaTra.h.repository.OrderRepository as RemoteOrderDataSource
import com.callaTra.callaTra.orders.repository.OrderRepository

internal object SettingsDefinition : (Scope, DefinitionParameters) -> OrderRepository {
	override fun `invoke`(scope: Scope, parameters: DefinitionParameters): OrderRepository {
		return OrderRepository(
			scope.get(RemoteOrderDataSource::class, null, null),
			scope.get(LocalOrderDataSource::class, null, null))
	}
}
