package tv.twitch.android.shared.player

/**
 * The kind of video a player shows. Each kind keeps its own stored player settings, under keys
 * that end with its suffix.
 */
enum class VideoType(private val suffix: String) {
    LIVE("_live"),
    VOD("_vod"),
    CLIP("_clip");

    fun getSuffix(): String = suffix
}
