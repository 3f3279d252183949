/*
 * Wraps an AppDb created outside Koin in a module that exposes the database and its four DAOs as
 * singletons.
 */
package com.callaTra.callaTra.data.base.dao

import com.callaTra.callaTra.data.AppDb
import com.callaTra.callaTra.data.actions.HistoryDao
import com.callaTra.callaTra.data.contacts.local.ContactDao
import com.callaTra.callaTra.data.item.dao.ItemDao
import com.callaTra.callaTra.data.user.dao.UserDao
import org.koin.dsl.module

fun createDatabaseModule(appDb: AppDb) = module {
    single<AppDb>{ appDb }
    // Each DAO comes from the captured appDb argument, so every DAO shares that one database
    // instance.
    single<UserDao>{appDb.getProductDao()}
    single<ItemDao>{appDb.getCartDao()}
    single<HistoryDao>{appDb.getOrderDao()}
    single<ContactDao>{appDb.getContactDao()}

}
