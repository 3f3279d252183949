package com.callaTra.callaTra.profile.viewmodel

/**
 * One step of the profile screens: saving, logging out, an error, a finished save, or the URL of
 * an uploaded image.
 */
data class ProfileState(
    val isLoading: Boolean = false,
    val isLoggingOut: Boolean = false,
    val error: String? = null,
    val isSuccess: Boolean = false,
    val imageUrl: String? = null,
    val isLoggedOut: Boolean = false
) {
    /** The same state under the names the profile screens read. */
    val success get() = isSuccess
    val errorMessage get() = error
    val message get() = error
}
