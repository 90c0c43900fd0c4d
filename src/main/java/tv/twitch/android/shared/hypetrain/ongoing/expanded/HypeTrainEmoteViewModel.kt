/*
 * Pairs an emote id with its unlock flag; when the flag is true, the reward item hides the lock
 * icon.
 */
package tv.twitch.android.shared.hypetrain.ongoing.expanded

data class HypeTrainEmoteViewModel(
    val emoteId: String,
    val isUnlocked: Boolean
)
