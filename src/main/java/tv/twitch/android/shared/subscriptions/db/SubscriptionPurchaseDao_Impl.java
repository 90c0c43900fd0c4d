/*
 * Stores pending subscription purchases in the Room table `pending_subscription_purchases` and
 * returns each operation as an RxJava Completable or Maybe, so the SQL runs only when a caller
 * subscribes. Inserts go through one insertion adapter that writes a whole
 * SubscriptionPurchaseEntity. The two deletes reuse shared statements: each call acquires one,
 * binds it, runs it in a transaction and releases it. The lookup by sku binds its argument as soon
 * as the method is called, runs the query only on subscription, and maps the first matching row
 * into an entity. Every callable works on the single RoomDatabase held by this instance.
 */
package tv.twitch.android.shared.subscriptions.db;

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

public final class SubscriptionPurchaseDao_Impl implements SubscriptionPurchaseDao {
    /**
     * Database that runs every statement; each write begins and ends its transaction here.
     */
    private final RoomDatabase __db;

    /**
     * Uses INSERT OR REPLACE, so a new row that conflicts with an existing one on a key constraint
     * replaces that row instead of failing the insert.
     */
    private final EntityInsertionAdapter<SubscriptionPurchaseEntity> __insertionAdapterOfSubscriptionPurchaseEntity;

    /**
     * Shared statement that is reused across calls; each acquire must be matched by a release,
     * which the finally blocks below guarantee.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeletePurchaseBySku;

    private final SharedSQLiteStatement __preparedStmtOfClear;

    public SubscriptionPurchaseDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfSubscriptionPurchaseEntity = new EntityInsertionAdapter<SubscriptionPurchaseEntity>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `pending_subscription_purchases` (`sku`,`product_id`,`offer_id`,`channel_id`,`channel_display_name`,`price_normalized`,`price_currency_code`) VALUES (?,?,?,?,?,?,?)";
            }

            // Placeholder numbers 1 to 7 follow the column order in createQuery, so adding or
            // reordering a column means changing both places; a null string binds SQL NULL rather
            // than failing.
            @Override
            public void bind(SupportSQLiteStatement stmt, SubscriptionPurchaseEntity value) {
                if (value.getSku() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getSku());
                }
                if (value.getProductId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getProductId());
                }
                if (value.getOfferId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getOfferId());
                }
                if (value.getChannelId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getChannelId());
                }
                if (value.getChannelDisplayName() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getChannelDisplayName());
                }
                // The price has no null check and is written with bindLong; getPurchaseBySku reads
                // it back with getInt into the entity's int constructor argument.
                stmt.bindLong(6, value.getPriceNormalized());
                if (value.getPriceCurrencyCode() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getPriceCurrencyCode());
                }
            }
        };
        this.__preparedStmtOfDeletePurchaseBySku = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // SQL `sku = NULL` is never true, so passing a null sku deletes no rows.
                String _query = "DELETE FROM pending_subscription_purchases WHERE sku = (?)";
                return _query;
            }
        };
        this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                String _query = "DELETE FROM pending_subscription_purchases";
                return _query;
            }
        };
    }

    @Override
    public Completable insertPurchase(final SubscriptionPurchaseEntity purchase) {
        // fromCallable defers the work: nothing is written until subscription, and each new
        // subscription inserts the row again.
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // If the insert throws, endTransaction runs without setTransactionSuccessful, so
                // the write is rolled back and the exception reaches the subscriber as onError.
                __db.beginTransaction();
                try {
                    __insertionAdapterOfSubscriptionPurchaseEntity.insert(purchase);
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
                // The statement is acquired and bound before the transaction opens, and released
                // in the finally block after endTransaction, so it is returned to the pool even
                // when the delete throws.
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePurchaseBySku.acquire();
                int _argIndex = 1;
                if (sku == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, sku);
                }
                __db.beginTransaction();
                try {
                    // The count of deleted rows is ignored, so deleting a sku that is not stored
                    // still completes normally.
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
    public Completable clear() {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
                __db.beginTransaction();
                try {
                    // With no WHERE clause this removes every row in the table.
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

    @Override
    public Maybe<SubscriptionPurchaseEntity> getPurchaseBySku(final String sku) {
        final String _sql = "SELECT * FROM pending_subscription_purchases WHERE sku = (?)";
        // The query is acquired and bound when getPurchaseBySku is called, not when it is
        // subscribed, so the sku is fixed at call time and the same bound query serves every
        // subscription.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (sku == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sku);
        }
        return Maybe.fromCallable(new Callable<SubscriptionPurchaseEntity>() {
            @Override
            public SubscriptionPurchaseEntity call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Columns are looked up by name, so the column order returned by SELECT * does
                    // not matter; a column that is missing makes this throw.
                    final int _cursorIndexOfSku = CursorUtil.getColumnIndexOrThrow(_cursor, "sku");
                    final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
                    final int _cursorIndexOfOfferId = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_id");
                    final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
                    final int _cursorIndexOfChannelDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_display_name");
                    final int _cursorIndexOfPriceNormalized = CursorUtil.getColumnIndexOrThrow(_cursor, "price_normalized");
                    final int _cursorIndexOfPriceCurrencyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "price_currency_code");
                    final SubscriptionPurchaseEntity _result;
                    // Only the first row is read and any further matches are ignored; an empty
                    // cursor leaves the result null, which Maybe.fromCallable turns into
                    // completion with no value.
                    if (_cursor.moveToFirst()) {
                        final String _tmpSku;
                        if (_cursor.isNull(_cursorIndexOfSku)) {
                            _tmpSku = null;
                        } else {
                            _tmpSku = _cursor.getString(_cursorIndexOfSku);
                        }
                        final String _tmpProductId;
                        if (_cursor.isNull(_cursorIndexOfProductId)) {
                            _tmpProductId = null;
                        } else {
                            _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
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
                        final String _tmpChannelDisplayName;
                        if (_cursor.isNull(_cursorIndexOfChannelDisplayName)) {
                            _tmpChannelDisplayName = null;
                        } else {
                            _tmpChannelDisplayName = _cursor.getString(_cursorIndexOfChannelDisplayName);
                        }
                        final int _tmpPriceNormalized;
                        _tmpPriceNormalized = _cursor.getInt(_cursorIndexOfPriceNormalized);
                        final String _tmpPriceCurrencyCode;
                        if (_cursor.isNull(_cursorIndexOfPriceCurrencyCode)) {
                            _tmpPriceCurrencyCode = null;
                        } else {
                            _tmpPriceCurrencyCode = _cursor.getString(_cursorIndexOfPriceCurrencyCode);
                        }
                        _result = new SubscriptionPurchaseEntity(_tmpSku, _tmpProductId, _tmpOfferId, _tmpChannelId, _tmpChannelDisplayName, _tmpPriceNormalized, _tmpPriceCurrencyCode);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // The cursor is closed even when reading a column throws.
                    _cursor.close();
                }
            }

            // The bound query is released only when this callable is garbage-collected, because
            // any number of subscriptions may run it again before then.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * No type converters are needed, since every column maps to a String or an int.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
