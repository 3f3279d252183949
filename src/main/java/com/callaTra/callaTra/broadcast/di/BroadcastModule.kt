package com.callaTra.callaTra.broadcast.di

import com.callaTra.callaTra.broadcast.data.BroadcastRemote
import com.callaTra.callaTra.broadcast.data.BroadcastRepo
import com.callaTra.callaTra.broadcast.repository.BroadcastRemoteImpl
import com.callaTra.callaTra.broadcast.repository.BroadcastRepoImpl
import com.callaTra.callaTra.broadcast.viewmodel.BroadcastMainViewmodel
import com.callaTra.callaTra.broadcast.viewmodel.BroadcastViewmodel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val broadcastModule = module {

    // factory makes a new instance on every injection.
    factory<BroadcastRemote> { BroadcastRemoteImpl(get()) }
    factory<BroadcastRepo> { BroadcastRepoImpl(get()) }

    // Both constructor arguments are resolved from Koin by type.
    viewModel {
        BroadcastViewmodel(
                get(),
                get()
        )
    }

    viewModel {
        BroadcastMainViewmodel(
                get(),
                get()
        )
    }

}
