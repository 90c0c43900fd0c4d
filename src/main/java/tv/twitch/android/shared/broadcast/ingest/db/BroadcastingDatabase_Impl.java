/*
 * Implements the broadcasting database. createOpenHelper gives the SQLite open helper a callback
 * that creates, drops, validates and opens the ingest_test_results table.
 * createInvalidationTracker registers that table so that observers hear about writes to it. The
 * DAO is created lazily and kept in a volatile field behind double-checked locking, so every
 * caller shares one instance tied to this database. clearAllTables deletes the rows inside a
 * transaction, then checkpoints the log and vacuums. The class declares no auto-migrations,
 * migration specs or type converters.
 */
package tv.twitch.android.shared.broadcast.ingest.db;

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

/**
 * Room's generated implementation of BroadcastingDatabase (written by hand in its form, since no
 * annotation processor runs in this build): one table, ingest_test_results.
 */
public final class BroadcastingDatabase_Impl extends BroadcastingDatabase {
  /**
   * Cached DAO. It is volatile so that the unlocked first check in ingestTestingResultsDao sees an
   * instance that another thread has fully built.
   */
  private volatile IngestTestingResultsDao _ingestTestingResultsDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 passed to Delegate is the schema version and matches version = 1 on
    // BroadcastingDatabase. RoomOpenHelper compares it with the file's version to choose between
    // creating, migrating or resetting the database.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The column types and NOT NULL flags mirror IngestTestResultEntity. onValidateSchema
        // checks for exactly this shape, so the two must stay in step.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ingest_test_results` (`anonymousDataHash` TEXT NOT NULL, `ingestServerId` INTEGER NOT NULL, `ingestServerName` TEXT NOT NULL, `ingestServerUrl` TEXT NOT NULL, `ingestServerPriority` INTEGER NOT NULL, `ingestedBitrate` INTEGER NOT NULL, `lastSuccessfulTest` INTEGER NOT NULL, PRIMARY KEY(`anonymousDataHash`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Records the schema identity string that RoomOpenHelper checks on later opens. INSERT OR
        // REPLACE keeps that single row current.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0612f270233cd16c22ac4dc4423f1eab')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Runs on a destructive reset. The callbacks are told only after the table is gone.
        _db.execSQL("DROP TABLE IF EXISTS `ingest_test_results`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Callbacks are optional, so the list may be null.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the handle before the invalidation tracker is set up on it and before the user
        // callbacks run, so code in those callbacks can already use the database.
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
        // Removes full-text-search sync triggers before a migration; this schema declares no FTS
        // tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Builds the expected table description. The fourth argument of each column is its
        // primary-key position: 1 for anonymousDataHash and 0 for every other column.
        final HashMap<String, TableInfo.Column> _columnsIngestTestResults = new HashMap<String, TableInfo.Column>(7);
        _columnsIngestTestResults.put("anonymousDataHash", new TableInfo.Column("anonymousDataHash", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIngestTestResults.put("ingestServerId", new TableInfo.Column("ingestServerId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIngestTestResults.put("ingestServerName", new TableInfo.Column("ingestServerName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIngestTestResults.put("ingestServerUrl", new TableInfo.Column("ingestServerUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIngestTestResults.put("ingestServerPriority", new TableInfo.Column("ingestServerPriority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIngestTestResults.put("ingestedBitrate", new TableInfo.Column("ingestedBitrate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIngestTestResults.put("lastSuccessfulTest", new TableInfo.Column("lastSuccessfulTest", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysIngestTestResults = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesIngestTestResults = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoIngestTestResults = new TableInfo("ingest_test_results", _columnsIngestTestResults, _foreignKeysIngestTestResults, _indicesIngestTestResults);
        // Reads the table as it exists in the file. A mismatch in columns, types, nullability,
        // keys or indices fails validation, and the message carries both descriptions.
        final TableInfo _existingIngestTestResults = TableInfo.read(_db, "ingest_test_results");
        if (!_infoIngestTestResults.equals(_existingIngestTestResults)) {
          return new RoomOpenHelper.ValidationResult(false, "ingest_test_results(tv.twitch.android.shared.broadcast.ingest.db.IngestTestResultEntity).\n"
                  + " Expected:\n" + _infoIngestTestResults + "\n"
                  + " Found:\n" + _existingIngestTestResults);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "0612f270233cd16c22ac4dc4423f1eab", "0612f270233cd16c22ac4dc4423f1eab");
    // The file name comes from the configuration; a null name gives an in-memory database. The
    // configured factory builds the actual helper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables and no views, so the tracker watches only ingest_test_results.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ingest_test_results");
  }

  @Override
  public void clearAllTables() {
    // Clearing runs SQL and VACUUM, so calling it on the main thread throws.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `ingest_test_results`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint and VACUUM sit in finally, so they run even if the delete failed. VACUUM
      // cannot run inside a transaction, and an outer transaction may still be open, hence the
      // inTransaction check.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps the DAO to its converters; IngestTestingResultsDao_Impl reports an empty list.
    _typeConvertersMap.put(IngestTestingResultsDao.class, IngestTestingResultsDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migrations exist, so both this set and the list below are empty.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList();
  }

  @Override
  public IngestTestingResultsDao ingestTestingResultsDao() {
    // The fast path skips the lock once the DAO is built. The second check inside the lock stops
    // two threads from each creating an instance.
    if (_ingestTestingResultsDao != null) {
      return _ingestTestingResultsDao;
    } else {
      synchronized(this) {
        if(_ingestTestingResultsDao == null) {
          _ingestTestingResultsDao = new IngestTestingResultsDao_Impl(this);
        }
        return _ingestTestingResultsDao;
      }
    }
  }
}
