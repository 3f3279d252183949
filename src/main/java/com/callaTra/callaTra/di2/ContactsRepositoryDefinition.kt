/*
 * Koin definition that builds a LocalOrderRepository from two DAOs resolved in the scope: the
 * HistoryDao, imported here as OrderDao, goes first and the ContactDao second. ModuleSetup binds
 * it as the local order data source.
 */
package com.callaTra.callaTra.di2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import com.callaTra.callaTra.data.contacts.local.ContactDao
import com.callaTra.callaTra.data.actions.HistoryDao as OrderDao
import com.callaTra.callaTra.repository.impl.LocalOrderRepository

internal object ContactsRepositoryDefinition : (Scope, DefinitionParameters) -> LocalOrderRepository {
	override fun `invoke`(scope: Scope, parameters: DefinitionParameters): LocalOrderRepository {
		return LocalOrderRepository(
			scope.get(OrderDao::class, null, null),
			scope.get(ContactDao::class, null, null))
	}
}
