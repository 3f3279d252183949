package com.callaTra.callaTra.di2

import com.callaTra.callaTra.data.ApiService
import com.callaTra.callaTra.repository.impl.RemoteOrderRepository

/**
 * Builds a RemoteOrderRepository around the ApiService obtained through scope. parameters is
 * unused.
 */
internal object CacheDefinition : (i.b.c.l.a, i.b.c.i.a) -> RemoteOrderRepository {
	override fun `invoke`(scope: i.b.c.l.a, parameters: i.b.c.i.a): RemoteOrderRepository {
		return RemoteOrderRepository(
			scope.e(ApiService::class, null, null))
	}
}
