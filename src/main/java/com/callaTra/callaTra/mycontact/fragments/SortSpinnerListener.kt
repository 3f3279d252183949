/*
 * Sorts the shown contacts when the spinner's alphabetical entry at position 1 is chosen. It sorts
 * the view model's current contacts by lowercased first name and sends them to the fragment's
 * adapter. Other positions do nothing.
 */
package com.callaTra.callaTra.mycontact.fragments

import android.view.View
import android.widget.AdapterView
import java.util.Locale

class SortSpinnerListener(private val fragment: MyContactFragment) :
    AdapterView.OnItemSelectedListener {

    override fun onItemSelected(adapterView: AdapterView<*>?, v: View?, position: Int, id: Long) {
        when (position) {
            1 ->{
                fragment.logEvent("contacts_sort_alphabetically_click")
                // sortedWith returns a new list, so the LiveData value keeps its order. Every
                // fname must be non-null.
                val sortedList = fragment.viewModel.contacts.value?.sortedWith { o1, o2 ->
                    o1.fname!!.lowercase(Locale.getDefault()).compareTo(o2.fname!!.lowercase(Locale.getDefault()))
                }
                // Needs the view model to hold a contacts value already.
                fragment.contactAdapter.submitContacts(sortedList!!.toList())
            }
        }
    }

    override fun onNothingSelected(adapterView: AdapterView<*>?) {}
}
