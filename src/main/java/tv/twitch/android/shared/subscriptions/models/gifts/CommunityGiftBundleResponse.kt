package tv.twitch.android.shared.subscriptions.models.gifts

import tv.twitch.android.shared.subscriptions.pub.models.CommunityGiftBundleModel

/**
 * The community gift bundles a channel offers, or why there are none.
 */
sealed class CommunityGiftBundleResponse {
    data class Success(val emoteCount: Int, val bundles: List<CommunityGiftBundleModel>) : CommunityGiftBundleResponse()

    data class Error(val reason: String) : CommunityGiftBundleResponse()
}
