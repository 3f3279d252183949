/*
 * Lets the merchant pick payment modes (online, cash on delivery) and a UPI ID, then saves them
 * through the profile view model. Stored merchant details are read from shared preferences as JSON
 * and used to prefill the checkboxes and UPI field. The save button validates the input, rebuilds
 * the selected payment list and calls the view model. When the observed state reports success, the
 * same details object is updated, written back to preferences and the screen navigates up.
 */
package com.callaTra.callaTra.profile

import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.findNavController
import com.callaTra.callaTra.R
import com.callaTra.callaTra.binding.setPreference
import com.callaTra.callaTra.core.ui.BaseFragment
import com.callaTra.callaTra.core.utils.GlowEffectButton
import com.callaTra.callaTra.data.account.model.BusinessProfile
import com.callaTra.callaTra.profile.di.profileModule
import com.callaTra.callaTra.profile.viewmodel.ProfileViewModel
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import org.koin.core.context.loadKoinModules
import org.koin.android.ext.android.inject

class BusinessSetupFragment : BaseFragment(R.layout.fragment_business_setup_setting) {

    /**
     * Both injections are lazy, so they resolve on first use, after the init block has loaded the
     * profile module.
     */
    private val viewModel by inject<ProfileViewModel>()
    val preferences: SharedPreferences by inject()

    init {
        // The profile feature's dependencies must be registered before anything is injected
        loadKoinModules(profileModule)
    }

    // Stored merchant details, or an empty profile when none has been saved yet
    val merchantDetails: BusinessProfile? = preferences.getString("merchant_details", null).let { json ->
        if (json != null) Gson().fromJson(json, BusinessProfile::class.java)
        else BusinessProfile(null, "", 0L, "", null, null, null, null, null, true)
    }
    /**
     * Rebuilt on every valid save and sent to the view model. The success observer then copies it
     * into merchantDetails.
     */
    var selectedPayments = ArrayList<String>()
        private set

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if(merchantDetails!=null && merchantDetails.vpa?.isNotEmpty() == true)
            requireView().findViewById<TextInputEditText>(R.id.editUPI).setText(merchantDetails?.vpa!!)
        else requireView().findViewById<TextInputEditText>(R.id.editUPI).setText("")
        // Restoring works only if the saved entries equal these literals. The entries come from
        // the checkbox labels, so the labels and these strings must stay identical.
        if(merchantDetails?.paymentMode?.contains("Online") == true) {
            requireView().findViewById<CheckBox>(R.id.cb_online_setting).isChecked = true
            requireView().findViewById<ConstraintLayout>(R.id.clVPASetting).visibility = View.VISIBLE
        }
        if(merchantDetails?.paymentMode?.contains("Cash on delivery") == true) {
            requireView().findViewById<CheckBox>(R.id.cb_cash_setting).isChecked = true
        }

        // On success, vpa is read again from the field at that moment, not taken from the value
        // sent. An error shows a toast and keeps the user on the screen.
        viewModel.state.observe(viewLifecycleOwner) {
            if (it.isSuccess) {
                merchantDetails?.vpa = requireView().findViewById<TextInputEditText>(R.id.editUPI).text.toString()
                merchantDetails?.paymentMode = selectedPayments
                setPreference(preferences, "merchant_details", merchantDetails)
                findNavController().navigateUp()
            }
            if(!it.error.isNullOrEmpty()) {
                Toast.makeText(
                    requireActivity(), "Oops!! some problem is Occured", Toast.LENGTH_LONG
                ).show()
            }
        }

        // Saving the payment settings
        requireView().findViewById<GlowEffectButton>(R.id.btnSaveBusinessSEtup).setOnClickListener {
            logClick("save_changes")
            // Counts checked payment boxes. Any count above zero passes the first check.
            var valid = 0
            var isValid = false
            if (requireView().findViewById<CheckBox>(R.id.cb_online_setting).isChecked) valid++
            if (requireView().findViewById<CheckBox>(R.id.cb_cash_setting).isChecked) valid++
            if (valid > 0)
                isValid = true

            if (!isValid) {
                Toast.makeText(
                    requireActivity(),
                    "At least one payment mode must be selected.",
                    Toast.LENGTH_LONG
                ).show()
            } else {
                // Validating the upi id
                val upiID = requireView().findViewById<TextInputEditText>(R.id.editUPI)
                // The UPI ID is checked only when online payment is on. With cash alone, whatever
                // text is in the field is still sent.
                if (requireView().findViewById<CheckBox>(R.id.cb_online_setting).isChecked) {
                    // Requires at least two word characters before '@' and at least three after
                    // it. For example, "shop.pay@bank" matches, but "a@bank" and "ab@ok" do not.
                    val regex = "\\w+\\.?-?\\w+@\\w{3,}".toRegex()
                    if (!regex.matches(upiID.text.toString())) {
                        isValid = false
                        requireView().findViewById<TextInputLayout>(R.id.tilUPISetting)
                            .error = resources.getText(R.string.err_upi)
                    } else {
                        requireView().findViewById<TextInputLayout>(R.id.tilUPISetting)?.error = null
                    }
                }
                if (isValid) {
                    // Saving the data to list
                    selectedPayments.clear()
                    if (requireView().findViewById<CheckBox>(R.id.cb_online_setting).isChecked) {
                        val onlineText = requireView().findViewById<CheckBox>(R.id.cb_online_setting).text.toString()
                        selectedPayments.add(onlineText)
                    }
                    if (requireView().findViewById<CheckBox>(R.id.cb_cash_setting).isChecked) {
                        val cashText = requireView().findViewById<CheckBox>(R.id.cb_cash_setting).text.toString()
                        selectedPayments.add(cashText)
                    }
                    viewModel.updateBusinessDetails(
                        upiID.text.toString(),
                        selectedPayments
                    )
                }
            }

        }

        // show the VPA field only while online payment is checked
        requireView().findViewById<CheckBox>(R.id.cb_online_setting).setOnCheckedChangeListener { compoundButton, isChecked ->
            logClick("payment_online")
            // Reads the checkbox's own state, which matches isChecked here. Hiding uses GONE, so
            // the hidden section takes no space in the layout.
            if (requireView().findViewById<CheckBox>(R.id.cb_online_setting).isChecked) {
                requireView().findViewById<ConstraintLayout>(R.id.clVPASetting).visibility = View.VISIBLE
            } else {
                requireView().findViewById<ConstraintLayout>(R.id.clVPASetting).visibility = View.GONE
            }
        }
        // log when cash on delivery is toggled
        requireView().findViewById<CheckBox>(R.id.cb_cash_setting).setOnCheckedChangeListener { compoundButton, isChecked ->
            logClick("payment_cod")
        }

        // navigate back
        requireView().findViewById<TextView>(R.id.tvTitlePayment_setting)?.setOnClickListener {
            findNavController().navigateUp()
        }
        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed.
        // System back then also just navigates up.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    findNavController().navigateUp()
                }
            })


    }

    /**
     * Same behaviour as the dispatcher callback and the title tap: navigate up without saving.
     */
    override fun onBackPressed() {
        findNavController().navigateUp()
    }

    /**
     * Builds the event name from the given suffix. For example, "save_changes" gives
     * "bisiness_details_setup_save_changes_click".
     */
    private fun logClick(s: String) {
        logEvent("bisiness_details_setup_${s}_click")
    }

}
