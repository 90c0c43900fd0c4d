/*
 * Runs the emote store's SQL against the emotes table. Each method returns an RxJava Single or
 * Completable whose callable does the database work. Inserts go through one reusable insertion
 * adapter, and removals build an IN list with one placeholder per id; both run inside a
 * transaction. clear reuses a shared DELETE statement that it acquires and releases around each
 * call. Reads map each cursor row to an EmoteEntity by column name.
 */
package tv.twitch.android.shared.emotes.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room's generated implementation of EmotesDao (written by hand in its form). The frequent emotes
 * come most used first, then most recently used. Every value reaches SQL as a bound parameter.
 */
public final class EmotesDao_Impl implements EmotesDao {
  private final RoomDatabase __db;

  /**
   * Built once and reused for every insertEmotes call; it binds the six columns in the order its
   * query lists them.
   */
  private final EntityInsertionAdapter<EmoteEntity> __insertionAdapterOfEmoteEntity;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public EmotesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEmoteEntity = new EntityInsertionAdapter<EmoteEntity>(__db) {
      @Override
      public String createQuery() {
        // The new uses and access time overwrite the stored row rather than adding to it, so the
        // stored count is whatever the caller passed.
        return "INSERT OR REPLACE INTO `emotes` (`id`,`token`,`uses`,`latestEpochSecondAccessed`,`type`,`ownerId`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EmoteEntity value) {
        stmt.bindString(1, value.getId());
        stmt.bindString(2, value.getToken());
        stmt.bindLong(3, value.getUses());
        stmt.bindLong(4, value.getLatestEpochSecondAccessed());
        stmt.bindString(5, value.getType());
        // ownerId is the only nullable column; binding NULL keeps a missing owner apart from any
        // numeric id.
        if (value.getOwnerId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getOwnerId());
        }
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM emotes";
        return _query;
      }
    };
  }

  @Override
  public Single<List<EmoteEntity>> getFrequentEmotes() {
    // Example: rows (a, 5 uses, t=100), (b, 5, t=200) and (c, 9, t=50) come back as c, b, a, with
    // the tie on uses broken by the newer access time.
    final String _sql = "SELECT * FROM emotes ORDER BY uses DESC, latestEpochSecondAccessed DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new Callable<List<EmoteEntity>>() {
      @Override
      public List<EmoteEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
          final int _cursorIndexOfUses = CursorUtil.getColumnIndexOrThrow(_cursor, "uses");
          final int _cursorIndexOfLatestEpochSecondAccessed = CursorUtil.getColumnIndexOrThrow(_cursor, "latestEpochSecondAccessed");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
          // Sized to the row count; an empty table yields an empty list, not an error.
          final List<EmoteEntity> _result = new ArrayList<EmoteEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Integer _tmpOwnerId;
            // getInt has no null result, so NULL is checked first to keep ownerId null.
            if (_cursor.isNull(_cursorIndexOfOwnerId)) {
              _tmpOwnerId = null;
            } else {
              _tmpOwnerId = _cursor.getInt(_cursorIndexOfOwnerId);
            }
            _result.add(new EmoteEntity(_cursor.getString(_cursorIndexOfId), _cursor.getString(_cursorIndexOfToken), _cursor.getInt(_cursorIndexOfUses), _cursor.getLong(_cursorIndexOfLatestEpochSecondAccessed), _cursor.getString(_cursorIndexOfType), _tmpOwnerId));
          }
          return _result;
        } finally {
          // The cursor is closed even when a column is missing and getColumnIndexOrThrow throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Completable insertEmotes(final List<EmoteEntity> emotes) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // setTransactionSuccessful is reached only if every row inserts. An exception skips it, so
        // endTransaction rolls back the whole batch.
        __db.beginTransaction();
        try {
          __insertionAdapterOfEmoteEntity.insert(emotes);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable removeEmotes(final List<String> ids) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM emotes WHERE id IN (");
        // Example: three ids give "IN (?,?,?)" and are bound to indexes 1 to 3.
        StringUtil.appendPlaceholders(_stringBuilder, ids.size());
        _stringBuilder.append(")");
        // Compiled on every call, because the placeholder count depends on the list size.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_stringBuilder.toString());
        int _argIndex = 1;
        for (String _item : ids) {
          _stmt.bindString(_argIndex, _item);
          _argIndex++;
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable clear() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The shared statement is returned in finally, after the transaction ends, whether or not
        // the delete succeeded.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClear.release(_stmt);
        }
      }
    });
  }

  /**
   * Empty, because every EmoteEntity field maps directly to a TEXT or INTEGER column.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
