/*
 * Models a cheer that is being composed: the message text, the cheermote items with their bit
 * counts, and a total bit count. This class and its nested item class both use value equality over
 * all their constructor fields, with hash codes built from the same fields. getBonusBitsTotal
 * walks the items, adds each qualifying item's campaign-matched bonus, and stops early with a flag
 * once a user's campaign limit would be passed.
 */
package tv.twitch.android.shared.bits.cheermote

import tv.twitch.android.models.bits.Cheermote
import tv.twitch.android.models.bits.CheermoteCampaignThreshold
import tv.twitch.android.models.bits.CheermoteCampaignUserInfo

class PendingCheerModel(
    val mMessage: String,
    val bitsItems: MutableList<PendingCheermoteModel>,
    val numBits: Int
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is PendingCheerModel) return false

        if (mMessage != other.mMessage) return false
        if (bitsItems != other.bitsItems) return false
        if (numBits != other.numBits) return false

        return true
    }

    override fun hashCode(): Int {
        var result = mMessage.hashCode()
        result = 31 * result + bitsItems.hashCode()
        result = 31 * result + numBits
        return result
    }

    override fun toString(): String {
        return "PendingCheerModel(mMessage=$mMessage, bitsItems=$bitsItems, numBits=$numBits)"
    }

    /**
     * numBits is mutable and takes part in equals and hashCode, so changing it alters the item's
     * hash and the equality of any PendingCheerModel that holds it.
     */
    class PendingCheermoteModel(val cheermote: Cheermote, var numBits: Int) {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is PendingCheermoteModel) {
                return false
            }

            if (cheermote != other.cheermote) return false
            if (numBits != other.numBits) return false

            return true
        }

        override fun hashCode(): Int {
            var result = cheermote.hashCode()
            result = 31 * result + numBits
            return result
        }

        override fun toString(): String {
            return "PendingCheermoteModel(cheermote=$cheermote, numBits=$numBits)"
        }
    }

    /**
     * Returns the bonus total and whether the limit cap was applied. An item adds bonus only when
     * its cheermote has a campaign with at least one threshold and user info, and its numBits
     * reaches the first threshold's minimumBits; other thresholds are ignored.
     */
    fun getBonusBitsTotal(): Pair<Int, Boolean> {
        var result = 0

        // Items are summed from last to first
        val iterator = bitsItems.listIterator(bitsItems.size)
        while (iterator.hasPrevious()) {
            val item = iterator.previous()
            val campaign = item.cheermote.campaign
            if (null != campaign) {
                val threshold: CheermoteCampaignThreshold? = campaign.campaignThreshold.firstOrNull()
                if (null != threshold) {
                    val userInfo: CheermoteCampaignUserInfo? =
                        campaign.campaignUserInfo
                    if (null != userInfo && item.numBits >= threshold.minimumBits) {
                        // The product is truncated by toInt, so a product of 15.9 contributes 15.
                        val contributionFromThisItem = (threshold.matchedPercent * item.numBits).toInt()
                        // The running result mixes bonus from every item so far, but the check
                        // uses only the current item's campaign limit and bitsused; a total
                        // exactly equal to the limit does not trigger the cap.
                        if (result + contributionFromThisItem + userInfo.bitsused > campaign.userLimit) { // can this contribution put user over the limit?
                            // The remaining allowance (userLimit - bitsused, less the bonus already
                            // counted) is added in place of the full contribution. For example,
                            // limit 100 with 90 used and nothing counted yet adds 10.
                            val inversePercent = campaign.userLimit - userInfo.bitsused - result
                            // Returning here skips the items that come before this one in the
                            // list.
                            return Pair(result + inversePercent, true)
                        }
                        result += contributionFromThisItem
                    }
                }
            }
        }

        return Pair(result, false)
    }
}
