/*
 * Drives the profile area of MainActivity under Robolectric against a Backend instance. Each test
 * signs a merchant in, opens the orders tab and its profile button, then taps rows, types into
 * fields and presses save buttons through small view helpers that look ids up in the innermost
 * shown fragment. Validation is checked through TextInputLayout errors or the latest toast, and
 * saved values are read back from the backend server's merchant record or from appPrefs. Each
 * acting helper calls idle() so posted main-looper work runs before the next assertion, and
 * waitUntil covers work that finishes later, such as screen changes.
 */
package com.callaTra.callaTra.profile

import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.Switch
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.callaTra.callaTra.Backend
import com.callaTra.callaTra.R
import com.callaTra.callaTra.innermostScreen
import com.callaTra.callaTra.appPrefs
import com.callaTra.callaTra.landing.onboarding.ui.LandingFragment
import com.callaTra.callaTra.orders.ui.OrderFragment
import com.callaTra.callaTra.profile.fragments.AboutCallatraFragment
import com.callaTra.callaTra.profile.fragments.AccountDetailsFragment
import com.callaTra.callaTra.profile.fragments.HelpAndFeedbackFragment
import com.callaTra.callaTra.profile.fragments.ShareProfileFragment
import com.callaTra.callaTra.resetAppState
import com.callaTra.callaTra.ui.MainActivity
import com.callaTra.callaTra.waitUntil
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.textfield.TextInputLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

/** Jobs 32 to 36: the profile, account details, language, payment, GST and delivery, help and about. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1400dp")
class ProfileTest {
    /**
     * The merchant's number: setUp signs it in, the backend's merchant record is looked up by it,
     * and the profile screen is expected to show it as text.
     */
    private val mobile = 9876500007L
    /**
     * Created fresh in each setUp and stopped in tearDown; tests read saved merchant fields
     * through its server.
     */
    private lateinit var backend: Backend
    private lateinit var activity: MainActivity

    @Before
    fun setUp() {
        backend = Backend()
        // Signing in before the activity is built lets the first screen it shows be the signed-in
        // one that the wait below expects.
        backend.signInApp(mobile)
        // commit() returns once the write is done, so the step is stored before the activity is
        // built two lines down.
        appPrefs().edit().putInt("onboarding_step", 5).commit()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil { screen() is com.callaTra.callaTra.catalogs.product.ui.ProductFragment }
        // The bottom navigation belongs to the activity's layout, not the fragment's, so it is
        // found through activity.findViewById; its order tab leads to the profile button, and each
        // test starts on ShareProfileFragment.
        activity.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId = R.id.orderFragment
        waitUntil { screen() is OrderFragment }
        click(R.id.btnProfile)
        waitUntil { screen() is ShareProfileFragment }
    }

    @After
    fun tearDown() {
        // Clears app state so the next test's setUp starts from scratch, then stops this test's
        // backend.
        resetAppState()
        backend.stop()
    }

    /**
     * Runs every task queued on the main looper; without it, work posted by clicks and selections
     * stays unrun under Robolectric's paused looper.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Resolved on each call, so helpers act on whichever fragment is shown at that moment, not the
     * one shown when the test began.
     */
    private fun screen() = activity.innermostScreen()

    /**
     * Looks the id up only in the innermost fragment's view, and throws if no fragment is shown or
     * it has no view yet.
     */
    private fun view(id: Int): View = screen()!!.requireView().findViewById(id)
    private fun text(id: Int) = (view(id) as TextView).text.toString()
    /**
     * Setting the text directly skips the keyboard; the screen is expected to read the field when
     * save is pressed.
     */
    private fun type(id: Int, value: String) { (view(id) as TextView).text = value }
    /**
     * The idle() after the click lets its posted work, such as validation or navigation, run
     * before the caller asserts.
     */
    private fun click(id: Int) { view(id).performClick(); idle() }
    /**
     * Null when the layout shows no error.
     */
    private fun error(id: Int) = (view(id) as TextInputLayout).error?.toString()

    private fun row(listId: Int, position: Int): View {
        val list = view(listId) as RecyclerView
        // A RecyclerView that was never laid out has no children, so it is measured and laid out
        // into a 1000 by 5000 box first; findViewHolderForAdapterPosition only finds laid-out
        // rows, and the !! fails the test if the position is out of range or off screen.
        list.measure(0, 0); list.layout(0, 0, 1000, 5000); idle()
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Row 1 of the profile list opens SettingsFragment, then the given row of its list opens a
     * screen that must be of the given class.
     */
    private fun openSetting(position: Int, screen: Class<*>) {
        row(R.id.rvProfile, 1).performClick(); idle()
        waitUntil { screen() is SettingsFragment }
        row(R.id.my_recycler_view, position).performClick(); idle()
        // Also waiting for the view keeps later helpers from calling requireView on a fragment
        // that is created but not yet laid out.
        waitUntil { screen.isInstance(screen()) && screen()!!.view != null }
    }

    @Test
    fun theProfileShowsTheShopSharesItAndLogsOut() {
        assertEquals("Asha Stores", text(R.id.tvBusinessName))
        assertEquals(mobile.toString(), text(R.id.tvMobileNo))
        // Row 0 starts a chooser, so the invite text is read from the chooser's EXTRA_INTENT, not
        // from the started intent itself.
        row(R.id.rvProfile, 0).performClick(); idle()
        val invite = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(invite.getStringExtra(Intent.EXTRA_TEXT)!!.contains("https://short.example/invite"))
        // Row 3 opens the app's market listing, checked through the data URI of the next started
        // activity.
        row(R.id.rvProfile, 3).performClick(); idle()
        assertEquals("market://details?id=com.callaTra.callaTra", shadowOf(activity).nextStartedActivity.dataString)

        click(R.id.tvLogout)
        // Logout only goes ahead once the confirmation dialog's positive button is pressed; after
        // that the app returns to LandingFragment and the stored auth entry is gone.
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        waitUntil { screen() is LandingFragment }
        assertFalse(appPrefs().contains("auth_info"))
    }

    @Test
    fun accountDetailsAreCheckedAndSaved() {
        openSetting(1, AccountDetailsFragment::class.java)
        type(R.id.editBusinessEmail, "")
        // An empty email gives the required-field error rather than the format error.
        click(R.id.btnSaveChangesAccount)
        assertEquals(activity.getString(R.string.err_business_email), error(R.id.tilBusinessEmail))
        type(R.id.editBusinessEmail, "asha@")
        // The other fields are filled so that only the email format is left to fail on the next
        // save.
        type(R.id.editBusinessAddress, "12 MG Road")
        type(R.id.editBusinessPincode, "411001")
        click(R.id.btnSaveChangesAccount)
        assertEquals(activity.getString(R.string.err_valid_email), error(R.id.tilBusinessEmail))
        type(R.id.editBusinessEmail, "asha@stores.example")
        // Six digits are not enough: a pincode starting with 0 is refused.
        type(R.id.editBusinessPincode, "011001")
        click(R.id.btnSaveChangesAccount)
        assertEquals(activity.getString(R.string.err_valid_pincode), error(R.id.tilBusinessPincode))
        type(R.id.editBusinessPincode, "411001")
        click(R.id.btnSaveChangesAccount)
        // The save completes later, so the toast is polled rather than read right after the click.
        waitUntil { ShadowToast.getTextOfLatestToast() == "Profile updated successfully" }
        val merchant = backend.server.merchant(mobile)
        assertEquals("asha@stores.example", merchant.get("email_id").asString)
        assertEquals(411001, merchant.get("pin_code").asInt)
        // The account save must not send the GST flag: the field is either absent from the
        // merchant record or JSON null.
        assertTrue("is_apply_gst is left as it was", !merchant.has("is_apply_gst") || merchant.get("is_apply_gst").isJsonNull)
        // The saved merchant is also cached in prefs as a string that holds the new email.
        assertTrue(appPrefs().getString("merchant_details", "")!!.contains("asha@stores.example"))
    }

    @Test
    fun theLanguageChosenIsStoredAndApplied() {
        openSetting(2, LanguageSelectionFragment::class.java)
        // Row 1 of the language list is the one stored as the code hi.
        row(R.id.recyclerViewLang, 1).performClick(); idle()
        click(R.id.btnSaveChangesLang)
        waitUntil { appPrefs().getString("languageCode", null) == "hi" }
        // After the save, resources resolve through the new locale, so a string looked up afresh
        // comes back in that language.
        assertEquals("OTP भेजें", activity.getString(R.string.send_otp))
    }

    @Test
    fun paymentModesGstAndDeliveryAreCheckedAndSaved() {
        openSetting(4, BusinessSetupFragment::class.java)
        (view(R.id.cb_online_setting) as CheckBox).isChecked = false
        (view(R.id.cb_cash_setting) as CheckBox).isChecked = false
        // With both payment boxes cleared, the save is refused with a toast instead of a field
        // error.
        click(R.id.btnSaveBusinessSEtup)
        assertEquals("At least one payment mode must be selected.", ShadowToast.getTextOfLatestToast())
        (view(R.id.cb_online_setting) as CheckBox).performClick(); idle()
        // A UPI id with no @ part gives the UPI field error.
        type(R.id.editUPI, "asha")
        click(R.id.btnSaveBusinessSEtup)
        assertEquals(activity.getString(R.string.err_upi), error(R.id.tilUPISetting))
        type(R.id.editUPI, "asha@okbank")
        click(R.id.btnSaveBusinessSEtup)
        // A successful save pops back to SettingsFragment, so the rows clicked below belong to the
        // settings list again.
        waitUntil { screen() is SettingsFragment }
        assertEquals("asha@okbank", backend.server.merchant(mobile).get("vpa").asString)

        // Row 5 of the settings list opens GST details; the switch must be on for the GST number
        // to be checked.
        row(R.id.my_recycler_view, 5).performClick(); idle()
        waitUntil { screen() is GSTDetailsFragment }
        (view(R.id.toggleApplyGst_settings) as Switch).isChecked = true; idle()
        // Thirteen characters, two short of the fifteen in the value accepted below, so the GST
        // error shows.
        type(R.id.editGST, "27ABCDE1234F1")
        click(R.id.btnSaveGst)
        assertEquals(activity.getString(R.string.err_gst), error(R.id.tilGST_setting))
        type(R.id.editGST, "27ABCDE1234F1Z5")
        click(R.id.btnSaveGst)
        waitUntil { screen() is SettingsFragment }
        assertEquals("27ABCDE1234F1Z5", backend.server.merchant(mobile).get("gst_no").asString)

        // Row 6 opens delivery setup; the switch is turned on so that the fixed charge is saved.
        row(R.id.my_recycler_view, 6).performClick(); idle()
        waitUntil { screen() is DeliverySetupFragment }
        (view(R.id.toggleDelivery) as Switch).isChecked = true; idle()
        // Typed as text, the charge is read back from the merchant record as the number 40.
        type(R.id.editFixedDeliveryCharge, "40")
        click(R.id.btnSaveDeliverySetup)
        waitUntil { screen() is SettingsFragment }
        assertEquals(40, backend.server.merchant(mobile).get("delivery_charges").asInt)
    }

    @Test
    fun aSavedCashModeIsTickedWhenReopened() {
        openSetting(4, BusinessSetupFragment::class.java)
        (view(R.id.cb_online_setting) as CheckBox).isChecked = false
        (view(R.id.cb_cash_setting) as CheckBox).isChecked = true
        // Only cash is saved this time, so reopening must show cash ticked and online clear, which
        // checks that the screen loads the saved modes.
        click(R.id.btnSaveBusinessSEtup)
        waitUntil { screen() is SettingsFragment }
        row(R.id.my_recycler_view, 4).performClick(); idle()
        // Row 4 builds a new instance of the screen, so the wait also covers its view.
        waitUntil { screen() is BusinessSetupFragment && screen()!!.view != null }
        assertTrue((view(R.id.cb_cash_setting) as CheckBox).isChecked)
        assertFalse((view(R.id.cb_online_setting) as CheckBox).isChecked)
    }

    @Test
    fun helpOpensTheFaqAndSupportAndAboutItsPage() {
        // Row 2 of the profile list opens help and feedback.
        row(R.id.rvProfile, 2).performClick(); idle()
        waitUntil { screen() is HelpAndFeedbackFragment }
        // Row 0 starts an activity whose data is the FAQ file's address.
        row(R.id.rv_help_feedback, 0).performClick(); idle()
        assertEquals("https://files.example/studios/files/faq.pdf", shadowOf(activity).nextStartedActivity.dataString)
        // Row 1 shows a support dialog instead of starting an activity; its negative button must
        // close it.
        row(R.id.rv_help_feedback, 1).performClick(); idle()
        assertEquals(activity.getString(R.string.menu_support_alert_title), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title)
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.app.AlertDialog.BUTTON_NEGATIVE).performClick(); idle()
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing)
        // Back from help returns to ShareProfileFragment, which holds the about link.
        activity.onBackPressedDispatcher.onBackPressed(); idle()
        waitUntil { screen() is ShareProfileFragment }
        click(R.id.tvAboutApp)
        waitUntil { screen() is AboutCallatraFragment }
        // The about page loads a bundled asset into the WebView, read back through Robolectric's
        // WebView shadow.
        assertEquals("file:///android_asset/aboutus.html", shadowOf(view(R.id.about_webview) as WebView).lastLoadedUrl)
    }

    @Test
    fun theFullPaymentDetailsAreCheckedAndSaved() {
        (screen()!!.parentFragment as NavHostFragment).navController.navigate(R.id.paymentDetailFragment); idle()
        // The payment details screen is reached by navigating the NavHostFragment's controller
        // directly rather than through a list row.
        waitUntil { screen() is com.callaTra.callaTra.profile.fragments.PaymentDetailsFrgment && screen()!!.view != null }
        (view(R.id.cb_online) as CheckBox).isChecked = false
        (view(R.id.cb_cash) as CheckBox).isChecked = false
        click(R.id.btnSave)
        // Same rule as business setup: with no mode selected, the save is refused with a toast.
        assertEquals("At least one payment mode must be selected.", ShadowToast.getTextOfLatestToast())
        (view(R.id.cb_online) as CheckBox).isChecked = true
        (view(R.id.cb_cash) as CheckBox).isChecked = true
        // An @ with nothing after it still fails the UPI check.
        type(R.id.editUPI, "asha@")
        click(R.id.btnSave)
        assertEquals(activity.getString(R.string.err_upi), error(R.id.tilUPI))
        type(R.id.editUPI, "asha@okbank")
        (view(R.id.toggleApplyGst) as Switch).isChecked = true
        // A five-letter GST number fails while the switch is on.
        type(R.id.editGST, "GSTIN")
        click(R.id.btnSave)
        assertEquals(activity.getString(R.string.err_gst), error(R.id.tilGST))
        type(R.id.editGST, "27ABCDE1234F1Z5")
        // A save after a refused one sends the modes once each.
        click(R.id.btnSave)
        // Unlike the settings screens, this save returns to ShareProfileFragment.
        waitUntil { screen() is ShareProfileFragment }
        val modes = backend.server.merchant(mobile).getAsJsonArray("payment_mode").map { it.asString }
        // Compared with getString labels rather than literals, so the check follows the active
        // locale; exact list equality makes both order and count matter.
        assertEquals(listOf(activity.getString(R.string.online), activity.getString(R.string.cash)), modes)
    }
}
