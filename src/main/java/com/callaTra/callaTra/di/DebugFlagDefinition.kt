/*
 * Supplies the Boolean debug flag, which is false for every scope and parameter set.
 */
package com.callaTra.callaTra.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Define Debug Flag
 */
object DebugFlagDefinition : (Scope, DefinitionParameters) -> Boolean {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): Boolean {
        return false
    }

}
