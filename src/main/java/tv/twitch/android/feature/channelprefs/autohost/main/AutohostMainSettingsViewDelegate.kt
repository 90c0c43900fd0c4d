/*
 * Renders the autohost main settings screen from presenter state and turns user interaction into
 * typed events. render shows a spinner while loading and, only for the current-settings state,
 * reveals the toggle group and pushes each stored flag onto its toggle row. eventObserver merges
 * the base event stream with every toggle row's stream and every menu row's click stream, mapping
 * each to an Event subclass. Menu rows are built once at construction, one per AutohostMenuItem,
 * with a fixed title and no icon or description.
 */
package tv.twitch.android.feature.channelprefs.autohost.main

import android.content.Context
import android.view.View
import android.widget.ProgressBar
import androidx.constraintlayout.widget.Group
import io.reactivex.Flowable
import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.strings.R as StringsR
import tv.twitch.android.feature.channelprefs.R
import tv.twitch.android.feature.channelprefs.autohost.main.AutohostMainSettingsPresenter.State
import tv.twitch.android.shared.ui.menus.infomenu.InfoMenuViewDelegate
import tv.twitch.android.shared.ui.menus.togglemenu.ToggleRowViewDelegate
import tv.twitch.android.shared.ui.menus.togglemenu.ToggleRowViewDelegate.ToggleState

class AutohostMainSettingsViewDelegate(view: View) : RxViewDelegate<State, AutohostMainSettingsViewDelegate.Event>(
    view
) {

    private val progressIndicator : ProgressBar = findView(R.id.autohost_loading)
    private val autohostToggles : Group = findView(R.id.autohost_toggles)
    private val autohostChannelsToggle = ToggleRowViewDelegate(
        findView(R.id.autohost_channels),
        titleRes = StringsR.string.autohost_channels_toggle_title,
        itemDescriptionRes = StringsR.string.autohost_channels_toggle_description,
        toggleViewId = R.id.autohost_enabled)

    private val hostTeamChannelsToggle = ToggleRowViewDelegate(
        findView(R.id.team_autohost),
        titleRes = StringsR.string.autohost_teams_toggle_title,
        itemDescriptionRes = StringsR.string.autohost_teams_toggle_description,
        toggleViewId = R.id.team_autohost_enabled)

    private val hostPrerecordedVideosToggle = ToggleRowViewDelegate(
        findView(R.id.prerecorded_autohost),
        titleRes = StringsR.string.autohost_prerecorded_toggle_title,
        itemDescriptionRes = StringsR.string.autohost_prerecorded_toggle_description,
        toggleViewId = R.id.prerecorded_autohost_enabled)

    /**
     * Built eagerly for every AutohostMenuItem value, pairing each item with an info-menu row
     * found by its view id and rendered once with its title. Adding an enum constant therefore
     * needs a branch in both getViewId and getMenuTitle (each when is exhaustive) and a matching
     * view in the layout.
     */
    private val menuItemsMap = AutohostMenuItem.values()
        .map { autohostMenuItem -> autohostMenuItem to InfoMenuViewDelegate(
            findView(getViewId(autohostMenuItem))
        ).apply {
            render(
                InfoMenuViewDelegate.State(
                    title = getMenuTitle(autohostMenuItem, context),
                    icon = null,
                    description = null
                )
            )
        }}.toMap()

    override fun render(state: State) {
        // Spinner and toggle group visibility follow the state type alone, so a state that is
        // neither Loading nor CurrentSettings hides both.
        progressIndicator.visibilityForBoolean(state is State.Loading)
        autohostToggles.visibilityForBoolean(state is State.CurrentSettings)
        // Outside CurrentSettings the toggle rows are not re-rendered and keep whatever they last
        // showed.
        if (state is State.CurrentSettings) {
            autohostChannelsToggle.render(ToggleState(state.settings.isAutohostingEnabled))
            hostTeamChannelsToggle.render(ToggleState(state.settings.isTeamAutohostingEnabled))
            hostPrerecordedVideosToggle.render(ToggleState(state.settings.isPrerecordedAutohostingEnabled))
        }
    }

    /**
     * Each toggle event carries the row's new isToggled value; for example, switching the team row
     * on emits HostTeamChannelsToggled(true).
     */
    override fun eventObserver(): Flowable<Event> {
        return super.eventObserver()
            .mergeWith(autohostChannelsToggle.eventObserver().map { Event.AutohostChannelsToggled(it.isToggled) })
            .mergeWith(hostTeamChannelsToggle.eventObserver().map { Event.HostTeamChannelsToggled(it.isToggled) })
            .mergeWith(hostPrerecordedVideosToggle.eventObserver().map { Event.HostPrerecordedVideosToggled(it.isToggled) })
            .mergeWith(Flowable.merge(menuItemsMap.map { entry ->
                entry.value.eventObserver().map { Event.AutohostMenuItemClicked(entry.key) }
            }))
    }

    private fun getViewId(autohostMenuItemType: AutohostMenuItem) =
        when (autohostMenuItemType) {
            AutohostMenuItem.HostingPriority -> R.id.autohost_priority
            AutohostMenuItem.HostingList -> R.id.autohost_list
        }

    private fun getMenuTitle(autohostMenuItemType: AutohostMenuItem, context: Context) =
        when (autohostMenuItemType) {
            AutohostMenuItem.HostingPriority -> context.getString(StringsR.string.hosting_priority_title)
            AutohostMenuItem.HostingList -> context.getString(StringsR.string.hosting_list_title)
        }

    /**
     * The four event types emitted through eventObserver: three carry a toggle's new value and one
     * names the clicked menu item.
     */
    sealed class Event: ViewDelegateEvent {
        data class AutohostChannelsToggled (val isEnabled: Boolean) : Event()
        data class HostTeamChannelsToggled(val isEnabled: Boolean) : Event()
        data class HostPrerecordedVideosToggled(val isEnabled: Boolean) : Event()
        data class AutohostMenuItemClicked(val menuItem: AutohostMenuItem) : Event()
    }

}
