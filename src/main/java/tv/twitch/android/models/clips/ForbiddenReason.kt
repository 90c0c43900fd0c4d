package tv.twitch.android.models.clips

import androidx.annotation.Keep

/**
 * Why a clip may not be played; the names are the API's reason strings.
 */
@Keep
enum class ForbiddenReason {
    GEOBLOCKED,
    OTHER
}
