/*
 * Returns a new CoroutineCallAdapterFactory on every call, which lets Retrofit service methods
 * return Deferred results. The scope and parameters are ignored.
 */
package com.callaTra.callaTra.di

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.CallAdapter

/**
 * Define call adapter factory
 */
object ConverterDefinition : (Scope, DefinitionParameters) -> CallAdapter.Factory {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CallAdapter.Factory {
        return CoroutineCallAdapterFactory()
    }

}
