/*
 * Implements ContactDao over a Room database with explicit SQL. The constructor builds four
 * statement adapters once, and the write methods reuse them: insert aborts on a conflict,
 * insertAll replaces conflicting rows, and delete and update match rows by contact_number. Each
 * write runs in its own transaction, which is marked successful only after the adapter returns, so
 * a thrown exception makes endTransaction roll it back. The three reads acquire a pooled
 * RoomSQLiteQuery and map cursor rows into ContactsDb, OrderReceipt or ContactRevenue. They close
 * the cursor and release the statement in finally. Every method first calls
 * assertNotSuspendingTransaction, which throws when it runs inside a suspending Room transaction.
 */
package com.callaTra.callaTra.data.contacts.local;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class RoomContactDao extends ContactDao {
    /**
     * The one database that all four adapters are bound to, and that every query and transaction
     * in this class uses.
     */
    private final RoomDatabase database;


    /**
     * Used by insert. With OR ABORT, a constraint conflict throws and nothing is written.
     */
    private final EntityInsertionAdapter<ContactsDb> insertAdapter;

    /**
     * Used by insertAll. With OR REPLACE, any row that conflicts is deleted and the new row is
     * inserted in its place.
     */
    private final EntityInsertionAdapter<ContactsDb> replaceAdapter;

    /**
     * Binds only contact_number, the column that delete matches on.
     */
    private final EntityDeletionOrUpdateAdapter<ContactsDb> deleteAdapter;

    /**
     * Rewrites all three columns of the row whose contact_number equals the entity's.
     */
    private final EntityDeletionOrUpdateAdapter<ContactsDb> updateAdapter;

    public RoomContactDao(RoomDatabase __db) {
        super();
        this.database = __db;
        // Parameters 1 to 3 follow the column order in createQuery (f_name, l_name,
        // contact_number), and a null field binds SQL NULL.
        this.insertAdapter = new EntityInsertionAdapter<ContactsDb>(__db) {
            @Override
            public void bind(SupportSQLiteStatement statement, ContactsDb entity) {
                if (entity.getFname() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getFname());
                }
                if (entity.getLname() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getLname());
                }
                // The null check is needed because bindLong takes a primitive long, and unboxing a
                // null Long would throw NullPointerException.
                if (entity.getContactNumber() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, entity.getContactNumber());
                }
            }

            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `ContactsDb` (`f_name`,`l_name`,`contact_number`) VALUES (?,?,?)";
            }
        };
        // Binds exactly as insertAdapter does; only the conflict clause in its SQL differs, so the
        // two bind methods must change together.
        this.replaceAdapter = new EntityInsertionAdapter<ContactsDb>(__db) {
            @Override
            public void bind(SupportSQLiteStatement statement, ContactsDb entity) {
                if (entity.getFname() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getFname());
                }
                if (entity.getLname() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getLname());
                }
                if (entity.getContactNumber() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, entity.getContactNumber());
                }
            }

            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `ContactsDb` (`f_name`,`l_name`,`contact_number`) VALUES (?,?,?)";
            }
        };

        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<ContactsDb>(__db) {
            @Override
            public void bind(SupportSQLiteStatement statement, ContactsDb entity) {
                // With a null number the WHERE compares against NULL, which is never true in SQL,
                // so no row is deleted.
                if (entity.getContactNumber() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, entity.getContactNumber());
                }
            }

            @Override
            public String createQuery() {
                return "DELETE FROM `ContactsDb` WHERE `contact_number` = ?";
            }
        };
        // Parameters 3 and 4 carry the same number, so an update can rename a contact but can
        // never move it to a different number.
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<ContactsDb>(__db) {
            @Override
            public void bind(SupportSQLiteStatement statement, ContactsDb entity) {
                if (entity.getFname() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getFname());
                }
                if (entity.getLname() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getLname());
                }
                if (entity.getContactNumber() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, entity.getContactNumber());
                }
                // the contact number is bound again for the WHERE clause
                if (entity.getContactNumber() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, entity.getContactNumber());
                }
            }

            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `ContactsDb` SET `f_name` = ?,`l_name` = ?,`contact_number` = ? WHERE `contact_number` = ?";
            }
        };
    }

    /**
     * handle runs the UPDATE and returns a changed-row count that is ignored here, so an entity
     * with no matching row changes nothing and raises no error.
     */
    @Override
    public void update(ContactsDb params) {
        ContactsDb entity = (ContactsDb) params;
        database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.updateAdapter.handle(entity);
            // Must stay last inside try: if the adapter throws, this call is skipped and
            // endTransaction rolls the write back.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void insert(ContactsDb params) {
        ContactsDb entity = (ContactsDb) params;
        database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // A constraint conflict makes this throw, which skips setTransactionSuccessful, so the
            // transaction rolls back and the exception reaches the caller.
            this.insertAdapter.insert(entity);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void delete(ContactsDb contactsDb) {
        database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Removes the rows whose contact_number equals the entity's; if no row matches,
            // nothing happens and no error is raised.
            this.deleteAdapter.handle(contactsDb);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public List<ContactsDb> getAll() {
        // Takes no bind arguments. The statement comes from a pool, so it must be released in
        // finally.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM ContactsDb", 0);
        database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // Columns are found by name, so their order in the table does not matter; a missing
            // column throws.
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "f_name");
            final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "l_name");
            final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_number");
            // Sized to the row count. An empty table yields an empty list, never null.
            final List<ContactsDb> _result = new ArrayList<ContactsDb>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                final String _tmpLastName;
                _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
                final Long _tmpPhoneNumber;
                // Checked first so a NULL number stays null instead of being read as a primitive
                // long.
                if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
                    _tmpPhoneNumber = null;
                } else {
                    _tmpPhoneNumber = _cursor.getLong(_cursorIndexOfPhoneNumber);
                }
                _result.add(new ContactsDb(_tmpName, _tmpLastName, _tmpPhoneNumber));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the newest completed order for the given number, or null if that contact has none.
     */
    @Override
    public OrderReceipt getLastOrder(long contactNumber) {
        // The WHERE on 'Order'.status drops LEFT JOIN rows that have no order, so a contact
        // without completed orders gives no row. Example: completed orders with created_date 100
        // and 250 sort as 250 first, and LIMIT 1 keeps only that one.
        final String _sql = "" +
                "SELECT  'Order'.order_number as orderNumber,'Order'.created_date as orderDate  \n" +
                "            FROM ContactsDb\n" +
                "            LEFT JOIN 'Order' ON ContactsDb.contact_number = 'Order'.contact_number WHERE 'Order'.status='completed' and ContactsDb.contact_number=? order by created_date desc limit 1";
        // One bind argument, the contact number, placed at index 1.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, contactNumber);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final int _cursorIndexOfOrderNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNumber");
            final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "orderDate");
            final OrderReceipt _result;
            // No row means there is no completed order, and this is reported as null.
            if (_cursor.moveToFirst()) {
                final String _tmpOrderNumber;
                _tmpOrderNumber = _cursor.getString(_cursorIndexOfOrderNumber);
                final Long _tmpCreatedDate;
                if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
                    _tmpCreatedDate = null;
                } else {
                    _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
                }
                _result = new OrderReceipt(_tmpOrderNumber, _tmpCreatedDate);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public ContactRevenue getOrderStats(long contactNumber) {
        // An aggregate without GROUP BY yields exactly one row even when no order matches; count
        // is then 0 and sum is NULL. Example: completed totals of 120 and 80 give total_orders 2
        // and revenue 200.
        final String _sql = "" +
                "SELECT count('Order'.order_number) as total_orders,sum('Order'.total) as revenue\n" +
                "FROM ContactsDb\n" +
                "LEFT JOIN 'Order' ON ContactsDb.contact_number = 'Order'.contact_number WHERE 'Order'.status='completed' and ContactsDb.contact_number=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, contactNumber);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final int _cursorIndexOfTotalOrders = CursorUtil.getColumnIndexOrThrow(_cursor, "total_orders");
            final int _cursorIndexOfTotalRevenue = CursorUtil.getColumnIndexOrThrow(_cursor, "revenue");
            final ContactRevenue _result;
            // When no completed order matches, this builds ContactRevenue(0, null) rather than
            // returning null.
            if (_cursor.moveToFirst()) {
                final Long _tmpTotalOrders;
                if (_cursor.isNull(_cursorIndexOfTotalOrders)) {
                    _tmpTotalOrders = null;
                } else {
                    _tmpTotalOrders = _cursor.getLong(_cursorIndexOfTotalOrders);
                }
                final Long _tmpTotalRevenue;
                // A sum over no rows is NULL, so revenue stays null rather than becoming 0.
                if (_cursor.isNull(_cursorIndexOfTotalRevenue)) {
                    _tmpTotalRevenue = null;
                } else {
                    _tmpTotalRevenue = _cursor.getLong(_cursorIndexOfTotalRevenue);
                }
                _result = new ContactRevenue(_tmpTotalOrders, _tmpTotalRevenue);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Every element goes through the single OR REPLACE statement inside one transaction, so one
     * failure rolls back the whole batch. If the list holds the same contact_number twice and that
     * column is unique, the later entry replaces the earlier one.
     */
    @Override
    public void insertAll(ArrayList<ContactsDb> arrayListContactsDb) {
        database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.replaceAdapter.insert(arrayListContactsDb);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

}
