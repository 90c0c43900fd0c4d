package tv.twitch.android.shared.chat.settings.viewutil

import android.content.Context

/**
 * One option of a chat setting that offers several (slow mode's delays, followers-only mode's
 * durations): its title, and whether it is offered at all.
 */
interface MultiOptionSetting {
    val isVisible: Boolean

    fun getTitle(context: Context): String
}
