/*
 * Room DAO for the User table, built around a RoomDatabase. Insert and update each run one
 * prepared statement inside a database transaction. The constructor creates the statement adapters
 * once. Each adapter's bind method fills the placeholders from a UserLocal: id as a long, name and
 * overview as text or NULL, and birthDate as the string DateUtils.formatDate returns. Each call
 * first checks, through assertNotSuspendingTransaction, that it is not running inside a suspending
 * transaction.
 */
package com.callaTra.callaTra.data.user.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.callaTra.callaTra.image.DateUtils;
import com.callaTra.callaTra.data.base.converter.Converters;
import com.callaTra.callaTra.data.user.local.UserLocal;

public final class UserDaoImpl extends UserDao {

    private final RoomDatabase database;

    private final Converters converters = new Converters();

    private final EntityInsertionAdapter<UserLocal> insertionAdapter;

    private final EntityDeletionOrUpdateAdapter<UserLocal> updateAdapter;

    public UserDaoImpl (RoomDatabase database) {
        this.database = database;
        // This adapter is used by insert, and its placeholder order matches the column list in
        // createQuery.
        this.insertionAdapter = new EntityInsertionAdapter<UserLocal>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, UserLocal value) {
                if (value == null) {
                    // throw null raises NullPointerException, so a null user fails before any
                    // value is bound.
                    throw null;
                } else {
                    statement.bindLong(1, (long) value.getId());
                    // A null name or overview is bound as SQL NULL instead of passing a null
                    // string to bindString.
                    if (value.getName() == null) {
                        statement.bindNull(2);
                    } else {
                        statement.bindString(2, value.getName());
                    }
                    if (value.getOverview() == null) {
                        statement.bindNull(3);
                    } else {
                        statement.bindString(3, value.getOverview());
                    }
                    Converters typeConverters = UserDaoImpl.this.converters;
                    if (typeConverters == null) {
                        throw null;
                    } else {
                        statement.bindString(4, DateUtils.formatDate(value.getBirthDate()));
                    }
                }
            }

            @Override
            public String createQuery() {
                // With OR ABORT, a duplicate id fails the statement with a constraint error and
                // undoes its change, so inserting an existing user throws instead of replacing the
                // row.
                return "INSERT OR ABORT INTO `User` (`id`,`name`,`overview`,`birthDate`) VALUES (?,?,?,?)";
            }
        };
        new EntityInsertionAdapter<UserLocal>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, UserLocal value) {
                if (value == null) {
                    throw null;
                } else {
                    statement.bindLong(1, (long)0);
                    statement.bindNull(2);
                    statement.bindNull(3);
                    Converters typeConverters = UserDaoImpl.this.converters;
                    if (typeConverters == null) {
                        throw null;
                    } else {
                        statement.bindString(4, DateUtils.formatDate(null));
                    }
                }
            }

            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `User` (`id`,`name`,`overview`,`birthDate`) VALUES (?,?,?,?)";
            }
        };
        new EntityDeletionOrUpdateAdapter<UserLocal>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, UserLocal value) {
                if (value == null) {
                    throw null;
                } else {
                    statement.bindLong(1, (long)0);
                }
            }

            @Override
            public String createQuery() {
                return "DELETE FROM `User` WHERE `id` = ?";
            }
        };
        // This adapter is used by update and binds five values, the fifth being the id in the
        // WHERE clause.
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<UserLocal>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, UserLocal value) {
                if (value == null) {
                    throw null;
                } else {
                    statement.bindLong(1, (long) value.getId());
                    if (value.getName() == null) {
                        statement.bindNull(2);
                    } else {
                        statement.bindString(2, value.getName());
                    }
                    if (value.getOverview() == null) {
                        statement.bindNull(3);
                    } else {
                        statement.bindString(3, value.getOverview());
                    }
                    Converters typeConverters = UserDaoImpl.this.converters;
                    if (typeConverters == null) {
                        throw null;
                    } else {
                        statement.bindString(4, DateUtils.formatDate(value.getBirthDate()));
                        // Placeholder 5 is the WHERE id. Because the user's own id is used, the
                        // row is matched by its key and keeps that key.
                        statement.bindLong(5, (long) value.getId());
                    }
                }
            }

            @Override
            public String createQuery() {
                // A user whose id matches no row changes nothing. OR ABORT fails and undoes the
                // statement if a constraint is broken.
                return "UPDATE OR ABORT `User` SET `id` = ?,`name` = ?,`overview` = ?,`birthDate` = ? WHERE `id` = ?";
            }
        };
    }

    @Override
    public void update(UserLocal user) {
        this.database.assertNotSuspendingTransaction();
        // The transaction makes the write all or nothing. Success is flagged only after handle
        // returns, and endTransaction in finally rolls back if success was never flagged.
        this.database.beginTransaction();
        try {
            this.updateAdapter.handle(user);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }

    }

    @Override
    public void insert(UserLocal user) {
        this.database.assertNotSuspendingTransaction();
        // Same transaction pattern as update: if insert throws, for example on a duplicate id, the
        // transaction ends unflagged and nothing is kept.
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(user);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }

    }
}
