package tv.twitch.android.shared.chat.settings.entry

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * A chat settings row with an on/off switch.
 */
interface ToggleSettings {
    @get:StringRes
    val titleRes: Int
}

/**
 * A chat settings row that shows its current value and opens a page to change it.
 */
interface ValueSettings {
    @get:StringRes
    val titleRes: Int
}

/**
 * A chat settings row led by an icon, with an optional description of the icon.
 */
interface IconSettings {
    @get:DrawableRes
    val iconId: Int

    @get:StringRes
    val iconImageDescription: Int?
}
