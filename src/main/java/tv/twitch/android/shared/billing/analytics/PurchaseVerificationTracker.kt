/*
 * Builds analytics events for the results of purchase receipt verification and revocation, and
 * sends every one under the same event name through the analytics tracker. Verification and revoke
 * events share most keys and are told apart by "is_revoke". Each event also merges in the purchase
 * and SKU fields from the tracking model. Failures go through trackError, which records a
 * verification event with the request marked as failed and then logs a non-fatal crash report.
 */
package tv.twitch.android.shared.billing.analytics

import java.net.HttpURLConnection.HTTP_OK
import javax.inject.Inject
import retrofit2.HttpException
import tv.twitch.android.core.crashreporter.CrashReporterUtil
import tv.twitch.android.shared.analytics.AnalyticsTracker
import tv.twitch.android.shared.billing.R
import tv.twitch.android.shared.billing.models.PurchaseTrackingModel
import tv.twitch.android.shared.billing.models.PurchaseVerificationStatus
import tv.twitch.android.shared.billing.parsers.PurchaseVerificationParser
import tv.twitch.android.util.LogArg

class PurchaseVerificationTracker @Inject constructor(
    private val analyticsTracker: AnalyticsTracker,
    private val parser: PurchaseVerificationParser
) {

    /**
     * With the defaults, a caller reports a successful request with only a model; a null status is
     * still handed to the parser for both the response and type fields.
     */
    fun trackVerification(
        trackingModel: PurchaseTrackingModel,
        responseCode: Int = HTTP_OK,
        verificationStatus: PurchaseVerificationStatus? = null,
        requestMadeSuccessfully: Boolean = true
    ) {
        mutableMapOf<String, Any?>(
            "process_receipt_response" to parser.parseProcessReceiptsResponse(verificationStatus),
            "is_request_made_successfully" to requestMadeSuccessfully,
            "response_code" to if (requestMadeSuccessfully) responseCode else null,
            "type" to parser.parsePurchaseType(verificationStatus?.productType),
            "is_revoke" to false
        ).apply {
            // The model's properties are added last, so on a key clash they would replace the
            // values above.
            putAll(trackingModel.toEventProperties())
        }.let { eventParams ->
            analyticsTracker.trackEvent(eventName = PROCESS_RECEIPT_RESULT_EVENT_NAME, eventProperties = eventParams)
        }
    }

    /**
     * Unlike verification, this event has no "type" key, and the status string is sent as given
     * rather than through the parser.
     */
    fun trackRevoke(
        trackingModel: PurchaseTrackingModel,
        responseCode: Int = HTTP_OK,
        revokeStatus: String,
        requestMadeSuccessfully: Boolean = true
    ) {
        mutableMapOf<String, Any?>(
            "process_receipt_response" to revokeStatus,
            "is_request_made_successfully" to requestMadeSuccessfully,
            "response_code" to if (requestMadeSuccessfully) responseCode else null,
            "is_revoke" to true
        ).apply {
            putAll(trackingModel.toEventProperties())
        }.let { eventParams ->
            analyticsTracker.trackEvent(eventName = PROCESS_RECEIPT_RESULT_EVENT_NAME, eventProperties = eventParams)
        }
    }

    fun trackError(
        trackingModel: PurchaseTrackingModel,
        throwable: Throwable
    ) {
        (throwable as? HttpException)?.let {
            // Only an HttpException supplies a status code; any other throwable falls back to the
            // HTTP_OK default.
            trackVerification(trackingModel, it.code(), requestMadeSuccessfully = false)
        } ?: trackVerification(trackingModel, requestMadeSuccessfully = false)
        // This runs after tracking for every throwable, with the purchase SKU filling the message
        // format argument.
        CrashReporterUtil.logNonFatalException(throwable, R.string.failed_to_verify_purchase_x, LogArg.Unsafe(trackingModel.purchase.sku))
    }

    companion object {
        private const val PROCESS_RECEIPT_RESULT_EVENT_NAME = "mobile_process_receipt_result"
    }
}
