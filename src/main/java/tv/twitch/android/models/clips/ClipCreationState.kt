package tv.twitch.android.models.clips

import androidx.annotation.Keep

/**
 * Where a newly made clip is in its processing.
 */
@Keep
enum class ClipCreationState {
    CREATING,
    CREATED,
    FAILED,
    UNKNOWN
}
