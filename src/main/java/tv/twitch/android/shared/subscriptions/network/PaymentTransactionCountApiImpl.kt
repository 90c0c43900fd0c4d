package tv.twitch.android.shared.subscriptions.network

import com.apollographql.apollo3.api.Optional as GqlOptional
import io.reactivex.Single
import javax.inject.Inject
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.network.graphql.GraphQlService
import tv.twitch.android.shared.subscriptions.pub.api.IPaymentTransactionCountApi
import tv.twitch.android.shared.subscriptions.pub.models.PaymentTransactionType
import tv.twitch.android.util.CoreDateUtil
import tv.twitch.android.util.Optional
import tv.twitch.gql.PaymentTransactionCountQuery
import tv.twitch.gql.type.PaymentTransactionConnectionCriteriaInput
import tv.twitch.gql.type.PaymentTransactionTypeFilter

/**
 * Counts the logged-in user's payment transactions of one type made after a point in time.
 */
class PaymentTransactionCountApiImpl @Inject constructor(
    private val gqlService: GraphQlService,
    private val coreDateUtil: CoreDateUtil,
    private val twitchAccountManager: TwitchAccountManager
) : IPaymentTransactionCountApi {

    /**
     * The first argument is the start of the window in epoch milliseconds (callers pass the time
     * 30 days ago); only transactions purchased after it count. A response without a count gives
     * an empty Optional rather than zero.
     */
    @Suppress("PARAMETER_NAME_CHANGED_ON_OVERRIDE")
    override fun getCurrentUserPaymentTransactionCount(
        purchasedAfterMillis: Long,
        paymentTransactionType: PaymentTransactionType
    ): Single<Optional<Int>> {
        val criteria = PaymentTransactionConnectionCriteriaInput(
            purchasedAfter = GqlOptional.Present(coreDateUtil.convertTimeToISO8601FormattedString(purchasedAfterMillis)),
            type = GqlOptional.Present(PaymentTransactionTypeFilter.safeValueOf(paymentTransactionType.rawValue)),
            userID = twitchAccountManager.userId.toString()
        )
        return gqlService.singleForQuery(
            query = PaymentTransactionCountQuery(criteria),
            transformer = { data: PaymentTransactionCountQuery.Data ->
                Optional.of(data.currentUser?.paymentTransactions?.totalCount)
            },
            networkFirst = true
        )
    }
}
