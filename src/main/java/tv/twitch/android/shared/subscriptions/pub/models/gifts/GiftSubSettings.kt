package tv.twitch.android.shared.subscriptions.pub.models.gifts

/**
 * The user's gift settings: accept gifts only in followed channels, and hide the gift count.
 */
data class GiftSubSettings(
    val giftsToFollowedChannelsOnly: Boolean,
    val isGiftCountHidden: Boolean
)
