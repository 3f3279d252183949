/*
 * Top-level helpers used across screens: day, week, month and yesterday boundaries taken from a
 * Calendar in the default time zone, visibility toggles, NavController lookups and origin-checked
 * navigation, a blocking WorkManager tag check, duration formatting, typed SharedPreferences
 * writes and a nullable-to-Result conversion. The file's JVM class is named ExtensionsKt. An
 * extension and a plain function with the receiver as first parameter compile to the same static
 * signature, so each plain twin below carries its own @JvmName to keep the two apart.
 */
@file:JvmName("ExtensionsKt")

package com.callaTra.callaTra.binding

import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import androidx.annotation.IdRes
import androidx.core.content.edit
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.callaTra.callaTra.api.Result
import com.callaTra.callaTra.core.exceptions.NoDataException
import com.callaTra.callaTra.core.utils.Marker
import com.google.gson.Gson
import java.util.Calendar
import java.util.Date
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future

/**
 * Keeps the calendar day of the date in the default time zone and moves the time to its last
 * millisecond, so 10:15 on the 3rd becomes 23:59:59.999 on the 3rd.
 */
fun endOfDay(date: Date): Date {
    val calendar: Calendar = Calendar.getInstance()
    calendar.setTime(date)
    calendar[Calendar.HOUR_OF_DAY] = 23
    calendar[Calendar.MINUTE] = 59
    calendar[Calendar.SECOND] = 59
    calendar[Calendar.MILLISECOND] = 999
    return calendar.getTime()
}

fun startOfDay(date: Date): Date {
    val calendar: Calendar = Calendar.getInstance()
    calendar.setTime(date)
    calendar[Calendar.HOUR_OF_DAY] = 0
    calendar[Calendar.MINUTE] = 0
    calendar[Calendar.SECOND] = 0
    calendar[Calendar.MILLISECOND] = 0
    return calendar.getTime()
}

fun setVisibleOrGone(view: View, condition: Boolean) {
    view.visibility = if (condition) View.VISIBLE else View.GONE
}

/**
 * Gives null when no fragment has that id or the fragment there is not a NavHostFragment.
 */
fun Fragment.findChildNavController(id: Int): NavController? {
    if (childFragmentManager.findFragmentById(id) is NavHostFragment) childFragmentManager.findFragmentById(
        id
    )?.let {
        return NavHostFragment.findNavController(
            it
        )
    }
    return null
}

fun Fragment.getGrandParentNavController(): NavController? {
    // Gives null when either level of parent is missing; otherwise the controller comes from the
    // fragment two levels up.
    parentFragment?.parentFragment?.let {
        return NavHostFragment.findNavController(it)
    }
    return null
}

fun endOfMonth(): Date {
        val calendar: Calendar = Calendar.getInstance()
        // getActualMaximum follows the current month and year, so February gives 29 in a leap year
        // and 28 otherwise.
        calendar[Calendar.DAY_OF_MONTH] = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        return endOfDay(calendar.getTime())
    }

fun startOfMonth(): Date {
        val calendar: Calendar = Calendar.getInstance()
        calendar[Calendar.DAY_OF_MONTH] = calendar.getActualMinimum(Calendar.DAY_OF_MONTH)
        return startOfDay(calendar.getTime())
    }

fun endOfToday(): Date = endOfDay(Date())

fun startOfToday(): Date = startOfDay(Date())

fun endOfWeek(): Date {
        val calendar: Calendar = Calendar.getInstance()
        // Weeks here always run Sunday to Saturday, whatever the locale's first day. On a Saturday
        // the loop does not run, and it never takes more than six steps.
        while (calendar[Calendar.DAY_OF_WEEK] != Calendar.SATURDAY) calendar.add(
            Calendar.DATE,
            1
        )
        return endOfDay(calendar.getTime())
    }

fun startOfWeek(): Date {
        val calendar: Calendar = Calendar.getInstance()
        // On a Sunday the loop does not run, so the week starts today.
        while (calendar[Calendar.DAY_OF_WEEK] != Calendar.SUNDAY) calendar.add(
            Calendar.DATE,
            -1
        )
        return startOfDay(calendar.getTime())
    }

fun endOfYesterday(): Date {
        val calendar: Calendar = Calendar.getInstance()
        // The default Calendar is lenient, so on the 1st the day becomes 0 and rolls back to the
        // last day of the previous month.
        calendar[Calendar.DATE] = calendar[Calendar.DATE] - 1
        return endOfDay(calendar.getTime())
    }

fun startOfYesterday(): Date {
        val calendar: Calendar = Calendar.getInstance()
        calendar[Calendar.DATE] = calendar[Calendar.DATE] - 1
        return startOfDay(calendar.getTime())
    }

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

// True while the last work carrying the tag has not finished yet.
fun WorkManager.isAlreadyScheduled(tag: String): Boolean {
    var scheduled = false
    val workInfos: List<WorkInfo>
    val futureInfos: Future<List<WorkInfo>> = getWorkInfosByTag(tag)
    try {
        // get() blocks the calling thread until WorkManager has answered.
        workInfos = futureInfos.get()
        for (workInfo in workInfos) {
            if (workInfo.tags.contains(tag)) {
                // Each matching entry overwrites the flag, so only the last one in list order
                // decides the result.
                scheduled = !workInfo.state.isFinished
            }
        }
    } catch (e: ExecutionException) {
        // On a failed or interrupted query the flag stays false.
        e.printStackTrace()
    } catch (e: InterruptedException) {
        e.printStackTrace()
    }
    return scheduled
}

/** isAlreadyScheduled called with the WorkManager as its first argument. */
@JvmName("isAlreadyScheduledIn")
fun isAlreadyScheduled(workManager: WorkManager, tag: String): Boolean = workManager.isAlreadyScheduled(tag)

// Navigates only when the current destination is the expected origin.
fun NavController.navigateSafe(@IdRes actionId: Int,@IdRes currentFromId: Int, bundle: Bundle? = null) {
    // A null current destination never equals the id, so nothing happens. Once the first call has
    // moved away from the origin, repeated calls are ignored.
    if (currentDestination?.id == currentFromId) {
        this@navigateSafe.navigate(actionId, bundle, null)
    }
}

/** navigateSafe called with the NavController as its first argument. */
@JvmName("navigateSafeWith")
fun navigateSafe(navController: NavController, @IdRes actionId: Int, @IdRes currentFromId: Int, bundle: Bundle? = null) =
    navController.navigateSafe(actionId, currentFromId, bundle)

/** navigateSafe under the name the landing and catalogue screens call. */
fun NavController.navigate(@IdRes actionId: Int, @IdRes currentFromId: Int) = navigateSafe(actionId, currentFromId)

/** findChildNavController called with the fragment as its first argument. */
@JvmName("findChildNavControllerOf")
fun findChildNavController(fragment: Fragment, id: Int): NavController? = fragment.findChildNavController(id)

/** getGrandParentNavController called with the fragment as its argument. */
@JvmName("getGrandParentNavControllerOf")
fun getGrandParentNavController(fragment: Fragment): NavController? = fragment.getGrandParentNavController()

/** gone called with the view as its argument. */
@JvmName("goneView")
fun gone(view: View) = view.gone()

/** navigateSafe under the name the signup screen calls. */
fun navigateTo(navController: NavController, @IdRes destinationId: Int, @IdRes currentFromId: Int) =
    navController.navigateSafe(destinationId, currentFromId)

/** formatDuration called with the seconds as its argument. */
@JvmName("formatSeconds")
fun formatDuration(seconds: Int): String = seconds.formatDuration()

/**
 * Integer division splits the total. For example, 90061 gives 1501 minutes and 1 second, then 25
 * hours and 1 minute, then 1 day and 1 hour, so "1 days 01:01:01". 125 gives "00:02:05".
 */
fun Int.formatDuration() : String{
    var minutes: Int = this / 60
    val seconds: Int = this % 60

    return if (minutes >= 60) {
        var hours: Int = minutes / 60
        minutes %= 60
        if (hours >= 24) {
            val days: Int = hours / 24
            hours %= 24
            String.format("%d days %02d:%02d:%02d", days, hours, minutes, seconds)
        } else {
            String.format("%02d:%02d:%02d", hours, minutes, seconds)
        }
    } else {
        String.format("00:%02d:%02d", minutes, seconds)

    }
}



inline fun <reified T> SharedPreferences.setPreference(key: String, value: T?) {
    // The String? branch also matches null, so a null value of any type goes through putString.
    // Each edit block from core-ktx applies the change asynchronously.
    when (value) {
        is String? -> edit { putString(key, value) }
        is Int -> edit { putInt(key, value) }
        is Boolean -> edit { putBoolean(key, value) }
        is Float -> edit { putFloat(key, value) }
        is Long -> edit { putLong(key, value) }
        is Marker -> edit { putString(key, Gson().toJson(value)) }
        else -> throw UnsupportedOperationException("Not yet implemented")
    }
}

/** setPreference called with the preferences as its first argument. */
@JvmName("setPreferenceIn")
inline fun <reified T> setPreference(preferences: SharedPreferences, key: String, value: T?) =
    preferences.setPreference(key, value)

/**
 * A null receiver becomes Failure carrying e, which by default is a new NoDataException made on
 * each call. Any other value is wrapped as Success.
 */
inline fun <reified T: Any> T?.toResult(e: Throwable = NoDataException()): Result<T> {
    return if (this == null){
        Result.Failure(e)
    } else{
        Result.Success(this)
    }
}
