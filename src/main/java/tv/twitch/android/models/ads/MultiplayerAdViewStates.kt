package tv.twitch.android.models.ads

/**
 * How a multiplayer ad is shown over the player.
 */
enum class MultiplayerAdViewStates {
    Inactive,
    Collapsed,
    FullScreen;

    fun isFullScreen(): Boolean = this == FullScreen
}
