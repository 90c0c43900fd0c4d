/*
 * Models one option of the followers-only chat mode, holding a visibility flag, an optional title
 * and an optional duration in minutes, and turns it into display text.
 */
package tv.twitch.android.shared.chat.settings.followeronly

import android.content.Context
import java.util.concurrent.TimeUnit
import tv.twitch.android.core.strings.DateUtil
import tv.twitch.android.core.strings.R
import tv.twitch.android.core.strings.StringResource
import tv.twitch.android.shared.chat.settings.viewutil.MultiOptionSetting

data class FollowerOnlySetting(
    override val isVisible: Boolean,
    private val title: StringResource?,
    val numMinutes: Int?
) : MultiOptionSetting {
    companion object {
        fun createInvalidSetting() = FollowerOnlySetting(false, StringResource.fromEmpty(), Int.MIN_VALUE)
    }

    override fun getTitle(context: Context): String {
        // The title wins when set; otherwise a non-null minute count is formatted as a timespan,
        // and when both are null the followers-only-off string is shown.
        return title?.getString(context) ?: numMinutes?.let {
            DateUtil.formatTimespanFromTimeUnit(
                it.toLong(),
                TimeUnit.MINUTES,
                context
            )
        } ?: StringResource.fromStringId(R.string.channel_mode_followers_only_off).getString(context)
    }
}
