/*
 * Every field has a default, so UserLocal() builds an empty record with id 0.
 */
package com.callaTra.callaTra.data.user.local

import java.util.Date

data class UserLocal(
        val id: Int = 0,
        val name: String? = null,
        val overview: String? = null,
        val birthDate: Date? = null,
)
