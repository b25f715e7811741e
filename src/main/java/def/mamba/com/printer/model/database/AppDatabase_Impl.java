/*
 * Room's concrete database for the single Items table. createOpenHelper builds an open helper
 * whose callback creates, validates and opens schema version 5. createInvalidationTracker watches
 * Items for change notifications, and clearAllTables deletes every row and then compacts the file.
 * itemsDao lazily builds one ItemsDao_Impl that all callers share. The open callback sets
 * mDatabase and starts the invalidation tracker, so queries and change tracking work only after
 * the database has been opened.
 */
package def.mamba.com.printer.model.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import def.mamba.com.printer.model.dao.ItemsDao;
import def.mamba.com.printer.model.dao.ItemsDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings("unchecked")
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Volatile so that a DAO built inside the synchronized block in itemsDao is fully visible to
   * threads that read it without the lock.
   */
  private volatile ItemsDao _itemsDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(5) is the schema version; the two strings after the delegate are identity hashes
    // that RoomOpenHelper checks against room_master_table to decide whether to create, migrate or
    // fail.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(5) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The column list and nullability must match the TableInfo map in validateMigration
        // exactly, or a migrated database fails validation; recId is the sole primary key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Items` (`recId` INTEGER NOT NULL, `address` TEXT NOT NULL, `customer` TEXT NOT NULL, `details` TEXT NOT NULL, `order` TEXT NOT NULL, `last_refresh` TEXT, `printed` INTEGER NOT NULL, `inDate` TEXT, `pickDate` TEXT, `storeName` TEXT NOT NULL, `inDelta` TEXT, `pickDelta` TEXT, `timer` INTEGER NOT NULL, `update_status` TEXT, PRIMARY KEY(`recId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the schema's identity hash so that later opens can detect a schema that changed
        // without a version bump.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"7e7e0f03b764d5e0f6b73f9bc803553c\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only Items is dropped; room_master_table is left in place, and createAllTables replaces
        // its row.
        _db.execSQL("DROP TABLE IF EXISTS `Items`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks holds the callbacks registered on the database builder and is null when none
        // were added.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stored before the tracker starts because internalInitInvalidationTracker and later
        // queries use this handle.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // The expected Items schema: the boolean marks NOT NULL, and the last argument is the
        // column's position in the primary key, 1 for recId and 0 for every other column.
        final HashMap<String, TableInfo.Column> _columnsItems = new HashMap<String, TableInfo.Column>(14);
        _columnsItems.put("recId", new TableInfo.Column("recId", "INTEGER", true, 1));
        _columnsItems.put("address", new TableInfo.Column("address", "TEXT", true, 0));
        _columnsItems.put("customer", new TableInfo.Column("customer", "TEXT", true, 0));
        _columnsItems.put("details", new TableInfo.Column("details", "TEXT", true, 0));
        _columnsItems.put("order", new TableInfo.Column("order", "TEXT", true, 0));
        _columnsItems.put("last_refresh", new TableInfo.Column("last_refresh", "TEXT", false, 0));
        _columnsItems.put("printed", new TableInfo.Column("printed", "INTEGER", true, 0));
        _columnsItems.put("inDate", new TableInfo.Column("inDate", "TEXT", false, 0));
        _columnsItems.put("pickDate", new TableInfo.Column("pickDate", "TEXT", false, 0));
        _columnsItems.put("storeName", new TableInfo.Column("storeName", "TEXT", true, 0));
        _columnsItems.put("inDelta", new TableInfo.Column("inDelta", "TEXT", false, 0));
        _columnsItems.put("pickDelta", new TableInfo.Column("pickDelta", "TEXT", false, 0));
        _columnsItems.put("timer", new TableInfo.Column("timer", "INTEGER", true, 0));
        _columnsItems.put("update_status", new TableInfo.Column("update_status", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysItems = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesItems = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoItems = new TableInfo("Items", _columnsItems, _foreignKeysItems, _indicesItems);
        final TableInfo _existingItems = TableInfo.read(_db, "Items");
        // Any difference in type, nullability, key, foreign key or index stops the open here with
        // both schemas in the message; for example, a migration that leaves timer nullable fails.
        if (! _infoItems.equals(_existingItems)) {
          throw new IllegalStateException("Migration didn't properly handle Items(def.mamba.com.printer.model.objects.Items).\n"
                  + " Expected:\n" + _infoItems + "\n"
                  + " Found:\n" + _existingItems);
        }
      }
    }, "7e7e0f03b764d5e0f6b73f9bc803553c", "6cab6f87aec331cef919d214078b00c3");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The helper comes from the factory set in the configuration, so the SQLite implementation
    // depends on how the database builder was set up.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Observers registered for Items are notified when writes touch this table.
    return new InvalidationTracker(this, "Items");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread, because the delete and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete runs in a transaction, so observers see it as one change.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Items`");
      super.setTransactionSuccessful();
    } finally {
      // The transaction ends even if the DELETE throws.
      super.endTransaction();
      // A full WAL checkpoint first writes the deletions into the main file, so VACUUM can reclaim
      // their space.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction, so it is skipped when the caller had an outer
      // transaction open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public ItemsDao itemsDao() {
    // Double-checked locking: the fast path avoids the lock once the DAO exists, and the second
    // null check inside the lock stops two threads from each building one.
    if (_itemsDao != null) {
      return _itemsDao;
    } else {
      synchronized(this) {
        if(_itemsDao == null) {
          _itemsDao = new ItemsDao_Impl(this);
        }
        return _itemsDao;
      }
    }
  }
}
