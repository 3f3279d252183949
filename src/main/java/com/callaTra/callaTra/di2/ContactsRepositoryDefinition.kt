package com.callaTra.callaTra.di2

import com.callaTra.callaTra.data.contacts.local.ContactDao
import com.callaTra.callaTra.data.orders.local.OrderDao
import com.callaTra.callaTra.repository.impl.LocalOrderRepository

/**
 * Builds a LocalOrderRepository from the OrderDao and ContactDao obtained through scope.
 * parameters is not used.
 */
internal object ContactsRepositoryDefinition : (i.b.c.l.a, i.b.c.i.a) -> LocalOrderRepository {
	override fun `invoke`(scope: i.b.c.l.a, parameters: i.b.c.i.a): LocalOrderRepository {
		return LocalOrderRepository(
			scope.e(OrderDao::class, null, null),
			scope.e(ContactDao::class, null, null))
	}
}
