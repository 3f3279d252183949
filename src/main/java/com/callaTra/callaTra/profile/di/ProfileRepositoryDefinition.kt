/*
 * Supplies Koin with the merchant remote source, built as UpdateMerchantRemote (imported under an
 * alias) from a single dependency resolved by type from the scope.
 */
package com.callaTra.callaTra.profile.di

import com.callaTra.callaTra.profile.domain.MerchantRemoteSource
import com.callaTra.callaTra.profile.repository.UpdateMerchantRemote as MerchantRemoteDataSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ProfileRepositoryDefinition: Function2<Scope, DefinitionParameters, MerchantRemoteSource> {
    override fun invoke(
        scope: Scope, params: DefinitionParameters
    ): MerchantRemoteSource = MerchantRemoteDataSource(scope.get())
}
