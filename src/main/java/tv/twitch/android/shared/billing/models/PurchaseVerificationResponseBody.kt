package tv.twitch.android.shared.billing.models

import androidx.annotation.Keep

/**
 * The receipt endpoint's answer: FULFILLED, REVOKED, ALREADY_HANDLED or another status.
 */
@Keep
data class PurchaseVerificationResponseBody(val status: String?)
