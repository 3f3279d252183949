/*
 * Gives Koin a definition that opens the private SharedPreferences file named by prefsName. It
 * uses the Android context registered in the requesting scope and ignores definition parameters.
 */
package com.callaTra.callaTra.di

import android.content.Context
import android.content.SharedPreferences
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class PrefsFactory(private val prefsName: String) : Function2<Scope, DefinitionParameters,
		SharedPreferences> {
	override fun invoke(
		requesterScope: Scope,
		definitionParameters: DefinitionParameters
	): SharedPreferences = requesterScope.androidContext().getSharedPreferences(
		prefsName,
		Context.MODE_PRIVATE
	)
}
