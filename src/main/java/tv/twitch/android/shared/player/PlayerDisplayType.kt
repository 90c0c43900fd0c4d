package tv.twitch.android.shared.player

/**
 * How video fills the player: keeping its aspect ratio inside the view, or cropped to fill it.
 */
enum class PlayerDisplayType {
    AspectRatio,
    ForceCrop
}
