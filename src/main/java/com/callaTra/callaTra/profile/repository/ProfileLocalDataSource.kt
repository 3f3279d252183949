/*
 * Wipes all local merchant data by emptying every database table and removing every key from the
 * shared preferences.
 */
package com.callaTra.callaTra.profile.repository

import android.content.SharedPreferences
import com.callaTra.callaTra.data.AppDb
import com.callaTra.callaTra.profile.domain.MerchantLocalSource

class ProfileLocalDataSource (
        private val appDb: AppDb,
        private val preferences: SharedPreferences
):MerchantLocalSource {

    override suspend fun clearAll() {
        appDb.clearAllTables()
        preferences.edit().clear().apply()
    }
}
