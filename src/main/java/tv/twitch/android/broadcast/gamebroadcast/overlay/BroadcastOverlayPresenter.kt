/*
 * Runs the floating in-game broadcast overlay as a four-state machine: collapsed, stream info
 * expanded, feedback form expanded and chat input open. States are pushed from control-button
 * clicks, view events, broadcast lifecycle events and chat events, and each one reaches
 * onViewAndStateChanged on the main thread. There it is mapped to a view state, the expanded or
 * collapsed flag is published to overlayExpandedStateUpdater, and the alerts and chat child
 * presenters are adjusted. attach binds each child presenter to its part of the overlay view.
 * Bubble position is saved to preferences on configuration changes, and error alerts appear as
 * snackbars on the most recently attached view.
 */
package tv.twitch.android.broadcast.gamebroadcast.overlay

import android.content.Context
import io.reactivex.Flowable
import javax.inject.Inject
import tv.twitch.android.app.core.Experience
import tv.twitch.android.app.core.SnackbarHelperWrapper
import tv.twitch.android.broadcast.gamebroadcast.StreamControlsRouter
import tv.twitch.android.broadcast.gamebroadcast.chat.StreamControlsChatPresenter
import tv.twitch.android.broadcast.gamebroadcast.observables.GameBroadcastEvent
import tv.twitch.android.broadcast.gamebroadcast.observables.GameBroadcastEventConsumer
import tv.twitch.android.broadcast.gamebroadcast.observables.GameBroadcastStopCause
import tv.twitch.android.broadcast.gamebroadcast.overlay.event.BroadcastOverlayErrorAlert
import tv.twitch.android.broadcast.gamebroadcast.overlay.event.ViewDragChangedEvent
import tv.twitch.android.broadcast.gamebroadcast.overlay.feed.BroadcastOverlayCollapsibleFeedPresenter
import tv.twitch.android.broadcast.gamebroadcast.scene.BroadcastSceneControlsPresenter
import tv.twitch.android.broadcast.tracker.BroadcastOverlayTracker
import tv.twitch.android.broadcast.uptime.BroadcastUptimePresenter
import tv.twitch.android.core.data.source.DataProvider
import tv.twitch.android.core.data.source.DataUpdater
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.rxutil.DisposeOn
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.models.channel.ChannelInfo
import tv.twitch.android.provider.experiments.helpers.IvsBroadcastingExperiment
import tv.twitch.android.shared.broadcast.preferences.BroadcastingSharedPreferences
import tv.twitch.android.shared.broadcast.viewercount.BroadcastViewerCountPresenter
import tv.twitch.android.shared.chat.viewerlist.ViewerListPresenter
import tv.twitch.android.util.mainThread
import tv.twitch.android.util.toMaybe

class BroadcastOverlayPresenter @Inject constructor(
    private val context: Context,
    private val alertsPresenter: BroadcastOverlayAlertsPresenter,
    private val controlsPresenter: BroadcastOverlayControlsPresenter,
    private val sceneControlsPresenter: BroadcastSceneControlsPresenter,
    private val collapsibleFeedPresenter: BroadcastOverlayCollapsibleFeedPresenter,
    private val streamControlsChatPresenter: StreamControlsChatPresenter,
    private val overlayTracker: BroadcastOverlayTracker,
    private val broadcastFeedbackPresenter: BroadcastFeedbackPresenter,
    private val broadcastPreferences: BroadcastingSharedPreferences,
    private val viewDragDispatcher: EventDispatcher<ViewDragChangedEvent>,
    private val streamControlsRouter: StreamControlsRouter,
    private val broadcastViewerCountPresenter: BroadcastViewerCountPresenter,
    private val uptimePresenter: BroadcastUptimePresenter,
    private val viewerListPresenter: ViewerListPresenter,
    private val channelInfo: ChannelInfo,
    private val experience: Experience,
    private val ivsExperimentHelper: IvsBroadcastingExperiment,
    private val overlayExpandedStateUpdater: @JvmSuppressWildcards DataUpdater<BroadcastOverlayState>,
    private val overlayErrorAlertEventProvider: @JvmSuppressWildcards DataProvider<BroadcastOverlayErrorAlert>,
    private val snackbarHelperWrapper: SnackbarHelperWrapper,
    gameBroadcastEventConsumer: GameBroadcastEventConsumer
) : RxPresenter<BroadcastOverlayPresenter.State, BroadcastOverlayViewDelegate>() {

    // Fed only by the drag subscription made in attach, so it emits drags from whichever view
    // delegate has been attached.
    val dragEventsObserver: Flowable<ViewDragChangedEvent> = viewDragDispatcher.eventObserver()

    init {
        // Only these six children receive forwarded lifecycle events; the controls, feedback and
        // viewer list presenters are only bound in attach.
        registerSubPresentersForLifecycleEvents(
            alertsPresenter,
            collapsibleFeedPresenter,
            streamControlsChatPresenter,
            broadcastViewerCountPresenter,
            uptimePresenter,
            sceneControlsPresenter
        )

        // The chat button opens the message input, and the settings button collapses the overlay
        // and then routes to the stream settings screen.
        directSubscribe(controlsPresenter.observeViewEvents()) { viewEvent ->
            when (viewEvent) {
                BroadcastOverlayControlsPresenter.ViewEvent.ChatButtonClicked -> pushState(State.ChatInputOpen)
                BroadcastOverlayControlsPresenter.ViewEvent.SettingsButtonClicked -> {
                    // The overlay is collapsed before the settings screen opens, so it is not left
                    // expanded behind that screen.
                    pushState(State.OverlayCollapsed)
                    streamControlsRouter.openStreamControlsSettings(context)
                }
            }
        }

        directSubscribe(broadcastFeedbackPresenter.viewEventObserver) {
            openStreamInfo()
        }

        // Every pushed state, paired with the current view delegate, is rendered on the main
        // thread.
        directSubscribe(viewAndStateObserver().mainThread()) { (viewDelegate, state) ->
            onViewAndStateChanged(viewDelegate, state)
        }

        observeOverlayErrorAlertEvents()

        // On rotation or another configuration change, the bubble's current position is stored
        // under the landscape flag. The view is then re-rendered with the position read back under
        // the portrait flag and the current scenes setting, and any open chat input is hidden.
        directSubscribe(configurationChangedObserver) { viewDelegate ->
            val currentBubblePosition = viewDelegate.currentOverlayPosition
            val isLandscapeMode = experience.isLandscapeMode(context)
            broadcastPreferences.saveBubblePosition(isLandscapeMode, currentBubblePosition)
            viewDelegate.render(
                BroadcastOverlayViewDelegate.State.ConfigurationChanged(
                    broadcastPreferences.getBubblePosition(experience.isPortraitMode(context)),
                    ivsExperimentHelper.isGameBroadcastScenesEnabled()
                )
            )
            streamControlsChatPresenter.hideMessageInput()
        }

        directSubscribe(gameBroadcastEventConsumer.eventObserver()) { onGameBroadcastEvent(it) }

        directSubscribe(broadcastViewerCountPresenter.observeViewEvents()) { event ->
            onBroadcastViewerCountEvent(event)
        }

        // The first state is pushed last, after all subscriptions above exist, so the overlay
        // starts collapsed.
        pushState(State.OverlayCollapsed)
    }

    // toMaybe inside flatMapMaybe keeps only emissions that carry a view delegate. withLatestFrom
    // drops any alert that arrives before such a view has been emitted, so early alerts are lost
    // rather than queued.
    private fun observeOverlayErrorAlertEvents() {
        // Pair each error alert with the latest attached view delegate
        val errorAlertObserver = overlayErrorAlertEventProvider.dataObserver()
            .withLatestFrom(viewObserver().flatMapMaybe { it.toMaybe() }) { event, viewDelegate ->
                event to viewDelegate
            }

        directSubscribe(errorAlertObserver) { (event, viewDelegate) ->
            snackbarHelperWrapper.createErrorSnackbar(viewDelegate.snackbarContainer.viewGroup, event.errorStringRes, 0)
        }
    }

    // Binds every child presenter to its sub-view and shows the feed and uptime containers
    // straight away; the subscriptions below are tied to this particular view delegate.
    override fun attach(viewDelegate: BroadcastOverlayViewDelegate) {
        super.attach(viewDelegate)

        alertsPresenter.attach(viewDelegate.bubbleViewDelegate, viewDelegate.streamAlertsViewDelegate)
        controlsPresenter.attach(viewDelegate.controlsViewDelegate)
        sceneControlsPresenter.setViewDelegateContainer(viewDelegate.sceneControlsContainer)
        collapsibleFeedPresenter.setViewDelegateContainer(viewDelegate.broadcastOverlayFeedContainer)
        collapsibleFeedPresenter.show()
        streamControlsChatPresenter.attach(viewDelegate.streamControlsChatViewDelegate)
        broadcastFeedbackPresenter.attach(viewDelegate.feedbackViewDelegate)
        broadcastViewerCountPresenter.attach(viewDelegate.viewerCountViewDelegate)
        uptimePresenter.setViewDelegateContainer(viewDelegate.uptimeContainer)
        uptimePresenter.show()
        viewerListPresenter.attachViewDelegate(viewDelegate.viewerListViewDelegate, viewDelegate.bottomSheetBehaviorViewDelegate)

        directSubscribe(viewDelegate.eventObserver()) { event ->
            onViewEvent(viewDelegate, event)
        }

        // Re-publishes drags through viewDragDispatcher so external listeners can observe them via
        // dragEventsObserver.
        directSubscribe(viewDelegate.dragEventsObserver()) {
            viewDragDispatcher.pushEvent(it)
        }

        // This subscription captures this viewDelegate and is disposed on detach, so a later
        // attach handles chat events against the new view.
        directSubscribe(streamControlsChatPresenter.observeChatEvents(), DisposeOn.VIEW_DETACHED) { event ->
            onStreamControlsChatEvent(event, viewDelegate)
        }
    }

    // Only collapse requests are handled; every other request type is ignored.
    fun handleOverlayUpdateRequest(request: BroadcastOverlayUpdateRequest) {
        when (request) {
            BroadcastOverlayUpdateRequest.CollapseOverlayRequest -> pushState(State.OverlayCollapsed)
            else -> {}
        }
    }

    // Shows the onboarding alert on first use; otherwise the overlay opens straight into stream
    // info.
    fun setupStreamControlsOverlay(showOnboarding: Boolean) {
        if (showOnboarding) {
            alertsPresenter.showStreamControlsOnboarding()
        } else {
            openStreamInfo()
        }
    }

    // Turns taps and drags on the overlay view into tracking calls, state pushes or direct
    // renders; drags and layout updates bypass the state machine.
    private fun onViewEvent(viewDelegate: BroadcastOverlayViewDelegate, event: BroadcastOverlayViewDelegate.Event) {
        when (event) {
            BroadcastOverlayViewDelegate.Event.ExpandRequested -> {
                overlayTracker.trackExpandHudTapped()
                openStreamInfo()
                alertsPresenter.hideStreamControlsOnboarding()
            }
            BroadcastOverlayViewDelegate.Event.CollapseRequested -> {
                overlayTracker.trackCollapseHudTapped()
                pushState(State.OverlayCollapsed)
            }
            // The banner flag is set before openStreamInfo runs, so the pushed state has the
            // banner hidden. For example, with the flag false the state is
            // StreamInfoExpanded(true, …); after this tap it becomes StreamInfoExpanded(false, …).
            BroadcastOverlayViewDelegate.Event.DismissControlsEducationBannerClicked -> {
                broadcastPreferences.didShowGameBroadcastStreamStartBanner = true
                openStreamInfo()
            }
            BroadcastOverlayViewDelegate.Event.DismissCopyMessageEducationBannerClicked -> {
                viewDelegate.render(BroadcastOverlayViewDelegate.State.CopyMessageEducationVisibilityUpdated(false))
            }
            is BroadcastOverlayViewDelegate.Event.ViewDragged -> {
                viewDelegate.render(BroadcastOverlayViewDelegate.State.OverlayDragged(event.newX, event.newY))
            }
            BroadcastOverlayViewDelegate.Event.BubbleLayoutUpdated -> {
                viewDelegate.render(BroadcastOverlayViewDelegate.State.BubbleLayoutUpdated)
            }
        }
    }

    // Runs the side effects for each state and then renders the matching view state. ChatInputOpen
    // does not push to overlayExpandedStateUpdater, so the published flag keeps whatever value the
    // previous state set.
    private fun onViewAndStateChanged(viewDelegate: BroadcastOverlayViewDelegate, state: State) {
        val toRender = when (state) {
            State.FeedbackFormExpanded -> {
                // The feedback form is reset before it is shown, so input from an earlier stop
                // does not carry over.
                broadcastFeedbackPresenter.resetToDefault()
                overlayExpandedStateUpdater.pushUpdate(BroadcastOverlayState.Expanded)
                alertsPresenter.feedbackFormStateChanged(true)
                BroadcastOverlayViewDelegate.State.FeedbackFormExpanded
            }
            State.OverlayCollapsed -> {
                overlayExpandedStateUpdater.pushUpdate(BroadcastOverlayState.Collapsed)
                alertsPresenter.feedbackFormStateChanged(false)
                streamControlsChatPresenter.hideMessageInput()
                BroadcastOverlayViewDelegate.State.OverlayCollapsed
            }
            is State.StreamInfoExpanded -> {
                overlayExpandedStateUpdater.pushUpdate(BroadcastOverlayState.Expanded)
                alertsPresenter.feedbackFormStateChanged(false)
                streamControlsChatPresenter.hideMessageInput()
                BroadcastOverlayViewDelegate.State.StreamInfoExpanded(
                    state.isControlsEducationBannerVisible,
                    state.isScenesEnabled
                )
            }
            is State.ChatInputOpen -> {
                streamControlsChatPresenter.showMessageInput()
                BroadcastOverlayViewDelegate.State.ChatInput
            }
        }
        viewDelegate.render(toRender)
    }

    // Permission requests and aborts collapse the overlay. Starting a stream marks the start
    // banner as shown. A stop from the stream button or a drag-dismiss opens the feedback form,
    // and a screen-lock stop collapses the overlay and shows an alert. Other causes and events
    // change nothing.
    private fun onGameBroadcastEvent(event: GameBroadcastEvent) {
        if (event == GameBroadcastEvent.GameBroadcastPermissionsRequested ||
            event == GameBroadcastEvent.AbortStreamRequested) {
            pushState(State.OverlayCollapsed)
        } else if (event is GameBroadcastEvent.GameBroadcastStartRequested) {
            // Once this is set, openStreamInfo always computes the controls education banner as
            // hidden.
            broadcastPreferences.didShowGameBroadcastStreamStartBanner = true
        } else if (event is GameBroadcastEvent.GameBroadcastStopRequested) {
            when (event.cause) {
                GameBroadcastStopCause.StreamButtonClick,
                GameBroadcastStopCause.DragDismiss -> pushState(State.FeedbackFormExpanded)
                GameBroadcastStopCause.ScreenLock -> showScreenLockDialog()
                else -> {
                    // Do nothing.
                }
            }
        }
    }

    // Only the viewer-count tap is acted on: it is tracked, and the viewer list loads live viewers
    // for this channel's name.
    private fun onBroadcastViewerCountEvent(event: BroadcastViewerCountPresenter.Event) {
        if (event == BroadcastViewerCountPresenter.Event.ViewerCountClicked) {
            overlayTracker.trackViewerCountTap()
            viewerListPresenter.setupForLiveViewers(channelInfo.name)
        }
    }

    // Sending a message or closing chat both return to stream info, which also hides the message
    // input. The first received message shows the copy-message hint, which
    // DismissCopyMessageEducationBannerClicked hides again.
    private fun onStreamControlsChatEvent(event: StreamControlsChatPresenter.Event, viewDelegate: BroadcastOverlayViewDelegate) {
        when (event) {
            StreamControlsChatPresenter.Event.ChatMessageSent,
            StreamControlsChatPresenter.Event.ChatCloseRequested -> openStreamInfo()
            StreamControlsChatPresenter.Event.ChatMessageCopied -> {
                viewDelegate.render(BroadcastOverlayViewDelegate.State.ChatMessageCopied)
            }
            StreamControlsChatPresenter.Event.FirstChatMessageReceived -> {
                viewDelegate.render(BroadcastOverlayViewDelegate.State.CopyMessageEducationVisibilityUpdated(true))
            }
        }
    }

    // The banner shows exactly while the preference is false. The scenes flag is read again on
    // every call, so each expansion reflects the experiment's current value.
    private fun openStreamInfo() {
        val isControlsEducationBannerVisible = !broadcastPreferences.didShowGameBroadcastStreamStartBanner
        pushState(
            State.StreamInfoExpanded(
                isControlsEducationBannerVisible,
                ivsExperimentHelper.isGameBroadcastScenesEnabled()
            )
        )
    }

    // The overlay is collapsed first, so the ended-stream alert appears over a collapsed bubble.
    private fun showScreenLockDialog() {
        pushState(State.OverlayCollapsed)
        streamControlsRouter.showScreenLockEndedStreamAlert(context)
    }

    // Presenter-side overlay states. Only StreamInfoExpanded carries data: the banner and scenes
    // flags that are passed on unchanged to the view state of the same name.
    sealed class State : PresenterState, ViewDelegateState {
        object OverlayCollapsed : State()

        data class StreamInfoExpanded(
            val isControlsEducationBannerVisible: Boolean,
            val isScenesEnabled: Boolean
        ) : State()

        object FeedbackFormExpanded : State()

        object ChatInputOpen : State()
    }
}
