/*
 * Stores, looks up and deletes pending Bits purchase rows in the `pending_bits_purchases` table
 * through Room. The insert adapter and the delete statement are built once in the constructor and
 * reused on every call. The two write methods return a Completable, and the lookup returns a
 * Maybe. No SQL runs until the returned stream is subscribed, and each write runs inside its own
 * transaction. The lookup binds its sku as soon as it is called. It reads only the first matching
 * row and completes empty when none matches.
 */
package tv.twitch.android.shared.bits.db;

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

public final class BitsPurchaseDao_Impl implements BitsPurchaseDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<BitsPurchaseEntity> __insertionAdapterOfBitsPurchaseEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeletePurchaseBySku;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public BitsPurchaseDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBitsPurchaseEntity = new EntityInsertionAdapter<BitsPurchaseEntity>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE makes SQLite delete any existing row that conflicts on a key or unique
        // constraint before inserting, so storing the same purchase twice leaves one row. The
        // column order here fixes placeholder indices 1 to 7 that bind() uses.
        return "INSERT OR REPLACE INTO `pending_bits_purchases` (`sku`,`bits_amount`,`price_normalized`,`price_string`,`price_currency_code`,`offer_id`,`channel_id`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BitsPurchaseEntity value) {
        // Each nullable string column gets an explicit bindNull because binding a null string
        // throws. Bits amount and normalized price are primitives, so columns 2 and 3 are always
        // bound as integers.
        if (value.getSku() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSku());
        }
        stmt.bindLong(2, value.getBitsAmount());
        stmt.bindLong(3, value.getPriceNormalized());
        if (value.getPriceString() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPriceString());
        }
        if (value.getPriceCurrencyCode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPriceCurrencyCode());
        }
        if (value.getOfferId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getOfferId());
        }
        if (value.getChannelId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getChannelId());
        }
      }
    };
    this.__preparedStmtOfDeletePurchaseBySku = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With a null sku, `sku = NULL` is never true in SQL, so deleting by a null sku removes
        // nothing and still completes normally.
        final String _query = "DELETE FROM pending_bits_purchases WHERE sku = (?)";
        return _query;
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM pending_bits_purchases";
        return _query;
      }
    };
  }

  @Override
  public Completable insertPurchase(final BitsPurchaseEntity purchase) {
    // setTransactionSuccessful is reached only if insert does not throw. A failure therefore rolls
    // back in endTransaction and reaches the subscriber as onError.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfBitsPurchaseEntity.insert(purchase);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable deletePurchaseBySku(final String sku) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The statement is acquired and bound before the transaction opens. It is released in the
        // finally block after endTransaction, so it is returned even when the delete fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePurchaseBySku.acquire();
        int _argIndex = 1;
        if (sku == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, sku);
        }
        __db.beginTransaction();
        try {
          // The affected-row count is discarded, so deleting an sku that has no row still
          // completes successfully.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeletePurchaseBySku.release(_stmt);
        }
      }
    });
  }

  @Override
  public Maybe<BitsPurchaseEntity> getPurchaseBySku(final String sku) {
    final String _sql = "SELECT * FROM pending_bits_purchases WHERE sku = (?)";
    // The pooled query is taken and bound when this method is called, not on subscription. Every
    // subscription to the returned Maybe therefore reuses the same bound sku.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (sku == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sku);
    }
    return Maybe.fromCallable(new Callable<BitsPurchaseEntity>() {
      @Override
      public BitsPurchaseEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each index is looked up by column name and throws if the column is absent. That error
          // surfaces to the subscriber as onError.
          final int _cursorIndexOfSku = CursorUtil.getColumnIndexOrThrow(_cursor, "sku");
          final int _cursorIndexOfBitsAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "bits_amount");
          final int _cursorIndexOfPriceNormalized = CursorUtil.getColumnIndexOrThrow(_cursor, "price_normalized");
          final int _cursorIndexOfPriceString = CursorUtil.getColumnIndexOrThrow(_cursor, "price_string");
          final int _cursorIndexOfPriceCurrencyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "price_currency_code");
          final int _cursorIndexOfOfferId = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_id");
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
          final BitsPurchaseEntity _result;
          // Only the first row is read. With no match the callable returns null, and
          // Maybe.fromCallable then completes without emitting.
          if(_cursor.moveToFirst()) {
            final String _tmpSku;
            if (_cursor.isNull(_cursorIndexOfSku)) {
              _tmpSku = null;
            } else {
              _tmpSku = _cursor.getString(_cursorIndexOfSku);
            }
            final int _tmpBitsAmount;
            _tmpBitsAmount = _cursor.getInt(_cursorIndexOfBitsAmount);
            final int _tmpPriceNormalized;
            _tmpPriceNormalized = _cursor.getInt(_cursorIndexOfPriceNormalized);
            final String _tmpPriceString;
            if (_cursor.isNull(_cursorIndexOfPriceString)) {
              _tmpPriceString = null;
            } else {
              _tmpPriceString = _cursor.getString(_cursorIndexOfPriceString);
            }
            final String _tmpPriceCurrencyCode;
            if (_cursor.isNull(_cursorIndexOfPriceCurrencyCode)) {
              _tmpPriceCurrencyCode = null;
            } else {
              _tmpPriceCurrencyCode = _cursor.getString(_cursorIndexOfPriceCurrencyCode);
            }
            final String _tmpOfferId;
            if (_cursor.isNull(_cursorIndexOfOfferId)) {
              _tmpOfferId = null;
            } else {
              _tmpOfferId = _cursor.getString(_cursorIndexOfOfferId);
            }
            final String _tmpChannelId;
            if (_cursor.isNull(_cursorIndexOfChannelId)) {
              _tmpChannelId = null;
            } else {
              _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
            }
            // Arguments follow the constructor order sku, bits amount, normalized price, price
            // string, currency code, offer id, channel id. This is the same order the insert
            // columns use.
            _result = new BitsPurchaseEntity(_tmpSku,_tmpBitsAmount,_tmpPriceNormalized,_tmpPriceString,_tmpPriceCurrencyCode,_tmpOfferId,_tmpChannelId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed on every path, including when reading a column throws.
          _cursor.close();
        }
      }

      // The pooled query is returned only when this callable is garbage-collected, not after each
      // query. This is what lets the Maybe be subscribed repeatedly with the same statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns an empty list: none of the columns needs a type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
