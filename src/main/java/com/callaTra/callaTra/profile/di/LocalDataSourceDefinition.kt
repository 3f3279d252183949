/*
 * Builds the merchant local source for Koin as a ProfileLocalDataSource, pulling the app database
 * and preferences from the calling scope; ProfileModule registers it as a factory.
 */
package com.callaTra.callaTra.profile.di

import com.callaTra.callaTra.profile.domain.MerchantLocalSource
import com.callaTra.callaTra.profile.repository.ProfileLocalDataSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LocalDataSourceDefinition: Function2<Scope, DefinitionParameters, MerchantLocalSource> {
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters
    ): MerchantLocalSource = ProfileLocalDataSource(
        appDb = scope.get(),
        preferences = scope.get()
    )
}
