/*
 * Lets the merchant view and edit GST settings: the GST number, the rate, whether the rate is
 * inclusive or exclusive, and an apply-GST switch that shows or hides the detail fields. The
 * stored merchant profile is read from SharedPreferences when the fragment is built, and
 * onViewCreated uses it to fill the form. Pressing save checks the number and sends the values to
 * ProfileViewModel. When the view model's state reports success, the form values are copied back
 * into the profile, written to preferences under the same key, and the screen navigates up.
 */
package com.callaTra.callaTra.profile

import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Switch
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.findNavController
import com.callaTra.callaTra.R
import com.callaTra.callaTra.binding.setPreference
import com.callaTra.callaTra.core.ui.BaseFragment
import com.callaTra.callaTra.core.utils.GlowEffectButton
import com.callaTra.callaTra.core.utils.TextInputFilter
import com.callaTra.callaTra.data.account.model.BusinessProfile
import com.callaTra.callaTra.profile.di.profileModule
import com.callaTra.callaTra.profile.viewmodel.ProfileViewModel
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import org.koin.android.ext.android.inject
import org.koin.core.context.loadKoinModules

class GSTDetailsFragment : BaseFragment(R.layout.fragment_gst_details)  {


    private val profileViewModel: ProfileViewModel by inject()

    val preferences : SharedPreferences by inject()
    private val inclusionOptions = arrayListOf("Inclusive" , "Exclusive")
    private val gstRateOptions = arrayListOf("NIL"  ,"0%" , "5%" , "12%" , "18%" , "28%")

    /**
     * Property initializers and init blocks run in declaration order, so the profile module is
     * loaded here before merchantDetails below first reads the lazily injected preferences.
     */
    init {
        loadKoinModules(profileModule)
    }

    // Saved merchant details, or a fresh profile when nothing is stored yet
    val merchantDetails: BusinessProfile? =
        preferences.getString("merchant_details", null).let { json ->
            if (json != null) {
                // Reads the JSON stored under "merchant_details", the same key the success
                // observer writes with setPreference.
                Gson().fromJson(json, BusinessProfile::class.java)
            } else {
                // Positional arguments build a blank profile, so the form can be filled even on a
                // first visit.
                BusinessProfile(null, "", 0L, "", null, null, null, null, null, true)
            }
        }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Set filters for the editTexts

        requireView().findViewById<AutoCompleteTextView>(R.id.editGSTRate).filters =
            arrayOf(TextInputFilter())
        requireView().findViewById<AutoCompleteTextView>(R.id.editGSTIncExl).filters =
            arrayOf(TextInputFilter())
        requireView().findViewById<TextInputEditText>(R.id.editGST).filters =
            arrayOf(TextInputFilter())


        // Set the GST number to the editText
        if (merchantDetails?.gstNo.isNullOrEmpty()) {
            requireView().findViewById<TextInputEditText>(R.id.editGST)
                .setText("")
        } else {
            requireView().findViewById<TextInputEditText>(R.id.editGST)
                .setText(merchantDetails?.gstNo)
        }

        // Set the GST Rate to the editText
        if (merchantDetails?.gstRate.isNullOrEmpty()) {
            // An empty rate falls back to "NIL", the first entry in gstRateOptions.
            requireView().findViewById<AutoCompleteTextView>(R.id.editGSTRate)
                .setText("NIL")
        } else {
            requireView().findViewById<AutoCompleteTextView>(R.id.editGSTRate)
                .setText(merchantDetails?.gstRate.toString())
        }

        // Set the GST inclusive/exclusive to the editText
        if (merchantDetails?.gstSlabs.isNullOrEmpty()) {
            requireView().findViewById<AutoCompleteTextView>(R.id.editGSTIncExl)
                .setText("Inclusive")
        } else {
            requireView().findViewById<AutoCompleteTextView>(R.id.editGSTIncExl)
                .setText(merchantDetails?.gstSlabs)
        }

        // Show or hide the GST settings according to the saved apply-GST flag
        if (merchantDetails?.isApplyGst == true) {
            requireView().findViewById<ConstraintLayout>(R.id.clIsGst_setting).visibility =
                View.VISIBLE
            requireView().findViewById<Switch>(R.id.toggleApplyGst_settings).isChecked =
                true
        } else if (merchantDetails?.isApplyGst == false) {
            requireView().findViewById<Switch>(R.id.toggleApplyGst_settings).isChecked =
                false
            requireView().findViewById<ConstraintLayout>(R.id.clIsGst_setting).visibility =
                View.GONE
        }


        // activity?.let gives a null adapter when the fragment is not attached to an activity. The
        // same variable is then reused for the rate adapter.
        var adapter = activity?.let {
            ArrayAdapter(
                it,
                android.R.layout.simple_dropdown_item_1line,
                inclusionOptions
            )
        }
        requireView().findViewById<AutoCompleteTextView>(R.id.editGSTIncExl)
            .setAdapter(adapter)

        adapter = activity?.let {
            ArrayAdapter(
                it,
                android.R.layout.simple_dropdown_item_1line,
                gstRateOptions
            )
        }
        requireView().findViewById<AutoCompleteTextView>(R.id.editGSTRate)
            .setAdapter(adapter)

        // On success, the profile is rebuilt from the current view contents, not from the values
        // passed to updateGSTDetails. The rate is kept with its "%" sign, for example "18%", so
        // the form shows it unchanged next time. The error check is separate, so a state with both
        // success and an error message saves and also shows the toast.
        profileViewModel.state.observe(viewLifecycleOwner) {
            if (it.isSuccess) {
                merchantDetails?.gstNo =
                    requireView().findViewById<TextInputEditText>(R.id.editGST).text.toString()
                merchantDetails?.isApplyGst =
                    requireView().findViewById<Switch>(R.id.toggleApplyGst_settings).isChecked
                merchantDetails?.gstRate =
                    requireView().findViewById<AutoCompleteTextView>(R.id.editGSTRate).text.toString()
                merchantDetails?.gstSlabs =
                    requireView().findViewById<AutoCompleteTextView>(R.id.editGSTIncExl).text.toString()
                preferences.setPreference("merchant_details", merchantDetails)
                findNavController().navigateUp()
            }
            if (!it.errorMessage.isNullOrEmpty()) {
                Toast.makeText(
                    requireActivity(),
                    "Oops!! some problem is Occured",
                    Toast.LENGTH_LONG
                ).show()
            }
        }
        // The listener is attached after the saved isChecked value is restored above, so restoring
        // the switch does not log an isGST event.
        requireView().findViewById<Switch>(R.id.toggleApplyGst_settings)
            .setOnCheckedChangeListener { _, isChecked ->
                trackGstEvent("isGST")

                if (isChecked) {
                    requireView().findViewById<ConstraintLayout>(R.id.clIsGst_setting).visibility =
                        View.VISIBLE
                } else {
                    requireView().findViewById<ConstraintLayout>(R.id.clIsGst_setting).visibility =
                        View.GONE
                }
            }

        // The safe call has no effect here, because findViewById is declared to return a non-null
        // view in Kotlin.
        requireView().findViewById<TextView>(R.id.tvTitleGST)?.setOnClickListener {
            findNavController().navigateUp()
        }

        requireView().findViewById<GlowEffectButton>(R.id.btnSaveGst)
            .setOnClickListener {
                trackGstEvent("save_changes")

                // Validation runs only while the switch is on. The number must be non-empty and
                // match the 15-character pattern: two digits, five uppercase letters, four digits,
                // one letter, one character from 1-9 or A-Z, a literal Z, then one digit or
                // uppercase letter. Otherwise the layout shows err_gst and nothing is sent.
                if (requireView().findViewById<Switch>(R.id.toggleApplyGst_settings).isChecked &&
                    (requireView().findViewById<TextInputEditText>(R.id.editGST).text.isNullOrEmpty() ||
                            ("^[0-9]{2}[A-Z]{5}[0-9]{4}[A-Z]{1}[1-9A-Z]{1}Z[0-9A-Z]{1}$".toRegex()
                                .matches(requireView().findViewById<TextInputEditText>(R.id.editGST).text.toString()).not()))
                ) {
                    requireView().findViewById<TextInputLayout>(R.id.tilGST_setting).error =
                        resources.getText(R.string.err_gst)
                } else {
                    // The error is only cleared when the GST number was actually validated
                    if (requireView().findViewById<Switch>(R.id.toggleApplyGst_settings).isChecked) {
                        requireView().findViewById<TextInputLayout>(R.id.tilGST_setting)?.error =
                            null
                    }
                    // The "%" is stripped before sending, so "18%" is sent as "18", while "NIL"
                    // passes through unchanged. With the switch off, the number is sent as typed,
                    // without checking.
                    profileViewModel.updateGSTDetails(
                        requireView().findViewById<TextInputEditText>(R.id.editGST).text.toString(),
                        requireView().findViewById<Switch>(R.id.toggleApplyGst_settings).isChecked,
                        requireView().findViewById<AutoCompleteTextView>(R.id.editGSTRate).text.toString()
                            .replace("%", ""),
                        requireView().findViewById<AutoCompleteTextView>(R.id.editGSTIncExl).text.toString()
                    )
                }
            }

        // handle onBackPressed
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    findNavController().navigateUp()
                }
            })
    }

    /**
     * Overrides BaseFragment's back hook so that it does the same navigateUp as the dispatcher
     * callback.
     */
    override fun onBackPressed() {
        findNavController().navigateUp()
    }

    private fun trackGstEvent(eventType: String) {
        // Builds names such as "GST_setup_isGST_click" and "GST_setup_save_changes_click".
        logEvent("GST_setup_${eventType}_click")
    }

}
