/*
 * Keeps a small state, the master switch plus the load status of the activity feed categories, and
 * re-renders the view whenever it changes. The per-kind switches are plain list rows. All rows
 * share one toggle dispatcher, whose single subscription writes that kind's preference and tracks
 * the change without touching the state. Construction already pushes the first state and starts
 * the category fetch, so loading begins before any view is attached. A failed fetch can be retried
 * from the view.
 */
package tv.twitch.android.broadcast.gamebroadcast.settings.messages

import android.content.Context
import javax.inject.Inject
import tv.twitch.android.broadcast.gamebroadcast.settings.StreamControlsSettingsTracker
import tv.twitch.android.core.adapters.TwitchAdapter
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.core.strings.StringResource
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.models.activityfeed.ActivityFeedFilterCategory
import tv.twitch.android.shared.activityfeed.ui.displayName
import tv.twitch.android.shared.api.pub.activityfeed.ActivityFeedApi
import tv.twitch.android.shared.broadcast.models.StreamControlsAlertType
import tv.twitch.android.shared.broadcast.preferences.BroadcastingSharedPreferences
import tv.twitch.android.shared.ui.menus.togglemenu.ToggleRowModel
import tv.twitch.android.shared.ui.menus.togglemenu.ToggleRowRecyclerItem
import tv.twitch.android.shared.ui.menus.togglemenu.ToggleRowValueToggled

/**
 * The message bubbles settings page: a master switch for all bubbles and one switch per kind of
 * bubble (muted mic, chat messages and each of the channel's activity feed categories, which are
 * fetched). Every switch writes the broadcast preferences the overlay reads.
 */
class MessageBubblesSettingsPresenter @Inject constructor(
    private val context: Context,
    private val broadcastPrefs: BroadcastingSharedPreferences,
    private val activityFeedApi: ActivityFeedApi,
    private val accountManager: TwitchAccountManager,
    private val settingsTracker: StreamControlsSettingsTracker,
    private val adapter: TwitchAdapter,
) : RxPresenter<MessageBubblesSettingsPresenter.State, MessageBubbleSettingsViewDelegate>() {

    /**
     * The view delegate renders this state as it is; showAnyMessageBubbles starts from the saved
     * preference.
     */
    data class State(
        val showAnyMessageBubbles: Boolean,
        val streamAlertsState: StreamAlertsState,
    ) : PresenterState, ViewDelegateState

    /**
     * Status of the category fetch. Loading is set again on every retry, and Loaded only after the
     * rows are in the adapter.
     */
    sealed class StreamAlertsState {
        object Loading : StreamAlertsState()
        object Loaded : StreamAlertsState()
        object LoadSettingsFailed : StreamAlertsState()
    }

    private val toggleDispatcher = EventDispatcher<ToggleRowValueToggled<MessageBubbleSettingViewModel>>()
    /**
     * Holds the last state pushed. Every change goes through updateState, so this copy and the
     * rendered state stay the same.
     */
    private var state = State(broadcastPrefs.showMessageBubbles, StreamAlertsState.Loading)

    init {
        directSubscribe(viewAndStateObserver()) { (viewDelegate, state) -> viewDelegate.render(state) }
        // Toggles from every row arrive here. The type carried by the row's model picks which
        // preference is written, so fixed rows and category rows are handled alike.
        directSubscribe(toggleDispatcher.eventObserver()) { toggled ->
            val type = toggled.model.messageBubbleType
            broadcastPrefs.setMessageBubbleToggle(type, toggled.isEnabled)
            settingsTracker.trackShowMessageBubbleTypeToggled(type, toggled.isEnabled)
        }
        pushState(state)
        fetchFilterCategories()
    }

    override fun attach(viewDelegate: MessageBubbleSettingsViewDelegate) {
        super.attach(viewDelegate)
        // The adapter is set on every attach. setRows fills its items, so rows fetched before a
        // view was attached appear once the adapter is set.
        viewDelegate.setAdapter(adapter)
        directSubscribe(viewDelegate.eventObserver()) { event ->
            when (event) {
                is MessageBubbleSettingsViewDelegate.Event.AllMessageBubblesVisibilityToggled -> {
                    broadcastPrefs.showMessageBubbles = event.showMessageBubbles
                    settingsTracker.trackShowMessageBubblesToggled(event.showMessageBubbles)
                    // The copy is taken from the latest state, so the current category load status
                    // is kept.
                    updateState(state.copy(showAnyMessageBubbles = event.showMessageBubbles))
                }
                MessageBubbleSettingsViewDelegate.Event.RetryActivityFilterCategoriesFetchRequested -> fetchFilterCategories()
            }
        }
    }

    override fun onActive() {
        super.onActive()
        // Tracking runs on each activation, not once per construction.
        settingsTracker.trackMessageBubbleSettingsShown()
    }

    private fun fetchFilterCategories() {
        updateState(state.copy(streamAlertsState = StreamAlertsState.Loading))
        // The callbacks copy state when they run, not when the fetch started, so a master switch
        // change made during loading is kept.
        activityFeedApi.getActivityFeedFilterCategories(accountManager.userId.toString()).asyncSubscribe(
            { categories ->
                setRows(categories)
                updateState(state.copy(streamAlertsState = StreamAlertsState.Loaded))
            },
            { updateState(state.copy(streamAlertsState = StreamAlertsState.LoadSettingsFailed)) },
        )
    }

    private fun setRows(categories: List<ActivityFeedFilterCategory>) {
        // The two fixed rows come first, then one row per fetched category; with three categories
        // the list has five rows. Each switch starts from the saved preference for its kind.
        val rows = listOf(
            MessageBubbleSettingViewModel(
                StreamControlsAlertType.MutedMicWarning,
                StringResource.fromStringId(tv.twitch.android.core.strings.R.string.mute_microphone),
                broadcastPrefs.shouldShowMessageBubblesOfType(StreamControlsAlertType.MutedMicWarning),
            ),
            MessageBubbleSettingViewModel(
                StreamControlsAlertType.ChatMessages,
                StringResource.fromStringId(tv.twitch.android.core.strings.R.string.chat),
                broadcastPrefs.shouldShowMessageBubblesOfType(StreamControlsAlertType.ChatMessages),
            ),
        ) + categories.map { category ->
            val type = StreamControlsAlertType.ActivityFeedEvent(category.id)
            MessageBubbleSettingViewModel(type, category.displayName, broadcastPrefs.shouldShowMessageBubblesOfType(type))
        }
        adapter.setAdapterItems(
            rows.map { row ->
                ToggleRowRecyclerItem(
                    context,
                    ToggleRowModel(
                        primaryText = row.displayName.getString(context),
                        dataModel = row,
                        toggleState = row.isToggled,
                    ),
                    toggleDispatcher,
                ) { it }
            },
        )
    }

    private fun updateState(newState: State) {
        state = newState
        pushState(newState)
    }
}
