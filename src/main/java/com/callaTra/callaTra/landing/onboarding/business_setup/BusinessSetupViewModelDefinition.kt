/*
 * Koin factory for BusinessSetupViewModel. Each of the four constructor arguments is resolved from
 * the scope by type, so a DispatcherProvider, ItemApi, ProfileApi and SharedPreferences must all
 * be resolvable there.
 */
package com.callaTra.callaTra.landing.onboarding.business_setup

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object BusinessSetupViewModelDefinition : Function2<Scope, DefinitionParameters, BusinessSetupViewModel> {
    override fun invoke(scope: Scope, params: DefinitionParameters): BusinessSetupViewModel =
        BusinessSetupViewModel(
            dispatcher = scope.get(),
            registerRepository = scope.get(),
            loginRepository = scope.get(),
            preferences = scope.get()
        )
}
