/*
 * Creates a new ActivityListenerManager on every call; the calling module decides whether that
 * instance is shared.
 */
package com.callaTra.callaTra.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ActivityListenerManagerDefinition : (Scope, DefinitionParameters) -> ActivityListenerManager {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ActivityListenerManager {
        return ActivityListenerManager()
    }
}
