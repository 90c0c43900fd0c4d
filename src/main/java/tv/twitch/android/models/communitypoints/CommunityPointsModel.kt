/*
 * Holds the mutable points state (balance, claim, multipliers, earnings) together with screen
 * flags for keyboard, drawer and orientation, which together decide whether the point amount is
 * shown.
 */
package tv.twitch.android.models.communitypoints

import androidx.annotation.Keep

/**
 * Keeps the class and its members from being removed or renamed by code shrinking.
 */
@Keep
data class CommunityPointsModel(
    var enabled: Boolean = false,
    var balance: Int = 0,
    var canRedeemRewardsForFree: Boolean = false,
    var imageUrl: String = "",
    var pointsName: String? = null,
    var pointChangeContainer: PointsChangedContainer? = null,
    var claim: ActiveClaimModel? = null,
    var lastClaimImpression: String? = null,
    var claimStatus: ClaimCommunityPointsStatus? = null,
    var isKeyboardOpen: Boolean = false,
    var isChatTrayOpen: Boolean = false,
    var isRewardsDrawerOpen: Boolean = false,
    var isLandscape: Boolean = false,
    var userBanned: Boolean = false,
    var activeMultipliers: List<PointGainMultiplier> = emptyList(),
    var multiplierEarned: Double? = null,
    var emoteVariants: List<EmoteVariant> = emptyList(),
    var balanceDiff: Int = 0,
    var earnings: CommunityPointsEarnings? = null,
) {

    /**
     * An open keyboard always hides the amount; otherwise it is hidden only in landscape with the
     * rewards drawer closed. For example, landscape with the drawer open and the keyboard closed
     * gives false.
     */
    fun shouldHidePointAmount(): Boolean {
        return isKeyboardOpen || (!isRewardsDrawerOpen && isLandscape)
    }
}
