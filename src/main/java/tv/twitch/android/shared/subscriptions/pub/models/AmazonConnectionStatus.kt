/*
 * Models an Amazon link as unknown, not connected, or connected with Prime flags, a renewal flag
 * and a renewal date that may be null.
 */
package tv.twitch.android.shared.subscriptions.pub.models

import java.util.Date

sealed class AmazonConnectionStatus {
    object Unknown : AmazonConnectionStatus()
    object NotConnected : AmazonConnectionStatus()
    data class Connected(
        val hasPrime: Boolean,
        val hasPrimeCreditAvailable: Boolean,
        val renewalDate: Date?,
        val willRenew: Boolean
    ) : AmazonConnectionStatus()
}
