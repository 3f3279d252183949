/*
 * Registers the product catalog with Koin: factories for two data sources and a repository, plus
 * two view models. Factories build a new instance on each request. Every constructor argument is
 * filled by get() from whatever the graph binds for that parameter's type.
 */
package com.callaTra.callaTra.catalogs.product.di

import com.callaTra.callaTra.catalogs.product.data.ProductLocalDataSource
import com.callaTra.callaTra.catalogs.product.data.ProductRemote
import com.callaTra.callaTra.catalogs.product.data.ProductRepository
import com.callaTra.callaTra.catalogs.product.repository.ProductRepository as ProductLocalSource
import com.callaTra.callaTra.catalogs.product.repository.ProductRemoteRepository
import com.callaTra.callaTra.catalogs.product.repository.ProductLocalRepository as ProductRemoteSource
import com.callaTra.callaTra.catalogs.product.state.ProductViewModel
import com.callaTra.callaTra.catalogs.product.state.ViewProductViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val ProductModule = module {
    // This is keyed by ProductRemoteSource, the import alias for the repository package's
    // ProductLocalRepository, so requests for that type receive a ProductRemote.
    factory<ProductRemoteSource> { ProductRemote(get()) }
    factory<ProductLocalSource> { ProductLocalDataSource(get()) }
    factory<ProductRemoteRepository> { ProductRepository(get(), get()) }
    viewModel { ProductViewModel(get(), get()) }
    viewModel { ViewProductViewModel(get(), get()) }
}
