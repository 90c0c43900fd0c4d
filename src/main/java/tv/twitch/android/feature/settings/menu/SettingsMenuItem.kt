/*
 * Lists the settings menu destinations, each pairing a title string with an icon drawable, and
 * turns any one of them into a rendered menu row. toInfoMenuViewDelegate inflates the row layout
 * and immediately renders the state that toInfoMenuState builds from the resolved resources.
 */
package tv.twitch.android.feature.settings.menu

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import tv.twitch.android.core.resources.R.drawable
import tv.twitch.android.core.strings.R.string
import tv.twitch.android.shared.ui.menus.infomenu.InfoMenuViewDelegate

enum class SettingsMenuItem(@StringRes val titleRes: Int, @DrawableRes val iconRes: Int) {
    Subscriptions(string.subscriptions, drawable.ic_subscribe_button_star_empty),
    Drops(string.drops_page_title, drawable.ic_drops),
    Account(string.account_settings, drawable.ic_settings),
    Channel(string.my_channel, drawable.ic_user_channel),
    ScheduleManagement(string.schedule_management_menu_title, drawable.ic_events),
    StreamManager(string.stream_manager, drawable.ic_dashboard),
    /**
     * Account and ChannelPreferences share the same settings icon and differ only by title.
     */
    ChannelPreferences(string.channel_preferences_title, drawable.ic_settings);

    fun toInfoMenuViewDelegate(
        context: Context,
        container: ViewGroup
    ): InfoMenuViewDelegate {
        // The row is inflated against container for layout params but not attached, so the caller
        // must add contentView itself.
        return LayoutInflater.from(context)
            .inflate(R.layout.settings_menu_item, container, false)
            .let { InfoMenuViewDelegate(it) }
            .apply { render(toInfoMenuState(context)) }
    }

    /**
     * Resources are resolved against the given context on every call, so nothing is cached per
     * enum entry.
     */
    private fun toInfoMenuState(context: Context): InfoMenuViewDelegate.State {
        return InfoMenuViewDelegate.State(
            context.getString(titleRes),
            ContextCompat.getDrawable(context, iconRes),
            null
        )
    }
}
