/*
 * Runs an in-app live broadcast by connecting the view presenter's control callbacks to the
 * broadcasting solution and reacting to that solution's event stream. Three subscriptions read the
 * same event stream. One updates live status, errors and routing. One records the session id from
 * each StartingStream. One pairs every event with the latest session id for tracking and for the
 * per-minute timer. State is shared across them: startParams is set when a broadcast starts, and
 * archiveVideoId, title and category are kept so the review screen can be opened after the stream
 * ends. Ingest test results set the streaming bitrate before going live.
 */
package tv.twitch.android.broadcast.irl

import android.view.TextureView
import androidx.fragment.app.FragmentActivity
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import tv.twitch.CoreErrorCode
import tv.twitch.android.app.broadcast.BroadcastingConstants
import tv.twitch.android.app.broadcast.IrlBroadcastParams
import tv.twitch.android.app.broadcast.StreamKeyErrorType
import tv.twitch.android.app.broadcast.quality.BitrateParams
import tv.twitch.android.app.core.BackPressListener
import tv.twitch.android.app.core.BatteryManager
import tv.twitch.android.app.core.model.BatteryStatus
import tv.twitch.android.broadcast.BroadcastErrorGroup
import tv.twitch.android.broadcast.BroadcastTracker
import tv.twitch.android.broadcast.StreamKeyErrorDialogHelper
import tv.twitch.android.broadcast.onboarding.quality.ingest.IngestTestRunner
import tv.twitch.android.broadcast.routers.InternalBroadcastRouter
import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.core.mvp.presenter.StateObserver
import tv.twitch.android.core.mvp.rxutil.AutoDisposeProperty
import tv.twitch.android.models.dialog.IDismissableView
import tv.twitch.android.sdk.SdkEventTracker
import tv.twitch.android.shared.api.pub.IVodApi
import tv.twitch.android.shared.broadcast.CurrentUserLiveStatusProvider
import tv.twitch.android.shared.broadcast.ingest.model.IngestTestState
import tv.twitch.android.shared.broadcast.solution.IrlBroadcastSolutionEvent
import tv.twitch.android.shared.broadcast.solution.IrlBroadcastingSolution
import tv.twitch.android.shared.broadcast.tracking.LiveMobileBroadcastTracker
import tv.twitch.android.shared.broadcast.tracking.MobileBroadcastTrackingConfig
import tv.twitch.android.shared.broadcast.tracking.MobileBroadcastTrackingModel
import tv.twitch.android.shared.broadcast.tracking.irlBroadcastSolutionEventToTrackingEvent
import tv.twitch.android.shared.streaminfo.fetcher.StreamInfoFetcher
import tv.twitch.android.util.NullableUtils
import tv.twitch.android.util.async
import tv.twitch.android.util.mainThread
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Also acts as a back-press listener, so it can stop the back button from leaving an ongoing
 * stream without confirmation.
 */
class BroadcastManager @Inject constructor(
    private val activity: FragmentActivity,
    private val irlBroadcastingSolution: IrlBroadcastingSolution,
    private val broadcastTracker: BroadcastTracker,
    private val broadcastViewPresenter: BroadcastViewPresenter,
    private val vodApi: IVodApi,
    private val broadcastRouter: InternalBroadcastRouter,
    private val streamKeyErrorDialogHelper: StreamKeyErrorDialogHelper,
    private val streamInfoFetcher: StreamInfoFetcher,
    private val currentUserLiveStatusProvider: CurrentUserLiveStatusProvider,
    private val sdkEventTracker: SdkEventTracker,
    private val liveMobileBroadcastTracker: LiveMobileBroadcastTracker,
    private val batteryManager: BatteryManager,
    ingestTestRunner: IngestTestRunner
) : BasePresenter(), BackPressListener {

    /**
     * Set only by startBroadcasting while active. Until then tracking events are dropped and the
     * minute timer falls back to an empty category name.
     */
    private var startParams: IrlBroadcastParams? = null
    /**
     * Set to true on StreamStarted and never reset here. Once a stream has started, every later
     * onActive tries to show the review screen.
     */
    private var didBroadcast = false
    /**
     * Comes from StreamInfoReceived and is cleared in onDestroy. The review screen needs it
     * together with the title and category.
     */
    private var archiveVideoId: Long? = null
    private var broadcastTitle: String? = null
    /**
     * Category may be null. If it is, maybeShowReviewBroadcastFragment exits instead of showing
     * the review.
     */
    private var broadcastCategory: String? = null
    /**
     * Holds the per-minute tracking subscription. It starts on StreamStarted and is disposed on
     * StreamEnded and in onDestroy.
     */
    private var minuteBroadcastTimer: Disposable? by AutoDisposeProperty()

    // Hold onto SDK broadcast session IDs for each distinct broadcast session
    private val sessionIdStateObserver = StateObserver<String>()

    /**
     * Turns user actions from the broadcast view into calls on the solution, the router and the
     * stored title and category.
     */
    private val broadcastControlsListener =
        object : BroadcastViewPresenter.BroadcastControlsListener {
            override fun onExitBroadcastView() {
                broadcastRouter.exitMobileBroadcasting()
            }

            override fun onConfirmEndBroadcast() {
                irlBroadcastingSolution.stop()
            }

            override fun onSwapCameraClicked() {
                // Uses a different tap name before going live ("camera_change_pre") than while
                // live ("camera_change").
                broadcastTracker.trackTapUiInteraction(
                        if (currentUserLiveStatusProvider.isMobileBroadcasting()) {
                            "camera_change"
                        } else {
                            "camera_change_pre"
                        }
                )
                irlBroadcastingSolution.swapCameraLens()
            }

            override fun onMicMuteClicked(isMicMuted: Boolean) {
                irlBroadcastingSolution.setMuted(isMicMuted)
            }

            override fun onStartBroadcastCountdownCompleted(startData: IrlBroadcastParams) {
                // Finishing the countdown is the only path shown here that starts a stream.
                startBroadcasting(startData)
            }

            override fun onStreamCategoryAndTitleSet(
                title: String,
                category: String?
            ) {
                // Stored only for later use by the review screen; nothing is sent to the solution
                // here.
                broadcastTitle = title
                broadcastCategory = category
            }

            override fun onRotated(rotation: Int) {
                irlBroadcastingSolution.onRotated(rotation)
            }
        }

    init {
        // The same stop-list events are un-ignored in onDestroy, so the ignore lasts exactly as
        // long as this presenter.
        sdkEventTracker.ignoreEvents(*LiveMobileBroadcastTracker.SDK_BROADCAST_STOP_LIST)
        liveMobileBroadcastTracker.initialize(
            MobileBroadcastTrackingConfig(
                irlBroadcastingSolution.broadcasterSoftware,
                irlBroadcastingSolution.version
            )
        )
        // Lets the solution receive this presenter's lifecycle events.
        registerSubPresenterForLifecycleEvents(irlBroadcastingSolution)
        asyncSubscribe(ingestTestRunner.observeState(), onNext = ::onIngestTestStateChanged)
        broadcastViewPresenter.setBroadcastControlsListener(broadcastControlsListener)
        // The solution gets the texture view only after the view presenter has inflated it.
        broadcastViewPresenter.setOnTextureViewInflatedListener(object : BroadcastViewPresenter.TextureViewInflatedListener {
            override fun onTextureViewInflated(textureView: TextureView) {
                irlBroadcastingSolution.setTextureView(textureView)
            }
        })
        // Order matters: the session-id observer is subscribed before the tracking subscription.
        // The tracking subscription uses withLatestFrom, which drops events until a session id has
        // been pushed.
        subscribeToIrlBroadcastEvents()
        observeBroadcastSessionIdChanges()
        observeBroadcastEventsForTracking()
    }

    override fun onActive() {
        super.onActive()

        // Coming back to this screen after a broadcast leads either to the review screen or to an
        // exit.
        if (didBroadcast) {
            maybeShowReviewBroadcastFragment()
        }
    }

    override fun onBackPressed(): Boolean {
        // The view presenter gets the first chance to handle back. If it passes and the user is
        // live, a confirm sheet is shown and the press is consumed. If the user is not live, false
        // lets normal back handling continue.
        val handledByViewPresenter = broadcastViewPresenter.onBackPressed()
        if (!handledByViewPresenter) {
            if (currentUserLiveStatusProvider.isMobileBroadcasting()) {
                // If it's live already, we need to confirm stopping the stream.
                broadcastViewPresenter.showConfirmEndBroadcastBottomSheet()
                return true
            }
        }
        return handledByViewPresenter
    }

    override fun onDestroy() {
        // Undoes the ignore set in init.
        sdkEventTracker.removeIgnoredEvents(*LiveMobileBroadcastTracker.SDK_BROADCAST_STOP_LIST)
        archiveVideoId = null
        broadcastTracker.cleanup()
        minuteBroadcastTimer?.dispose()
        super.onDestroy()
    }

    private fun onIngestTestStateChanged(state: IngestTestState) {
        when(state) {
            is IngestTestState.IngestTestNotStarted,
            is IngestTestState.IngestTestInProgress ->
                    broadcastViewPresenter.updateIngestTestState(state)
            is IngestTestState.IngestTestServerSelected -> {
                // If the presenter is no longer active, a selected server is ignored completely:
                // no bitrate is applied and the UI is not updated.
                if (!isActive) return
                val bitrate = state.testResult.cappedBitrate
                // Copies the default bitrate params, replacing their first property with the
                // capped bitrate measured by the ingest test.
                val testParams: BitrateParams = BroadcastingConstants.DEFAULT_ABS_BITRATE_PARAMS.copy(bitrate)
                irlBroadcastingSolution.setStreamingResources(testParams)
                broadcastViewPresenter.updateIngestTestState(state)
            }
            is IngestTestState.IngestTestingFailed -> {
                // Only display results while still active.
                if (isActive) {
                    broadcastViewPresenter.updateIngestTestState(state)
                }
            }
            else -> broadcastViewPresenter.updateIngestTestState(state)
        }
    }

    private fun subscribeToIrlBroadcastEvents() {
        // Main reaction to solution events: live status, debug timers, errors and navigation.
        directSubscribe(irlBroadcastingSolution.observeIrlBroadcastSolutionEvents().mainThread()) {
            when (it) {
                is IrlBroadcastSolutionEvent.StartingStream -> {
                    broadcastTracker.startRtmpDebugTimer()
                    // Sends the chosen title and category as stream info. The result is reduced to
                    // completion, and the success handler does nothing.
                    asyncSubscribe(streamInfoFetcher.updateIrlBroadcastInfo(it.startData.startBroadcastParams.title, it.startData.startBroadcastParams.categoryName)
                            .ignoreElement()) {}
                }
                IrlBroadcastSolutionEvent.StreamStarted -> {
                    // Sets the live flag, starts the encoder watchdog and records that a broadcast
                    // happened.
                    currentUserLiveStatusProvider.setIsMobileBroadcasting(true)
                    broadcastTracker.startEncoderWatchdog()
                    didBroadcast = true
                }
                is IrlBroadcastSolutionEvent.StartFailed -> {
                    when (it) {
                        is IrlBroadcastSolutionEvent.StartFailed.StreamKey -> {
                            // The screen name is either "two_factor_disabled" or the generic
                            // error's code. Both dialog callbacks use it to decide where to route.
                            val screenName = when (val streamKeyErrorType = it.streamKeyError) {
                                StreamKeyErrorType.TwoFactorDisabled -> "two_factor_disabled"
                                is StreamKeyErrorType.Generic -> streamKeyErrorType.code
                            }

                            streamKeyErrorDialogHelper.showDialogForStreamKeyError(
                                activity,
                                it.streamKeyError,
                                { dialog ->
                                    onStreamKeyErrorDialogActionClicked(dialog, screenName)
                                },
                                {
                                    onStreamKeyErrorDialogDismissed(screenName)
                                }
                            )
                        }
                        is IrlBroadcastSolutionEvent.StartFailed.Generic -> {
                            // A generic start failure may carry no error, so the error group is
                            // looked up from a possibly null code name. The user then leaves
                            // broadcasting.
                            broadcastViewPresenter.displayErrorForErrorGroup(BroadcastErrorGroup.groupForErrorName(it.error?.codeName))
                            broadcastRouter.exitMobileBroadcasting()
                        }
                    }
                }
                is IrlBroadcastSolutionEvent.FatalErrorOccurred -> {
                    // A fatal error clears the live flag, shows the grouped error, stops the debug
                    // timers and leaves broadcasting.
                    currentUserLiveStatusProvider.setIsMobileBroadcasting(false)
                    broadcastViewPresenter.displayErrorForErrorGroup(BroadcastErrorGroup.groupForErrorName(it.error.codeName))
                    broadcastTracker.stopDebugTimers()
                    broadcastRouter.exitMobileBroadcasting()
                }
                is IrlBroadcastSolutionEvent.StreamEnded -> {
                    // The live flag is cleared first, so maybeShowReviewBroadcastFragment takes
                    // its review branch, not its exit-while-live branch.
                    currentUserLiveStatusProvider.setIsMobileBroadcasting(false)
                    broadcastTracker.stopDebugTimers()
                    // If the presenter is inactive now, onActive shows the review later because
                    // didBroadcast is true.
                    if (isActive) {
                        maybeShowReviewBroadcastFragment()
                    }
                }
                is IrlBroadcastSolutionEvent.StreamInfoReceived -> {
                    this.archiveVideoId = it.archiveVideoId
                    broadcastViewPresenter.setBroadcastId(it.streamId)
                    currentUserLiveStatusProvider.setMobileStreamId(it.streamId)
                }
                is IrlBroadcastSolutionEvent.BandwidthWarningReceived -> {
                    broadcastTracker.trackMobileBroadcastBandwidthWarning(it.error.codeName)
                    // The warning is shown for any code other than success; a success code hides
                    // it again.
                    broadcastViewPresenter.toggleBandwidthWarningVisibility(it.error.codeName != CoreErrorCode.TTV_EC_SUCCESS.name)
                }
                is IrlBroadcastSolutionEvent.BandwidthStatsReceived -> {
                    broadcastViewPresenter.showBandwidthStat(it.stats)
                }
                is IrlBroadcastSolutionEvent.EncoderFrameProduced -> {
                    broadcastTracker.notifyEncoderFrameProduced()
                }
                is IrlBroadcastSolutionEvent.CameraAccessErrorOccurred -> {
                    broadcastViewPresenter.displayCameraAccessError()
                }
            }
        }
    }

    private fun startBroadcasting(startParams: IrlBroadcastParams) {
        // Starting while inactive leaves broadcasting instead of going live.
        if (!isActive) {
            broadcastRouter.exitMobileBroadcasting()
        } else {
            this.startParams = startParams
            irlBroadcastingSolution.start(startParams)
        }
    }

    private fun onStreamKeyErrorDialogActionClicked(dialog: IDismissableView?, screenName: String) {
        // For the two-factor error the user is sent to set up two-factor authentication; any other
        // error leaves broadcasting. The dialog is dismissed in both cases when it exists.
        if (screenName == "two_factor_disabled") {
            broadcastRouter.routeToTwoFactorAuthFromIrlBroadcast()
        } else {
            broadcastRouter.exitMobileBroadcasting()
        }
        dialog?.dismiss()
    }

    // When the dialog is dismissed, exit broadcasting unless the error was the two-factor one.
    private fun onStreamKeyErrorDialogDismissed(screenName: String) {
        // Dismissing the two-factor dialog keeps the user on this screen, so they can still act on
        // it.
        if (screenName != "two_factor_disabled") {
            broadcastRouter.exitMobileBroadcasting()
        }
    }


    // This shows the reviewBroadcast modal
    private fun maybeShowReviewBroadcastFragment() {
        // If the user is still live, the live flag is cleared and the user exits with no review.
        // Otherwise the VOD id, category and title must all be present. For example, with a title
        // but a null category, the elvis branch sets shouldExit.
        var shouldExit = false
        if (currentUserLiveStatusProvider.isMobileBroadcasting()) {
            currentUserLiveStatusProvider.setIsMobileBroadcasting(false)
            shouldExit = true
        } else {
            NullableUtils.ifNotNull(archiveVideoId, broadcastCategory, broadcastTitle) { id, category, title ->
                asyncSubscribe(vodApi.getVod(id.toString()), { vodModel ->
                    broadcastRouter.routeToReviewBroadcast(vodModel, category, title)
                }, {
                    broadcastRouter.exitMobileBroadcasting()
                })
            } ?: run {
                shouldExit = true
            }
        }
        if (shouldExit) {
            broadcastRouter.exitMobileBroadcasting()
        }
    }

    private fun observeBroadcastSessionIdChanges() {
        // Only StartingStream events carry a session id. Each one replaces the latest state that
        // the tracking subscription reads.
        val flowable = irlBroadcastingSolution.observeIrlBroadcastSolutionEvents()
                .ofType(IrlBroadcastSolutionEvent.StartingStream::class.java)

        directSubscribe(flowable) {
            sessionIdStateObserver.pushState(it.sessionId)
        }
    }

    private fun observeBroadcastEventsForTracking() {
        // Each event is paired with the most recent session id. Events that arrive before the
        // first StartingStream are dropped.
        directSubscribe(irlBroadcastingSolution.observeIrlBroadcastSolutionEvents()
                .withLatestFrom(sessionIdStateObserver.stateObserver(), BiFunction { event: IrlBroadcastSolutionEvent, id: String -> event to id })) { (event, broadcastSessionId) ->
            NullableUtils.ifNotNull(event.irlBroadcastSolutionEventToTrackingEvent(), startParams) { trackingEvent, params ->
                liveMobileBroadcastTracker.trackEvent(
                    trackingEvent,
                    MobileBroadcastTrackingModel(
                        params,
                        BroadcastingConstants.DEFAULT_BROADCASTING_RESOLUTION
                    ),
                    broadcastSessionId,
                    null
                )
            }

            // The timer is updated for every paired event, whether or not it was tracked.
            updateMinuteBroadcastTimer(event, broadcastSessionId)
        }
    }

    private fun updateMinuteBroadcastTimer(event: IrlBroadcastSolutionEvent, broadcastSessionId: String) {
        // StreamStarted is compared with ==, while StreamEnded is matched by type.
        if (event == IrlBroadcastSolutionEvent.StreamStarted) {
            // On each one-minute tick, the latest battery status is reported with the session id
            // captured at stream start. Ticks that come before the battery source has emitted
            // anything are dropped.
            minuteBroadcastTimer = Flowable.interval(1, TimeUnit.MINUTES)
                .withLatestFrom(batteryManager.trackBatteryStatus(), BiFunction { _: Long, batteryStatus: BatteryStatus -> batteryStatus })
                    .async()
                    .subscribe { batteryStatus ->
                        liveMobileBroadcastTracker.trackMinuteBroadcast(
                            startParams?.startBroadcastParams?.categoryName ?: "",
                            batteryStatus,
                            broadcastSessionId,
                            null,
                            null
                        )
                    }
        } else if (event is IrlBroadcastSolutionEvent.StreamEnded) {
            // Stops the per-minute reports when the stream ends.
            minuteBroadcastTimer?.dispose()
        }
    }
}
