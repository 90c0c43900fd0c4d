package tv.twitch.android.shared.community.points.data

import javax.inject.Inject
import tv.twitch.android.models.communitypoints.CommunityPointsReward
import tv.twitch.android.models.communitypoints.CommunityPointsRewardType

/**
 * The April Fools reward the rewards list shows on April 1st (when enabled). Picking it always
 * ends in its own error screen (CommunityPointsRewardStateProvider), so it is never redeemed.
 */
class AprilFoolsRewardProvider @Inject constructor() {
    fun getAprilFoolsReward(): CommunityPointsReward.Automatic = CommunityPointsReward.Automatic(
        type = CommunityPointsRewardType.APRIL_FOOLS,
        backgroundColor = BACKGROUND_COLOR,
        cost = COST,
        isEnabled = true,
        imageUrl = ""
    )

    private companion object {
        const val BACKGROUND_COLOR = "#9147FF"
        const val COST = 1
    }
}
