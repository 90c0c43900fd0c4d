/*
 * Coordinates the streamer dashboard screen from one state machine whose State records whether
 * stream stats are shown and which pane is expanded: neutral, activity feed or chat. View events
 * and the stream-stats setting come in as update events. processStateUpdates turns each one into a
 * new State plus one Action, and actionHandler carries out that Action on the activity feed, chat
 * and stream stats presenters. Each distinct state is rendered on the attached view delegate and
 * recorded as a page view. Back presses go to the sub-presenters first and then snap the panes
 * back to neutral.
 */
package tv.twitch.android.dashboard

import javax.inject.Inject
import tv.twitch.android.app.core.BackPressListener
import tv.twitch.android.core.activities.HasCustomizableHeader
import tv.twitch.android.core.mvp.presenter.PresenterAction
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.StateAndAction
import tv.twitch.android.core.mvp.presenter.StateMachine
import tv.twitch.android.core.mvp.presenter.StateUpdateEvent
import tv.twitch.android.core.mvp.presenter.plus
import tv.twitch.android.core.mvp.presenter.registerStateMachine
import tv.twitch.android.core.mvp.rxutil.DisposeOn
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.models.channel.ChannelInfo
import tv.twitch.android.models.streams.StreamType
import tv.twitch.android.shared.activityfeed.ActivityFeedPresenter
import tv.twitch.android.shared.chat.ChatViewPresenter
import tv.twitch.android.shared.preferences.AppSettingsManager
import tv.twitch.android.shared.streaminfo.stats.StreamStatsPresenter
import tv.twitch.android.util.RandomUtil

class DashboardPresenter @Inject constructor(
    channelInfo: ChannelInfo,
    type: StreamType?,
    private val activityFeedPresenter: ActivityFeedPresenter,
    private val appSettings: AppSettingsManager,
    private val chatViewPresenter: ChatViewPresenter,
    private val dashboardTracker: DashboardTracker,
    private val hasCustomizableHeader: HasCustomizableHeader,
    private val streamStatsPresenter: StreamStatsPresenter
) : RxPresenter<DashboardPresenter.State, DashboardViewDelegate>(), BackPressListener {

    /**
     * Being a data class, State compares by value, which is what lets the distinctUntilChanged in
     * init skip repeated identical states.
     */
    data class State(
        val isStreamStatsEnabled: Boolean,
        val dashboardState: DashboardState
    ) : PresenterState

    sealed class DashboardState : ViewDelegateState {
        object Neutral : DashboardState()
        object ActivityFeedExpanded : DashboardState()
        object ChatExpanded : DashboardState()
    }

    sealed class UpdateEvent : StateUpdateEvent {
        sealed class View : UpdateEvent(), ViewDelegateEvent {
            object ExpandActivityFeedRequested : View()
            object ExpandChatViewRequested : View()
            object ResetToNeutralRequested : View()
        }

        data class StreamStatsVisibilityUpdated(val isVisible: Boolean) : UpdateEvent()
    }

    sealed class Action : PresenterAction {
        object ExpandActivityFeed : Action()
        object ExpandChat : Action()
        object ResetToNeutral : Action()
        data class ToggleStreamStatsVisibility(val isStreamStatsEnabled: Boolean) : Action()
    }

    /**
     * The stats flag is read from settings once here; onActive re-reads it on every activation so
     * a changed setting still reaches the state.
     */
    private val stateMachine = StateMachine(
        initialState = State(
            isStreamStatsEnabled = appSettings.showStreamStatsHeader,
            dashboardState = DashboardState.Neutral
        ),
        reactor = ::actionHandler,
        update = ::processStateUpdates
    ).also { registerStateMachine(it) }

    init {
        registerSubPresentersForLifecycleEvents(
            activityFeedPresenter,
            chatViewPresenter,
            streamStatsPresenter
        )
        // Pairs of view delegate and state are compared by value, so the same state re-emitted for
        // the same view neither re-renders nor logs a page view, while a change to either State
        // field does both.
        viewAndStateObserver()
            .distinctUntilChanged()
            .directSubscribe { (viewDelegate, state) ->
                viewDelegate.render(state.dashboardState)
                // Tracking sits in the same subscriber as rendering, so a page view is logged for
                // every distinct state that reaches the view.
                trackDashboardPageView(state.dashboardState, state.isStreamStatsEnabled)
            }

        // presenters
        chatViewPresenter.setChannel(
            channelInfo,
            RandomUtil.generateRandomHexadecimal32Characters(),
            type
        )
    }

    // view delegate
    private var dashboardViewDelegate: DashboardViewDelegate? = null

    /**
     * The sub-presenters are attached to their child view delegates before view events are
     * forwarded, so actions triggered by those events find them already attached.
     */
    override fun attach(viewDelegate: DashboardViewDelegate) {
        super.attach(viewDelegate)

        dashboardViewDelegate = viewDelegate

        // presenter setup
        activityFeedPresenter.attach(viewDelegate.activityFeedViewDelegate)
        activityFeedPresenter.attachOverflowMenu(
            viewDelegate.bottomSheetViewDelegate,
            viewDelegate.activityFeedOverflowMenuViewDelegate
        )
        chatViewPresenter.attachViewDelegate(viewDelegate.chatViewDelegate)
        streamStatsPresenter.attach(viewDelegate.streamStatsViewDelegate)

        // observe active state
        onActiveObserver()
            .directSubscribe(disposeOn = DisposeOn.VIEW_DETACHED) { isActive ->
                if (isActive) {
                    // when active, show the stream stats inside the customizable header
                    hasCustomizableHeader.addToCustomHeaderContainer(viewDelegate.streamStatsViewDelegate.contentView)
                }
            }

        // observe events
        viewDelegate.eventObserver().directSubscribe(disposeOn = DisposeOn.VIEW_DETACHED) { event ->
            stateMachine.pushEvent(event)
        }
    }

    override fun onActive() {
        super.onActive()
        // This event always yields a ToggleStreamStatsVisibility action, so show or hide runs on
        // every activation even when the setting has not changed.
        stateMachine.pushEvent(UpdateEvent.StreamStatsVisibilityUpdated(appSettings.showStreamStatsHeader))
    }

    override fun onInactive() {
        // remove the stream stats from the customizable header
        hasCustomizableHeader.resetCustomHeaderContainer()

        super.onInactive()
    }

    // back navigation
    override fun onBackPressed(): Boolean {
        // The operator short-circuits: if the activity feed consumes the press, the chat presenter
        // is never asked.
        return if (activityFeedPresenter.onBackPressed() || chatViewPresenter.onBackPressed()) {
            true
        } else {
            // let the back press through if panes are already in neutral position, otherwise snap to neutral position
            if (dashboardViewDelegate?.isInNeutralPosition() == true) {
                false
            } else {
                stateMachine.pushEvent(UpdateEvent.View.ResetToNeutralRequested)
                true
            }
        }
    }

    /**
     * Each event maps to exactly one new State and one Action, applied even if the state already
     * matches; for example ExpandChatViewRequested in Neutral gives the same stats flag,
     * ChatExpanded and ExpandChat.
     */
    private fun processStateUpdates(state: State, event: UpdateEvent): StateAndAction<State, Action> {
        return when (event) {
            is UpdateEvent.View.ExpandActivityFeedRequested -> {
                (state.copy(
                    dashboardState = DashboardState.ActivityFeedExpanded
                ) + Action.ExpandActivityFeed)
            }
            is UpdateEvent.View.ExpandChatViewRequested -> {
                (state.copy(
                    dashboardState = DashboardState.ChatExpanded
                ) + Action.ExpandChat)
            }
            is UpdateEvent.View.ResetToNeutralRequested -> {
                (state.copy(
                    dashboardState = DashboardState.Neutral
                ) + Action.ResetToNeutral)
            }
            is UpdateEvent.StreamStatsVisibilityUpdated -> {
                (state.copy(isStreamStatsEnabled = event.isVisible) + Action.ToggleStreamStatsVisibility(event.isVisible))
            }
        }
    }

    /**
     * Carries out the Action paired with the new State by processStateUpdates, translating it into
     * calls on the sub-presenters.
     */
    private fun actionHandler(action: Action) {
        when (action) {
            is Action.ExpandActivityFeed -> activityExpandToFull()
            is Action.ExpandChat -> chatExpandToFull()
            is Action.ResetToNeutral -> resetToNeutral()
            is Action.ToggleStreamStatsVisibility -> toggleStreamStatsVisibility(action.isStreamStatsEnabled)
        }
    }

    // state updates
    private fun activityExpandToFull() {
        // Expanding the activity feed and resetting to neutral make the same two calls; the two
        // states differ only in what the view renders.
        activityFeedPresenter.snapToBottom()
        chatViewPresenter.setShouldShowComposeBar(false)
    }

    private fun chatExpandToFull() {
        // Expanding chat only turns the compose bar on and leaves the activity feed where it is.
        chatViewPresenter.setShouldShowComposeBar(true)
    }

    private fun resetToNeutral() {
        activityFeedPresenter.snapToBottom()
        chatViewPresenter.setShouldShowComposeBar(false)
    }

    private fun toggleStreamStatsVisibility(isStreamStatsEnabled: Boolean) {
        if (isStreamStatsEnabled) {
            streamStatsPresenter.show()
        } else {
            streamStatsPresenter.hide()
        }
    }

    // tracking
    private fun trackDashboardPageView(state: DashboardState, isStreamStatsEnabled: Boolean) {
        dashboardTracker.trackDashboardScreenViewWithConfiguration(
            state,
            isStreamStatsEnabled
        )
    }
}
