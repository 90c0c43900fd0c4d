package tv.twitch.android.shared.billing.api

import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import tv.twitch.android.network.exponentialBackoff
import tv.twitch.android.shared.billing.analytics.PurchaseVerificationTracker
import tv.twitch.android.shared.billing.analytics.trackRevokeAttempt
import tv.twitch.android.shared.billing.analytics.trackVerificationAttempt
import tv.twitch.android.shared.billing.models.ProductType
import tv.twitch.android.shared.billing.models.PurchaseTrackingModel
import tv.twitch.android.shared.billing.models.PurchaseVerificationRequestBody
import tv.twitch.android.shared.billing.models.PurchaseVerificationResponseBody
import tv.twitch.android.shared.billing.models.PurchaseVerificationStatus
import tv.twitch.android.shared.billing.models.PurchasesRevokeRequestBody
import tv.twitch.android.shared.billing.models.PurchasesRevokeResponse
import tv.twitch.android.shared.billing.parsers.PurchaseVerificationParser

/**
 * API client for payments and billing related APIs.
 */
@Singleton
class PaymentsApi @Inject constructor(
    private val service: PaymentsService,
    private val parser: PurchaseVerificationParser,
    private val tracker: PurchaseVerificationTracker
) {

    companion object

    /**
     * Verifies a Google Play in-app Bits purchase with the backend.
     */
    fun verifyBitsPurchase(
        userId: Int,
        tracking: PurchaseTrackingModel,
        body: PurchaseVerificationRequestBody.Bits
    ): Single<PurchaseVerificationStatus> =
        service.verifyBitsPurchase(userId, body).map {
            // The response is parsed as a Bits product before tracking is attached. As a result,
            // trackVerificationAttempt observes the parsed status and counts a parser exception as
            // a failed attempt, just as it would a network error.
            parser.parsePurchaseVerificationStatus(it, ProductType.Bits)
        }.trackVerificationAttempt(tracker, tracking)

    /**
     * Revokes the given in-app purchases.
     *
     * We silently retry attempts to revoke the purchase a finite
     * number of times. If the request continues to fail after the
     * provided number of attempts, the method returns an error.
     */
    fun revokePurchases(
        userId: Int,
        tracking: PurchaseTrackingModel,
        request: PurchasesRevokeRequestBody
    ): Single<PurchasesRevokeResponse> =
        service.revokePurchases(userId, request)
            .trackRevokeAttempt(tracker, tracking)
            .exponentialBackoff(maxRetries = 10)

    /**
     * Retrofit modeled service definition for payment related APIs.
     */
    interface PaymentsService {

        /**
         * Verify a Bits purchase.
         *
         * @param userId The authenticated user ID
         * @param body The PurchaseVerificationRequestBody.Bits to be verified
         *
         * @return The Single<PurchaseVerificationResponseBody> with the verification response.
         */
        @Headers("Accept: application/vnd.twitchtv.v5+json")
        @POST("v5/checkout/users/{userId}/receipt?client_id=YOUR_CLIENT_ID")
        fun verifyBitsPurchase(
            @Path("userId") userId: Int,
            @Body body: PurchaseVerificationRequestBody.Bits
        ): Single<PurchaseVerificationResponseBody>

        /**
         * Revoke a set of purchases.
         *
         * @param userId The authenticated user ID
         * @param request A list of purchases to be revoked
         *
         * @return The Single<PurchasesRevokeResponse> with the revoke response.
         */
        @Headers("Accept: application/vnd.twitchtv.v5+json")
        @POST("v5/checkout/users/{userId}/receipt/revoke?client_id=YOUR_CLIENT_ID")
        fun revokePurchases(
            @Path("userId") userId: Int,
            @Body request: PurchasesRevokeRequestBody
        ): Single<PurchasesRevokeResponse>
    }
}
