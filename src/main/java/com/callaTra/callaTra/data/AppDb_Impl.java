/*
 * Room database implementation that defines four tables (User, Order, product, ContactsDb) at
 * schema version 2, creates them on first install, and checks them against expected column
 * definitions through a RoomOpenHelper delegate. createOpenHelper wires that delegate into the
 * configured platform helper factory, and the delegate also passes the open database to registered
 * callbacks. createInvalidationTracker watches the same four table names, so observers learn of
 * writes to them. clearAllTables empties every table in one transaction. The four DAO getters each
 * build their DAO once and cache it in a volatile field.
 */
package com.callaTra.callaTra.data;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.callaTra.callaTra.data.actions.HistoryDao;
import com.callaTra.callaTra.data.actions.OrderDaoImpl;
import com.callaTra.callaTra.data.contacts.local.ContactDao;
import com.callaTra.callaTra.data.contacts.local.RoomContactDao;
import com.callaTra.callaTra.data.item.dao.ItemDao;
import com.callaTra.callaTra.data.item.dao.ProductDao;
import com.callaTra.callaTra.data.user.dao.UserDao;
import com.callaTra.callaTra.data.user.dao.UserDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class AppDb_Impl extends AppDb {
  /**
   * Cached ContactDao built by getContactDao. It is volatile so that an instance published under
   * the lock is seen fully built by threads that read it without locking.
   */
  private volatile ContactDao contactsDao;

  /**
   * Holds the OrderDaoImpl returned by getOrderDao, typed as HistoryDao.
   */
  private volatile HistoryDao userDao;

  /**
   * Holds the ProductDao returned by getCartDao.
   */
  private volatile ItemDao productDao;

  /**
   * Holds the UserDaoImpl returned by getProductDao.
   */
  private volatile UserDao orderDao;

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No FTS shadow tables and no views are declared, so both maps stay empty.
    final HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These names must match the tables created below, because writes to a table left out of this
    // list would not reach invalidation observers.
    return new InvalidationTracker(this, shadowTablesMap, _viewTables, "User","Order","product","ContactsDb");
  }

  @Override
  public void clearAllTables() {
    // Fails fast when called on the main thread, since this runs four deletes plus a VACUUM.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All four deletes share one transaction, so if any statement throws, none of the deletions
      // is committed.
      super.beginTransaction();
      // Order is quoted with backticks because ORDER is an SQL keyword. No foreign keys are
      // declared, so the delete order carries no constraint.
      _db.execSQL("DELETE FROM `User`");
      _db.execSQL("DELETE FROM `Order`");
      _db.execSQL("DELETE FROM `product`");
      _db.execSQL("DELETE FROM `ContactsDb`");
      super.setTransactionSuccessful();
    } finally {
      // Runs even when a delete throws, so the transaction opened above is always ended.
      super.endTransaction();
      // A full WAL checkpoint writes logged pages back into the main file before the VACUUM. The
      // returned cursor is closed at once because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction, so it is skipped while an enclosing
      // transaction is still open, for example when this call is nested inside a caller's
      // transaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Delegate(2) sets the schema version to 2. The two trailing strings are the identity hash and
    // a legacy hash, which RoomOpenHelper compares with the stored hash, so the first must equal
    // the value createAllTables writes into room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Column types and nullability here must mirror the TableInfo built in onValidateSchema,
        // otherwise validation reports the table as invalid.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `User` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `overview` TEXT NOT NULL, `birthDate` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Order` (`id` TEXT NOT NULL, `customer_id` TEXT NOT NULL, `merchant_id` TEXT NOT NULL, `product_details` TEXT NOT NULL, `gst_amount` REAL NOT NULL, `shipping_charges` REAL NOT NULL, `name` TEXT NOT NULL, `contact_number` INTEGER NOT NULL, `address` TEXT NOT NULL, `created_date` INTEGER NOT NULL, `status` TEXT NOT NULL, `total` REAL NOT NULL, `is_uploaded` INTEGER NOT NULL, `receipt_url` TEXT NOT NULL, `order_number` TEXT NOT NULL, `completed_date` INTEGER NOT NULL, `product_count` INTEGER NOT NULL, `is_viewed` INTEGER NOT NULL, `is_edited` INTEGER NOT NULL, `payment_mode` TEXT NOT NULL, `delivery_status` TEXT NOT NULL, `amount_completed` REAL NOT NULL, `pincode` INTEGER NOT NULL, `item_total_amount` REAL NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `product` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `amount` INTEGER NOT NULL, `category` TEXT NOT NULL, `description` TEXT NOT NULL, `sellingPrice` INTEGER, `images` TEXT, `shippingCharges` INTEGER, `gstRate` INTEGER, `inStock` INTEGER, `visible` INTEGER, `baseQty` TEXT, `colors` TEXT, `sizes` TEXT, PRIMARY KEY(`id`))");
        // contact_number is the primary key but lacks NOT NULL, which is why its validation entry
        // has notNull false.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ContactsDb` (`f_name` TEXT, `l_name` TEXT, `contact_number` INTEGER, PRIMARY KEY(`contact_number`))");
        // room_master_table keeps a single row, id 42, holding the identity hash. INSERT OR
        // REPLACE overwrites that row instead of adding another.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0c4aa9dff4b6e6473c7e70ce01c3e815')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // IF EXISTS keeps each drop from failing when the table is absent.
        _db.execSQL("DROP TABLE IF EXISTS `User`");
        _db.execSQL("DROP TABLE IF EXISTS `Order`");
        _db.execSQL("DROP TABLE IF EXISTS `product`");
        _db.execSQL("DROP TABLE IF EXISTS `ContactsDb`");
        // This loop only checks that no registered callback is null and throws
        // NullPointerException on the first null one. It invokes none of them.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // registered callbacks must not be null
            if ((RoomDatabase.Callback) mCallbacks.get(_i) == null) {
              throw new NullPointerException();
            }
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Same null check as in dropAllTables; no callback's onCreate is invoked here.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // registered callbacks must not be null
            if ((RoomDatabase.Callback) mCallbacks.get(_i) == null) {
              throw new NullPointerException();
            }
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Keeps the opened database in the RoomDatabase field, then sets up the invalidation
        // tracker on it before any callback's onOpen runs.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          // Unlike onCreate and dropAllTables, this loop calls each callback's onOpen, and a null
          // entry would throw here.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) mCallbacks.get(_i)).onOpen(_db);
          }
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes any FTS sync triggers before migrations run; no FTS tables are declared in this
        // schema.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each TableInfo.Column takes the name, SQL type, notNull flag, primary-key position (1
        // for the first key column, 0 when not in the key) and default value (null for none). The
        // map capacity equals the column count, here 4.
        final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(4);
        _columnsUser.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsUser.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsUser.put("overview", new TableInfo.Column("overview", "TEXT", true, 0, null, 1));
        _columnsUser.put("birthDate", new TableInfo.Column("birthDate", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUser = new TableInfo("User", _columnsUser, _foreignKeysUser, _indicesUser);
        // Reads the table's current columns, keys and indices from the open database, and equality
        // with the expected TableInfo decides validity.
        final TableInfo _existingUser = TableInfo.read(_db, "User");
        // Checks stop at the first mismatch, so if User and Order are both wrong only User is
        // reported. The message carries the expected and found definitions.
        if (!_infoUser.equals(_existingUser)) {
          return new RoomOpenHelper.ValidationResult(false, "User(com.callaTra.callaTra.data.user.local.entities.UserL).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        // All 24 columns are marked notNull true, matching NOT NULL in the CREATE statement, with
        // the TEXT id as the sole primary key.
        final HashMap<String, TableInfo.Column> _columnsOrder = new HashMap<String, TableInfo.Column>(24);
        _columnsOrder.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsOrder.put("customer_id", new TableInfo.Column("customer_id", "TEXT", true, 0, null, 1));
        _columnsOrder.put("merchant_id", new TableInfo.Column("merchant_id", "TEXT", true, 0, null, 1));
        _columnsOrder.put("product_details", new TableInfo.Column("product_details", "TEXT", true, 0, null, 1));
        _columnsOrder.put("gst_amount", new TableInfo.Column("gst_amount", "REAL", true, 0, null, 1));
        _columnsOrder.put("shipping_charges", new TableInfo.Column("shipping_charges", "REAL", true, 0, null, 1));
        _columnsOrder.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsOrder.put("contact_number", new TableInfo.Column("contact_number", "INTEGER", true, 0, null, 1));
        _columnsOrder.put("address", new TableInfo.Column("address", "TEXT", true, 0, null, 1));
        _columnsOrder.put("created_date", new TableInfo.Column("created_date", "INTEGER", true, 0, null, 1));
        _columnsOrder.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
        _columnsOrder.put("total", new TableInfo.Column("total", "REAL", true, 0, null, 1));
        _columnsOrder.put("is_uploaded", new TableInfo.Column("is_uploaded", "INTEGER", true, 0, null, 1));
        _columnsOrder.put("receipt_url", new TableInfo.Column("receipt_url", "TEXT", true, 0, null, 1));
        _columnsOrder.put("order_number", new TableInfo.Column("order_number", "TEXT", true, 0, null, 1));
        _columnsOrder.put("completed_date", new TableInfo.Column("completed_date", "INTEGER", true, 0, null, 1));
        _columnsOrder.put("product_count", new TableInfo.Column("product_count", "INTEGER", true, 0, null, 1));
        _columnsOrder.put("is_viewed", new TableInfo.Column("is_viewed", "INTEGER", true, 0, null, 1));
        _columnsOrder.put("is_edited", new TableInfo.Column("is_edited", "INTEGER", true, 0, null, 1));
        _columnsOrder.put("payment_mode", new TableInfo.Column("payment_mode", "TEXT", true, 0, null, 1));
        _columnsOrder.put("delivery_status", new TableInfo.Column("delivery_status", "TEXT", true, 0, null, 1));
        _columnsOrder.put("amount_completed", new TableInfo.Column("amount_completed", "REAL", true, 0, null, 1));
        _columnsOrder.put("pincode", new TableInfo.Column("pincode", "INTEGER", true, 0, null, 1));
        _columnsOrder.put("item_total_amount", new TableInfo.Column("item_total_amount", "REAL", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOrder = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOrder = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOrder = new TableInfo("Order", _columnsOrder, _foreignKeysOrder, _indicesOrder);
        final TableInfo _existingOrder = TableInfo.read(_db, "Order");
        if (!_infoOrder.equals(_existingOrder)) {
          return new RoomOpenHelper.ValidationResult(false, "Order(com.callaTra.callaTra.data.order.local.Order).\n"
                  + " Expected:\n" + _infoOrder + "\n"
                  + " Found:\n" + _existingOrder);
        }
        // Of the 14 columns, only the first five are notNull, matching the CREATE statement where
        // the rest may hold NULL.
        final HashMap<String, TableInfo.Column> _columnsProduct = new HashMap<String, TableInfo.Column>(14);
        _columnsProduct.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsProduct.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsProduct.put("amount", new TableInfo.Column("amount", "INTEGER", true, 0, null, 1));
        _columnsProduct.put("category", new TableInfo.Column("category", "TEXT", true, 0, null, 1));
        _columnsProduct.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
        _columnsProduct.put("sellingPrice", new TableInfo.Column("sellingPrice", "INTEGER", false, 0, null, 1));
        _columnsProduct.put("images", new TableInfo.Column("images", "TEXT", false, 0, null, 1));
        _columnsProduct.put("shippingCharges", new TableInfo.Column("shippingCharges", "INTEGER", false, 0, null, 1));
        _columnsProduct.put("gstRate", new TableInfo.Column("gstRate", "INTEGER", false, 0, null, 1));
        _columnsProduct.put("inStock", new TableInfo.Column("inStock", "INTEGER", false, 0, null, 1));
        _columnsProduct.put("visible", new TableInfo.Column("visible", "INTEGER", false, 0, null, 1));
        _columnsProduct.put("baseQty", new TableInfo.Column("baseQty", "TEXT", false, 0, null, 1));
        _columnsProduct.put("colors", new TableInfo.Column("colors", "TEXT", false, 0, null, 1));
        _columnsProduct.put("sizes", new TableInfo.Column("sizes", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProduct = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProduct = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProduct = new TableInfo("product", _columnsProduct, _foreignKeysProduct, _indicesProduct);
        final TableInfo _existingProduct = TableInfo.read(_db, "product");
        if (!_infoProduct.equals(_existingProduct)) {
          return new RoomOpenHelper.ValidationResult(false, "product(com.callaTra.callaTra.data.product.local.entity.ProductL).\n"
                  + " Expected:\n" + _infoProduct + "\n"
                  + " Found:\n" + _existingProduct);
        }
        final HashMap<String, TableInfo.Column> _columnsContactsDb = new HashMap<String, TableInfo.Column>(3);
        _columnsContactsDb.put("f_name", new TableInfo.Column("f_name", "TEXT", false, 0, null, 1));
        _columnsContactsDb.put("l_name", new TableInfo.Column("l_name", "TEXT", false, 0, null, 1));
        // Primary-key position 1 with notNull false, matching the key column created without NOT
        // NULL.
        _columnsContactsDb.put("contact_number", new TableInfo.Column("contact_number", "INTEGER", false, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContactsDb = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesContactsDb = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoContactsDb = new TableInfo("ContactsDb", _columnsContactsDb, _foreignKeysContactsDb, _indicesContactsDb);
        final TableInfo _existingContactsDb = TableInfo.read(_db, "ContactsDb");
        if (!_infoContactsDb.equals(_existingContactsDb)) {
          return new RoomOpenHelper.ValidationResult(false, "ContactsDb(com.callaTra.callaTra.data.contacts.local.ContactsDb).\n"
                  + " Expected:\n" + _infoContactsDb + "\n"
                  + " Found:\n" + _existingContactsDb);
        }
        // Reached only when all four tables matched their expected definitions.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "0c4aa9dff4b6e6473c7e70ce01c3e815", "a4163817bbf84d362a2d984078eba1e5");
    // The platform helper is configured with the Room configuration's context and name plus the
    // RoomOpenHelper callback, so creation, migration and validation all run through the delegate
    // above.
    final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(config.context);
    _sqliteConfigBuilder.name(config.name);
    _sqliteConfigBuilder.callback(_openCallback);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.build();
    // The factory taken from the configuration chooses the concrete helper; this method only
    // supplies its settings.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Double-checked locking: the unlocked read returns the cached DAO on the usual path. The second
   * null check under the lock ensures that concurrent first callers share a single RoomContactDao.
   */
  @Override
  public ContactDao getContactDao() {
    if (contactsDao != null) {
      return contactsDao;
    } else {
      synchronized(this) {
        if(contactsDao == null) {
          contactsDao = new RoomContactDao(this);
        }
        return contactsDao;
      }
    }
  }

  /**
   * Same pattern, building an OrderDaoImpl that is kept in userDao.
   */
  @Override
  public HistoryDao getOrderDao() {
    if (userDao != null) {
      return userDao;
    } else {
      synchronized(this) {
        if(userDao == null) {
          userDao = new OrderDaoImpl(this);
        }
        return userDao;
      }
    }
  }

  /**
   * Same pattern, building a ProductDao that is kept in productDao.
   */
  @Override
  public ItemDao getCartDao() {
    if (productDao != null) {
      return productDao;
    } else {
      synchronized(this) {
        if(productDao == null) {
          productDao = new ProductDao(this);
        }
        return productDao;
      }
    }
  }

  /**
   * Same pattern, building a UserDaoImpl that is kept in orderDao. All four getters lock on this
   * database instance, and they only take the lock while their field is still null.
   */
  @Override
  public UserDao getProductDao() {
    if (orderDao != null) {
      return orderDao;
    } else {
      synchronized(this) {
        if(orderDao == null) {
          orderDao = new UserDaoImpl(this);
        }
        return orderDao;
      }
    }
  }
}
