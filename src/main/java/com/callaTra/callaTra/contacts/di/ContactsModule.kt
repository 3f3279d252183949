/*
 * Registers the contacts Koin bindings. Both repository interfaces are factories, so every
 * injection builds a new instance, and each view model is built from two dependencies that Koin
 * resolves.
 */
package com.callaTra.callaTra.contacts.di

import com.callaTra.callaTra.databinding2.ContactsDetailViewModel
import com.callaTra.callaTra.databinding2.MyContactsViewModel
import com.callaTra.callaTra.contact.repository.ContactDataSource
import com.callaTra.callaTra.contact.repository.ContactRepository
import com.callaTra.callaTra.contacts.repository.ContactsRepositoryImpl
import com.callaTra.callaTra.contacts.repository.LocalContactsDataSource
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val contactsModule = module {

    factory<ContactRepository> {
        LocalContactsDataSource(get())
    }

    // ContactsRepositoryImpl receives the ContactRepository binding above, so it wraps a
    // LocalContactsDataSource.
    factory<ContactDataSource> {
        ContactsRepositoryImpl(get())
    }

    viewModel {
        MyContactsViewModel(get(), get())
    }

    viewModel {
        ContactsDetailViewModel(get(), get())
    }
}
