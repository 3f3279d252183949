/*
 * Exposes the Koin module that ModuleSetup fills, with createdAtStart and override both off.
 */
package com.callaTra.callaTra.di2

import org.koin.core.module.Module
import org.koin.dsl.module

public val module: Module = module(false, false, ModuleSetup)
