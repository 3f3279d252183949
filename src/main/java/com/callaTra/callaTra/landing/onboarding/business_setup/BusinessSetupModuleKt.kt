/*
 * Koin module that applies BusinessSetupModuleDefinition when it is loaded.
 */
package com.callaTra.callaTra.landing.onboarding.business_setup

import org.koin.core.module.Module
import org.koin.dsl.module

val module: Module = module(moduleDeclaration = BusinessSetupModuleDefinition)
