/*
 * Koin definition that wraps the scope's ApiService in a new RemoteOrderRepository; ModuleSetup
 * binds it to the remote order data source type, and the parameters go unused.
 */
package com.callaTra.callaTra.di2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import com.callaTra.callaTra.data.ApiService
import com.callaTra.callaTra.repository.impl.RemoteOrderRepository

internal object CacheDefinition : (Scope, DefinitionParameters) -> RemoteOrderRepository {
	override fun `invoke`(scope: Scope, parameters: DefinitionParameters): RemoteOrderRepository {
		return RemoteOrderRepository(
			scope.get(ApiService::class, null, null))
	}
}
