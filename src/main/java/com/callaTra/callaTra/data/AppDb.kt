/*
 * Room database that exposes four DAOs and is built once per process through getDatabase. The
 * version 1 to 2 migration creates the ContactsDb table. It then fills that table with one row per
 * contact number taken from the `order` table, splitting the stored name into a first and last
 * name. Callers reach the DAOs only through the instance that getDatabase returns.
 */
package com.callaTra.callaTra.data

import android.content.ContentValues
import android.content.Context
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.callaTra.callaTra.data.actions.HistoryDao
import com.callaTra.callaTra.data.contacts.local.ContactDao
import com.callaTra.callaTra.data.item.dao.ItemDao
import com.callaTra.callaTra.data.user.dao.UserDao

abstract class AppDb : RoomDatabase() {
    abstract fun getProductDao(): UserDao

    abstract fun getOrderDao(): HistoryDao

    abstract fun getCartDao(): ItemDao

    abstract fun getContactDao(): ContactDao

    companion object {
        @Volatile
        private var instance : AppDb? = null

        private val MIGRATION_1_2: Migration =
            object : Migration(1, 2) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    try {
                        database.execSQL(
                            "CREATE TABLE IF NOT EXISTS `ContactsDb` (" +
                                    "`f_name` TEXT, " +
                                    "`l_name` TEXT, " +
                                    "`contact_number` INTEGER, " +
                                    "PRIMARY KEY(`contact_number`))"
                        )

                        // GROUP BY yields one row per contact_number. When several orders share a
                        // number, SQLite takes the name from any one of those rows.
                        val cursor =
                            database.query("SELECT name, contact_number from `order` GROUP BY contact_number")
                        if (cursor.moveToFirst()) {
                            val nameColumnIndex = cursor.getColumnIndex("name")
                            val contactColumnIndex = cursor.getColumnIndex("contact_number")
                            do {
                                val contact = cursor.getLong(contactColumnIndex)
                                val name = cursor.getString(nameColumnIndex)
                                // The split happens at the first space only. For example, "Ana
                                // Maria Lopez" becomes ["Ana", "Maria Lopez"], while "Ana" becomes
                                // ["Ana"] and leaves l_name unset (NULL).
                                val parts = name.split(" ", limit = 2)

                                val contentValues = ContentValues()
                                contentValues.put("contact_number", contact)
                                if (parts.isNotEmpty()) {
                                    contentValues.put("f_name", parts[0])
                                    if (parts.count() > 1) {
                                        contentValues.put("l_name", parts[1])
                                    }
                                }

                                // insert the data
                                database.insert("ContactsDb", SQLiteDatabase.CONFLICT_REPLACE, contentValues)
                            } while (cursor.moveToNext())
                        }
                        cursor.close()
                    } catch (exception: SQLException) {
                        // A failing statement is only logged here, so migrate returns normally and
                        // Room goes on to open the database at version 2.
                        exception.printStackTrace()
                    }
                }
            }

        /**
         * The first null check skips locking once the database exists. The second check, inside
         * synchronized, stops two threads that both saw null from each building a database.
         */
        fun getDatabase(context: Context): AppDb {
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        // Registering MIGRATION_1_2 lets an existing version 1 file be upgraded in
                        // place rather than failing to open.
                        instance = Room.databaseBuilder(
                            context,
                            AppDb::class.java, "eDukaanDb"
                        ).addMigrations(MIGRATION_1_2).build()

                    }
                }
            }
            return instance!!
        }
    }
}
