/*
 * Models the states a single drop item moves through, each subtype exposing a drop object id and
 * an optional campaign id via the base class. Claimable carries the instance id plus receipt and
 * expiry times, and Claimed records whether the user account is connected.
 */
package tv.twitch.android.shared.api.pub.drops

sealed class DropItemChange(open val dropObjectId: String, open val campaignId: String?) {
    data class Available(
        override val dropObjectId: String,
        override val campaignId: String?
    ) : DropItemChange(dropObjectId, campaignId)
    data class NoNewAvailable(
        override val dropObjectId: String,
        val expirationTimeStamp: Long,
        val receiptTimeStamp: Long,
        override val campaignId: String?
    ) : DropItemChange(dropObjectId, campaignId)
    data class Claimable(
        override val dropObjectId: String,
        val dropInstanceId: String,
        val expirationTimeStamp: Long,
        val receiptTimeStamp: Long,
        override val campaignId: String?
    ) : DropItemChange(dropObjectId, campaignId)
    /**
     * Wraps the Claimable being claimed and takes its ids from it, so the claim details stay
     * reachable from this state.
     */
    data class Claiming(
        val claimingState: Claimable
    ) : DropItemChange(claimingState.dropObjectId, claimingState.campaignId)
    data class Claimed(
        override val dropObjectId: String,
        val dropInstanceId: String,
        val isUserAccountConnected: Boolean,
        override val campaignId: String?
    ) : DropItemChange(dropObjectId, campaignId)
    data class ClaimFailed(
        val claimState: Claimable
    ) : DropItemChange(claimState.dropObjectId, claimState.campaignId)
    /**
     * dismissingState defaults to null, so a Dismissed can be built from just the ids, as the
     * translate methods do.
     */
    data class Dismissed(
        override val dropObjectId: String,
        val dismissingState: DropItemChange? = null,
        override val campaignId: String?
    ) : DropItemChange(dropObjectId, campaignId)
}
