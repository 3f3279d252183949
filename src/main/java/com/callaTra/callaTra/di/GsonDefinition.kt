/*
 * Supplies a Gson from a GsonBuilder with no options changed, so it has Gson's default
 * serialization behaviour, and builds a new one on each call.
 */
package com.callaTra.callaTra.di

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Define Gson Builder for the DI Container
 */
object GsonDefinition : (Scope, DefinitionParameters) -> Gson {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): Gson {
        return GsonBuilder().create()
    }

}
