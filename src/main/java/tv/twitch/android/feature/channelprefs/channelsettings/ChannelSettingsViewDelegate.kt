/*
 * Binds one InfoMenuViewDelegate for each menu item value to a view in the layout and turns their
 * clicks into presenter events. Every row is looked up and titled once, at construction. After
 * that, render only toggles visibility, showing a row when its item is in the state's list. Clicks
 * from all rows are merged into one stream of MenuItemClicked events that carry the item.
 */
package tv.twitch.android.feature.channelprefs.channelsettings

import android.content.Context
import android.view.View
import io.reactivex.Flowable
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.feature.channelprefs.R
import tv.twitch.android.shared.ui.menus.infomenu.InfoMenuViewDelegate

class ChannelSettingsViewDelegate(view: View) :
    RxViewDelegate<ChannelSettingsPresenter.State, ChannelSettingsViewDelegate.Event>(view) {

    sealed class Event : ViewDelegateEvent {
        data class MenuItemClicked(val menuItem: ChannelSettingsMenuItem) : Event()
    }

    /**
     * The map is built eagerly for every enum value, so each id from getViewId is looked up at
     * construction, including squad_streams while it is hidden.
     */
    private val menuItemsMap = ChannelSettingsMenuItem.values().associateBy(
        { it },
        {
            InfoMenuViewDelegate(findView(getViewId(it))).apply {
                render(
                    InfoMenuViewDelegate.State(
                        getMenuTitle(it, context),
                        null,
                        null,
                    ),
                )
            }
        },
    )

    override fun render(state: ChannelSettingsPresenter.State) {
        // For example, a state of [AutoHosting, Raids] shows those two rows and hides the squad
        // streams row.
        menuItemsMap.forEach { (item, viewDelegate) ->
            viewDelegate.setVisible(state.menuItems.contains(item))
        }
    }

    override fun eventObserver(): Flowable<Event> {
        // Only InfoMenuItemClicked events pass through, and each becomes a MenuItemClicked event
        // carrying that row's item.
        val observables = menuItemsMap.map { (item, viewDelegate) ->
            viewDelegate.eventObserver()
                .ofType(InfoMenuViewDelegate.Event.InfoMenuItemClicked::class.java)
                .map<Event> { Event.MenuItemClicked(item) }
        }

        return Flowable.merge(observables)
    }

    private fun getViewId(menuItem: ChannelSettingsMenuItem): Int {
        return when (menuItem) {
            ChannelSettingsMenuItem.AutoHosting -> R.id.autohosting
            ChannelSettingsMenuItem.Raids -> R.id.raids
            ChannelSettingsMenuItem.SquadStreams -> R.id.squad_streams
        }
    }

    private fun getMenuTitle(menuItem: ChannelSettingsMenuItem, context: Context): String {
        return when (menuItem) {
            ChannelSettingsMenuItem.AutoHosting -> tv.twitch.android.core.strings.R.string.autohosting_title
            ChannelSettingsMenuItem.Raids -> tv.twitch.android.core.strings.R.string.raids_title
            ChannelSettingsMenuItem.SquadStreams -> tv.twitch.android.core.strings.R.string.squad_streams_title
        }.let(context::getString)
    }
}
