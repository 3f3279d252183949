/*
 * Seeds a Backend with two products and four storefront orders for one merchant, completes all but
 * the first order returned, then opens MainActivity's reports screen from the orders tab. The
 * tests read the four counters, switch ranges and sort modes through Spinners, and read
 * RecyclerView rows after forcing a layout. A custom date range is set through Robolectric's
 * shadowed DatePickerDialog. View lookups go to the innermost fragment on each call, and idle()
 * runs posted work after each action; setUp's last wait makes every test start with the total
 * counter at 4.
 */
package com.callaTra.callaTra.reports

import android.app.DatePickerDialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.callaTra.callaTra.Backend
import com.callaTra.callaTra.R
import com.callaTra.callaTra.innermostScreen
import com.callaTra.callaTra.appPrefs
import com.callaTra.callaTra.mycontact.fragments.ContactDetailsFragment
import com.callaTra.callaTra.orders.ui.OrderFragment
import com.callaTra.callaTra.reports.ui.DateFilterFragment
import com.callaTra.callaTra.reports.ui.ReportsFragment
import com.callaTra.callaTra.reports.ui.TopCustomersFragment
import com.callaTra.callaTra.reports.ui.TopProductsFragment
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
import org.robolectric.shadows.ShadowDatePickerDialog
import java.util.Calendar

/** Jobs 26 to 28: order counts by range, top products and top customers. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1400dp")
class ReportsTest {
    /**
     * Used for the backend calls that create products and orders and for the share link that the
     * top-products test looks for.
     */
    private val mobile = 9876500005L
    private lateinit var backend: Backend
    private lateinit var activity: MainActivity

    @Before
    fun setUp() {
        backend = Backend()
        // The sign-in result also carries the auth token for the merchant-side calls below; the
        // storefront order call is made without it.
        val token = backend.signInApp(mobile).getAsJsonObject("token").get("auth_token").asString
        // Keeps the created ids in list order, so the product indexes 0 and 1 in the orders below
        // pick them.
        val ids = listOf("Atta" to 120, "Tea" to 50).map { (name, price) ->
            backend.call("POST", "v2/product", """{"name":"$name","category":"Grocery","amount":$price,"images":[]}""", token)
                .getAsJsonObject("result_data").get("_id").asString
        }
        // Ravi's order stays new; Meena's two orders of tea and Farah's of atta are completed.
        for ((customer, product, qty) in listOf(Triple("Ravi", 0, 1), Triple("Meena", 1, 2), Triple("Meena", 1, 3), Triple("Farah", 0, 3))) {
            // Each customer maps to one phone number, so both orders from the same customer share
            // it, and the top-customers test expects two rows for three completed orders.
            val phone = mapOf("Ravi" to 9000000031L, "Meena" to 9000000032L, "Farah" to 9000000033L).getValue(customer)
            backend.call("POST", "storefront/orders", """{"merchant_mobile_number":$mobile,"name":"$customer","mobile_number":$phone,"address":"Pune","pincode":411001,"products":[{"id":"${ids[product]}","qty":$qty}]}""")
        }
        // Each completion sends amount_completed equal to that order's own total.
        for (order in backend.server.ordersOf(mobile).drop(1)) {
            val total = order.get("total").asFloat
            backend.call("PUT", "v2/order/${order.get("_id").asString}", """{"status":"completed","payment_mode":"cash","delivery_status":"delivered","amount_completed":$total}""", token)
        }
        appPrefs().edit().putInt("onboarding_step", 5).commit()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil { screen() is com.callaTra.callaTra.catalogs.product.ui.ProductFragment }
        activity.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId = R.id.orderFragment
        // The orderdownload flag also has to be set, so the orders are fetched before the report
        // link is clicked.
        waitUntil { screen() is OrderFragment && appPrefs().getBoolean("orderdownload", false) }
        view(R.id.tv_view_detailed_report).performClick(); idle()
        // 4 is the number of seeded orders, so the wait ends only once the report reflects all of
        // them.
        waitUntil { screen() is ReportsFragment && text(R.id.tv_stat_total) == "4" }
    }

    @After
    fun tearDown() {
        resetAppState()
        backend.stop()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun screen() = activity.innermostScreen()

    private fun view(id: Int): View = screen()!!.requireView().findViewById(id)
    private fun text(id: Int) = (view(id) as TextView).text.toString()
    /**
     * Read in the order new, active, complete, total, which is the order the expected lists in the
     * tests use.
     */
    private fun stats() = listOf(R.id.tv_stat_new, R.id.tv_stat_active, R.id.tv_stat_complete, R.id.tv_stat_total).map { text(it) }

    private fun rows(listId: Int): List<View> {
        val list = view(listId) as RecyclerView
        // Laid out in a tall box so every row is attached; only attached children are returned, in
        // on-screen order.
        list.measure(0, 0); list.layout(0, 0, 1080, 10000); idle()
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * Sets one date field of the date filter dialog: taps the field, moves the picker that opens
     * to the given day and confirms.
     */
    private fun pick(field: Int, day: Calendar) {
        // Looks for the dialog under the current screen first, then under the root nav host.
        val dialog = screen()!!.childFragmentManager.fragments.firstOrNull { it is DateFilterFragment }
            ?: (activity.supportFragmentManager.findFragmentById(R.id.rootNavHost) as NavHostFragment).childFragmentManager.fragments.first { it is DateFilterFragment }
        dialog.requireView().findViewById<View>(field).performClick()
        val picker = ShadowDatePickerDialog.getLatestDialog() as DatePickerDialog
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH))
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick(); idle()
    }

    /**
     * Looks only under the root nav host and returns null until the dialog has been added.
     */
    private fun dateDialog() = (activity.supportFragmentManager.findFragmentById(R.id.rootNavHost) as NavHostFragment)
        .childFragmentManager.fragments.firstOrNull { it is DateFilterFragment }

    @Test
    fun theCountsFollowTheChosenRange() {
        // One new, none active, three complete and four in all under the default range.
        assertEquals(listOf("1", "0", "3", "4"), stats())
        val range = activity.findViewById<Spinner>(R.id.spinner_sort)
        range.setSelection(0); idle()
        // The counts also read 0 while a range loads: wait for yesterday's own result, so that it
        // can't arrive after the next range's.
        waitUntil { stats() == listOf("0", "0", "0", "0") && view(R.id.pi_reports).visibility == View.GONE }
        // Positions 2 and 3 both bring back the full counts, so each range covers the moment setUp
        // placed the orders.
        for (position in listOf(2, 3)) {
            range.setSelection(position); idle()
            waitUntil { stats() == listOf("1", "0", "3", "4") }
        }
        // A custom range: the to-date can't go before the from-date, and the range applies.
        range.setSelection(4); idle()
        // Position 4 opens the date filter dialog; its view must exist before its fields are
        // tapped.
        waitUntil { dateDialog()?.view != null }
        val yesterday = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -1) }
        pick(R.id.edt_from_date, Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -3) })
        // The to-date field is tapped here rather than through pick(), so the picker's minDate can
        // be checked before a date is set.
        dateDialog()!!.requireView().findViewById<View>(R.id.edt_to_date).performClick()
        val toPicker = ShadowDatePickerDialog.getLatestDialog() as DatePickerDialog
        // A minDate at or before three days ago lets the from-date chosen above stand as the lower
        // bound.
        assertTrue(toPicker.datePicker.minDate <= Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -3) }.timeInMillis)
        toPicker.updateDate(yesterday.get(Calendar.YEAR), yesterday.get(Calendar.MONTH), yesterday.get(Calendar.DAY_OF_MONTH))
        toPicker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick(); idle()
        dateDialog()!!.requireView().findViewById<View>(R.id.btn_apply).performClick(); idle()
        // Three days ago to yesterday leaves out the orders placed during setUp, so every counter
        // reads 0.
        waitUntil { screen() is ReportsFragment && stats() == listOf("0", "0", "0", "0") }
    }

    @Test
    fun topProductsAreSortedBySoldOrRevenueAndShared() {
        rows(R.id.rv_stat_items)[0].performClick(); idle()
        // Waiting for an adapter count of 2 makes sure both products are loaded before sorting.
        waitUntil { screen() is TopProductsFragment && (view(R.id.rv_top_products) as RecyclerView).adapter!!.itemCount == 2 }
        val names = { rows(R.id.rv_top_products).map { it.findViewById<TextView>(R.id.tv_report_product_name).text.toString() } }
        val sort = view(R.id.spinner_sort) as Spinner
        sort.setSelection(1); idle()
        // By units sold, tea's 2 + 3 = 5 in the completed orders come before atta's.
        assertEquals(listOf("Tea", "Atta"), names())
        sort.setSelection(2); idle()
        // By revenue at the seeded prices, atta's 3 × 120 = 360 comes before tea's 5 × 50 = 250.
        assertEquals(listOf("Atta", "Tea"), names())
        // The share icon starts a chooser whose inner intent carries a store link with the
        // merchant's number in its path.
        rows(R.id.rv_top_products)[0].findViewById<View>(R.id.iv_product_share).performClick()
        val shared = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!.contains("https://estore.example/$mobile/"))
    }

    @Test
    fun topCustomersAreSortedByOrdersOrRevenueAndOpen() {
        rows(R.id.rv_stat_items)[1].performClick(); idle()
        // Only the two customers with completed orders are expected in the list.
        waitUntil { screen() is TopCustomersFragment && (view(R.id.rv_top_customers) as RecyclerView).adapter!!.itemCount == 2 }
        val names = { rows(R.id.rv_top_customers).map { it.findViewById<TextView>(R.id.tv_report_customer_name).text.toString() } }
        val sort = view(R.id.spinner_sort) as Spinner
        sort.setSelection(1); idle()
        // By order count, two completed orders come before one.
        assertEquals(listOf("Meena", "Farah"), names())
        sort.setSelection(2); idle()
        // By revenue at the seeded prices, 3 × 120 = 360 comes before 2 × 50 + 3 × 50 = 250.
        assertEquals(listOf("Farah", "Meena"), names())
        // After the revenue sort the second row is the two-order customer, so the contact details
        // must show that number with +91 and hide the contact menu.
        rows(R.id.rv_top_customers)[1].performClick(); idle()
        waitUntil { screen() is ContactDetailsFragment }
        assertEquals(View.GONE, view(R.id.ivContactMenu).visibility)
        assertEquals("+91 9000000032", text(R.id.tvSelectedContactNo))
    }
}
