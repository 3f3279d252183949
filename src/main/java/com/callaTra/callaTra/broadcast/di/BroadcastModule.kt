/*
 * Koin definitions for the broadcast screens. Each factory builds a fresh data source per request
 * and is also registered under RemoteSource or FallbackSource, and each viewModel entry resolves
 * its two constructor arguments by type.
 */
package com.callaTra.callaTra.broadcast.di

import com.callaTra.callaTra.broadcast.data.BroadcastRemote
import com.callaTra.callaTra.broadcast.data.BroadcastRepo
import com.callaTra.callaTra.remote.FallbackSource
import com.callaTra.callaTra.remote.RemoteSource
import com.callaTra.callaTra.broadcast.viewmodel.BroadcastMainViewModel
import com.callaTra.callaTra.broadcast.viewmodel.BroadcastViewmodel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.bind
import org.koin.dsl.module

val broadcastModule = module {

    factory<BroadcastRemote> { BroadcastRemote(get()) } bind RemoteSource::class
    factory<BroadcastRepo> { BroadcastRepo(get()) } bind FallbackSource::class

    // Both arguments are looked up from the graph by the constructor's parameter types.
    viewModel {
        BroadcastViewmodel(
                get(),
                get()
        )
    }

    viewModel {
        BroadcastMainViewModel(
                get(),
                get()
        )
    }

}
