/*
 * Drives the broadcast tab of a running MainActivity against the in-process Backend. setUp signs a
 * merchant in, uploads a 640 by 480 picture and posts one template of the merchant's own that
 * carries it. It then opens the broadcast tab and waits for a list of five items: three rows ahead
 * of the own template at position 3, and an add tile last. Each test works through the views, then
 * checks toasts, the intents the activity starts, and what the server stored through templatesOf
 * and image. tearDown clears the app's static state before it stops the server.
 */
package com.callaTra.callaTra.broadcast

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.callaTra.callaTra.Backend
import com.callaTra.callaTra.R
import com.callaTra.callaTra.innermostScreen
import com.callaTra.callaTra.appPrefs
import com.callaTra.callaTra.broadcast.ui.BroadcastFragment
import com.callaTra.callaTra.broadcast.ui.BroadcastMainFragment
import com.callaTra.callaTra.resetAppState
import com.callaTra.callaTra.ui.MainActivity
import com.callaTra.callaTra.waitUntil
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** Jobs 29 to 31: the templates, adding and editing one, and the broadcast. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1400dp")
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
class BroadcastTest {
    /**
     * The merchant's number. The server looks up this merchant's templates by it, and the shop
     * link checked in the broadcast text ends with it.
     */
    private val mobile = 9876500006L
    private lateinit var backend: Backend
    private lateinit var activity: MainActivity

    @Before
    fun setUp() {
        backend = Backend()
        // The login result nests the bearer token as token.auth_token. signInApp has already put
        // the same sign-in into the app's preferences, so the app starts signed in.
        val token = backend.signInApp(mobile).getAsJsonObject("token").get("auth_token").asString
        // Uploaded at 640 by 480, so later checks can recognise this picture by its size after it
        // has passed through the app.
        val photo = backend.uploadImage(token, 640, 480)
        // Posted before the activity starts, so the first load of templates already holds this own
        // template, at position 3.
        backend.call("POST", "broadcast_templates", """{"title":"Diwali","template":"Sweets at 10% off","image_url":"$photo"}""", token)
        // Marks onboarding as finished; the wait below expects the product list to be the first
        // screen shown.
        appPrefs().edit().putInt("onboarding_step", 5).commit()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil { screen() is com.callaTra.callaTra.catalogs.product.ui.ProductFragment }
        // Selecting the item switches the dashboard's tab as a tap would. The wait needs both the
        // broadcast screen and all five items.
        activity.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId = R.id.broadcastFragment
        waitUntil { screen() is BroadcastMainFragment && (view(R.id.rv_templates) as RecyclerView).adapter?.itemCount == 5 }
    }

    @After
    fun tearDown() {
        resetAppState()
        backend.stop()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Descends through the dashboard's nested host, so the tab's own fragment comes back rather
     * than the dashboard.
     */
    private fun screen() = activity.innermostScreen()

    private fun view(id: Int): View = screen()!!.requireView().findViewById(id)
    private fun type(id: Int, text: String) { (view(id) as TextView).text = text }

    /** The template row at that position, scrolled into view. */
    private fun template(position: Int): View {
        // RecyclerView creates holders only for rows in view, so the list is scrolled and idled
        // first. Without that, findViewHolderForAdapterPosition returns null and the !! throws.
        val list = view(R.id.rv_templates) as RecyclerView
        list.scrollToPosition(position); idle()
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * The count includes the trailing add tile.
     */
    private fun count() = (view(R.id.rv_templates) as RecyclerView).adapter!!.itemCount

    private fun click(id: Int) { view(id).performClick(); idle() }

    @Test
    fun genericAndOwnTemplatesAreListedAndAnOwnOneDeleted() {
        // count() - 1 leaves out the add tile, so with five items this reads the titles at
        // positions 0 to 3.
        val titles = (0 until count() - 1).map { template(it).findViewById<TextView>(R.id.tv_template_title).text.toString() }
        assertEquals("Welcome to Asha Stores", titles[1])
        assertEquals("Diwali", titles[3])
        // The first row has no delete button, unlike the own template deleted below.
        assertEquals(View.GONE, template(0).findViewById<View>(R.id.btn_delete_template).visibility)
        template(3).findViewById<View>(R.id.btn_delete_template).performClick(); idle()
        // The server is checked first, then the list: 5 items less the deleted template leaves 4.
        waitUntil { backend.server.templatesOf(mobile).isEmpty() }
        waitUntil { (view(R.id.rv_templates) as RecyclerView).adapter!!.itemCount == 4 }
    }

    @Test
    fun aTemplateIsAddedAfterItsMessageCheckAndAnOwnOneEdited() {
        // The last item is the add tile; its button opens an empty editor.
        template(count() - 1).findViewById<View>(R.id.iv_add_broadcast).performClick(); idle()
        waitUntil { screen() is BroadcastFragment }
        type(R.id.edt_brodcast_title, "Sale")
        // Only a title is filled in, so the save is refused with a toast asking for the message.
        click(R.id.btn_add_template)
        assertEquals("Enter the template message", ShadowToast.getTextOfLatestToast())
        type(R.id.edt_template, "Everything at half price this Sunday")
        // A photo picked from the gallery is cropped and goes up with the template.
        val photo = java.io.File(activity.cacheDir, "offer.png")
        photo.outputStream().use { android.graphics.Bitmap.createBitmap(900, 600, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        click(R.id.cl_add_image)
        // The click starts the gallery picker for a result, which the test answers with RESULT_OK
        // and the file's URI.
        val picker = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(picker.intent, android.app.Activity.RESULT_OK, Intent().setData(android.net.Uri.fromFile(photo)))
        lateinit var crop: org.robolectric.shadows.ShadowActivity.IntentForResult
        // The app then starts the cropper for a result. The also keeps that intent only once it is
        // non-null.
        waitUntil { shadowOf(activity).nextStartedActivityForResult?.also { crop = it } != null }
        // The cropper is built with that intent and created, and whatever result it has set by
        // then goes back to the activity as the crop's outcome.
        val cropper = Robolectric.buildActivity(com.yalantis.ucrop.UCropActivity::class.java, crop.intent).create().get()
        shadowOf(activity).receiveResult(crop.intent, shadowOf(cropper).resultCode, shadowOf(cropper).resultIntent)
        assertEquals(View.VISIBLE, view(R.id.iv_attach_image).visibility)
        click(R.id.btn_add_template)
        // The save is done once the server holds two own templates and the app is back on the
        // list.
        waitUntil { backend.server.templatesOf(mobile).size == 2 && screen() is BroadcastMainFragment }
        assertEquals("Template is saved", ShadowToast.getTextOfLatestToast())
        // Index 1 is the new template; it follows the one posted in setUp.
        val added = backend.server.templatesOf(mobile)[1]
        assertEquals("Everything at half price this Sunday", added.get("template").asString)
        assertTrue(backend.server.image(added.get("image_url").asString)!!.isNotEmpty())

        // Six items now: three rows, two own templates and the add tile.
        waitUntil { (view(R.id.rv_templates) as RecyclerView).adapter?.itemCount == 6 }
        // Position 3 is still the template posted in setUp; opening an own template shows the
        // editing title.
        template(3).findViewById<View>(R.id.btn_use_template).performClick(); idle()
        waitUntil { screen() is BroadcastFragment }
        assertEquals(activity.getString(R.string.edit_your_message), (view(R.id.tv_title_brodcast) as TextView).text.toString())
        type(R.id.edt_template, "Sweets at 20% off")
        click(R.id.btn_add_template)
        // The change lands at index 0, the same template, so an edit updates a template rather
        // than adding one.
        waitUntil { backend.server.templatesOf(mobile)[0].get("template").asString == "Sweets at 20% off" }
    }

    @Test
    fun aTemplateIsBroadcastWithTheShopLink() {
        template(0).findViewById<View>(R.id.btn_use_template).performClick(); idle()
        waitUntil { screen() is BroadcastFragment }
        // Opening the first row for a broadcast hides the save button.
        assertEquals(View.GONE, view(R.id.btn_add_template).visibility)
        type(R.id.edt_template, "")
        click(R.id.btn_broadcast)
        assertEquals("Enter the broadcast message", ShadowToast.getTextOfLatestToast())
        type(R.id.edt_template, "Fresh stock is in")
        click(R.id.btn_broadcast)
        // The share goes through a chooser, so the send intent itself sits in the started intent's
        // EXTRA_INTENT.
        val shared = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val text = shared.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text, text.startsWith("Fresh stock is in") && text.endsWith("https://shop.example/$mobile"))
    }

    @Test
    fun aSavedTemplateShowsItsImageAndIsBroadcastWithIt() {
        template(3).findViewById<View>(R.id.btn_use_template).performClick(); idle()
        waitUntil { screen() is BroadcastFragment }
        val image = view(R.id.iv_attach_image) as android.widget.ImageView
        // The picture loads asynchronously; a width of 640 shows that the uploaded picture has
        // arrived.
        waitUntil { (image.drawable as? android.graphics.drawable.BitmapDrawable)?.bitmap?.width == 640 }
        click(R.id.btn_broadcast)
        val shared = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("Sweets at 10% off"))
        val stream = shared.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM)!!
        val sent = activity.contentResolver.openInputStream(stream)!!.use { android.graphics.BitmapFactory.decodeStream(it) }
        // The picture is read back through the content resolver from EXTRA_STREAM and still
        // measures 640 by 480 after sharing.
        assertEquals(640 to 480, sent.width to sent.height)
    }
}
