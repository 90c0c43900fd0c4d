/*
 * Keeps the creator's stream preview card in step with the channel's live and hosting status, the
 * preview player and the offline banner. A single state machine folds four inputs into one
 * `State`: data provider updates, player presenter states, view clicks and banner responses. Each
 * new state then drives the overlay choice, player visibility, one-time analytics and the banner
 * fetch. Live status alone yields only Unknown, Offline or StreamLoading; player events promote
 * StreamLoading to Live or StreamError. `attach` must run before the overlay and player
 * sub-presenters have views, and `onDestroy` tears down the data provider.
 */
package tv.twitch.android.feature.creator.main.preview

import androidx.fragment.app.FragmentActivity

import io.reactivex.disposables.Disposable

import javax.inject.Inject
import javax.inject.Named

import tv.twitch.android.app.broadcast.LiveStatus
import tv.twitch.android.core.mvp.presenter.PresenterAction
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.StateMachine
import tv.twitch.android.core.mvp.presenter.StateUpdateEvent
import tv.twitch.android.core.mvp.presenter.plus
import tv.twitch.android.core.mvp.presenter.registerStateMachine
import tv.twitch.android.core.mvp.presenter.renderViewOnStateChange
import tv.twitch.android.core.mvp.presenter.switchMapFlowable
import tv.twitch.android.core.mvp.rxutil.AutoDisposeProperty
import tv.twitch.android.core.mvp.rxutil.DisposeOn
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.feature.creator.main.preview.CreatorStreamPreviewDataProvider.HostingState
import tv.twitch.android.feature.creator.main.preview.CreatorStreamPreviewOverlayPresenter.StreamPreviewOverlayState
import tv.twitch.android.feature.creator.main.preview.CreatorStreamPreviewViewDelegate.Event
import tv.twitch.android.feature.creator.main.pub.CreatorHomeApi
import tv.twitch.android.models.OfflineBannerErrorType
import tv.twitch.android.models.OfflineBannerResponse
import tv.twitch.android.routing.routers.DashboardRouter
import tv.twitch.android.routing.routers.StreamInfoRouter
import tv.twitch.android.util.async
import tv.twitch.android.util.safeSubscribe
import tv.twitch.android.models.ModelDependencyNames

class CreatorStreamPreviewPresenter @Inject constructor(
    private val activity: FragmentActivity,
    private val accountManager: TwitchAccountManager,
    private val creatorHomeApi: CreatorHomeApi,
    private val creatorStreamPreviewDataProvider: CreatorStreamPreviewDataProvider,
    private val creatorStreamPreviewTracker: CreatorStreamPreviewTracker,
    private val dashboardRouter: DashboardRouter,
    @Named(ModelDependencyNames.ScreenName) private val screenName: String,
    private val streamInfoRouter: StreamInfoRouter,
    private val streamOverlayPresenter: CreatorStreamPreviewOverlayPresenter,
    private val streamPlayerPresenter: CreatorStreamPreviewPlayerPresenter,
) : RxPresenter<CreatorStreamPreviewPresenter.State, CreatorStreamPreviewViewDelegate>() {

    /**
     * Starts with Unknown preview, Unknown hosting and a null banner response; the null makes the
     * first transition into Offline trigger a banner fetch.
     */
    private val stateMachine = StateMachine<State, UpdateEvent, Action>(
        State(StreamPreviewState.Unknown, HostingState.Unknown, null),
        performAction = ::performAction,
        processStateUpdate = ::processStateUpdate
    )

    /**
     * Every subscription below is made once at construction, so each helper sees all states the
     * machine emits from then on, whether or not a view is attached yet.
     */
    init {
        registerSubPresentersForLifecycleEvents(streamOverlayPresenter, streamPlayerPresenter)
        registerStateMachine(stateMachine)
        renderViewOnStateChange()
        renderOverlayFromPreviewState()
        showOrHidePlayerPresenter()
        trackStreamPreviewState()
        observeLiveStatusUpdates()
        observeStreamPreviewPlayerState()
        observeStreamOverlayState()
        fetchOfflineBannerWhenPreviewIsOffline()
    }

    /**
     * Gives the overlay presenter its view and the player presenter its container, then routes
     * view clicks into the state machine.
     */
    override fun attach(viewDelegate: CreatorStreamPreviewViewDelegate) {
        super.attach(viewDelegate)
        streamOverlayPresenter.attach(viewDelegate.streamPreviewOverlay)
        streamPlayerPresenter.setViewDelegateContainer(viewDelegate.streamPreviewContainer)
        // Subscribed with VIEW_DETACHED, so each re-attach subscribes to the new delegate's
        // events. The when is an expression with no else branch, so a new Event subtype must be
        // mapped here or the code will not compile.
        directSubscribe(viewDelegate.eventObserver(), DisposeOn.VIEW_DETACHED) {
            stateMachine.pushEvent(
                when (it) {
                    is Event.OpenStreamManager -> {
                        UpdateEvent.StreamManagerRequested
                    }
                    is Event.OpenEditStreamInfo -> {
                        UpdateEvent.EditStreamInfoRequested
                    }
                }
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Tears down the data provider after the base presenter has finished its own destroy
        // handling.
        creatorStreamPreviewDataProvider.tearDown()
    }

    /**
     * `previewStateTracked` flips to true once the preview load has been logged and is never
     * reset, so analytics fire at most once per presenter through `logStreamPreviewState`.
     */
    data class State(
        val streamPreviewState: StreamPreviewState,
        val hosting: HostingState,
        val offlineBannerResponse: OfflineBannerResponse?,
        val previewStateTracked: Boolean = false
    ) : PresenterState, ViewDelegateState

    sealed class Action : PresenterAction {
        object NavigateToStreamManager : Action()
        object NavigateToEditStreamInfo : Action()
    }

    sealed class UpdateEvent : StateUpdateEvent {
        data class LiveStatusUpdated(val liveStatus: LiveStatus) : UpdateEvent()
        data class HostModeAndLiveStatusUpdated(val hosting: HostingState, val liveStatus: LiveStatus) : UpdateEvent()
        data class OfflineBannerUrlUpdated(val offlineBannerResponse: OfflineBannerResponse) : UpdateEvent()
        object StreamLoadingStarted : UpdateEvent()
        object StreamPlaybackStarted : UpdateEvent()
        object StreamLoadingFailed : UpdateEvent()
        object StreamManagerRequested : UpdateEvent()
        object EditStreamInfoRequested : UpdateEvent()
        object PreviewStateTracked : UpdateEvent()
    }

    /**
     * Unknown, Offline and StreamLoading come from live status updates; Live and StreamError are
     * reached only through player presenter events.
     */
    enum class StreamPreviewState {
        Unknown,
        Offline,
        StreamLoading,
        Live,
        StreamError
    }

    /**
     * Runs the navigation actions that `processStateUpdate` attaches to the two view-request
     * events; both open their screen for the signed-in user with the injected screen name.
     */
    private fun performAction(action: Action) = when (action) {
        Action.NavigateToStreamManager -> {
            navigateToStreamManager()
        }
        Action.NavigateToEditStreamInfo -> {
            navigateToEditStreamInfo()
        }
    }

    private fun navigateToEditStreamInfo() {
        streamInfoRouter.showStreamInfo(activity, accountManager.userModel, screenName)
    }

    private fun navigateToStreamManager() {
        dashboardRouter.showDashboard(activity, accountManager.userModel, screenName)
    }

    /**
     * Distinct on the (preview, hosting) pair, so banner or tracking-flag changes never re-render
     * the overlay. Hosting wins everywhere except StreamLoading: for example Offline plus Hosting
     * shows the hosting overlay, while StreamLoading plus Hosting shows the loading overlay.
     */
    private fun renderOverlayFromPreviewState() {
        directSubscribe(stateObserver().distinctUntilChanged { state ->
            Pair(state.streamPreviewState, state.hosting)
        }) {
            when (it.streamPreviewState) {
                StreamPreviewState.StreamLoading -> {
                    streamOverlayPresenter.showLoadingOverlay()
                }
                StreamPreviewState.Live -> {
                    if (it.hosting is HostingState.Hosting) {
                        streamOverlayPresenter.showHostingOverlay()
                    } else {
                        streamOverlayPresenter.showLiveOverlay()
                    }
                }
                StreamPreviewState.Unknown,
                StreamPreviewState.Offline,
                StreamPreviewState.StreamError -> {
                    if (it.hosting is HostingState.Hosting) {
                        streamOverlayPresenter.showHostingOverlay()
                    } else {
                        streamOverlayPresenter.showOfflineOverlay()
                    }
                }
            }
        }
    }

    /**
     * While hosting, the player always shows the hosted channel, using the user id and name
     * carried by `HostingState.Hosting`. Otherwise it shows the creator's own channel for
     * StreamLoading, StreamError and Live, and is hidden for Unknown and Offline.
     */
    private fun showOrHidePlayerPresenter() {
        directSubscribe(stateObserver().distinctUntilChanged { state ->
            Pair(state.streamPreviewState, state.hosting)
        }) {
            when (it.streamPreviewState) {
                StreamPreviewState.StreamLoading,
                StreamPreviewState.StreamError,
                StreamPreviewState.Live -> {
                    if (it.hosting is HostingState.Hosting) {
                        streamPlayerPresenter.show(it.hosting.userId, it.hosting.username)
                    } else {
                        streamPlayerPresenter.show(
                            accountManager.userId.toString(),
                            accountManager.username
                        )
                    }
                }
                StreamPreviewState.Unknown,
                StreamPreviewState.Offline -> {
                    if (it.hosting is HostingState.Hosting) {
                        streamPlayerPresenter.show(it.hosting.userId, it.hosting.username)
                    } else {
                        streamPlayerPresenter.hide()
                    }
                }
            }
        }
    }

    /**
     * Not filtered with distinctUntilChanged, because it needs every state until one is logged.
     * Unknown and StreamLoading log nothing, so the flag stays false until a definite state
     * arrives.
     */
    private fun trackStreamPreviewState() {
        directSubscribe(stateObserver()) {
            if (!it.previewStateTracked) {
                tryLogStreamPreviewState(it.streamPreviewState, it.hosting)
            }
        }
    }

    /**
     * Live and Offline report Hosting when hosting is active. StreamError reports FailedToLoad
     * regardless of hosting. For example, Offline with `HostingState.Hosting` logs Hosting, not
     * Offline.
     */
    private fun tryLogStreamPreviewState(
        streamPreviewState: StreamPreviewState,
        hostingState: HostingState
    ) {
        when (streamPreviewState) {
            StreamPreviewState.Live -> {
                if (hostingState is HostingState.Hosting) {
                    logStreamPreviewState(CreatorStreamPreviewTracker.PreviewState.Hosting)
                } else {
                    logStreamPreviewState(CreatorStreamPreviewTracker.PreviewState.Live)
                }
            }
            StreamPreviewState.Offline -> {
                if (hostingState is HostingState.Hosting) {
                    logStreamPreviewState(CreatorStreamPreviewTracker.PreviewState.Hosting)
                } else {
                    logStreamPreviewState(CreatorStreamPreviewTracker.PreviewState.Offline)
                }
            }
            StreamPreviewState.StreamError -> {
                logStreamPreviewState(CreatorStreamPreviewTracker.PreviewState.FailedToLoad)
            }
            else -> {
                // true for Unknown, StreamLoading
            }
        }
    }

    /**
     * Sends the tracker event first, then pushes PreviewStateTracked, whose state update sets
     * `previewStateTracked` and stops `trackStreamPreviewState` from logging again.
     */
    private fun logStreamPreviewState(previewState: CreatorStreamPreviewTracker.PreviewState) {
        creatorStreamPreviewTracker.trackPreviewLoad(previewState)
        stateMachine.pushEvent(UpdateEvent.PreviewStateTracked)
    }

    /**
     * Copies the overlay's mute flag to the player only while the overlay is in its Hosting or
     * Live state; in other overlay states the player's mute setting is left as it was.
     */
    private fun observeStreamOverlayState() {
        directSubscribe(streamOverlayPresenter.stateObserver().distinctUntilChanged()) {
            when (it.overlayState) {
                StreamPreviewOverlayState.Hosting,
                StreamPreviewOverlayState.Live -> {
                    streamPlayerPresenter.setIsMuted(it.isMuted)
                }
                else -> {
                }
            }
        }
    }

    /**
     * Turns player states into update events. Player Offline becomes a live-status update that
     * leaves hosting untouched. StreamLoaded counts as Live only when `isPlaying`, so a loaded but
     * paused stream keeps the previous preview state.
     */
    private fun observeStreamPreviewPlayerState() {
        directSubscribe(streamPlayerPresenter.stateObserver().distinctUntilChanged()) {
                when (it) {
                    is CreatorStreamPreviewPlayerPresenter.State.Uninitialized -> {
                        // no-op
                    }
                    is CreatorStreamPreviewPlayerPresenter.State.Offline -> {
                        stateMachine.pushEvent(UpdateEvent.LiveStatusUpdated(LiveStatus.Offline))
                    }
                    is CreatorStreamPreviewPlayerPresenter.State.Live -> {
                        when (it.streamPreviewState) {
                            is CreatorStreamPreviewPlayerPresenter.StreamPreviewPlayerState.Unloaded -> {
                                // no-op
                            }
                            is CreatorStreamPreviewPlayerPresenter.StreamPreviewPlayerState.StreamLoading -> {
                                stateMachine.pushEvent(UpdateEvent.StreamLoadingStarted)
                            }
                            is CreatorStreamPreviewPlayerPresenter.StreamPreviewPlayerState.StreamLoaded -> {
                                if (it.streamPreviewState.isPlaying) {
                                    stateMachine.pushEvent(UpdateEvent.StreamPlaybackStarted)
                                }
                            }
                            is CreatorStreamPreviewPlayerPresenter.StreamPreviewPlayerState.StreamError -> {
                                stateMachine.pushEvent(UpdateEvent.StreamLoadingFailed)
                            }
                        }
                    }
                }
            }
    }

    /**
     * Switch-maps the data provider's state stream from the presenter's active-and-attached
     * observable. Each emission replaces both the hosting state and the preview state, through the
     * live-status mapping in `processStateUpdate`.
     */
    private fun observeLiveStatusUpdates() {
        directSubscribe(onActiveAndAttachedObservable().switchMapFlowable(creatorStreamPreviewDataProvider.stateObserver)) {
            stateMachine.pushEvent(UpdateEvent.HostModeAndLiveStatusUpdated(it.hosting, it.liveStatus))
        }
    }

    /**
     * Distinct on the preview state only, so a fetch is considered once per preview-state change.
     * A retry after an Unknown error therefore waits for the next transition back into Offline.
     */
    private fun fetchOfflineBannerWhenPreviewIsOffline() {
        directSubscribe(
            stateObserver().distinctUntilChanged { state ->
                state.streamPreviewState
            }
        ) {
            if (shouldFetchOfflineBanner(it)) {
                fetchOfflineBannerUrl(it.streamPreviewState)
            }
        }
    }

    /**
     * Holds the in-flight banner request; the delegate disposes it on destroy, and assigning a new
     * request replaces the previous one.
     */
    private var offlineBannerRequestDisposable: Disposable? by AutoDisposeProperty(DisposeOn.DESTROY)
    private fun fetchOfflineBannerUrl(state: StreamPreviewState) {
        // Cancels any pending request first, so a response from an older request cannot overwrite
        // state after a newer decision; for any state other than Offline this cancellation is all
        // the method does.
        offlineBannerRequestDisposable?.dispose()

        if (state != StreamPreviewState.Offline) {
            return
        }

        // Every failure is mapped to `Error(Unknown)`, which `shouldFetchOfflineBanner` treats as
        // retryable, so the subscriber only ever receives a response value.
        offlineBannerRequestDisposable = creatorHomeApi
            .getOfflineBannerUrlForUser(accountManager.userId.toString())
            .onErrorReturn { OfflineBannerResponse.Error(OfflineBannerErrorType.Unknown) }
            .async()
            .safeSubscribe { stateMachine.pushEvent(UpdateEvent.OfflineBannerUrlUpdated(it)) }
    }

    /**
     * Fetches only while Offline, when there is no response yet or the last one was an Unknown
     * error. Success and BannerNotAvailable are final for the presenter's lifetime, because
     * nothing sets `offlineBannerResponse` back to null.
     */
    private fun shouldFetchOfflineBanner(state: State) =
        state.streamPreviewState == StreamPreviewState.Offline &&
            when (state.offlineBannerResponse) {
                is OfflineBannerResponse.Success -> {
                    // Already have content
                    false
                }
                is OfflineBannerResponse.Error -> {
                    when (state.offlineBannerResponse.error) {
                        OfflineBannerErrorType.Unknown -> {
                            // Could not load. Retry with next state change.
                            true
                        }
                        OfflineBannerErrorType.BannerNotAvailable -> {
                            // User does not have an offline banner set
                            false
                        }
                    }
                }
                null -> {
                    // No response received yet
                    true
                }
            }

    /**
     * Returns the new state combined, through `plus`, with an optional Action. Only
     * StreamManagerRequested and EditStreamInfoRequested produce an action, which the state
     * machine hands to `performAction`.
     */
    private fun processStateUpdate(
        state: State,
        event: UpdateEvent
    ) = when (event) {
        is UpdateEvent.HostModeAndLiveStatusUpdated -> {
            // Online maps to StreamLoading rather than Live because playback is not yet confirmed.
            // The player presenter's StreamLoaded or StreamError events later move it on.
            val nextPreviewState = when (event.liveStatus) {
                is LiveStatus.Unknown -> {
                    StreamPreviewState.Unknown
                }
                is LiveStatus.Online -> {
                    StreamPreviewState.StreamLoading
                }
                is LiveStatus.Offline -> {
                    StreamPreviewState.Offline
                }
            }
            // Hosting is taken from the same event, so the overlay and player choose the hosted or
            // the own channel from a consistent pair.
            state.copy(streamPreviewState = nextPreviewState, hosting = event.hosting)
        }
        is UpdateEvent.LiveStatusUpdated -> {
            // Comes only from the player reporting Offline, so it changes the preview state and
            // keeps the current hosting state.
            state.copy(
                streamPreviewState = when (event.liveStatus) {
                    is LiveStatus.Unknown -> {
                        StreamPreviewState.Unknown
                    }
                    is LiveStatus.Online -> {
                        StreamPreviewState.StreamLoading
                    }
                    is LiveStatus.Offline -> {
                        StreamPreviewState.Offline
                    }
                }
            )
        }
        is UpdateEvent.OfflineBannerUrlUpdated -> {
            state.copy(offlineBannerResponse = event.offlineBannerResponse)
        }
        UpdateEvent.StreamLoadingStarted -> {
            state.copy(streamPreviewState = StreamPreviewState.StreamLoading)
        }
        UpdateEvent.StreamPlaybackStarted -> {
            // Reached only when the player reports a loaded stream that is playing.
            state.copy(streamPreviewState = StreamPreviewState.Live)
        }
        UpdateEvent.StreamLoadingFailed -> {
            state.copy(streamPreviewState = StreamPreviewState.StreamError)
        }
        // These events exist only to emit navigation actions, so the state stays unchanged.
        UpdateEvent.StreamManagerRequested,
        UpdateEvent.EditStreamInfoRequested -> {
            // no state changes
            state
        }
        UpdateEvent.PreviewStateTracked -> {
            state.copy(previewStateTracked = true)
        }
    } + when (event) {
        // This second when lists every event so that it stays exhaustive; all events except the
        // two view requests yield no action.
        UpdateEvent.EditStreamInfoRequested -> Action.NavigateToEditStreamInfo
        UpdateEvent.StreamManagerRequested -> Action.NavigateToStreamManager
        is UpdateEvent.HostModeAndLiveStatusUpdated,
        is UpdateEvent.LiveStatusUpdated,
        UpdateEvent.PreviewStateTracked,
        is UpdateEvent.OfflineBannerUrlUpdated,
        UpdateEvent.StreamLoadingStarted,
        UpdateEvent.StreamLoadingFailed,
        UpdateEvent.StreamPlaybackStarted -> null
    }
}
