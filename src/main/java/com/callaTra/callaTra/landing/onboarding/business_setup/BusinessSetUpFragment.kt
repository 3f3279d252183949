/*
 * Runs the business setup step of onboarding: the user enters a shop name, picks a category from a
 * fixed list and gives a mobile number, and one button first registers the merchant and then
 * submits the OTP. The view model comes from Koin after the init block has loaded its modules. Its
 * otpStateLiveData drives the screen: an enabled state navigates onward, and a message is shown as
 * a toast or, for an existing user, leads to login. An active state with a positive timestamp
 * starts the resend countdown instead. An SMS Retriever session and a broadcast receiver, set up
 * in onViewCreated and torn down in onDestroyView, fill the OTP field from an incoming SMS and log
 * in when the code validates.
 */
package com.callaTra.callaTra.landing.onboarding.business_setup

import android.content.IntentFilter
import android.os.Bundle
import android.os.CountDownTimer
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.TextView
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import com.callaTra.callaTra.R
import com.callaTra.callaTra.binding.navigateSafe
import com.callaTra.callaTra.core.Receiver.SmsBroadcastReceiver
import com.callaTra.callaTra.core.ui.BaseFragment
import com.callaTra.callaTra.core.utils.GlowEffectButton
import com.callaTra.callaTra.core.utils.LegalTextFactory
import com.callaTra.callaTra.core.utils.TextInputFilter
import com.callaTra.callaTra.landing.PinEntryEditText
import com.callaTra.callaTra.landing.binding.BusinessSetupBinding
import com.callaTra.callaTra.landing.di.loginModule
import com.callaTra.callaTra.landing.register.di.registerModule
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import org.koin.android.ext.android.getKoin
import org.koin.core.context.loadKoinModules
import com.callaTra.callaTra.landing.onboarding.business_setup.module as businessSetupModule

class BusinessSetUpFragment : BaseFragment() {

    /**
     * Assigned in onCreateView; touching it before that throws, because it is lateinit.
     */
    private lateinit var binding: BusinessSetupBinding
    /**
     * Holds at most one running countdown: startResendTimer cancels the previous one before
     * replacing it, and onDestroyView cancels whatever is left.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Resolved on first access, which is binding.viewModel in onCreateView. By then the init block
     * has loaded the Koin modules, so the lookup can find a definition. NONE skips locking, so
     * access must stay on the main thread.
     */
    private val viewModel: BusinessSetupViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getKoin()
            .get(BusinessSetupViewModel::class, null, null) as BusinessSetupViewModel
    }

    /**
     * Serves both as the dropdown's data and as the allow-list in validateInputs. A typed category
     * passes only on an exact, case-sensitive match, so "grocery store" fails where "Grocery
     * Store" passes. "Other" is also the value written back when the text matches nothing.
     */
    private val categories = arrayListOf(
        "Art gallery",
        "Baking and Confectionery",
        "Book Store",
        "Catalogue Retailers",
        "Chicken and Meat Shop",
        "Clothing Store",
        "Consultants",
        "Dairy Products",
        "E-commerce",
        "Electronics Store",
        "Fashion Boutique",
        "Flour Mills",
        "Food Product Suppliers",
        "Food Products",
        "Freelancers",
        "Fruits and Vegetables",
        "Furniture Store",
        "Grocery Store",
        "Handicraft Store",
        "Hardware Store",
        "Hobby Classes",
        "Home Entrepreneurs",
        "Jeweler",
        "Kirana",
        "Laundry",
        "Medical Store",
        "Mess",
        "Mobile Repairing",
        "Online Seller",
        "Optician",
        "Pan Shop",
        "Perfume and Cosmetics",
        "Pet Shop",
        "Photo Copying and Allied Services",
        "Plumbing and Allied Services",
        "Real Estate",
        "Restaurant",
        "Retailer",
        "Salons and Parlor",
        "Shoe Store",
        "Snacks and Tea Stall",
        "Tailor",
        "Tattoo Artist",
        "Tiffin Services",
        "Traders",
        "Travel Agent",
        "Two Wheeler Servicing and Maintenance",
        "Wholesalers",
        "Wine and Liquor Store",
        "Other"
    )

    /**
     * Runs on every construction of this fragment, before any view exists, so the modules are in
     * place before the lazy view model lookup.
     */
    init {
        loadKoinModules(registerModule)
        loadKoinModules(loginModule)
        loadKoinModules(businessSetupModule)
    }

    /**
     * Created in onViewCreated, so onDestroyView checks isInitialized before unregistering it.
     */
    private lateinit var smsBroadcastReceiver: SmsBroadcastReceiver

    /** The OTP spans and timer of this screen reach its view model and views through these. */
    internal val registerViewModel: BusinessSetupViewModel get() = viewModel

    /**
     * Returns null whenever no view exists, that is before onCreateView returns or after the view
     * is destroyed.
     */
    internal fun findCachedViewById(id: Int): View? = view?.findViewById(id)

    /**
     * Pops one destination off the navigation back stack instead of finishing the activity.
     */
    override fun onBackPressed() {
        NavHostFragment.findNavController(this).navigateUp()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        logEvent("load_business_setup")
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_business_setup, container, false)
        // Without a lifecycle owner, LiveData expressions in the layout would not update. Using
        // viewLifecycleOwner stops those updates when the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        val bundle = arguments
        // Prefills the number when the caller passed one. The same key is checked again in the
        // observer to decide whether an "already exists" message should lead to login.
        if (bundle != null && bundle.containsKey("mobile_number")) {
            binding.mobileInput.setText(bundle.getString("mobile_number", ""))
        }
        return binding.root
    }

    /**
     * Mirrors onViewCreated: the timer is stopped and the receiver is detached and unregistered.
     * This keeps SMS callbacks, which call requireView, from running once no view exists.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        countDownTimer?.cancel()
        if (this::smsBroadcastReceiver.isInitialized) {
            smsBroadcastReceiver.clearListener()
            requireActivity().unregisterReceiver(smsBroadcastReceiver)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Assigning the array replaces any input filters the layout declared, leaving
        // TextInputFilter as the only one.
        requireView().findViewById<TextInputEditText>(R.id.editShopName).filters =
            arrayOf(TextInputFilter())
        requireView().findViewById<AutoCompleteTextView>(R.id.autoTextViewCategory).filters =
            arrayOf(TextInputFilter())
        requireView().findViewById<TextView>(R.id.tvResendCallsignup)?.let { textView ->
            val context = requireContext()
            val resendOtpText = context.getString(R.string.resendCallOtp)
            val resendOtp = context.getString(R.string.resendOtp)
            val callOtp = context.getString(R.string.callOtp)
            val attrString = SpannableString(resendOtpText)
            // Each link is set only if its phrase occurs in the full string, and it covers its
            // first occurrence. For example, a phrase found at index 7 with length 10 gets spans
            // over characters 7 to 17.
            if (resendOtpText.contains(resendOtp)) {
                val start = resendOtpText.indexOf(resendOtp)
                val end = start + resendOtp.length
                attrString.setSpan(UnderlineSpan(), start, end, 0)
                // The span gets this fragment and the context. Per the comment on
                // registerViewModel, that is how it reaches the view model and the views.
                attrString.setSpan(ResendOtpSpan(this, context), start, end, 0)
            }
            if (resendOtpText.contains(callOtp)) {
                val start = resendOtpText.indexOf(callOtp)
                val end = start + callOtp.length
                attrString.setSpan(UnderlineSpan(), start, end, 0)
                attrString.setSpan(CallOtpSpan(this, context), start, end, 0)
            }
            textView.setText(attrString, TextView.BufferType.SPANNABLE)
        }
        // LinkMovementMethod is what routes taps on the text to any clickable spans set on it;
        // without it they would not respond.
        requireView().findViewById<TextView>(R.id.tvResendCallsignup)?.linksClickable = true
        requireView().findViewById<TextView>(R.id.tvResendCallsignup)?.movementMethod =
            LinkMovementMethod.getInstance()

        // Use the LegalTextFactory to create and set the legal text
        requireView().findViewById<TextView>(R.id.tvTermsCon).apply {
            val context = requireContext()
            // The factory builds the spanned text from the context. The two blocks below make its
            // links tappable in the same way as the resend text.
            val legalText = LegalTextFactory.createLegalText(context)
            setText(legalText, TextView.BufferType.SPANNABLE)
        }
        requireView().findViewById<TextView>(R.id.tvTermsCon).apply {
            linksClickable = true
        }
        requireView().findViewById<TextView>(R.id.tvTermsCon).apply {
            movementMethod = LinkMovementMethod.getInstance()
        }

        // adapter for dropdown list
        val adapter = activity?.let {
            // The adapter is null if the fragment is detached from its activity; setAdapter then
            // leaves the dropdown with no suggestions.
            ArrayAdapter(
                it,
                android.R.layout.simple_dropdown_item_1line,
                categories
            )
        }
        requireView().findViewById<AutoCompleteTextView>(R.id.autoTextViewCategory).setAdapter(adapter)

        // Receiver for the OTP SMS
        smsBroadcastReceiver = SmsBroadcastReceiver()

        // start listening for the OTP SMS
        val client = SmsRetriever.getClient(requireActivity())

        // Starts the SMS Retriever listening for a matching SMS. The result arrives as an
        // SMS_RETRIEVED broadcast to the receiver registered below, not through this task.
        val task = client.startSmsRetriever()

        task.addOnSuccessListener { }

        task.addOnFailureListener { }

        smsBroadcastReceiver.setListener(object : SmsBroadcastReceiver.SmsCodeListener {
            override fun onCodeReceived(otp: String) {
                // Fills the OTP field with the extracted code, then runs the same validation and
                // login as a manual submit. A code that is not 4 characters only shows the field
                // error.
                val otpInputField = requireView().findViewById<PinEntryEditText>(R.id.edt_pin_entry)

                if (otpInputField != null) {
                    otpInputField.setText(otp)
                }

                // Call the login function
                if (validateOtp()){
                    val mobileNo = requireView().findViewById<TextInputEditText>(R.id.editMobile).text.toString()

                    val sendOtpBtn = requireView().findViewById<PinEntryEditText>(R.id.edt_pin_entry)
                    viewModel.login(mobileNo, sendOtpBtn.text.toString())
                }
            }
        })

        // Register receiver for SMS verification
        requireActivity().registerReceiver(
            smsBroadcastReceiver,
            IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED"),
            "com.google.android.gms.auth.api.phone.permission.SEND",
            null
        )

        requireView().findViewById<GlowEffectButton>(R.id.btnSendOtp).setOnClickListener {
            // This one button does two jobs: while the state reports isActive it submits the OTP,
            // and otherwise (including a null state) it registers the merchant.
            val state = viewModel.otpStateLiveData.value as BusinessSetupState?

            if (state?.isActive == true) {
                // Submit path: the number is read from editMobile, and the code from the pin
                // field, only after validateOtp passes.
                logEvent("submit_otp_click")
                if (validateOtp()) {
                    val mobileNo =
                        requireView().findViewById<TextInputEditText>(R.id.editMobile)
                            .text.toString()
                    val sendOtpBtn = requireView().findViewById<PinEntryEditText>(R.id.edt_pin_entry)
                    viewModel.login(mobileNo, sendOtpBtn.text.toString())
                }
            } else {
                logEvent("bizsetup_send_otp_click")
                // Register path: validateInputs has already made sure the mobile text is exactly
                // 10 characters before toLong turns it into a Long.
                if (validateInputs(this)) {
                    val shopName =
                        requireView().findViewById<TextInputEditText>(R.id.editShopName)
                            .text.toString()

                    val autoTextViewCategory =
                        requireView().findViewById<AutoCompleteTextView>(R.id.autoTextViewCategory)
                    val category = autoTextViewCategory.text.toString()
                    val mobileNo =
                        requireView().findViewById<TextInputEditText>(R.id.editMobile).text.toString()
                            .toLong()
                    viewModel.registerMerchant(shopName, category, mobileNo)
                }
            }
        }

        // Observes with the view lifecycle, so LiveData also replays its latest value to each new
        // view of this fragment.
        viewModel.otpStateLiveData.observe(
            viewLifecycleOwner,
            Observer { state ->
                if (state.isEnabled) {
                    // An enabled state overrides everything else: the screen moves on to adding
                    // products and ignores any message or timer data in the same state.
                    navigateSafe(
                        NavHostFragment.findNavController(this),
                        R.id.action_businessSetup_to_addproduct,
                        R.id.businessSetupFragment
                    )
                    return@Observer
                }

                if (!state.message.isNullOrEmpty()) {
                    state.message?.let { message ->
                        when {
                            // Matches "already exists" anywhere in the server message, ignoring
                            // case. Any other message is shown verbatim in the else branch.
                            message.contains("already exists", true) -> {
                                Toast.makeText(
                                    context,
                                    resources.getText(R.string.user_already_exists),
                                    Toast.LENGTH_LONG
                                ).show()
                                val hasMobileNo =
                                    arguments?.containsKey("mobile_number") == true
                                // Only screens opened without a mobile_number argument forward to
                                // login. A screen opened from login with a number just shows the
                                // toast.
                                if (!hasMobileNo) {
                                    // Clearing the message first means a replay of this state to a
                                    // recreated view does not show the toast and navigate a second
                                    // time.
                                    state.message = null
                                    navigateSafe(
                                        NavHostFragment.findNavController(this),
                                        R.id.action_businessSetupFragment_to_loginFragment,
                                        R.id.businessSetupFragment,
                                        Bundle().apply {
                                            putString(
                                                "mobile_number",
                                                requireView().findViewById<TextInputEditText>(
                                                    R.id.editMobile
                                                ).text.toString()
                                            )
                                        }
                                    )
                                }
                            }

                            else -> {
                                Toast.makeText(
                                    context,
                                    message,
                                    Toast.LENGTH_LONG
                                ).show()
                            }
                        }
                    }
                } else {
                    // Multiplies timestamp by 1000 before passing it as the countdown length, so
                    // 30 becomes 30000. Zero or negative values start no timer.
                    if (state.isActive && state.timestamp > 0) startResendTimer(state.timestamp * 1000)
                }
            }
        )
    }

    /**
     * Replaces any running countdown. The new OtpTimer gets this fragment, a fresh LongRef, the
     * duration twice and a 1000 ms step.
     */
    private fun startResendTimer(timestamp: Long) {
        val timerState = kotlin.jvm.internal.Ref.LongRef()
        countDownTimer?.cancel()
        countDownTimer = null
        countDownTimer = OtpTimer(this, timerState, timestamp, timestamp, 1000L)
        countDownTimer?.start()
    }

    /**
     * Checks the shop name, a non-empty category, membership in categories, a non-empty mobile
     * number and then a length of exactly 10. It stops at the first failure. Earlier fields have
     * their errors cleared; fields after the failing one keep whatever error they showed before.
     */
    private fun validateInputs(fragment: BusinessSetUpFragment): Boolean {
        val businessName =
            fragment.requireView().findViewById<TextInputEditText>(R.id.editShopName)
        if (businessName.text.isNullOrEmpty()) {
            val mobileNoInputLayout =
                fragment.requireView().findViewById<TextInputLayout>(R.id.tilShopName)
            mobileNoInputLayout.error =
                fragment.resources.getText(R.string.business_name_err_text)
            return false
        }

        val mobileNoInputLayout =
            fragment.requireView().findViewById<TextInputLayout>(R.id.tilShopName)
        mobileNoInputLayout.error = null

        val category =
            fragment.requireView().findViewById<AutoCompleteTextView>(R.id.autoTextViewCategory)
        if (category.text.toString().isEmpty()) {
            val categoryInputLayout =
                fragment.requireView().findViewById<TextInputLayout>(R.id.tilBusinessCategory)
            categoryInputLayout.error =
                fragment.resources.getText(R.string.business_category_err_text)
            return false
        }

        val categoryInputLayout =
            fragment.requireView().findViewById<TextInputLayout>(R.id.tilBusinessCategory)
        categoryInputLayout.error = null

        // Runs only after the empty check, so it rejects text that is present but not in the list.
        if (!fragment.categories.contains(
                fragment.requireView().findViewById<AutoCompleteTextView>(R.id.autoTextViewCategory).text.toString()
        )) {
            Toast.makeText(
                fragment.requireActivity(),
                fragment.getString(R.string.business_category_validation),
                Toast.LENGTH_SHORT
            ).show()
            val otherCategoryLayout =
                fragment.requireView().findViewById<AutoCompleteTextView>(R.id.autoTextViewCategory)
            // Writes "Other", which is in the list, so the next tap passes this check unless the
            // user changes the field again.
            otherCategoryLayout.setText("Other")
            return false
        }

        val otherCategoryLayout =
            fragment.requireView().findViewById<TextInputLayout>(R.id.tilBusinessCategory)
        otherCategoryLayout.error = null

        val mobileNo =
            fragment.requireView().findViewById<TextInputEditText>(R.id.editMobile)
        if (mobileNo.text.isNullOrEmpty()) {
            val mobileNoInputLayout =
                fragment.requireView().findViewById<TextInputLayout>(R.id.tilMobile)
            mobileNoInputLayout.error =
                fragment.resources.getText(R.string.mobile_no_err_text)
            return false
        }

        val mobileNoInputLayoutCheck =
            fragment.requireView().findViewById<TextInputLayout>(R.id.tilMobile)
        mobileNoInputLayoutCheck.error = null

        val mobileNoEditText =
            fragment.requireView().findViewById<TextInputEditText>(R.id.editMobile)
        // Counts characters, not digits: "98765" fails, while any 10 characters pass. The !! is
        // backed by the isNullOrEmpty check above.
        if (mobileNoEditText.text!!.length != 10) {
            val mobileNoInputLayout =
                fragment.requireView().findViewById<TextInputLayout>(R.id.tilMobile)
            mobileNoInputLayout.error =
                fragment.resources.getText(R.string.valid_mobile_no_err_text)
            return false
        }

        val mobileNoInputLayoutFinal =
            fragment.requireView().findViewById<TextInputLayout>(R.id.tilMobile)
        mobileNoInputLayoutFinal.error = null

        return true
    }

    /**
     * Also called from the SMS listener. It shows at most one error on tilOtp, either for an empty
     * field or for a length other than exactly 4, and clears that error when the code passes.
     */
    fun validateOtp(): Boolean {
        val sendOtpBtn = requireView().findViewById<PinEntryEditText>(R.id.edt_pin_entry)
        if (sendOtpBtn.text.isNullOrEmpty()) {
            val otpInputLayout = requireView().findViewById<TextInputLayout>(R.id.tilOtp)
            otpInputLayout.error =
                resources.getText(R.string.otp_err_text)
            return false
        }

        val otpInputLayout = requireView().findViewById<TextInputLayout>(R.id.tilOtp)
        otpInputLayout.error = null

        val otpEditText = requireView().findViewById<PinEntryEditText>(R.id.edt_pin_entry)
        // The non-empty check above guarantees text here, so the !! cannot fail. For example,
        // "123" sets the length error and "1234" passes.
        if (otpEditText.text!!.length != 4) {
            val otpInputLayout = requireView().findViewById<TextInputLayout>(R.id.tilOtp)
            otpInputLayout.error =
                resources.getText(R.string.valid_otp_err_text)
            return false
        }

        val otpInputLayoutFinal = requireView().findViewById<TextInputLayout>(R.id.tilOtp)
        otpInputLayoutFinal.error = null

        return true
    }

}
