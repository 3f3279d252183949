package com.callaTra.callaTra

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Runs the main looper, letting the app's background work finish, until the condition holds. */
fun waitUntil(timeoutMs: Long = 10_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    val looper = shadowOf(Looper.getMainLooper())
    while (true) {
        looper.idle()
        if (condition()) return
        if (System.currentTimeMillis() > end) throw AssertionError("condition not met in ${timeoutMs}ms")
        Thread.sleep(20)
        looper.idleFor(Duration.ofMillis(100))
    }
}

/** The fragment shown by the activity's root NavHostFragment. */
fun FragmentActivity.currentScreen(): Fragment? {
    val host = supportFragmentManager.findFragmentById(R.id.rootNavHost) as NavHostFragment
    return host.childFragmentManager.primaryNavigationFragment
}

/** Every visible text on the screen, top to bottom. */
fun View.visibleTexts(): List<String> {
    if (visibility != View.VISIBLE) return emptyList()
    val own = if (this is TextView && text.isNotBlank()) listOf(text.toString()) else emptyList()
    val children = if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).visibleTexts() } else emptyList()
    return own + children
}

/** Puts back what a started app leaves in static state: the Koin context and the database. */
fun resetAppState() {
    org.koin.core.context.stopKoin()
    val field = com.callaTra.callaTra.data.AppDb::class.java.getDeclaredField("instance")
    field.isAccessible = true
    (field.get(null) as com.callaTra.callaTra.data.AppDb?)?.close()
    field.set(null, null)
}
