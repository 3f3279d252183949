/*
 * Wraps the Gson resolved from the scope with no qualifier in a Retrofit GsonConverterFactory, so
 * request and response bodies follow that Gson's settings.
 */
package com.callaTra.callaTra.di

import com.google.gson.Gson
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.converter.gson.GsonConverterFactory

object GsonConverterDefinition : (Scope, DefinitionParameters) -> GsonConverterFactory {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GsonConverterFactory {
        return GsonConverterFactory.create(scope.get<Gson>(Gson::class, null, null))
    }

}
