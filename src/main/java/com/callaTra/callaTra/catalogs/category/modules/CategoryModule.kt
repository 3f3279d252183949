/*
 * Builds the Koin module for categories. It binds the category source interfaces to data-layer
 * classes and declares the three category view models. Koin fills each constructor argument by
 * type when the instance is created.
 */
package com.callaTra.callaTra.catalogs.category.modules

import com.callaTra.callaTra.catalogs.category.data.CategoryLocalDataSource
import com.callaTra.callaTra.catalogs.category.data.CategoryRemoteDataSource
import com.callaTra.callaTra.catalogs.category.data.CategoryRepository as CategoryRepositoryImpl
import com.callaTra.callaTra.catalogs.category.source.CategoryDataSource
import com.callaTra.callaTra.catalogs.category.source.CategoryMarker
import com.callaTra.callaTra.catalogs.category.source.CategoryRepository
import com.callaTra.callaTra.catalogs.category.viewmodel.CategoryDetailViewModel
import com.callaTra.callaTra.catalogs.category.viewmodel.CategoryViewModel
import com.callaTra.callaTra.catalogs.category.viewmodel.EditCategoryViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val categoryModule = module {
    // factory builds a new instance on every resolution instead of sharing one. The remote data
    // source is reachable only through the CategoryMarker type.
    factory<CategoryMarker> { CategoryRemoteDataSource(get()) }
    // CategoryRepositoryImpl is the data-package CategoryRepository, renamed on import so it
    // doesn't clash with the source-package CategoryRepository bound on the next line.
    factory<CategoryDataSource> { CategoryRepositoryImpl(get(), get()) }
    factory<CategoryRepository> { CategoryLocalDataSource(get()) }
    // The viewModel DSL ties each instance to the Android ViewModel lifecycle, so a screen keeps
    // the same instance across configuration changes.
    viewModel { CategoryViewModel(get(), get()) }
    viewModel { CategoryDetailViewModel(get(), get(), get()) }
    viewModel { EditCategoryViewModel(get(), get(), get()) }
}
