package tv.twitch.android.models.discovery

/**
 * The part of a content card the viewer tapped, as click tracking names it.
 */
enum class TapTargetType(private val trackingString: String) {
    VIDEO_THUMBNAIL("video_thumbnail"),
    USER_THUMBNAIL("user_thumbnail"),
    GAME_BOXART("game_boxart"),
    TAG("tag");

    fun toTrackingString(): String = trackingString
}
