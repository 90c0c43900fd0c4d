package tv.twitch.android.models.communitypoints

import androidx.annotation.Keep

/**
 * Names match the reason codes of the server's multipliers.
 */
@Keep
enum class PointGainMultiplierReason {
    SUB_T1,
    SUB_T2,
    SUB_T3,
    UNKNOWN
}
