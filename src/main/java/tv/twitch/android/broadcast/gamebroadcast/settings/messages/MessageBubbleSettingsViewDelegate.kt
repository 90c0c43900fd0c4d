/*
 * Renders the message bubble settings screen from the presenter's State: a master toggle, a
 * section header and a container holding the list of per-type settings. The list's adapter is
 * supplied from outside through setAdapter, so this class only drives the list's loading, loaded
 * and empty states. It emits master toggle changes, and retry taps from the list's empty view, as
 * Events.
 */
package tv.twitch.android.broadcast.gamebroadcast.settings.messages

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import io.reactivex.Flowable
import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.broadcast.R
import tv.twitch.android.core.adapters.TwitchAdapter
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.strings.R as CoreStringsR
import tv.twitch.android.shared.ui.elements.list.ContentListViewDelegate
import tv.twitch.android.shared.ui.elements.list.ListViewDelegateConfig
import tv.twitch.android.shared.ui.elements.list.ListViewState
import tv.twitch.android.shared.ui.elements.list.NoContentConfig
import tv.twitch.android.shared.ui.menus.infomenu.InfoMenuViewDelegate
import tv.twitch.android.shared.ui.menus.togglemenu.SimpleToggleRowViewDelegate

class MessageBubbleSettingsViewDelegate(view: View) :
    RxViewDelegate<MessageBubblesSettingsPresenter.State, MessageBubbleSettingsViewDelegate.Event>(view) {

    /**
     * Master toggle that shows or hides all message bubbles.
     */
    private val allMessageBubblesToggle = SimpleToggleRowViewDelegate(findView(R.id.display_message_bubbles), CoreStringsR.string.message_bubbles_master_toggle)
    private val messageBubbleSectionHeader = InfoMenuViewDelegate(findView(R.id.message_bubble_header))
    private val settingsContainer: ViewGroup = findView(R.id.settings_container)
    /**
     * Assigned in init because creation needs settingsContainer, which is initialized first since
     * Kotlin runs property initializers and init blocks in declaration order.
     */
    private val messageBubblesSettingsViewDelegate: ContentListViewDelegate

    init {
        // Inflates the custom list layout, then moves its view into settingsContainer.
        messageBubblesSettingsViewDelegate = ContentListViewDelegate.createCustom(
            inflater = LayoutInflater.from(context),
            parent = settingsContainer,
            config = ListViewDelegateConfig.rowsWithDefaultDivider(context),
            noContentConfig = NoContentConfig.createDefaultErrorConfig(context, true),
            layoutResId = R.layout.message_bubbles_list,
        ).also { it.removeFromParentAndAddTo(settingsContainer) }

        // Header text is set once here; render changes only its visibility.
        messageBubbleSectionHeader.render(
            InfoMenuViewDelegate.State(
                context.getString(CoreStringsR.string.message_bubbles_settings_header),
                icon = null,
                description = context.getString(CoreStringsR.string.message_bubbles_settings_header_description)
            )
        )

        // The no-content view is shown when loading settings failed, so its action requests a new
        // fetch of activity filter categories.
        messageBubblesSettingsViewDelegate.setNoResultsListener {
            pushEvent(Event.RetryActivityFilterCategoriesFetchRequested)
        }
    }

    override fun render(state: MessageBubblesSettingsPresenter.State) {
        allMessageBubblesToggle.render(SimpleToggleRowViewDelegate.ToggleState(isToggled = state.showAnyMessageBubbles))
        // With the master toggle off, the header and whole list are hidden; the list state below
        // is still rendered into the hidden container.
        messageBubbleSectionHeader.setVisible(state.showAnyMessageBubbles)
        settingsContainer.visibilityForBoolean(state.showAnyMessageBubbles)
        // Loading and Loaded map directly, and LoadSettingsFailed maps to Empty, which shows the
        // error view with its retry.
        when (state.streamAlertsState) {
            is MessageBubblesSettingsPresenter.StreamAlertsState.Loading -> messageBubblesSettingsViewDelegate.render(ListViewState.Loading)
            is MessageBubblesSettingsPresenter.StreamAlertsState.Loaded -> messageBubblesSettingsViewDelegate.render(ListViewState.Loaded)
            is MessageBubblesSettingsPresenter.StreamAlertsState.LoadSettingsFailed -> messageBubblesSettingsViewDelegate.render(ListViewState.Empty)
        }
    }

    override fun eventObserver(): Flowable<Event> {
        // Combines events pushed by this delegate, such as retry requests, with the master
        // toggle's stream mapped to its Event.
        return Flowable.merge(
            super.eventObserver(),
            allMessageBubblesToggle.eventObserver()
                .map { Event.AllMessageBubblesVisibilityToggled(it.isToggled) }
        )
    }

    fun setAdapter(adapter: TwitchAdapter) {
        // The caller owns the adapter and its rows; this only attaches it to the list.
        messageBubblesSettingsViewDelegate.setAdapter(adapter)
    }

    /**
     * Events sent to the presenter: the master toggle's new value, or a request to fetch the
     * categories again.
     */
    sealed class Event : ViewDelegateEvent {
        data class AllMessageBubblesVisibilityToggled(val showMessageBubbles: Boolean) : Event()
        object RetryActivityFilterCategoriesFetchRequested : Event()
    }
}
