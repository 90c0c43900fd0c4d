/*
 * Holds one insertion adapter and one shared delete statement, both built in the constructor.
 * Inserts bind the entity's fields into twelve placeholders in column order, and the lookup maps
 * the first cursor row back into a GiftSubscriptionPurchaseEntity.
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

/**
 * Room's implementation of GiftSubscriptionPurchaseDao over pending_gift_subscription_purchases,
 * written out in the form Room generates. Each write runs in its own transaction, and nothing runs
 * until the returned Completable or Maybe is subscribed.
 */
public final class GiftSubscriptionPurchaseDao_Impl implements GiftSubscriptionPurchaseDao {
    /**
     * The database every query, statement and transaction here runs against.
     */
    private final RoomDatabase __db;

    /**
     * Holds the INSERT OR REPLACE query and binds one entity into it on each insert.
     */
    private final EntityInsertionAdapter<GiftSubscriptionPurchaseEntity> __insertionAdapterOfGiftSubscriptionPurchaseEntity;

    /**
     * Reused DELETE statement; acquire and release bracket each use so calls share one statement.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeletePurchaseBySku;

    public GiftSubscriptionPurchaseDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfGiftSubscriptionPurchaseEntity = new EntityInsertionAdapter<GiftSubscriptionPurchaseEntity>(__db) {
            @Override
            public String createQuery() {
                // Column order here fixes the placeholder numbers used in bind: sku is 1 and
                // is_auto_renew is 12.
                return "INSERT OR REPLACE INTO `pending_gift_subscription_purchases` (`sku`,`product_id`,`offer_id`,`gift_type`,`quantity`,`channel_id`,`channel_display_name`,`recipient_id`,`recipient_display_name`,`price`,`currency_code`,`is_auto_renew`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, GiftSubscriptionPurchaseEntity value) {
                bindString(stmt, 1, value.getSku());
                bindString(stmt, 2, value.getProductId());
                bindString(stmt, 3, value.getOfferId());
                bindString(stmt, 4, value.getGiftType());
                // bindLong takes a primitive, so a null quantity has to be written as SQL NULL
                // first.
                if (value.getQuantity() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, value.getQuantity());
                }
                bindString(stmt, 6, value.getChannelId());
                bindString(stmt, 7, value.getChannelDisplayName());
                bindString(stmt, 8, value.getRecipientId());
                bindString(stmt, 9, value.getRecipientDisplayName());
                // price is bound directly as a long, with no null branch.
                stmt.bindLong(10, value.getPrice());
                bindString(stmt, 11, value.getCurrencyCode());
                // The boolean is stored as 1 or 0; getPurchaseBySku reads any non-zero value back
                // as true.
                stmt.bindLong(12, value.isAutoRenew() ? 1 : 0);
            }
        };
        this.__preparedStmtOfDeletePurchaseBySku = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM pending_gift_subscription_purchases WHERE sku = (?)";
            }
        };
    }

    /**
     * Sends a null string through bindNull, so bindString only ever receives a non-null value.
     */
    private static void bindString(SupportSQLiteStatement stmt, int index, String value) {
        if (value == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindString(index, value);
        }
    }

    @Override
    public Completable insertPurchase(final GiftSubscriptionPurchaseEntity purchase) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // setTransactionSuccessful marks the insert for commit, and endTransaction in
                // finally commits it or, after an exception, rolls it back.
                __db.beginTransaction();
                try {
                    __insertionAdapterOfGiftSubscriptionPurchaseEntity.insert(purchase);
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
                // The shared statement is acquired and bound before the transaction and released
                // in finally after it ends, so it is handed back even when the delete throws.
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePurchaseBySku.acquire();
                bindString(_stmt, 1, sku);
                __db.beginTransaction();
                try {
                    // Deletes every row whose sku matches; zero matches still completes normally.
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
    public Maybe<GiftSubscriptionPurchaseEntity> getPurchaseBySku(final String sku) {
        final String _sql = "SELECT * FROM pending_gift_subscription_purchases WHERE sku = (?)";
        // The query is built and bound when getPurchaseBySku is called, not at subscription; the
        // Callable below runs it each time the Maybe is subscribed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // A null sku binds NULL, and sku = NULL matches no row in SQL, so the Maybe completes
        // empty.
        if (sku == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, sku);
        }
        return Maybe.fromCallable(new Callable<GiftSubscriptionPurchaseEntity>() {
            @Override
            public GiftSubscriptionPurchaseEntity call() throws Exception {
                // Runs on the subscribing thread; the false flag tells DBUtil not to copy the
                // cursor.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column indexes are looked up by name, so a missing column throws before any
                    // row is read, even when nothing matches.
                    final int _sku = CursorUtil.getColumnIndexOrThrow(_cursor, "sku");
                    final int _productId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
                    final int _offerId = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_id");
                    final int _giftType = CursorUtil.getColumnIndexOrThrow(_cursor, "gift_type");
                    final int _quantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
                    final int _channelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
                    final int _channelDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_display_name");
                    final int _recipientId = CursorUtil.getColumnIndexOrThrow(_cursor, "recipient_id");
                    final int _recipientDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "recipient_display_name");
                    final int _price = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
                    final int _currencyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "currency_code");
                    final int _isAutoRenew = CursorUtil.getColumnIndexOrThrow(_cursor, "is_auto_renew");
                    // Only the first row is read; with no row the Maybe completes empty.
                    if (!_cursor.moveToFirst()) {
                        return null;
                    }
                    // Only quantity and the two recipient columns are null-checked; the other text
                    // columns are passed straight from getString.
                    return new GiftSubscriptionPurchaseEntity(
                        _cursor.getString(_sku),
                        _cursor.getString(_productId),
                        _cursor.getString(_offerId),
                        _cursor.getString(_giftType),
                        _cursor.isNull(_quantity) ? null : _cursor.getInt(_quantity),
                        _cursor.getString(_channelId),
                        _cursor.getString(_channelDisplayName),
                        _cursor.isNull(_recipientId) ? null : _cursor.getString(_recipientId),
                        _cursor.isNull(_recipientDisplayName) ? null : _cursor.getString(_recipientDisplayName),
                        _cursor.getInt(_price),
                        _cursor.getString(_currencyCode),
                        _cursor.getInt(_isAutoRenew) != 0);
                } finally {
                    // Closed in finally so a failed mapping does not leave the cursor open.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The bound query goes back to RoomSQLiteQuery's pool only when this Callable is
                // garbage collected, which lets the Maybe be subscribed again with the same
                // binding.
                _statement.release();
            }
        });
    }

    /**
     * The entity needs no type converters.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
