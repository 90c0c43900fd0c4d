/*
 * Runs each DAO operation against the database passed to the constructor. The insert and both
 * deletes are wrapped in Completable.fromCallable, so their SQL runs only on subscribe and on the
 * subscribing thread. Each runs inside a transaction that is marked successful only if the
 * statement returns. The two delete statements are compiled once per DAO and reused through
 * acquire and release. The lookup binds its arguments into a pooled RoomSQLiteQuery when the
 * method is called, but runs the query only when its Maybe is subscribed.
 */
package tv.twitch.android.shared.broadcast.ingest.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Completable;
import io.reactivex.Maybe;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room's generated implementation of IngestTestingResultsDao (written by hand in its form). Every
 * value reaches SQL as a bound parameter.
 */
public final class IngestTestingResultsDao_Impl implements IngestTestingResultsDao {
  /**
   * Every statement and transaction goes through this database.
   */
  private final RoomDatabase __db;

  /**
   * Compiles the insert once and binds one entity's fields into it for each call.
   */
  private final EntityInsertionAdapter<IngestTestResultEntity> __insertionAdapterOfIngestTestResultEntity;

  /**
   * Shared statement: acquire hands out the cached compiled statement, or a new one if the cached
   * one is in use, and each must be released after use.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteOldIngestTestResults;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllIngestTestResults;

  public IngestTestingResultsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfIngestTestResultEntity = new EntityInsertionAdapter<IngestTestResultEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE removes any row with the same anonymousDataHash before writing, so each hash
        // keeps only its latest result.
        return "INSERT OR REPLACE INTO `ingest_test_results` (`anonymousDataHash`,`ingestServerId`,`ingestServerName`,`ingestServerUrl`,`ingestServerPriority`,`ingestedBitrate`,`lastSuccessfulTest`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, IngestTestResultEntity value) {
        // Placeholders are numbered from 1 and follow the column order in createQuery. Int fields
        // widen to long for bindLong.
        if (value.getAnonymousDataHash() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAnonymousDataHash());
        }
        stmt.bindLong(2, value.getIngestServerId());
        if (value.getIngestServerName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getIngestServerName());
        }
        if (value.getIngestServerUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getIngestServerUrl());
        }
        stmt.bindLong(5, value.getIngestServerPriority());
        stmt.bindLong(6, value.getIngestedBitrate());
        stmt.bindLong(7, value.getLastSuccessfulTest());
      }
    };
    this.__preparedStmtOfDeleteOldIngestTestResults = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ingest_test_results WHERE lastSuccessfulTest < ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllIngestTestResults = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ingest_test_results";
        return _query;
      }
    };
  }

  @Override
  public Completable insertIngestTestResult(final IngestTestResultEntity result) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The transaction makes the insert atomic. endTransaction in finally rolls back if insert
        // threw, and the exception reaches the Completable's subscriber.
        __db.beginTransaction();
        try {
          __insertionAdapterOfIngestTestResultEntity.insert(result);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable deleteOldIngestTestResults(final long expireDate) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Rows strictly below the cutoff are removed, so a row stamped exactly at expireDate
        // survives, matching the lookup's >= test. For example, expireDate 1000 deletes a row at
        // 999 and keeps one at 1000.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOldIngestTestResults.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, expireDate);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          // Releasing after endTransaction returns the statement to the shared slot even when the
          // delete throws.
          __preparedStmtOfDeleteOldIngestTestResults.release(_stmt);
        }
      }
    });
  }

  @Override
  public Maybe<IngestTestResultEntity> getIngestTestingResultsByIpAddress(final String ipAddressHash,
      final long expireDate) {
    final String _sql = "SELECT * FROM ingest_test_results WHERE anonymousDataHash = ? AND lastSuccessfulTest >= ?";
    // Arguments are bound now, at call time, into a pooled query sized for two arguments; the
    // Maybe later runs it with these values.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (ipAddressHash == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ipAddressHash);
    }
    _argIndex = 2;
    // With >=, a result tested exactly at expireDate still counts as fresh.
    _statement.bindLong(_argIndex, expireDate);
    return Maybe.fromCallable(new Callable<IngestTestResultEntity>() {
      @Override
      public IngestTestResultEntity call() throws Exception {
        // Runs when the Maybe is subscribed, without copying the cursor and with no cancellation
        // signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each column index is looked up by name once, so the column order of SELECT * does not
          // matter; a missing column throws.
          final int _cursorIndexOfAnonymousDataHash = CursorUtil.getColumnIndexOrThrow(_cursor, "anonymousDataHash");
          final int _cursorIndexOfIngestServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ingestServerId");
          final int _cursorIndexOfIngestServerName = CursorUtil.getColumnIndexOrThrow(_cursor, "ingestServerName");
          final int _cursorIndexOfIngestServerUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "ingestServerUrl");
          final int _cursorIndexOfIngestServerPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "ingestServerPriority");
          final int _cursorIndexOfIngestedBitrate = CursorUtil.getColumnIndexOrThrow(_cursor, "ingestedBitrate");
          final int _cursorIndexOfLastSuccessfulTest = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSuccessfulTest");
          final IngestTestResultEntity _result;
          // Only the first row is read. anonymousDataHash is the primary key, so at most one row
          // can match.
          if(_cursor.moveToFirst()) {
            final String _tmpAnonymousDataHash;
            if (_cursor.isNull(_cursorIndexOfAnonymousDataHash)) {
              _tmpAnonymousDataHash = null;
            } else {
              _tmpAnonymousDataHash = _cursor.getString(_cursorIndexOfAnonymousDataHash);
            }
            final int _tmpIngestServerId;
            _tmpIngestServerId = _cursor.getInt(_cursorIndexOfIngestServerId);
            final String _tmpIngestServerName;
            if (_cursor.isNull(_cursorIndexOfIngestServerName)) {
              _tmpIngestServerName = null;
            } else {
              _tmpIngestServerName = _cursor.getString(_cursorIndexOfIngestServerName);
            }
            final String _tmpIngestServerUrl;
            if (_cursor.isNull(_cursorIndexOfIngestServerUrl)) {
              _tmpIngestServerUrl = null;
            } else {
              _tmpIngestServerUrl = _cursor.getString(_cursorIndexOfIngestServerUrl);
            }
            final int _tmpIngestServerPriority;
            _tmpIngestServerPriority = _cursor.getInt(_cursorIndexOfIngestServerPriority);
            final int _tmpIngestedBitrate;
            _tmpIngestedBitrate = _cursor.getInt(_cursorIndexOfIngestedBitrate);
            final long _tmpLastSuccessfulTest;
            _tmpLastSuccessfulTest = _cursor.getLong(_cursorIndexOfLastSuccessfulTest);
            _result = new IngestTestResultEntity(_tmpAnonymousDataHash,_tmpIngestServerId,_tmpIngestServerName,_tmpIngestServerUrl,_tmpIngestServerPriority,_tmpIngestedBitrate,_tmpLastSuccessfulTest);
          } else {
            // With no matching row, null is returned, which Maybe.fromCallable turns into an empty
            // completion rather than an error.
            _result = null;
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even if reading a column throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query goes back to the pool only when this callable is finalized, not after
        // each run, so the same Maybe can be subscribed again with the same bound arguments.
        _statement.release();
      }
    });
  }

  @Override
  public Completable deleteAllIngestTestResults() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Takes no arguments; otherwise it follows the same transaction and release pattern as the
        // expiry delete.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllIngestTestResults.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllIngestTestResults.release(_stmt);
        }
      }
    });
  }

  /**
   * No type converters are needed, because every column is a String, Int or Long that SQLite
   * stores directly.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
