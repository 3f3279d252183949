/*
 * Drives MainActivity's landing, login, business signup, register and signup screens under
 * Robolectric, against a Backend that setUp creates and tearDown stops. Each test starts on
 * LandingFragment and reaches its screen either through a landing button with open or by
 * navigating the root NavHostFragment with navigateTo. It then types into views by id and clicks
 * with the main looper idled. It checks TextInputLayout errors, toasts, which screen is current
 * and what backend.server recorded. Numbers that must already be registered are seeded with
 * backend.signUp before the app asks for an OTP, so the flow reaches the OTP step instead of being
 * redirected to signup.
 */
package com.callaTra.callaTra.landing

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.callaTra.callaTra.Backend
import com.callaTra.callaTra.R
import com.callaTra.callaTra.currentScreen
import com.callaTra.callaTra.landing.login.ui.LoginFragment
import com.callaTra.callaTra.landing.onboarding.business_setup.BusinessSetUpFragment
import com.callaTra.callaTra.landing.onboarding.ui.LandingFragment
import com.callaTra.callaTra.resetAppState
import com.callaTra.callaTra.ui.MainActivity
import com.callaTra.callaTra.waitUntil
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.material.textfield.TextInputLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Jobs 6 to 11: the landing buttons, login by OTP, OTP autofill, business signup, register and signup. */
@RunWith(RobolectricTestRunner::class)
class LandingTest {
    /**
     * Recreated for every test, so merchants and OTPs seeded by one test never reach the next; its
     * server field is read to see what the app actually sent.
     */
    private lateinit var backend: Backend
    private lateinit var activity: MainActivity

    @Before
    fun setUp() {
        backend = Backend()
        // setup() takes the activity through create, start and resume, so its navigation host
        // exists before the wait below polls the current screen.
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Every test begins here, and open relies on it: leaving LandingFragment is how open knows
        // its button worked.
        waitUntil { activity.currentScreen() is LandingFragment }
    }

    @After
    fun tearDown() {
        // JUnit runs this after every test, failed ones included, so the next setUp always starts
        // from a fresh backend.
        resetAppState()
        backend.stop()
    }

    /**
     * Buttons are TextViews too, so this helper also reads a button's label, as the waits on
     * btnSendOtpLogin and btnSendOtp do; findViewById searches the whole activity.
     */
    private fun text(id: Int) = activity.findViewById<TextView>(id)
    private fun type(id: Int, value: String) = text(id).setText(value)
    private fun click(id: Int) {
        activity.findViewById<android.view.View>(id).performClick()
        // Idling runs work the click listener posted to the main thread, such as showing an error,
        // before the next assertion; replies from the backend can arrive later and are awaited
        // with waitUntil instead.
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }
    /**
     * Null when the layout shows no error, which is what assertNull checks once a valid number has
     * been accepted.
     */
    private fun error(id: Int) = activity.findViewById<TextInputLayout>(id).error?.toString()
    private fun string(id: Int) = activity.getString(id)

    private fun open(button: Int) {
        click(button)
        // Waits only for any screen other than the landing one; the tests then check the exact
        // screen or its views themselves.
        waitUntil { activity.currentScreen() !is LandingFragment }
    }

    @Test
    fun loginRefusesAMissingOrShortMobileNumberAndOtp() {
        open(R.id.btnSignin)
        // With the field empty, the first check fails on the missing number; five digits then give
        // the separate invalid-number message.
        click(R.id.btnSendOtpLogin)
        assertEquals(string(R.string.mobile_no_err_text), error(R.id.tilMobile))
        type(R.id.edt_mobile, "98765")
        click(R.id.btnSendOtpLogin)
        assertEquals(string(R.string.valid_mobile_no_err_text), error(R.id.tilMobile))

        // Registering the number first makes the server accept the OTP request; an unregistered
        // number is sent to business signup instead, as the test below shows.
        backend.signUp(9876543210)
        type(R.id.edt_mobile, "9876543210")
        click(R.id.btnSendOtpLogin)
        // The same button switches its label to submit_otp once the OTP has been sent, and from
        // then on it submits the OTP rather than requesting one.
        waitUntil { text(R.id.btnSendOtpLogin).text == string(R.string.submit_otp) }
        assertNull(error(R.id.tilMobile))
        assertTrue(text(R.id.tvOtpTimer).text.startsWith(string(R.string.otp_valid_for)))
        // An empty OTP and then a three-digit one produce two different errors under tilOtp_login.
        click(R.id.btnSendOtpLogin)
        assertEquals(string(R.string.otp_err_text), error(R.id.tilOtp_login))
        type(R.id.edt_pin_entry_login, "123")
        click(R.id.btnSendOtpLogin)
        assertEquals(string(R.string.valid_otp_err_text), error(R.id.tilOtp_login))
    }

    /** A registered merchant asks for the OTP on the login screen. */
    private fun sendLoginOtp(mobile: Long) {
        // Each caller passes its own number, so the OTPs and calls the server records can be told
        // apart.
        backend.signUp(mobile)
        open(R.id.btnSignin)
        type(R.id.edt_mobile, mobile.toString())
        click(R.id.btnSendOtpLogin)
        waitUntil { text(R.id.btnSendOtpLogin).text == string(R.string.submit_otp) }
    }

    @Test
    fun theLoginScreenAsksForTheOtpByCall() {
        sendLoginOtp(9876543215)
        val link = text(R.id.tvResendCall)
        // The link's text is a Spanned that may hold more than one ClickableSpan; single keeps
        // only the span covering exactly the callOtp string and fails if none or several do.
        val spans = link.text as android.text.Spanned
        val call = spans.getSpans(0, spans.length, android.text.style.ClickableSpan::class.java)
            .single { spans.subSequence(spans.getSpanStart(it), spans.getSpanEnd(it)).toString() == string(R.string.callOtp) }
        // The span's onClick is called directly, because a plain click on the TextView would not
        // select one span.
        call.onClick(link)
        // Success is judged on the server side, by its record of a call placed to this number.
        waitUntil { backend.server.otpCalledTo(9876543215) }
    }

    @Test
    fun anUnknownNumberIsSentToBusinessSignupWithTheNumber() {
        open(R.id.btnSignin)
        type(R.id.edt_mobile, "9000000001")
        click(R.id.btnSendOtpLogin)
        // An unregistered number is routed to business signup with a toast, and the number typed
        // at login is carried into editMobile.
        waitUntil { activity.currentScreen() is BusinessSetUpFragment }
        assertEquals(string(R.string.user_doesnt_exist), ShadowToast.getTextOfLatestToast())
        assertEquals("9000000001", text(R.id.editMobile).text.toString())
    }

    @Test
    fun theRetrievedSmsFillsTheOtpAndSignsIn() {
        sendLoginOtp(9876543211)
        // Uses the OTP the server actually issued, so the broadcast SMS holds a code the server
        // will accept.
        val otp = backend.server.otpOf(9876543211)
        // Play services sends the retrieved SMS holding this permission.
        shadowOf(activity.application).grantPermissions("com.google.android.gms.auth.api.phone.permission.SEND")
        // The broadcast carries SMS_RETRIEVED_ACTION with a SUCCESS status and the message text,
        // in the same shape as a real retrieval result delivered to the app's receiver.
        activity.sendBroadcast(Intent(SmsRetriever.SMS_RETRIEVED_ACTION).putExtras(Bundle().apply {
            putParcelable(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS))
            putString(SmsRetriever.EXTRA_SMS_MESSAGE, "Thank You for choosing Acme Shopfront. Your account verification code is $otp")
        }))
        // A merchant with no products is sent on to add its first one.
        waitUntil { activity.currentScreen() is com.callaTra.callaTra.landing.onboarding.add_product.AddProductFragment }
        // Signing in stores auth_info and sets onboarding_step to 2, the step OnboardingTest
        // starts from for the add product screen.
        assertTrue(com.callaTra.callaTra.appPrefs().contains("auth_info"))
        assertEquals(2, com.callaTra.callaTra.appPrefs().getInt("onboarding_step", 0))
    }

    @Test
    fun businessSignupChecksItsFieldsAndRefusesAnExistingNumber() {
        open(R.id.btnSetUpBuiz)
        // Fields are checked in a fixed order: shop name, then category, then whether the category
        // is a known one, then the mobile number.
        click(R.id.btnSendOtp)
        assertEquals(string(R.string.business_name_err_text), error(R.id.tilShopName))
        type(R.id.editShopName, "Asha Stores")
        click(R.id.btnSendOtp)
        assertEquals(string(R.string.business_category_err_text), error(R.id.tilBusinessCategory))
        // A category that is not accepted brings a toast and is replaced by Other in the field, so
        // the next click moves on to the mobile check.
        type(R.id.autoTextViewCategory, "Toys")
        click(R.id.btnSendOtp)
        assertEquals(string(R.string.business_category_validation), ShadowToast.getTextOfLatestToast())
        assertEquals("Other", text(R.id.autoTextViewCategory).text.toString())
        click(R.id.btnSendOtp)
        assertEquals(string(R.string.mobile_no_err_text), error(R.id.tilMobile))

        // The reverse of the unknown-number case: an existing number is sent to LoginFragment with
        // the number already filled in.
        backend.signUp(9876543212)
        type(R.id.editMobile, "9876543212")
        click(R.id.btnSendOtp)
        waitUntil { activity.currentScreen() is LoginFragment }
        assertEquals(string(R.string.user_already_exists), ShadowToast.getTextOfLatestToast())
        assertEquals("9876543212", text(R.id.edt_mobile).text.toString())
    }

    @Test
    fun aNewBusinessRegistersSignsInByOtpAndGoesToAddProduct() {
        open(R.id.btnSetUpBuiz)
        type(R.id.editShopName, "Ravi Kirana")
        type(R.id.autoTextViewCategory, "Kirana")
        type(R.id.editMobile, "9876543214")
        click(R.id.btnSendOtp)
        waitUntil { text(R.id.btnSendOtp).text == string(R.string.submit_otp) }
        // The merchant record exists with its business name as soon as the OTP is sent, before any
        // OTP has been verified.
        assertEquals("Ravi Kirana", backend.server.merchant(9876543214).get("business_name").asString)
        // Two digits are too short and give valid_otp_err_text; the server's real OTP then signs
        // in.
        type(R.id.edt_pin_entry, "12")
        click(R.id.btnSendOtp)
        assertEquals(string(R.string.valid_otp_err_text), error(R.id.tilOtp))
        type(R.id.edt_pin_entry, backend.server.otpOf(9876543214))
        click(R.id.btnSendOtp)
        waitUntil { activity.currentScreen() is com.callaTra.callaTra.landing.onboarding.add_product.AddProductFragment }
        assertTrue(com.callaTra.callaTra.appPrefs().contains("auth_info"))
    }

    private fun navigateTo(destination: Int) {
        val host = activity.supportFragmentManager.findFragmentById(R.id.rootNavHost) as NavHostFragment
        host.navController.navigate(destination)
        // Both the destination id and the screen's view are checked, so later findViewById calls
        // find the new screen's views rather than the old one's.
        waitUntil { host.navController.currentDestination?.id == destination && activity.currentScreen()?.view != null }
    }

    @Test
    fun registerChecksNameMobileAndCatalogueUrlThenRegisters() {
        navigateTo(R.id.registerFragment)
        // This screen reports every failed check as literal text in one message view, not as field
        // errors.
        val message = text(R.id.tv_register_message)
        click(R.id.btn_register)
        assertEquals("Please enter name", message.text.toString())
        text(R.id.edit_name).text = "Asha"
        // Five digits fail the ten-digit rule; a four-character catalogue URL then fails the
        // five-character minimum, while an eleven-character one passes.
        text(R.id.edit_mobile_number).text = "98765"
        click(R.id.btn_register)
        assertEquals("Please enter 10 digit mobile number", message.text.toString())
        text(R.id.edit_mobile_number).text = "9876543213"
        text(R.id.edit_catalog_url).text = "asha"
        click(R.id.btn_register)
        assertEquals("Please enter catalog url (atleast 5 characters)", message.text.toString())
        text(R.id.edit_catalog_url).text = "asha-stores"
        click(R.id.btn_register)
        // Registration answers only with this toast, so the test waits for it and then reads the
        // stored name back from the server.
        waitUntil { ShadowToast.getTextOfLatestToast() == "Registration Success" }
        assertEquals("Asha", backend.server.merchant(9876543213).get("name").asString)
    }

    @Test
    fun signupLoadsTheSmsConfigAndOpensItsLinks() {
        navigateTo(R.id.signupFragment)
        // This instance is kept so the test can later confirm that popping the back stack returns
        // to the same fragment and not a new one.
        val screen = activity.currentScreen() as com.callaTra.callaTra.landing.signup.ui.SignupFragment
        // Its links open the profile and the dashboard's tabs.
        click(R.id.btn_profile)
        waitUntil { activity.currentScreen() is com.callaTra.callaTra.profile.fragments.ShareProfileFragment }
        val host = activity.supportFragmentManager.findFragmentById(R.id.rootNavHost) as NavHostFragment
        // Passing false keeps signupFragment itself on the stack and pops only what sits above it.
        host.navController.popBackStack(R.id.signupFragment, false)
        waitUntil { activity.currentScreen() === screen && screen.view != null }
        click(R.id.btn_signup)
        // ViewModelProvider on the same fragment returns the view model instance it already holds,
        // whose state the signup click updates.
        val viewModel = androidx.lifecycle.ViewModelProvider(screen)
            .get(com.callaTra.callaTra.landing.signup.viewmodel.SignupViewmodel::class.java)
        waitUntil { viewModel.state.value is com.callaTra.callaTra.resource.Resource.Success }
        click(R.id.btn_order)
        waitUntil { activity.currentScreen() is com.callaTra.callaTra.DashboardFragment }
    }
}
