/*
 * Registers HelperFactory's DispatcherProvider as a singleton, built on first request and then
 * shared.
 */
package com.callaTra.callaTra.di

import org.koin.dsl.module

val serviceModule = module {
	single(
		qualifier = null,
		createdAtStart = false,
		definition = HelperFactory
	)
}
