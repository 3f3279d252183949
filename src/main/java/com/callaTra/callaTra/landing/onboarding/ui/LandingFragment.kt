/*
 * Shows the landing screen: a five-language spinner plus buttons that lead to business setup or
 * sign-in. The spinner starts on the language stored under "languageCode" in the injected
 * preferences. Only after the user touches it does a selection save a new code, switch the
 * fragment's resource locale and call notifyListeners on the injected ActivityListenerManager.
 * Pressing back closes the whole activity.
 */
package com.callaTra.callaTra.landing.onboarding.ui

import android.annotation.SuppressLint
import android.content.SharedPreferences
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.MotionEvent
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatSpinner
import androidx.navigation.fragment.NavHostFragment
import com.callaTra.callaTra.R
import com.callaTra.callaTra.di.ActivityListenerManager
import com.callaTra.callaTra.binding.navigateSafe
import com.callaTra.callaTra.binding.setPreference
import com.callaTra.callaTra.core.ui.BaseFragment
import com.callaTra.callaTra.core.utils.GlowEffectButton
import org.koin.android.ext.android.inject
import java.util.Locale

class LandingFragment : BaseFragment(R.layout.fragment_landing) {
    val preferencesLazy: SharedPreferences by inject()
    /**
     * Last language code chosen through the spinner; starts as "en".
     */
    private var selectedLanguage: String = "en"
    private val presenterLazy: ActivityListenerManager by inject()
    // Set once the user touches the spinner, so only user-made selections change the language
    var isLanguageSelecting = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        logEvent("load_landing")
        // List order must match the index-to-code mapping in the when below and in
        // languageListener, e.g. position 3 is "gu" in both.
        val languages = arrayListOf("English", "Hindi(हिंदी)", "Marathi(मराठी)", "Gujrati(ગુજરતી)", "Tamil(தமிழ்)")
        val languageAdapter = ArrayAdapter(requireContext(), R.layout.layout_lang_spinner_item, languages)
        languageAdapter.setDropDownViewResource(R.layout.layout_lang_spinner_item)
        val spinner: AppCompatSpinner = requireView().findViewById(R.id.spinnerLang)
        spinner.adapter = languageAdapter
        spinner.onItemSelectedListener = languageListener
        // With state saving off, the spinner does not restore its own position, so the stored
        // preference below alone decides the initial selection.
        spinner.isSaveEnabled = false
        val languageCode = preferencesLazy.getString("languageCode", "en")
        // A missing or unrecognised stored code, including null from getString, falls back to
        // position 0, English.
        when (languageCode) {
            "en" -> spinner.setSelection(0)
            "hi" -> spinner.setSelection(1)
            "mr" -> spinner.setSelection(2)
            "gu" -> spinner.setSelection(3)
            "ta" -> spinner.setSelection(4)
            else -> spinner.setSelection(0)
        }
        // Returning false leaves normal spinner touch handling intact. The flag is never reset, so
        // every later selection is treated as user-made.
        spinner.setOnTouchListener(object : View.OnTouchListener {
            @SuppressLint("ClickableViewAccessibility")
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                isLanguageSelecting = true
                return false
            }
        })
        val btnSetUpBuizButton: GlowEffectButton = requireView().findViewById(R.id.btnSetUpBuiz)
        btnSetUpBuizButton.setOnClickListener {
            logEvent("setup_business_click")
            NavHostFragment.findNavController(this).navigateSafe(R.id.action_landing_to_businessSetup, R.id.landingFragment)
        }
        val btnSignin: AppCompatButton = requireView().findViewById(R.id.btnSignin)
        btnSignin.setOnClickListener {
            logEvent("signin_click")
            NavHostFragment.findNavController(this).navigateSafe(R.id.action_landing_to_login, R.id.landingFragment)
        }
    }

    /**
     * Back finishes the hosting activity instead of returning to an earlier screen.
     */
    override fun onBackPressed() {
        activity?.finish()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Changes the locale on the configuration held by this fragment's Resources and pushes it with
     * the deprecated updateConfiguration. Views that are already inflated keep their current text,
     * so notifyListeners is what tells other parts of the app about the change.
     */
    private fun applyLocale(languageCode: String) {
        val locale = Locale(languageCode)
        val resources: Resources = this.resources
        val configuration: Configuration = resources.configuration
        val displayMetrics: DisplayMetrics = resources.displayMetrics

        configuration.setLocale(locale)
        @Suppress("DEPRECATION")
        resources.updateConfiguration(configuration, displayMetrics)
    }

    /**
     * setSelection in onViewCreated also triggers onItemSelected, but isLanguageSelecting is still
     * false then, so the stored preference is not rewritten. Positions 0 to 4 map to en, hi, mr,
     * gu and ta, and any other position does nothing. Each branch stores the code, applies the
     * locale and only then notifies listeners, so listeners see both the new preference and the
     * new locale.
     */
    private val languageListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, i: Int, id: Long) {
            if (isLanguageSelecting) {
                if (i == 0) {
                    preferencesLazy.setPreference("languageCode", "en")
                    selectedLanguage = "en"
                    preferencesLazy.setPreference("languageCode", selectedLanguage)
                    applyLocale(selectedLanguage)
                    println("ln:1")
                    presenterLazy.notifyListeners()
                } else if (i == 1) {
                    preferencesLazy.setPreference("languageCode", "hi")
                    selectedLanguage = "hi"
                    preferencesLazy.setPreference("languageCode", selectedLanguage)
                    applyLocale(selectedLanguage)
                    println("ln:2")
                    presenterLazy.notifyListeners()
                } else if (i == 2) {
                    preferencesLazy.setPreference("languageCode", "mr")
                    selectedLanguage = "mr"
                    preferencesLazy.setPreference("languageCode", selectedLanguage)
                    applyLocale(selectedLanguage)
                    println("ln:3")
                    presenterLazy.notifyListeners()
                } else if (i == 3) {
                    preferencesLazy.setPreference("languageCode", "gu")
                    selectedLanguage = "gu"
                    preferencesLazy.setPreference("languageCode", selectedLanguage)
                    applyLocale(selectedLanguage)
                    println("ln:4")
                    presenterLazy.notifyListeners()
                } else if (i == 4) {
                    preferencesLazy.setPreference("languageCode", "ta")
                    selectedLanguage = "ta"
                    preferencesLazy.setPreference("languageCode", selectedLanguage)
                    applyLocale(selectedLanguage)
                    println("ln:5")
                    presenterLazy.notifyListeners()
                }
            }
        }

        // Nothing is stored or changed when the selection is cleared; only a log line is printed.
        override fun onNothingSelected(adapterView: AdapterView<*>?) {
            println("ln:nothing selected")
        }
    }
}
