/*
 * Koin module for signup: SignupRemote is bound as both Marker and DataFetcher, SignupRepo as
 * Sentinel, and ConfigRepo as FlowDataFetcher.
 */
package com.callaTra.callaTra.landing.signup.di

import com.callaTra.callaTra.landing.domain.ConfigRepo
import com.callaTra.callaTra.landing.domain.DataFetcher
import com.callaTra.callaTra.landing.domain.FlowDataFetcher
import com.callaTra.callaTra.landing.domain.Marker
import com.callaTra.callaTra.landing.domain.Sentinel
import com.callaTra.callaTra.landing.domain.SignupRemote
import com.callaTra.callaTra.landing.domain.SignupRepo
import com.callaTra.callaTra.landing.signup.viewmodel.SignupViewmodel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val serviceModule = module {

    factory<Marker> {
        SignupRemote(get())
    }

    // This is a separate factory, so a DataFetcher and a Marker are never the same SignupRemote
    // object.
    factory<DataFetcher> {
        SignupRemote(get())
    }

    factory<Sentinel> {
        SignupRepo(get())
    }

    factory<FlowDataFetcher> {
        ConfigRepo(get())
    }

    // Koin resolves SignupViewmodel's three constructor arguments by type from the bindings in the
    // loaded modules.
    viewModel { SignupViewmodel(get(), get(), get()) }

}
