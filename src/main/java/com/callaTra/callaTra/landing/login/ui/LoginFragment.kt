/*
 * Runs the phone-number OTP login screen: the user requests a code and then submits it, or an SMS
 * caught by the SMS Retriever fills the code in and submits it. Every action goes to a
 * fragment-scoped LoginViewModel, and one uiState observer turns each ItemScreenState into
 * navigation, a countdown or a sign-up redirect. The resend and call spans and the timer reach
 * back into this fragment's view and view model. What onViewCreated sets up, onDestroyView undoes.
 */
package com.callaTra.callaTra.landing.login.ui

import android.content.IntentFilter
import android.os.Bundle
import android.os.CountDownTimer
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import com.callaTra.callaTra.R
import com.callaTra.callaTra.binding.navigateSafe
import com.callaTra.callaTra.core.Receiver.SmsBroadcastReceiver
import com.callaTra.callaTra.core.ui.BaseFragment
import com.callaTra.callaTra.core.utils.GlowEffectButton
import com.callaTra.callaTra.landing.PinEntryEditText
import com.callaTra.callaTra.landing.binding.LoginOtpBinding
import com.callaTra.callaTra.landing.di.loginModule
import com.callaTra.callaTra.landing.items.state.ItemScreenState
import com.callaTra.callaTra.landing.items.state.LoginViewModel
import com.google.android.material.textfield.TextInputLayout
import com.google.android.gms.auth.api.phone.SmsRetriever
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import kotlin.jvm.internal.Ref

class LoginFragment : BaseFragment() {
    /**
     * Resolved lazily through Koin against this fragment's own viewModelStore, so the spans reach
     * the same instance via viewModelOf; NONE skips locking, which relies on main-thread access
     * only.
     */
    private val viewModel: LoginViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel(
            null,
            null,
            { ViewModelOwner.from(viewModelStore, this) },
            LoginViewModel::class,
            null
        ) as LoginViewModel
    }
    private lateinit var binding: LoginOtpBinding
    private lateinit var smsBroadcastReceiver: SmsBroadcastReceiver

    init {
        // Paired with unloadKoinModules in onDestroyView, which passes the same loginModule.
        loadKoinModules(loginModule)
    }

    /**
     * Checks the field in two steps and leaves at most one error on tilMobile: empty gives
     * mobile_no_err_text, and any length other than 10 gives valid_mobile_no_err_text. Example:
     * nine digits clear the first error, then fail the length check, and the method returns false.
     */
    fun isMobileValid(): Boolean {
        if (requireView().findViewById<AppCompatEditText>(R.id.edt_mobile).text.isNullOrEmpty()) {
            requireView().findViewById<TextInputLayout>(R.id.tilMobile)
                .error = resources.getText(R.string.mobile_no_err_text)
            return false
        } else {
            requireView().findViewById<TextInputLayout>(R.id.tilMobile).error = null
        }
        // The !! cannot fail, since the empty check above has already returned on null.
        if (requireView().findViewById<AppCompatEditText>(R.id.edt_mobile).text!!.length != 10) {
            requireView().findViewById<TextInputLayout>(R.id.tilMobile)
                .error = resources.getText(R.string.valid_mobile_no_err_text)
            return false
        } else {
            requireView().findViewById<TextInputLayout>(R.id.tilMobile).error = null
        }
        return true
    }

    /**
     * Same two-step check for the PIN field: empty sets otp_err_text, any length other than 4 sets
     * valid_otp_err_text, and each step that passes clears tilOtp_login's error.
     */
    fun isOtpValid(): Boolean {
        if (requireView().findViewById<PinEntryEditText>(R.id.edt_pin_entry_login).text.isNullOrEmpty()) {
            requireView().findViewById<TextInputLayout>(R.id.tilOtp_login)
                .error = resources.getText(R.string.otp_err_text)
            return false
        } else {
            requireView().findViewById<TextInputLayout>(R.id.tilOtp_login).error = null
        }
        if (requireView().findViewById<PinEntryEditText>(R.id.edt_pin_entry_login).text!!.length != 4) {
            requireView().findViewById<TextInputLayout>(R.id.tilOtp_login)
                .error = resources.getText(R.string.valid_otp_err_text)
            return false
        } else {
            requireView().findViewById<TextInputLayout>(R.id.tilOtp_login).error = null
        }
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val resendCall = requireView().findViewById<TextView>(R.id.tvResendCall)
        if (resendCall != null) {
            val ctx = requireContext()

            val text = ctx.getString(R.string.resendCallOtp)
            val resendOtp = ctx.getString(R.string.resendOtp)
            val callOtp = ctx.getString(R.string.callOtp)
            val spannableString = SpannableString(text)
            // Each phrase is found by substring search, and indexOf takes its first occurrence; if
            // resendCallOtp lacks that wording, the phrase stays plain text.
            if (text.contains(resendOtp)) {
                val startIndex = text.indexOf(resendOtp)
                val endIndex = startIndex + resendOtp.length
                spannableString.setSpan(UnderlineSpan(), startIndex, endIndex, 0)
                spannableString.setSpan(ResendOtpSpan(this@LoginFragment, ctx), startIndex, endIndex, 0)
            }
            if (text.contains(callOtp)) {
                val startIndex = text.indexOf(callOtp)
                val endIndex = startIndex + callOtp.length
                spannableString.setSpan(UnderlineSpan(), startIndex, endIndex, 0)
                spannableString.setSpan(CallOtpSpan(this@LoginFragment, ctx), startIndex, endIndex, 0)
            }
            resendCall.setText(spannableString, TextView.BufferType.SPANNABLE)
        }
        requireView().findViewById<TextView>(R.id.tvResendCall)?.setLinksClickable(true)
        // Without LinkMovementMethod, taps never reach the ClickableSpans set above.
        requireView().findViewById<TextView>(R.id.tvResendCall)?.setMovementMethod(LinkMovementMethod.getInstance())


        /** SMS */
        smsBroadcastReceiver = SmsBroadcastReceiver()

        val task = SmsRetriever.getClient(requireActivity()).startSmsRetriever()

        task.addOnSuccessListener { /* Successfully started retriever */ }
        task.addOnFailureListener(AutoOtpFailureListener)

        // The PIN field is filled, and login runs only when both fields pass validation, so a bad
        // mobile number shows its error and nothing is sent.
        smsBroadcastReceiver.setListener(object : SmsBroadcastReceiver.SmsCodeListener {
            override fun onCodeReceived(otp: String) {
                // Fill the OTP field and trigger verification
                requireView().findViewById<PinEntryEditText>(R.id.edt_pin_entry_login)
                    ?.also {
                    it.setText(otp)
                }
                if (isMobileValid() && isOtpValid()) {
                    viewModel.login(
                        requireView().findViewById<AppCompatEditText>(R.id.edt_mobile).text.toString(),
                        requireView().findViewById<PinEntryEditText>(R.id.edt_pin_entry_login).text.toString()
                    )
                }
            }
        })

        // With the broadcast permission, only senders that hold it can deliver SMS_RETRIEVED to
        // this receiver.
        requireActivity().registerReceiver(
            smsBroadcastReceiver,
            IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED"),
            "com.google.android.gms.auth.api.phone.permission.SEND",
            null
        )

        arguments?.let { args ->
            if (args.containsKey("mobile_number")) {
                requireView().findViewById<AppCompatEditText>(R.id.edt_mobile)
                    .setText(args.getString("mobile_number", ""))
            }
        }

        // A non-null count is a destination to navigate to; otherwise, an enabled state with a
        // positive timestamp starts the countdown. The message check runs independently of both.
        viewModel.uiState?.observe(viewLifecycleOwner, Observer<Any> { uiState ->
            val uiData = uiState as ItemScreenState
            if (uiData.count != null) {
                NavHostFragment.findNavController(this@LoginFragment).navigateSafe(
                    uiData.count,
                    R.id.loginFragment
                )
            } else if (uiData.enabled && uiData.timestamp > 0) {
                // timestamp is taken as seconds, so 60 becomes a 60000 ms countdown.
                val oneMinuteInMillis = uiData.timestamp * 1000
                startCountdown(this@LoginFragment, oneMinuteInMillis)
            }
            if (uiData.message != null) {
                if (uiData.message.equals("Signup", true)) {
                    // It is cleared first so that the same state object, replayed by LiveData to a
                    // later observer, does not repeat the toast and navigation.
                    uiData.message = null
                    Toast.makeText(
                        context,
                        resources.getText(R.string.user_doesnt_exist), Toast.LENGTH_LONG
                    )
                        .show()
                    NavHostFragment.findNavController(this@LoginFragment).navigateSafe(
                        R.id.businessSetupFragment, R.id.loginFragment, Bundle().apply {
                        putString("mobile_number", requireView().findViewById<AppCompatEditText>(R.id.edt_mobile).text.toString())
                    })
                }
            }
        })

        requireView().findViewById<AppCompatImageView>(R.id.ivBack).setOnClickListener {
            NavHostFragment.findNavController(this@LoginFragment).navigateUp()
        }
        // The button's role depends on uiState.enabled: when true it submits the OTP, and
        // otherwise it requests one, including before any state exists.
        requireView().findViewById<GlowEffectButton>(R.id.btnSendOtpLogin).setOnClickListener {
            val state = viewModel.uiState.value as ItemScreenState?
            if (state?.enabled == true) {
                logEvent("submit_otp_click")

                // Only the OTP is validated; the mobile number is sent as it stands in the field.
                if (isOtpValid()) {
                    viewModel.login(
                        requireView().findViewById<AppCompatEditText>(R.id.edt_mobile).text.toString(),
                        requireView().findViewById<PinEntryEditText>(R.id.edt_pin_entry_login).text.toString()
                    )
                }
            } else {
                logEvent("send_me_otp_click")
                if (isMobileValid()) {
                    viewModel.getOtp(requireView().findViewById<AppCompatEditText>(R.id.edt_mobile).text.toString())
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        logEvent("load_login")

        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_login,
            container,
            false
        )
        // This ties the layout's LiveData bindings to the view's lifecycle, so they stop when the
        // view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        return binding.root
    }

    override fun onBackPressed() {
        NavHostFragment.findNavController(this@LoginFragment).navigateUp()
    }

    /**
     * Holds at most one running countdown; startCountdown replaces it, and onDestroyView cancels
     * it.
     */
    private var countDownTimer: CountDownTimer? = null

    companion object {
        fun viewModelOf(fragment: LoginFragment): LoginViewModel {
            return fragment.viewModel
        }

        /**
         * Any earlier timer is cancelled first, so repeated OTP requests never leave two timers
         * updating the same views. durationMillis serves as both the timestamp and the total
         * length, with one-second ticks.
         */
        fun startCountdown(fragment: LoginFragment, durationMillis: Long) {
            val secondsRemaining = Ref.LongRef()
            fragment.countDownTimer?.cancel()
            fragment.countDownTimer = null

            fragment.countDownTimer = OtpCountDownTimer(
                fragment, secondsRemaining,
                durationMillis,
                durationMillis,
                1000L
            ).start()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling stops onTick and onFinish from calling requireView after the view is gone,
        // where it would throw.
        countDownTimer?.cancel()
        if (::smsBroadcastReceiver.isInitialized) {
            // The listener is cleared before unregistering, so the receiver no longer holds this
            // fragment's callback.
            smsBroadcastReceiver.clearListener()
            requireActivity().unregisterReceiver(smsBroadcastReceiver)
        }
        unloadKoinModules(loginModule)
    }

}
