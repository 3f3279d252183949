/*
 * Stores and reads `Order` rows in an SQLite table through Room, and answers count and report
 * queries over them. Writes go through three prepared adapters held as fields: an
 * abort-on-conflict insert, a replace-on-conflict insert and a full-row update keyed by `id`. Each
 * write method wraps its adapter call in a transaction on the shared database handle. Reads build
 * a `RoomSQLiteQuery`, run it through `DBUtil.query`, copy the cursor into plain values or `Order`
 * objects, then close the cursor and release the query in a `finally` block. The `product_details`
 * column holds JSON text that `JsonConverter` turns to and from a `JsonObject` on every write and
 * read.
 */
package com.callaTra.callaTra.data.actions;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.callaTra.callaTra.data.JsonConverter;
import com.callaTra.callaTra.data.report.CustomerReport;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the abstract queries of `HistoryDao` against the `Order` table. The three adapter
 * fields are set once in the constructor and reused by every write call on this instance.
 */
public final class OrderDaoImpl extends HistoryDao {
  /**
   * Database handle that every statement, cursor and transaction in this class runs on.
   */
  private final RoomDatabase __db;

  /**
   * One converter shared by all adapters and both row readers, so `product_details` is written and
   * parsed with the same rules.
   */
  private final JsonConverter __jsonConverter = new JsonConverter();

  /**
   * Insert adapter with `INSERT OR ABORT`, used by both `insert` overloads, so a row that breaks a
   * table constraint makes the call throw instead of overwriting.
   */
  private final EntityInsertionAdapter<Order> __insertionAdapterOfOrder;

  /**
   * Insert adapter with `INSERT OR REPLACE`, used only by `insertAll`, so a conflicting existing
   * row is removed and the new one written in its place.
   */
  private final EntityInsertionAdapter<Order> __insertionAdapterOfOrder_1;

  /**
   * Update adapter that rewrites every column of the row whose `id` matches the entity's id.
   */
  private final EntityDeletionOrUpdateAdapter<Order> __updateAdapterOfOrder;

  /**
   * Builds the adapters once; each holds its SQL text and a `bind` method that fills the
   * placeholders for one entity per execution.
   */
  public OrderDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOrder = new EntityInsertionAdapter<Order>(__db) {
      @Override
      public String createQuery() {
        // The 24 `?` placeholders are filled by position, so the column order here must match the
        // bind indexes 1 to 24 below.
        return "INSERT OR ABORT INTO `Order` (`id`,`customer_id`,`merchant_id`,`product_details`,`gst_amount`,`shipping_charges`,`name`,`contact_number`,`address`,`created_date`,`status`,`total`,`is_uploaded`,`receipt_url`,`order_number`,`completed_date`,`product_count`,`is_viewed`,`is_edited`,`payment_mode`,`delivery_status`,`amount_completed`,`pincode`,`item_total_amount`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final Order entity) {
        // Nullable string getters are checked first because binding a null string is rejected by
        // the Android statement API; a null becomes an SQL NULL instead.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getCustomerId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getCustomerId());
        }
        if (entity.getMerchantId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getMerchantId());
        }
        final String _tmp;
        // The product details JSON is turned into text; a null result from the converter is stored
        // as NULL rather than passed to `bindString`.
        _tmp = __jsonConverter.serializeJsonObject(entity.getProductDetails());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp);
        }
        // Amount getters are bound as doubles; on read they come back through `getFloat`, so they
        // are stored as floating values.
        statement.bindDouble(5, entity.getGstAmount());
        statement.bindDouble(6, entity.getShippingCharges());
        if (entity.getName() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getName());
        }
        // Contact number is bound as an integer, so the column holds digits only and any leading
        // zero of a text number would not be kept.
        statement.bindLong(8, entity.getNumber());
        if (entity.getAddress() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getAddress());
        }
        statement.bindLong(10, entity.getCreatedDate());
        if (entity.getOrderStatus() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getOrderStatus());
        }
        statement.bindDouble(12, entity.getTotalAmount());
        // `isUploaded` is already an int and is stored as is, while `is_viewed` below is a boolean
        // that must be mapped to 1 or 0.
        statement.bindLong(13, entity.isUploaded());
        if (entity.getReceiptUrl() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getReceiptUrl());
        }
        if (entity.getOrderNumber() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getOrderNumber());
        }
        statement.bindLong(16, entity.getCompletedDate());
        statement.bindLong(17, entity.getProductCount());
        final int _tmp_1;
        // SQLite has no boolean type, so true becomes 1 and false 0; readers turn any nonzero
        // value back into true.
        _tmp_1 = entity.isViewed() ? 1 : 0;
        statement.bindLong(18, _tmp_1);
        // `getEdited` returns an int and is stored unchanged, unlike the boolean `is_viewed` just
        // before it.
        statement.bindLong(19, entity.getEdited());
        if (entity.getPaymentMode() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getPaymentMode());
        }
        if (entity.getDeliveryStatus() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getDeliveryStatus());
        }
        statement.bindDouble(22, entity.getCompletedAmount());
        // Pincode is bound as an integer and read back with `getInt`.
        statement.bindLong(23, entity.getPincode());
        statement.bindDouble(24, entity.getItemTotal());
      }
    };
    // Same binding as the abort adapter; only the conflict clause differs, so the column list and
    // bind order must be kept identical in both when the table changes.
    this.__insertionAdapterOfOrder_1 = new EntityInsertionAdapter<Order>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Order` (`id`,`customer_id`,`merchant_id`,`product_details`,`gst_amount`,`shipping_charges`,`name`,`contact_number`,`address`,`created_date`,`status`,`total`,`is_uploaded`,`receipt_url`,`order_number`,`completed_date`,`product_count`,`is_viewed`,`is_edited`,`payment_mode`,`delivery_status`,`amount_completed`,`pincode`,`item_total_amount`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final Order entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getCustomerId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getCustomerId());
        }
        if (entity.getMerchantId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getMerchantId());
        }
        final String _tmp;
        // Same null handling for the serialized product details as in the abort adapter.
        _tmp = __jsonConverter.serializeJsonObject(entity.getProductDetails());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp);
        }
        statement.bindDouble(5, entity.getGstAmount());
        statement.bindDouble(6, entity.getShippingCharges());
        if (entity.getName() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getName());
        }
        statement.bindLong(8, entity.getNumber());
        if (entity.getAddress() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getAddress());
        }
        statement.bindLong(10, entity.getCreatedDate());
        if (entity.getOrderStatus() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getOrderStatus());
        }
        statement.bindDouble(12, entity.getTotalAmount());
        statement.bindLong(13, entity.isUploaded());
        if (entity.getReceiptUrl() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getReceiptUrl());
        }
        if (entity.getOrderNumber() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getOrderNumber());
        }
        statement.bindLong(16, entity.getCompletedDate());
        statement.bindLong(17, entity.getProductCount());
        final int _tmp_1;
        // Same 1/0 mapping of `is_viewed` as in the abort adapter.
        _tmp_1 = entity.isViewed() ? 1 : 0;
        statement.bindLong(18, _tmp_1);
        statement.bindLong(19, entity.getEdited());
        if (entity.getPaymentMode() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getPaymentMode());
        }
        if (entity.getDeliveryStatus() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getDeliveryStatus());
        }
        statement.bindDouble(22, entity.getCompletedAmount());
        statement.bindLong(23, entity.getPincode());
        statement.bindDouble(24, entity.getItemTotal());
      }
    };
    // The deletion adapter is created but never kept or used.
    new EntityDeletionOrUpdateAdapter<Order>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Order` WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final Order entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
      }
    };
    // Update adapter used by `update`; it has 25 placeholders, 24 for the new values and one for
    // the `WHERE` key.
    this.__updateAdapterOfOrder = new EntityDeletionOrUpdateAdapter<Order>(__db) {
      @Override
      public String createQuery() {
        // Every column is set, including `id`, so an update always replaces the whole row; e.g. an
        // entity with id "a" runs `SET id='a', ... WHERE id='a'`.
        return "UPDATE OR ABORT `Order` SET `id` = ?,`customer_id` = ?,`merchant_id` = ?,`product_details` = ?,`gst_amount` = ?,`shipping_charges` = ?,`name` = ?,`contact_number` = ?,`address` = ?,`created_date` = ?,`status` = ?,`total` = ?,`is_uploaded` = ?,`receipt_url` = ?,`order_number` = ?,`completed_date` = ?,`product_count` = ?,`is_viewed` = ?,`is_edited` = ?,`payment_mode` = ?,`delivery_status` = ?,`amount_completed` = ?,`pincode` = ?,`item_total_amount` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final Order entity) {
        // Placeholder 1 sets the `id` column to the entity's id, and placeholder 25 at the end
        // uses the same value to select the row.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getCustomerId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getCustomerId());
        }
        if (entity.getMerchantId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getMerchantId());
        }
        final String _tmp;
        // Product details are serialized again here, so an update rewrites the whole JSON text
        // rather than merging fields.
        _tmp = __jsonConverter.serializeJsonObject(entity.getProductDetails());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp);
        }
        statement.bindDouble(5, entity.getGstAmount());
        statement.bindDouble(6, entity.getShippingCharges());
        if (entity.getName() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getName());
        }
        statement.bindLong(8, entity.getNumber());
        if (entity.getAddress() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getAddress());
        }
        statement.bindLong(10, entity.getCreatedDate());
        if (entity.getOrderStatus() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getOrderStatus());
        }
        statement.bindDouble(12, entity.getTotalAmount());
        statement.bindLong(13, entity.isUploaded());
        if (entity.getReceiptUrl() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getReceiptUrl());
        }
        if (entity.getOrderNumber() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getOrderNumber());
        }
        statement.bindLong(16, entity.getCompletedDate());
        statement.bindLong(17, entity.getProductCount());
        final int _tmp_1;
        // Same 1/0 mapping of `is_viewed` as the insert adapters.
        _tmp_1 = entity.isViewed() ? 1 : 0;
        statement.bindLong(18, _tmp_1);
        statement.bindLong(19, entity.getEdited());
        if (entity.getPaymentMode() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getPaymentMode());
        }
        if (entity.getDeliveryStatus() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getDeliveryStatus());
        }
        statement.bindDouble(22, entity.getCompletedAmount());
        statement.bindLong(23, entity.getPincode());
        statement.bindDouble(24, entity.getItemTotal());
        // Placeholder 25 is the `WHERE id = ?` key; a null id binds NULL, and `id = NULL` matches
        // no row, so nothing is updated.
        if (entity.getId() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, entity.getId());
        }
      }
    };
  }

  @Override
  public void update(final Order order) {
    // Rejects a call made inside a suspending Room transaction before starting this blocking one.
    __db.assertNotSuspendingTransaction();
    // The begin, mark-successful and end sequence commits only when `handle` returns normally; if
    // it throws, `endTransaction` in `finally` rolls the change back.
    __db.beginTransaction();
    try {
      // `handle` returns how many rows changed, but the count is dropped here, so updating an id
      // that is not in the table silently does nothing.
      __updateAdapterOfOrder.handle(order);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final Order order) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A constraint failure throws out of this method after the `finally` block has rolled the
      // transaction back, so no partial row remains.
      __insertionAdapterOfOrder.insert(order);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int count2() {
    // Counts rows whose status is exactly 'accepted'; the comparison is case sensitive for plain
    // text columns.
    final String _sql = "SELECT count(*)  from `order` where status='accepted'";
    // The query takes no arguments; it is released back in the `finally` block after the cursor is
    // closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The `false` flag and null signal mean the query is not copied into a new cursor and cannot
    // be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // `count(*)` with no `GROUP BY` always yields one row, so the fallback of 0 is only reached
      // if the cursor is empty.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int size() {
    // Counts rows whose status is exactly 'pending', using the same single-row read as `count2`.
    final String _sql = "SELECT count(*)  from `order` where status='pending'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int countBetween(final long startDate, final long endDate) {
    // Both bounds are inclusive; with start 100 and end 200, rows created at 100, 150 and 200 are
    // all counted.
    final String _sql = "SELECT count(*) from `order` where created_date >= ? AND created_date <= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Arguments are bound in the order the placeholders appear: start date first, end date second.
    _statement.bindLong(_argIndex, startDate);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endDate);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int countBetweenFor(final long startDate, final long endDate, final List<String> status) {
    // Builds the SQL at run time because the number of statuses decides how many `?` the `IN` list
    // needs.
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT count(*) from `order` where status in (");
    // A null list throws here; an empty list gives `in ()`, which SQLite treats as matching
    // nothing, so the count is 0.
    final int _inputSize = status.size();
    // Total placeholders are one per status plus two for the date bounds; e.g.
    // ["pending","completed"] gives 4.
    final int _totalArgCount = 0 + _inputSize + 2;
    // Appends comma-separated `?` marks; for two statuses the SQL becomes `... status in (?,?) AND
    // created_date >= ? AND created_date <= ?`.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND created_date >= ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND created_date <= ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _totalArgCount);
    int _argIndex = 1;
    // Statuses take placeholders 1 to n in list order; a null entry binds NULL, which never
    // matches in an `IN` test.
    for (String _item : status) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The date bounds come right after the statuses; with two statuses the start date is argument
    // 3 and the end date argument 4.
    _argIndex = 1 + _inputSize;
    _statement.bindLong(_argIndex, startDate);
    _argIndex = 2 + _inputSize;
    _statement.bindLong(_argIndex, endDate);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int countFor(final List<String> status) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT count(*) from `order` where status in (");
    final int _inputSize = status.size();
    // Only the status placeholders are needed, so the argument count equals the list size.
    final int _totalArgCount = 0 + _inputSize + 0;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _totalArgCount);
    int _argIndex = 1;
    for (String _item : status) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public TotalCount getState() {
    // Counts today's completed orders and sums their totals. `completed_date` is divided by 1000
    // with integer division (e.g. 1500 becomes 1) and read as Unix seconds in UTC, and
    // `date('now')` is also UTC, so the day changes at UTC midnight, not local midnight.
    final String _sql = "SELECT count(*) as total,sum(total) as amount  from `order` where status='completed' and date(datetime(completed_date / 1000 , 'unixepoch')) = date('now')";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The aliases `total` and `amount` in the SQL are looked up by name; renaming either alias
      // makes this throw.
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final TotalCount _result;
      // An aggregate with no `GROUP BY` always returns one row, so the null result in the else
      // branch does not occur for this query.
      if (_cursor.moveToFirst()) {
        final Integer _tmpTotal;
        // `count(*)` is never NULL, but this check still guards the boxed value before reading it.
        if (_cursor.isNull(_cursorIndexOfTotal)) {
          _tmpTotal = null;
        } else {
          _tmpTotal = _cursor.getInt(_cursorIndexOfTotal);
        }
        final Double _tmpAmount;
        // `sum(total)` is NULL when no order matches, so with no completed orders today the result
        // is a count of 0 and a null amount.
        if (_cursor.isNull(_cursorIndexOfAmount)) {
          _tmpAmount = null;
        } else {
          _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
        }
        _result = new TotalCount(_tmpTotal,_tmpAmount);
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
  public int total() {
    // Counts every row in the table, whatever its status or dates.
    final String _sql = "SELECT count(*) from `order`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Order> findBetween(final long startDate, final long endDate, final List<String> status) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM 'ORDER' where status in (");
    final int _inputSize = status.size();
    // One placeholder per status plus the two date bounds, bound in that order below.
    final int _totalArgCount = 0 + _inputSize + 2;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND created_date >= ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND created_date <= ");
    _stringBuilder.append("?");
    // Sorting by `created_date desc` puts the latest created order first; rows with equal dates
    // have no fixed order.
    _stringBuilder.append(" order by created_date desc");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _totalArgCount);
    int _argIndex = 1;
    for (String _item : status) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    _argIndex = 1 + _inputSize;
    _statement.bindLong(_argIndex, startDate);
    _argIndex = 2 + _inputSize;
    _statement.bindLong(_argIndex, endDate);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved once by name before the loop; a missing column throws here
      // instead of giving wrong values per row.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_id");
      final int _cursorIndexOfMerchantId = CursorUtil.getColumnIndexOrThrow(_cursor, "merchant_id");
      final int _cursorIndexOfProductDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "product_details");
      final int _cursorIndexOfGstAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "gst_amount");
      final int _cursorIndexOfShippingCharges = CursorUtil.getColumnIndexOrThrow(_cursor, "shipping_charges");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_number");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      final int _cursorIndexOfOrderStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfTotalAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
      final int _cursorIndexOfIsUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "is_uploaded");
      final int _cursorIndexOfReceiptUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "receipt_url");
      final int _cursorIndexOfOrderNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "order_number");
      final int _cursorIndexOfCompletedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "completed_date");
      final int _cursorIndexOfProductCount = CursorUtil.getColumnIndexOrThrow(_cursor, "product_count");
      final int _cursorIndexOfIsViewed = CursorUtil.getColumnIndexOrThrow(_cursor, "is_viewed");
      final int _cursorIndexOfEdited = CursorUtil.getColumnIndexOrThrow(_cursor, "is_edited");
      final int _cursorIndexOfPaymentMode = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_mode");
      final int _cursorIndexOfDeliveryStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_status");
      final int _cursorIndexOfCompletedAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount_completed");
      final int _cursorIndexOfPincode = CursorUtil.getColumnIndexOrThrow(_cursor, "pincode");
      final int _cursorIndexOfItemTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "item_total_amount");
      // The list is sized from the cursor's row count before the loop fills it.
      final List<Order> _result = new ArrayList<Order>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Order _item_1;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpCustomerId;
        _tmpCustomerId = _cursor.getString(_cursorIndexOfCustomerId);
        final String _tmpMerchantId;
        _tmpMerchantId = _cursor.getString(_cursorIndexOfMerchantId);
        final JsonObject _tmpProductDetails;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfProductDetails);
        // The JSON text is parsed for every row; what a NULL column turns into depends on the
        // converter.
        _tmpProductDetails = __jsonConverter.parseJsonObject(_tmp);
        final float _tmpGstAmount;
        // Amount columns are read as floats, the same Java type the `Order` constructor takes for
        // them.
        _tmpGstAmount = _cursor.getFloat(_cursorIndexOfGstAmount);
        final float _tmpShippingCharges;
        _tmpShippingCharges = _cursor.getFloat(_cursorIndexOfShippingCharges);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final long _tmpNumber;
        _tmpNumber = _cursor.getLong(_cursorIndexOfNumber);
        final String _tmpAddress;
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        final long _tmpCreatedDate;
        _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
        final String _tmpOrderStatus;
        _tmpOrderStatus = _cursor.getString(_cursorIndexOfOrderStatus);
        final float _tmpTotalAmount;
        _tmpTotalAmount = _cursor.getFloat(_cursorIndexOfTotalAmount);
        final int _tmpIsUploaded;
        _tmpIsUploaded = _cursor.getInt(_cursorIndexOfIsUploaded);
        final String _tmpReceiptUrl;
        _tmpReceiptUrl = _cursor.getString(_cursorIndexOfReceiptUrl);
        final String _tmpOrderNumber;
        _tmpOrderNumber = _cursor.getString(_cursorIndexOfOrderNumber);
        final long _tmpCompletedDate;
        _tmpCompletedDate = _cursor.getLong(_cursorIndexOfCompletedDate);
        final int _tmpProductCount;
        _tmpProductCount = _cursor.getInt(_cursorIndexOfProductCount);
        final boolean _tmpIsViewed;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsViewed);
        // Any nonzero stored value counts as viewed, matching the 1/0 written by the adapters.
        _tmpIsViewed = _tmp_1 != 0;
        final int _tmpEdited;
        _tmpEdited = _cursor.getInt(_cursorIndexOfEdited);
        final String _tmpPaymentMode;
        _tmpPaymentMode = _cursor.getString(_cursorIndexOfPaymentMode);
        final String _tmpDeliveryStatus;
        _tmpDeliveryStatus = _cursor.getString(_cursorIndexOfDeliveryStatus);
        final float _tmpCompletedAmount;
        _tmpCompletedAmount = _cursor.getFloat(_cursorIndexOfCompletedAmount);
        final int _tmpPincode;
        _tmpPincode = _cursor.getInt(_cursorIndexOfPincode);
        final float _tmpItemTotal;
        _tmpItemTotal = _cursor.getFloat(_cursorIndexOfItemTotal);
        // Arguments are passed by position, so their order must match the `Order` constructor's
        // parameter order exactly.
        _item_1 = new Order(_tmpId,_tmpCustomerId,_tmpMerchantId,_tmpProductDetails,_tmpGstAmount,_tmpShippingCharges,_tmpName,_tmpNumber,_tmpAddress,_tmpCreatedDate,_tmpOrderStatus,_tmpTotalAmount,_tmpIsUploaded,_tmpReceiptUrl,_tmpOrderNumber,_tmpCompletedDate,_tmpProductCount,_tmpIsViewed,_tmpEdited,_tmpPaymentMode,_tmpDeliveryStatus,_tmpCompletedAmount,_tmpPincode,_tmpItemTotal);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Order> findFor(final List<String> status) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM 'ORDER' where status in (");
    final int _inputSize = status.size();
    // Only the status placeholders are needed here.
    final int _totalArgCount = 0 + _inputSize + 0;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // Same newest-first order as `findBetween`.
    _stringBuilder.append(") order by created_date desc");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _totalArgCount);
    int _argIndex = 1;
    for (String _item : status) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_id");
      final int _cursorIndexOfMerchantId = CursorUtil.getColumnIndexOrThrow(_cursor, "merchant_id");
      final int _cursorIndexOfProductDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "product_details");
      final int _cursorIndexOfGstAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "gst_amount");
      final int _cursorIndexOfShippingCharges = CursorUtil.getColumnIndexOrThrow(_cursor, "shipping_charges");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_number");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      final int _cursorIndexOfOrderStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfTotalAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
      final int _cursorIndexOfIsUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "is_uploaded");
      final int _cursorIndexOfReceiptUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "receipt_url");
      final int _cursorIndexOfOrderNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "order_number");
      final int _cursorIndexOfCompletedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "completed_date");
      final int _cursorIndexOfProductCount = CursorUtil.getColumnIndexOrThrow(_cursor, "product_count");
      final int _cursorIndexOfIsViewed = CursorUtil.getColumnIndexOrThrow(_cursor, "is_viewed");
      final int _cursorIndexOfEdited = CursorUtil.getColumnIndexOrThrow(_cursor, "is_edited");
      final int _cursorIndexOfPaymentMode = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_mode");
      final int _cursorIndexOfDeliveryStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_status");
      final int _cursorIndexOfCompletedAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount_completed");
      final int _cursorIndexOfPincode = CursorUtil.getColumnIndexOrThrow(_cursor, "pincode");
      final int _cursorIndexOfItemTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "item_total_amount");
      final List<Order> _result = new ArrayList<Order>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Order _item_1;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpCustomerId;
        _tmpCustomerId = _cursor.getString(_cursorIndexOfCustomerId);
        final String _tmpMerchantId;
        _tmpMerchantId = _cursor.getString(_cursorIndexOfMerchantId);
        final JsonObject _tmpProductDetails;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfProductDetails);
        // The product details string is turned back into a `JsonObject` for each row, as in
        // `findBetween`.
        _tmpProductDetails = __jsonConverter.parseJsonObject(_tmp);
        final float _tmpGstAmount;
        _tmpGstAmount = _cursor.getFloat(_cursorIndexOfGstAmount);
        final float _tmpShippingCharges;
        _tmpShippingCharges = _cursor.getFloat(_cursorIndexOfShippingCharges);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final long _tmpNumber;
        _tmpNumber = _cursor.getLong(_cursorIndexOfNumber);
        final String _tmpAddress;
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        final long _tmpCreatedDate;
        _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
        final String _tmpOrderStatus;
        _tmpOrderStatus = _cursor.getString(_cursorIndexOfOrderStatus);
        final float _tmpTotalAmount;
        _tmpTotalAmount = _cursor.getFloat(_cursorIndexOfTotalAmount);
        final int _tmpIsUploaded;
        _tmpIsUploaded = _cursor.getInt(_cursorIndexOfIsUploaded);
        final String _tmpReceiptUrl;
        _tmpReceiptUrl = _cursor.getString(_cursorIndexOfReceiptUrl);
        final String _tmpOrderNumber;
        _tmpOrderNumber = _cursor.getString(_cursorIndexOfOrderNumber);
        final long _tmpCompletedDate;
        _tmpCompletedDate = _cursor.getLong(_cursorIndexOfCompletedDate);
        final int _tmpProductCount;
        _tmpProductCount = _cursor.getInt(_cursorIndexOfProductCount);
        final boolean _tmpIsViewed;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsViewed);
        _tmpIsViewed = _tmp_1 != 0;
        final int _tmpEdited;
        _tmpEdited = _cursor.getInt(_cursorIndexOfEdited);
        final String _tmpPaymentMode;
        _tmpPaymentMode = _cursor.getString(_cursorIndexOfPaymentMode);
        final String _tmpDeliveryStatus;
        _tmpDeliveryStatus = _cursor.getString(_cursorIndexOfDeliveryStatus);
        final float _tmpCompletedAmount;
        _tmpCompletedAmount = _cursor.getFloat(_cursorIndexOfCompletedAmount);
        final int _tmpPincode;
        _tmpPincode = _cursor.getInt(_cursorIndexOfPincode);
        final float _tmpItemTotal;
        _tmpItemTotal = _cursor.getFloat(_cursorIndexOfItemTotal);
        // Same positional mapping into `Order` as in `findBetween`; both readers must change
        // together if the constructor changes.
        _item_1 = new Order(_tmpId,_tmpCustomerId,_tmpMerchantId,_tmpProductDetails,_tmpGstAmount,_tmpShippingCharges,_tmpName,_tmpNumber,_tmpAddress,_tmpCreatedDate,_tmpOrderStatus,_tmpTotalAmount,_tmpIsUploaded,_tmpReceiptUrl,_tmpOrderNumber,_tmpCompletedDate,_tmpProductCount,_tmpIsViewed,_tmpEdited,_tmpPaymentMode,_tmpDeliveryStatus,_tmpCompletedAmount,_tmpPincode,_tmpItemTotal);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CustomerReport> findRelatedBetween(final long startDate, final long endDate) {
    // Builds one report per contact number from completed orders created in the inclusive range.
    // E.g. two such orders from one number with totals 10 and 15 give `total_orders` 2 and
    // `total_revenue` 25. `id` and `name` are not aggregated, so SQLite takes them from one row of
    // each group.
    final String _sql = "SELECT id, name, contact_number, COUNT(*) as total_orders, SUM(total) as total_revenue from `order` where created_date >= ? AND created_date <= ? AND status='completed' GROUP BY contact_number";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Start date binds to the first `?` and end date to the second, the same order as in
    // `countBetween`.
    _statement.bindLong(_argIndex, startDate);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endDate);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfContactNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_number");
      final int _cursorIndexOfTotalOrders = CursorUtil.getColumnIndexOrThrow(_cursor, "total_orders");
      final int _cursorIndexOfTotalRevenue = CursorUtil.getColumnIndexOrThrow(_cursor, "total_revenue");
      final List<CustomerReport> _result = new ArrayList<CustomerReport>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CustomerReport _item;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final long _tmpContactNumber;
        // The grouping key is read back as a long, so numbers that differ only as stored values
        // form separate reports.
        _tmpContactNumber = _cursor.getLong(_cursorIndexOfContactNumber);
        final long _tmpTotalOrders;
        _tmpTotalOrders = _cursor.getLong(_cursorIndexOfTotalOrders);
        final float _tmpTotalRevenue;
        // `total_revenue` is read as a float.
        _tmpTotalRevenue = _cursor.getFloat(_cursorIndexOfTotalRevenue);
        // Arguments are passed by position into the `CustomerReport` constructor.
        _item = new CustomerReport(_tmpId,_tmpName,_tmpContactNumber,_tmpTotalOrders,_tmpTotalRevenue);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertAll(final ArrayList<Order> priceList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter loops over the list and runs the same prepared statement for each order.
      __insertionAdapterOfOrder_1.insert(priceList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final Order... orders) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Uses the same abort adapter as the single-order `insert`, so the two overloads behave the
      // same on conflict.
      __insertionAdapterOfOrder.insert(orders);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
