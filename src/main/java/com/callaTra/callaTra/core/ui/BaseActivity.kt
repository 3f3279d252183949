package com.callaTra.callaTra.core.ui

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.analytics.FirebaseAnalytics
import com.callaTra.callaTra.di.logFirebaseEvent
import org.koin.android.ext.android.inject
import java.util.Locale

/**
 * A base abstract class for all activities in the app.
 *
 * This class provides common functionality that is shared across all activities, such as:
 * -   Analytics event logging.
 * -   Locale handling for internationalization (supporting multiple languages).
 * -   A pre-injected instance of [SharedPreferences].
 *
 * By extending this class, activities can easily access these common functionalities.
 */
abstract class BaseActivity : AppCompatActivity() {

    // Lazy injection of SharedPreferences to avoid initializing it until it's first used.
    private val sharedPreferences: SharedPreferences by inject()

    // Lazy injection of FirebaseAnalytics for event logging.
    private val firebaseAnalytics: FirebaseAnalytics by inject()

    /**
     * This method is called before the activity is fully created. It's used here to
     * apply the correct locale configuration to the activity's context. This ensures
     * that all UI text is displayed in the user's selected language.
     *
     * @param base The base context to which the selected locale is applied.
     */
    override fun attachBaseContext(base: Context) {
        // Retrieve the saved language code from SharedPreferences, defaulting to "en".
        val languageCode = sharedPreferences.getString("languageCode", "en")!!
        // The country is always "IN", so a stored "hi" gives hi_IN and the default gives en_IN.
        val locale = Locale(languageCode, "IN")
        // Changes the process-wide default locale, which affects formatting everywhere, not only
        // this activity.
        Locale.setDefault(locale)

        // Configure the context with the selected locale.
        val context: Context
        // From API 24 a new context carries the locale; older versions update base's resources in
        // place and keep base.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val config = base.resources.configuration
            config.setLocale(locale)
            context = base.createConfigurationContext(config)
        } else {
            val config = base.resources.configuration
            config.locale = locale
            base.resources.updateConfiguration(config, base.resources.displayMetrics)
            context = base
        }
        // Must get the localized context, or resources loaded by this activity keep the device
        // language.
        super.attachBaseContext(context)
    }

    /**
     * A helper function to log a custom analytics event.
     *
     * @param eventName The name of the event to be logged.
     */
    fun logEvent(eventName: String) {
        firebaseAnalytics.logFirebaseEvent(eventName)
    }
}
