/*
 * Registers a Koin view-model definition for SplashViewModel, with both constructor arguments
 * resolved from the graph.
 */
package com.callaTra.callaTra.di3

import com.callaTra.callaTra.viewmodel.SplashViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val contactModule = module {
	viewModel { SplashViewModel(get(), get()) }
}
