/*
 * Shows ContactsDb rows in a RecyclerView and narrows them by a text query. submitContacts fills
 * two lists: contacts for display and allContacts as the full set. The filter always searches
 * allContacts and publishResults refills contacts, so the full set survives repeated searches.
 * Binding blanks missing names before passing the row to the data-binding layout, and a tap
 * reports the holder's adapter position to OnSelectedListener.
 */
package com.callaTra.callaTra.ui.contacts

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.callaTra.callaTra.R
import com.callaTra.callaTra.callbacks.OnSelectedListener
import com.callaTra.callaTra.data.contacts.local.ContactsDb

class ContactsAdapter(
    context: Context,
    private val clickListener: OnSelectedListener
) :
    RecyclerView.Adapter<ContactsAdapter.ContactViewHolder>(), Filterable {

    /**
     * contacts is what the list shows and may be a filtered subset, while allContacts keeps the
     * last submitted full list. Both lists hold the same ContactsDb objects.
     */
    var contacts: MutableList<ContactsDb>? = mutableListOf()
        private set
    var allContacts: MutableList<ContactsDb>? = mutableListOf()
        private set
    private var filter: Filter? = null

    override fun getItemCount(): Int {
        return if (contacts != null) contacts!!.size else 0
    }

    override fun getFilter(): Filter {
        filter = ContactsFilter()
        return filter!!
    }

    override fun onBindViewHolder(
        holder: ContactViewHolder,
        position: Int
    ) {
        val contact = contacts?.get(position)
        if (contact != null) {
            // Names that are missing or the literal text "null" in any case are blanked in place.
            // fname and lname are each checked on their own.
            if (contact.fname.isNullOrEmpty() || contact.fname.equals("null", ignoreCase = true)) {
                contact.fname = ""
            }
            if (contact.lname.isNullOrEmpty() || contact.lname.equals("null", ignoreCase = true)) {
                contact.lname = ""
            }
            // Binds the object just edited. Because both lists share it, the blanked names also
            // stay in allContacts and affect later searches.
            contacts?.get(position)?.let { holder.bind(it) }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ContactViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.adapter_all_contacts, parent, false
        )
        return ContactViewHolder(binding, clickListener)
    }

    inner class ContactViewHolder(
        private val binding: ViewDataBinding,
        clickListener: OnSelectedListener
    ) : RecyclerView.ViewHolder(
        binding.root
    ), View.OnClickListener {

        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            // The position indexes contacts, which may be filtered, not allContacts.
            clickListener.onSelected(adapterPosition)
        }

        fun bind(contactsDb: ContactsDb) {
            binding.apply {
                // BR id of the layout variable that holds the contact
                setVariable(9, contactsDb)
            }
        }
    }

    /**
     * contacts gets a fresh copy, so any active filter is dropped and the whole list shows until
     * filtering runs again.
     */
    fun submitContacts(contactList: List<ContactsDb>) {
        contacts = contactList.toMutableList()
        allContacts?.clear()
        allContacts?.addAll(contactList)
        notifyDataSetChanged()
    }

    private inner class ContactsFilter : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val query = constraint.toString()
            val results = FilterResults()
            // toList copies the list, so the scan works on a fixed snapshot while performFiltering
            // runs off the main thread.
            val source = allContacts!!.toList()
            if (query.isNotEmpty()) {
                val resultsCustomers: ArrayList<ContactsDb> = arrayListOf()
                source.forEach { contact ->
                    val contactFullName = contact.fname + contact.lname
                    if (contactFullName.contains(query, ignoreCase = true)) {
                        resultsCustomers.add(contact)
                    }
                }
                results.values = resultsCustomers
                results.count = resultsCustomers.size
            } else {
                // An empty query hands back allContacts itself. publishResults only reads from it
                // into contacts, which is a separate list.
                results.values = allContacts
                results.count = allContacts!!.size
            }
            return results
        }

        override fun publishResults(
            constraint: CharSequence?,
            results: FilterResults?
        ) {
            // Both branches store an ArrayList here: either the new match list, or allContacts,
            // which mutableListOf creates as an ArrayList.
            val filteredContacts = results?.values as ArrayList<ContactsDb>
            contacts?.clear()
            contacts?.addAll(filteredContacts)
            notifyDataSetChanged()
        }
    }
}
