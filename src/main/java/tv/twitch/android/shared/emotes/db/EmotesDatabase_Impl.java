/*
 * Opens the emotes SQLite database through Room. The open helper it builds creates the emotes
 * table at schema version 1 and checks on open that the existing table has the expected columns.
 * It also forwards create, open and destructive-migration events to any registered callbacks. One
 * EmotesDao is created lazily and returned to every caller. clearAllTables empties the table and
 * then compacts the file, and the invalidation tracker watches only the emotes table.
 */
package tv.twitch.android.shared.emotes.db;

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
 * Room's generated implementation of EmotesDatabase (written by hand in its form, since no
 * annotation processor runs in this build): one table, emotes.
 */
public final class EmotesDatabase_Impl extends EmotesDatabase {
  /**
   * volatile, so the unlocked first check in emotesDao sees a fully built instance created by
   * another thread.
   */
  private volatile EmotesDao _emotesDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 is the schema version. The two strings passed after the delegate are the identity hash
    // and the legacy hash that Room compares with the one stored in room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Must agree with onValidateSchema: ownerId is the only column without NOT NULL, and id is
        // the primary key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `emotes` (`id` TEXT NOT NULL, `token` TEXT NOT NULL, `uses` INTEGER NOT NULL, `latestEpochSecondAccessed` INTEGER NOT NULL, `type` TEXT NOT NULL, `ownerId` INTEGER, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2c2101fbd8158b47d224239096dfdf05')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops every stored emote; callbacks hear of it through onDestructiveMigration only after
        // the drop.
        _db.execSQL("DROP TABLE IF EXISTS `emotes`");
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
        // The database is set and the invalidation tracker started before the registered
        // callbacks' onOpen runs.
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
        // Removes full-text-search sync triggers before a migration; this schema has no such
        // table.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // In each Column, the boolean is NOT NULL and the number is the position in the primary
        // key: 1 for id, 0 for columns outside the key.
        final HashMap<String, TableInfo.Column> _columnsEmotes = new HashMap<String, TableInfo.Column>(6);
        _columnsEmotes.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmotes.put("token", new TableInfo.Column("token", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmotes.put("uses", new TableInfo.Column("uses", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmotes.put("latestEpochSecondAccessed", new TableInfo.Column("latestEpochSecondAccessed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmotes.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmotes.put("ownerId", new TableInfo.Column("ownerId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEmotes = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEmotes = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEmotes = new TableInfo("emotes", _columnsEmotes, _foreignKeysEmotes, _indicesEmotes);
        final TableInfo _existingEmotes = TableInfo.read(_db, "emotes");
        // Any difference, such as a missing column or a NOT NULL ownerId, fails validation, and
        // the message shows both table descriptions.
        if (!_infoEmotes.equals(_existingEmotes)) {
          return new RoomOpenHelper.ValidationResult(false, "emotes(tv.twitch.android.shared.emotes.db.EmoteEntity).\n"
                  + " Expected:\n" + _infoEmotes + "\n"
                  + " Found:\n" + _existingEmotes);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "2c2101fbd8158b47d224239096dfdf05", "2c2101fbd8158b47d224239096dfdf05");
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
    // Only the emotes table is tracked; the shadow-table and view maps are empty.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "emotes");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread; the delete itself runs in a transaction.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `emotes`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint writes the log back into the database
      // file. VACUUM then shrinks the file, but only if no outer transaction is still open, since
      // SQLite cannot vacuum inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(EmotesDao.class, EmotesDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No automatic migrations exist at version 1.
    return Arrays.asList();
  }

  @Override
  public EmotesDao emotesDao() {
    // Double-checked: once the DAO exists, the fast path skips the lock. The second check under
    // the lock stops two threads from each creating one.
    if (_emotesDao != null) {
      return _emotesDao;
    } else {
      synchronized(this) {
        if(_emotesDao == null) {
          _emotesDao = new EmotesDao_Impl(this);
        }
        return _emotesDao;
      }
    }
  }
}
