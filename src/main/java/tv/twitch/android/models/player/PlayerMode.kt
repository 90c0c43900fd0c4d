package tv.twitch.android.models.player

import androidx.annotation.Keep

/**
 * How the player screen is shown. Stored in preferences by ordinal, so the order must stay.
 */
@Keep
enum class PlayerMode {
    VIDEO_AND_CHAT,
    AUDIO_AND_CHAT,
    CHAT_ONLY,
    MINIMIZED,
    MINIMIZED_AUDIO_ONLY,
    MINIMIZED_CHAT_ONLY,
    PICTURE_IN_PICTURE,
    CHROMECAST
}
