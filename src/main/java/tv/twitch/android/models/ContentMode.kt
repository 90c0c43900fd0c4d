package tv.twitch.android.models

import androidx.annotation.Keep

/**
 * What kind of content a player plays.
 */
@Keep
enum class ContentMode {
    LIVE,
    VOD,
    VODCAST,
    CLIP,
    WATCH_PARTY_CONTENT
}
