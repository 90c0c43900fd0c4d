package tv.twitch.android.models.chat

/**
 * How much of the screen chat takes: below the player in portrait, or beside it in landscape at
 * 30 or 50 percent.
 */
enum class ChatWidthExperience {
    PORTRAIT,
    LANDSCAPE_30,
    LANDSCAPE_50
}
