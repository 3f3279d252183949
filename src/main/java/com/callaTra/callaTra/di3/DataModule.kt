package com.callaTra.callaTra.di3

import com.callaTra.callaTra.data.MainRemote
import com.callaTra.callaTra.data.MainRepository
import com.callaTra.callaTra.remote2.ContactRemoteApi
import com.callaTra.callaTra.remote2.ContactRemoteSource
import com.callaTra.callaTra.viewmodel.MainViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

// Implementations are bound to their interface types so other definitions resolve them by interface.
val dataModule = module {
	// Bound as ContactRemoteSource, so definitions asking for that interface get a new MainRemote
	// on each resolution.
	factory<ContactRemoteSource> { MainRemote(get()) }
	factory<ContactRemoteApi> { MainRepository(get(), get()) }
	viewModel { MainViewModel(get(), get()) }
}
