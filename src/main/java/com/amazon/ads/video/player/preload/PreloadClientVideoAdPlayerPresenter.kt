/*
 * Drives playback of a VAST ad pod through a StateMachine. Public calls, player provider actions,
 * timer ticks, audio focus changes and side-effect events are all turned into Events for
 * PreloadClientVideoAdPlayerStateProcessor, and each Action it emits is carried out in the
 * sideEffect block. Those actions open media files on players that PreloadAdPlayerProvider looks
 * up by ad id, attach a view delegate, pause or resume content, start or clear timeouts and
 * forward reports to PreloadAdPlayerSideEffects. Some actions are also pushed to a dispatcher that
 * feeds the playback timer, whose progress comes back as TimeUpdated events. Rendering, view
 * removal and viewability sessions come from combined streams of state, actions and the attached
 * view.
 */
package com.amazon.ads.video.player.preload

import android.view.ViewGroup

import com.amazon.ads.video.AdInfo
import com.amazon.ads.video.PauseContentHandler
import com.amazon.ads.video.R
import com.amazon.ads.video.ResumeContentHandler
import com.amazon.ads.video.player.AdBreakTimer
import com.amazon.ads.video.player.AdPlayerTimeouts
import com.amazon.ads.video.player.FileType
import com.amazon.ads.video.player.IClientVideoAdPlayer
import com.amazon.ads.video.player.MediaFilePicker
import com.amazon.ads.video.player.MediaFileResult
import com.amazon.ads.video.player.PreloadPlayerExperimentHelper
import com.amazon.ads.video.player.preload.PreloadClientVideoAdPlayerStateProcessor.Action
import com.amazon.ads.video.player.preload.PreloadClientVideoAdPlayerStateProcessor.Action.*
import com.amazon.ads.video.player.preload.PreloadClientVideoAdPlayerStateProcessor.AdError
import com.amazon.ads.video.player.preload.PreloadClientVideoAdPlayerStateProcessor.AdPlayerState
import com.amazon.ads.video.player.preload.PreloadClientVideoAdPlayerStateProcessor.Event
import com.amazon.ads.video.player.preload.PreloadClientVideoAdPlayerStateProcessor.PreloadState
import com.amazon.ads.video.player.preload.PreloadClientVideoAdPlayerStateProcessor.TheatreState

import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import javax.inject.Inject
import javax.inject.Named

import tv.twitch.android.core.crashreporter.CrashReporterUtil
import tv.twitch.android.core.data.source.DataProvider
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.StateMachine
import tv.twitch.android.core.mvp.presenter.registerStateMachine
import tv.twitch.android.core.mvp.rxutil.AutoDisposeProperty
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.models.player.AudioFocusEvent
import tv.twitch.android.shared.ads.models.sdk.LinearInlineType
import tv.twitch.android.shared.ads.models.sdk.VAST
import tv.twitch.android.shared.player.PlayPauseCommandController
import tv.twitch.android.shared.player.ads.AudioLevelProvider
import tv.twitch.android.shared.player.core.TwitchPlayer
import tv.twitch.android.util.mainThread
import tv.twitch.android.util.safeSubscribe
import tv.twitch.android.util.toMaybe

/**
 * The IClientVideoAdPlayer overrides do little beyond pushing one event each, alongside presenter
 * lifecycle calls and a destroy report, so all player behaviour is decided by the state processor
 * and carried out by the side effect below.
 */
class PreloadClientVideoAdPlayerPresenter @Inject constructor(
    private val viewDelegateFactory: PreloadClientVideoAdPlayerViewDelegateFactory,
    private val mediaFilePicker: MediaFilePicker,
    private val preloadClientVideoAdPlaybackTimer: PreloadClientVideoAdPlaybackTimer,
    private val preloadAdPlayerProvider: PreloadAdPlayerProvider,
    private val pauseContentHandler: PauseContentHandler,
    private val resumeContentHandler: ResumeContentHandler,
    private val crashReporterUtil: CrashReporterUtil,
    private val sideEffects: PreloadAdPlayerSideEffects,
    private val adPlayerTimeouts: AdPlayerTimeouts,
    private val adBreakTimer: AdBreakTimer,
    @Named("MainThreadScheduler") private val mainThreadScheduler: Scheduler,
    private val audioFocusEventDataProvider: DataProvider<AudioFocusEvent>,
    private val audioLevelProvider: AudioLevelProvider,
    private val preloadPlayerExperimentHelper: PreloadPlayerExperimentHelper,
    private val playPauseCommandController: PlayPauseCommandController
) : RxPresenter<PreloadClientVideoAdPlayerStateProcessor.State, PreloadClientVideoAdPlayerViewDelegate>(),
    IClientVideoAdPlayer {

    /**
     * Each of these three fields holds the subscription of one pending timeout; side effects clear
     * a field by assigning null once that timeout no longer applies.
     */
    private var bufferingTimeoutDisposable: Disposable? by AutoDisposeProperty()
    private var loadingTimeoutDisposable: Disposable? by AutoDisposeProperty()
    private var preloadingTimeoutDisposable: Disposable? by AutoDisposeProperty()

    /**
     * Carries the actions that drive the playback timer: AdPlaybackStarted, PauseAdPlayback,
     * ReportBufferingStart and FinishAndTearDownAdPlayer.
     */
    private val timerEventDispatcher = EventDispatcher<Action>()

    /**
     * Starts Inactive with the theatre Active; the sideEffect lambda runs for every Action the
     * processor emits and is the only place where players, content and timeouts are touched.
     */
    private val stateMachine = StateMachine(
        initialState = PreloadClientVideoAdPlayerStateProcessor.State.Inactive(TheatreState.Active),
        stateProcessor = PreloadClientVideoAdPlayerStateProcessor(adPlayerTimeouts),
        sideEffect = { action ->
                when (action) {
                    is StartAd -> {
                        // Lookup failure returns null, so nothing is attached or started and the
                        // failure event pushed by the lookup takes over.
                        getPlayerOrThrowError(action.adId)?.let { player ->
                            val viewDelegate = viewDelegateFactory.createViewDelegate(action.viewGroup)
                            // The player is bound to the new view and the view is attached to this
                            // presenter before start(), so the first frames have a surface to
                            // render on.
                            viewDelegate.attachTwitchPlayer(player)
                            attach(viewDelegate)
                            player.start()
                        }
                    }
                    is LoadAd -> {
                        // The reporter for this ad is set up before the player lookup, so it
                        // exists even when no player is found and a failure event is pushed
                        // instead.
                        sideEffects.initializeEventReporter(action.adInfo)
                        // isPreload picks which failure event the lookup pushes: PreloadingFailed
                        // when preloading, NoPlayerAvailable otherwise.
                        getPlayerOrThrowError(action.adInfo.adId, action.isPreload)?.let { player ->
                            startLoadingAd(action.adInfo, player, action.isPreload)
                        }
                    }
                    is AdPlaybackStarted -> {
                        // Playback has begun, so the pending loading and buffering timeouts must
                        // not fire against a running ad.
                        loadingTimeoutDisposable = null
                        bufferingTimeoutDisposable = null
                        // Main content is paused only once ad playback has really started, not
                        // when loading begins.
                        pauseContentHandler.pauseContent()
                        pushEventForTimer(action)
                    }
                    is TimeUpdated -> {
                        // The side effects track seconds played per ad id.
                        sideEffects.updateSecondsPlayed(action.secondsPlayed, action.adId)
                        maybeStartLoadNextAd(action)
                    }
                    is FinishAndTearDownAdPlayer -> {
                        // The timer is told first so it stops tracking the finished ad before its
                        // player is reset.
                        pushEventForTimer(action)
                        // After resetting the player and dropping its reporter, all three timeouts
                        // are cleared so none fires for an ad that no longer exists.
                        preloadAdPlayerProvider.resetPlayer(action.finishedAdId)
                        sideEffects.removeReporterFromMap(action.finishedAdId)
                        bufferingTimeoutDisposable = null
                        loadingTimeoutDisposable = null
                        preloadingTimeoutDisposable = null
                    }
                    is StopAd -> {
                        // Every ad player is cleaned up before content resumes, so ad audio and
                        // video never overlap the stream.
                        preloadAdPlayerProvider.cleanupPlayers()
                        resumeContentHandler.resumeContent()
                    }
                    is PauseAdPlayback -> {
                        // The timer is paused together with the player, so seconds played stop
                        // advancing while paused.
                        pushEventForTimer(action)
                        pauseAdPlayer(action.adId)
                    }
                    is ResumeAdPlayback -> resumeAdPlayer(action.adId)
                    is SetNormalizedAudioLevel -> {
                        // Storing the volume in the provider lets a later ResetAudioLevel focus
                        // event restore it.
                        audioLevelProvider.setPlayerVolume(action.audioLevel)
                        getPlayerOrThrowError(action.adId)?.setAudioLevel(action.audioLevel)
                    }
                    is SetDuckedAudioLevel -> {
                        // The ducked level goes only to the player and is not stored, so the
                        // stored normal volume survives ducking.
                        getPlayerOrThrowError(action.adId)?.setAudioLevel(audioLevelProvider.getDuckedAudioLevel())
                    }
                    is StopPreloadTimeout -> preloadingTimeoutDisposable = null
                    is ReportBufferingStart -> {
                        // The timer is told about buffering so it can hold progress while the
                        // player stalls.
                        pushEventForTimer(action)
                        sideEffects.reportBufferingStart(action.adId)
                    }

                    is ReportBufferingEnd -> sideEffects.reportBufferingEnd(action.adId)
                    is StartBufferingTimeout -> startBufferingTimeout()
                    is StartLoadingTimeout -> startLoadingTimeout()
                    is StartPreloadingTimeout -> startPreloadingTimeout(action.durationInSeconds)
                    is StartAdBreakTimeout -> startAdBreakTimeout(action.adPod)
                    is ReportAdComplete -> sideEffects.reportComplete(action.adId)
                    is ReportClickThrough -> {
                        // The click is recorded both as a general ad click and as a click-through
                        // for this ad id.
                        sideEffects.onAdClicked()
                        sideEffects.reportClickThrough(action.adId)
                    }
                    is ReportAdPodEmpty -> sideEffects.reportAdPodEmpty()
                    is RecordAdDurationErrorMargin -> recordAdDurationErrorMargin(action)
                    is ReportLoadingTimeout -> sideEffects.recordLoadTimeoutError(action.adInfo)
                    is ReportBufferingTimeout -> sideEffects.recordBufferTimeoutError(action.adInfo)
                    is ReportAdBreakTimeout -> sideEffects.recordAdBreakTimeoutError(
                        action.adInfo,
                        action.timeout
                    )
                    is ReportInvalidClickThroughError -> sideEffects
                        .recordInvalidClickThroughError(action.adInfo)
                    is ReportAdCompleteDueToError -> reportPlaybackError(action.error, action.adInfo)
                    is ReportMediaFileError -> reportMediaFileError(action.mediaFileResult, action.adInfo)
                    is ReportLoadingStartedForPreloadedAd -> sideEffects.reportLoading(
                        adId = action.adId,
                        adBreakLength = action.bitrate,
                        isInitialLoad = action.isPreloaded
                    )
                }
        }
    )

    /**
     * The state machine is registered before any stream that pushes events into it or observes it
     * is subscribed.
     */
    init {
        registerStateMachine(stateMachine)
        registerSubPresentersForLifecycleEvents(preloadAdPlayerProvider)
        renderViewBasedOnState()
        observePlayerProviderActions()
        observeTimerUpdate()
        removeViewWhenAdFinishes()
        startAdViewabilitySessionForEachAdPod()
        observeEventFromSideEffect()
        observeAudioFocusEvents()
        // External play/pause commands go through pause() and resume(), so they also switch the
        // presenter's active state.
        playPauseCommandController.shouldPlayerPlay().directSubscribe { playPauseChange ->
            when (playPauseChange) {
                is PlayPauseCommandController.PlayPauseChange.Pause -> pause()
                is PlayPauseCommandController.PlayPauseChange.Play -> resume()
            }
        }
    }

    /**
     * While the first ad of a pod is Loading the view stays Inactive; every other Active state
     * shows AdPlaying sized by the selected media file, where width and height are null if no file
     * was chosen.
     */
    private fun renderViewBasedOnState() {
        viewAndStateObserver().mainThread().directSubscribe { (viewDelegate, state) ->
            val viewState: PreloadClientVideoAdPlayerViewDelegate.ViewState = when (state) {
                is PreloadClientVideoAdPlayerStateProcessor.State.Inactive -> PreloadClientVideoAdPlayerViewDelegate.ViewState.Inactive
                is PreloadClientVideoAdPlayerStateProcessor.State.Active -> {
                    if (state.adPlayerState is AdPlayerState.Loading &&
                        state.currentAdInfo.isFirstAdInPod
                    ) {
                        PreloadClientVideoAdPlayerViewDelegate.ViewState.Inactive
                    } else {
                        PreloadClientVideoAdPlayerViewDelegate.ViewState.AdPlaying(
                            width = state.currentAdInfo.mediaFile?.width,
                            height = state.currentAdInfo.mediaFile?.height
                        )
                    }
                }
            }
            viewDelegate.render(viewState)
        }
    }

    /**
     * Maps provider callbacks onto state machine events; buffering on an inactive (preloading)
     * player is ignored, so only the visible ad's buffering affects state.
     */
    private fun observePlayerProviderActions() {
        preloadAdPlayerProvider.observeActions().directSubscribe { action ->
            when (action) {
                is PreloadPlayerProviderAction.PlaybackStarted -> stateMachine.pushEvent(Event.OnPlaybackStarted(action.durationInMilliseconds))
                is PreloadPlayerProviderAction.PlaybackFinished ->
                    stateMachine.pushEvent(Event.OnAdPlaybackFinished)
                is PreloadPlayerProviderAction.ActivePlayerBufferStarted ->
                    stateMachine.pushEvent(Event.BufferingStarted)
                is PreloadPlayerProviderAction.ActivePlayerBufferCompleted ->
                    stateMachine.pushEvent(Event.BufferingCompleted)
                is PreloadPlayerProviderAction.PlaybackError -> stateMachine.pushEvent(Event.PlaybackError(action.exception))
                is PreloadPlayerProviderAction.PreloadPlayerReady -> stateMachine.pushEvent(Event.PreloadFinished)
                is PreloadPlayerProviderAction.InactivePlayerBufferStarted,
                is PreloadPlayerProviderAction.InactivePlayerBufferCompleted -> Unit // no-op
            }
        }
    }

    /**
     * Progress measured from the dispatched actions is moved to the main thread and fed back as
     * TimeUpdated events.
     */
    private fun observeTimerUpdate() {
        preloadClientVideoAdPlaybackTimer.capturePlaybackProgress(
            timerEventDispatcher.eventObserver()
        ).mainThread()
            .directSubscribe { timeUpdated ->
                stateMachine.pushEvent(Event.TimeUpdated(timeUpdated))
            }
    }

    /**
     * Pairs each teardown action with the latest non-null view delegate; distinct on the action
     * keeps a newly attached view from being removed again for a teardown already handled.
     */
    private fun removeViewWhenAdFinishes() {
        Flowable.combineLatest(
            stateMachine.observeActions()
                .ofType(Action.FinishAndTearDownAdPlayer::class.java),
            viewObserver().flatMapMaybe { it.toMaybe() },
            { finishTearDownPlayer, linearClientVideoAdPlayerViewDelegate ->
                finishTearDownPlayer to linearClientVideoAdPlayerViewDelegate
            }
        ).distinct { (action, _) -> action }
            .directSubscribe { (_, viewDelegate) ->
                viewDelegate.removeFromParent()
            }
    }

    /**
     * distinct on adInfo means each ad starts one viewability session and one start report, even
     * if playback starts again or the view changes.
     */
    private fun startAdViewabilitySessionForEachAdPod() {
        Flowable.combineLatest(
            stateMachine.observeActions().ofType(
                Action.AdPlaybackStarted::class.java
            ),
            viewObserver().flatMapMaybe { it.toMaybe() },
            { playbackStarted, viewDelegate ->
                playbackStarted.adInfo to viewDelegate
            }
        ).distinct { (adInfo, _) -> adInfo }
            .directSubscribe { (adInfo, viewDelegate) ->
                sideEffects.startAdViewabilityAdSession(viewDelegate.surfaceView, adInfo)
                sideEffects.reportStart(adInfo.adId)
            }
    }

    /**
     * Lets the side-effects helper feed events back into the state machine.
     */
    private fun observeEventFromSideEffect() {
        sideEffects.sendEventToPresenter().directSubscribe { event -> stateMachine.pushEvent(event) }
    }

    /**
     * ResetAudioLevel restores the volume stored by the last SetNormalizedAudioLevel; duck, pause
     * and resume become the matching events.
     */
    private fun observeAudioFocusEvents() {
        audioFocusEventDataProvider.dataObserver().directSubscribe { audioFocusEvent ->
            when (audioFocusEvent) {
                AudioFocusEvent.ResetAudioLevel -> stateMachine.pushEvent(Event.SetNormalizedPlayerAudioLevel(audioLevelProvider.getPlayerVolume()))
                AudioFocusEvent.PauseAd -> stateMachine.pushEvent(Event.TheatrePause)
                AudioFocusEvent.ResumeAd -> stateMachine.pushEvent(Event.TheatreResume)
                AudioFocusEvent.DuckAudioLevel -> stateMachine.pushEvent(Event.SetDuckedPlayerAudioLevel)
            }
        }
    }

    /**
     * Entry point for a new pod; the state processor decides which ad to load first.
     */
    override fun loadPlayer(viewGroup: ViewGroup, adPod: VAST) {
        stateMachine.pushEvent(Event.AdPodStart(viewGroup, adPod))
    }

    override fun pause() {
        // The presenter is marked inactive before the theatre pause event is pushed; resume() does
        // the same in reverse order of meaning.
        onInactive()
        stateMachine.pushEvent(Event.TheatrePause)
    }

    override fun resume() {
        onActive()
        stateMachine.pushEvent(Event.TheatreResume)
    }

    /**
     * The release event and the destroy report are sent before onDestroy() tears the presenter
     * down.
     */
    override fun release() {
        stateMachine.pushEvent(Event.TheatreRelease)
        sideEffects.reportDestroy()
        onDestroy()
    }

    override fun reportClickThrough() {
        stateMachine.pushEvent(Event.OnAdClick)
    }

    /**
     * A null volume is ignored and leaves the current level in place.
     */
    override fun setVolume(volume: Float?) {
        volume?.let { validVolume ->
            stateMachine.pushEvent(Event.SetNormalizedPlayerAudioLevel(validVolume))
        }
    }

    private fun pushEventForTimer(action: Action) {
        timerEventDispatcher.pushEvent(action)
    }

    private fun maybeStartLoadNextAd(updated: TimeUpdated) {
    }

    private fun shouldStartPreloading(updated: TimeUpdated): Boolean {
        val preloadLeadTimeSeconds =
            TimeUnit.SECONDS.convert(adPlayerTimeouts.loadingTimeOutMillis, TimeUnit.MILLISECONDS) + 1
        return preloadPlayerExperimentHelper.shouldPreloadAds() &&
            updated.durationInSeconds - updated.secondsPlayed <= preloadLeadTimeSeconds &&
            updated.preloadState == PreloadState.NotStarted
    }

    /**
     * Picks an MP4 file: FileFound and FileFoundOverBitRate both play their file, NoFileFound
     * opens nothing; over-bitrate and no-file results then also push MediaFileError.
     */
    private fun startLoadingAd(adInfo: AdInfo, player: TwitchPlayer, isPreload: Boolean) {
        val ad = adInfo.ad
        val selectedMediaFile = mediaFilePicker.selectMediaFile(ad, FileType.Mp4)
        var mediaFile: LinearInlineType.MediaFile? = null
        when (selectedMediaFile) {
            is MediaFileResult.FileFound -> {
                mediaFile = selectedMediaFile.mediaFile
            }

            is MediaFileResult.FileFoundOverBitRate -> {
                mediaFile = selectedMediaFile.mediaFile
            }

            is MediaFileResult.NoFileFound -> {
                mediaFile = null
            }
        }

        mediaFile?.let {
            // Saving the file on adInfo is what gives the render step its width and height.
            adInfo.mediaFile = it
            // Only non-preload loads are reported here; preloaded ads report through
            // ReportLoadingStartedForPreloadedAd.
            if (isPreload.not()) {
                sideEffects.reportLoading(adInfo.adId, adBreakLength = it.bitrate, isPreload)
            }
            player.open(it.value, TwitchPlayer.UrlSourceType.AD)
        }

        // The error event is pushed after open(), so an over-bitrate file is still playing when
        // the processor handles the error.
        when (selectedMediaFile) {
            is MediaFileResult.FileFoundOverBitRate, is MediaFileResult.NoFileFound ->
                stateMachine.pushEvent(Event.MediaFileError(adInfo, selectedMediaFile))
            else -> Unit
        }
    }

    /**
     * The pause or resume report is sent even when no player is found for the ad id.
     */
    private fun pauseAdPlayer(adId: String) {
        sideEffects.reportPause(adId)
        getPlayerOrThrowError(adId)?.pause()
    }

    private fun resumeAdPlayer(adId: String) {
        sideEffects.reportResume(adId)
        getPlayerOrThrowError(adId)?.start()
    }

    /**
     * Despite the name, this never throws: a provider exception is logged as non-fatal, reported,
     * turned into PreloadingFailed or NoPlayerAvailable, and null is returned.
     */
    private fun getPlayerOrThrowError(adId: String, isPreload: Boolean = false): TwitchPlayer? {
        var player: TwitchPlayer? = null
        try {
            player = preloadAdPlayerProvider.getPlayer(adId)
        } catch (e: Exception) {
            crashReporterUtil.logNonFatalException(
                e,
                R.string.no_preload_player_exception
            )
            sideEffects.reportNoPlayerAvailable()
            if (isPreload) {
                stateMachine.pushEvent(Event.PreloadingFailed)
            } else {
                stateMachine.pushEvent(Event.NoPlayerAvailable)
            }
        }
        return player
    }

    /**
     * Assigning the new subscription replaces any buffering timeout still held in the field.
     */
    private fun startBufferingTimeout() {
        bufferingTimeoutDisposable = startTimeOut(adPlayerTimeouts.bufferingTimeOutMillis) {
            stateMachine.pushEvent(Event.BufferingTimeout)
        }
    }

    private fun startLoadingTimeout() {
        loadingTimeoutDisposable = startTimeOut(adPlayerTimeouts.loadingTimeOutMillis) {
            stateMachine.pushEvent(Event.LoadingTimeout)
        }
    }

    /**
     * Example: with a loading timeout of 5000 ms, a 3 s duration gives 3000 ms, which is shorter,
     * so the timeout is 3000 - 1500 = 1500 ms; a 10 s duration gives 10000 ms, so the 5000 ms
     * loading timeout is used.
     */
    private fun startPreloadingTimeout(durationInSeconds: Long) {
        val preloadingTime = TimeUnit.SECONDS.toMillis(durationInSeconds)
        val preloadTimeOutMillis = if (adPlayerTimeouts.loadingTimeOutMillis > preloadingTime) {
            preloadingTime - DECREASE_PRELOAD_TIMEOUT_MILLIS
        } else {
            adPlayerTimeouts.loadingTimeOutMillis
        }
        preloadingTimeoutDisposable = startTimeOut(preloadTimeOutMillis) {
            stateMachine.pushEvent(Event.PreloadingTimeout)
        }
    }

    /**
     * The timer fires once after the delay and its callback runs on the main-thread scheduler; the
     * caller keeps the returned Disposable to cancel it.
     */
    private fun startTimeOut(timeout: Long, onTimeOut: (Long) -> Unit): Disposable {
        return Flowable.timer(timeout, TimeUnit.MILLISECONDS)
            .observeOn(mainThreadScheduler)
            .safeSubscribe { onTimeOut(timeout) }
    }

    /**
     * Ads without an inline linear creative duration are skipped; example: durations 15 and 30
     * give 15000 + 30000 = 45000 ms, and adBreakBufferTimeMillis is added on top.
     */
    private fun startAdBreakTimeout(vast: VAST) {
        val totalDurationOfAllAdsInSeconds = vast.ads
            .map { ad ->
                ad.inLine?.linearCreative?.duration
            }
            .mapNotNull { it }
            .sumOf { TimeUnit.SECONDS.toMillis(it.toLong()).toInt() }
        val timeOutMillis = totalDurationOfAllAdsInSeconds + adPlayerTimeouts.adBreakBufferTimeMillis.toInt()
        // The ad break timer watches the state stream and emits a timeout, which is pushed as
        // AdBreakTimeout.
        adBreakTimer.startAdBreakTimeoutForPreload(stateObserver(), timeOutMillis)
            .directSubscribe { timeout ->
                stateMachine.pushEvent(
                    Event.AdBreakTimeout(timeout)
                )
            }
    }

    /**
     * Passes the measured, expected and allowed durations to the side effects under their named
     * parameters.
     */
    private fun recordAdDurationErrorMargin(margin: RecordAdDurationErrorMargin) {
        sideEffects.recordAdDurationErrorMargin(
            adInfo = margin.adInfo,
            mediaFileDuration = margin.measuredDurationMillis,
            expectedDuration = margin.expectedDurationMillis,
            durationErrorMargin = margin.adDurationErrorMarginMillis
        )
    }

    /**
     * A TheatreRelease error records nothing; playback errors record the exception, and invalid
     * durations record measured against expected milliseconds.
     */
    private fun reportPlaybackError(e: AdError, adInfo: AdInfo) {
        when (e) {
            is AdError.TheatreRelease -> Unit
            is AdError.PlaybackError ->
                sideEffects.recordPlayerError(adInfo, e.exception)
            is AdError.InvalidAdDuration -> sideEffects.recordUnexpectedAdDurationError(
                e.adInfo,
                e.measuredDurationMillis,
                e.expectedDurationMillis
            )
        }
    }

    /**
     * Only an over-bitrate file is recorded, with the requested and lowest available bitrates;
     * NoFileFound records nothing here.
     */
    private fun reportMediaFileError(result: MediaFileResult, adInfo: AdInfo) {
        when (result) {
            is MediaFileResult.FileFound -> Unit
            is MediaFileResult.NoFileFound -> Unit
            is MediaFileResult.FileFoundOverBitRate -> sideEffects.recordUnexpectedAdSizeError(
                adInfo,
                result.requestedBitrate,
                result.lowestAvailableBitrate
            )
        }
    }

    companion object {
        /**
         * Milliseconds taken off a preload timeout when the ad duration is shorter than the
         * loading timeout.
         */
        private const val DECREASE_PRELOAD_TIMEOUT_MILLIS = 1500L
    }
}
