/*
 * Wraps one immutable name string as a plain model object.
 */
package com.callaTra.callaTra.profile.models

class NameItem(val name: String)
