/*
 * Shows the stored contacts in a list, with search, an alphabetical sort spinner and navigation to
 * a contact's details or to orders. The view model's contacts LiveData feeds both the adapter and
 * the cached full list in this fragment. Search text filters through the adapter's filter, and
 * clearing the text puts the cached list back. The Koin module is loaded when the fragment is
 * built and unloaded in onDestroyView.
 */
package com.callaTra.callaTra.mycontact.fragments

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.callaTra.callaTra.R
import com.callaTra.callaTra.callbacks.OnSelectedListener
import com.callaTra.callaTra.binding.navigateSafe
import com.callaTra.callaTra.databinding2.MyContactsViewModel
import com.callaTra.callaTra.ui.contacts.ContactsAdapter
import com.callaTra.callaTra.contacts.di.contactsModule
import com.callaTra.callaTra.core.ui.BaseFragment
import com.callaTra.callaTra.data.contacts.local.ContactsDb
import org.koin.android.ext.android.inject
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules

class MyContactFragment : BaseFragment(R.layout.fragment_my_contact),
    SearchView.OnQueryTextListener, OnSelectedListener {

    /**
     * Set in onViewCreated. The search callbacks and SortSpinnerListener use it, so they must not
     * run before the view exists.
     */
    lateinit var contactAdapter: ContactsAdapter

    /**
     * Koin's by inject resolves lazily, so the module only has to be loaded before viewModel is
     * first read in onViewCreated.
     */
    init {
        loadKoinModules(contactsModule)
    }
    /**
     * The last full list from the view model, kept so the unfiltered list can be shown again when
     * the query is cleared. It is null until the first emission.
     */
    private var contacts: List<ContactsDb>? = null
    val viewModel: MyContactsViewModel by inject()

    fun setAllContacts(list:List<ContactsDb>){
        contacts = list
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        logEvent("load_contacts")

        contactAdapter = ContactsAdapter(requireContext(), this)
        requireView().findViewById<RecyclerView>(R.id.contacts_list).run {
            layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
            adapter = contactAdapter
        }

        // The list ends up as [sort by, alphabetically]. SortSpinnerListener acts only on position
        // 1, so the prompt at position 0, which is selected at start, leaves the list as it is.
        val items: ArrayList<String> = arrayListOf(getString(R.string.spn_alphabatically))
        items.add(0, getString(R.string.spn_sort_by))

        val spinnerAdapter = ArrayAdapter(
            requireContext(), android.R.layout.simple_dropdown_item_1line, items
        )

        requireView().findViewById<AppCompatSpinner>(R.id.spnSortBY).setSelection(0)
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        requireView().findViewById<AppCompatSpinner>(R.id.spnSortBY).run {
            adapter = spinnerAdapter
            onItemSelectedListener = SortSpinnerListener(this@MyContactFragment)
        }
        viewModel.getContactsDb()
        // Each non-null emission replaces the cached list and gives the adapter a fresh copy of
        // it.
        viewModel.contacts.observe(viewLifecycleOwner) { contacts ->
            contacts?.let {
                setAllContacts(it)
                contactAdapter.submitContacts(it.toList())
            }
        }

        // Shows either the empty-state view or the list container, never both.
        viewModel.isEmpty.observe(viewLifecycleOwner){isEmpty->
            if(isEmpty){
                requireView().findViewById<View>(R.id.cl_empty_contacts).visibility = View.VISIBLE
                requireView().findViewById<ConstraintLayout>(R.id.clListContact).visibility = View.GONE
            }
            else{
                requireView().findViewById<View>(R.id.cl_empty_contacts).visibility = View.GONE
                requireView().findViewById<ConstraintLayout>(R.id.clListContact).visibility = View.VISIBLE
            }
        }

        // Swaps the icon of the SearchView's built-in clear button.
        requireView().findViewById<SearchView>(R.id.searchView).findViewById<ImageView>(
            R.id.search_close_btn).setImageResource(R.drawable.ic_searchview_cross)
        requireView().findViewById<SearchView>(R.id.searchView).setOnQueryTextListener(this)

        requireView().findViewById<AppCompatButton>(R.id.btn_go_order).setOnClickListener {
           logEvent("contacts_goto_orders_click")
            findNavController().navigateSafe(
                R.id.orders_navigation,
                R.id.myContactsFragment
            )
        }
    }

    /**
     * Back on this screen closes the whole activity instead of popping a fragment.
     */
    override fun onBackPressed(){
        activity?.finish()
    }

    /**
     * Returning false leaves submit handling to the SearchView itself.
     */
    override fun onQueryTextSubmit(query: String?): Boolean = false

    /**
     * Non-empty text, such as "an", filters the adapter and returns true. Null or "" shows the
     * full cached list again and returns false.
     */
    override fun onQueryTextChange(newText: String?): Boolean {
        return if (!TextUtils.isEmpty(newText)) {
            contactAdapter.filter.filter(newText)
            true
        } else {
            // Requires that the contacts observer has already run at least once.
            contactAdapter.submitContacts(contacts!!.toList())
            false
        }
    }

    override fun onSelected(index: Int) {
        logEvent("contacts_item_click")
        // The index is looked up in the list the adapter shows, searched or sorted. If it has no
        // list yet, nothing happens.
        contactAdapter.contacts?.let { list ->
            val contactsDb = list[index]
            findNavController().navigateSafe(
            R.id.action_contact_to_contactDetails,
                R.id.myContactsFragment,
                Bundle().apply {
                    putParcelable("contact", contactsDb.toContact())
                }
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the load in init.
        unloadKoinModules(contactsModule)
    }
}
