/*
 * Implements SubscriptionApi as a singleton in which only the product lookup reaches GraphQL, with
 * results passed through DebugSubscriptionModelParser. Every other call returns a fixed Single at
 * once, ignores its arguments and shares no state. Because nothing is kept between calls, the
 * stubbed methods can be called in any order and any number of times.
 */
package tv.twitch.android.api.subscriptions

import com.apollographql.apollo3.api.Optional

import io.reactivex.Single

import javax.inject.Inject
import javax.inject.Singleton

import tv.twitch.android.network.graphql.GraphQlService
import tv.twitch.android.shared.subscriptions.pub.SubscriptionApi
import tv.twitch.android.shared.subscriptions.pub.models.SpendPrimeSubscriptionCreditResponse
import tv.twitch.android.shared.subscriptions.pub.models.SubscriptionCancelRequestBody
import tv.twitch.android.shared.subscriptions.pub.models.SubscriptionCancelResponse
import tv.twitch.android.shared.subscriptions.pub.models.SubscriptionCancelVisageResponse
import tv.twitch.android.shared.subscriptions.pub.models.SubscriptionProductsResponse
import tv.twitch.android.shared.subscriptions.pub.models.UnacknowledgedSubscriptionsResponse
import tv.twitch.gql.SubscriptionProductsQuery

@Singleton
class DebugSubscriptionApiImpl @Inject constructor(
    private val gqlService: GraphQlService,
    private val debugSubscriptionModelParser: DebugSubscriptionModelParser
) : SubscriptionApi {
    /**
     * The parser is passed as a method reference, so a successful product response gets the extra
     * multi-month offers before subscribers receive it.
     */
    override fun getSubscriptionProducts(count: Int): Single<SubscriptionProductsResponse> {
        return gqlService.singleForQuery(
            SubscriptionProductsQuery(
                channelId = Optional.presentIfNotNull(
                    count.toString()
                )
            ),
            debugSubscriptionModelParser::parseSubscriptionProductsResponse,
            true
        )
    }

    override fun cancelSubscriptionViaVisage(
        loggedInUserId: String,
        originId: String,
        cancellationDirective: SubscriptionCancelRequestBody.CancellationDirective,
        benefitsDirective: SubscriptionCancelRequestBody.BenefitsDirective,
    ): Single<SubscriptionCancelVisageResponse> {
        // Answers with a response built from false without sending the cancellation or benefits
        // directives anywhere.
        return Single.just(SubscriptionCancelVisageResponse(false))
    }

    override fun cancelSubscription(
        loggedInUserId: String,
        subscriptionId: String
    ): Single<SubscriptionCancelResponse> {
        // Always reports Success, so cancel flows continue as though the request was accepted.
        return Single.just(SubscriptionCancelResponse.Success)
    }

    override fun spendPrimeSubscriptionCredit(
        loggedInUserId: String,
        channelId: String
    ): Single<SpendPrimeSubscriptionCreditResponse> {
        // All three response fields are null, whatever channel is given.
        return Single.just(SpendPrimeSubscriptionCreditResponse(null, null, null))
    }

    override fun getUnacknowledgedSubscriptions(
        userId: Int,
        subscriptionProductPlatformStr: String
    ): Single<UnacknowledgedSubscriptionsResponse> {
        // An empty list means callers find nothing waiting to be acknowledged.
        return Single.just(UnacknowledgedSubscriptionsResponse(listOf()))
    }

    override fun acknowledgeSubscription(subscriptionId: String): Single<Unit> {
        // Completes immediately with Unit and records nothing, so repeated acknowledgements of the
        // same id behave the same.
        return Single.just(Unit)
    }

}
