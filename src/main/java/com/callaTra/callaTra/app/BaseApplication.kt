package com.callaTra.callaTra.app

import android.app.Application
import com.callaTra.callaTra.CallatraApplication
import com.callaTra.callaTra.di.ActivityListenerModule
import com.callaTra.callaTra.di.AnalyticsModule
import com.callaTra.callaTra.di.EmptyModule
import com.callaTra.callaTra.di.NetworkModule
import com.callaTra.callaTra.di.PrefsModule
import com.callaTra.callaTra.di.ServiceModule
import com.callaTra.callaTra.core.utils.AppInitializer
import com.callaTra.callaTra.data.AppDb
import com.callaTra.callaTra.data.base.dao.DataModules
import com.callaTra.callaTra.data.dao.createDatabaseModule
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.logger.Level
import org.koin.core.module.Module
import java.util.UUID

abstract class BaseApplication : Application() {

    /**
     * These modules come before the database and data modules in the list passed to Koin.
     */
    private fun createModules(): Array<Module>{
        val basicModules = arrayOf(EmptyModule.getModule(),
            PrefsModule.getPrefsModule(),
            NetworkModule.getNetworkModule(),
            ServiceModule.getServiceModule(),
            ActivityListenerModule.getModule(),
            AnalyticsModule.getModule()
        )
        return basicModules
    }

    private fun initKoin() {
        startKoin {
            androidLogger(Level.DEBUG)
            androidContext(this@BaseApplication)
            modules(
                listOf(
                    *createModules(),
                    createDatabaseModule(AppDb.getDatabase((this@BaseApplication as CallatraApplication).applicationContext)),
                    DataModules.getDataModule()))
        }
    }

    override fun onCreate() {
        super.onCreate()
        initKoin()
        // Set before AppInitializer runs so it can read them. Any read before onCreate throws
        // UninitializedPropertyAccessException.
        instance = this
        // A new id for each process start.
        sessionId = UUID.randomUUID().toString()
        AppInitializer(this).initialize()
    }

    companion object {
        lateinit var instance: BaseApplication
        lateinit var sessionId: String

    }
}
