package com.callaTra.callaTra.data;

import androidx.room.f_2;
import androidx.room.i_2;
import androidx.room.j;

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

/**
 * Room database over four tables, User, Order, product and ContactsDb, with one lazily built DAO
 * per getter.
 */
public final class AppDb_Impl extends AppDb {
  /**
   * volatile, so a DAO assigned under the lock is seen fully built by threads that read it without
   * locking.
   */
  private volatile ContactDao contactsDao;

  private volatile HistoryDao userDao;

  private volatile ItemDao productDao;

  private volatile UserDao orderDao;

  @Override
  protected f_2 f() {
    final HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These names must stay identical to the CREATE TABLE names below. The empty maps mean there
    // are no shadow tables and no views.
    return new f_2(this, shadowTablesMap, _viewTables, "User","Order","product","ContactsDb");
  }

  @Override
  public void d() {
    super.a();
    final d.q.a.b _db = super.j().e0();
    try {
      super.c();
      // No foreign keys are declared, so the four tables can be emptied in any order. Order stays
      // backquoted because ORDER is an SQL keyword.
      _db.execSQL("DELETE FROM `User`");
      _db.execSQL("DELETE FROM `Order`");
      _db.execSQL("DELETE FROM `product`");
      _db.execSQL("DELETE FROM `ContactsDb`");
      super.p();
    } finally {
      super.h();
      // The FULL checkpoint moves the write-ahead log back into the main file before VACUUM
      // rebuilds it. The returned cursor is closed at once so it holds nothing open.
      _db.g0("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM while a transaction is open, so the rebuild is skipped rather than
      // failing when the caller is still inside one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected d.q.a.c g(androidx.room.a config) {
    final j _openCallback = new j(config, new j.a(2) {
      @Override
      public void a(d.q.a.b _db) {
        // Every column, type, NOT NULL flag and key here must match the expected tables built in
        // g() below. Otherwise validation on open fails with an Expected/Found message.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `User` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `overview` TEXT NOT NULL, `birthDate` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Order` (`id` TEXT NOT NULL, `customer_id` TEXT NOT NULL, `merchant_id` TEXT NOT NULL, `product_details` TEXT NOT NULL, `gst_amount` REAL NOT NULL, `shipping_charges` REAL NOT NULL, `name` TEXT NOT NULL, `contact_number` INTEGER NOT NULL, `address` TEXT NOT NULL, `created_date` INTEGER NOT NULL, `status` TEXT NOT NULL, `total` REAL NOT NULL, `is_uploaded` INTEGER NOT NULL, `receipt_url` TEXT NOT NULL, `order_number` TEXT NOT NULL, `completed_date` INTEGER NOT NULL, `product_count` INTEGER NOT NULL, `is_viewed` INTEGER NOT NULL, `is_edited` INTEGER NOT NULL, `payment_mode` TEXT NOT NULL, `delivery_status` TEXT NOT NULL, `amount_completed` REAL NOT NULL, `pincode` INTEGER NOT NULL, `item_total_amount` REAL NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `product` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `amount` INTEGER NOT NULL, `category` TEXT NOT NULL, `description` TEXT NOT NULL, `sellingPrice` INTEGER, `images` TEXT, `shippingCharges` INTEGER, `gstRate` INTEGER, `inStock` INTEGER, `visible` INTEGER, `baseQty` TEXT, `colors` TEXT, `sizes` TEXT, PRIMARY KEY(`id`))");
        // contact_number is the only key and is nullable, matching the false not-null flag in the
        // ContactsDb check below.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ContactsDb` (`f_name` TEXT, `l_name` TEXT, `contact_number` INTEGER, PRIMARY KEY(`contact_number`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps a single row however often this runs. The
        // hash must equal the first hash string passed after this callback.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0c4aa9dff4b6e6473c7e70ce01c3e815')");
      }

      @Override
      public void b(d.q.a.b _db) {
        // IF EXISTS makes each drop a no-op for a table that was never created.
        _db.execSQL("DROP TABLE IF EXISTS `User`");
        _db.execSQL("DROP TABLE IF EXISTS `Order`");
        _db.execSQL("DROP TABLE IF EXISTS `product`");
        _db.execSQL("DROP TABLE IF EXISTS `ContactsDb`");
        if (g != null) {
          for (int _i = 0, _size = g.size(); _i < _size; _i++) {
            // registered callbacks must not be null
            if ((i_2.b) g.get(_i) == null) {
              throw new NullPointerException();
            }
          }
        }
      }

      @Override
      protected void c(d.q.a.b _db) {
        if (g != null) {
          for (int _i = 0, _size = g.size(); _i < _size; _i++) {
            // registered callbacks must not be null
            if ((i_2.b) g.get(_i) == null) {
              throw new NullPointerException();
            }
          }
        }
      }

      @Override
      public void d(d.q.a.b _db) {
        a_4 = _db;
        n(_db);
        if (g != null) {
          for (int _i = 0, _size = g.size(); _i < _size; _i++) {
            ((i_2.b) g.get(_i)).a(_db);
          }
        }
      }

      @Override
      public void e(d.q.a.b _db) {
      }

      @Override
      public void f(d.q.a.b _db) {
        androidx.room.p.b.a(_db);
      }

      @Override
      protected j.b g(d.q.a.b _db) {
        // Capacity 4 equals the four User columns. Likewise, 24, 14 and 3 below are the column
        // counts of Order, product and ContactsDb.
        final HashMap<String, androidx.room.p.d_2.a> _columnsUser = new HashMap<String, androidx.room.p.d_2.a>(4);
        // The arguments mirror the CREATE statement: true for NOT NULL columns, and 1 for the
        // primary-key column with 0 for the rest.
        _columnsUser.put("id", new androidx.room.p.d_2.a("id", "INTEGER", true, 1, null, 1));
        _columnsUser.put("name", new androidx.room.p.d_2.a("name", "TEXT", true, 0, null, 1));
        _columnsUser.put("overview", new androidx.room.p.d_2.a("overview", "TEXT", true, 0, null, 1));
        _columnsUser.put("birthDate", new androidx.room.p.d_2.a("birthDate", "TEXT", false, 0, null, 1));
        final HashSet<androidx.room.p.d_2.b> _foreignKeysUser = new HashSet<androidx.room.p.d_2.b>(0);
        final HashSet<androidx.room.p.d_2.d_3> _indicesUser = new HashSet<androidx.room.p.d_2.d_3>(0);
        final androidx.room.p.d_2 _infoUser = new androidx.room.p.d_2("User", _columnsUser, _foreignKeysUser, _indicesUser);
        final androidx.room.p.d_2 _existingUser = androidx.room.p.d_2.a(_db, "User");
        // The check stops at the first table that differs, so a mismatch in a later table is not
        // reported in the same message.
        if (!_infoUser.equals(_existingUser)) {
          return new j.b(false, "User(com.callaTra.callaTra.data.user.local.entities.UserL).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        final HashMap<String, androidx.room.p.d_2.a> _columnsOrder = new HashMap<String, androidx.room.p.d_2.a>(24);
        _columnsOrder.put("id", new androidx.room.p.d_2.a("id", "TEXT", true, 1, null, 1));
        _columnsOrder.put("customer_id", new androidx.room.p.d_2.a("customer_id", "TEXT", true, 0, null, 1));
        _columnsOrder.put("merchant_id", new androidx.room.p.d_2.a("merchant_id", "TEXT", true, 0, null, 1));
        _columnsOrder.put("product_details", new androidx.room.p.d_2.a("product_details", "TEXT", true, 0, null, 1));
        _columnsOrder.put("gst_amount", new androidx.room.p.d_2.a("gst_amount", "REAL", true, 0, null, 1));
        _columnsOrder.put("shipping_charges", new androidx.room.p.d_2.a("shipping_charges", "REAL", true, 0, null, 1));
        _columnsOrder.put("name", new androidx.room.p.d_2.a("name", "TEXT", true, 0, null, 1));
        _columnsOrder.put("contact_number", new androidx.room.p.d_2.a("contact_number", "INTEGER", true, 0, null, 1));
        _columnsOrder.put("address", new androidx.room.p.d_2.a("address", "TEXT", true, 0, null, 1));
        _columnsOrder.put("created_date", new androidx.room.p.d_2.a("created_date", "INTEGER", true, 0, null, 1));
        _columnsOrder.put("status", new androidx.room.p.d_2.a("status", "TEXT", true, 0, null, 1));
        _columnsOrder.put("total", new androidx.room.p.d_2.a("total", "REAL", true, 0, null, 1));
        _columnsOrder.put("is_uploaded", new androidx.room.p.d_2.a("is_uploaded", "INTEGER", true, 0, null, 1));
        _columnsOrder.put("receipt_url", new androidx.room.p.d_2.a("receipt_url", "TEXT", true, 0, null, 1));
        _columnsOrder.put("order_number", new androidx.room.p.d_2.a("order_number", "TEXT", true, 0, null, 1));
        _columnsOrder.put("completed_date", new androidx.room.p.d_2.a("completed_date", "INTEGER", true, 0, null, 1));
        _columnsOrder.put("product_count", new androidx.room.p.d_2.a("product_count", "INTEGER", true, 0, null, 1));
        _columnsOrder.put("is_viewed", new androidx.room.p.d_2.a("is_viewed", "INTEGER", true, 0, null, 1));
        _columnsOrder.put("is_edited", new androidx.room.p.d_2.a("is_edited", "INTEGER", true, 0, null, 1));
        _columnsOrder.put("payment_mode", new androidx.room.p.d_2.a("payment_mode", "TEXT", true, 0, null, 1));
        _columnsOrder.put("delivery_status", new androidx.room.p.d_2.a("delivery_status", "TEXT", true, 0, null, 1));
        _columnsOrder.put("amount_completed", new androidx.room.p.d_2.a("amount_completed", "REAL", true, 0, null, 1));
        _columnsOrder.put("pincode", new androidx.room.p.d_2.a("pincode", "INTEGER", true, 0, null, 1));
        _columnsOrder.put("item_total_amount", new androidx.room.p.d_2.a("item_total_amount", "REAL", true, 0, null, 1));
        final HashSet<androidx.room.p.d_2.b> _foreignKeysOrder = new HashSet<androidx.room.p.d_2.b>(0);
        final HashSet<androidx.room.p.d_2.d_3> _indicesOrder = new HashSet<androidx.room.p.d_2.d_3>(0);
        final androidx.room.p.d_2 _infoOrder = new androidx.room.p.d_2("Order", _columnsOrder, _foreignKeysOrder, _indicesOrder);
        final androidx.room.p.d_2 _existingOrder = androidx.room.p.d_2.a(_db, "Order");
        if (!_infoOrder.equals(_existingOrder)) {
          return new j.b(false, "Order(com.callaTra.callaTra.data.order.local.Order).\n"
                  + " Expected:\n" + _infoOrder + "\n"
                  + " Found:\n" + _existingOrder);
        }
        final HashMap<String, androidx.room.p.d_2.a> _columnsProduct = new HashMap<String, androidx.room.p.d_2.a>(14);
        _columnsProduct.put("id", new androidx.room.p.d_2.a("id", "TEXT", true, 1, null, 1));
        _columnsProduct.put("name", new androidx.room.p.d_2.a("name", "TEXT", true, 0, null, 1));
        _columnsProduct.put("amount", new androidx.room.p.d_2.a("amount", "INTEGER", true, 0, null, 1));
        _columnsProduct.put("category", new androidx.room.p.d_2.a("category", "TEXT", true, 0, null, 1));
        _columnsProduct.put("description", new androidx.room.p.d_2.a("description", "TEXT", true, 0, null, 1));
        _columnsProduct.put("sellingPrice", new androidx.room.p.d_2.a("sellingPrice", "INTEGER", false, 0, null, 1));
        _columnsProduct.put("images", new androidx.room.p.d_2.a("images", "TEXT", false, 0, null, 1));
        _columnsProduct.put("shippingCharges", new androidx.room.p.d_2.a("shippingCharges", "INTEGER", false, 0, null, 1));
        _columnsProduct.put("gstRate", new androidx.room.p.d_2.a("gstRate", "INTEGER", false, 0, null, 1));
        _columnsProduct.put("inStock", new androidx.room.p.d_2.a("inStock", "INTEGER", false, 0, null, 1));
        _columnsProduct.put("visible", new androidx.room.p.d_2.a("visible", "INTEGER", false, 0, null, 1));
        _columnsProduct.put("baseQty", new androidx.room.p.d_2.a("baseQty", "TEXT", false, 0, null, 1));
        _columnsProduct.put("colors", new androidx.room.p.d_2.a("colors", "TEXT", false, 0, null, 1));
        _columnsProduct.put("sizes", new androidx.room.p.d_2.a("sizes", "TEXT", false, 0, null, 1));
        final HashSet<androidx.room.p.d_2.b> _foreignKeysProduct = new HashSet<androidx.room.p.d_2.b>(0);
        final HashSet<androidx.room.p.d_2.d_3> _indicesProduct = new HashSet<androidx.room.p.d_2.d_3>(0);
        final androidx.room.p.d_2 _infoProduct = new androidx.room.p.d_2("product", _columnsProduct, _foreignKeysProduct, _indicesProduct);
        final androidx.room.p.d_2 _existingProduct = androidx.room.p.d_2.a(_db, "product");
        if (!_infoProduct.equals(_existingProduct)) {
          return new j.b(false, "product(com.callaTra.callaTra.data.product.local.entity.ProductL).\n"
                  + " Expected:\n" + _infoProduct + "\n"
                  + " Found:\n" + _existingProduct);
        }
        final HashMap<String, androidx.room.p.d_2.a> _columnsContactsDb = new HashMap<String, androidx.room.p.d_2.a>(3);
        _columnsContactsDb.put("f_name", new androidx.room.p.d_2.a("f_name", "TEXT", false, 0, null, 1));
        _columnsContactsDb.put("l_name", new androidx.room.p.d_2.a("l_name", "TEXT", false, 0, null, 1));
        _columnsContactsDb.put("contact_number", new androidx.room.p.d_2.a("contact_number", "INTEGER", false, 1, null, 1));
        final HashSet<androidx.room.p.d_2.b> _foreignKeysContactsDb = new HashSet<androidx.room.p.d_2.b>(0);
        final HashSet<androidx.room.p.d_2.d_3> _indicesContactsDb = new HashSet<androidx.room.p.d_2.d_3>(0);
        final androidx.room.p.d_2 _infoContactsDb = new androidx.room.p.d_2("ContactsDb", _columnsContactsDb, _foreignKeysContactsDb, _indicesContactsDb);
        final androidx.room.p.d_2 _existingContactsDb = androidx.room.p.d_2.a(_db, "ContactsDb");
        if (!_infoContactsDb.equals(_existingContactsDb)) {
          return new j.b(false, "ContactsDb(com.callaTra.callaTra.data.contacts.local.ContactsDb).\n"
                  + " Expected:\n" + _infoContactsDb + "\n"
                  + " Found:\n" + _existingContactsDb);
        }
        // Reached only when all four tables match their expected definitions exactly.
        return new j.b(true, null);
      }
    }, "0c4aa9dff4b6e6473c7e70ce01c3e815", "a4163817bbf84d362a2d984078eba1e5");
    final d.q.a.c.b.a _sqliteConfigBuilder = d.q.a.c.b.a(config.b);
    _sqliteConfigBuilder.c(config.c);
    _sqliteConfigBuilder.b(_openCallback);
    final d.q.a.c.b _sqliteConfig = _sqliteConfigBuilder.a();
    final d.q.a.c _helper = config.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public ContactDao getContactDao() {
    // Double-checked lazy creation. The unlocked read skips the lock once the field is set. The
    // second null check under the lock stops two threads from each building a DAO, so each
    // database object has at most one instance.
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
