/*
 * Drives a web-view leaderboard in the chat header for partnered or affiliated channels.
 * Qualifying chat broadcaster updates start a state machine that builds a mobile-web URL and moves
 * through Loading, Loaded, Hidden and Error as the web view reports results, each reduction
 * returning a new state plus an optional Action. Actions are paired with the current view delegate
 * and carried out in observeStateMachineActionsWithView: moving the view between the header
 * container and the pager display, tracking, updating the visibility coordinator and forwarding
 * events to listeners. The coordinator's visibility output comes back in as VisibilityUpdated
 * events. attachLeaderboardsHeaderContainer inflates the view and starts visibility observation,
 * while the pager display is attached separately and is needed for expanding.
 */
package tv.twitch.android.shared.leaderboards.webview

import android.net.Uri
import androidx.fragment.app.FragmentActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import tv.twitch.android.app.core.BackPressListener
import tv.twitch.android.core.mvp.presenter.PresenterAction
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.StateMachine
import tv.twitch.android.core.mvp.presenter.StateUpdateEvent
import tv.twitch.android.core.mvp.presenter.noAction
import tv.twitch.android.core.mvp.presenter.plus
import tv.twitch.android.core.mvp.presenter.registerStateMachine
import tv.twitch.android.core.mvp.presenter.registerWithContainer
import tv.twitch.android.core.mvp.presenter.renderViewOnStateChange
import tv.twitch.android.core.mvp.rxutil.DisposeOn
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateContainer
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.core.strings.StringResource
import tv.twitch.android.models.channel.ChannelInfo
import tv.twitch.android.models.channel.ChannelModel
import tv.twitch.android.models.chat.ChatBroadcaster
import tv.twitch.android.provider.chat.IChatPropertiesProvider
import tv.twitch.android.shared.community.highlights.CommunityHighlightUpdater
import tv.twitch.android.shared.leaderboards.ILeaderboardsPresenter
import tv.twitch.android.shared.leaderboards.model.LeaderboardButtonViewState
import tv.twitch.android.shared.leaderboards.observable.LeaderboardsHeaderStateUpdater
import tv.twitch.android.shared.leaderboards.pager.LeaderboardsPagerDisplay
import tv.twitch.android.shared.leaderboards.tracking.LeaderboardsTracker
import tv.twitch.android.shared.webview.mobileweb.TwitchMobileWebUri
import tv.twitch.android.util.toMaybe

class LeaderboardsWebViewPresenter @Inject constructor(
    chatPropertiesProvider: IChatPropertiesProvider,
    private val activity: FragmentActivity,
    private val headerStateUpdater: LeaderboardsHeaderStateUpdater,
    private val mobileWebUri: TwitchMobileWebUri,
    private val visibilityCoordinator: LeaderboardsWebViewVisibilityCoordinator,
    private val communityHighlightUpdater: CommunityHighlightUpdater,
    private val viewDelegateFactory: LeaderboardsWebViewDelegateFactory,
    private val leaderboardsTracker: LeaderboardsTracker,
) : RxPresenter<LeaderboardsWebViewPresenter.State, LeaderboardsWebViewDelegate>(),
    ILeaderboardsPresenter,
    BackPressListener {

    /**
     * Side effects requested by the reducer; none run inside the reducer, all are handled by the
     * action subscriber in observeStateMachineActionsWithView.
     */
    sealed class Action : PresenterAction {
        object CollapseContainer : Action()
        object ExpandContainer : Action()
        data class TrackLoadStart(val channelId: String) : Action()
        data class NotifyLoadedState(val channelId: String) : Action()
        data class NotifyEmptyState(val channelId: String) : Action()
        /**
         * channelId is null when the error arrives before any channel was received, or after
         * Hidden or Error.
         */
        data class NotifyErrorState(val channelId: String?) : Action()
        data class NotifyVisibilityState(
            val visibility: LeaderboardsWebViewVisibilityCoordinator.LeaderboardHeaderVisibility,
        ) : Action()
        data class LaunchUserCard(val login: String) : Action()
        data class LaunchGiftFlow(val giftButtonText: String) : Action()
    }

    /**
     * Rendered directly by the view delegate, since each state is also a ViewDelegateState.
     */
    sealed class State : PresenterState, ViewDelegateState {
        object Uninitialized : State()
        data class Loading(val channelLogin: String, val channelId: String, val url: Uri) : State()
        /**
         * Only Loaded tracks collapse and visibility; both start true when content loads.
         */
        data class Loaded(
            val channelLogin: String,
            val channelId: String,
            private val url: Uri,
            val isCollapsed: Boolean,
            val isVisible: Boolean,
        ) : State()

        object Hidden : State()
        object Error : State()
    }

    /**
     * ViewEvent values come from the view delegate's event stream; the others are pushed by the
     * presenter itself.
     */
    sealed class Event : StateUpdateEvent {
        data class ChannelReceived(val channelInfo: ChannelInfo) : Event()
        data class VisibilityUpdated(
            val visibility: LeaderboardsWebViewVisibilityCoordinator.LeaderboardHeaderVisibility,
        ) : Event()
        object CollapseRequested : Event()

        sealed class ViewEvent : Event(), ViewDelegateEvent {
            object WebViewPageStartedLoading : ViewEvent()
            object WebViewPageFinishedLoading : ViewEvent()
            object WebViewClientError : ViewEvent()
            data class WebContentLoadingSuccess(val isContentEmpty: Boolean) : ViewEvent()
            object WebContentLoadingError : ViewEvent()
            object ContainerClicked : ViewEvent()
            data class ContentCollapseStateUpdated(val isCollapsed: Boolean) : ViewEvent()
            data class OnUserClicked(val login: String) : ViewEvent()
            data class OnGiftButtonClicked(val giftButtonText: String) : ViewEvent()
        }
    }

    private val stateMachine: StateMachine<State, Event, Action> = StateMachine(
        initialState = State.Uninitialized,
        reduceState = { state, event ->
            return@StateMachine when (event) {
                is Event.ChannelReceived -> State.Loading(
                    event.channelInfo.name,
                    event.channelInfo.id.toString(),
                    buildLeaderboardUrl(event.channelInfo.name)
                ) + Action.TrackLoadStart(event.channelInfo.id.toString())
                is Event.ViewEvent.WebContentLoadingSuccess -> {
                    // Success only counts while Loading, so a late success after Error or an
                    // already Loaded page is ignored.
                    if (state is State.Loading) {
                        if (event.isContentEmpty) {
                            // Empty content hides the leaderboard rather than showing an empty
                            // header, and is still tracked as a successful load.
                            State.Hidden + Action.NotifyEmptyState(state.channelId)
                        } else {
                            State.Loaded(
                                state.channelLogin,
                                state.channelId,
                                state.url,
                                isCollapsed = true,
                                isVisible = true,
                            ) + Action.NotifyLoadedState(state.channelId)
                        }
                    } else {
                        state.noAction()
                    }
                }
                Event.ViewEvent.ContainerClicked -> {
                    if (state is State.Loaded) {
                        // Toggles: a collapsed Loaded state becomes expanded and emits
                        // ExpandContainer, and a second click collapses it again.
                        val isCollapsed: Boolean = !state.isCollapsed
                        val updatedState: State.Loaded = state.copy(isCollapsed = isCollapsed)
                        val action: Action =
                            if (isCollapsed) Action.CollapseContainer else Action.ExpandContainer
                        updatedState + action
                    } else {
                        state.noAction()
                    }
                }
                is Event.ViewEvent.ContentCollapseStateUpdated -> {
                    // Unlike a click, the page reports its own collapse state, so the value is set
                    // rather than flipped.
                    if (state is State.Loaded) {
                        val action: Action =
                            if (event.isCollapsed) Action.CollapseContainer else Action.ExpandContainer
                        state.copy(isCollapsed = event.isCollapsed) + action
                    } else {
                        state.noAction()
                    }
                }
                is Event.ViewEvent.OnUserClicked -> state + Action.LaunchUserCard(event.login)
                Event.CollapseRequested -> {
                    val loadedState = state as? State.Loaded
                    // Only an expanded Loaded state reacts; collapsed, loading or error states
                    // ignore the request.
                    if (loadedState != null && !loadedState.isCollapsed) {
                        // Reload the page in its collapsed form
                        val loadingState: State.Loading = with(loadedState) {
                            // Going back to Loading with a rebuilt URL means the next
                            // WebContentLoadingSuccess produces Loaded again with isCollapsed =
                            // true.
                            State.Loading(
                                channelLogin,
                                channelId,
                                buildLeaderboardUrl(channelLogin, true)
                            )
                        }
                        // CollapseContainer moves the view back into the header immediately,
                        // without waiting for the reload.
                        loadingState + Action.CollapseContainer
                    } else {
                        state.noAction()
                    }
                }
                is Event.VisibilityUpdated -> {
                    // isVisible is stored only in Loaded; in other states the action is still
                    // emitted so the header and button state follow the coordinator before content
                    // loads.
                    if (state is State.Loaded) {
                        val updatedState = state.copy(isVisible = event.visibility.isVisible)
                        updatedState + Action.NotifyVisibilityState(event.visibility)
                    } else {
                        state + Action.NotifyVisibilityState(event.visibility)
                    }
                }
                // Either error source moves to Error from any state, including Error itself, and
                // tracking gets whichever channel id the previous state held.
                Event.ViewEvent.WebViewClientError,
                Event.ViewEvent.WebContentLoadingError -> {
                    val channelId = when (state) {
                        is State.Loaded -> state.channelId
                        is State.Loading -> state.channelId
                        State.Hidden, State.Uninitialized, State.Error -> null
                    }
                    State.Error + Action.NotifyErrorState(channelId)
                }
                is Event.ViewEvent.OnGiftButtonClicked -> {
                    state + Action.LaunchGiftFlow(event.giftButtonText)
                }
                // Page start and finish are ignored; only the web content success and error events
                // drive transitions.
                Event.ViewEvent.WebViewPageFinishedLoading,
                Event.ViewEvent.WebViewPageStartedLoading -> {
                    // No op, do nothing.
                    state.noAction()
                }
            }
        }
    )

    /**
     * Set by attachLeaderboardsHeaderContainer; while null, CollapseContainer has nowhere to place
     * the view and does nothing.
     */
    private var headerContainer: ViewDelegateContainer? = null
    /**
     * While null, ExpandContainer does nothing and collapsing does not hide a pager.
     */
    private var pagerDisplay: LeaderboardsPagerDisplay? = null
    /**
     * Carries user-card and gift-flow requests out to observers of observeLeaderboardEvents.
     */
    private val leaderboardsEventDispatcher = EventDispatcher<ILeaderboardsPresenter.Event>()
    /**
     * Carries button view states from visibility updates to observers of
     * observeLeaderboardButtonStateEvents.
     */
    private val leaderboardButtonStateDispatcher = EventDispatcher<LeaderboardButtonViewState>()

    /**
     * The state machine and its action subscriber are set up before the broadcaster subscription,
     * so the first ChannelReceived has a reducer and a handler ready.
     */
    init {
        registerStateMachine(stateMachine)
        renderViewOnStateChange()
        registerWithContainer(viewDelegateFactory)
        observeStateMachineActionsWithView()

        // Only broadcasters passing shouldFetchLeaderboards push ChannelReceived, so other
        // channels leave the state Uninitialized.
        directSubscribe(
            chatPropertiesProvider.chatBroadcaster()
                .filter(this::shouldFetchLeaderboards)
        ) {
            stateMachine.pushEvent(Event.ChannelReceived(it.channelInfo))
        }
    }

    override fun onBackPressed(): Boolean {
        // Reads the first state emitted by stateObserver, using Uninitialized if it completes
        // empty; blockingGet waits on the calling thread.
        val isExpanded = stateObserver().first(State.Uninitialized).map {
            it is State.Loaded && !it.isCollapsed
        }.blockingGet()
        // Returning true consumes the back press only when an expanded leaderboard is being
        // collapsed.
        if (isExpanded) {
            stateMachine.pushEvent(Event.CollapseRequested)
        }
        return isExpanded
    }

    // Leaderboards are only fetched for partnered or affiliated channels
    private fun shouldFetchLeaderboards(broadcaster: ChatBroadcaster): Boolean {
        with(broadcaster.channelInfo) {
            // isAffiliate is read only from ChannelModel; any other ChannelInfo passes only when
            // isPartner is true.
            return this.isPartner || (this as? ChannelModel)?.isAffiliate == true
        }
    }

    /**
     * Starts from the mobile-web builder with the header referral view, then appends the channel
     * login and leaderboard path, the collapsed flag and the tracker's session id as query
     * parameters.
     */
    private fun buildLeaderboardUrl(channelLogin: String, isCollapsed: Boolean = true): Uri {
        return mobileWebUri.createBuilder(activity, HEADER_REFERRAL_TRAFFIC_VIEW, null)
            .appendPath(channelLogin)
            .appendPath(LEADERBOARD_PATH)
            .appendQueryParameter(LEADERBOARD_COLLAPSED_STATE, isCollapsed.toString())
            .appendQueryParameter(LEADERBOARD_SESSION_ID, leaderboardsTracker.leaderboardSessionId)
            .build()
    }

    override fun attach(viewDelegate: LeaderboardsWebViewDelegate) {
        super.attach(viewDelegate)
        // View events are observed on the main thread before entering the state machine.
        directSubscribe(
            viewDelegate.eventObserver()
                .observeOn(AndroidSchedulers.mainThread())
        ) {
            stateMachine.pushEvent(it)
        }
    }

    override fun attachLeaderboardsHeaderContainer(container: ViewDelegateContainer) {
        // Stored before inflating so CollapseContainer actions can place the view in this
        // container.
        headerContainer = container
        setViewDelegateContainer(container)
        viewDelegateFactory.inflate()
        // These subscriptions are tied to DisposeOn.VIEW_DETACHED and are made here, after
        // inflation, on each container attach.
        observeVisibilityUpdates()
    }

    override fun attachLeaderboardPagerDisplayer(pagerDisplay: LeaderboardsPagerDisplay) {
        this.pagerDisplay = pagerDisplay
    }

    override fun observeLeaderboardEvents() = leaderboardsEventDispatcher.eventObserver()

    override fun observeLeaderboardButtonStateEvents() = leaderboardButtonStateDispatcher.eventObserver()

    override fun onKeyboardVisibilityChange(isVisible: Boolean) {
        // Keyboard changes only reach the coordinator; any effect on the leaderboard comes back
        // through observeVisibility.
        visibilityCoordinator.onKeyboardVisibilityUpdated(isVisible)
    }

    override fun onLeaderboardsButtonClick() {
        // The button toggles through the coordinator rather than the state machine, and its result
        // returns as VisibilityUpdated.
        visibilityCoordinator.onToggleLeaderboardRequested()
    }

    override fun onPictureInPictureModeRequested() {
        // Uses the back-press collapse path, so it acts only when the leaderboard is Loaded and
        // expanded.
        stateMachine.pushEvent(Event.CollapseRequested)
    }

    private fun observeStateMachineActionsWithView() {
        directSubscribe(
            stateMachine.observeActions()
                .switchMap { action ->
                    viewObserver()
                        .flatMapMaybe { it.toMaybe() }
                        .map { it to action }
                }
        ) {
            val (view, action) = it
            when (action) {
                Action.CollapseContainer -> {
                    headerContainer?.let {
                        // Collapsing returns the view to the header container and hides the pager,
                        // and is skipped entirely when no header container is attached.
                        view.addToContainer(it)
                        pagerDisplay?.hide()
                    }
                }
                // Expanding hands the same view to the pager display.
                Action.ExpandContainer -> pagerDisplay?.show(view)
                is Action.LaunchUserCard -> {
                    leaderboardsEventDispatcher.pushEvent(
                        ILeaderboardsPresenter.Event.UsernameClicked(
                            action.login
                        )
                    )
                }
                is Action.LaunchGiftFlow -> {
                    // Collapses an expanded leaderboard before the gift flow is requested; the
                    // event re-enters the state machine from inside this handler.
                    stateMachine.pushEvent(Event.CollapseRequested)
                    leaderboardsEventDispatcher.pushEvent(
                        ILeaderboardsPresenter.Event.GiftSubFlowRequested(
                            StringResource.fromString(
                                action.giftButtonText
                            )
                        )
                    )
                }
                is Action.NotifyLoadedState -> {
                    // The flag passed is false here and true in the empty case, matching whether
                    // the content was empty.
                    leaderboardsTracker.trackLeaderboardLoadSuccess(action.channelId, false)
                    // Only non-empty loads notify the coordinator; empty loads are tracked but
                    // leave it unchanged.
                    visibilityCoordinator.onLeaderboardsLoaded()
                }
                is Action.NotifyEmptyState -> {
                    leaderboardsTracker.trackLeaderboardLoadSuccess(action.channelId, true)
                }
                is Action.NotifyErrorState -> {
                    leaderboardsTracker.trackLeaderboardLoadError(action.channelId)
                    // Errors are tracked even without a channel id, and the coordinator is told
                    // about every error.
                    visibilityCoordinator.onLeaderboardsError()
                }
                is Action.NotifyVisibilityState -> {
                    // One visibility value feeds both the leaderboard button state and the chat
                    // header flags.
                    leaderboardButtonStateDispatcher.pushEvent(action.visibility.buttonViewState)
                    headerStateUpdater.updateLeaderboardsHeaderState(
                        action.visibility.shouldReplaceChatHeader,
                        action.visibility.shouldShowLeaderboardsExtensionsEntry
                    )
                }
                is Action.TrackLoadStart -> {
                    leaderboardsTracker.trackLeaderboardLoadStart(action.channelId)
                }
            }
        }
    }

    private fun observeVisibilityUpdates() {
        directSubscribe(visibilityCoordinator.observeVisibility(), DisposeOn.VIEW_DETACHED) { visibility ->
            stateMachine.pushEvent(Event.VisibilityUpdated(visibility))
        }

        directSubscribe(
            communityHighlightUpdater.highlightVisibilityObservable()
                .distinctUntilChanged(),
            DisposeOn.VIEW_DETACHED
        ) {
            visibilityCoordinator.onCommunityHighlightVisibilityUpdated(it)
        }

        // Each configuration change asks the coordinator to recompute visibility, whose result
        // returns as VisibilityUpdated.
        directSubscribe(configurationChangedObserver, DisposeOn.VIEW_DETACHED) {
            visibilityCoordinator.onConfigurationUpdated()
        }
    }

    /**
     * Path segment, referral view and query parameter names used only by buildLeaderboardUrl.
     */
    companion object {
        private const val HEADER_REFERRAL_TRAFFIC_VIEW = "theatre_chat_header"
        private const val LEADERBOARD_PATH = "leaderboard"
        private const val LEADERBOARD_COLLAPSED_STATE = "is-collapsed"
        private const val LEADERBOARD_SESSION_ID = "leaderboard-session-id"
    }
}
