/*
 * Shows one contact's details. onViewCreated builds a ContactsDb name from the "contact" argument
 * and asks the view model to load that number's revenue and receipt. It observes both LiveData
 * results to fill the binding and the receipt field. Taps arrive in onClick, which can dial the
 * number, open a WhatsApp chat link, share a shop link or receipt text built from the stored
 * merchant profile, or open the options menu. That menu's delete item leads to a confirmation
 * dialog.
 */
package com.callaTra.callaTra.mycontact.fragments

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.PopupMenu
import androidx.cardview.widget.CardView
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import com.callaTra.callaTra.R
import com.callaTra.callaTra.binding.gone
import com.callaTra.callaTra.databinding2.ContactsDetailViewModel
import com.callaTra.callaTra.contact.databinding.FragmentContactDetailsBinding
import com.callaTra.callaTra.contacts.di.contactsModule
import com.callaTra.callaTra.data.account.model.BusinessProfile
import com.callaTra.callaTra.data.contacts.local.Contact
import com.callaTra.callaTra.data.contacts.local.ContactRevenue
import com.callaTra.callaTra.data.contacts.local.ContactsDb
import com.callaTra.callaTra.data.contacts.local.OrderReceipt
import com.callaTra.callaTra.core.ui.BaseFragment
import com.google.gson.Gson
import org.koin.android.ext.android.inject
import org.koin.core.context.loadKoinModules
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class ContactDetailsFragment : BaseFragment(), View.OnClickListener {

    private lateinit var binding: FragmentContactDetailsBinding
    private var optionsMenu: PopupMenu? = null
    internal val viewModel: ContactsDetailViewModel by inject()
    private val preferences: SharedPreferences by inject()
    // Falls back to an empty profile when no merchant details are stored
    private val merchant: BusinessProfile? = preferences.getString("merchant_details", null).let {
        if (it != null) Gson().fromJson(it, BusinessProfile::class.java)
        else BusinessProfile(null, "", 0L, "", null, null, null, null, null, true)
    }
    /**
     * Registers contactsModule with Koin when the fragment is constructed, before onViewCreated
     * first reads viewModel.
     */
    init {
        loadKoinModules(contactsModule)
    }
    /**
     * These fields are filled by onViewCreated and its observers. The binding, buildReceiptText
     * and a recreated view read these fields rather than the arguments.
     */
    var contactName: ContactsDb? = null
    var contactSummary: ContactRevenue? = null
    var receipt: OrderReceipt? = null
    /**
     * Logs the tap, then asks for confirmation. The deletion itself is left to
     * DeleteContactClickListener, which receives this fragment.
     */
    private fun showDeleteConfirm() {
        logEvent("delete_contact_click")
        AlertDialog.Builder(context)
                .setTitle(getString(R.string.delete_contact))
                .setMessage(getString(R.string.confirm_contact_delete_message))
                .setPositiveButton(R.string.yes, DeleteContactClickListener(this))
                .setNegativeButton(R.string.no, DismissListener.INSTANCE)
                .show()


    }

    /**
     * Returns an empty string unless both a receipt and a merchant profile exist. Otherwise it
     * fills receipt_message with four values: the order number, the business name, the order date,
     * and a receipt link that ends in the order number. The date uses the device locale as
     * abbreviated month, two-digit day and four-digit year.
     */
    private fun buildReceiptText(): String {
        var message = ""
        if (receipt != null && merchant != null) {
            message = resources.getString(R.string.receipt_message).format(
                    receipt!!.orderNumber,
                    merchant.businessName,
                    SimpleDateFormat("MMM dd, yyyy", Locale.getDefault()).format(
                            Calendar.getInstance().apply {
                                // orderDate is read as epoch milliseconds and must be non-null
                                // whenever a receipt is present.
                                timeInMillis = receipt!!.orderDate!!
                            }.time
                    ),
                    "https://shopnest.example/" + "v2/receipt/" + "${receipt!!.orderNumber}"
            )
        }
        return message
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // On a recreated view these fields still hold the earlier values, which show until the
        // argument and the observers replace them.
        binding.contact = contactName
        binding.details = contactSummary
        requireView().findViewById<ImageButton>(R.id.iv_arrow).setOnClickListener(this)
        requireView().findViewById<AppCompatButton>(R.id.buttonCall).setOnClickListener(this)
        requireView().findViewById<AppCompatButton>(R.id.buttonChat).setOnClickListener(this)
        requireView().findViewById<CardView>(R.id.cvSendShopLink).setOnClickListener(this)
        requireView().findViewById<CardView>(R.id.cvSendRecipt).setOnClickListener(this)
        requireView().findViewById<ImageButton>(R.id.ivContactMenu).setOnClickListener(this)
        // When opened from reports, the menu button is hidden, so the delete option can't be
        // reached.
        arguments?.let {
            if (it.containsKey("came_from_reports")) {
                gone(requireView().findViewById(R.id.ivContactMenu))
            }
        }
        // The "contact" argument is required. Its number drives both view model loads, and with a
        // null number nothing is bound or loaded.
        arguments?.getParcelable<Contact>("contact")!!.contactNumber?.let { number ->
            val contact = arguments!!.getParcelable<Contact>("contact")!!
            // Splits the name the same way as the add dialog: before the first space is the first
            // name, with no space the last name is empty.
            if (contact.name!!.contains(" ")) {
                contact.name?.split(" ")?.let {
                    contactName = ContactsDb(it[0], it[1], number)
                }
            } else {
                contactName = ContactsDb(contact.name, "", number)
            }

            binding.contact = contactName

            viewModel.loadContactRevenue(number)
            viewModel.loadContactReceipt(number)

        }
        // A result with null revenue is shown as zero orders and zero revenue. Otherwise its order
        // count and revenue are copied into a new ContactRevenue.
        viewModel.getContactRevenue().observe(viewLifecycleOwner) {
            contactSummary = if (it.revenue == null) {
                ContactRevenue(0, 0)
            } else {
                ContactRevenue(it.totalOrders, it.revenue)
            }
            binding.details = contactSummary

        }

        // The popup is anchored to the menu button and is built only while the fragment has a
        // context. The listener returns true for every item, marking it handled, though only
        // delete_contact does anything.
        context?.let {
            optionsMenu = PopupMenu(it, requireView().findViewById(R.id.ivContactMenu))
            optionsMenu?.menuInflater?.inflate(R.menu.contact_menu, optionsMenu!!.menu)
            androidx.core.view.MenuCompat.setGroupDividerEnabled(optionsMenu!!.menu, true)
            optionsMenu?.setOnMenuItemClickListener {
                when (it.itemId) {
                    R.id.delete_contact -> {
                        showDeleteConfirm()
                    }
                }
                true
            }

        }

        // Only stores the latest receipt for a later share tap; nothing on screen is redrawn.
        viewModel.getContactReceipt().observe(viewLifecycleOwner) {
            receipt = it
        }
    }

    override fun onBackPressed() {
        findNavController().navigateUp()

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_arrow -> {
                onBackPressed()
            }
            R.id.buttonCall -> {
                logEvent("contact_details_call_click")
                // Takes the number from the displayed text view, not from contactName. ACTION_DIAL
                // opens the dialer with the number filled in but does not place the call.
                val number = requireView().findViewById<TextView>(R.id.tvSelectedContactNo).text as String
                val intent = Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", number, null))
                startActivity(intent)

            }
            R.id.buttonChat -> {
                logEvent("contact_details_chat_click")
                // If no app can open the chat link, startActivity throws
                // ActivityNotFoundException, which is caught here and shown as a toast.
                try {
                    val number = requireView().findViewById<TextView>(R.id.tvSelectedContactNo).text.toString()
                    val contact = String.format("https://api.whatsapp.com/send?phone=%s", number)
                    val i = Intent(Intent.ACTION_VIEW, Uri.parse(contact))
                    startActivity(i)
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(requireContext(), "WhatsApp app is not installed in your phone,Please go to playstore to install.", Toast.LENGTH_SHORT).show()
                    e.printStackTrace()
                }
            }

            R.id.cvSendShopLink -> {
                logEvent("contact_details_send_shoplink_click")
                val newIntent = Intent(Intent.ACTION_SEND)
                newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
                // Fills contact_broadcast_content with the merchant's category and business name,
                // plus a shop link ending in the merchant's mobile number.
                val message = resources.getString(R.string.contact_broadcast_content).format(
                        merchant?.businessCategory,
                        merchant?.businessName,
                        "https://" + "shopnest.example/" + merchant?.mobileNumber
                )

                newIntent.putExtra(Intent.EXTRA_SUBJECT, "shopnest Link")
                newIntent.putExtra(Intent.EXTRA_TEXT, message)
                newIntent.type = "text/plain"
                startActivity(Intent.createChooser(newIntent, "shopnest Link"))
            }

            R.id.cvSendRecipt -> {
                logEvent("contact_details_send_receipt_click")
                val newIntent = Intent(Intent.ACTION_SEND)
                newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
                newIntent.putExtra(Intent.EXTRA_SUBJECT, "Order Receipt")
                // Until the receipt observer has delivered a value, this text is empty.
                newIntent.putExtra(Intent.EXTRA_TEXT, buildReceiptText())
                newIntent.type = "text/plain"
                startActivity(Intent.createChooser(newIntent, "Order Receipt"))
            }

            R.id.ivContactMenu -> {
                logEvent("contact_options_click")
                optionsMenu?.show()
            }
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // The base class runs its own view creation first, but its returned view is discarded in
        // favour of the binding root.
        super.onCreateView(inflater, container, savedInstanceState)
        logEvent("load_contact_details")
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_contact_details, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
