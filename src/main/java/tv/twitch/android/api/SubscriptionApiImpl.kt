/*
 * Implements the subscription API, mostly as GraphQL queries and mutations sent through the
 * injected GraphQlService, with an injected parser turning each response into a domain model. One
 * cancel path goes over REST instead: a private Retrofit interface, built once from the
 * Kraken-qualified Retrofit instance, sends a PUT to an order endpoint. Each method returns an
 * RxJava Single. Apart from the created Retrofit service and the injected collaborators, the class
 * keeps no state between calls.
 */
package tv.twitch.android.api

import com.apollographql.apollo3.api.Optional
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.PUT
import retrofit2.http.Path
import tv.twitch.android.api.parsers.SpendPrimeSubSubscriptionCreditResponseParser
import tv.twitch.android.api.parsers.SubscriptionModelParser
import tv.twitch.android.api.parsers.UnacknowledgedSubscriptionsParser
import tv.twitch.android.network.graphql.GraphQlService
import tv.twitch.android.provider.experiments.helpers.ChevronPrimeSubscriptionExperiment
import tv.twitch.android.shared.subscriptions.pub.SubscriptionApi
import tv.twitch.android.shared.subscriptions.pub.models.SpendPrimeSubscriptionCreditResponse
import tv.twitch.android.shared.subscriptions.pub.models.SubscriptionCancelRequestBody
import tv.twitch.android.shared.subscriptions.pub.models.SubscriptionCancelResponse
import tv.twitch.android.shared.subscriptions.pub.models.SubscriptionCancelVisageResponse
import tv.twitch.android.shared.subscriptions.pub.models.SubscriptionProductsResponse
import tv.twitch.android.shared.subscriptions.pub.models.UnacknowledgedSubscriptionsResponse
import tv.twitch.gql.AcknowledgeSubscriptionMutation
import tv.twitch.gql.DoNoRenewSubscriptionMutation
import tv.twitch.gql.SpendPrimeSubscriptionCreditMutation
import tv.twitch.gql.SubscriptionProductsQuery
import tv.twitch.gql.UnacknowledgedSubscriptionsQuery
import tv.twitch.gql.type.AcknowledgeSubscriptionStateInput
import tv.twitch.gql.type.DoNotRenewSubscriptionInput
import tv.twitch.gql.type.DoNotRenewSubscriptionReasonCode
import tv.twitch.gql.type.SpendSubscriptionCreditInput

@Singleton
class SubscriptionApiImpl @Inject constructor(
    private val gqlService: GraphQlService,
    @Named("KrakenRetrofit") retrofit: Retrofit,
    private val spendPrimeSubscriptionCreditResponseParser: SpendPrimeSubSubscriptionCreditResponseParser,
    private val subscriptionModelParser: SubscriptionModelParser,
    private val unacknowledgedSubscriptionsParser: UnacknowledgedSubscriptionsParser,
    private val chevronPrimeSubscriptionExperiment: ChevronPrimeSubscriptionExperiment
) : SubscriptionApi {

    /**
     * Retrofit builds the SubscriptionService implementation once, at construction, so its base
     * URL and converters come from the Kraken-qualified instance; the Retrofit parameter itself is
     * not kept as a field.
     */
    private val subscriptionService = retrofit.create(SubscriptionService::class.java)

    /**
     * The numeric id is sent as its decimal string, e.g. 42 becomes "42"; presentIfNotNull always
     * gives a present value here because toString never returns null.
     */
    override fun getSubscriptionProducts(id: Int): Single<SubscriptionProductsResponse> {
        // The experiment flag is read inside the transformer, so it is checked when the response
        // is parsed, not when this method is called; being in the experiment sets previewDisabled
        // to true.
        return gqlService.singleForQuery(
            query = SubscriptionProductsQuery(Optional.presentIfNotNull(id.toString())),
            transformer = {
                subscriptionModelParser.parseSubscriptionProductsResponse(
                    data = it,
                    previewDisabled = chevronPrimeSubscriptionExperiment.isInChevronPrimeExperiment()
                )
            },
            true
        )
    }

    /**
     * Cancels through the REST endpoint rather than GraphQL, keyed by originId in the URL path;
     * both directives are sent as their toString() text, so the body carries whatever strings
     * those types produce.
     */
    override fun cancelSubscriptionViaVisage(
        loggedInUserId: String,
        originId: String,
        cancellationDirective: SubscriptionCancelRequestBody.CancellationDirective,
        benefitsDirective: SubscriptionCancelRequestBody.BenefitsDirective
    ): Single<SubscriptionCancelVisageResponse> {
        return subscriptionService.cancelSubscription(
            originId,
            SubscriptionCancelRequestBody(
                loggedInUserId,
                cancellationDirective.toString(),
                benefitsDirective.toString()
            )
        )
    }

    override fun cancelSubscription(
        loggedInUserId: String,
        subscriptionId: String
    ): Single<SubscriptionCancelResponse> {
        // The reason code is fixed to NO_REASON_GIVEN, so callers cannot pass another reason; the
        // parser method reference maps the mutation data to SubscriptionCancelResponse.
        return gqlService.singleForMutation(
            mutation = DoNoRenewSubscriptionMutation(
                DoNotRenewSubscriptionInput(
                    reasonCode = DoNotRenewSubscriptionReasonCode.NO_REASON_GIVEN,
                    subscriptionID = subscriptionId,
                    userID = loggedInUserId
                )
            ),
            transformer = subscriptionModelParser::parseSubscriptionCancelResponse
        )
    }

    override fun spendPrimeSubscriptionCredit(
        loggedInUserId: String,
        channelId: String
    ): Single<SpendPrimeSubscriptionCreditResponse> {
        // Redeems a Prime credit on the broadcaster given by channelId for the logged-in user,
        // mapped by the dedicated Prime credit parser.
        return gqlService.singleForMutation(
            mutation = SpendPrimeSubscriptionCreditMutation(
                SpendSubscriptionCreditInput(
                    broadcasterID = channelId,
                    userID = loggedInUserId
                )
            ),
            transformer = spendPrimeSubscriptionCreditResponseParser::parseSpendPrimeSubSubscriptionCreditResponse
        )
    }

    override fun getUnacknowledgedSubscriptions(
        id: Int,
        subscriptionProductPlatformStr: String
    ): Single<UnacknowledgedSubscriptionsResponse> {
        // The platform string is upper-cased first, e.g. "android" becomes "ANDROID", so callers
        // may pass any letter case; Kotlin's uppercase() uses the root locale, so the result does
        // not change with device language.
        return gqlService.singleForQuery(
            query = UnacknowledgedSubscriptionsQuery(Optional.Present(id.toString()), subscriptionProductPlatformStr.uppercase()),
            transformer = unacknowledgedSubscriptionsParser::parseUnacknowledgedSubscriptionResponse,
            true
        )
    }

    override fun acknowledgeSubscription(
        subscriptionId: String
    ): Single<Unit> {
        // The empty transformer throws away the mutation data and yields Unit, so subscribers
        // learn only whether the call succeeded or failed.
        return gqlService.singleForMutation(
            mutation = AcknowledgeSubscriptionMutation(
                AcknowledgeSubscriptionStateInput(subscriptionId)
            ),
            transformer = {}
        )
    }

    /**
     * Retrofit service for the subscription cancel endpoint.
     */
    private interface SubscriptionService {
        /**
         * Retrofit URL-encodes originId into the path, e.g. "abc" gives
         * /v5/order/subscriptions/abc/cancel; the Accept header goes on every call, and the
         * Retrofit instance's converter serializes the body.
         */
        @Headers("Accept: application/vnd.twitchtv.v5+json")
        @PUT("/v5/order/subscriptions/{origin_id}/cancel")
        fun cancelSubscription(
            @Path("origin_id") originId: String,
            @Body body: SubscriptionCancelRequestBody
        ): Single<SubscriptionCancelVisageResponse>
    }
}
