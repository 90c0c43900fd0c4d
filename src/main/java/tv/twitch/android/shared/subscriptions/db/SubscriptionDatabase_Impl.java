/*
 * Opens, checks and clears the SQLite file behind the two pending-purchase tables, and hands out
 * their DAOs. createOpenHelper builds a callback that creates the tables on first open and, on
 * each later open, checks that the stored columns still match the two entities. It also sets up
 * the invalidation tracker once a connection is open. clearAllTables empties both tables together
 * and then compacts the file. The two DAO getters each build their DAO once per database instance
 * and share it across threads.
 */
package tv.twitch.android.shared.subscriptions.db;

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
 * Room's implementation of SubscriptionDatabase, written out in the form Room generates: the two
 * pending-purchase tables, each keyed by sku.
 */
public final class SubscriptionDatabase_Impl extends SubscriptionDatabase {
  /**
   * Built lazily by subscriptionPurchaseDao(). The field is volatile so that a thread which skips
   * the lock still sees a reference fully set by another thread.
   */
  private volatile SubscriptionPurchaseDao _subscriptionPurchaseDao;

  /**
   * Filled lazily by giftSubscriptionPurchaseDao(), with the same volatile pattern as the field
   * above.
   */
  private volatile GiftSubscriptionPurchaseDao _giftSubscriptionPurchaseDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate's version 1 must equal the version in the @Database annotation. The strings
    // after the delegate are the schema hashes that Room checks against room_master_table on open,
    // to tell whether the stored schema still matches.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Column types and NOT NULL flags follow SubscriptionPurchaseEntity. Every property is
        // non-null, so every column is NOT NULL. Because sku is the primary key, inserting a sku
        // that is already stored conflicts with its row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `pending_subscription_purchases` (`sku` TEXT NOT NULL, `product_id` TEXT NOT NULL, `offer_id` TEXT NOT NULL, `channel_id` TEXT NOT NULL, `channel_display_name` TEXT NOT NULL, `price_normalized` INTEGER NOT NULL, `price_currency_code` TEXT NOT NULL, PRIMARY KEY(`sku`))");
        // Only quantity, recipient_id and recipient_display_name omit NOT NULL, matching the three
        // nullable properties of GiftSubscriptionPurchaseEntity. The Boolean is_auto_renew is
        // stored as INTEGER.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `pending_gift_subscription_purchases` (`sku` TEXT NOT NULL, `product_id` TEXT NOT NULL, `offer_id` TEXT NOT NULL, `gift_type` TEXT NOT NULL, `quantity` INTEGER, `channel_id` TEXT NOT NULL, `channel_display_name` TEXT NOT NULL, `recipient_id` TEXT, `recipient_display_name` TEXT, `price` INTEGER NOT NULL, `currency_code` TEXT NOT NULL, `is_auto_renew` INTEGER NOT NULL, PRIMARY KEY(`sku`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the schema hash so that a later open can compare it. It must equal the first hash
        // string passed to RoomOpenHelper below.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c6f1d0a4b27e4f5a9e3b8d21a7c4e910')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Runs when Room rebuilds the file destructively. After both tables are dropped, each
        // registered callback is told through onDestructiveMigration.
        _db.execSQL("DROP TABLE IF EXISTS `pending_subscription_purchases`");
        _db.execSQL("DROP TABLE IF EXISTS `pending_gift_subscription_purchases`");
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
        // The connection is stored and the invalidation tracker is set up before any callback
        // runs, so callbacks that query or observe the tables find the database ready.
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
        // No FTS tables are declared here, so this only removes any leftover FTS sync triggers
        // before a migration runs.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Builds the expected shape of each table and compares it with what TableInfo.read finds
        // in the file. The first table that differs produces a failed result carrying both shapes,
        // and Room turns that into an error on open. The map capacity of 7 matches the seven
        // columns.
        final HashMap<String, TableInfo.Column> _columnsPendingSubscriptionPurchases = new HashMap<String, TableInfo.Column>(7);
        // The arguments are name, SQL type, not-null flag, position in the primary key (1 for sku,
        // 0 for every other column), default value and origin.
        _columnsPendingSubscriptionPurchases.put("sku", new TableInfo.Column("sku", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPendingSubscriptionPurchases.put("product_id", new TableInfo.Column("product_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPendingSubscriptionPurchases.put("offer_id", new TableInfo.Column("offer_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPendingSubscriptionPurchases.put("channel_id", new TableInfo.Column("channel_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPendingSubscriptionPurchases.put("channel_display_name", new TableInfo.Column("channel_display_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPendingSubscriptionPurchases.put("price_normalized", new TableInfo.Column("price_normalized", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPendingSubscriptionPurchases.put("price_currency_code", new TableInfo.Column("price_currency_code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoPendingSubscriptionPurchases = new TableInfo("pending_subscription_purchases", _columnsPendingSubscriptionPurchases, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingPendingSubscriptionPurchases = TableInfo.read(_db, "pending_subscription_purchases");
        if (!_infoPendingSubscriptionPurchases.equals(_existingPendingSubscriptionPurchases)) {
          return new RoomOpenHelper.ValidationResult(false, "pending_subscription_purchases(tv.twitch.android.shared.subscriptions.db.SubscriptionPurchaseEntity).\n"
                  + " Expected:\n" + _infoPendingSubscriptionPurchases + "\n"
                  + " Found:\n" + _existingPendingSubscriptionPurchases);
        }
        final HashMap<String, TableInfo.Column> _columnsPendingGiftSubscriptionPurchases = new HashMap<String, TableInfo.Column>(12);
        _columnsPendingGiftSubscriptionPurchases.put("sku", new TableInfo.Column("sku", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPendingGiftSubscriptionPurchases.put("product_id", new TableInfo.Column("product_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPendingGiftSubscriptionPurchases.put("offer_id", new TableInfo.Column("offer_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPendingGiftSubscriptionPurchases.put("gift_type", new TableInfo.Column("gift_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The not-null flag false here, and on the two recipient columns, must agree with the
        // CREATE statement above, or validation fails on every open.
        _columnsPendingGiftSubscriptionPurchases.put("quantity", new TableInfo.Column("quantity", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPendingGiftSubscriptionPurchases.put("channel_id", new TableInfo.Column("channel_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPendingGiftSubscriptionPurchases.put("channel_display_name", new TableInfo.Column("channel_display_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPendingGiftSubscriptionPurchases.put("recipient_id", new TableInfo.Column("recipient_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPendingGiftSubscriptionPurchases.put("recipient_display_name", new TableInfo.Column("recipient_display_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPendingGiftSubscriptionPurchases.put("price", new TableInfo.Column("price", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPendingGiftSubscriptionPurchases.put("currency_code", new TableInfo.Column("currency_code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPendingGiftSubscriptionPurchases.put("is_auto_renew", new TableInfo.Column("is_auto_renew", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoPendingGiftSubscriptionPurchases = new TableInfo("pending_gift_subscription_purchases", _columnsPendingGiftSubscriptionPurchases, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingPendingGiftSubscriptionPurchases = TableInfo.read(_db, "pending_gift_subscription_purchases");
        if (!_infoPendingGiftSubscriptionPurchases.equals(_existingPendingGiftSubscriptionPurchases)) {
          return new RoomOpenHelper.ValidationResult(false, "pending_gift_subscription_purchases(tv.twitch.android.shared.subscriptions.db.GiftSubscriptionPurchaseEntity).\n"
                  + " Expected:\n" + _infoPendingGiftSubscriptionPurchases + "\n"
                  + " Found:\n" + _existingPendingGiftSubscriptionPurchases);
        }
        // Both tables matched their expected shape, so the open goes ahead.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "c6f1d0a4b27e4f5a9e3b8d21a7c4e910", "5b1e0c9f3a7d42e6b8f0d3c1a9e7b254");
    // The file name and helper factory come from the configuration that Room's builder assembled
    // in SubscriptionDatabase.getInstance, so the file is subscriptions.db.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because there are no FTS shadow tables and no views, so only the two
    // named tables are watched for changes.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "pending_subscription_purchases", "pending_gift_subscription_purchases");
  }

  @Override
  public void clearAllTables() {
    // This call throws on the main thread, so callers such as clearAll must run it on a background
    // scheduler.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both DELETEs share one transaction. If either fails, setTransactionSuccessful is skipped
      // and endTransaction rolls both back, so one table is never cleared without the other.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `pending_subscription_purchases`");
      _db.execSQL("DELETE FROM `pending_gift_subscription_purchases`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // This runs even after a failed delete. The checkpoint copies the write-ahead log into the
      // main file, then VACUUM rebuilds the file to drop freed pages. VACUUM is skipped while an
      // outer transaction is still open, because SQLite refuses it inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO to the converter classes its implementation declares it needs.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(SubscriptionPurchaseDao.class, SubscriptionPurchaseDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GiftSubscriptionPurchaseDao.class, GiftSubscriptionPurchaseDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  /**
   * No auto-migrations are declared, so both the spec set here and the migration list below are
   * empty.
   */
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList();
  }

  @Override
  public SubscriptionPurchaseDao subscriptionPurchaseDao() {
    // Double-checked locking. The unlocked read serves the common case, and the second null check
    // inside the lock stops two threads that both saw null from building two DAOs.
    if (_subscriptionPurchaseDao != null) {
      return _subscriptionPurchaseDao;
    } else {
      synchronized(this) {
        if(_subscriptionPurchaseDao == null) {
          _subscriptionPurchaseDao = new SubscriptionPurchaseDao_Impl(this);
        }
        return _subscriptionPurchaseDao;
      }
    }
  }

  @Override
  public GiftSubscriptionPurchaseDao giftSubscriptionPurchaseDao() {
    // Same double-checked creation as subscriptionPurchaseDao(). It also locks on the database
    // instance, so both getters share one lock.
    if (_giftSubscriptionPurchaseDao != null) {
      return _giftSubscriptionPurchaseDao;
    } else {
      synchronized(this) {
        if(_giftSubscriptionPurchaseDao == null) {
          _giftSubscriptionPurchaseDao = new GiftSubscriptionPurchaseDao_Impl(this);
        }
        return _giftSubscriptionPurchaseDao;
      }
    }
  }
}
