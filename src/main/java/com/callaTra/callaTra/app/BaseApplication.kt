/*
 * Starts the Koin dependency container when the process creates the application, then keeps a
 * static handle to the application and a new random session id before running AppInitializer. Koin
 * gets the six basic modules, a database module built from AppDb.getDatabase, and dataModule, all
 * in one startKoin call. Both companion fields are lateinit, so reading either before onCreate has
 * run throws UninitializedPropertyAccessException.
 */
package com.callaTra.callaTra.app

import android.app.Application
import com.callaTra.callaTra.CallatraApplication
import com.callaTra.callaTra.di.activityListenerModule
import com.callaTra.callaTra.di.analyticsModule
import com.callaTra.callaTra.di.emptyModule
import com.callaTra.callaTra.di.networkModule
import com.callaTra.callaTra.di.prefsModule
import com.callaTra.callaTra.di.serviceModule
import com.callaTra.callaTra.core.utils.AppInitializer
import com.callaTra.callaTra.data.AppDb
import com.callaTra.callaTra.data.base.dao.dataModule
import com.callaTra.callaTra.data.base.dao.createDatabaseModule
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.logger.Level
import org.koin.core.module.Module
import java.util.UUID

abstract class BaseApplication : Application() {

    private fun createModules(): Array<Module>{
        val basicModules = arrayOf(emptyModule,
            prefsModule,
            networkModule,
            serviceModule,
            activityListenerModule,
            analyticsModule
        )
        return basicModules
    }

    private fun initKoin() {
        startKoin {
            // Koin 2.2 times its work at INFO and DEBUG with a kotlin.time class that the current
            // Kotlin library no longer has, so it logs errors only.
            androidLogger(Level.ERROR)
            androidContext(this@BaseApplication)
            // The cast requires the running application to be a CallatraApplication; any other
            // subclass fails with ClassCastException before Koin has started.
            modules(
                listOf(
                    *createModules(),
                    createDatabaseModule(AppDb.getDatabase((this@BaseApplication as CallatraApplication).applicationContext)),
                    dataModule))
        }
    }

    override fun onCreate() {
        super.onCreate()
        initKoin()
        instance = this
        // A fresh id comes from each onCreate, which happens once per process.
        sessionId = UUID.randomUUID().toString()
        // Runs last, so instance, sessionId and every Koin module are already in place for
        // whatever it starts.
        AppInitializer(this).initialize()
    }

    companion object {
        lateinit var instance: BaseApplication
        lateinit var sessionId: String

    }
}
