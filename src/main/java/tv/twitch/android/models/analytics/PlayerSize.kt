package tv.twitch.android.models.analytics

/**
 * This is represents the set of possible states for the player size. It describes the mode of the
 * playback experience and can be consumed for branching logic wherever necessary, i.e. for analytics
 * and reporting
 */
enum class PlayerSize(val trackingString: String) {
    /**
     * These strings go to analytics unchanged, so editing one changes the reported value.
     */
    Standard("default"),
    FullScreen("fullscreen"),
    FullScreenChat("fullscreen_chat"),
    MiniPlayer("mini"),
    Popout("popout"),
    Theatre("theatre mode"),
    PictureByPicture("pbyp"),
    Background("background")
    ;

    /**
     * Add to properties map with the key "player_size_mode"
     */
    fun addToProperties(properties: MutableMap<String, in String>) {
        // This overwrites any value already stored under this key.
        properties["player_size_mode"] = trackingString
    }
}
