/*
 * Exercises the catalogue screens of the dashboard against the in-process Backend, which setUp
 * fills with three products in two categories before any test starts the app. start() marks
 * onboarding done, builds MainActivity and waits until the shown RecyclerView has rows. shownList
 * and rowTexts choose the list and the name view by the type of the innermost screen, so the same
 * helpers serve both the product list and the category list. The spinner_frags selector switches
 * between those lists, and menuAction reaches each screen's PopupMenu by reflection to pick its
 * edit and delete items. Results are checked in the views, in started intents and dialogs, and on
 * the server through productsOf.
 */
package com.callaTra.callaTra.catalogs

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.callaTra.callaTra.Backend
import com.callaTra.callaTra.DashboardFragment
import com.callaTra.callaTra.R
import com.callaTra.callaTra.innermostScreen
import com.callaTra.callaTra.appPrefs
import com.callaTra.callaTra.catalogs.category.ui.CategoryDetailFragment
import com.callaTra.callaTra.catalogs.category.ui.CategoryFragment
import com.callaTra.callaTra.catalogs.category.ui.EditCategoryFragment
import com.callaTra.callaTra.catalogs.product.ui.ProductFragment
import com.callaTra.callaTra.catalogs.product.ui.ViewProductFragment
import com.callaTra.callaTra.landing.onboarding.add_product.AddProductFragment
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
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

/** Jobs 14 to 19: the dashboard, the product list, a product, the category list and a category. */
@RunWith(RobolectricTestRunner::class)
class CatalogTest {
    /**
     * The merchant's number. productsOf finds this merchant's products on the server by it, and
     * the share links checked below contain it.
     */
    private val mobile = 9876500002L
    private lateinit var backend: Backend
    private lateinit var token: String
    private lateinit var activity: MainActivity

    @Before
    fun setUp() {
        backend = Backend()
        // Kept for addProduct, which posts every product with this bearer token.
        token = backend.signInApp(mobile).getAsJsonObject("token").get("auth_token").asString
        // Masala Tea is the only product with a selling price: 100 against an amount of 120, which
        // the product view shows as a discount of 20.
        addProduct("Masala Tea", "Beverages", 120, 100)
        addProduct("Green Tea", "Beverages", 150, null)
        addProduct("Atta", "Grocery", 90, null)
    }

    @After
    fun tearDown() {
        resetAppState()
        backend.stop()
    }

    private fun addProduct(name: String, category: String, amount: Int, sellingPrice: Int?) {
        // A null selling price is written as JSON null. The colours carry stray spaces, and the
        // product view shows them trimmed as "red, blue"; the empty sizes show as N/A.
        backend.call("POST", "v2/product", """{"name":"$name","category":"$category","amount":$amount,"selling_price":${sellingPrice ?: "null"},"description":"$name, fresh","images":[],"colors":["red "," blue"],"sizes":[]}""", token)
    }

    private fun start() {
        appPrefs().edit().putInt("onboarding_step", 5).commit()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Ready once the list of whichever screen is shown has an adapter with at least one row.
        waitUntil { shownList()?.let { it.adapter != null && it.adapter!!.itemCount > 0 } == true }
    }

    private fun screen() = activity.innermostScreen()

    /**
     * Returns null for any other screen, which keeps the waits that call it polling instead of
     * failing.
     */
    private fun shownList(): RecyclerView? = when (val shown = screen()) {
        is ProductFragment -> shown.view?.findViewById(R.id.rv_product_list)
        is CategoryFragment -> shown.view?.findViewById(R.id.rv_category_list)
        else -> null
    }

    private fun rowTexts(): List<String> {
        val list = shownList()!!
        // measure(0, 0) passes unspecified specs, and the layout gives a frame 10000 px tall.
        // Every row of these short lists therefore becomes a child, and childCount equals the
        // number of rows.
        list.measure(0, 0); list.layout(0, 0, 1080, 10000); idle()
        // Product rows keep their name in tv_product_name, category rows in tv_category_name.
        return (0 until list.childCount).map { i ->
            (list.getChildAt(i).findViewById<TextView>(if (screen() is ProductFragment) R.id.tv_product_name else R.id.tv_category_name)).text.toString()
        }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private fun view(id: Int): View = screen()!!.requireView().findViewById(id)

    @Test
    fun theDashboardShowsTheCatalogueTabAndCachesTheProducts() {
        start()
        // The root host shows the dashboard, whose nested host holds the product list.
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.rootNavHost)!!.childFragmentManager.primaryNavigationFragment is DashboardFragment)
        val bar = activity.findViewById<BottomNavigationView>(R.id.bottomNav)
        assertEquals(View.VISIBLE, bar.visibility)
        // The four bottom tabs, in this order: catalogue, contacts, orders and broadcast.
        assertEquals(listOf(R.id.mainFragment, R.id.myContactsFragment, R.id.orderFragment, R.id.broadcastFragment),
            (0 until bar.menu.size()).map { bar.menu.getItem(it).itemId })
        // Rows keep the order in which the products were posted.
        assertEquals(listOf("Masala Tea", "Green Tea", "Atta"), rowTexts())

        // With the server gone, the list comes from the products cached on the first load.
        backend.stop()
        // Position 1 of this selector shows the category list and position 0 the product list.
        // Going there and back reloads the products with no server running.
        val lists = activity.findViewById<Spinner>(R.id.spinner_frags)
        lists.setSelection(1); idle()
        waitUntil { screen() is CategoryFragment }
        lists.setSelection(0); idle()
        waitUntil { screen() is ProductFragment && shownList()!!.adapter!!.itemCount > 0 }
        assertEquals(listOf("Masala Tea", "Green Tea", "Atta"), rowTexts())
    }

    @Test
    fun productSearchFiltersByNameAndSortsByNameOrShownPrice() {
        start()
        val search = view(R.id.et_search_product) as SearchView
        // The match ignores case: "tea" finds both teas and leaves out Atta.
        search.setQuery("tea", false); idle()
        assertEquals(listOf("Masala Tea", "Green Tea"), rowTexts())
        search.setQuery("", false); idle()
        // Clearing the query brings back all three products.
        assertEquals(3, rowTexts().size)

        val sort = activity.findViewById<Spinner>(R.id.spinner_sort)
        sort.setSelection(1); idle()
        // Position 1 of the sort spinner sorts by name.
        assertEquals(listOf("Atta", "Green Tea", "Masala Tea"), rowTexts())
        // Masala Tea shows its selling price, 100, so it comes before Green Tea at 150.
        sort.setSelection(2); idle()
        // Position 2 sorts by the price each row shows, lowest first, so Atta at 90 leads.
        assertEquals(listOf("Atta", "Masala Tea", "Green Tea"), rowTexts())
    }

    private fun openRow(index: Int) {
        val list = shownList()!!
        // Lays the list out fully, as rowTexts does, so the child index equals the row's position
        // before that row is tapped.
        list.measure(0, 0); list.layout(0, 0, 1080, 10000)
        list.getChildAt(index).performClick(); idle()
    }

    /** Picks an item of the screen's options menu, as a tap on it does. */
    private fun menuAction(item: Int) {
        val shown = screen()!!
        // Takes the first field of PopupMenu type declared on the fragment's own class; a screen
        // without one makes first throw.
        val field = shown.javaClass.declaredFields.first { it.type == androidx.appcompat.widget.PopupMenu::class.java }
        val menu = field.apply { isAccessible = true }.get(shown) as androidx.appcompat.widget.PopupMenu
        // performIdentifierAction runs the item's handling as a tap would, without showing the
        // menu.
        menu.menu.performIdentifierAction(item, 0); idle()
    }

    @Test
    fun aProductShowsItsPriceAndVariantsSharesEditsAndDeletes() {
        start()
        val list = shownList()!!
        list.measure(0, 0); list.layout(0, 0, 1080, 10000)
        list.getChildAt(0).findViewById<View>(R.id.iv_product_share).performClick()
        val shared = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The first row's share opens a chooser; the text it wraps holds the storefront link for
        // this merchant.
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!.contains("https://storefront.example/$mobile/"))

        openRow(0)
        // Details fill in after the screen appears, so the wait also needs the colour values.
        waitUntil { screen() is ViewProductFragment && (view(R.id.tvColorValues) as TextView).text.isNotEmpty() }
        val texts = listOf(R.id.tvProductName, R.id.tvProductPrice, R.id.tvProductDiscount, R.id.tvColorValues, R.id.tvSizeValues)
            .map { (view(it) as TextView).text.toString() }
        // "₹ 100" is the selling price; the discount is 120 - 100 = 20.
        assertEquals(listOf("Masala Tea", "₹ 100", activity.getString(R.string.discount_of) + "20", "red, blue", "N/A"), texts)

        menuAction(R.id.edit_product)
        waitUntil { screen() is AddProductFragment }
        assertEquals("Masala Tea", (view(R.id.editProductName) as TextView).text.toString())
        // The editor holds the amount, 120, not the selling price.
        assertEquals("120", (view(R.id.editPrice) as TextView).text.toString())
        activity.onBackPressedDispatcher.onBackPressed(); idle()
        waitUntil { screen() is ViewProductFragment }

        menuAction(R.id.delete_product)
        // Confirming deletes the product and returns to the list; the server keeps the other two,
        // in their order.
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        waitUntil { screen() is ProductFragment }
        assertEquals(listOf("Green Tea", "Atta"), backend.server.productsOf(mobile).map { it.get("name").asString })
    }

    private fun showCategories() {
        start()
        // Position 1 of the list selector shows the categories, built from the cached products.
        activity.findViewById<Spinner>(R.id.spinner_frags).setSelection(1); idle()
        waitUntil { screen() is CategoryFragment && shownList()!!.adapter!!.itemCount > 0 }
    }

    @Test
    fun categoriesComeFromTheCachedProductsAndCanBeSearchedSortedAndShared() {
        showCategories()
        // Three products give two categories.
        assertEquals(listOf("Beverages", "Grocery"), rowTexts())
        val list = shownList()!!
        // Beverages holds two products, so its count reads 2.
        assertEquals("2", list.getChildAt(0).findViewById<TextView>(R.id.tv_category_count).text.toString())
        (view(R.id.et_search_category) as SearchView).setQuery("groc", false); idle()
        assertEquals(listOf("Grocery"), rowTexts())
        (view(R.id.et_search_category) as SearchView).setQuery("", false); idle()
        activity.findViewById<Spinner>(R.id.spinner_sort).setSelection(1); idle()
        // The sort at position 1 leaves these two names in the same order.
        assertEquals(listOf("Beverages", "Grocery"), rowTexts())

        // Sharing the second row gives a link that ends in the category name.
        shownList()!!.getChildAt(1).findViewById<View>(R.id.iv_product_share).performClick()
        val shared = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!.contains("https://store.example/$mobile/Grocery"))
    }

    @Test
    fun aCategoryShowsItsProductsAndIsRenamedAfterItsChecksAndConfirmation() {
        showCategories()
        openRow(0)
        waitUntil { screen() is CategoryDetailFragment && (view(R.id.tv_product_list) as TextView).text.isNotEmpty() }
        // Row 0 is Beverages; the product list title adds its count of two in parentheses.
        assertEquals(activity.getString(R.string.product_list) + " (2)", (view(R.id.tv_product_list) as TextView).text.toString())
        assertEquals("Beverages", (view(R.id.tv_category_title) as TextView).text.toString())

        menuAction(R.id.edit_category)
        waitUntil { screen() is EditCategoryFragment }
        val name = view(R.id.et_category_name) as TextView
        name.text = "  "
        view(R.id.bt_save_changes).performClick(); idle()
        // A name of only spaces is refused with an error on its input layout.
        assertEquals(activity.getString(R.string.please_enter_category_name),
            (view(R.id.til_category_name) as TextInputLayout).error.toString())
        // The name of another category is refused, and the screen takes input again.
        name.text = "Grocery"
        view(R.id.bt_save_changes).performClick()
        // The refusal arrives as a message in the view model's state. Waiting for that and for the
        // progress overlay to hide makes sure this save has finished before the next input.
        val state = EditCategoryFragment.obtainViewModel(screen() as EditCategoryFragment).getState()
        waitUntil { state.value?.message != null && (view(R.id.progress_indicator).parent as View).visibility == View.GONE }
        // No confirmation dialog opened for the refused name.
        assertEquals(0, ShadowAlertDialog.getShownDialogs().size)
        // The same name changes nothing and goes back.
        name.text = "Beverages"
        view(R.id.bt_save_changes).performClick(); idle()
        waitUntil { screen() is CategoryDetailFragment }
        // Both Beverages products are unchanged on the server.
        assertEquals(2, backend.server.productsOf(mobile).count { it.get("category").asString == "Beverages" })

        menuAction(R.id.edit_category)
        waitUntil { screen() is EditCategoryFragment }
        (view(R.id.et_category_name) as TextView).text = "Drinks"
        view(R.id.bt_save_changes).performClick()
        // Nothing is renamed until the merchant confirms.
        waitUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        // While the dialog is open, no product on the server has the new name.
        assertEquals(0, backend.server.productsOf(mobile).count { it.get("category").asString == "Drinks" })
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        waitUntil { screen() is CategoryDetailFragment && (view(R.id.tv_category_title) as TextView).text == "Drinks" }
        assertEquals(2, backend.server.productsOf(mobile).count { it.get("category").asString == "Drinks" })
        // Only this confirmation was shown in the test; neither refusal nor the unchanged name
        // asked for one.
        assertEquals(1, ShadowAlertDialog.getShownDialogs().size)
    }

    @Test
    fun aCategoryIsDeletedOnlyWhileItHasProducts() {
        showCategories()
        // Row 1 is Grocery, the category with one product.
        openRow(1)
        waitUntil { screen() is CategoryDetailFragment && (view(R.id.tv_product_list) as TextView).text.isNotEmpty() }
        menuAction(R.id.delete_category)
        // Deleted elsewhere meanwhile: the cached products go, so the check refuses the delete.
        kotlin.concurrent.thread { com.callaTra.callaTra.data.AppDb.getDatabase(activity).getCartDao().deleteById("Grocery") }.join()
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        // The check after confirmation fails and shows the delete error toast.
        waitUntil { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.product_delete_error) }
        // The server's Grocery product is untouched.
        assertEquals(1, backend.server.productsOf(mobile).count { it.get("category").asString == "Grocery" })
    }
}
