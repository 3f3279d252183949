/*
 * Checks the contacts tab, whose contacts come from the customers of downloaded orders. setUp
 * posts one product and three storefront orders of two units each, and completes the second order
 * through the merchant API. It then starts MainActivity and stays on the orders tab until the
 * download flag is set and the Room database holds three contacts. Only then does it open the
 * contacts tab and wait for three rows. Tests work through the views and check the database
 * through contactsInDb, the intents the activity starts, and the dialogs shown.
 */
package com.callaTra.callaTra.contacts

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.callaTra.callaTra.Backend
import com.callaTra.callaTra.R
import com.callaTra.callaTra.innermostScreen
import com.callaTra.callaTra.appPrefs
import com.callaTra.callaTra.data.AppDb
import com.callaTra.callaTra.data.contacts.local.Contact
import com.callaTra.callaTra.mycontact.fragments.AddContactFragment
import com.callaTra.callaTra.mycontact.fragments.ContactDetailsFragment
import com.callaTra.callaTra.mycontact.fragments.MyContactFragment
import com.callaTra.callaTra.orders.ui.OrderFragment
import com.callaTra.callaTra.resetAppState
import com.callaTra.callaTra.ui.MainActivity
import com.callaTra.callaTra.waitUntil
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.textfield.TextInputLayout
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
import org.robolectric.shadows.ShadowAlertDialog

/** Jobs 23 to 25: my contacts, a contact's details and adding a contact. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1400dp")
class ContactsTest {
    /**
     * The merchant's number; ordersOf and the shop link checked below are keyed by it.
     */
    private val mobile = 9876500004L
    private lateinit var backend: Backend
    private lateinit var activity: MainActivity

    @Before
    fun setUp() {
        backend = Backend()
        val token = backend.signInApp(mobile).getAsJsonObject("token").get("auth_token").asString
        // Each order lists this product's _id at quantity 2.
        val product = backend.call("POST", "v2/product", """{"name":"Atta","category":"Grocery","amount":120,"images":[]}""", token)
            .getAsJsonObject("result_data").get("_id").asString
        for ((name, phone) in listOf("Ravi Kumar" to 9000000021L, "Meena Shah" to 9000000022L, "Farah" to 9000000023L)) {
            // Storefront orders are posted without a token, and each customer becomes one contact.
            backend.call("POST", "storefront/orders", """{"merchant_mobile_number":$mobile,"name":"$name","mobile_number":$phone,"address":"Pune","pincode":411001,"products":[{"id":"$product","qty":2}]}""")
        }
        // Meena's order was completed before the app downloads the orders.
        val meena = backend.server.ordersOf(mobile)[1].get("_id").asString
        backend.call("PUT", "v2/order/$meena", """{"status":"completed","payment_mode":"cash","delivery_status":"delivered","amount_completed":240}""", token)

        appPrefs().edit().putInt("onboarding_step", 5).commit()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil { screen() is com.callaTra.callaTra.catalogs.product.ui.ProductFragment }
        // The orders tab downloads the orders, and their customers become the contacts.
        tab(R.id.orderFragment)
        // The orderdownload preference shows that the download has run. Contacts may be written
        // after it is set, hence the second wait.
        waitUntil { screen() is OrderFragment && appPrefs().getBoolean("orderdownload", false) }
        waitUntil { contactsInDb().size == 3 }
        tab(R.id.myContactsFragment)
        // The list must show all three contacts before any test starts.
        waitUntil { screen() is MyContactFragment && (view(R.id.contacts_list) as RecyclerView).adapter!!.itemCount == 3 }
    }

    @After
    fun tearDown() {
        resetAppState()
        backend.stop()
    }

    private fun tab(id: Int) {
        activity.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId = id
        idle()
    }

    private fun contactsInDb(): List<String> {
        var names = emptyList<String>()
        // Room is queried on a separate thread that is joined, and the join makes the assignment
        // visible here. Names are trimmed, so a contact without a last name reads as the first
        // name alone.
        kotlin.concurrent.thread { names = AppDb.getDatabase(activity).getContactDao().getAll().map { "${it.fname} ${it.lname}".trim() } }.join()
        return names
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun screen() = activity.innermostScreen()

    private fun view(id: Int): View = screen()!!.requireView().findViewById(id)
    private fun text(id: Int) = (view(id) as TextView).text.toString()

    private fun rows(): List<View> {
        val list = view(R.id.contacts_list) as RecyclerView
        // The same full layout as in the catalogue tests: every row becomes a child, so the
        // children line up with the positions.
        list.measure(0, 0); list.layout(0, 0, 1080, 10000); idle()
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun names() = rows().map { it.findViewById<TextView>(R.id.tvContactName).text.toString().trim() }

    @Test
    fun contactsAreSearchedSortedAndTheSearchedOneOpens() {
        // The list starts in the order in which the orders were placed.
        assertEquals(listOf("Ravi Kumar", "Meena Shah", "Farah"), names())
        activity.findViewById<Spinner>(R.id.spnSortBY).setSelection(1); idle()
        // Position 1 of the sort spinner orders the contacts by name.
        assertEquals(listOf("Farah", "Meena Shah", "Ravi Kumar"), names())
        (view(R.id.searchView) as SearchView).setQuery("ravi", false); idle()
        assertEquals(listOf("Ravi Kumar"), names())
        rows()[0].performClick(); idle()
        waitUntil { screen() is ContactDetailsFragment }
        // The number is shown with the +91 prefix and a space.
        assertEquals("+91 9000000021", text(R.id.tvSelectedContactNo))
    }

    private fun openContact(name: String) {
        // indexOf gives -1 for a missing name, and rows()[-1] then throws.
        rows()[names().indexOf(name)].performClick(); idle()
        waitUntil { screen() is ContactDetailsFragment }
    }

    @Test
    fun aContactShowsItsOrdersAndRevenueAndSharesTheLastReceipt() {
        openContact("Meena Shah")
        // Revenue and receipt arrive by separate loads.
        waitUntil { text(R.id.tvOrderCount) == "1" && (screen() as ContactDetailsFragment).receipt != null }
        // Rs. 240 is the amount paid on this contact's one completed order.
        assertEquals("Rs. 240", text(R.id.tvRevenue))
        view(R.id.buttonChat).performClick()
        // Chat opens a WhatsApp send link with the number exactly as shown, prefix and space
        // included.
        assertEquals("https://api.whatsapp.com/send?phone=+91 9000000022", shadowOf(activity).nextStartedActivity.dataString)
        view(R.id.cvSendRecipt).performClick()
        // The receipt share opens a chooser whose wrapped text links to the completed order's
        // receipt.
        val receipt = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(receipt.getStringExtra(Intent.EXTRA_TEXT)!!.contains("https://shopnest.example/v2/receipt/OD00002"))
        view(R.id.cvSendShopLink).performClick()
        val link = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(link.getStringExtra(Intent.EXTRA_TEXT)!!.contains("https://shopnest.example/$mobile"))
    }

    @Test
    fun aContactIsDeletedAfterConfirmation() {
        openContact("Farah")
        val details = screen() as ContactDetailsFragment
        // The menu is read from the private optionsMenu field, so its items are picked without
        // opening it.
        val menu = details.javaClass.getDeclaredField("optionsMenu").apply { isAccessible = true }.get(details) as androidx.appcompat.widget.PopupMenu
        menu.menu.performIdentifierAction(R.id.delete_contact, 0); idle()
        // Cancelling leaves all three contacts in the database.
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.app.AlertDialog.BUTTON_NEGATIVE).performClick(); idle()
        assertEquals(3, contactsInDb().size)
        menu.menu.performIdentifierAction(R.id.delete_contact, 0); idle()
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        // After confirming, only the other two remain, in their original order.
        waitUntil { contactsInDb() == listOf("Ravi Kumar", "Meena Shah") }
    }

    @Test
    fun theAddContactDialogChecksTheNameAndSavesTheContact() {
        // The root host's shown fragment is the dashboard, and its nested dashboardNavHost owns
        // the dialog destination.
        val host = activity.supportFragmentManager.findFragmentById(R.id.rootNavHost)!!.childFragmentManager.primaryNavigationFragment!!
        val dashboard = host.childFragmentManager.findFragmentById(R.id.dashboardNavHost) as NavHostFragment
        // The dialog gets a Contact as its argument.
        dashboard.navController.navigate(R.id.addContactDialog, Bundle().apply {
            putParcelable("contact", Contact("Sunil", 9000000029L))
        })
        // The dialog's view exists only after the navigation has run, so the test waits for it.
        waitUntil { dashboard.childFragmentManager.fragments.any { it is AddContactFragment && it.view != null } }
        val dialog = dashboard.childFragmentManager.fragments.first { it is AddContactFragment }.requireView()
        dialog.findViewById<TextView>(R.id.edt_contact_first_name).text = ""
        dialog.findViewById<TextView>(R.id.edt_contact_last_name).text = ""
        dialog.findViewById<View>(R.id.btn_add_contact).performClick()
        // With both names cleared, the click is refused at once: the error is set without idling.
        assertEquals(activity.getString(R.string.name_validation), dialog.findViewById<TextInputLayout>(R.id.til_contact_first_name).error)
        dialog.findViewById<TextView>(R.id.edt_contact_first_name).text = "Sunil"
        dialog.findViewById<TextView>(R.id.edt_contact_last_name).text = "Rao"
        dialog.findViewById<View>(R.id.btn_add_contact).performClick(); idle()
        // The saved contact reads as first and last name joined in the database.
        waitUntil { "Sunil Rao" in contactsInDb() }
    }
}
