/*
 * Lists five languages in a RecyclerView and marks the one whose code is stored under
 * "languageCode" in the injected SharedPreferences. On save, it reads that stored code again,
 * applies it to the resources configuration, notifies the ActivityListenerManager and navigates
 * up. The adapter gets the same preferences and this fragment as its OnSelectedListener. Save uses
 * only what preferences hold when it is tapped, not the adapter's selection. Both the title view
 * and the back action just navigate up.
 */
package com.callaTra.callaTra.profile

import android.content.SharedPreferences
import android.content.res.Configuration
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.callaTra.callaTra.R
import com.callaTra.callaTra.callbacks.OnSelectedListener
import com.callaTra.callaTra.core.ui.BaseFragment
import com.callaTra.callaTra.core.utils.GlowEffectButton
import com.callaTra.callaTra.di.ActivityListenerManager
import com.callaTra.callaTra.profile.adapters.LanguageAdapter
import com.callaTra.callaTra.profile.models.NameItem
import java.util.Locale
import org.koin.android.ext.android.inject

class LanguageSelectionFragment : BaseFragment(), OnSelectedListener, View.OnClickListener {
    private val preferences by inject<SharedPreferences>()
    private val localeManager by inject<ActivityListenerManager>()

    override fun onSelected(position: Int) {

    }

    override fun onClick(v: View?) {

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_language_selection, container, false)
    }

    override fun onBackPressed() {
        val navController = NavHostFragment.findNavController(this)
        navController.navigateUp()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The order of these entries must match the positions in the code-to-index mapping below:
        // English 0, Hindi 1, Marathi 2, Gujarati 3, Tamil 4.
        val languageList = ArrayList<NameItem>()
        languageList.add(NameItem(getString(R.string.english_lang)))
        languageList.add(NameItem(getString(R.string.hindi_lang)))
        languageList.add(NameItem(getString(R.string.marathi_lang)))
        languageList.add(NameItem(getString(R.string.gujrati_lang)))
        languageList.add(NameItem(getString(R.string.tamil_lang)))
        val adapter = LanguageAdapter(requireContext(), languageList, this, preferences)
        val linearLayoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.recyclerViewLang).layoutManager =
            linearLayoutManager
        // Draws divider lines between rows, using the same vertical orientation as the layout
        // manager.
        requireView().findViewById<RecyclerView>(R.id.recyclerViewLang)
            .addItemDecoration(
                DividerItemDecoration(
                    requireView().findViewById<RecyclerView>(R.id.recyclerViewLang).context,
                    linearLayoutManager.orientation
                )
            )
        requireView().findViewById<RecyclerView>(R.id.recyclerViewLang).adapter = adapter
        val languageCode = preferences.getString("languageCode", "en")
        // A stored code outside these five, such as "fr", matches no branch, so selectedPosition
        // keeps whatever value the adapter starts with.
        when (languageCode) { // Default to English
            "en" -> adapter.selectedPosition = 0
            "hi" -> adapter.selectedPosition = 1
            "mr" -> adapter.selectedPosition = 2
            "gu" -> adapter.selectedPosition = 3
            "ta" -> adapter.selectedPosition = 4
        }
        val backButton = requireView().findViewById<TextView>(R.id.tvTitleLang)
        backButton.setOnClickListener {
            NavHostFragment.findNavController(this).navigateUp()
        }
        val saveBtn = requireView().findViewById<GlowEffectButton>(R.id.btnSaveChangesLang)
        // For example, with "mr" stored, tapping save logs "lang_slection_save_changes_click",
        // sets the Marathi locale and then returns to the previous screen.
        saveBtn.setOnClickListener {
            logLanguageClick("save_changes")
            applyLanguage(getSavedLanguageCode())
            NavHostFragment.findNavController(this).navigateUp()
        }
    }

    private fun applyLanguage(languageCode: String) {
        // A language-only locale is built from the stored code, such as "hi", with no country
        // part.
        val locale = Locale(languageCode)
        val resources = this.resources
        val configuration: Configuration = resources.getConfiguration()
        val displayMetrics: DisplayMetrics = resources.getDisplayMetrics()

        configuration.setLocale(locale)
        // This changes the configuration of the live Resources object in place. Listeners are
        // notified only after the update, so they read the new locale.
        @Suppress("DEPRECATION")
        resources.updateConfiguration(configuration, displayMetrics)
        localeManager.notifyListeners()
    }

    private fun getSavedLanguageCode(): String {
        // As in onViewCreated, English when no language was ever stored.
        return preferences.getString("languageCode", "en")!!
    }

    private fun logLanguageClick(action: String) {
        logEvent("lang_slection_${action}_click")
    }

}
