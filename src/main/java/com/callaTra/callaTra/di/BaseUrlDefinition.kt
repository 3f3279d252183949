/*
 * Returns the fixed backend base URL string for any scope or parameters.
 */
package com.callaTra.callaTra.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Define base URL
 */
object BaseUrlDefinition : (Scope, DefinitionParameters) -> String {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): String {
        return "https://backend.example/"
    }

}
