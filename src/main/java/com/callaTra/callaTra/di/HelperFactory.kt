/*
 * Supplies Koin with a DispatcherProvider definition: a function object that ignores the
 * requesting scope and its parameters and returns a new DefaultDispatcherProvider on each call.
 */
package com.callaTra.callaTra.di

import com.callaTra.callaTra.coroutines.DefaultDispatcherProvider
import com.callaTra.callaTra.coroutines.DispatcherProvider
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object HelperFactory : Function2<Scope, DefinitionParameters, DispatcherProvider> {
	override fun invoke(
		requesterScope: Scope,
		definitionParameters: DefinitionParameters
	) = DefaultDispatcherProvider()
}
