/*
 * Immutable holder for a user's names, contribution count and badge URL, any of which may be null.
 */
package tv.twitch.android.shared.hypetrain.ongoing.expanded

data class HypeTrainConductorViewModel(
    val userName: String?,
    val displayName: String?,
    val contributions: Int?,
    val badgeUrl: String?
)
