/*
 * Inflates chat-settings row layouts into view delegates and builds the State objects those
 * delegates display. Each row builder inflates with attachToRoot false, so the caller must add the
 * returned view to the container itself. The state builders load a drawable, tint it from a color
 * resource and resolve string resources. getIconRowItem pairs with getIconRowItemState, and
 * getValueRowItem pairs with getInfoMenuState.
 */
package tv.twitch.android.shared.chat.settings.viewutil

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import tv.twitch.android.core.resources.R.color
import tv.twitch.android.core.resources.R.drawable
import tv.twitch.android.shared.chat.settings.R.layout
import tv.twitch.android.shared.chat.settings.entry.IconSettings
import tv.twitch.android.shared.chat.settings.entry.ToggleSettings
import tv.twitch.android.shared.chat.settings.entry.ValueSettings
import tv.twitch.android.shared.chat.settings.rowitems.IconRowItemViewDelegate
import tv.twitch.android.shared.ui.menus.infomenu.InfoMenuViewDelegate
import tv.twitch.android.shared.ui.menus.togglemenu.SimpleToggleRowViewDelegate
import tv.twitch.android.util.NullableUtils

fun getToggleRowItem(context: Context, container: ViewGroup, toggleSetting: ToggleSettings): SimpleToggleRowViewDelegate {
    // The container is passed so the layout params resolve against it, but the view is not
    // attached here.
    val view = LayoutInflater.from(context)
        .inflate(layout.toggle_row_item, container, false)
    // The title comes straight from the setting's resource id, so this row needs no separate state
    // builder.
    return SimpleToggleRowViewDelegate(view, toggleSetting.titleRes)
}

fun getIconRowItem(context: Context, container: ViewGroup): IconRowItemViewDelegate {
    val view = LayoutInflater.from(context)
        .inflate(layout.icon_row_item, container, false)
    return IconRowItemViewDelegate(view)
}

/**
 * A null text becomes an empty string, and the icon description is resolved only when the setting
 * has a resource id.
 */
fun getIconRowItemState(context: Context, iconSettings: IconSettings, text: CharSequence?) =
    IconRowItemViewDelegate.State(
        text ?: "", ContextCompat.getDrawable(context, iconSettings.iconId)?.apply {
            setTint(ContextCompat.getColor(context, color.text_base))
        }, NullableUtils.ifNotNull(iconSettings.iconImageDescription) {
            context.getString(it)
        })

fun getValueRowItem(context: Context, container: ViewGroup): InfoMenuViewDelegate {
    val view = LayoutInflater.from(context)
        .inflate(layout.value_row_item, container, false)
    return InfoMenuViewDelegate(view)
}

/**
 * Unlike the icon state, a null text is passed through unchanged.
 */
fun getInfoMenuState(context: Context, setting: ValueSettings, text: String?) =
    InfoMenuViewDelegate.State(
        context.getString(setting.titleRes),
        ContextCompat.getDrawable(context, drawable.ic_arrow_right)?.apply {
            setTint(ContextCompat.getColor(context, color.text_alt_2))
        },
        text)
