/*
 * Koin module body that registers BusinessSetupViewModel as a view model, created by
 * BusinessSetupViewModelDefinition whenever Koin needs one.
 */
package com.callaTra.callaTra.landing.onboarding.business_setup

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

internal object BusinessSetupModuleDefinition : Function1<Module, Unit> {
    override fun invoke(module: Module) {
        module.viewModel(
            definition = BusinessSetupViewModelDefinition
        )
    }
}
