/*
 * Abstract data access for ContactsDb rows and the order lookups made for each contact.
 * RoomContactDao implements it, and BaseDao supplies the insert and update methods it overrides.
 */
package com.callaTra.callaTra.data.contacts.local;

import com.callaTra.callaTra.data.base.dao.BaseDao;

import java.util.ArrayList;
import java.util.List;

public abstract class ContactDao implements BaseDao<ContactsDb> {

    public abstract void delete(ContactsDb contactsDb);

    public abstract List<ContactsDb> getAll();

    public abstract OrderReceipt getLastOrder(long contact_number);

    public abstract ContactRevenue getOrderStats(long contact_number);

    public abstract void insertAll(ArrayList<ContactsDb> contactsDb);
}
