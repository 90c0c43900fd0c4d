/*
 * Builds a BitsBalanceModel from the balance query. It returns null when the current user or their
 * balance is missing, while every badge field is optional.
 */
package tv.twitch.android.api.parsers

import javax.inject.Inject
import tv.twitch.android.models.bits.BitsBalanceModel
import tv.twitch.gql.BitsBalanceInChannelQuery

class BitsBalanceModelParser @Inject constructor(
) {
    fun parseBitsBalanceModel(data: BitsBalanceInChannelQuery.Data): BitsBalanceModel? {
        val currentUser = data.currentUser ?: return null
        val balance = currentUser.bitsBalance ?: return null
        // The badge comes from data.user, not from currentUser.
        val bitsBadge = data.user?.self?.bitsBadge
        // Example: nextBits 1000 and totalBits 600 give 400. With no badge at all, both default to
        // 0 and the result is 0.
        val bitsToNextTier = (bitsBadge?.nextBits ?: 0) - (bitsBadge?.totalBits ?: 0)
        val badgeProgress = bitsBadge?.progress?.toFloat() ?: 0f
        val currentTierImageUrl = bitsBadge?.current?.imageURL
        val nextTierImageUrl = bitsBadge?.next?.imageURL
        return BitsBalanceModel(balance, bitsToNextTier, badgeProgress, currentTierImageUrl, nextTierImageUrl)
    }
}
