package com.callaTra.callaTra.di

import org.koin.dsl.module

/**
 * Registers no definitions, so loading it adds nothing to the container.
 */
private val module =
    module { }


val emptyModule get() = module
