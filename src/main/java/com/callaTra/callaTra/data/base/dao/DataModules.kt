/*
 * Registers ApiService as a Koin singleton, built once and then reused.
 */
package com.callaTra.callaTra.data.base.dao

import org.koin.dsl.module

val dataModule = module {
    single(definition = ApiServiceDefinition)
}
