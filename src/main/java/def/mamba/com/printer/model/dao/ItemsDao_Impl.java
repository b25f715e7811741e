/*
 * Stores and reads order rows in the SQLite table Items through the Room library, implementing the
 * ItemsDao interface. Writes go through insertion, deletion and update adapters built once in the
 * constructor, and each write runs inside its own transaction on the shared RoomDatabase. Reads
 * acquire a RoomSQLiteQuery, bind any Date argument as text via Converters, and walk the cursor,
 * turning each row back into an Items object column by column. Object columns (address, customer,
 * details, order and the three dates) travel as strings through Converters in both directions, and
 * booleans travel as 1 or 0. getLiveOrder is the only query that stays live, re-running whenever
 * the Items table is invalidated.
 */
package def.mamba.com.printer.model.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.lifecycle.ComputableLiveData;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import def.mamba.com.printer.model.converters.Converters;
import def.mamba.com.printer.model.objects.Address;
import def.mamba.com.printer.model.objects.Customer;
import def.mamba.com.printer.model.objects.Detail;
import def.mamba.com.printer.model.objects.Items;
import def.mamba.com.printer.model.objects.Order;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

/**
 * One instance serves every DAO call for a given database; all adapters and the shared delete
 * statement are bound to the database passed to the constructor and are reused for the life of
 * this object.
 */
@SuppressWarnings("unchecked")
public final class ItemsDao_Impl implements ItemsDao {
  /**
   * Database that owns every statement here; every transaction, query and invalidation observer
   * below goes through it.
   */
  private final RoomDatabase __db;
  /**
   * Reused for every insertItem call; holds the compiled INSERT and the binder that maps an Items
   * object onto its fourteen placeholders.
   */
  private final EntityInsertionAdapter __insertionAdapterOfItems;
  /**
   * Reused for deleteItem; matches rows by recId only, so the other fields of the passed object
   * play no part.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfItems;
  /**
   * Reused by updateItem and updateAll; rewrites every column of the row whose recId matches the
   * object's recId.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfItems;
  /**
   * Pooled DELETE-everything statement; must be released after each use so the next deleteAll can
   * take it again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Builds all four statement holders up front so that no SQL text is assembled per call; none of
   * them touches the database until a DAO method runs.
   */
  public ItemsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Insertion adapter: the column list in createQuery and the index order in bind must stay in
    // step, so adding a column means editing both.
    this.__insertionAdapterOfItems = new EntityInsertionAdapter<Items>(__db) {
      @Override
      public String createQuery() {
        // OR FAIL makes a constraint clash, such as a duplicate recId, abort the statement with an
        // exception rather than replace or skip the existing row.
        return "INSERT OR FAIL INTO `Items`(`recId`,`address`,`customer`,`details`,`order`,`last_refresh`,`printed`,`inDate`,`pickDate`,`storeName`,`inDelta`,`pickDelta`,`timer`,`update_status`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Items value) {
        // recId is bound as a plain long with no null branch, since the getter yields a primitive
        // int.
        stmt.bindLong(1, value.getRecId());
        final String _tmp;
        // Each object column is turned into text first; when the converter returns null the column
        // gets SQL NULL instead of a string.
        _tmp = Converters.fromAddressToString(value.getAddress());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = Converters.fromCustomerToString(value.getCustomer());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = Converters.fromDetailsToString(value.getDetails());
        if (_tmp_2 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3 = Converters.fromOrderToString(value.getOrder());
        if (_tmp_3 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_3);
        }
        final String _tmp_4;
        _tmp_4 = Converters.fromDateToString(value.getLast_refresh());
        if (_tmp_4 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_4);
        }
        final int _tmp_5;
        // SQLite has no boolean type, so printed is stored as 1 for true and 0 for false; the
        // readers below treat any nonzero value as true.
        _tmp_5 = value.getPrinted() ? 1 : 0;
        stmt.bindLong(7, _tmp_5);
        final String _tmp_6;
        _tmp_6 = Converters.fromDateToString(value.getInDate());
        if (_tmp_6 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_6);
        }
        final String _tmp_7;
        _tmp_7 = Converters.fromDateToString(value.getPickDate());
        if (_tmp_7 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_7);
        }
        // storeName, inDelta, pickDelta and update_status are already strings, so they are bound
        // directly with only a null check.
        if (value.getStoreName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getStoreName());
        }
        if (value.getInDelta() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getInDelta());
        }
        if (value.getPickDelta() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getPickDelta());
        }
        final int _tmp_8;
        // timer follows the same 1 or 0 encoding as printed and is bound to placeholder 13.
        _tmp_8 = value.getTimer() ? 1 : 0;
        stmt.bindLong(13, _tmp_8);
        // update_status fills the last of the fourteen placeholders; the count here must match the
        // fourteen question marks in the INSERT.
        if (value.getUpdate_status() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getUpdate_status());
        }
      }
    };
    // Deletion adapter: the DELETE binds a single placeholder, so only getRecId is read from the
    // object.
    this.__deletionAdapterOfItems = new EntityDeletionOrUpdateAdapter<Items>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Items` WHERE `recId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Items value) {
        // If no row carries this recId the DELETE changes nothing and raises no error.
        stmt.bindLong(1, value.getRecId());
      }
    };
    // Update adapter: the SET list repeats every column and a fifteenth placeholder selects the
    // row to change.
    this.__updateAdapterOfItems = new EntityDeletionOrUpdateAdapter<Items>(__db) {
      @Override
      public String createQuery() {
        // OR FAIL turns a constraint clash during the update into an exception; a recId with no
        // matching row simply updates zero rows.
        return "UPDATE OR FAIL `Items` SET `recId` = ?,`address` = ?,`customer` = ?,`details` = ?,`order` = ?,`last_refresh` = ?,`printed` = ?,`inDate` = ?,`pickDate` = ?,`storeName` = ?,`inDelta` = ?,`pickDelta` = ?,`timer` = ?,`update_status` = ? WHERE `recId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Items value) {
        // Placeholder 1 sets recId to the object's own recId, and placeholder 15 uses the same
        // value in the WHERE, so the primary key is rewritten with itself and never moves.
        stmt.bindLong(1, value.getRecId());
        final String _tmp;
        _tmp = Converters.fromAddressToString(value.getAddress());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = Converters.fromCustomerToString(value.getCustomer());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = Converters.fromDetailsToString(value.getDetails());
        if (_tmp_2 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3 = Converters.fromOrderToString(value.getOrder());
        if (_tmp_3 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_3);
        }
        final String _tmp_4;
        _tmp_4 = Converters.fromDateToString(value.getLast_refresh());
        if (_tmp_4 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_4);
        }
        final int _tmp_5;
        _tmp_5 = value.getPrinted() ? 1 : 0;
        stmt.bindLong(7, _tmp_5);
        final String _tmp_6;
        _tmp_6 = Converters.fromDateToString(value.getInDate());
        if (_tmp_6 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_6);
        }
        final String _tmp_7;
        _tmp_7 = Converters.fromDateToString(value.getPickDate());
        if (_tmp_7 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_7);
        }
        if (value.getStoreName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getStoreName());
        }
        if (value.getInDelta() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getInDelta());
        }
        if (value.getPickDelta() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getPickDelta());
        }
        final int _tmp_8;
        _tmp_8 = value.getTimer() ? 1 : 0;
        stmt.bindLong(13, _tmp_8);
        if (value.getUpdate_status() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getUpdate_status());
        }
        // WHERE key: for an Items with recId 7, placeholders 1 and 15 both get 7, so only row 7 is
        // touched.
        stmt.bindLong(15, value.getRecId());
      }
    };
    // SharedSQLiteStatement compiles the DELETE once and hands out the same statement on later
    // acquire calls while it is free.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row of Items is removed.
        final String _query = "Delete from Items";
        return _query;
      }
    };
  }

  /**
   * Inserts every given object in one transaction; with no arguments the transaction opens and
   * commits with nothing written.
   */
  @Override
  public void insertItem(Items... values) {
    __db.beginTransaction();
    try {
      // If any row fails under OR FAIL, insert throws before setTransactionSuccessful, so
      // endTransaction rolls back the rows already inserted in this call as well.
      __insertionAdapterOfItems.insert(values);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction sits in finally so the transaction is closed on both success and exception;
      // without it the database would stay locked inside an open transaction.
      __db.endTransaction();
    }
  }

  /**
   * Removes the row whose recId equals item's recId, inside its own transaction.
   */
  @Override
  public void deleteItem(Items item) {
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted; the count is dropped here, so callers cannot
      // tell a hit from a miss.
      __deletionAdapterOfItems.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Overwrites every column of the row matching item's recId, inside its own transaction.
   */
  @Override
  public void updateItem(Items item) {
    __db.beginTransaction();
    try {
      __updateAdapterOfItems.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates each element of items by its recId in a single transaction, so either all updates
   * commit or none do.
   */
  @Override
  public void updateAll(List<Items> items) {
    __db.beginTransaction();
    try {
      // handleMultiple runs the same compiled UPDATE once per element; an empty list commits an
      // empty transaction.
      __updateAdapterOfItems.handleMultiple(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Wipes the whole Items table in one transaction.
   */
  @Override
  public void deleteAll() {
    // The statement is taken from the shared holder before the transaction starts and is given
    // back only after the transaction ends.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed; that count is not passed on.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // release must follow endTransaction in the same finally block, so the statement is returned
      // to the holder even when the delete throws.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Returns every row in Items, sorted on pickDate descending; an empty table gives an empty list.
   */
  @Override
  public List<Items> getAllOrders() {
    // pickDate is stored as converter text, so this sort is a string comparison on that text and
    // not a comparison of Date values.
    final String _sql = "Select * from Items order by pickDate desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Runs the read directly on the calling thread; nothing here moves the work off the current
    // thread.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once per query; getColumnIndexOrThrow throws
      // IllegalArgumentException if the table lacks any of these columns.
      final int _cursorIndexOfRecId = _cursor.getColumnIndexOrThrow("recId");
      final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
      final int _cursorIndexOfCustomer = _cursor.getColumnIndexOrThrow("customer");
      final int _cursorIndexOfDetails = _cursor.getColumnIndexOrThrow("details");
      final int _cursorIndexOfOrder = _cursor.getColumnIndexOrThrow("order");
      final int _cursorIndexOfLastRefresh = _cursor.getColumnIndexOrThrow("last_refresh");
      final int _cursorIndexOfPrinted = _cursor.getColumnIndexOrThrow("printed");
      final int _cursorIndexOfInDate = _cursor.getColumnIndexOrThrow("inDate");
      final int _cursorIndexOfPickDate = _cursor.getColumnIndexOrThrow("pickDate");
      final int _cursorIndexOfStoreName = _cursor.getColumnIndexOrThrow("storeName");
      final int _cursorIndexOfInDelta = _cursor.getColumnIndexOrThrow("inDelta");
      final int _cursorIndexOfPickDelta = _cursor.getColumnIndexOrThrow("pickDelta");
      final int _cursorIndexOfTimer = _cursor.getColumnIndexOrThrow("timer");
      final int _cursorIndexOfUpdateStatus = _cursor.getColumnIndexOrThrow("update_status");
      // getCount sizes the list once, so adding rows does not cause it to grow again.
      final List<Items> _result = new ArrayList<Items>(_cursor.getCount());
      // moveToNext starts before the first row, so each pass of the loop reads exactly one row and
      // an empty cursor skips the loop.
      while (_cursor.moveToNext()) {
        final Items _item;
        final int _tmpRecId;
        // recId is read with getInt, so a stored value outside int range would not survive the
        // read intact.
        _tmpRecId = _cursor.getInt(_cursorIndexOfRecId);
        final Address _tmpAddress;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfAddress);
        // Each text column goes back through the matching Converters method; a NULL column reaches
        // the converter as a null string.
        _tmpAddress = Converters.fromStringToAddress(_tmp);
        final Customer _tmpCustomer;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfCustomer);
        _tmpCustomer = Converters.fromStringToCustomer(_tmp_1);
        final List<Detail> _tmpDetails;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfDetails);
        _tmpDetails = Converters.fromStringToDetails(_tmp_2);
        final Order _tmpOrder;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfOrder);
        _tmpOrder = Converters.fromStringToOrder(_tmp_3);
        final Date _tmpLast_refresh;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfLastRefresh);
        _tmpLast_refresh = Converters.fromStringToDate(_tmp_4);
        final boolean _tmpPrinted;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfPrinted);
        // Any nonzero stored value reads as true, so 1, 2 or -1 all give printed = true, and only
        // 0 gives false.
        _tmpPrinted = _tmp_5 != 0;
        final Date _tmpInDate;
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfInDate);
        _tmpInDate = Converters.fromStringToDate(_tmp_6);
        final Date _tmpPickDate;
        final String _tmp_7;
        _tmp_7 = _cursor.getString(_cursorIndexOfPickDate);
        _tmpPickDate = Converters.fromStringToDate(_tmp_7);
        final String _tmpStoreName;
        _tmpStoreName = _cursor.getString(_cursorIndexOfStoreName);
        final String _tmpInDelta;
        _tmpInDelta = _cursor.getString(_cursorIndexOfInDelta);
        final String _tmpPickDelta;
        _tmpPickDelta = _cursor.getString(_cursorIndexOfPickDelta);
        final boolean _tmpTimer;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfTimer);
        _tmpTimer = _tmp_8 != 0;
        final String _tmpUpdate_status;
        _tmpUpdate_status = _cursor.getString(_cursorIndexOfUpdateStatus);
        // The fourteen values are passed positionally, so their order must match the Items
        // constructor's parameter order.
        _item = new Items(_tmpRecId,_tmpAddress,_tmpCustomer,_tmpDetails,_tmpOrder,_tmpLast_refresh,_tmpPrinted,_tmpInDate,_tmpPickDate,_tmpStoreName,_tmpInDelta,_tmpPickDelta,_tmpTimer,_tmpUpdate_status);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement returned to the pool in finally, even if a
      // converter throws midway through the rows.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Selects rows whose pickDate falls on the same six-character prefix as date, plus older-prefix
   * rows with a positive pickDelta, and appends same-prefix rows whose pickDelta is the text '--'.
   */
  @Override
  public List<Items> getActiveOrders(Date date) {
    // The three placeholders all take the same date text. The first SELECT needs pickDelta <> '--'
    // when prefixes are equal, and needs a strictly smaller prefix in its other branch, where '--'
    // casts to 0 and so fails > 0; the UNION ALL part needs equal prefix and pickDelta = '--', so
    // no row can appear in both parts. Example: prefix 123456 against date prefix 123456 with
    // pickDelta '5' lands in the first part, with pickDelta '--' in the second.
    final String _sql = "\n"
            + "        SELECT * FROM (\n"
            + "            SELECT * FROM Items WHERE (\n"
            + "                CAST(SUBSTR(pickDate, 1, 6) AS INT) = CAST(SUBSTR(?, 1, 6) AS INT) AND pickDelta <> '--'\n"
            + "            ) OR (\n"
            + "                CAST(pickDelta AS int) > 0 AND\n"
            + "                CAST(SUBSTR(pickDate, 1, 6) AS INT) < CAST(SUBSTR(?, 1, 6) as INT)\n"
            + "            ) ORDER BY pickDate ASC\n"
            + "        )UNION ALL SELECT * FROM Items WHERE (\n"
            + "            CAST(SUBSTR(pickDate, 1, 6) as INT) = CAST(SUBSTR(?, 1, 6) as INT) and pickDelta = '--')\n"
            + "    ;";
    // Acquires the pooled query sized for three arguments, matching the three question marks in
    // the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    final String _tmp;
    // date is converted separately for each placeholder; if the converter yields null every
    // placeholder is NULL, every comparison in the SQL is then NULL, and the method returns an
    // empty list.
    _tmp = Converters.fromDateToString(date);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex = 2;
    final String _tmp_1;
    _tmp_1 = Converters.fromDateToString(date);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp_1);
    }
    _argIndex = 3;
    final String _tmp_2;
    _tmp_2 = Converters.fromDateToString(date);
    if (_tmp_2 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp_2);
    }
    // The cursor rows come back in the order the compound SELECT yields them; the inner ORDER BY
    // pickDate ASC applies only to the first part.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfRecId = _cursor.getColumnIndexOrThrow("recId");
      final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
      final int _cursorIndexOfCustomer = _cursor.getColumnIndexOrThrow("customer");
      final int _cursorIndexOfDetails = _cursor.getColumnIndexOrThrow("details");
      final int _cursorIndexOfOrder = _cursor.getColumnIndexOrThrow("order");
      final int _cursorIndexOfLastRefresh = _cursor.getColumnIndexOrThrow("last_refresh");
      final int _cursorIndexOfPrinted = _cursor.getColumnIndexOrThrow("printed");
      final int _cursorIndexOfInDate = _cursor.getColumnIndexOrThrow("inDate");
      final int _cursorIndexOfPickDate = _cursor.getColumnIndexOrThrow("pickDate");
      final int _cursorIndexOfStoreName = _cursor.getColumnIndexOrThrow("storeName");
      final int _cursorIndexOfInDelta = _cursor.getColumnIndexOrThrow("inDelta");
      final int _cursorIndexOfPickDelta = _cursor.getColumnIndexOrThrow("pickDelta");
      final int _cursorIndexOfTimer = _cursor.getColumnIndexOrThrow("timer");
      final int _cursorIndexOfUpdateStatus = _cursor.getColumnIndexOrThrow("update_status");
      // From here on the row-to-Items mapping matches getAllOrders field for field.
      final List<Items> _result = new ArrayList<Items>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Items _item;
        final int _tmpRecId;
        _tmpRecId = _cursor.getInt(_cursorIndexOfRecId);
        final Address _tmpAddress;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfAddress);
        _tmpAddress = Converters.fromStringToAddress(_tmp_3);
        final Customer _tmpCustomer;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfCustomer);
        _tmpCustomer = Converters.fromStringToCustomer(_tmp_4);
        final List<Detail> _tmpDetails;
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfDetails);
        _tmpDetails = Converters.fromStringToDetails(_tmp_5);
        final Order _tmpOrder;
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfOrder);
        _tmpOrder = Converters.fromStringToOrder(_tmp_6);
        final Date _tmpLast_refresh;
        final String _tmp_7;
        _tmp_7 = _cursor.getString(_cursorIndexOfLastRefresh);
        _tmpLast_refresh = Converters.fromStringToDate(_tmp_7);
        final boolean _tmpPrinted;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfPrinted);
        _tmpPrinted = _tmp_8 != 0;
        final Date _tmpInDate;
        final String _tmp_9;
        _tmp_9 = _cursor.getString(_cursorIndexOfInDate);
        _tmpInDate = Converters.fromStringToDate(_tmp_9);
        final Date _tmpPickDate;
        final String _tmp_10;
        _tmp_10 = _cursor.getString(_cursorIndexOfPickDate);
        _tmpPickDate = Converters.fromStringToDate(_tmp_10);
        final String _tmpStoreName;
        _tmpStoreName = _cursor.getString(_cursorIndexOfStoreName);
        final String _tmpInDelta;
        _tmpInDelta = _cursor.getString(_cursorIndexOfInDelta);
        final String _tmpPickDelta;
        _tmpPickDelta = _cursor.getString(_cursorIndexOfPickDelta);
        final boolean _tmpTimer;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfTimer);
        _tmpTimer = _tmp_11 != 0;
        final String _tmpUpdate_status;
        _tmpUpdate_status = _cursor.getString(_cursorIndexOfUpdateStatus);
        _item = new Items(_tmpRecId,_tmpAddress,_tmpCustomer,_tmpDetails,_tmpOrder,_tmpLast_refresh,_tmpPrinted,_tmpInDate,_tmpPickDate,_tmpStoreName,_tmpInDelta,_tmpPickDelta,_tmpTimer,_tmpUpdate_status);
        _result.add(_item);
      }
      // Result may be empty but is never null.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Picks the rows whose pickDate composite key is earlier than date's, or whose pickDelta is at
   * most 0 with timer off, excluding rows whose pickDelta is '--'.
   */
  @Override
  public List<Items> getTimerOrders(Date date) {
    // The composite key joins characters 1-6, 8-9 and 11-12 of the text and casts it to an
    // integer. Example: row text '123456x78x80' gives 1234567880 and date text '123456x78x90'
    // gives 1234567890, so 1234567880 < 1234567890; its prefix 123456 <= 123456 too, so the row
    // matches if its pickDelta is not '--'. A text with no leading digits casts to 0.
    final String _sql = "\n"
            + "        SELECT * FROM Items WHERE (\n"
            + "            (\n"
            + "                CAST(SUBSTR(pickDate,1,6) || SUBSTR(pickDate,8,2) || SUBSTR(pickDate,11,2) AS INT) <\n"
            + "                CAST(SUBSTR(?,1,6) || SUBSTR(?,8,2) || SUBSTR(?,11,2) AS INT) AND\n"
            + "                CAST(SUBSTR(pickDate,1,6) AS INT) <= CAST(SUBSTR(?,1,6) AS INT)\n"
            + "            ) OR (pickDelta <= 0 AND timer = 0)\n"
            + "\n"
            + "        ) AND pickDelta <> '--'\n"
            + "    ;";
    // Four arguments, one per question mark: three for the composite key of date and one for the
    // six-character prefix check.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    final String _tmp;
    // With a null conversion the date comparisons become NULL, so only the pickDelta <= 0 AND
    // timer = 0 branch can still select rows.
    _tmp = Converters.fromDateToString(date);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex = 2;
    final String _tmp_1;
    _tmp_1 = Converters.fromDateToString(date);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp_1);
    }
    _argIndex = 3;
    final String _tmp_2;
    _tmp_2 = Converters.fromDateToString(date);
    if (_tmp_2 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp_2);
    }
    _argIndex = 4;
    final String _tmp_3;
    _tmp_3 = Converters.fromDateToString(date);
    if (_tmp_3 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp_3);
    }
    // Rows come back in whatever order SQLite scans them, as the SQL has no ORDER BY.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfRecId = _cursor.getColumnIndexOrThrow("recId");
      final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
      final int _cursorIndexOfCustomer = _cursor.getColumnIndexOrThrow("customer");
      final int _cursorIndexOfDetails = _cursor.getColumnIndexOrThrow("details");
      final int _cursorIndexOfOrder = _cursor.getColumnIndexOrThrow("order");
      final int _cursorIndexOfLastRefresh = _cursor.getColumnIndexOrThrow("last_refresh");
      final int _cursorIndexOfPrinted = _cursor.getColumnIndexOrThrow("printed");
      final int _cursorIndexOfInDate = _cursor.getColumnIndexOrThrow("inDate");
      final int _cursorIndexOfPickDate = _cursor.getColumnIndexOrThrow("pickDate");
      final int _cursorIndexOfStoreName = _cursor.getColumnIndexOrThrow("storeName");
      final int _cursorIndexOfInDelta = _cursor.getColumnIndexOrThrow("inDelta");
      final int _cursorIndexOfPickDelta = _cursor.getColumnIndexOrThrow("pickDelta");
      final int _cursorIndexOfTimer = _cursor.getColumnIndexOrThrow("timer");
      final int _cursorIndexOfUpdateStatus = _cursor.getColumnIndexOrThrow("update_status");
      // The same column-by-column mapping as the other list queries, with only the temporary names
      // shifted.
      final List<Items> _result = new ArrayList<Items>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Items _item;
        final int _tmpRecId;
        _tmpRecId = _cursor.getInt(_cursorIndexOfRecId);
        final Address _tmpAddress;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfAddress);
        _tmpAddress = Converters.fromStringToAddress(_tmp_4);
        final Customer _tmpCustomer;
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfCustomer);
        _tmpCustomer = Converters.fromStringToCustomer(_tmp_5);
        final List<Detail> _tmpDetails;
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfDetails);
        _tmpDetails = Converters.fromStringToDetails(_tmp_6);
        final Order _tmpOrder;
        final String _tmp_7;
        _tmp_7 = _cursor.getString(_cursorIndexOfOrder);
        _tmpOrder = Converters.fromStringToOrder(_tmp_7);
        final Date _tmpLast_refresh;
        final String _tmp_8;
        _tmp_8 = _cursor.getString(_cursorIndexOfLastRefresh);
        _tmpLast_refresh = Converters.fromStringToDate(_tmp_8);
        final boolean _tmpPrinted;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfPrinted);
        _tmpPrinted = _tmp_9 != 0;
        final Date _tmpInDate;
        final String _tmp_10;
        _tmp_10 = _cursor.getString(_cursorIndexOfInDate);
        _tmpInDate = Converters.fromStringToDate(_tmp_10);
        final Date _tmpPickDate;
        final String _tmp_11;
        _tmp_11 = _cursor.getString(_cursorIndexOfPickDate);
        _tmpPickDate = Converters.fromStringToDate(_tmp_11);
        final String _tmpStoreName;
        _tmpStoreName = _cursor.getString(_cursorIndexOfStoreName);
        final String _tmpInDelta;
        _tmpInDelta = _cursor.getString(_cursorIndexOfInDelta);
        final String _tmpPickDelta;
        _tmpPickDelta = _cursor.getString(_cursorIndexOfPickDelta);
        final boolean _tmpTimer;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfTimer);
        _tmpTimer = _tmp_12 != 0;
        final String _tmpUpdate_status;
        _tmpUpdate_status = _cursor.getString(_cursorIndexOfUpdateStatus);
        _item = new Items(_tmpRecId,_tmpAddress,_tmpCustomer,_tmpDetails,_tmpOrder,_tmpLast_refresh,_tmpPrinted,_tmpInDate,_tmpPickDate,_tmpStoreName,_tmpInDelta,_tmpPickDelta,_tmpTimer,_tmpUpdate_status);
        _result.add(_item);
      }
      // Returns an empty list, not null, when nothing matches.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns rows whose timer flag is stored as 0, newest pickDate text first.
   */
  @Override
  public List<Items> getOldOrders() {
    // timer = 0 matches only rows bound with false, because insert and update store timer as
    // exactly 1 or 0.
    final String _sql = "Select * from Items where timer = 0 order by pickDate desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfRecId = _cursor.getColumnIndexOrThrow("recId");
      final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
      final int _cursorIndexOfCustomer = _cursor.getColumnIndexOrThrow("customer");
      final int _cursorIndexOfDetails = _cursor.getColumnIndexOrThrow("details");
      final int _cursorIndexOfOrder = _cursor.getColumnIndexOrThrow("order");
      final int _cursorIndexOfLastRefresh = _cursor.getColumnIndexOrThrow("last_refresh");
      final int _cursorIndexOfPrinted = _cursor.getColumnIndexOrThrow("printed");
      final int _cursorIndexOfInDate = _cursor.getColumnIndexOrThrow("inDate");
      final int _cursorIndexOfPickDate = _cursor.getColumnIndexOrThrow("pickDate");
      final int _cursorIndexOfStoreName = _cursor.getColumnIndexOrThrow("storeName");
      final int _cursorIndexOfInDelta = _cursor.getColumnIndexOrThrow("inDelta");
      final int _cursorIndexOfPickDelta = _cursor.getColumnIndexOrThrow("pickDelta");
      final int _cursorIndexOfTimer = _cursor.getColumnIndexOrThrow("timer");
      final int _cursorIndexOfUpdateStatus = _cursor.getColumnIndexOrThrow("update_status");
      // Capacity is taken from the cursor's row count before the loop begins.
      final List<Items> _result = new ArrayList<Items>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Items _item;
        final int _tmpRecId;
        _tmpRecId = _cursor.getInt(_cursorIndexOfRecId);
        final Address _tmpAddress;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfAddress);
        _tmpAddress = Converters.fromStringToAddress(_tmp);
        final Customer _tmpCustomer;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfCustomer);
        _tmpCustomer = Converters.fromStringToCustomer(_tmp_1);
        final List<Detail> _tmpDetails;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfDetails);
        _tmpDetails = Converters.fromStringToDetails(_tmp_2);
        final Order _tmpOrder;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfOrder);
        _tmpOrder = Converters.fromStringToOrder(_tmp_3);
        final Date _tmpLast_refresh;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfLastRefresh);
        _tmpLast_refresh = Converters.fromStringToDate(_tmp_4);
        final boolean _tmpPrinted;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfPrinted);
        _tmpPrinted = _tmp_5 != 0;
        final Date _tmpInDate;
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfInDate);
        _tmpInDate = Converters.fromStringToDate(_tmp_6);
        final Date _tmpPickDate;
        final String _tmp_7;
        _tmp_7 = _cursor.getString(_cursorIndexOfPickDate);
        _tmpPickDate = Converters.fromStringToDate(_tmp_7);
        final String _tmpStoreName;
        _tmpStoreName = _cursor.getString(_cursorIndexOfStoreName);
        final String _tmpInDelta;
        _tmpInDelta = _cursor.getString(_cursorIndexOfInDelta);
        final String _tmpPickDelta;
        _tmpPickDelta = _cursor.getString(_cursorIndexOfPickDelta);
        final boolean _tmpTimer;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfTimer);
        _tmpTimer = _tmp_8 != 0;
        final String _tmpUpdate_status;
        _tmpUpdate_status = _cursor.getString(_cursorIndexOfUpdateStatus);
        _item = new Items(_tmpRecId,_tmpAddress,_tmpCustomer,_tmpDetails,_tmpOrder,_tmpLast_refresh,_tmpPrinted,_tmpInDate,_tmpPickDate,_tmpStoreName,_tmpInDelta,_tmpPickDelta,_tmpTimer,_tmpUpdate_status);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns rows whose inDate text equals date's converted text exactly, sorted by pickDelta then
   * recId, both descending.
   */
  @Override
  public List<Items> getDateOrders(Date date) {
    // Equality is on the full stored text, so two Date values that convert to different strings
    // never match, even on the same day.
    final String _sql = "Select * from Items where inDate = ? order by pickDelta desc, recId desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp;
    // A null conversion binds NULL, and inDate = NULL is never true, so the result is then an
    // empty list.
    _tmp = Converters.fromDateToString(date);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    // One argument bound; the query then runs on the calling thread.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfRecId = _cursor.getColumnIndexOrThrow("recId");
      final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
      final int _cursorIndexOfCustomer = _cursor.getColumnIndexOrThrow("customer");
      final int _cursorIndexOfDetails = _cursor.getColumnIndexOrThrow("details");
      final int _cursorIndexOfOrder = _cursor.getColumnIndexOrThrow("order");
      final int _cursorIndexOfLastRefresh = _cursor.getColumnIndexOrThrow("last_refresh");
      final int _cursorIndexOfPrinted = _cursor.getColumnIndexOrThrow("printed");
      final int _cursorIndexOfInDate = _cursor.getColumnIndexOrThrow("inDate");
      final int _cursorIndexOfPickDate = _cursor.getColumnIndexOrThrow("pickDate");
      final int _cursorIndexOfStoreName = _cursor.getColumnIndexOrThrow("storeName");
      final int _cursorIndexOfInDelta = _cursor.getColumnIndexOrThrow("inDelta");
      final int _cursorIndexOfPickDelta = _cursor.getColumnIndexOrThrow("pickDelta");
      final int _cursorIndexOfTimer = _cursor.getColumnIndexOrThrow("timer");
      final int _cursorIndexOfUpdateStatus = _cursor.getColumnIndexOrThrow("update_status");
      // The list is presized to the cursor's row count; each row is mapped exactly as in
      // getAllOrders.
      final List<Items> _result = new ArrayList<Items>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Items _item;
        final int _tmpRecId;
        _tmpRecId = _cursor.getInt(_cursorIndexOfRecId);
        final Address _tmpAddress;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfAddress);
        _tmpAddress = Converters.fromStringToAddress(_tmp_1);
        final Customer _tmpCustomer;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfCustomer);
        _tmpCustomer = Converters.fromStringToCustomer(_tmp_2);
        final List<Detail> _tmpDetails;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfDetails);
        _tmpDetails = Converters.fromStringToDetails(_tmp_3);
        final Order _tmpOrder;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfOrder);
        _tmpOrder = Converters.fromStringToOrder(_tmp_4);
        final Date _tmpLast_refresh;
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfLastRefresh);
        _tmpLast_refresh = Converters.fromStringToDate(_tmp_5);
        final boolean _tmpPrinted;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfPrinted);
        _tmpPrinted = _tmp_6 != 0;
        final Date _tmpInDate;
        final String _tmp_7;
        _tmp_7 = _cursor.getString(_cursorIndexOfInDate);
        _tmpInDate = Converters.fromStringToDate(_tmp_7);
        final Date _tmpPickDate;
        final String _tmp_8;
        _tmp_8 = _cursor.getString(_cursorIndexOfPickDate);
        _tmpPickDate = Converters.fromStringToDate(_tmp_8);
        final String _tmpStoreName;
        _tmpStoreName = _cursor.getString(_cursorIndexOfStoreName);
        final String _tmpInDelta;
        _tmpInDelta = _cursor.getString(_cursorIndexOfInDelta);
        final String _tmpPickDelta;
        _tmpPickDelta = _cursor.getString(_cursorIndexOfPickDelta);
        final boolean _tmpTimer;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfTimer);
        _tmpTimer = _tmp_9 != 0;
        final String _tmpUpdate_status;
        _tmpUpdate_status = _cursor.getString(_cursorIndexOfUpdateStatus);
        _item = new Items(_tmpRecId,_tmpAddress,_tmpCustomer,_tmpDetails,_tmpOrder,_tmpLast_refresh,_tmpPrinted,_tmpInDate,_tmpPickDate,_tmpStoreName,_tmpInDelta,_tmpPickDelta,_tmpTimer,_tmpUpdate_status);
        _result.add(_item);
      }
      // Ties on pickDelta keep the higher recId first because of the second sort key.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns LiveData that holds the row with recId recID, or null when no such row exists, and
   * recomputes whenever Items changes.
   */
  @Override
  public LiveData<Items> getLiveOrder(int recID) {
    // SQLite matches column names without regard to case, so RecId here selects the recId column.
    final String _sql = "Select * from Items where RecId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // recID is bound once here; the same bound statement is reused by every later compute call.
    _statement.bindLong(_argIndex, recID);
    // ComputableLiveData runs compute on the database query executor instead of the caller's
    // thread, and getLiveData at the end hands out the observable side.
    return new ComputableLiveData<Items>(__db.getQueryExecutor()) {
      // Created on the first compute and kept afterwards so the table observer is registered only
      // once per LiveData.
      private InvalidationTracker.Observer _observer;

      @Override
      protected Items compute() {
        // The observer is registered lazily inside compute, so no tracking starts until the
        // LiveData is first computed.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("Items") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              // invalidate marks the value stale so compute runs again and the LiveData picks up
              // the new row, or null after a delete.
              invalidate();
            }
          };
          // The tracker keeps only a weak reference, so the observer can be collected together
          // with this LiveData instead of being held by the database.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // Each recompute queries with the same statement object; the cursor is closed after every
        // run but the statement stays held.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfRecId = _cursor.getColumnIndexOrThrow("recId");
          final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
          final int _cursorIndexOfCustomer = _cursor.getColumnIndexOrThrow("customer");
          final int _cursorIndexOfDetails = _cursor.getColumnIndexOrThrow("details");
          final int _cursorIndexOfOrder = _cursor.getColumnIndexOrThrow("order");
          final int _cursorIndexOfLastRefresh = _cursor.getColumnIndexOrThrow("last_refresh");
          final int _cursorIndexOfPrinted = _cursor.getColumnIndexOrThrow("printed");
          final int _cursorIndexOfInDate = _cursor.getColumnIndexOrThrow("inDate");
          final int _cursorIndexOfPickDate = _cursor.getColumnIndexOrThrow("pickDate");
          final int _cursorIndexOfStoreName = _cursor.getColumnIndexOrThrow("storeName");
          final int _cursorIndexOfInDelta = _cursor.getColumnIndexOrThrow("inDelta");
          final int _cursorIndexOfPickDelta = _cursor.getColumnIndexOrThrow("pickDelta");
          final int _cursorIndexOfTimer = _cursor.getColumnIndexOrThrow("timer");
          final int _cursorIndexOfUpdateStatus = _cursor.getColumnIndexOrThrow("update_status");
          final Items _result;
          // moveToFirst reads at most one row; if several rows shared the recId, only the first
          // returned would be used.
          if (_cursor.moveToFirst()) {
            final int _tmpRecId;
            _tmpRecId = _cursor.getInt(_cursorIndexOfRecId);
            final Address _tmpAddress;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfAddress);
            _tmpAddress = Converters.fromStringToAddress(_tmp);
            final Customer _tmpCustomer;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfCustomer);
            _tmpCustomer = Converters.fromStringToCustomer(_tmp_1);
            final List<Detail> _tmpDetails;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfDetails);
            _tmpDetails = Converters.fromStringToDetails(_tmp_2);
            final Order _tmpOrder;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfOrder);
            _tmpOrder = Converters.fromStringToOrder(_tmp_3);
            final Date _tmpLast_refresh;
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfLastRefresh);
            _tmpLast_refresh = Converters.fromStringToDate(_tmp_4);
            final boolean _tmpPrinted;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfPrinted);
            _tmpPrinted = _tmp_5 != 0;
            final Date _tmpInDate;
            final String _tmp_6;
            _tmp_6 = _cursor.getString(_cursorIndexOfInDate);
            _tmpInDate = Converters.fromStringToDate(_tmp_6);
            final Date _tmpPickDate;
            final String _tmp_7;
            _tmp_7 = _cursor.getString(_cursorIndexOfPickDate);
            _tmpPickDate = Converters.fromStringToDate(_tmp_7);
            final String _tmpStoreName;
            _tmpStoreName = _cursor.getString(_cursorIndexOfStoreName);
            final String _tmpInDelta;
            _tmpInDelta = _cursor.getString(_cursorIndexOfInDelta);
            final String _tmpPickDelta;
            _tmpPickDelta = _cursor.getString(_cursorIndexOfPickDelta);
            final boolean _tmpTimer;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfTimer);
            _tmpTimer = _tmp_8 != 0;
            final String _tmpUpdate_status;
            _tmpUpdate_status = _cursor.getString(_cursorIndexOfUpdateStatus);
            _result = new Items(_tmpRecId,_tmpAddress,_tmpCustomer,_tmpDetails,_tmpOrder,_tmpLast_refresh,_tmpPrinted,_tmpInDate,_tmpPickDate,_tmpStoreName,_tmpInDelta,_tmpPickDelta,_tmpTimer,_tmpUpdate_status);
          } else {
            // No matching row yields null, which the LiveData then emits as its value.
            _result = null;
          }
          return _result;
        } finally {
          // The statement is not released here because later recomputes still need it.
          _cursor.close();
        }
      }

      // The pooled statement is returned only when this object is finalized by the garbage
      // collector, as compute may run many times before then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Same lookup as getLiveOrder but run once, synchronously, returning the Items or null.
   */
  @Override
  public Items getRawOrder(int recID) {
    // Column name case does not matter in SQLite, so RecId finds recId.
    final String _sql = "Select * from Items where RecId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, recID);
    // Runs on the calling thread with the bound recId.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfRecId = _cursor.getColumnIndexOrThrow("recId");
      final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
      final int _cursorIndexOfCustomer = _cursor.getColumnIndexOrThrow("customer");
      final int _cursorIndexOfDetails = _cursor.getColumnIndexOrThrow("details");
      final int _cursorIndexOfOrder = _cursor.getColumnIndexOrThrow("order");
      final int _cursorIndexOfLastRefresh = _cursor.getColumnIndexOrThrow("last_refresh");
      final int _cursorIndexOfPrinted = _cursor.getColumnIndexOrThrow("printed");
      final int _cursorIndexOfInDate = _cursor.getColumnIndexOrThrow("inDate");
      final int _cursorIndexOfPickDate = _cursor.getColumnIndexOrThrow("pickDate");
      final int _cursorIndexOfStoreName = _cursor.getColumnIndexOrThrow("storeName");
      final int _cursorIndexOfInDelta = _cursor.getColumnIndexOrThrow("inDelta");
      final int _cursorIndexOfPickDelta = _cursor.getColumnIndexOrThrow("pickDelta");
      final int _cursorIndexOfTimer = _cursor.getColumnIndexOrThrow("timer");
      final int _cursorIndexOfUpdateStatus = _cursor.getColumnIndexOrThrow("update_status");
      final Items _result;
      // Only the first row is mapped; when the cursor is empty the result stays null.
      if (_cursor.moveToFirst()) {
        final int _tmpRecId;
        _tmpRecId = _cursor.getInt(_cursorIndexOfRecId);
        final Address _tmpAddress;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfAddress);
        _tmpAddress = Converters.fromStringToAddress(_tmp);
        final Customer _tmpCustomer;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfCustomer);
        _tmpCustomer = Converters.fromStringToCustomer(_tmp_1);
        final List<Detail> _tmpDetails;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfDetails);
        _tmpDetails = Converters.fromStringToDetails(_tmp_2);
        final Order _tmpOrder;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfOrder);
        _tmpOrder = Converters.fromStringToOrder(_tmp_3);
        final Date _tmpLast_refresh;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfLastRefresh);
        _tmpLast_refresh = Converters.fromStringToDate(_tmp_4);
        final boolean _tmpPrinted;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfPrinted);
        _tmpPrinted = _tmp_5 != 0;
        final Date _tmpInDate;
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfInDate);
        _tmpInDate = Converters.fromStringToDate(_tmp_6);
        final Date _tmpPickDate;
        final String _tmp_7;
        _tmp_7 = _cursor.getString(_cursorIndexOfPickDate);
        _tmpPickDate = Converters.fromStringToDate(_tmp_7);
        final String _tmpStoreName;
        _tmpStoreName = _cursor.getString(_cursorIndexOfStoreName);
        final String _tmpInDelta;
        _tmpInDelta = _cursor.getString(_cursorIndexOfInDelta);
        final String _tmpPickDelta;
        _tmpPickDelta = _cursor.getString(_cursorIndexOfPickDelta);
        final boolean _tmpTimer;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfTimer);
        _tmpTimer = _tmp_8 != 0;
        final String _tmpUpdate_status;
        _tmpUpdate_status = _cursor.getString(_cursorIndexOfUpdateStatus);
        _result = new Items(_tmpRecId,_tmpAddress,_tmpCustomer,_tmpDetails,_tmpOrder,_tmpLast_refresh,_tmpPrinted,_tmpInDate,_tmpPickDate,_tmpStoreName,_tmpInDelta,_tmpPickDelta,_tmpTimer,_tmpUpdate_status);
      } else {
        // null means no row had this recId.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns one display string per distinct first six characters of inDate, split into three
   * pairs.
   */
  @Override
  public List<String> getDates() {
    // Characters 1-2, 3-4 and 5-6 of inDate are joined with ' - '. Example: inDate text beginning
    // '123456' gives '12 - 34 - 56'. DISTINCT folds rows sharing those six characters into one
    // string.
    final String _sql = "Select Distinct (SUBSTR(inDate,1,2) || ' - ' || SUBSTR(inDate,3,2) || ' - ' || SUBSTR(inDate,5,2)) from Items order by inDate desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // The list is presized from the cursor count, which here is the number of distinct strings.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        // The select has a single unnamed expression, so it is read by index 0 instead of by name.
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns rows whose printed flag is stored as 0, in table scan order.
   */
  @Override
  public List<Items> getUnprinted() {
    // printed = 0 holds only for objects bound with printed false, since the binders store exactly
    // 1 or 0.
    final String _sql = "Select * from Items where printed = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfRecId = _cursor.getColumnIndexOrThrow("recId");
      final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
      final int _cursorIndexOfCustomer = _cursor.getColumnIndexOrThrow("customer");
      final int _cursorIndexOfDetails = _cursor.getColumnIndexOrThrow("details");
      final int _cursorIndexOfOrder = _cursor.getColumnIndexOrThrow("order");
      final int _cursorIndexOfLastRefresh = _cursor.getColumnIndexOrThrow("last_refresh");
      final int _cursorIndexOfPrinted = _cursor.getColumnIndexOrThrow("printed");
      final int _cursorIndexOfInDate = _cursor.getColumnIndexOrThrow("inDate");
      final int _cursorIndexOfPickDate = _cursor.getColumnIndexOrThrow("pickDate");
      final int _cursorIndexOfStoreName = _cursor.getColumnIndexOrThrow("storeName");
      final int _cursorIndexOfInDelta = _cursor.getColumnIndexOrThrow("inDelta");
      final int _cursorIndexOfPickDelta = _cursor.getColumnIndexOrThrow("pickDelta");
      final int _cursorIndexOfTimer = _cursor.getColumnIndexOrThrow("timer");
      final int _cursorIndexOfUpdateStatus = _cursor.getColumnIndexOrThrow("update_status");
      // Same mapping as the other list queries; an empty table gives an empty list.
      final List<Items> _result = new ArrayList<Items>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Items _item;
        final int _tmpRecId;
        _tmpRecId = _cursor.getInt(_cursorIndexOfRecId);
        final Address _tmpAddress;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfAddress);
        _tmpAddress = Converters.fromStringToAddress(_tmp);
        final Customer _tmpCustomer;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfCustomer);
        _tmpCustomer = Converters.fromStringToCustomer(_tmp_1);
        final List<Detail> _tmpDetails;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfDetails);
        _tmpDetails = Converters.fromStringToDetails(_tmp_2);
        final Order _tmpOrder;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfOrder);
        _tmpOrder = Converters.fromStringToOrder(_tmp_3);
        final Date _tmpLast_refresh;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfLastRefresh);
        _tmpLast_refresh = Converters.fromStringToDate(_tmp_4);
        final boolean _tmpPrinted;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfPrinted);
        _tmpPrinted = _tmp_5 != 0;
        final Date _tmpInDate;
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfInDate);
        _tmpInDate = Converters.fromStringToDate(_tmp_6);
        final Date _tmpPickDate;
        final String _tmp_7;
        _tmp_7 = _cursor.getString(_cursorIndexOfPickDate);
        _tmpPickDate = Converters.fromStringToDate(_tmp_7);
        final String _tmpStoreName;
        _tmpStoreName = _cursor.getString(_cursorIndexOfStoreName);
        final String _tmpInDelta;
        _tmpInDelta = _cursor.getString(_cursorIndexOfInDelta);
        final String _tmpPickDelta;
        _tmpPickDelta = _cursor.getString(_cursorIndexOfPickDelta);
        final boolean _tmpTimer;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfTimer);
        _tmpTimer = _tmp_8 != 0;
        final String _tmpUpdate_status;
        _tmpUpdate_status = _cursor.getString(_cursorIndexOfUpdateStatus);
        _item = new Items(_tmpRecId,_tmpAddress,_tmpCustomer,_tmpDetails,_tmpOrder,_tmpLast_refresh,_tmpPrinted,_tmpInDate,_tmpPickDate,_tmpStoreName,_tmpInDelta,_tmpPickDelta,_tmpTimer,_tmpUpdate_status);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns one row whose last_refresh text sorts after the given date's text, or null when none
   * does.
   */
  @Override
  public Items getFreshOrder(Date last_refresh) {
    // The comparison is on converter text, so it follows string order, not time order, unless that
    // text sorts chronologically.
    final String _sql = "Select * from Items where last_refresh > ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp;
    // A null conversion binds NULL; last_refresh > NULL is never true, so the method then returns
    // null.
    _tmp = Converters.fromDateToString(last_refresh);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfRecId = _cursor.getColumnIndexOrThrow("recId");
      final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
      final int _cursorIndexOfCustomer = _cursor.getColumnIndexOrThrow("customer");
      final int _cursorIndexOfDetails = _cursor.getColumnIndexOrThrow("details");
      final int _cursorIndexOfOrder = _cursor.getColumnIndexOrThrow("order");
      final int _cursorIndexOfLastRefresh = _cursor.getColumnIndexOrThrow("last_refresh");
      final int _cursorIndexOfPrinted = _cursor.getColumnIndexOrThrow("printed");
      final int _cursorIndexOfInDate = _cursor.getColumnIndexOrThrow("inDate");
      final int _cursorIndexOfPickDate = _cursor.getColumnIndexOrThrow("pickDate");
      final int _cursorIndexOfStoreName = _cursor.getColumnIndexOrThrow("storeName");
      final int _cursorIndexOfInDelta = _cursor.getColumnIndexOrThrow("inDelta");
      final int _cursorIndexOfPickDelta = _cursor.getColumnIndexOrThrow("pickDelta");
      final int _cursorIndexOfTimer = _cursor.getColumnIndexOrThrow("timer");
      final int _cursorIndexOfUpdateStatus = _cursor.getColumnIndexOrThrow("update_status");
      final Items _result;
      // Only the first matching row is mapped; with no ORDER BY, which row comes first is up to
      // SQLite.
      if (_cursor.moveToFirst()) {
        final int _tmpRecId;
        _tmpRecId = _cursor.getInt(_cursorIndexOfRecId);
        final Address _tmpAddress;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfAddress);
        _tmpAddress = Converters.fromStringToAddress(_tmp_1);
        final Customer _tmpCustomer;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfCustomer);
        _tmpCustomer = Converters.fromStringToCustomer(_tmp_2);
        final List<Detail> _tmpDetails;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfDetails);
        _tmpDetails = Converters.fromStringToDetails(_tmp_3);
        final Order _tmpOrder;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfOrder);
        _tmpOrder = Converters.fromStringToOrder(_tmp_4);
        final Date _tmpLast_refresh;
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfLastRefresh);
        _tmpLast_refresh = Converters.fromStringToDate(_tmp_5);
        final boolean _tmpPrinted;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfPrinted);
        _tmpPrinted = _tmp_6 != 0;
        final Date _tmpInDate;
        final String _tmp_7;
        _tmp_7 = _cursor.getString(_cursorIndexOfInDate);
        _tmpInDate = Converters.fromStringToDate(_tmp_7);
        final Date _tmpPickDate;
        final String _tmp_8;
        _tmp_8 = _cursor.getString(_cursorIndexOfPickDate);
        _tmpPickDate = Converters.fromStringToDate(_tmp_8);
        final String _tmpStoreName;
        _tmpStoreName = _cursor.getString(_cursorIndexOfStoreName);
        final String _tmpInDelta;
        _tmpInDelta = _cursor.getString(_cursorIndexOfInDelta);
        final String _tmpPickDelta;
        _tmpPickDelta = _cursor.getString(_cursorIndexOfPickDelta);
        final boolean _tmpTimer;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfTimer);
        _tmpTimer = _tmp_9 != 0;
        final String _tmpUpdate_status;
        _tmpUpdate_status = _cursor.getString(_cursorIndexOfUpdateStatus);
        _result = new Items(_tmpRecId,_tmpAddress,_tmpCustomer,_tmpDetails,_tmpOrder,_tmpLast_refresh,_tmpPrinted,_tmpInDate,_tmpPickDate,_tmpStoreName,_tmpInDelta,_tmpPickDelta,_tmpTimer,_tmpUpdate_status);
      } else {
        // null when no row has a later last_refresh.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns one string per row showing pickDate, the date text, both composite keys and their
   * difference, the same keys getTimerOrders compares.
   */
  @Override
  public List<String> testData(Date date) {
    // Each output joins, with spaces, pickDate, date's text, the row's composite key, date's
    // composite key, and the integer difference. Example: row '123456x78x90' and date
    // '123456x78x80' give '123456x78x90 123456x78x80 1234567890 1234567880 10'.
    final String _sql = "\n"
            + "        Select pickDate || ' ' || ?|| ' ' ||\n"
            + "        (SUBSTR(pickDate,1,6) || SUBSTR(pickDate,8,2) || SUBSTR(pickDate,11,2)) || ' ' || (SUBSTR(?,1,6) ||\n"
            + "        SUBSTR(?,8,2) || SUBSTR(?,11,2)) || ' ' || (CAST(SUBSTR(pickDate,1,6) || SUBSTR(pickDate,8,2) ||\n"
            + "        SUBSTR(pickDate,11,2) AS INT) - CAST(SUBSTR(?,1,6) || SUBSTR(?,8,2) ||\n"
            + "        SUBSTR(?,11,2)AS INT)) from Items\n"
            + "    ";
    // Seven placeholders, all filled with the same date text: one for the raw value, three for the
    // displayed key and three for the key used in the subtraction.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 7);
    int _argIndex = 1;
    final String _tmp;
    // Each placeholder converts date again; a null result binds NULL, and concatenation with NULL
    // makes the whole output string NULL for every row.
    _tmp = Converters.fromDateToString(date);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex = 2;
    final String _tmp_1;
    _tmp_1 = Converters.fromDateToString(date);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp_1);
    }
    _argIndex = 3;
    final String _tmp_2;
    _tmp_2 = Converters.fromDateToString(date);
    if (_tmp_2 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp_2);
    }
    _argIndex = 4;
    final String _tmp_3;
    _tmp_3 = Converters.fromDateToString(date);
    if (_tmp_3 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp_3);
    }
    _argIndex = 5;
    final String _tmp_4;
    _tmp_4 = Converters.fromDateToString(date);
    if (_tmp_4 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp_4);
    }
    _argIndex = 6;
    final String _tmp_5;
    _tmp_5 = Converters.fromDateToString(date);
    if (_tmp_5 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp_5);
    }
    _argIndex = 7;
    final String _tmp_6;
    _tmp_6 = Converters.fromDateToString(date);
    if (_tmp_6 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp_6);
    }
    // Every row of Items produces one string; there is no filter and no ORDER BY.
    final Cursor _cursor = __db.query(_statement);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        // The single computed column is read by index 0; it can be null when any part of the
        // concatenation is NULL.
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      // Returns an empty list when Items has no rows.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
