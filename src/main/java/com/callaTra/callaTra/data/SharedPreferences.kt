/*
 * Writes one value under the key through edit, picking the typed put call from the value's runtime
 * type. Unsupported types throw UnsupportedOperationException.
 */
package com.callaTra.callaTra.data

import android.content.SharedPreferences
import androidx.core.content.edit

fun SharedPreferences.setValue(key: String, value: Any?) {
    // The `String?` branch also matches null, so a null value is written through putString.
    when(value) {
        is String? -> edit { putString(key, value) }
        is Int -> edit { putInt(key, value) }
        is Boolean -> edit { putBoolean(key, value) }
        is Float -> edit { putFloat(key, value) }
        is Long -> edit { putLong(key, value) }
        else -> {
            throw UnsupportedOperationException("Not yet implemented")
        }
    }

}
