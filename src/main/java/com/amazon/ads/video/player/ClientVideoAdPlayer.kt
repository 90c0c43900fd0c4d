/*
 * Plays a VAST ad pod on a dedicated player by feeding events into
 * ClientVideoAdPlayerStateUpdater. Player callbacks, theatre controls, timeouts and audio focus
 * changes all become update events, and subscriptions set up in init react to the resulting states
 * and their adActions. On pod start those reactions attach the view, and for each loading ad they
 * open the chosen MP4 file. They also pause or start the player when the pause state changes, arm
 * and clear the buffering and loading timeouts, and report progress and errors through
 * sideEffects. When the pod completes they resume content, clean up the player and remove the
 * view. Nothing plays until loadPlayer pushes AdPodStart, because the state machine stays Inactive
 * until then.
 */
package com.amazon.ads.video.player

import android.view.ViewGroup
import com.amazon.ads.video.AdInfo
import com.amazon.ads.video.PauseContentHandler
import com.amazon.ads.video.ResumeContentHandler
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Named
import tv.twitch.android.core.crashreporter.CrashReporter
import tv.twitch.android.core.data.source.DataProvider
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.ViewAndState
import tv.twitch.android.core.mvp.rxutil.AutoDisposeProperty
import tv.twitch.android.models.player.AudioFocusEvent
import tv.twitch.android.models.player.PlayerEvent
import tv.twitch.android.provider.experiments.Experiment
import tv.twitch.android.provider.experiments.ExperimentHelper
import tv.twitch.android.shared.ads.models.sdk.VAST
import tv.twitch.android.shared.player.PlayPauseCommandController
import tv.twitch.android.shared.player.TwitchPlayerProvider
import tv.twitch.android.shared.player.ads.AudioLevelProvider
import tv.twitch.android.shared.player.core.BufferReason
import tv.twitch.android.shared.player.core.TwitchPlayer
import tv.twitch.android.shared.player.core.TwitchPlayerListener
import tv.twitch.android.shared.player.models.ReassignmentModel
import tv.twitch.android.util.LogTag
import tv.twitch.android.util.Logger
import tv.twitch.android.util.mainThread
import tv.twitch.android.util.safeSubscribe
import tv.twitch.android.util.toMaybe

/**
 * A client-rendered [IClientVideoAdPlayer].
 */
class ClientVideoAdPlayer @Inject constructor(
    private val twitchPlayerProvider: TwitchPlayerProvider,
    private val sideEffects: AdPlayerSideEffects,
    private val pauseContentHandler: PauseContentHandler,
    private val resumeContentHandler: ResumeContentHandler,
    private val mediaFilePicker: MediaFilePicker,
    private val viewFactory: ClientVideoAdPlayerViewFactory,
    private val adPlayerTimeouts: AdPlayerTimeouts,
    clientVideoAdPlaybackTimer: ClientVideoAdPlaybackTimer,
    private val adBreakTimer: AdBreakTimer,
    @Named("MainThreadScheduler") private val mainThreadScheduler: Scheduler,
    private val unexpectedPlayerStateTransitions: UnexpectedAdPlayerStateTransitions,
    private val crashReporter: CrashReporter,
    private val experimentHelper: ExperimentHelper,
    private val audioFocusEventDataProvider: DataProvider<AudioFocusEvent>,
    private val audioLevelProvider: AudioLevelProvider,
    private val playPauseCommandController: PlayPauseCommandController
) : RxPresenter<AdPlayerState, ClientVideoAdPlayerViewDelegate>(), TwitchPlayerListener, IClientVideoAdPlayer {

    companion object {
        /**
         * Crash-report key that holds the current ad's creative id; it is set when each ad's media
         * is opened and cleared on destroy and on pod completion.
         */
        private const val PC_AD_CREATIVE_ID = "pc_ad_creative_id"
    }

    /**
     * Assigned when a buffering timeout is armed and set to null once playback reaches Playing,
     * when the pod completes and on destroy; the loading timeout below follows the same pattern.
     */
    private var bufferingTimeoutDisposable: Disposable? by AutoDisposeProperty()
    private var loadingTimeoutDisposable: Disposable? by AutoDisposeProperty()
    /**
     * Created on first access, which normally happens when the view delegate is attached on pod
     * start. useAdPlayer is called before the player is fetched, and background loading follows
     * the async-loading experiment flag.
     */
    private val twitchPlayer: Lazy<TwitchPlayer> = lazy {
        twitchPlayerProvider.useAdPlayer()
        twitchPlayerProvider.getTwitchPlayer(this, this::class.java.simpleName).also {
            it.setShouldLoadInBackground(experimentHelper.isInOnGroupForBinaryExperiment(Experiment.ADS_VIDEO_ASYNC_LOADING))
        }
    }

    /**
     * The single state machine for this player: every pushStateUpdate goes through it, and every
     * subscription below observes its states.
     */
    private val stateUpdater = ClientVideoAdPlayerStateUpdater()

    /**
     * The updater is registered before the subscriptions that read stateObserver, and onActive
     * runs last, after everything is wired.
     */
    init {
        registerStateUpdater(stateUpdater)
        handleAdPlaybackStates()
        startAdViewabilitySessionForEachAdPod()
        handleAdActions()
        pauseAndResumePlayerTheatre()
        handleClickThroughReported()
        removeViewOnPlaybackComplete()
        reportUnexpectedTransitions()
        startAdBreakTimeout()
        observeAudioFocusEvents()
        directSubscribe(viewAndStateObserver().mainThread()) { (view, state) ->
            view.render(
                when (state) {
                    is AdPlayerState.Inactive, is AdPlayerState.AdPlaybackComplete ->
                        ClientVideoAdPlayerViewDelegate.ViewState.Inactive
                    is AdPlayerState.AdActive -> {
                        // If state is Loading and is the first ad in the pod, don't render the view
                        if (state.playbackState is AdPlaybackState.Loading && state.adInfo.isFirstAdInPod) {
                            // Only the first ad of a pod stays hidden while it loads. Later ads
                            // keep rendering AdPlaying while they load, so in a three-ad pod the
                            // view appears when ad 1 starts and stays up through ads 2 and 3.
                            ClientVideoAdPlayerViewDelegate.ViewState.Inactive
                        } else {
                            ClientVideoAdPlayerViewDelegate.ViewState.AdPlaying(
                                width = state.adInfo.mediaFile?.width,
                                height = state.adInfo.mediaFile?.height
                            )
                        }
                    }
                }
            )
        }

        // The playback timer reads the same state stream and reports seconds played to
        // sideEffects; its disposable is tied to this presenter through autoDispose.
        autoDispose(clientVideoAdPlaybackTimer.capturePlaybackProgress(stateObserver(), sideEffects))

        // External play and pause commands go through resume and pause, so they also toggle the
        // presenter's active state.
        directSubscribe(playPauseCommandController.shouldPlayerPlay()) {
            when (it) {
                is PlayPauseCommandController.PlayPauseChange.Play -> {
                    resume()
                }
                is PlayPauseCommandController.PlayPauseChange.Pause -> {
                    pause()
                }
            }
        }

        onActive()
    }

    /**
     * Clears the crash-report key and both timeouts and reports the destroy; release calls this
     * after pushing TheatreRelease.
     */
    override fun onDestroy() {
        super.onDestroy()
        crashReporter.setString(PC_AD_CREATIVE_ID, null)
        bufferingTimeoutDisposable = null
        loadingTimeoutDisposable = null
        sideEffects.reportDestroy()
    }

    override fun loadPlayer(viewGroup: ViewGroup, adPod: VAST) {
        Logger.d(LogTag.ADS_INFO, "using player core")
        // Only pushes AdPodStart. From Inactive this becomes the first ad in Loading, or
        // AdPlaybackComplete with AdPodEmpty if the pod has no ads.
        stateUpdater.pushStateUpdate(AdPlayerUpdateEvent.AdPodStart(viewGroup, adPod))
    }

    override fun pause() {
        // The presenter is marked inactive before TheatrePause is pushed. The resulting
        // PauseRequested state is what actually pauses the player, in pauseAndResumePlayerTheatre.
        onInactive()
        stateUpdater.pushStateUpdate(AdPlayerUpdateEvent.TheatrePause)
    }

    override fun resume() {
        onActive()
        stateUpdater.pushStateUpdate(AdPlayerUpdateEvent.TheatreResume)
    }

    override fun release() {
        // TheatreRelease is pushed while the subscriptions are still alive, so the
        // AdPlaybackComplete it produces still triggers content resume, player cleanup and view
        // removal before onDestroy tears down.
        stateUpdater.pushStateUpdate(AdPlayerUpdateEvent.TheatreRelease)
        onDestroy()
    }

    override fun reportClickThrough() {
        stateUpdater.pushStateUpdate(AdPlayerUpdateEvent.ClickThroughReported)
    }

    // Player Events

    override fun onPlaybackStarted() {
        // The player's duration at start is passed on so the state updater can validate the ad's
        // measured length the first time it starts.
        stateUpdater.pushStateUpdate(
            AdPlayerUpdateEvent.OnPlaybackStarted(measuredDurationMillis = twitchPlayer.value.duration)
        )
    }

    override fun onBufferingStarted(bufferReason: BufferReason) {
        stateUpdater.pushStateUpdate(AdPlayerUpdateEvent.BufferingStarted)
    }

    override fun onBufferingCompleted(bufferReason: BufferReason) {
        stateUpdater.pushStateUpdate(AdPlayerUpdateEvent.BufferingComplete)
    }

    override fun onVideoError(e: Exception) {
        // Video and playlist errors both become PlaybackError, which ends the current ad and moves
        // to the next one.
        stateUpdater.pushStateUpdate(AdPlayerUpdateEvent.PlaybackError(exception = e))
    }

    override fun onPlaylistError(e: Exception) {
        stateUpdater.pushStateUpdate(AdPlayerUpdateEvent.PlaybackError(exception = e))
    }

    override fun onFinished() {
        stateUpdater.pushStateUpdate(AdPlayerUpdateEvent.OnAdPlaybackFinished)
    }

    override fun setVolume(volume: Float?) {
        // A null volume leaves the level unchanged. A given volume is stored in audioLevelProvider
        // so that a later ResetAudioLevel focus event can restore it after ducking.
        if (volume != null) {
            audioLevelProvider.playerVolume = volume
            twitchPlayer.value.setAudioLevel(volume)
        }
    }

    override fun onSizeChanged() {

    }

    override fun onPlayerEvent(playerEvent: PlayerEvent) {
        // no-op
    }

    private fun pauseAndResumePlayerTheatre() {
        // Only changes of pauseState pass through, so the pause and resume reports and the player
        // calls happen once per transition, not on every state emission.
        directSubscribe(
            stateObserver()
                .ofType(AdPlayerState.AdActive::class.java)
                .map { it.pauseState }
                .distinctUntilChanged()
        ) {
            when (it) {
                is PauseState.PauseRequested -> {
                    sideEffects.reportPause()
                    twitchPlayer.value.pause()
                }
                is PauseState.Resumed -> {
                    sideEffects.reportResume()
                    twitchPlayer.value.start()
                }
            }
        }
    }

    private fun startAdBreakTimeout() {
        // A first-ad NewAdLoading action marks the start of a pod; states for later ads map to
        // empty and emit nothing.
        val adPlaybackStarted = stateObserver()
            .ofType(AdPlayerState.AdActive::class.java)
            .switchMapMaybe { state ->
                val loading = state.adActions
                    .find { action -> (action as? AdAction.NewAdLoading)?.adInfo?.isFirstAdInPod == true }
                    as? AdAction.NewAdLoading
                if (loading != null) Maybe.just(loading) else Maybe.empty()
            }

        // switchMapMaybe drops any earlier pod's timer when a new pod starts. The timeout is the
        // pod's total ad duration plus the buffer time.
        val timeToReachComplete = adPlaybackStarted.switchMapMaybe { action ->
            val timeoutDuration = getAdBreakTimeout(action.adPod)
            adBreakTimer.startAdBreakTimeout(stateObserver(), timeoutDuration)
        }

        // When the ad-break timer emits, its playback time goes to the updater as AdBreakTimeout,
        // which ends the current ad with AdBreakTimeoutError.
        directSubscribe(timeToReachComplete) { playbackTime ->
            stateUpdater.pushStateUpdate(AdPlayerUpdateEvent.AdBreakTimeout(playbackTime))
        }
    }

    private fun handleAdActions() {
        // Actions arrive with each new state and are cleared by the updater on the next
        // transition, so each action is handled for one emission. Inactive and other states map to
        // an empty list.
        directSubscribe(
            stateObserver().map {
                when (it) {
                    is AdPlayerState.AdActive -> it.adActions
                    is AdPlayerState.AdPlaybackComplete -> it.adActions
                    else -> listOf()
                }
            }
        ) { actions ->
            actions.forEach { action ->
                when (action) {
                    is AdAction.NewAdPlaybackStarted -> pauseContentHandler.pauseContent()
                    is AdAction.NewAdPodStart -> {
                        // A new view delegate is created for each pod and attached to the same
                        // lazily created player before the presenter attaches it.
                        val adPlayerView = viewFactory.createViewDelegate(action.viewGroup)
                        adPlayerView.attachTwitchPlayer(twitchPlayer.value)
                        attach(adPlayerView)
                    }
                    is AdAction.NewAdLoading -> {
                        // The event reporter is initialised for the ad before its media is opened,
                        // so load reporting has a target.
                        sideEffects.initializeEventReporter(action.adInfo)
                        openMediaForAdPlayback(action.adInfo)
                    }
                    is AdAction.BufferingFinished -> sideEffects.reportBufferingEnd()
                    is AdAction.AdFinished -> {
                        // Only an ad that finished naturally counts as completed; ads that ended
                        // by a timeout, an error or a missing file skip this record.
                        if (action.adCompletedSuccessfully) {
                            recordSingleAdPlaybackCompleted()
                        }
                    }
                    is AdAction.AdCompletedWithError -> {
                        handleError(action)
                    }
                    is AdAction.ReportInvalidDurationMargin -> sideEffects.recordAdDurationErrorMargin(
                            action.adInfo,
                            action.measuredDurationMillis,
                            action.expectedDurationMillis,
                            action.adDurationErrorMarginMillis
                    )
                }
            }
        }
    }

    private fun handleError(action: AdAction.AdCompletedWithError) {
        // Each playback error maps to its own sideEffects record, except TheatreRelease, which is
        // the normal result of release and is not reported.
        when (val error = action.error) {
            is AdPlaybackError.AdPodEmpty -> {
                sideEffects.reportAdPodEmpty()
            }
            is AdPlaybackError.AdBreakTimeoutError -> {
                sideEffects.recordAdBreakTimeoutError(error.adInfo, error.timeout)
            }
            is AdPlaybackError.BufferTimeoutError -> {
                sideEffects.recordBufferTimeoutError(adInfo = error.adInfo)
            }
            is AdPlaybackError.LoadTimeoutError -> {
                sideEffects.recordLoadTimeoutError(adInfo = error.adInfo)
            }
            is AdPlaybackError.PlaybackError -> {
                sideEffects.recordPlayerError(
                    adInfo = error.adInfo,
                    exception = error.exception
                )
            }
            is AdPlaybackError.TheatreRelease -> {
                // no-op - Expected non-error
            }
            is AdPlaybackError.InvalidAdDuration -> {
                sideEffects.recordUnexpectedAdDurationError(
                    adInfo = error.adInfo,
                    measuredDurationMillis = error.measuredDurationMillis,
                    expectedDurationMillis = error.expectedDurationMillis
                )
            }
        }
    }

    private fun observeAudioFocusEvents() {
        // PauseAd and ResumeAd push the theatre events directly without changing the presenter's
        // active state, unlike pause and resume. Ducking lowers the level, and a reset restores
        // the stored player volume.
        directSubscribe(audioFocusEventDataProvider.dataObserver()) { event ->
            when (event) {
                AudioFocusEvent.ResetAudioLevel -> {
                    twitchPlayer.value.setAudioLevel(audioLevelProvider.getPlayerVolume())
                }
                AudioFocusEvent.PauseAd -> {
                    stateUpdater.pushStateUpdate(AdPlayerUpdateEvent.TheatrePause)
                }
                AudioFocusEvent.ResumeAd -> {
                    stateUpdater.pushStateUpdate(AdPlayerUpdateEvent.TheatreResume)
                }
                AudioFocusEvent.DuckAudioLevel -> {
                    twitchPlayer.value.setAudioLevel(audioLevelProvider.getDuckedAudioLevel())
                }
            }
        }
    }

    private fun handleAdPlaybackStates() {
        directSubscribe(stateObserver()) {
            if (it is AdPlayerState.AdActive) {
                // Every emitted Buffering state arms a fresh buffering timeout, including
                // Buffering states produced by unrelated events such as a pause. Reaching Playing
                // clears both the loading and the buffering timeouts.
                when (it.playbackState) {
                    is AdPlaybackState.Buffering -> {
                        sideEffects.reportBufferingStart()
                        startBufferingTimeout()
                    }
                    is AdPlaybackState.Playing -> {
                        loadingTimeoutDisposable = null
                        bufferingTimeoutDisposable = null
                    }
                    AdPlaybackState.Loading -> {
                        // no-op
                    }
                }
            }
        }
    }

    private fun openMediaForAdPlayback(adInfo: AdInfo) {
        val inlineAd = adInfo.ad
        // Picks an MP4 file. An over-bitrate result still plays the returned file but is also
        // reported; with no file found, nothing is opened and no loading timeout is armed.
        val result = mediaFilePicker.selectMediaFile(inlineAd, FileType.Mp4)
        val mediaFile = when (result) {
            is MediaFileResult.FileFound -> result.mediaFile
            is MediaFileResult.FileFoundOverBitRate -> result.mediaFile
            is MediaFileResult.NoFileFound -> null
        }
        // The creative id is recorded even when no playable file is found.
        crashReporter.setString(PC_AD_CREATIVE_ID, adInfo.getCreativeId())
        if (mediaFile != null) {
            // Stored on the shared AdInfo so the render subscription can size the view from its
            // width and height.
            adInfo.mediaFile = mediaFile
            sideEffects.recordAndAnalyzeLoading(inlineAd.inlineAdId, mediaFile.bitrate)
            // Armed before the media is opened; it is cleared when the state reaches Playing,
            // otherwise LoadingTimeout skips to the next ad.
            startLoadingTimeout()

            with(twitchPlayer.value) {
                open(mediaFile.value, TwitchPlayer.UrlSourceType.AD)
                start()
            }
        }

        when (result) {
            is MediaFileResult.FileFoundOverBitRate,
            is MediaFileResult.NoFileFound -> {
                // For NoFileFound the updater moves to the next ad or finishes the pod. For
                // FileFoundOverBitRate it keeps the current state, because the file is already
                // playing.
                stateUpdater.pushStateUpdate(
                    AdPlayerUpdateEvent.MediaFileError(adInfo, result)
                )
                if (result is MediaFileResult.FileFoundOverBitRate) {
                    sideEffects.recordUnexpectedAdSizeError(
                        adInfo,
                        result.requestedBitrate,
                        result.lowestAvailableBitrate
                    )
                }
            }
            else -> {}
        }
    }

    private fun recordSingleAdPlaybackCompleted() {
        sideEffects.recordAndAnalyzePlaybackComplete()
    }

    private fun completeAdPodPlayback() {
        // Runs on AdPlaybackComplete: clears the crash key, hands playback back to content,
        // releases the ad player from the provider and clears both timeouts.
        crashReporter.setString(PC_AD_CREATIVE_ID, null)
        resumeContentHandler.resumeContent()
        twitchPlayerProvider.cleanup(ClientVideoAdPlayer::class.java.simpleName)
        bufferingTimeoutDisposable = null
        loadingTimeoutDisposable = null
    }

    private fun startAdViewabilitySessionForEachAdPod() {
        // Emits once for each ad that reaches Playing, paired with the current view, so a
        // viewability session starts and a start is recorded for each ad.
        directSubscribe(viewAndNewAdPlayingObserver()) { (view, state) ->
            sideEffects.startAdViewabilityAdSession(view.surfaceView, state.adInfo)
            sideEffects.recordAndAnalyzeStart()
        }
    }

    private fun removeViewOnPlaybackComplete() {
        // Completion cleanup runs before the view is removed from its parent.
        directSubscribe(viewAndStateObserver()) { (view, state) ->
            if (state is AdPlayerState.AdPlaybackComplete) {
                completeAdPodPlayback()
                view.removeFromParent()
            }
        }
    }

    private fun handleClickThroughReported() {
        directSubscribe(
            stateUpdater.sideEffectObserver.filter {
                it.updateEvent is AdPlayerUpdateEvent.ClickThroughReported
            }
        ) { (_, state, _) ->
            if (state is AdPlayerState.Inactive || state is AdPlayerState.AdPlaybackComplete) {
                sideEffects.recordIllegalStateReportClickError(adInfo = null)
            } else if (state is AdPlayerState.AdActive) {
                val clickThroughUrl = state.adInfo.ad?.getLinearClickThroughURL()

                // An ad without a linear click-through URL, or with a blank one, records an
                // invalid-click error and reports no click.
                if (clickThroughUrl.isNullOrBlank()) {
                    sideEffects.recordInvalidClickThroughError(adInfo = state.adInfo)
                } else {
                    sideEffects.onAdClicked()
                    sideEffects.reportClickThrough()
                }
            }
        }
    }

    private fun reportUnexpectedTransitions() {
        // transitionMap entries pair an event class with a start state class. A match records a
        // state-transition error, attaching adInfo only when the start state was AdActive.
        directSubscribe(stateUpdater.sideEffectObserver) { (startState, _, updateEvent) ->
            // Find the entry associated with the created transition
            val found = unexpectedPlayerStateTransitions.transitionMap
                .find { it.first == updateEvent::class.java && it.second == startState::class.java }
            if (found != null) {
                val adInfo = (startState as? AdPlayerState.AdActive)?.adInfo
                sideEffects.recordStateTransitionError(
                    adInfo,
                    exception = IllegalStateException(
                        "UpdateEvent: ${updateEvent::class.java.simpleName} in State: ${startState::class.java.simpleName}"
                    )
                )
            }
        }
    }

    // Flowables

    private fun viewAndNewAdPlayingObserver(): Flowable<ViewAndState<ClientVideoAdPlayerViewDelegate, AdPlayerState.AdActive>> {
        // distinct on adId remembers every id it has seen, so an ad that resumes after a pause or
        // buffering is not emitted again, and neither is a repeated id later in this presenter's
        // life.
        val newAdPlayingObserver = stateObserver()
            // only interested in ad playing states
            .ofType(AdPlayerState.AdActive::class.java)
            // only interested when the playbackState is playing
            .filter { it.playbackState is AdPlaybackState.Playing }
            // new ad has started
            .distinct { it.adInfo.adId }

        return Flowable.combineLatest(
            newAdPlayingObserver,
            viewObserver().flatMapMaybe { viewDelegate -> viewDelegate.toMaybe() }
        ) { state, view ->
            ViewAndState(view, state)
        }
    }

    /**
     * Will start timeout and unless canceled will call the specified lambda.
     *
     * Note: Caller must dispose the given returned Disposable.
     */
    private fun startTimeOut(timeoutMillis: Long, onTimeOut: (Long) -> Unit): Disposable {
        // Emits once after timeoutMillis on the main-thread scheduler and passes timeoutMillis to
        // the callback.
        return Flowable.timer(timeoutMillis, TimeUnit.MILLISECONDS)
            .observeOn(mainThreadScheduler)
            .safeSubscribe { onTimeOut(timeoutMillis) }
    }

    private fun startBufferingTimeout() {
        bufferingTimeoutDisposable =
            startTimeOut(adPlayerTimeouts.bufferingTimeOutMillis) {
                stateUpdater.pushStateUpdate(AdPlayerUpdateEvent.BufferingTimeout)
            }
    }

    private fun startLoadingTimeout() {
        loadingTimeoutDisposable =
            startTimeOut(adPlayerTimeouts.loadingTimeOutMillis) {
                stateUpdater.pushStateUpdate(AdPlayerUpdateEvent.LoadingTimeout)
            }
    }

    private fun getAdBreakTimeout(vast: VAST): Int {
        var timeout = 0

        // Ads without an inline linear creative or without a duration contribute nothing.
        // Durations are treated as seconds, so ads of 30 and 15 give 45000 ms plus
        // adBreakBufferTimeMillis.
        val durations = vast.ads.mapNotNull { ad ->
            ad.inLine?.linearCreative?.duration
        }

        for (duration in durations) {
            val durationInMillis = TimeUnit.SECONDS.toMillis(duration.toLong()).toInt()
            timeout += durationInMillis
        }

        return timeout + adPlayerTimeouts.adBreakBufferTimeMillis.toInt()
    }

    override fun onStopped() {

    }

    override fun onPaused() {

    }

    override fun onReassignment(reassignmentModel: ReassignmentModel) {

    }

    override fun onFirstPlay() {

    }

    override fun onCCReceived(cc: String) {

    }

    override fun onAnalyticsEvent(category: String, action: String?) {

    }

    override fun onShouldUseFallbackPlayer() {

    }

    override fun onPlayerReady() {

    }
}

/**
 * Returns null when the AdInfo, its ad, the inline part or the creatives list is null; otherwise
 * it returns the id of the first creative that has a linear part.
 */
val AdInfo?.creativeId: String?
    get() = this?.ad?.inLine?.creatives?.creatives?.first { it.linear != null }?.id
