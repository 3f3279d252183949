/*
 * Robolectric tests of the app's first screens. Launching MainActivity must end on
 * LandingFragment. Picking the second spinner language must store "hi" under languageCode,
 * recreate the activity in that locale and show the landing texts in it. Each test polls with
 * waitUntil inside onActivity, and tearDown resets app state so a stored language does not reach
 * the next test.
 */
package com.callaTra.callaTra

import android.content.Context
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.Spinner
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.callaTra.callaTra.landing.onboarding.ui.LandingFragment
import com.callaTra.callaTra.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    /**
     * A getter, so every read looks the preferences file up again from the current application
     * context.
     */
    private val prefs get() = ApplicationProvider.getApplicationContext<Context>()
        .getSharedPreferences("callatra_v2_pref", Context.MODE_PRIVATE)

    @After
    fun tearDown() = resetAppState()

    @Test
    fun withNoStoredTokenTheSplashGoesToTheLandingScreen() {
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                waitUntil { activity.currentScreen() is LandingFragment }
                val texts = activity.window.decorView.visibleTexts()
                assertTrue(texts.toString(), texts.contains(activity.getString(R.string.set_up_business)))
            }
        }
    }

    @Test
    fun choosingALanguageStoresItAndShowsTheLandingScreenInIt() {
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            lateinit var first: MainActivity
            scenario.onActivity { activity ->
                first = activity
                waitUntil { activity.currentScreen() is LandingFragment }
                val spinner = activity.findViewById<Spinner>(R.id.spinnerLang)
                val now = SystemClock.uptimeMillis()
                spinner.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
                // Index 1 is the entry that the next wait expects to store "hi".
                spinner.setSelection(1)
            }
            scenario.onActivity { activity ->
                waitUntil { prefs.getString("languageCode", null) == "hi" }
            }
            scenario.onActivity { activity ->
                assertNotSame(first, activity)
                assertEquals("hi", activity.resources.configuration.locales[0].language)
                // Also waits for the fragment's view, because the recreated fragment can exist
                // before its layout does, and visibleTexts would then miss its texts.
                waitUntil { activity.currentScreen() is LandingFragment && activity.currentScreen()!!.view != null }
                val texts = activity.window.decorView.visibleTexts()
                assertTrue(texts.toString(), texts.containsAll(listOf("अपने ग्राहकों को ऑनलाइन बेचें", "मेरा व्यवसाय सेट करें", "मेरा खाता है, साइन इन करें")))
            }
        }
    }
}
