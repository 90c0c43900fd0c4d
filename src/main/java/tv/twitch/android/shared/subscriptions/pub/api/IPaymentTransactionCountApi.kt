/*
 * Declares one RxJava query that returns, for a user id and a transaction type, a count that may
 * be absent.
 */
package tv.twitch.android.shared.subscriptions.pub.api

import io.reactivex.Single
import tv.twitch.android.shared.subscriptions.pub.models.PaymentTransactionType
import tv.twitch.android.util.Optional

interface IPaymentTransactionCountApi {
    fun getCurrentUserPaymentTransactionCount(userId: Long, paymentTransactionType: PaymentTransactionType): Single<Optional<Int>>
}
