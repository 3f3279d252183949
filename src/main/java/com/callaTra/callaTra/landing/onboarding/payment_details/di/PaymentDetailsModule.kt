/*
 * Koin module for the payment-details chain, where PaymentDetailsRemote gets an ApiService, the
 * repository gets that remote, and the view model is built from resolved dependencies.
 */
package com.callaTra.callaTra.landing.onboarding.payment_details.di

import com.callaTra.callaTra.landing.onboarding.payment_details.PaymentDetailsViewModel
import com.callaTra.callaTra.landing.onboarding.payment_details.data.PaymentDetailsRemote
import com.callaTra.callaTra.landing.onboarding.payment_details.data.PaymentDetailsRepositoryImpl
import com.callaTra.callaTra.landing.onboarding.payment_details.remote.PaymentApi
import com.callaTra.callaTra.landing.onboarding.payment_details.remote.PaymentRemoteSource
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val paymentDetailsModule = module {
    // A factory makes a new instance on every lookup, so each repository gets its own remote.
    factory<PaymentApi> {
        PaymentDetailsRemote(get())
    }
    factory<PaymentRemoteSource> {
        PaymentDetailsRepositoryImpl(get())
    }

    // The three get() calls are resolved by the view model's parameter types, so every such type
    // must be registered in a loaded module.
    viewModel {
        PaymentDetailsViewModel(
            get(),
            get(),
            get()
        )
    }
}
