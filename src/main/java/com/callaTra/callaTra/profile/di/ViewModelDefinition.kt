/*
 * Builds ProfileViewModel from the scope, resolving its dispatcher and the merchant repository
 * registered in ProfileModule; the definition parameters are ignored.
 */
package com.callaTra.callaTra.profile.di

import com.callaTra.callaTra.profile.viewmodel.ProfileViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ViewModelDefinition: Function2<Scope, DefinitionParameters, ProfileViewModel> {
    override fun invoke(
        scope: Scope, p1: DefinitionParameters): ProfileViewModel = ProfileViewModel(
        dispatcher = scope.get(),
        updateMerchantRepository = scope.get()
    )
}
