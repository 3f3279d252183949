/*
 * Edits the delivery settings of the merchant profile stored in shared preferences. The saved
 * details, or defaults, fill the form when the view is created. On save, the chosen rate type and
 * validated amounts go to the view model. The state observer then copies the form into the same
 * merchantDetails object, writes it back and navigates up. The save click and the observer share
 * selectedRate, so the observer only gives the right result after a save has set it. onCreateView
 * inflates the binding before onViewCreated looks up views and attaches listeners.
 */
package com.callaTra.callaTra.profile

import android.content.SharedPreferences
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Switch
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.callaTra.callaTra.R
import com.callaTra.callaTra.binding.setPreference
import com.callaTra.callaTra.core.ui.BaseFragment
import com.callaTra.callaTra.core.utils.GlowEffectButton
import com.callaTra.callaTra.data.account.model.BusinessProfile
import com.callaTra.callaTra.profile.binding.DeliverySetupBinding
import com.callaTra.callaTra.profile.di.profileModule
import com.callaTra.callaTra.profile.viewmodel.ProfileViewModel
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.Gson
import kotlin.LazyThreadSafetyMode
import org.koin.android.ext.android.get
import org.koin.core.context.loadKoinModules

class DeliverySetupFragment : BaseFragment(){

    private lateinit var binding: DeliverySetupBinding
    /**
     * Resolved from Koin on first access, with no synchronization on the lazy value.
     */
    private val prefsLazy = lazy(LazyThreadSafetyMode.NONE) { get<SharedPreferences>() }
    /**
     * One view model instance per fragment, shared by the layout binding and the save and observe
     * calls below.
     */
    private val viewModelLazy = lazy(LazyThreadSafetyMode.NONE) { get<ProfileViewModel>() }

    /**
     * Set from the checked radio button's label on each save click and read later by the state
     * observer. The observer compares it to "Flexible rate", so that label must match exactly for
     * flexible values to be stored.
     */
    var selectedRate: String = ""

    // Stored merchant details, or defaults when nothing is saved yet
    val merchantDetails: BusinessProfile? = run {
        // The initializer runs while the fragment is constructed, in declaration order, so
        // preferences are read once per instance. Later saves mutate this same object rather than
        // reloading it.
        val prefs = prefsLazy.value
        val defaultDetails = BusinessProfile(null, "", 0L, "", null, null, null, null, null, true)
        val json = prefs.getString("merchant_details", null)
        // The declared type is nullable, and Gson returns null for a stored JSON literal null.
        if (json != null) Gson().fromJson(json, BusinessProfile::class.java) else defaultDetails
    }

    init {
        // Runs on every construction of this fragment, after the property initializers above.
        loadKoinModules(profileModule)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        requireView().findViewById<TextView>(R.id.tvTitleDelivery)
            ?.setOnClickListener {
                findNavController().navigateUp()
            }


        // May be overwritten below when the flexible-rate branch handles deliveryCharges.
        if (merchantDetails?.deliveryAmountBelow == null)
            requireView().findViewById<TextInputEditText>(R.id.editOrderAmount).setText("0")
        else
            requireView().findViewById<TextInputEditText>(R.id.editOrderAmount)
                .setText(merchantDetails?.deliveryAmountBelow.toString())

        // A null applyDeliveryCharge matches neither branch, so the switch and section keep their
        // layout defaults.
        if (merchantDetails?.applyDeliveryCharge == true) {
            requireView().findViewById<Switch>(R.id.toggleDelivery).isChecked = true
            requireView().findViewById<ConstraintLayout>(R.id.clisDeliveryApply).visibility =
                View.VISIBLE
        } else if (merchantDetails?.applyDeliveryCharge == false) {
            requireView().findViewById<Switch>(R.id.toggleDelivery).isChecked = false
            requireView().findViewById<ConstraintLayout>(R.id.clisDeliveryApply).visibility =
                View.GONE
        }

        // The nullable equals is false for null, so a missing or unknown deliveryType falls
        // through to the fixed-rate setup.
        if (merchantDetails?.deliveryType.equals("Flexible rate")) {
            requireView().findViewById<RadioButton>(R.id.rbFlexible).isChecked = true
            requireView().findViewById<ConstraintLayout>(R.id.clFlexiAmount).visibility =
                View.VISIBLE
            requireView().findViewById<ConstraintLayout>(R.id.clPrice).visibility = View.GONE
            // With no stored charge, both flexible fields reset to 0, even if deliveryAmountBelow
            // had a value.
            if (merchantDetails?.deliveryCharges == null) {
                requireView().findViewById<TextInputEditText>(R.id.editOrderAmount).setText("0")
                requireView().findViewById<TextInputEditText>(R.id.editFlexiDeliveryCharge)
                    .setText("0")
            } else {
                requireView().findViewById<TextInputEditText>(R.id.editOrderAmount)
                    .setText((merchantDetails?.deliveryAmountBelow ?: 0).toString())
                requireView().findViewById<TextInputEditText>(R.id.editFlexiDeliveryCharge)
                    .setText(merchantDetails?.deliveryCharges.toString())
            }
        } else {
            requireView().findViewById<RadioButton>(R.id.rbFixed).isChecked = true
            requireView().findViewById<ConstraintLayout>(R.id.clPrice).visibility = View.VISIBLE
            requireView().findViewById<ConstraintLayout>(R.id.clFlexiAmount).visibility = View.GONE
            if (merchantDetails?.deliveryCharges == null)
                requireView().findViewById<TextInputEditText>(R.id.editFixedDeliveryCharge)
                    .setText("0")
            else
                requireView().findViewById<TextInputEditText>(R.id.editFixedDeliveryCharge)
                    .setText(merchantDetails?.deliveryCharges.toString())
        }

        // On success the form values are copied into merchantDetails and written to preferences
        // before leaving the screen. An empty field is stored as 0, matching the value the
        // request sent for it.
        getDeliveryViewModel().state.observe(viewLifecycleOwner, Observer { state ->
            if (state.success) {
                // Reads the live switch state at the time the success state arrives, not the value
                // captured on save.
                merchantDetails?.applyDeliveryCharge =
                    requireView().findViewById<Switch>(R.id.toggleDelivery).isChecked
                merchantDetails?.deliveryType = selectedRate
                // Any selectedRate other than this exact label, including the empty default, is
                // stored as the fixed branch.
                if (selectedRate == "Flexible rate") {
                    merchantDetails?.deliveryCharges =
                        if (!TextUtils.isEmpty(requireView().findViewById<TextInputEditText>(R.id.editFlexiDeliveryCharge).text.toString()))
                            requireView().findViewById<TextInputEditText>(R.id.editFlexiDeliveryCharge).text.toString().toInt()
                        else 0
                    merchantDetails?.deliveryAmountBelow =
                        if (!TextUtils.isEmpty(requireView().findViewById<TextInputEditText>(R.id.editOrderAmount).text.toString()))
                            requireView().findViewById<TextInputEditText>(R.id.editOrderAmount).text.toString().toInt()
                        else 0
                } else {
                    merchantDetails?.deliveryCharges =
                        if (!TextUtils.isEmpty(requireView().findViewById<TextInputEditText>(R.id.editFixedDeliveryCharge).text.toString()))
                            requireView().findViewById<TextInputEditText>(R.id.editFixedDeliveryCharge).text.toString().toInt()
                        else 0
                    // Fixed rate stores no order threshold, matching the 0 passed to the view
                    // model for fixed saves.
                    merchantDetails?.deliveryAmountBelow = 0
                }
                // Serializes the mutated object under the same key it was read from, so the next
                // screen instance sees the update.
                setPreference(prefsLazy.value, "merchant_details", merchantDetails)
                findNavController().navigateUp()
            }
            // Checked separately from success, so one state carrying both a success flag and an
            // error message both saves and shows the toast.
            if (!state.errorMessage.isNullOrEmpty()) {
                Toast.makeText(
                    requireContext(),
                    "Oops!! some problem is Occured",
                    Toast.LENGTH_LONG
                )
                    .show()
            }
        })

        // Radio group listener
        requireView().findViewById<RadioGroup>(R.id.radio_group)
            .setOnCheckedChangeListener { group, checkedId ->
                // On radio group checked listener
                when (checkedId) {
                    // When the fixed rate button got checked
                    requireView().findViewById<RadioButton>(R.id.rbFixed).id -> {
                        // These listeners are attached after the prefill above, so the
                        // programmatic checks there log no events. Only user changes are tracked.
                        trackClick("fixed")
                        requireView().findViewById<ConstraintLayout>(R.id.clPrice).visibility =
                            View.VISIBLE
                        requireView().findViewById<ConstraintLayout>(R.id.clFlexiAmount).visibility =
                            View.GONE
                    }
                    // When the flexible rate button got checked
                    requireView().findViewById<RadioButton>(R.id.rbFlexible).id -> {
                        trackClick("flexible")
                        requireView().findViewById<ConstraintLayout>(R.id.clFlexiAmount).visibility =
                            View.VISIBLE
                        requireView().findViewById<ConstraintLayout>(R.id.clPrice).visibility =
                            View.GONE
                    }
                }
            }

        // Toggling only shows or hides the charge section. The entered amounts stay in their
        // fields.
        requireView().findViewById<Switch>(R.id.toggleDelivery)
            .setOnCheckedChangeListener { buttonView, boolean ->
                trackClick("delivery")
                if (boolean){
                    requireView().findViewById<ConstraintLayout>(R.id.clisDeliveryApply).visibility = View.VISIBLE
                } else {
                    requireView().findViewById<ConstraintLayout>(R.id.clisDeliveryApply).visibility = View.GONE
                }
            }

        requireView().findViewById<GlowEffectButton>(R.id.btnSaveDeliverySetup)
            .setOnClickListener {
                trackClick("save_changes")

                // The radio label itself becomes the delivery type sent to the view model and
                // later stored.
                selectedRate =
                    if (requireView().findViewById<RadioButton>(R.id.rbFixed).isChecked)
                        requireView().findViewById<RadioButton>(R.id.rbFixed).text.toString()
                    else
                        requireView().findViewById<RadioButton>(R.id.rbFlexible).text.toString()

                if (requireView().findViewById<RadioButton>(R.id.rbFixed).isChecked) {
                    // A null result stops the save with a message already shown. For example,
                    // "12a" sends nothing, while an empty field sends 0.
                    val fixedCharge = parseAmount(R.id.editFixedDeliveryCharge) ?: return@setOnClickListener
                    // The fixed-rate request always passes 0 as the order amount.
                    getDeliveryViewModel().updateDeliveryDetails(
                        requireView().findViewById<Switch>(R.id.toggleDelivery).isChecked,
                        selectedRate,
                        fixedCharge,
                        0
                    )
                } else {
                    val flexiCharge = parseAmount(R.id.editFlexiDeliveryCharge) ?: return@setOnClickListener
                    // Parsed only after the charge passes, so at most one invalid-amount toast
                    // appears per click.
                    val orderAmount = parseAmount(R.id.editOrderAmount) ?: return@setOnClickListener
                    getDeliveryViewModel().updateDeliveryDetails(
                        requireView().findViewById<Switch>(R.id.toggleDelivery).isChecked,
                        selectedRate,
                        flexiCharge,
                        orderAmount
                    )
                }
            }
    }

    /**
     * Leaves without saving. Unsaved edits are dropped and the stored details are unchanged.
     */
    override fun onBackPressed() {
        findNavController().navigateUp()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view returned by the base class is discarded in favour of the binding's root.
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_delivery_setup, container, false)
        // Needed so LiveData bound in the layout updates with the view's lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner

        // Exposes the view model to the layout's binding expressions.
        binding.viewModel = getDeliveryViewModel()

        return binding.root
    }

    private fun getDeliveryViewModel() = viewModelLazy.value

    // Reads a whole-number field, treating empty as 0. Shows a message and returns null when the
    // text is not a whole number that fits in an Int.
    private fun parseAmount(id: Int): Int? {
        val text = requireView().findViewById<TextInputEditText>(id).text.toString()
        // For example, "" becomes 0 and "150" becomes 150. "-5" passes as -5, while "3000000000"
        // gives null because it exceeds Int.
        val value = if (text.isEmpty()) 0 else text.toIntOrNull()
        if (value == null)
            Toast.makeText(requireContext(), "Please enter a valid amount", Toast.LENGTH_LONG).show()
        return value
    }

    // Logs a click event for this screen.
    private fun trackClick(action: String) {
        // For example, trackClick("fixed") logs "delivery_setup_fixed_click".
        logEvent(eventName = "delivery_setup_${action}_click")
    }
}
