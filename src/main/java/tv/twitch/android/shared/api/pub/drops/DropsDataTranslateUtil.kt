/*
 * Converts a drop instance's eligibility status into a DropItemChange, either after an eligibility
 * check or after a claim. ELIGIBLE_FOR_ALL and LIMITED advance the item, and any status a branch
 * does not list yields a Dismissed with no dismissingState.
 */
package tv.twitch.android.shared.api.pub.drops

object DropsDataTranslateUtil {

    @JvmStatic
    fun translateVerifyEligibilityStatus(
        dropObjectId: String,
        dropInstanceId: String,
        status: DropInstanceEligibilityStatus,
        expirationSeconds: Int,
        campaignId: String
    ): DropItemChange {
        // This is read once, so the receipt and expiry times share one base. For expirationSeconds
        // = 60 at time T, the Claimable expires at T + 60000 ms. The 1000L makes the product a
        // Long, so it cannot overflow Int.
        val timeStamp = System.currentTimeMillis()
        return when (status) {
            DropInstanceEligibilityStatus.ELIGIBLE_FOR_ALL,
            DropInstanceEligibilityStatus.LIMITED
            -> {
                DropItemChange.Claimable(
                    dropObjectId = dropObjectId,
                    dropInstanceId = dropInstanceId,
                    expirationTimeStamp = timeStamp + expirationSeconds * 1000L,
                    receiptTimeStamp = timeStamp,
                    campaignId = campaignId
                )
            }
            // A reached entitlement limit gives a NoNewAvailable that expires 30 seconds after
            // receipt, ignoring expirationSeconds.
            DropInstanceEligibilityStatus.ENTITLEMENT_LIMIT_REACHED ->
                DropItemChange.NoNewAvailable(
                    dropObjectId = dropObjectId,
                    expirationTimeStamp = timeStamp + 30000L, // 30 seconds in milliseconds
                    receiptTimeStamp = timeStamp,
                    campaignId = campaignId
                )
            else -> DropItemChange.Dismissed(dropObjectId = dropObjectId, campaignId = campaignId)
        }
    }

    /**
     * Unlike the eligibility check, ENTITLEMENT_LIMIT_REACHED has no branch of its own here and
     * falls into Dismissed.
     */
    @JvmStatic
    fun translateClaimStatus(
        dropObjectId: String,
        dropInstanceId: String,
        status: DropInstanceEligibilityStatus,
        isUserAccountConnected: Boolean,
        campaignId: String
    ): DropItemChange {
        return when (status) {
            DropInstanceEligibilityStatus.ELIGIBLE_FOR_ALL,
            DropInstanceEligibilityStatus.LIMITED
            -> {
                DropItemChange.Claimed(
                    dropObjectId = dropObjectId,
                    dropInstanceId = dropInstanceId,
                    isUserAccountConnected = isUserAccountConnected,
                    campaignId = campaignId
                )
            }
            else -> DropItemChange.Dismissed(dropObjectId = dropObjectId, campaignId = campaignId)
        }
    }
}
