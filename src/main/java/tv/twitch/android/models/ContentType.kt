package tv.twitch.android.models

import androidx.annotation.Keep

/**
 * The kind of item a tracked impression or click is about; trackingString is the value sent as
 * "content_type".
 */
@Keep
enum class ContentType(val trackingString: String) {
    LIVE("live"),
    VOD("vod"),
    CLIP("clip"),
    GAME("game"),
    TAG("tag"),
    HOSTING("hosting"),
    OFFLINE("offline"),
    BROWSE_VERTICAL_SELECTOR("browse_vertical_selector"),
    UNKNOWN("unknown")
}
