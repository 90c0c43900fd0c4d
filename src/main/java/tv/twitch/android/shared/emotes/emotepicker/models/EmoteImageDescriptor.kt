package tv.twitch.android.shared.emotes.emotepicker.models

/**
 * What an emote's image carries besides the emote: ANIMATED shows the animation indicator.
 */
enum class EmoteImageDescriptor {
    ANIMATED,
    NONE
}
