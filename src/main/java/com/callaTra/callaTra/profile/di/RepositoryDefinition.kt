/*
 * Creates the merchant repository as UpdateMerchantRepository; both scope lookups resolve by the
 * constructor's parameter types, the remote source first and the local source second.
 */
package com.callaTra.callaTra.profile.di

import com.callaTra.callaTra.profile.domain.MerchantRepository
import com.callaTra.callaTra.profile.repository.UpdateMerchantRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RepositoryDefinition: Function2<Scope, DefinitionParameters, MerchantRepository> {
    override fun invoke(scope: Scope, p1: DefinitionParameters): MerchantRepository =
        UpdateMerchantRepository(scope.get(), scope.get())
}
