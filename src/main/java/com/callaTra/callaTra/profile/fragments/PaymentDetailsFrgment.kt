/*
 * Shows and saves a merchant's payment settings: UPI address, GST number and rate, payment modes
 * and delivery charge rules. At construction a profile is read as JSON from the "merchant_details"
 * preference. onViewCreated fills the form from that profile, then attaches listeners that show or
 * hide sections and log click events. Save validates the form and calls
 * ProfileViewModel.updatePaymentDetails; when the view model's state reports success, the observer
 * copies the form back into the cached profile, stores it and navigates on. The screen acts as
 * onboarding step 3 or as a plain settings page, and leaving it while that step is still pending
 * schedules a reminder notification.
 */
package com.callaTra.callaTra.profile.fragments

import android.content.SharedPreferences
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.CheckBox
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Switch
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.callaTra.callaTra.R
import com.callaTra.callaTra.binding.isAlreadyScheduled
import com.callaTra.callaTra.binding.navigateSafe
import com.callaTra.callaTra.binding.setPreference
import com.callaTra.callaTra.core.ui.BaseFragment
import com.callaTra.callaTra.core.utils.GlowEffectButton
import com.callaTra.callaTra.core.utils.TextInputFilter
import com.callaTra.callaTra.core.workers.CustomNotificationWorker
import com.callaTra.callaTra.data.account.model.BusinessProfile
import com.callaTra.callaTra.profile.binding.PaymentDetailsBindingBase
import com.callaTra.callaTra.profile.di.profileModule
import com.callaTra.callaTra.profile.viewmodel.ProfileViewModel
import com.callaTra.callaTra.profile.viewmodel.ProfileState
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import org.koin.android.ext.android.inject
import org.koin.core.context.loadKoinModules
import java.util.concurrent.TimeUnit

/**
 * Needs ProfileViewModel and SharedPreferences from Koin. The view must exist before onViewCreated
 * runs, because every view is looked up through requireView().
 */
class PaymentDetailsFrgment : BaseFragment() {

    private lateinit var binding: PaymentDetailsBindingBase
    private val viewModel: ProfileViewModel by inject()
    val preferences: SharedPreferences by inject()
    /**
     * Is cleared and refilled with checkbox labels on each valid save. The state observer later
     * stores this same list in the profile, so it must stay unchanged between the save and the
     * success callback.
     */
    var selectedPaymentModes = ArrayList<String>()
        private set
    /**
     * Holds the label of the checked delivery radio button, set on save. The observer compares it
     * with "Flexible rate" to choose which charge fields to cache, so it must match the rbFlexible
     * label.
     */
    var priceType: String = ""
    /**
     * True when the fragment arguments contain an "onboarding" key, whatever its value. It
     * switches titles, event name prefixes, back navigation and where a successful save leads.
     */
    var isOnboarding = false
        private set

    /**
     * Dropdown entries for editGSTIncExl. "Inclusive" is also the default when the profile has no
     * gstSlabs.
     */
    private val gstInclusiveOptions = arrayListOf("Inclusive", "Exclusive")
    /**
     * Dropdown entries for editGSTRate. On save the "%" is stripped, so "18%" is sent as "18",
     * while "NIL" is sent unchanged.
     */
    private val gstRateOptions = arrayListOf("NIL","0%", "5%", "12%", "18%", "28%")
    /**
     * Assigned once in init and never null in practice. The success observer mutates its fields in
     * place before writing it back to preferences.
     */
    val merchantDetails: BusinessProfile?

    init {
        // Koin's inject delegates are lazy, so loading profileModule first lets the later lookups
        // of preferences and viewModel resolve with this module in place.
        loadKoinModules(profileModule)
        // Saved profile from preferences, or an empty profile when none is stored
        val savedDetails = preferences.getString("merchant_details", null)
        // A stored JSON string is parsed into BusinessProfile with Gson. Fields missing from the
        // JSON come back null, and the null checks in onViewCreated handle that.
        merchantDetails = if (savedDetails != null) {
            Gson().fromJson(savedDetails, BusinessProfile::class.java)
        } else {
            BusinessProfile(null, "", 0L, "", null, null, null, null, null, true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // With no arguments at all, isOnboarding stays false.
        arguments?.let {
            isOnboarding = it.containsKey("onboarding")
        }
        // The same TextInputFilter goes on both GST dropdowns and the GST number field, so typed
        // text passes through it before validation.
        requireView().findViewById<AutoCompleteTextView>(R.id.editGSTRate)
            .filters = arrayOf(TextInputFilter())
        requireView().findViewById<AutoCompleteTextView>(R.id.editGSTIncExl)
            .filters = arrayOf(TextInputFilter())
        requireView().findViewById<TextInputEditText>(R.id.editGST)
            .filters = arrayOf(TextInputFilter())
        // In onboarding mode the regular title is hidden, so the scroll view is re-anchored below
        // tvHeading and requestLayout applies the changed constraint.
        if (isOnboarding) {
            logEvent("load_onboarding_step3")
            requireView().findViewById<Group>(R.id.onboardingTitleGroup).visibility = VISIBLE
            requireView().findViewById<TextView>(R.id.tvTitlePayment).visibility = GONE
            (requireView().findViewById<NestedScrollView>(R.id.nestedScrollView).layoutParams as ConstraintLayout.LayoutParams).topToBottom =
                requireView().findViewById<TextView>(R.id.tvHeading).id
            requireView().findViewById<NestedScrollView>(R.id.nestedScrollView).requestLayout()
        } else {
            logEvent("load_payment_details")
            requireView().findViewById<Group>(R.id.onboardingTitleGroup).visibility = GONE
            requireView().findViewById<TextView>(R.id.tvTitlePayment).visibility = VISIBLE
        }
        // Null and empty VPA both give an empty field.
        if(merchantDetails?.vpa.isNullOrEmpty()){
            requireView().findViewById<TextInputEditText>(R.id.editUPI).setText("")
        }else{
            requireView().findViewById<TextInputEditText>(R.id.editUPI).setText(merchantDetails?.vpa)
        }
        if(merchantDetails?.gstNo == null){
            requireView().findViewById<TextInputEditText>(R.id.editGST).setText("")
        }else{
            requireView().findViewById<TextInputEditText>(R.id.editGST).setText(merchantDetails?.gstNo)
        }
        // This sets the order amount for both delivery modes. In flexible mode the block further
        // down writes the same field again.
        if(merchantDetails?.deliveryAmountBelow == null){
            requireView().findViewById<TextInputEditText>(R.id.editOrderAmount).setText("0")
        }else{
            requireView().findViewById<TextInputEditText>(R.id.editOrderAmount).setText(merchantDetails?.deliveryAmountBelow.toString())
        }
        if(merchantDetails?.gstRate == null){
            requireView().findViewById<AutoCompleteTextView>(R.id.editGSTRate).setText("NIL")
        }else{
            requireView().findViewById<AutoCompleteTextView>(R.id.editGSTRate).setText(merchantDetails?.gstRate.toString())
        }
        if(merchantDetails?.gstSlabs == null){
            requireView().findViewById<AutoCompleteTextView>(R.id.editGSTIncExl).setText("Inclusive")
        }else{
            requireView().findViewById<AutoCompleteTextView>(R.id.editGSTIncExl).setText(merchantDetails?.gstSlabs)
        }
        // A null applyGst matches neither branch, so the switch and the GST section keep their
        // layout defaults. The same holds for applyDeliveryCharge below.
        if(merchantDetails?.applyGst == true){
            requireView().findViewById<ConstraintLayout>(R.id.clIsGst).visibility = VISIBLE
            requireView().findViewById<Switch>(R.id.toggleApplyGst).isChecked = true
        }else if(merchantDetails?.applyGst == false){
            requireView().findViewById<Switch>(R.id.toggleApplyGst).isChecked = false
            requireView().findViewById<ConstraintLayout>(R.id.clIsGst).visibility = GONE
        }
        if(merchantDetails?.applyDeliveryCharge == true){
            requireView().findViewById<Switch>(R.id.toggleDelivery).isChecked = true
            requireView().findViewById<ConstraintLayout>(R.id.clisDeliveryApply).visibility = VISIBLE
        }else if(merchantDetails?.applyDeliveryCharge == false){
            requireView().findViewById<Switch>(R.id.toggleDelivery).isChecked = false
            requireView().findViewById<ConstraintLayout>(R.id.clisDeliveryApply).visibility = GONE
        }
        // Stored modes are matched against the literal strings "Online" and "Cash on delivery".
        // Save stores the checkbox labels, so those labels must equal these strings for a saved
        // choice to be shown again.
        if(merchantDetails?.paymentMode != null){
            if(merchantDetails?.paymentMode?.contains("Online") == true){
                requireView().findViewById<CheckBox>(R.id.cb_online).isChecked = true
                requireView().findViewById<ConstraintLayout>(R.id.clVPA).visibility = VISIBLE
            }
            if(merchantDetails?.paymentMode?.contains("Cash on delivery") == true){
                requireView().findViewById<CheckBox>(R.id.cb_cash).isChecked = true
            }
        }
        // The nullable equals returns false for a null deliveryType, so a profile without a type
        // opens in fixed mode. For example, null or "Fixed rate" checks rbFixed and shows clPrice.
        if(merchantDetails?.deliveryType.equals("Flexible rate")){
            requireView().findViewById<RadioButton>(R.id.rbFlexible).isChecked = true
            requireView().findViewById<ConstraintLayout>(R.id.clFlexiAmount).visibility = VISIBLE
            requireView().findViewById<ConstraintLayout>(R.id.clPrice).visibility = GONE
            // The amount uses deliveryAmountBelow only when deliveryCharges is present. If
            // deliveryCharges is null, both fields show "0", even when an amount was stored.
            if(merchantDetails?.deliveryCharges == null){
                requireView().findViewById<TextInputEditText>(R.id.editOrderAmount).setText("0")
                requireView().findViewById<TextInputEditText>(R.id.editFlexiDeliveryCharge).setText("0")
            }else{
                requireView().findViewById<TextInputEditText>(R.id.editOrderAmount).setText(merchantDetails?.deliveryAmountBelow?.toString() ?: "0")
                requireView().findViewById<TextInputEditText>(R.id.editFlexiDeliveryCharge).setText(merchantDetails?.deliveryCharges.toString())
            }
        }else{
            requireView().findViewById<RadioButton>(R.id.rbFixed).isChecked = true
            requireView().findViewById<ConstraintLayout>(R.id.clPrice).visibility = VISIBLE
            requireView().findViewById<ConstraintLayout>(R.id.clFlexiAmount).visibility = GONE
            if(merchantDetails?.deliveryCharges == null){
                requireView().findViewById<TextInputEditText>(R.id.editFixedDeliveryCharge).setText("0")
            }else{
                requireView().findViewById<TextInputEditText>(R.id.editFixedDeliveryCharge).setText(merchantDetails?.deliveryCharges.toString())
            }
        }

        // With no attached activity the adapter is null, and the dropdown gets no suggestions.
        val gstInclusiveAdapter = activity?.let {
            ArrayAdapter(
                it, android.R.layout.simple_dropdown_item_1line,
                gstInclusiveOptions
            )
        }
        requireView().findViewById<AutoCompleteTextView>(R.id.editGSTIncExl).setAdapter(gstInclusiveAdapter)

        val gstRateAdapter = activity?.let {
            ArrayAdapter(
                it, android.R.layout.simple_dropdown_item_1line,
                gstRateOptions
            )
        }
        requireView().findViewById<AutoCompleteTextView>(R.id.editGSTRate).setAdapter(gstRateAdapter)

        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed. The success and
        // message checks are separate, so one state can both navigate and show the error toast.
        viewModel.state.observe(viewLifecycleOwner) { state: ProfileState ->
            if (state.isSuccess) {
                // The cached profile is rebuilt from the current view contents and not from the
                // request, so these reads assume the form has not changed since Save.
                merchantDetails?.vpa = requireView().findViewById<TextInputEditText>(R.id.editUPI).text.toString()
                merchantDetails?.gstNo = requireView().findViewById<TextInputEditText>(R.id.editGST).text.toString()
                merchantDetails?.paymentMode = selectedPaymentModes
                merchantDetails?.applyGst = requireView().findViewById<Switch>(R.id.toggleApplyGst).isChecked
                merchantDetails?.gstRate = requireView().findViewById<AutoCompleteTextView>(R.id.editGSTRate).text.toString()
                merchantDetails?.gstSlabs = requireView().findViewById<AutoCompleteTextView>(R.id.editGSTIncExl).text.toString()
                merchantDetails?.applyDeliveryCharge = requireView().findViewById<Switch>(R.id.toggleDelivery).isChecked
                merchantDetails?.deliveryType = priceType
                // An empty charge or amount field is cached as 0, the value the request sent on
                // save for it.
                if(priceType == "Flexible rate"){
                    // Flexible mode caches both the charge and the order amount. In the else
                    // branch below, fixed mode caches only the charge and sets the amount to 0,
                    // the same as the request.
                    merchantDetails?.deliveryCharges = if(!TextUtils.isEmpty(requireView().findViewById<TextInputEditText>(R.id.editFlexiDeliveryCharge).text.toString())){
                        requireView().findViewById<TextInputEditText>(R.id.editFlexiDeliveryCharge).text.toString().toInt()
                    } else 0
                    merchantDetails?.deliveryAmountBelow = if(!TextUtils.isEmpty(requireView().findViewById<TextInputEditText>(R.id.editOrderAmount).text.toString())){
                        requireView().findViewById<TextInputEditText>(R.id.editOrderAmount).text.toString().toInt()
                    } else 0
                }else{
                    merchantDetails?.deliveryCharges = if(!TextUtils.isEmpty(requireView().findViewById<TextInputEditText>(R.id.editFixedDeliveryCharge).text.toString())){
                        requireView().findViewById<TextInputEditText>(R.id.editFixedDeliveryCharge).text.toString().toInt()
                    } else 0
                    merchantDetails?.deliveryAmountBelow = 0
                }
                // The profile is written back under the key the init block reads, so the next
                // instance of this screen loads the saved values.
                setPreference(preferences, "merchant_details", merchantDetails)
                if (isOnboarding) {
                    // Moving the step to 4 also stops onDestroyView from scheduling the step-3
                    // reminder, which fires only while the step is still 3.
                    setPreference(preferences, "onboarding_step", 4)
                    navigateSafe(findNavController(), R.id.shareProductFragment, R.id.paymentDetailFragment)
                } else {
                    // Outside onboarding a successful save simply returns to the previous screen.
                    findNavController().popBackStack()
                }
            }
            if (!state.message.isNullOrEmpty()) {
                Toast.makeText(requireContext(), "Oops!! some problem is Occured", Toast.LENGTH_LONG).show()
            }
        }

        // These listeners are attached after the form is filled. Setting the initial checked
        // states above therefore triggers no listener, and no click events are logged for the
        // prefill.
        requireView().findViewById<RadioGroup>(R.id.radio_group).setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                requireView().findViewById<RadioButton>(R.id.rbFixed).id -> {
                    trackClick(this,"fixed")
                    requireView().findViewById<ConstraintLayout>(R.id.clPrice).visibility = VISIBLE
                    requireView().findViewById<ConstraintLayout>(R.id.clFlexiAmount).visibility = GONE
                }

                requireView().findViewById<RadioButton>(R.id.rbFlexible).id -> {
                    trackClick(this,"flexible")
                    requireView().findViewById<ConstraintLayout>(R.id.clFlexiAmount).visibility = VISIBLE
                    requireView().findViewById<ConstraintLayout>(R.id.clPrice).visibility = GONE
                }
            }
        }

        // The title acts as a back button only outside onboarding, where it is visible.
        requireView().findViewById<TextView>(R.id.tvTitlePayment).setOnClickListener {
            if (!isOnboarding) {
                findNavController().popBackStack()
            }
        }

        // Toggling GST only shows or hides the rate and number fields. Their contents stay, and
        // are still sent on save even when GST is off.
        requireView().findViewById<Switch>(R.id.toggleApplyGst).setOnCheckedChangeListener { _, isChecked ->
            trackClick(this,"apply_gst")
            if(isChecked){
                requireView().findViewById<ConstraintLayout>(R.id.clIsGst).visibility = VISIBLE
            }else{
                requireView().findViewById<ConstraintLayout>(R.id.clIsGst).visibility = GONE
            }
        }

        // Hiding clisDeliveryApply keeps the charge values, and save still validates and sends
        // them.
        requireView().findViewById<Switch>(R.id.toggleDelivery).setOnCheckedChangeListener { _, isChecked ->
            trackClick(this,"delivery")
            if(isChecked){
                requireView().findViewById<ConstraintLayout>(R.id.clisDeliveryApply).visibility = VISIBLE
            }else{
                requireView().findViewById<ConstraintLayout>(R.id.clisDeliveryApply).visibility = GONE
            }
        }

        requireView().findViewById<GlowEffectButton>(R.id.btnSave).setOnClickListener {
            trackClick(this,"save_changes")
            // Save is blocked with a toast unless at least one payment mode is checked.
            val isPaymentSelected =
                requireView().findViewById<CheckBox>(R.id.cb_online).isChecked || requireView().findViewById<CheckBox>(R.id.cb_cash).isChecked
            if (!isPaymentSelected) {
                Toast.makeText(requireContext(), "At least one payment mode must be selected.", Toast.LENGTH_LONG).show()
            } else {
                val isUpiField = requireView().findViewById<CheckBox>(R.id.cb_online).isChecked
                // Validation stops at the first failure. If the UPI check fails, the GST field is
                // not checked and its old error stays.
                val isInputValid = run {
                    if (isUpiField) {
                        // matches() needs the whole text to fit. For example, "ab@upi" passes,
                        // while "a@upi" fails because the part before "@" needs at least two word
                        // characters, and "ab@up" fails because the part after needs at least
                        // three.
                        if (!Regex("""\w+\.?-?\w+@\w{3,}""").matches(requireView().findViewById<TextInputEditText>(R.id.editUPI).text.toString())) {
                            requireView().findViewById<TextInputLayout>(R.id.tilUPI).error = resources.getText(R.string.err_upi)
                            return@run false
                        }
                        requireView().findViewById<TextInputLayout>(R.id.tilUPI)?.error = null
                    }
                    if (requireView().findViewById<Switch>(R.id.toggleApplyGst).isChecked) {
                        // The GST number must be 15 characters: two digits, five capital letters,
                        // four digits, a capital letter, a digit 1-9 or a capital letter, a
                        // literal Z, then one digit or capital letter. Lowercase input fails.
                        if (!requireView().findViewById<TextInputEditText>(R.id.editGST).text.isNullOrEmpty() &&
                            Regex("""^[0-9]{2}[A-Z]{5}[0-9]{4}[A-Z]{1}[1-9A-Z]{1}Z[0-9A-Z]{1}$""")
                                .matches(requireView().findViewById<TextInputEditText>(R.id.editGST).text.toString())) {
                            requireView().findViewById<TextInputLayout>(R.id.tilGST)?.error = null
                            return@run true
                        }
                        requireView().findViewById<TextInputLayout>(R.id.tilGST).error = resources.getText(R.string.err_gst)
                        false
                    } else {
                        true
                    }
                }
                // If either check fails, nothing is sent and only the field errors are shown.
                if (isInputValid) {
                    // The modes are taken afresh from the boxes on each save.
                    selectedPaymentModes.clear()
                    if (isUpiField) {
                        val selectedOption = requireView().findViewById<CheckBox>(R.id.cb_online).text.toString()
                        selectedPaymentModes.add(requireView().findViewById<CheckBox>(R.id.cb_online).text.toString())
                    }
                    if(requireView().findViewById<CheckBox>(R.id.cb_cash).isChecked){
                        val selectedOption = requireView().findViewById<CheckBox>(R.id.cb_cash).text.toString()
                        selectedPaymentModes.add(requireView().findViewById<CheckBox>(R.id.cb_cash).text.toString())
                    }
                    // priceType holds the radio label, and the observer later reads it, so it is
                    // set before the request starts.
                    priceType = if(requireView().findViewById<RadioButton>(R.id.rbFixed).isChecked) {
                        requireView().findViewById<RadioButton>(R.id.rbFixed).text.toString()
                    } else {
                        requireView().findViewById<RadioButton>(R.id.rbFlexible).text.toString()
                    }
                    val gstRate = requireView().findViewById<AutoCompleteTextView>(R.id.editGSTRate).text.toString().replace("%", "")
                    // In fixed mode the last argument, the order amount, is always 0. In flexible
                    // mode it comes from editOrderAmount. An empty field becomes 0, and text that
                    // is not an Int, such as "3000000000", marks the field with an error and
                    // sends nothing.
                    if (requireView().findViewById<RadioButton>(R.id.rbFixed).isChecked) {
                        // A null from amountIn returns from the click listener, so no request is
                        // made.
                        val fixedChargeValue = amountIn(R.id.editFixedDeliveryCharge) ?: return@setOnClickListener
                        viewModel.updatePaymentDetails(
                            requireView().findViewById<TextInputEditText>(R.id.editUPI).text.toString(),
                            requireView().findViewById<TextInputEditText>(R.id.editGST).text.toString(),
                            selectedPaymentModes,
                            requireView().findViewById<Switch>(R.id.toggleApplyGst).isChecked,
                            gstRate,
                            requireView().findViewById<AutoCompleteTextView>(R.id.editGSTIncExl).text.toString(),
                            requireView().findViewById<Switch>(R.id.toggleDelivery).isChecked,
                            priceType,
                            fixedChargeValue,
                            0
                        )
                    } else {
                        // The order amount is checked first. If it is invalid, the handler returns
                        // before the charge field is read, so only one error shows at a time.
                        val orderAmountValue = amountIn(R.id.editOrderAmount) ?: return@setOnClickListener
                        val flexiChargeValue = amountIn(R.id.editFlexiDeliveryCharge) ?: return@setOnClickListener

                        viewModel.updatePaymentDetails(
                            requireView().findViewById<TextInputEditText>(R.id.editUPI).text.toString(),
                            requireView().findViewById<TextInputEditText>(R.id.editGST).text.toString(),
                            selectedPaymentModes,
                            requireView().findViewById<Switch>(R.id.toggleApplyGst).isChecked,
                            gstRate,
                            requireView().findViewById<AutoCompleteTextView>(R.id.editGSTIncExl).text.toString(),
                            requireView().findViewById<Switch>(R.id.toggleDelivery).isChecked,
                            priceType,
                            flexiChargeValue,
                            orderAmountValue
                        )

                    }
                }
            }
        }

        // The listener ignores its arguments and reads the checkbox again. The UPI section is
        // visible only while online payment is checked.
        requireView().findViewById<CheckBox>(R.id.cb_online).setOnCheckedChangeListener { _, _ ->
            trackClick(this,"payment_online")
            if (requireView().findViewById<CheckBox>(R.id.cb_online).isChecked) {
                requireView().findViewById<ConstraintLayout>(R.id.clVPA).visibility = VISIBLE
            } else {
                requireView().findViewById<ConstraintLayout>(R.id.clVPA).visibility = GONE
            }
        }
        // Cash on delivery only logs a click. Its state is read at save time.
        requireView().findViewById<CheckBox>(R.id.cb_cash).setOnCheckedChangeListener { _, _ ->
            trackClick(this,"payment_cod")
        }
    }

    /**
     * During onboarding, back closes the whole activity instead of returning to an earlier
     * onboarding step.
     */
    override fun onBackPressed() {
        if(!isOnboarding){
            findNavController().popBackStack()
        }else{
            activity?.finish()
        }
    }

    /**
     * The layout is inflated through data binding with the view model bound to it. Everything else
     * in this class still finds views with findViewById on the returned root.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_payment_details, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setVariable(22, viewModel)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Leaving onboarding at this step schedules a reminder notification
        val step = preferences.getInt("onboarding_step", -1)
        if (step == 3) {
            context?.let { ctx ->
                val workManager = WorkManager.getInstance(ctx)
                // Reminders share the "onboarding_step3" tag, and isAlreadyScheduled is checked
                // first so repeated visits do not queue duplicates.
                if (!isAlreadyScheduled(workManager, "onboarding_step3")) {
                    // CustomNotificationWorker receives the title, message and type as input data.
                    // The type equals the work tag.
                    val inputData = Data.Builder().apply {
                        putString("title", "You missed something there!")
                        putString(
                            "message",
                            "Complete your business setup on Shopwise and get ready to geenrate customer orders. Click here now"
                        )
                        putString("type", "onboarding_step3")
                    }.build()

                    // With a delay of zero seconds, the work may run as soon as WorkManager's
                    // constraints allow after the view is destroyed.
                    val request = OneTimeWorkRequest.Builder(CustomNotificationWorker::class.java)
                        .setInputData(inputData)
                        .setInitialDelay(0, TimeUnit.SECONDS)
                        .addTag("onboarding_step3")
                        .build()

                    workManager.enqueue(request)
                }
            }
        }
    }

    /**
     * The event name depends on the mode, e.g. "apply_gst" logs "step3_apply_gst_click" during
     * onboarding and "paydetails_apply_gst_click" otherwise.
     */
    // Reads a whole-number field, empty as 0. Text that is not an Int marks the field with an error
    // and gives null.
    private fun amountIn(id: Int): Int? {
        val field = requireView().findViewById<TextInputEditText>(id)
        val text = field.text.toString()
        // toIntOrNull also rejects decimals and signs it cannot parse, so "12.5" gives null and
        // "250" gives 250.
        val value = if (text.isNotEmpty()) text.toIntOrNull() else 0
        if (value == null) field.error = "Enter a valid amount"
        return value
    }

    /**
     * The fragment is passed in explicitly, though every caller passes this. The mode is read at
     * each click, so the prefix follows isOnboarding as it is then.
     */
    private fun trackClick(frgment: PaymentDetailsFrgment, s: String){
        if(frgment.isOnboarding){
            frgment.logEvent("step3_${s}_click")
        }else{
            frgment.logEvent("paydetails_${s}_click")
        }
    }
}
