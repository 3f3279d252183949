package com.callaTra.callaTra.di2

/**
 * ModuleSetup is passed in once. As a top-level val, module is created when this file is first
 * used.
 */
public val module: i.b.c.h.a = com.yalantis.ucrop.a.y(false, false, ModuleSetup, 3)
