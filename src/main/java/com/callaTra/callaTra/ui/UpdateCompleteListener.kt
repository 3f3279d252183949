package com.callaTra.callaTra.ui

import android.content.SharedPreferences
import com.callaTra.callaTra.data.setValue
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.tasks.OnSuccessListener

/**
 * Reads a stored preference of the requested type, falling back to the given default.
 */
private inline fun <reified T : Any> SharedPreferences.getValue(key: String, defaultValue: T?): T? =
    when (T::class) {
        // Only String passes a null default through. Int, Float and Long fall back to -1 and
        // Boolean to false when the default is null or of another type.
        String::class -> getString(key, defaultValue as? String) as T?
        Int::class -> getInt(key, defaultValue as? Int ?: -1) as T?
        Boolean::class -> getBoolean(key, defaultValue as? Boolean ?: false) as T?
        Float::class -> getFloat(key, defaultValue as? Float ?: -1f) as T?
        Long::class -> getLong(key, defaultValue as? Long ?: -1L) as T?
        else -> throw UnsupportedOperationException("Not yet implemented")
    }

/**
 * Listener to react to successful app update info requests.
 * Determines whether to trigger flexible or immediate updates.
 */
internal class UpdateCompleteListener(private val activity: MainActivity, private val updateType: String, private val appUpdateManager: AppUpdateManager) : OnSuccessListener<AppUpdateInfo> {
    override fun onSuccess(result: AppUpdateInfo) {
        val info = result
        val updateAvailable = info.availableVersionCode()
        val availableVersion: Int? = activity.preferences.getValue("availableversioncode", 0)
        // When availableVersionCode exceeds the stored "availableversioncode", the attempt counter and cancel
        // flag are reset so the flexible branch can prompt again.
        if (updateAvailable > availableVersion!!) {
            activity.preferences.setValue("updateDialog", 0)
            activity.preferences.setValue("updatecanceled", false)
        }


        // Read after the possible reset above, so it reflects it.
        val updateAttempts: Int? = activity.preferences.getValue("updateDialog", 0)
        try {
            if (updateType.equals("immediate", ignoreCase = true)) {
                if (info.updateAvailability() == 2 &&
                    info.isUpdateTypeAllowed(1)
                ) {
                    appUpdateManager.startUpdateFlowForResult(
                        info,
                        1,
                        activity,
                        activity.updateRequestCode
                    )
                }
            } else if (updateType.equals("flexible", ignoreCase = true)) {
                if (info.updateAvailability() == 2 &&
                    info.isUpdateTypeAllowed(0)
                ) {
                    // The counter is raised before each prompt. With 0 stored, one prompt runs and
                    // the counter becomes 1, so 1 < 1 skips further prompts until a larger
                    // info.a() resets it.
                    if (updateAttempts != null && updateAttempts < 1) {
                        // True only if "updatecanceled" is set and info.a() still equals the
                        // stored value. In that case no new prompt starts.
                        activity.updateInProgress = activity.preferences
                            .getValue("updatecanceled", false)!! &&
                                info.availableVersionCode() == activity.preferences
                            .getValue("availableversioncode", 0)
                        if (!activity.updateInProgress) {
                            // Increment attempt counter before initiating the update
                            activity.preferences.setValue(
                                "updateDialog", activity.preferences.getValue(
                                    "updateDialog",
                                    0
                                )!! + 1
                            )
                            // Stored here so the comparison at the top resets the counter only for
                            // a later, larger value.
                            activity.preferences.setValue("availableversioncode", info.availableVersionCode())
                            appUpdateManager.startUpdateFlowForResult(
                                info,
                                0,
                                activity,
                                activity.updateRequestCode
                            )
                        }
                    }
                } else if (info.installStatus() == 11) {
                    // Reached only when the flexible checks above fail and the download is done (11).
                    activity.showUpdateSnackbar()
                }
            }
        } catch (e: Exception) {
            // Exceptions are printed and not rethrown.
            e.printStackTrace()
        }
    }
}
