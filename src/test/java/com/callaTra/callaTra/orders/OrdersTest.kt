/*
 * Tests the orders tab, the all-orders list and one order's details, with orders placed through
 * the backend's storefront endpoint as a customer would place them. setUp signs the merchant in
 * and creates two products, whose ids placeOrder refers to by index, and each placed order is then
 * back-dated on the server so the newest-first lists show orders in the order they were placed.
 * openOrdersTab stores onboarding step 5 so the app opens on the product screen, then switches the
 * bottom navigation to orders. Views are looked up inside the innermost current screen, lists are
 * laid out by hand before their rows are read, and every result that depends on a load from the
 * backend is awaited with waitUntil.
 */
package com.callaTra.callaTra.orders

import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.callaTra.callaTra.Backend
import com.callaTra.callaTra.R
import com.callaTra.callaTra.innermostScreen
import com.callaTra.callaTra.appPrefs
import com.callaTra.callaTra.orders.ui.OrderFragment
import com.callaTra.callaTra.resetAppState
import com.callaTra.callaTra.ui.MainActivity
import com.callaTra.callaTra.waitUntil
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.chip.Chip
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowToast
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Jobs 20 to 22: the orders tab, all orders and one order, with orders placed on the storefront. */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(qualifiers = "w400dp-h1400dp")
class OrdersTest {
    private val mobile = 9876500003L
    private lateinit var backend: Backend
    private lateinit var activity: MainActivity
    /**
     * Filled in creation order, so index 0 is the first product, priced 120, and index 1 the
     * second, priced 90.
     */
    private val productIds = ArrayList<String>()
    /**
     * JUnit makes a new instance for each test, so this is set once per test to one minute before
     * it starts, and every order date is counted back from it.
     */
    private val firstOrderTime = System.currentTimeMillis() - 60_000

    @Before
    fun setUp() {
        backend = Backend()
        // The sign-in response holds the auth token that the product calls below need; placeOrder
        // sends none, as a storefront customer would.
        val token = backend.signInApp(mobile).getAsJsonObject("token").get("auth_token").asString
        for ((name, price) in listOf("Masala Tea" to 120, "Atta" to 90)) {
            // The server replies with the new product's id under result_data, and orders later
            // refer to products by that id.
            productIds += backend.call("POST", "v2/product", """{"name":"$name","category":"Grocery","amount":$price,"images":[]}""", token)
                .getAsJsonObject("result_data").get("_id").asString
        }
    }

    @After
    fun tearDown() {
        resetAppState()
        backend.stop()
    }

    /** A customer's order on the storefront, as its own call to the server. */
    private fun placeOrder(customer: String, phone: Long, vararg items: Pair<Int, Int>) {
        // Each pair is a product index and a quantity: 0 to 2 becomes the first product's id with
        // qty 2.
        val products = items.joinToString(",") { (product, qty) -> """{"id":"${productIds[product]}","qty":$qty}""" }
        backend.call("POST", "storefront/orders", """{"merchant_mobile_number":$mobile,"name":"$customer","mobile_number":$phone,"address":"12 MG Road","pincode":411001,"products":[$products]}""")
        // The lists show the newest first; each order placed here is dated a second before the
        // last, so that they show in the order placed, however fast they came.
        val placed = backend.server.ordersOf(mobile)
        val date = java.text.SimpleDateFormat(BackendServer.DATE_FORMAT, java.util.Locale.ENGLISH)
            .format(java.util.Date(firstOrderTime - 1000L * (placed.size - 1)))
        placed.last().addProperty("created_date", date)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun screen() = activity.innermostScreen()

    /**
     * Searching only the current screen's view keeps ids that also appear in dialogs or fragments
     * further back from being matched.
     */
    private fun view(id: Int): View = screen()!!.requireView().findViewById(id)
    private fun text(id: Int) = (view(id) as TextView).text.toString()

    private fun rows(listId: Int): List<View> {
        val list = view(listId) as RecyclerView
        // A 10000-pixel tall layout binds every row, so childCount covers the whole list and not
        // just what a real screen would show.
        list.measure(0, 0); list.layout(0, 0, 1080, 10000); idle()
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun names(listId: Int) = rows(listId).map { it.findViewById<TextView>(R.id.tvOrderName).text.toString() }

    private fun openOrdersTab() {
        // Step 5 takes the app past onboarding straight to the main screens.
        appPrefs().edit().putInt("onboarding_step", 5).commit()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil { screen() is com.callaTra.callaTra.catalogs.product.ui.ProductFragment }
        // Setting selectedItemId acts like a tap on the orders item and triggers its navigation.
        activity.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId = R.id.orderFragment
        waitUntil { screen() is OrderFragment && screen()!!.view != null }
    }

    @Test
    fun theOrdersTabDownloadsTheOrdersAndAcceptsANewOne() {
        placeOrder("Ravi Kumar", 9000000011, 0 to 2)
        placeOrder("Meena", 9000000012, 1 to 1)
        openOrdersTab()
        // The list and the counts arrive by separate loads.
        waitUntil { (view(R.id.rv_orders) as RecyclerView).adapter!!.itemCount == 2 && text(R.id.chip_new_orders) == activity.getString(R.string.new_orders) + " (2)" }
        assertEquals(listOf("Ravi Kumar", "Meena"), names(R.id.rv_orders))
        // One line item at quantity 2 and a price of 120 gives 240.0; the app's text has two
        // spaces after the count.
        assertEquals("1  items worth ₹ 240.0", rows(R.id.rv_orders)[0].findViewById<TextView>(R.id.tvOrderItems).text.toString())

        // An accepted order leaves the new-orders list, so only the second order remains in it and
        // the active count becomes 1.
        rows(R.id.rv_orders)[0].findViewById<View>(R.id.btn_accept_complete).performClick()
        waitUntil { text(R.id.chip_active_orders) == activity.getString(R.string.active_orders) + " (1)" }
        assertEquals("accepted", backend.server.ordersOf(mobile)[0].get("status").asString)
        waitUntil { names(R.id.rv_orders) == listOf("Meena") }

        view(R.id.tv_shop_link_orders).performClick()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("https://" + text(R.id.tv_shop_link_orders), clipboard.primaryClip!!.getItemAt(0).text)
    }

    private fun completeDialog(): View {
        waitUntil { screen()!!.parentFragmentManager.findFragmentByTag("completeDialog")?.view != null }
        // From the orders list the complete dialog belongs to the screen's parent fragment
        // manager; from order details it is a child of the screen, as the last tests show.
        return (screen()!!.parentFragmentManager.findFragmentByTag("completeDialog") as androidx.fragment.app.DialogFragment).requireView()
    }

    private fun order(index: Int) = backend.server.ordersOf(mobile)[index]

    @Test
    fun anActiveOrderIsCompletedWithItsPaymentAndDeliveryAndSkipChangesNothing() {
        placeOrder("Ravi Kumar", 9000000011, 0 to 2)
        placeOrder("Meena", 9000000012, 1 to 1)
        openOrdersTab()
        waitUntil { (view(R.id.rv_orders) as RecyclerView).adapter!!.itemCount == 2 }
        // Each pass accepts whatever row is first, since an accepted order leaves the new list;
        // the active count therefore reaches 1 and then 2.
        for (i in 0..1) {
            rows(R.id.rv_orders)[0].findViewById<View>(R.id.btn_accept_complete).performClick()
            waitUntil { text(R.id.chip_active_orders).endsWith("(${i + 1})") }
        }
        view(R.id.chip_active_orders).performClick()
        waitUntil { names(R.id.rv_orders) == listOf("Ravi Kumar", "Meena") }
        assertEquals("Complete", rows(R.id.rv_orders)[0].findViewById<TextView>(R.id.btn_accept_complete).text.toString())

        rows(R.id.rv_orders)[0].findViewById<View>(R.id.btn_accept_complete).performClick()
        // Skipping closes the dialog and leaves the order's status as accepted.
        completeDialog().findViewById<View>(R.id.btn_skip_complete_dialog).performClick(); idle()
        assertEquals("accepted", order(0).get("status").asString)

        rows(R.id.rv_orders)[0].findViewById<View>(R.id.btn_accept_complete).performClick()
        var dialog = completeDialog()
        // The amount offered is the order's 240.0 total; changing it to 200 is saved as 200.0.
        assertEquals("240.0", dialog.findViewById<TextView>(R.id.edt_amount_order).text.toString())
        dialog.findViewById<TextView>(R.id.edt_amount_order).text = "200"
        dialog.findViewById<View>(R.id.rb_online).performClick()
        dialog.findViewById<View>(R.id.rb_delivered).performClick()
        dialog.findViewById<View>(R.id.btn_save_complete_dialog).performClick()
        waitUntil { order(0).get("status").asString == "completed" }
        assertEquals(listOf("Online", "delivered", "200.0"), listOf("payment_mode", "delivery_status", "amount_completed").map { order(0).get(it).asString })
        // A completed order leaves the active list, so only the second order is left there.
        waitUntil { names(R.id.rv_orders) == listOf("Meena") }

        // The amount offered is the order's total; cash and in transit are the other choices.
        rows(R.id.rv_orders)[0].findViewById<View>(R.id.btn_accept_complete).performClick()
        dialog = completeDialog()
        dialog.findViewById<View>(R.id.rb_cod).performClick()
        dialog.findViewById<View>(R.id.rb_intransit).performClick()
        dialog.findViewById<View>(R.id.btn_save_complete_dialog).performClick()
        waitUntil { order(1).get("status").asString == "completed" }
        // Left unchanged, the offered amount is the second order's 90 total and is saved as 90.0.
        assertEquals(listOf("cash", "intransit", "90.0"), listOf("payment_mode", "delivery_status", "amount_completed").map { order(1).get(it).asString })
    }

    @Test
    fun allOrdersCountsAndFiltersByStatus() {
        placeOrder("Ravi Kumar", 9000000011, 0 to 2)
        placeOrder("Meena", 9000000012, 1 to 1)
        placeOrder("Farah", 9000000013, 1 to 3)
        openOrdersTab()
        waitUntil { (view(R.id.rv_orders) as RecyclerView).adapter!!.itemCount == 3 }
        rows(R.id.rv_orders)[0].findViewById<View>(R.id.btn_accept_complete).performClick()
        waitUntil { text(R.id.chip_active_orders).endsWith("(1)") }
        view(R.id.tv_all_orders).performClick(); idle()
        // The counts and the list arrive by separate loads.
        waitUntil { screen() is com.callaTra.callaTra.orders.ui.AllOrdersFragment && names(R.id.rv_all_orders) == listOf("Meena", "Farah") &&
            listOf(R.id.chip_new_orders_filter, R.id.chip_active_orders_filter, R.id.chip_completed_orders, R.id.chip_cancelled_orders, R.id.chip_total_orders)
                .map { text(it).substringAfterLast(" ") } == listOf("(2)", "(1)", "(0)", "(0)", "(3)") }
        view(R.id.chip_active_orders_filter).performClick()
        waitUntil { names(R.id.rv_all_orders) == listOf("Ravi Kumar") }
        view(R.id.chip_total_orders).performClick()
        waitUntil { names(R.id.rv_all_orders).size == 3 }

        // Accepting from the list works here too, under the new filter.
        view(R.id.chip_new_orders_filter).performClick()
        waitUntil { names(R.id.rv_all_orders) == listOf("Meena", "Farah") }
        rows(R.id.rv_all_orders)[0].findViewById<View>(R.id.btn_accept_complete).performClick()
        // Index 1 is the second order placed, the first row under the new filter, so accepting
        // from this list updates the server and raises the active count to 2.
        waitUntil { order(1).get("status").asString == "accepted" }
        waitUntil { text(R.id.chip_active_orders_filter).endsWith("(2)") }
    }

    @Test
    fun anOrderIsEditedAcceptedCompletedAndItsReceiptSent() {
        placeOrder("Ravi Kumar", 9000000011, 0 to 2)
        placeOrder("Meena", 9000000012, 1 to 1)
        openOrdersTab()
        waitUntil { (view(R.id.rv_orders) as RecyclerView).adapter!!.itemCount == 2 }
        rows(R.id.rv_orders)[0].performClick(); idle()
        waitUntil { screen() is com.callaTra.callaTra.orders.ui.OrderDetailsFragment }
        // The phone is shown with a +91 prefix, and the address is joined with the pincode.
        assertEquals(listOf("Ravi Kumar", "+91 9000000011", "12 MG Road, 411001", "Rs. 240.0"),
            listOf(R.id.tv_customer_name, R.id.tv_customer_phone, R.id.tv_customer_address, R.id.tv_total_value).map { text(it) })
        assertTrue(text(R.id.tv_order_status).startsWith("NEW"))

        view(R.id.tv_chat).performClick()
        // Chat starts an activity whose data is a WhatsApp send link for the customer's number
        // with the 91 country code.
        assertEquals("https://api.whatsapp.com/send?phone=+919000000011", shadowOf(activity).nextStartedActivity.dataString)
        view(R.id.btn_send_reciept).performClick()
        // The receipt can only be sent for a completed order; until then a toast is shown and no
        // activity starts.
        assertEquals("Complete the order to send the receipt", ShadowToast.getTextOfLatestToast())

        // The one item can't be removed, but its quantity can change.
        view(R.id.tv_edit_order).performClick(); idle()
        // The edit dialog is a child of the details screen and is found by its tag there.
        val edit = screen()!!.childFragmentManager.findFragmentByTag("editOrderDialog") as androidx.fragment.app.DialogFragment
        val items = edit.requireView().findViewById<RecyclerView>(R.id.rv_edit_order)
        items.measure(0, 0); items.layout(0, 0, 1000, 1000); idle()
        // The order's only item cannot be deleted, so only its quantity can change.
        items.getChildAt(0).findViewById<View>(R.id.iv_delete_product).performClick()
        assertEquals("Cannot delete this product", ShadowToast.getTextOfLatestToast())
        // Choosing spinner position 2 is saved as quantity 3, as the check after saving confirms.
        items.getChildAt(0).findViewById<android.widget.Spinner>(R.id.spinner_qty).setSelection(2); idle()
        edit.requireView().findViewById<View>(R.id.btn_order_save_chages).performClick()
        // Saving an edit sets is_edited to 1 on the server.
        waitUntil { order(0).get("is_edited").asInt == 1 }
        assertEquals(3, order(0).getAsJsonArray("product_details")[0].asJsonObject.get("qty").asInt)

        view(R.id.btn_accept).performClick()
        // The complete button appears only once the order is accepted, so the wait checks the
        // server status and the button's visibility together.
        waitUntil { order(0).get("status").asString == "accepted" && view(R.id.btn_order_complete).visibility == View.VISIBLE }
        view(R.id.btn_order_complete).performClick(); idle()
        val complete = screen()!!.childFragmentManager.findFragmentByTag("completeDialog") as androidx.fragment.app.DialogFragment
        complete.requireView().findViewById<View>(R.id.rb_online).performClick()
        complete.requireView().findViewById<View>(R.id.btn_save_complete_dialog).performClick()
        waitUntil { order(0).get("status").asString == "completed" }
        assertEquals("Online", order(0).get("payment_mode").asString)
        waitUntil { text(R.id.tv_order_status).startsWith("COMPLETED") }
        view(R.id.btn_send_reciept).performClick()
        val receipt = shadowOf(activity).nextStartedActivity.getParcelableExtra<android.content.Intent>(android.content.Intent.EXTRA_INTENT)!!
        // After completion the receipt is shared through a chooser whose text holds the receipt
        // link for the order's id.
        assertTrue(receipt.getStringExtra(android.content.Intent.EXTRA_TEXT)!!.contains("https://store.example/v2/receipt/OD00001"))
    }

    @Test
    fun aNewOrderIsCancelledFromItsDetails() {
        placeOrder("Meena", 9000000012, 1 to 1)
        openOrdersTab()
        waitUntil { (view(R.id.rv_orders) as RecyclerView).adapter!!.itemCount == 1 }
        rows(R.id.rv_orders)[0].performClick(); idle()
        waitUntil { screen() is com.callaTra.callaTra.orders.ui.OrderDetailsFragment }
        view(R.id.btn_cancel).performClick()
        // The server stores this status spelled canceled, and the details screen shows it in
        // capitals.
        waitUntil { order(0).get("status").asString == "canceled" }
        // A cancelled order no longer offers accept.
        waitUntil { view(R.id.btn_accept).visibility == View.GONE }
        assertTrue(text(R.id.tv_order_status).startsWith("CANCELED"))
    }
}
