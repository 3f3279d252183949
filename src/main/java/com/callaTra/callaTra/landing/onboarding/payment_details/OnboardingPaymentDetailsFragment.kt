/*
 * Collects a UPI id and GST number during onboarding, checks them locally, and submits them
 * through PaymentDetailsViewModel. Data binding is inflated in onCreateView and given the view
 * model. onViewCreated then fills the two dropdowns, wires the save button and observes the view
 * model state. When a state arrives that is valid and was started by a tap here, the stored
 * merchant profile JSON is updated and the onboarding step is advanced before navigating on. The
 * Koin module is loaded at construction and unloaded in onDestroyView.
 */
package com.callaTra.callaTra.landing.onboarding.payment_details

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.callaTra.callaTra.R
import com.callaTra.callaTra.binding.navigateSafe
import com.callaTra.callaTra.binding.setPreference
import com.callaTra.callaTra.core.utils.GlowEffectButton
import com.callaTra.callaTra.data.account.model.BusinessProfile
import com.callaTra.callaTra.landing.binding.PaymentDetailsBinding
import com.callaTra.callaTra.landing.onboarding.payment_details.di.paymentDetailsModule
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import org.koin.android.ext.android.inject
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules

class OnboardingPaymentDetailsFragment :
    Fragment(R.layout.fragment_onboarding_payment_details) {

    private val preferences: SharedPreferences by inject()
    private lateinit var binding: PaymentDetailsBinding
    private val viewModel: PaymentDetailsViewModel by inject()
    /**
     * Set only when a validated tap starts a submission, and cleared when the matching valid state
     * arrives. Without it, a valid state that LiveData redelivers to a new observer, for example
     * after the view is recreated, would navigate without any tap.
     */
    private var submitPending = false

    /**
     * Read once when the fragment is constructed. Stored JSON is parsed with Gson, and when
     * nothing is stored a fallback profile is built, so the save path still has an object to
     * update.
     */
    val merchantDetails: BusinessProfile? =
        preferences.getString("merchant_details", null).let { json ->
            if (json != null) {
                Gson().fromJson(json, BusinessProfile::class.java)
            } else {
                BusinessProfile(null, "", 0L, "", null, null, null, null, null, true)
            }
        }

    /**
     * Fixed choices used only to build dropdown adapters; updatePaymentDetails never receives
     * them.
     */
    private val taxModes = arrayListOf(
        "Inclusive",
        "Exclusive"
    )

    private val gstRates = arrayListOf(
        "NIL",
        "0%",
        "5%",
        "12%",
        "18%",
        "28%"
    )

    init {
        loadKoinModules(paymentDetailsModule)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // Yields null while the fragment has no activity, and setAdapter then gets a null adapter.
        val modesAdapter = activity?.let {
            ArrayAdapter(
                it,
                android.R.layout.simple_dropdown_item_1line,
                taxModes
            )
        }

        view.findViewById<AutoCompleteTextView>(R.id.editGSTIncExl).setAdapter(modesAdapter)

        val ratesAdapter = activity?.let {
            ArrayAdapter(
                it,
                android.R.layout.simple_dropdown_item_1line,
                gstRates
            )
        }

        view.findViewById<AutoCompleteTextView>(R.id.editGSTRate).setAdapter(ratesAdapter)

        view.findViewById<GlowEffectButton>(R.id.btnSave).setOnClickListener {
            if (validateInputs()) {
                submitPending = true
                // Both values are read straight from the fields at tap time rather than from the
                // binding.
                viewModel.updatePaymentDetails(
                    upiId = view.findViewById<TextInputEditText>(R.id.editUPI).text.toString(),
                    gstNo = view.findViewById<TextInputEditText>(R.id.editGST).text.toString(),
                )
            }
        }

        viewModel.state.observe(viewLifecycleOwner) { state ->
            if (state.isValid && submitPending) {
                submitPending = false
                // The profile is changed in place and written back under the key it was read from,
                // then the onboarding step is stored as 4.
                merchantDetails?.let {
                    it.gstNo = view.findViewById<TextInputEditText>(R.id.editGST).text.toString()
                    it.vpa = view.findViewById<TextInputEditText>(R.id.editUPI).text.toString()

                    setPreference(preferences, "merchant_details", it)
                    setPreference(preferences, "onboarding_step", 4)
                }
                // Sits outside the let, so navigation still runs when merchantDetails is null.
                navigateSafe(
                    findNavController(),
                    R.id.shareProductFragment,
                    R.id.paymentDetailFragment
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment machinery adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_onboarding_payment_details,
            container,
            false
        )
        // Bound LiveData expressions then update only while the view lifecycle is active.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        return binding.root
    }

    // The GST number is only checked once the UPI id is valid.
    private fun validateInputs(): Boolean {
        // Returns true only when both fields pass, and each failing field gets its own error text.
        // For example, "name.x@bank" passes the UPI pattern: \w+ matches "name", the dot is
        // optional, \w+ matches "x", and "bank" meets \w{3,}. "a@bk" fails because the part before
        // @ needs at least two word characters and the part after needs three.
        val editUPI = requireView().findViewById<TextInputEditText>(R.id.editUPI)
        if (!editUPI.text.isNullOrEmpty() &&
            Regex("\\w+\\.?-?\\w+@\\w{3,}").matches(editUPI.text.toString())
        ) {
            requireView().findViewById<TextInputLayout>(R.id.tilUPI)?.error = null

            val editGST = requireView().findViewById<TextInputEditText>(R.id.editGST)
            // Exactly 15 characters are required: two digits, five uppercase letters, four digits,
            // one letter, one of 1-9 or A-Z, a literal Z, then one digit or uppercase letter.
            // Lowercase input fails.
            if (!editGST.text.isNullOrEmpty() &&
                Regex("^[0-9]{2}[A-Z]{5}[0-9]{4}[A-Z]{1}[1-9A-Z]{1}Z[0-9A-Z]{1}$").matches(editGST.text.toString())
            ) {
                requireView().findViewById<TextInputLayout>(R.id.tilGST)?.error = null
                return true
            }
            requireView().findViewById<TextInputLayout>(R.id.tilGST).error =
                resources.getText(R.string.err_gst)
            return false
        }
        requireView().findViewById<TextInputLayout>(R.id.tilUPI).error =
            resources.getText(R.string.err_upi)
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unloads the module that the init block loaded.
        unloadKoinModules(paymentDetailsModule)
    }
}
