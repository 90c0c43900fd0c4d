package tv.twitch.android.models.ads

import java.util.Calendar

/**
 * A broadcaster's own ad settings. adFreeTimeRemaining is when the current preroll-free period
 * ends, null when there is none.
 */
data class UserAdProperties(
    val adFreeTimeRemaining: Calendar?,
    val canCheerFreePrerolls: Boolean,
    val hasDisablePrerollsAbility: Boolean
) {
    val prerollsDisabledUntil: Calendar?
        get() = adFreeTimeRemaining

    /**
     * A countdown runs while preroll-free time is left.
     */
    val activeCountdown: Boolean
        get() = canCheerFreePrerolls && adFreeTimeRemaining != null
}
