/*
 * Koin module for registration: RegisterRemote is bound as ProfileRemoteSource, and
 * RegisterRepositoryImpl as ProfileApi.
 */
package com.callaTra.callaTra.landing.register.di

import com.callaTra.callaTra.landing.register.data.RegisterRemote
import com.callaTra.callaTra.landing.register.data.RegisterRepositoryImpl
import com.callaTra.callaTra.landing.profile.remote.ProfileApi
import com.callaTra.callaTra.landing.profile.remote.ProfileRemoteSource
import com.callaTra.callaTra.landing.profile.state.RegisterViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val registerModule = module {

    factory<ProfileRemoteSource> { RegisterRemote(get()) }

    factory<ProfileApi> { RegisterRepositoryImpl(get()) }

    // Both constructor arguments are resolved by type: a DispatcherProvider, and the ProfileApi
    // from the factory above.
    viewModel { RegisterViewModel(get(), get()) }

}
