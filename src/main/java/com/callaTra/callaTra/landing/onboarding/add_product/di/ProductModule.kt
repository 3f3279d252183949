/*
 * Koin module that wires the add-product feature. ProductRemote and ProductLocalRepository are
 * bound to their interfaces and passed into ProductRepository. AddProductViewModel then receives
 * that repository as its ProductService. Each factory builds a new instance on every resolution,
 * so no repository or data source is shared between consumers.
 */
package com.callaTra.callaTra.landing.onboarding.add_product.di

import com.callaTra.callaTra.coroutines.DispatcherProvider
import com.callaTra.callaTra.landing.onboarding.add_product.AddProductViewModel
import com.callaTra.callaTra.landing.onboarding.add_product.data2.ProductLocalRepository
import com.callaTra.callaTra.landing.onboarding.add_product.data2.ProductRemote
import com.callaTra.callaTra.landing.onboarding.add_product.data2.ProductRepository
import com.callaTra.callaTra.landing.onboarding.add_product.data.ProductApi
import com.callaTra.callaTra.landing.onboarding.add_product.data.ProductDataSource
import com.callaTra.callaTra.landing.onboarding.add_product.data.ProductService
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val productModule = module {
    factory<ProductApi> {
        // The single constructor argument is resolved by type from the Koin graph at creation
        // time.
        ProductRemote(get())
    }
    factory<ProductDataSource> {
        ProductLocalRepository(get())
    }
    factory<ProductService> {
        // The two get() calls resolve by parameter type, to the ProductApi and ProductDataSource
        // factories above.
        ProductRepository(get(), get())
    }
    // androidContext() only works if Koin was started with an Android context, otherwise resolving
    // this ViewModel fails.
    viewModel {
        AddProductViewModel(
            get<DispatcherProvider>(),
            get<ProductService>(),
            androidContext().contentResolver
        )
    }
}
