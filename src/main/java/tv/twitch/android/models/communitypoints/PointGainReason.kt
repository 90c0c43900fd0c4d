package tv.twitch.android.models.communitypoints

import androidx.annotation.Keep

/**
 * Names match the reason codes the points pubsub messages carry.
 */
@Keep
enum class PointGainReason {
    WATCH,
    CLAIM,
    FOLLOW,
    CHEER,
    SUBSCRIBE,
    SUB_GIFT,
    PRIME_SUB,
    RAID,
    WATCH_STREAK,
    REFUND,
    PREDICTION
}
