/*
 * Declares the profile Koin module, binding each merchant data layer and the profile view model to
 * its definition object.
 */
package com.callaTra.callaTra.profile.di

import com.callaTra.callaTra.profile.domain.MerchantLocalSource
import com.callaTra.callaTra.profile.domain.MerchantRemoteSource
import com.callaTra.callaTra.profile.domain.MerchantRepository
import com.callaTra.callaTra.profile.viewmodel.ProfileViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Factories give a new instance on every lookup; the repository definition resolves both sources
 * registered here, and the view model resolves the repository.
 */
val profileModule: Module = module {
    factory<MerchantRemoteSource>(definition = ProfileRepositoryDefinition)
    factory<MerchantLocalSource>(definition = LocalDataSourceDefinition)
    factory<MerchantRepository>(definition = RepositoryDefinition)
    viewModel<ProfileViewModel>(definition = ViewModelDefinition)
}
