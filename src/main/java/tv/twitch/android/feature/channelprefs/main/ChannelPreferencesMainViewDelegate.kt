/*
 * Shows one info menu row per channel preference menu entry and turns row clicks into destination
 * events. When the delegate is built, every entry's row is looked up, hidden, given its title and
 * description, and handed to the settings container. render then shows only the rows listed in the
 * presenter state, and eventObserver merges each row's click stream, tagged with its entry, into
 * the base event stream.
 */
package tv.twitch.android.feature.channelprefs.main

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import io.reactivex.Flowable
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.strings.R as StringsR
import tv.twitch.android.feature.channelprefs.R
import tv.twitch.android.shared.ui.menus.infomenu.InfoMenuViewDelegate

class ChannelPreferencesMainViewDelegate(view: View) :
    RxViewDelegate<ChannelPreferencesMainPresenter.State, ChannelPreferencesMainViewDelegate.Event>(view) {

    private val container = findView<ViewGroup>(R.id.settings_container)
    /**
     * Built once for every enum value, so the layout must contain all three row ids. Rows start
     * GONE until render makes them visible.
     */
    private val menuItemMap: Map<ChannelPreferencesMenuItem, InfoMenuViewDelegate> =
        ChannelPreferencesMenuItem.values().map { menuItem ->
            val menu = InfoMenuViewDelegate(findView(menuItem.getViewId()))
            menu.visibility = View.GONE
            menu.render(
                InfoMenuViewDelegate.State(
                    menuItem.getMenuTitle(menu.context),
                    null,
                    menuItem.getDescription(menu.context)
                )
            )
            menu.removeFromParentAndAddTo(container)

            menuItem to menu
        }.toMap()

    override fun render(state: ChannelPreferencesMainPresenter.State) {
        // Visibility is set for every row on each render, so rows missing from the list are hidden
        // again.
        menuItemMap.forEach { (key, value) ->
            value.setVisible(key in state.menuItems)
        }
    }

    override fun eventObserver(): Flowable<Event> {
        // Each click on a row becomes a DestinationClicked that carries that row's entry.
        val singles = menuItemMap.map { (menuItem, viewDelegate) ->
            viewDelegate.eventObserver()
                .ofType(InfoMenuViewDelegate.Event.InfoMenuItemClicked::class.java)
                .map { Event.DestinationClicked(menuItem) }
        }

        val menuItemObserver = Flowable.merge(singles)
        // Each call builds a new merged stream.
        return super.eventObserver().mergeWith(menuItemObserver)
    }

    sealed class Event : ViewDelegateEvent {
        data class DestinationClicked(val menuItem: ChannelPreferencesMenuItem) : Event()
    }

    @IdRes
    private fun ChannelPreferencesMenuItem.getViewId() = when (this) {
        ChannelPreferencesMenuItem.ChannelSettings -> R.id.channel_settings
        ChannelPreferencesMenuItem.PartnerSettings -> R.id.partner_settings
        ChannelPreferencesMenuItem.AffliateSettings -> R.id.affiliate_settings
    }

    private fun ChannelPreferencesMenuItem.getMenuTitle(context: Context) = when(this) {
        ChannelPreferencesMenuItem.ChannelSettings -> context.getString(StringsR.string.channel_settings_title)
        ChannelPreferencesMenuItem.PartnerSettings -> context.getString(StringsR.string.partner_settings_title)
        ChannelPreferencesMenuItem.AffliateSettings -> context.getString(StringsR.string.affiliate_settings_title)
    }

    /**
     * Only channel settings has a description, so partner and affiliate rows are rendered with
     * none.
     */
    private fun ChannelPreferencesMenuItem.getDescription(context: Context) = when(this) {
        ChannelPreferencesMenuItem.ChannelSettings -> context.getString(StringsR.string.channel_settings_description)
        ChannelPreferencesMenuItem.PartnerSettings,
        ChannelPreferencesMenuItem.AffliateSettings -> null
    }
}
