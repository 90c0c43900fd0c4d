package tv.twitch.android.shared.community.highlights

/**
 * What the community highlight area shows: nothing (Hidden), the list in full (Default) or shrunk
 * (Compact), or one highlight expanded.
 */
sealed class CommunityHighlightState {
    object Hidden : CommunityHighlightState()
    object Default : CommunityHighlightState()
    object Compact : CommunityHighlightState()
    object Expanded : CommunityHighlightState()
}
