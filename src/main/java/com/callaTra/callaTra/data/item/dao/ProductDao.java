/*
 * Stores products in a local SQLite table through Room and reads them back, either as full
 * ProductLocal rows or as per-category Selection summaries. Each write goes through one of the
 * adapters or shared statements built in the constructor and runs in its own transaction, which
 * rolls back if the statement throws. bindProduct and readProducts are the two halves of the row
 * mapping: list columns pass through one JsonConverter, booleans become 1 or 0, and nullable
 * values become SQL NULL. Each method runs synchronously and blocks until the database answers.
 */
package com.callaTra.callaTra.data.item.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.callaTra.callaTra.data.JsonConverter;
import com.callaTra.callaTra.data.menu.model.Selection;
import com.callaTra.callaTra.data.product.ProductLocal;

import java.util.ArrayList;
import java.util.List;

/**
 * Room access object for the `product` table that AppDb_Impl creates. A category is the set of
 * products sharing its name in the category column; its summary counts them and joins their
 * image lists with ';'.
 */
public final class ProductDao extends ItemDao {
  private final RoomDatabase __db;

  /**
   * One converter turns the list columns into text on write and parses that text on read, so both
   * directions must keep the same format.
   */
  private final JsonConverter __jsonConverter = new JsonConverter();

  private final EntityInsertionAdapter<ProductLocal> __insertionAdapterOfProduct;

  private final EntityDeletionOrUpdateAdapter<ProductLocal> __deletionAdapterOfProduct;

  private final EntityDeletionOrUpdateAdapter<ProductLocal> __updateAdapterOfProduct;

  /**
   * Both shared statements below match rows on the category column, not on id; each is compiled
   * once, handed out by acquire and taken back by release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfUpdateName;

  /**
   * Select-list order matters, because readSummaries reads the category at index 0, the count at 1
   * and the joined images at 2, not by alias. The string ends at FROM so callers can add WHERE
   * before GROUP BY. GROUP_CONCAT skips NULL images and gives NULL when every row's images are
   * NULL, and the order of the joined parts is not fixed.
   */
  private static final String SUMMARY = "SELECT category AS name, COUNT(*) AS sortOrder, GROUP_CONCAT(images, ';') AS selected FROM product";

  public ProductDao(final RoomDatabase __db) {
    this.__db = __db;
    // An edited product is saved over the row with its id, so inserts replace.
    this.__insertionAdapterOfProduct = new EntityInsertionAdapter<ProductLocal>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `product` (`id`,`name`,`amount`,`category`,`description`,`sellingPrice`,`images`,`shippingCharges`,`gstRate`,`inStock`,`visible`,`baseQty`,`colors`,`sizes`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ProductLocal entity) {
        bindProduct(statement, entity);
      }
    };
    this.__deletionAdapterOfProduct = new EntityDeletionOrUpdateAdapter<ProductLocal>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `product` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ProductLocal entity) {
        statement.bindString(1, entity.getId());
      }
    };
    this.__updateAdapterOfProduct = new EntityDeletionOrUpdateAdapter<ProductLocal>(__db) {
      @Override
      public String createQuery() {
        // Fifteen placeholders: the first fourteen take the same values as the insert through
        // bindProduct, and the fifteenth, the id again, picks the row. OR ABORT undoes only this
        // statement on a constraint clash, and a product whose id has no row changes nothing.
        return "UPDATE OR ABORT `product` SET `id` = ?,`name` = ?,`amount` = ?,`category` = ?,`description` = ?,`sellingPrice` = ?,`images` = ?,`shippingCharges` = ?,`gstRate` = ?,`inStock` = ?,`visible` = ?,`baseQty` = ?,`colors` = ?,`sizes` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ProductLocal entity) {
        bindProduct(statement, entity);
        statement.bindString(15, entity.getId());
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM product WHERE category = ?";
      }
    };
    this.__preparedStmtOfUpdateName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE product SET category = ? WHERE category = ?";
      }
    };
  }

  /**
   * Fills placeholders 1 to 14 in the column order of both the insert and the update, so a column
   * added to one query must be added here at the same index. Columns 1 to 5 come from non-null
   * properties and are bound directly; the rest may be null and go through the helpers below,
   * which bind SQL NULL.
   */
  private void bindProduct(SupportSQLiteStatement statement, ProductLocal entity) {
    statement.bindString(1, entity.getId());
    statement.bindString(2, entity.getName());
    statement.bindLong(3, entity.getAmount());
    statement.bindString(4, entity.getCategory());
    statement.bindString(5, entity.getDescription());
    bindLong(statement, 6, entity.getSellingPrice());
    bindString(statement, 7, entity.getImages() == null ? null : __jsonConverter.serializeStringArrayList(entity.getImages()));
    bindLong(statement, 8, entity.getShippingCharges());
    // gstRate is widened to a long here, and readProducts reads it back with getInt.
    bindLong(statement, 9, entity.getGstRate() == null ? null : entity.getGstRate().longValue());
    // Booleans are stored as 1 or 0: true becomes 1, and readProducts turns any non-zero value
    // back into true, while null stays NULL.
    bindLong(statement, 10, entity.getInStock() == null ? null : (entity.getInStock() ? 1L : 0L));
    bindLong(statement, 11, entity.getVisible() == null ? null : (entity.getVisible() ? 1L : 0L));
    bindString(statement, 12, entity.getBaseQty());
    bindString(statement, 13, entity.getColors() == null ? null : __jsonConverter.serializeStringList(entity.getColors()));
    bindString(statement, 14, entity.getSizes() == null ? null : __jsonConverter.serializeStringList(entity.getSizes()));
  }

  private static void bindLong(SupportSQLiteStatement statement, int index, Long value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindLong(index, value);
    }
  }

  private static void bindString(SupportSQLiteStatement statement, int index, String value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindString(index, value);
    }
  }

  @Override
  public void insert(final ProductLocal obj) {
    // Room's guard against this blocking call running inside a suspending Room transaction; each
    // method here starts with it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfProduct.insert(obj);
      // Reached only if the insert did not throw; otherwise endTransaction rolls the transaction
      // back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<ProductLocal> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All items share one transaction, so one failing row leaves none of the list stored.
      __insertionAdapterOfProduct.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ProductLocal obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfProduct.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ProductLocal item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The row is matched by id alone; the other fields of item are not compared.
      __deletionAdapterOfProduct.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /** Removes every product of the category ID, as the category delete does. */
  @Override
  public void deleteById(final String ID) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in finally after it
    // ends, so it goes back for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    _stmt.bindString(1, ID);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  /** Renames the category _id to title in every product of it; returns the rows changed. */
  @Override
  public int updateName(final String _id, final String title) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateName.acquire();
    // Placeholder 1 is the SET value and placeholder 2 the WHERE value, so title is bound before
    // _id.
    _stmt.bindString(1, title);
    _stmt.bindString(2, _id);
    __db.beginTransaction();
    try {
      // Example: renaming Tea to Drinks with three Tea products returns 3, and an unknown old name
      // returns 0. If title is already a category, both sets of products then share it and one
      // summary.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateName.release(_stmt);
    }
  }

  @Override
  public List<Selection> getSummaries() {
    // Example: two products in Tea and one in Juice give Selection(Tea, 2) and Selection(Juice,
    // 1), and an empty table gives an empty list.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(SUMMARY + " GROUP BY category", 0);
    return readSummaries(_statement);
  }

  @Override
  public Selection getSummary(final String ID) {
    // The filter leaves at most one group, so the first summary is taken, or null when no product
    // has the category ID.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(SUMMARY + " WHERE category = ? GROUP BY category", 1);
    _statement.bindString(1, ID);
    final List<Selection> _result = readSummaries(_statement);
    return _result.isEmpty() ? null : _result.get(0);
  }

  private List<Selection> readSummaries(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Selection> _result = new ArrayList<Selection>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Selection _item = new Selection(_cursor.getString(0), _cursor.getInt(1));
        _item.setSelected(_cursor.isNull(2) ? null : _cursor.getString(2));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query in finally frees both even when reading fails.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ProductLocal getItem(final String ID) {
    // The first row with this id is returned, or null when none matches.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM product WHERE id = ?", 1);
    _statement.bindString(1, ID);
    final List<ProductLocal> _result = readProducts(_statement);
    return _result.isEmpty() ? null : _result.get(0);
  }

  /** The products of the category query. */
  @Override
  public List<ProductLocal> getItemsByQuery(final String query) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM product WHERE category = ?", 1);
    _statement.bindString(1, query);
    return readProducts(_statement);
  }

  @Override
  public List<ProductLocal> getAllItems() {
    return readProducts(RoomSQLiteQuery.acquire("SELECT * FROM product", 0));
  }

  private List<ProductLocal> readProducts(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Unlike readSummaries, columns are found by name, so the column order of SELECT * does not
      // matter; a missing column makes getColumnIndexOrThrow throw.
      final int _id = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _name = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _amount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _category = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _description = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _sellingPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "sellingPrice");
      final int _images = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
      final int _shippingCharges = CursorUtil.getColumnIndexOrThrow(_cursor, "shippingCharges");
      final int _gstRate = CursorUtil.getColumnIndexOrThrow(_cursor, "gstRate");
      final int _inStock = CursorUtil.getColumnIndexOrThrow(_cursor, "inStock");
      final int _visible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
      final int _baseQty = CursorUtil.getColumnIndexOrThrow(_cursor, "baseQty");
      final int _colors = CursorUtil.getColumnIndexOrThrow(_cursor, "colors");
      final int _sizes = CursorUtil.getColumnIndexOrThrow(_cursor, "sizes");
      final List<ProductLocal> _result = new ArrayList<ProductLocal>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // Nullable columns are checked with isNull first because getLong and getInt cannot return
        // null; list columns hand null text to the converter.
        _result.add(new ProductLocal(
            _cursor.getString(_id),
            _cursor.getString(_name),
            _cursor.getLong(_amount),
            _cursor.getString(_category),
            _cursor.getString(_description),
            _cursor.isNull(_sellingPrice) ? null : _cursor.getLong(_sellingPrice),
            __jsonConverter.parseStringArrayList(_cursor.isNull(_images) ? null : _cursor.getString(_images)),
            _cursor.isNull(_shippingCharges) ? null : _cursor.getLong(_shippingCharges),
            _cursor.isNull(_gstRate) ? null : _cursor.getInt(_gstRate),
            _cursor.isNull(_inStock) ? null : _cursor.getInt(_inStock) != 0,
            _cursor.isNull(_visible) ? null : _cursor.getInt(_visible) != 0,
            _cursor.isNull(_baseQty) ? null : _cursor.getString(_baseQty),
            __jsonConverter.parseStringList(_cursor.isNull(_colors) ? null : _cursor.getString(_colors)),
            __jsonConverter.parseStringList(_cursor.isNull(_sizes) ? null : _cursor.getString(_sizes))));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /** The products of the category title. */
  @Override
  public int getCountByName(final String title) {
    return count("SELECT COUNT(*) FROM product WHERE category = ?", title);
  }

  /** The products with the id categoryId: 1 when it is stored, else 0. */
  @Override
  public int getCount(final String categoryId) {
    return count("SELECT COUNT(*) FROM product WHERE id = ?", categoryId);
  }

  private int count(final String sql, final String arg) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 1);
    _statement.bindString(1, arg);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // COUNT(*) yields exactly one row even when nothing matches, giving 0 then; the 0 branch
      // covers a cursor with no rows.
      return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
