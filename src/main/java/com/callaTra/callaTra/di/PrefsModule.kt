/*
 * Registers one SharedPreferences singleton, backed by callatra_v2_pref, that is built on first
 * request.
 */
package com.callaTra.callaTra.di

import org.koin.dsl.module

val prefsModule = module {
	single(
		qualifier = null,
		createdAtStart = false,
		definition = PrefsFactory("callatra_v2_pref")
	)
}
