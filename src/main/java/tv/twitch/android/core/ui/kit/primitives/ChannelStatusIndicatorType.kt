/*
 * Maps each channel status to the text color, background color and label string that
 * ChannelStatusIndicator applies. Declaration order matters because the indicator's XML attribute
 * is turned into an entry by ordinal.
 */
package tv.twitch.android.core.ui.kit.primitives

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import tv.twitch.android.core.resources.R

enum class ChannelStatusIndicatorType(
    @ColorRes
    val textColor: Int,
    @ColorRes
    val backgroundColor: Int,
    @StringRes
    val textRes: Int
) {
    /**
     * LIVE and RECORDING share white text on red_9 and differ only in their label; HOSTING and
     * RERUN likewise share colors.
     */
    LIVE(
        R.color.white,
        R.color.red_9,
        tv.twitch.android.core.strings.R.string.channel_badge_live
    ),
    RECORDING(
        R.color.white,
        R.color.red_9,
        tv.twitch.android.core.strings.R.string.channel_badge_recording
    ),
    HOSTING(
        R.color.channel_status_indicator_text,
        R.color.channel_status_indicator_hosting_rerun_background,
        tv.twitch.android.core.strings.R.string.channel_badge_hosting
    ),
    RERUN(
        R.color.channel_status_indicator_text,
        R.color.channel_status_indicator_hosting_rerun_background,
        tv.twitch.android.core.strings.R.string.channel_badge_rerun
    ),
    OFFLINE(
        R.color.channel_status_indicator_text,
        R.color.channel_status_indicator_offline_background,
        tv.twitch.android.core.strings.R.string.channel_badge_offline
    )
}
