/*
 * Koin module for login wiring: each factory builds a new instance per injection, and get()
 * resolves every constructor argument by type, so LoginRepository receives the LoginRemote bound
 * just above.
 */
package com.callaTra.callaTra.landing.di

import com.callaTra.callaTra.landing.login.data.LoginRemote
import com.callaTra.callaTra.landing.login.data.LoginRepository
import com.callaTra.callaTra.landing.items.remote.ItemApi
import com.callaTra.callaTra.landing.items.remote.ItemRemoteSource
import com.callaTra.callaTra.landing.items.state.LoginViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val loginModule = module {

    factory<ItemRemoteSource> { LoginRemote(get()) }

    factory<ItemApi> { LoginRepository(get(), get()) }

    viewModel { LoginViewModel(get(), get(), get()) }
}
