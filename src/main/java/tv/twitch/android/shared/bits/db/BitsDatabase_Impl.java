/*
 * Backs the Room database that holds one table, pending_bits_purchases, keyed by sku.
 * createOpenHelper wires a RoomOpenHelper delegate that creates, drops, validates and opens the
 * schema, then hands it to the configured SQLite helper factory. createInvalidationTracker
 * registers the same table so observers learn of writes to it. purchaseDao lazily builds a single
 * DAO bound to this database. clearAllTables empties the table from a worker thread.
 */
package tv.twitch.android.shared.bits.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class BitsDatabase_Impl extends BitsDatabase {
  /**
   * Volatile so the double-checked locking in purchaseDao publishes a fully built DAO to other
   * threads.
   */
  private volatile BitsPurchaseDao _bitsPurchaseDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 2 passed to Delegate is the schema version. The two strings after the delegate are the
    // identity and legacy hashes Room compares with room_master_table to detect whether the stored
    // schema matches.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // offer_id defaults to '' so rows inserted without it still satisfy NOT NULL, and
        // channel_id is the only nullable column. Because sku is the primary key, a second row
        // with the same sku conflicts with the existing one.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `pending_bits_purchases` (`sku` TEXT NOT NULL, `bits_amount` INTEGER NOT NULL, `price_normalized` INTEGER NOT NULL, `price_string` TEXT NOT NULL, `price_currency_code` TEXT NOT NULL, `offer_id` TEXT NOT NULL DEFAULT '', `channel_id` TEXT, PRIMARY KEY(`sku`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps room_master_table at a single row, even when table
        // creation runs again.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8870ceb0f7cad14d8aae9f9ad47eb2e8')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `pending_bits_purchases`");
        // mCallbacks is null when no callbacks were registered. Otherwise each callback is told
        // about the destructive migration after the table is already gone.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the open database and starts the invalidation tracker before any user callback
        // runs, so callbacks that query or observe see a fully initialized database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Runs before any migration step, clearing Room's full-text-search sync triggers from the
        // database being migrated.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected layout: each Column gives name, SQL type, NOT NULL flag, primary-key position
        // and default value. Only sku has position 1; every other column has 0. offer_id's default
        // is the SQL literal '' including its quotes, matching the CREATE TABLE text.
        final HashMap<String, TableInfo.Column> _columnsPendingBitsPurchases = new HashMap<String, TableInfo.Column>(7);
        _columnsPendingBitsPurchases.put("sku", new TableInfo.Column("sku", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPendingBitsPurchases.put("bits_amount", new TableInfo.Column("bits_amount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPendingBitsPurchases.put("price_normalized", new TableInfo.Column("price_normalized", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPendingBitsPurchases.put("price_string", new TableInfo.Column("price_string", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPendingBitsPurchases.put("price_currency_code", new TableInfo.Column("price_currency_code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPendingBitsPurchases.put("offer_id", new TableInfo.Column("offer_id", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsPendingBitsPurchases.put("channel_id", new TableInfo.Column("channel_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPendingBitsPurchases = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPendingBitsPurchases = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPendingBitsPurchases = new TableInfo("pending_bits_purchases", _columnsPendingBitsPurchases, _foreignKeysPendingBitsPurchases, _indicesPendingBitsPurchases);
        // Reads the live table definition and compares columns, foreign keys and indices. For
        // example, a database where channel_id was created NOT NULL differs in one flag, so
        // validation fails and the message shows the expected and found layouts side by side.
        final TableInfo _existingPendingBitsPurchases = TableInfo.read(_db, "pending_bits_purchases");
        if (!_infoPendingBitsPurchases.equals(_existingPendingBitsPurchases)) {
          return new RoomOpenHelper.ValidationResult(false, "pending_bits_purchases(tv.twitch.android.shared.bits.db.BitsPurchaseEntity).\n"
                  + " Expected:\n" + _infoPendingBitsPurchases + "\n"
                  + " Found:\n" + _existingPendingBitsPurchases);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "8870ceb0f7cad14d8aae9f9ad47eb2e8", "d7fe755b5a90430045296080bf18a5cd");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only pending_bits_purchases is observed; there are no full-text-search shadow tables or
    // views to map onto it.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "pending_bits_purchases");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because deleting rows, checkpointing and VACUUM all
    // block on disk I/O.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `pending_bits_purchases`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Placed in finally so the checkpoint and VACUUM run even if the delete throws. A full WAL
      // checkpoint writes pending pages into the main file before VACUUM rebuilds it to reclaim
      // space.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped when a caller's outer
      // transaction is still open after endTransaction closes this one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Lets Room check, when the database is built, that every type converter the DAO declares as
    // required has been supplied.
    _typeConvertersMap.put(BitsPurchaseDao.class, BitsPurchaseDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migrations are declared, so both the spec set and the migration list below are
    // empty.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList();
  }

  @Override
  public BitsPurchaseDao purchaseDao() {
    // Double-checked locking. The unsynchronized read avoids locking once the DAO exists. The
    // second check inside the lock stops two threads that both passed the first check from
    // creating two DAOs.
    if (_bitsPurchaseDao != null) {
      return _bitsPurchaseDao;
    } else {
      synchronized(this) {
        if(_bitsPurchaseDao == null) {
          _bitsPurchaseDao = new BitsPurchaseDao_Impl(this);
        }
        return _bitsPurchaseDao;
      }
    }
  }
}
