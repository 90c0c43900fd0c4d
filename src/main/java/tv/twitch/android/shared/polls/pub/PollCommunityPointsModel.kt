package tv.twitch.android.shared.polls.pub

/**
 * Whether the channel has channel points for poll votes, and the viewer's points balance there.
 */
data class PollCommunityPointsModel(
    val enabled: Boolean,
    val balance: Int,
)
