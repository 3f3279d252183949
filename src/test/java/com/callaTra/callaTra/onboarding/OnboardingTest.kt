/*
 * Drives the onboarding screens a signed-in merchant passes through: add product, payment details
 * and share shop, plus the reminder notification posted when the app is left midway. Each test
 * first signs the merchant in on the Backend, then startAtStep writes onboarding_step into
 * appPrefs and builds MainActivity, so the splash screen routes to step 2, 3 or 4. Tests fill
 * fields and pick photos through a faked gallery result and a real UCropActivity. They check
 * validation errors, what backend.server stored, the category cache in AppDb, the next
 * onboarding_step and the notification title. The ActivityController is kept rather than just the
 * activity, so leaveTheApp can drive the lifecycle down to destroy. Native graphics mode makes
 * bitmaps carry real pixels when they are encoded, cropped and decoded.
 */
package com.callaTra.callaTra.onboarding

import android.app.Activity
import android.app.NotificationManager
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.callaTra.callaTra.Backend
import com.callaTra.callaTra.R
import com.callaTra.callaTra.appPrefs
import com.callaTra.callaTra.currentScreen
import com.callaTra.callaTra.data.AppDb
import com.callaTra.callaTra.landing.onboarding.ShareProductFragment
import com.callaTra.callaTra.landing.onboarding.add_product.AddCategoryFragment
import com.callaTra.callaTra.landing.onboarding.add_product.AddProductFragment
import com.callaTra.callaTra.resetAppState
import com.callaTra.callaTra.ui.MainActivity
import com.callaTra.callaTra.profile.fragments.PaymentDetailsFrgment
import com.callaTra.callaTra.waitUntil
import com.google.android.material.textfield.TextInputLayout
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Jobs 5, 12, 13 and 14: add product, its category dialogs, payment details, share shop, the reminder. */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
class OnboardingTest {
    /**
     * The one merchant every test here signs in as, and the number by which productsOf and
     * merchant look up its records on the server.
     */
    private val mobile = 9876500001L
    private lateinit var backend: Backend
    private lateinit var controller: org.robolectric.android.controller.ActivityController<MainActivity>
    /**
     * A getter rather than a stored value, so after a second startAtStep it returns the newly
     * built activity instead of the destroyed one.
     */
    private val activity get() = controller.get()

    @Before
    fun setUp() {
        // What Android does at start for WorkManager's provider in the manifest.
        Robolectric.setupContentProvider(androidx.work.impl.WorkManagerInitializer::class.java, "com.callaTra.callaTra.workmanager-init")
        backend = Backend()
        // Must come before startAtStep, because the activity is built signed in and is routed by
        // the step stored afterwards.
        backend.signInApp(mobile)
    }

    @After
    fun tearDown() {
        resetAppState()
        backend.stop()
    }

    /** Starts the app at an onboarding step, as the splash screen routes it. */
    private fun startAtStep(step: Int) {
        // commit writes synchronously, so the step is in place before the splash screen reads it
        // from the activity built next.
        appPrefs().edit().putInt("onboarding_step", step).commit()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Waiting past SplashFragment means the routed screen is current and has its views, ready
        // for findViewById.
        waitUntil { activity.currentScreen()?.view != null && activity.currentScreen() !is com.callaTra.callaTra.ui.SplashFragment }
    }

    private fun view(id: Int): View = activity.findViewById(id)
    private fun type(id: Int, value: String) = (view(id) as TextView).setText(value)
    private fun click(id: Int) {
        view(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }
    private fun error(id: Int) = activity.findViewById<TextInputLayout>(id).error?.toString()
    private fun string(id: Int) = activity.getString(id)

    @Test
    fun addProductChecksNameCategoryPriceAndDiscount() {
        // Checks run in order: name, category, missing price, non-whole price such as 12.5, and
        // finally a discount of 150 above a price of 100; none of them sends a product, as the
        // last assertion confirms.
        startAtStep(2)
        click(R.id.btnAddProduct)
        assertEquals(string(R.string.please_enter_product_name), error(R.id.tilProductName))
        type(R.id.editProductName, "Masala Tea")
        click(R.id.btnAddProduct)
        assertEquals(string(R.string.please_enter_product_category), error(R.id.tilProductCategory))
        type(R.id.edtProductCategory, "Beverages")
        click(R.id.btnAddProduct)
        assertEquals(string(R.string.please_enter_price), error(R.id.tilPrice))
        type(R.id.editPrice, "12.5")
        click(R.id.btnAddProduct)
        assertEquals(string(R.string.please_enter_valid_amount), error(R.id.tilPrice))
        type(R.id.editPrice, "100")
        type(R.id.editDiscountPrice, "150")
        click(R.id.btnAddProduct)
        assertEquals(string(R.string.discounted_price_cannot_be_greater), error(R.id.tilDiscountPrice))
        assertTrue(backend.server.productsOf(mobile).isEmpty())
    }

    /** Picks a photo as the gallery would hand it back, and lets the crop screen crop it. */
    private fun pickPhoto(button: View? = null) {
        val photo = File(activity.cacheDir, "picked.png")
        // The picked photo is 1200 by 800, so the 720 width checked below shows that the crop
        // screen resized it.
        photo.outputStream().use { Bitmap.createBitmap(1200, 800, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val add = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.selected_recycler_view)
        (button ?: add.findViewById<View>(R.id.ivProductAddImages)).performClick()
        // The app starts a chooser for a result; receiveResult then hands back the file's Uri as a
        // gallery app would.
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_CHOOSER, picker.intent.action)
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        lateinit var crop: org.robolectric.shadows.ShadowActivity.IntentForResult
        // The crop screen starts only after the app has handled the gallery result, so the test
        // waits for that second request and captures it.
        waitUntil { shadowOf(activity).nextStartedActivityForResult?.also { crop = it } != null }
        val cropper = Robolectric.buildActivity(UCropActivity::class.java, crop.intent).create().get()
        // UCropActivity, created from the app's own intent, does the crop; its result code and
        // intent are fed back as if it had returned normally.
        shadowOf(activity).receiveResult(crop.intent, shadowOf(cropper).resultCode, shadowOf(cropper).resultIntent)
        val cropped = android.graphics.BitmapFactory.decodeFile(UCrop.getOutput(shadowOf(cropper).resultIntent)!!.path)
        assertEquals(720, cropped.width)
    }

    @Test
    fun afterTheLastPhotoIsRemovedTheOtherCanBeChanged() {
        startAtStep(2)
        pickPhoto()
        pickPhoto()
        val photos = view(R.id.selected_recycler_view) as androidx.recyclerview.widget.RecyclerView
        // The list is measured and laid out by hand so it creates view holders; without a layout
        // findViewHolderForAdapterPosition finds nothing.
        photos.measure(0, 0); photos.layout(0, 0, 1000, 300)
        // Selecting the photo at position 1 and removing it leaves the other, which btnChangeImage
        // then replaces, and the adapter ends with 2 items.
        photos.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.ivProductImages).performClick()
        click(R.id.btnRemoveImage)
        pickPhoto(view(R.id.btnChangeImage))
        assertEquals(2, photos.adapter!!.itemCount)
    }

    @Test
    fun aProductWithAPhotoAndANewCategoryIsAddedCachedAndOnboardingMovesOn() {
        startAtStep(2)
        click(R.id.edtProductCategory)
        val host = activity.supportFragmentManager.findFragmentById(R.id.rootNavHost)!!
        // The category dialog is a child of the nav host's fragment manager and is not the current
        // screen, so it is found there once its view exists.
        waitUntil { host.childFragmentManager.fragments.any { it is AddCategoryFragment && it.view != null } }
        val dialog = host.childFragmentManager.fragments.first { it is AddCategoryFragment }.requireView()
        dialog.findViewById<View>(R.id.btn_add_category).performClick()
        // An empty category name is refused inside the dialog; a name entered then closes it and
        // fills edtProductCategory on the product screen.
        assertEquals(string(R.string.please_enter_product_category),
            dialog.findViewById<TextInputLayout>(R.id.til_category_name).error)
        dialog.findViewById<TextView>(R.id.edt_category_name).text = "Beverages"
        dialog.findViewById<View>(R.id.btn_add_category).performClick()
        waitUntil { activity.currentScreen() is AddProductFragment && (view(R.id.edtProductCategory) as TextView).text.isNotEmpty() }
        assertEquals("Beverages", (view(R.id.edtProductCategory) as TextView).text.toString())

        pickPhoto()
        type(R.id.editProductName, "Masala Tea")
        type(R.id.editPrice, "120")
        // A discount of 100 below a price of 120 passes the check that refused 150 over 100 in the
        // validation test.
        type(R.id.editDiscountPrice, "100")
        click(R.id.btnAddProduct)
        waitUntil { activity.currentScreen() is PaymentDetailsFrgment }

        val product = backend.server.productsOf(mobile).single()
        assertEquals("Masala Tea", product.get("name").asString)
        assertEquals("Beverages", product.get("category").asString)
        // The stored amount is the full price, 120, not the discounted 100.
        assertEquals(120, product.get("amount").asInt)
        val image = product.getAsJsonArray("images")[0].asString
        // The image id on the product must resolve to non-empty bytes on the server, which shows
        // the cropped photo was uploaded; the id doubles as the failure message.
        assertTrue(image, backend.server.image(image)!!.isNotEmpty())
        var cached: List<String>? = null
        // Room refuses queries on the main thread by default, so the cached categories are read on
        // a separate thread and join waits for it.
        kotlin.concurrent.thread { cached = AppDb.getDatabase(activity).getCartDao().getSummaries().map { it.name } }.join()
        assertEquals(listOf("Beverages"), cached)
        // Adding the first product moves onboarding from step 2 to step 3, the payment details
        // screen.
        assertEquals(3, appPrefs().getInt("onboarding_step", 0))
    }

    /** Leaves the onboarding screen shown with back, as a user would, and closes the app. */
    private fun leaveTheApp() {
        // Back from the first onboarding screen finishes the activity; the controller then takes
        // it through pause, stop and destroy as the system would.
        activity.onBackPressed()
        waitUntil { activity.isFinishing }
        controller.pause().stop().destroy()
    }

    private fun reminderTitle(): String? {
        val notifications = activity.getSystemService(NotificationManager::class.java)
        waitUntil { shadowOf(notifications).allNotifications.isNotEmpty() }
        // Reads the title extra of the first notification posted, waiting until there is one.
        return shadowOf(notifications).allNotifications[0].extras.getString("android.title")
    }

    @Test
    fun leavingAddProductMidOnboardingPostsTheReminder() {
        startAtStep(2)
        leaveTheApp()
        assertEquals("Add your first product!", reminderTitle())
    }

    @Test
    fun leavingPaymentDetailsMidOnboardingPostsTheReminderAndARestartOpensItAgain() {
        startAtStep(3)
        assertTrue(activity.currentScreen() is PaymentDetailsFrgment)
        leaveTheApp()
        assertEquals("You missed something there!", reminderTitle())
        // The restart builds a new activity on the same stored step, and the activity getter now
        // follows it.
        startAtStep(3)
        assertTrue(activity.currentScreen() is PaymentDetailsFrgment)
        assertEquals(View.VISIBLE, view(R.id.tvHeading).visibility)
    }

    @Test
    fun paymentDetailsCheckModesUpiGstinAndDeliveryThenSaveAndGoToShare() {
        startAtStep(3)
        assertEquals(View.GONE, view(R.id.tvTitlePayment).visibility)
        // With no payment mode ticked, saving is refused by a toast before any field is checked.
        click(R.id.btnSave)
        assertEquals("At least one payment mode must be selected.", ShadowToast.getTextOfLatestToast())
        click(R.id.cb_online)
        type(R.id.editUPI, "asha")
        click(R.id.btnSave)
        assertEquals(string(R.string.err_upi), error(R.id.tilUPI))
        type(R.id.editUPI, "asha.stores@okbank")
        click(R.id.toggleApplyGst)
        // A GSTIN one character short is refused; the fifteen-character value that follows is
        // accepted.
        type(R.id.editGST, "27ABCDE1234F1Z")
        click(R.id.btnSave)
        assertEquals(string(R.string.err_gst), error(R.id.tilGST))
        type(R.id.editGST, "27ABCDE1234F1Z5")
        click(R.id.toggleDelivery)
        type(R.id.editFixedDeliveryCharge, "30")
        click(R.id.btnSave)
        waitUntil { activity.currentScreen() is ShareProductFragment }
        // One save sends UPI, GSTIN and delivery charge to the server, caches the merchant details
        // including the GSTIN in appPrefs, and moves onboarding to step 4.
        val merchant = backend.server.merchant(mobile)
        assertEquals("asha.stores@okbank", merchant.get("vpa").asString)
        assertEquals("27ABCDE1234F1Z5", merchant.get("gst_no").asString)
        assertEquals(30, merchant.get("delivery_charges").asInt)
        assertEquals(4, appPrefs().getInt("onboarding_step", 0))
        assertTrue(appPrefs().getString("merchant_details", "")!!.contains("27ABCDE1234F1Z5"))
    }

    @Test
    fun shareShopCopiesAndSharesTheShopLink() {
        startAtStep(4)
        // Tapping the link copies it to the clipboard; the broadcast button starts a chooser whose
        // wrapped EXTRA_INTENT carries the link in its text.
        click(R.id.tvshopLink)
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("https://shop.example/$mobile", clipboard.primaryClip!!.getItemAt(0).text)
        click(R.id.btnBroadcastStore)
        val chooser = shadowOf(activity).nextStartedActivity
        val shared = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!.contains("https://shop.example/$mobile"))
        click(R.id.btnGoDashboard)
        waitUntil { activity.currentScreen() is com.callaTra.callaTra.DashboardFragment }
        // Going to the dashboard marks onboarding as finished with step 5, the step OrdersTest
        // stores to skip onboarding entirely.
        assertEquals(5, appPrefs().getInt("onboarding_step", 0))
    }
}
