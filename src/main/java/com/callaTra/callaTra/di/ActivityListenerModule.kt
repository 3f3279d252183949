/*
 * Registers one shared ActivityListenerManager, exposed to callers through a getter property.
 */
package com.callaTra.callaTra.di

import org.koin.dsl.module

private val module = module {
    single { ActivityListenerManagerDefinition.invoke(this, it) }
}

val activityListenerModule get() = module
