package tv.twitch.android.models.communitypoints

/**
 * A channel's points settings and the user's standing there. With no arguments it describes a
 * channel without points.
 */
data class BasicCommunityPointsSettings(
    val enabled: Boolean = false,
    val canRedeemRewardsForFree: Boolean = false,
    val balance: Int = 0,
    val activeClaim: ActiveClaimModel? = null,
    val pointsLogoUrl2X: String? = null,
    val defaultPointsLogoUrl2x: String? = null,
    val pointsName: String? = null,
    val activeMultipliers: List<PointGainMultiplier>? = null,
    val emoteVariants: List<EmoteVariant>? = null,
    val communityPointsEarnings: CommunityPointsEarnings? = null
) {
    val claim: ActiveClaimModel?
        get() = activeClaim

    /**
     * The channel's own logo, or the default one when it has none.
     */
    val imageUrl: String?
        get() = pointsLogoUrl2X ?: defaultPointsLogoUrl2x

    val name: String?
        get() = pointsName

    val multipliers: List<PointGainMultiplier>?
        get() = activeMultipliers

    val earnings: CommunityPointsEarnings?
        get() = communityPointsEarnings
}
