package tv.twitch.android.shared.chat.settings.slowmode

import android.content.Context
import tv.twitch.android.core.strings.StringResource
import tv.twitch.android.shared.chat.settings.viewutil.MultiOptionSetting

/**
 * Represents a single option for the slow mode setting.
 *
 * @property numSeconds Number of seconds.
 */
data class SlowModeSetting(
    override val isVisible: Boolean,
    private val title: StringResource,
    val numSeconds: Int
) : MultiOptionSetting {
    override fun getTitle(context: Context): String = title.getString(context)

    companion object {
        // Hidden placeholder with an empty title and Int.MIN_VALUE seconds, which no preset uses,
        // so it never equals a real option.
        fun createInvalidSetting() =
            SlowModeSetting(
                false,
                StringResource.fromEmpty(),
                Int.MIN_VALUE
            )
    }
}
