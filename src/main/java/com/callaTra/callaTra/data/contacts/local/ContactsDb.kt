/*
 * Stores a contact's first name, last name and number as a Serializable record that can be turned
 * into a Contact.
 */
package com.callaTra.callaTra.data.contacts.local

import java.io.Serializable

data class ContactsDb(
    var fname: String?,

    var lname: String?,

    val contactNumber: Long?
) : Serializable {
    /**
     * Joins the two names with a space and no null check, so fname "A" with lname null yields the
     * name "A null".
     */
    fun toContact(): Contact =
        Contact(
            "$fname $lname",
            contactNumber
        )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContactsDb) return false
        return fname == other.fname &&
                lname == other.lname &&
                contactNumber == other.contactNumber
    }

    override fun hashCode(): Int {
        var result = fname?.hashCode() ?: 0
        result = 31 * result + (lname?.hashCode() ?: 0)
        result = 31 * result + (contactNumber?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ContactsDb(fname=$fname, lname=$lname, contactNumber=$contactNumber)"
    }
}
