/*
 * Wraps a VodPlayerPresenter and adds client-side VOD ad scheduling on top of it, while most
 * player interface members simply forward to the wrapped presenter. A preroll is requested once
 * the view is attached and a successful manifest without surestream ads arrives. Midrolls come
 * either from player metadata events or, for archives whose ad properties use inserted midrolls,
 * from a watched-time counter fed by video time ticks. Ad events from adsEventFlowable switch
 * adPlaybackMode, pause content at the start of a pod, and at the end seek back and restart the
 * stream. The counter, the pending-midroll flag, the preroll flag and the resume position are
 * shared between the tick subscription, the ad event handlers and requestAd.
 */
package tv.twitch.android.shared.ads

import android.view.View
import com.amazonaws.ivs.player.Quality
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import tv.twitch.android.app.consumer.dagger.FragmentScope
import tv.twitch.android.core.data.source.DataUpdater
import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.core.mvp.rxutil.AutoDisposeProperty
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.models.CollectionVodModel
import tv.twitch.android.models.ContentMode
import tv.twitch.android.models.ads.AdPlaybackMode
import tv.twitch.android.models.ads.ClientAdRequestMetadata
import tv.twitch.android.models.ads.context.SessionPlayerState
import tv.twitch.android.models.channel.ChannelMetadata
import tv.twitch.android.models.channel.ChannelModel
import tv.twitch.android.models.graphql.AdProperties
import tv.twitch.android.models.player.AudioFocusEvent
import tv.twitch.android.models.player.LegacyPlayerSizeProvider
import tv.twitch.android.models.player.PlayerEvent
import tv.twitch.android.models.player.PlayerMode
import tv.twitch.android.models.player.SeekTrigger
import tv.twitch.android.models.player.VideoRequestPlayerType
import tv.twitch.android.models.videos.VodMidrollType
import tv.twitch.android.models.videos.VodModel
import tv.twitch.android.shared.ads.models.AdEvent
import tv.twitch.android.shared.ads.models.AdMetadata
import tv.twitch.android.shared.ads.models.AdPlayerType
import tv.twitch.android.shared.ads.models.AdRequestInfo
import tv.twitch.android.shared.ads.models.BaseAdRequestInfo
import tv.twitch.android.shared.ads.models.IPlayerAdTrackingSnapshot
import tv.twitch.android.shared.ads.models.PlayerAdTrackingSnapshot
import tv.twitch.android.shared.ads.models.context.AdSessionManifest
import tv.twitch.android.shared.api.pub.channel.IChannelApi
import tv.twitch.android.shared.manifest.fetcher.pub.ManifestError
import tv.twitch.android.shared.manifest.fetcher.pub.ManifestResponse
import tv.twitch.android.shared.player.PlayPauseCommandController
import tv.twitch.android.shared.player.TwitchPlayerProvider
import tv.twitch.android.shared.player.ads.AdPropertiesManifestContainer
import tv.twitch.android.shared.player.audiofocus.AudioFocusPresenter
import tv.twitch.android.shared.player.core.TwitchPlayer
import tv.twitch.android.shared.player.models.PlayerPresenterState
import tv.twitch.android.shared.player.models.VideoStats
import tv.twitch.android.shared.player.presenters.IVodPlayerPresenter
import tv.twitch.android.shared.player.presenters.VodPlayerPresenter
import tv.twitch.android.shared.player.trackers.IPlayerPresenterTracker
import tv.twitch.android.shared.player.viewdelegates.PlayerViewDelegate
import tv.twitch.android.shared.theatre.data.pub.PlayerModeProvider
import tv.twitch.android.shared.theatre.data.pub.model.RxPlayerOverlayEvent
import tv.twitch.android.util.LogTag
import tv.twitch.android.util.LoggerUtil
import tv.twitch.android.util.NullableUtils
import tv.twitch.android.util.safeSubscribe
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Named

/**
 * JvmSuppressWildcards keeps generic constructor parameters such as Flowable<AdEvent> and
 * DataUpdater<AudioFocusEvent> free of Java wildcard types, so their injected types match the
 * bindings exactly.
 */
@JvmSuppressWildcards
@FragmentScope
class AdsVodPlayerPresenter @Inject constructor(
    private val vodPlayerPresenter: VodPlayerPresenter,
    @Named("client") private val videoAdManager: VideoAdManager?,
    private val loggerUtil: LoggerUtil,
    private val channelApi: IChannelApi,
    @Named private val adsEventFlowable: Flowable<AdEvent>,
    private val multiformatAdsExperiment: MultiformatAdsExperiment,
    private val adsLoudnessNormalizer: AdsLoudnessNormalizer,
    audioFocusEventDataUpdater: DataUpdater<AudioFocusEvent>,
    private val playerModeProvider: PlayerModeProvider,
    private val playPauseCommandController: PlayPauseCommandController,
    private val overlayEventUpdater: DataUpdater<RxPlayerOverlayEvent>
) : BasePresenter(),
    IVodPlayerPresenter {

    /**
     * Taken from the wrapped presenter so that ad-resume focus requests and the content player
     * share one audio focus owner.
     */
    private val audioFocusPresenter: AudioFocusPresenter = vodPlayerPresenter.audioFocusPresenter

    /**
     * Becomes true only after a preroll request has actually been sent, so a later successful
     * manifest does not cause requestFirstAd to send a second preroll.
     */
    private var prerollAdRequested = false
    /**
     * True from a successful midroll request until the pod ends, an ad error occurs, or an
     * eligibility check says no ad; while true the watched-time counter stops growing.
     */
    private var insertedMidrollAdPending: Boolean = false
    /**
     * Content time watched since the last ad, in milliseconds; it grows by 500 per qualifying tick
     * and returns to 0 when an ad pod ends or eligibility is refused.
     */
    private var milliSecondsWatchedSinceLastAd: Long = 0L
    /**
     * Content position in milliseconds that playback seeks back to once an ad pod finishes or
     * fails.
     */
    private var contentPauseTimeForAd: Int = 0
    /**
     * Re-emits the watched-time counter after each change, including resets to 0;
     * subscribeForInsertedAds listens to it to decide when an inserted midroll is due.
     */
    private val milliSecondsSinceLastInsertedAdEventDispatcher: EventDispatcher<Long> =
        EventDispatcher()
    /**
     * Mirrors the last value from shouldPlayerPlay, so togglePlayPauseState knows which command to
     * send.
     */
    private var isPlayerPaused = false

    /**
     * Holds the subscription that watches for inserted-midroll thresholds; it is assigned again on
     * each successful ad request for an archive with inserted midrolls.
     */
    private var insertedMidrollAdDisposable: Disposable? by AutoDisposeProperty()

    init {
        // Registering both sub-presenters passes this presenter's lifecycle calls on to them, so
        // the wrapped player and the play/pause controller follow it.
        registerSubPresentersForLifecycleEvents(vodPlayerPresenter, playPauseCommandController)
        observeAdEvents()
        audioFocusPresenter.pushAudioFocusEventsBasedOnActions(audioFocusEventDataUpdater)

        // Every video time tick while content is playing adds 500 ms of watched time
        playerPresenterStateFlowable
            .distinctUntilChanged()
            .switchMap { state ->
                vodPlayerPresenter.videoTimeFlowable.map { state }
            }
            .directSubscribe { state ->
                if (!insertedMidrollAdPending &&
                    !adPlaybackMode.isAdPlaying &&
                    !vodPlayerPresenter.isSeeking &&
                    state is PlayerPresenterState.Playing
                ) {
                    // switchMap restarts the tick stream each time the state changes, and the
                    // counter only grows while content plays with no ad pending, no ad playing and
                    // no seek in progress. For example, a 10-minute inserted-midroll frequency is
                    // reached after 1200 qualifying ticks, which gives 600000 ms.
                    milliSecondsWatchedSinceLastAd += 500
                    milliSecondsSinceLastInsertedAdEventDispatcher.pushEvent(
                        milliSecondsWatchedSinceLastAd
                    )
                }
            }

        // The loudness normalizer works on the content player from here on; onDestroy sets it back
        // to null.
        adsLoudnessNormalizer.setCurrentPlayer(vodPlayerPresenter.twitchPlayer)
        // Subscribes to the play/pause command streams last, after the ad and tick subscriptions
        // are in place.
        sendAndReceivePlayPauseActions()
    }

    /**
     * This member and those below, down to setCollectionTrackingFields, pass straight through to
     * vodPlayerPresenter with no ad logic added.
     */
    override var ccEnabled: Boolean
        get() = vodPlayerPresenter.ccEnabled
        set(value) {
            vodPlayerPresenter.ccEnabled = value
        }

    override var currentPlaybackQuality: String?
        get() = vodPlayerPresenter.currentPlaybackQuality
        set(value) {
            vodPlayerPresenter.currentPlaybackQuality = value
        }

    override val currentPositionInMs: Int
        get() = vodPlayerPresenter.currentPositionInMs

    override val currentSegmentOffsetInSeconds: Long
        get() = vodPlayerPresenter.currentSegmentOffsetInSeconds

    override fun getCurrentVideoTimeInMs(): Int? = vodPlayerPresenter.getCurrentVideoTimeInMs()

    override fun getDurationInMs(): Int = vodPlayerPresenter.getDurationInMs()

    override val hasCC: Boolean
        get() = vodPlayerPresenter.hasCC

    override val manifestObservable: Observable<ManifestResponse>
        get() = vodPlayerPresenter.manifestObservable

    override val mediaQualities: Set<Quality>
        get() = vodPlayerPresenter.mediaQualities

    override val playbackState: TwitchPlayer.PlaybackState
        get() = vodPlayerPresenter.playbackState

    override val playerPresenterState: PlayerPresenterState
        get() = vodPlayerPresenter.playerPresenterState

    override val playerPresenterStateFlowable: Flowable<PlayerPresenterState>
        get() = vodPlayerPresenter.playerPresenterStateFlowable

    override val playerProvider: TwitchPlayerProvider
        get() = vodPlayerPresenter.playerProvider

    override val playerTracker: IPlayerPresenterTracker
        get() = vodPlayerPresenter.playerTracker

    override val sessionPlayerState: SessionPlayerState
        get() = vodPlayerPresenter.sessionPlayerState

    override fun getVideoDurationInMs(): Int? = vodPlayerPresenter.getVideoDurationInMs()

    override val videoStatsObservable: Observable<VideoStats>
        get() = vodPlayerPresenter.videoStatsObservable

    override val videoTimeObservable: Observable<Int>
        get() = vodPlayerPresenter.videoTimeObservable

    override fun init(vodModel: VodModel, time: Int, playerTrackingInfo: String?) {
        vodPlayerPresenter.init(vodModel, time, playerTrackingInfo)
    }

    override val isDrmContent: Boolean
        get() = vodPlayerPresenter.isDrmContent

    override fun onBackgroundAudioNotificationServiceStarted() {
        vodPlayerPresenter.onBackgroundAudioNotificationServiceStarted()
    }

    override fun onProgressUpdated() {
        vodPlayerPresenter.onProgressUpdated()
    }

    override fun pause() {
        vodPlayerPresenter.pause()
    }

    override fun play(time: Int?, playerTrackingInfo: String?) {
        vodPlayerPresenter.play(time, playerTrackingInfo)
    }

    override fun playerMetadataObserver(): Flowable<PlayerEvent> {
        return vodPlayerPresenter.playerMetadataObserver()
    }

    override fun replayVod() {
        vodPlayerPresenter.replayVod()
    }

    override fun resume() {
        vodPlayerPresenter.resume()
    }

    override fun onRecoverableError(recoverable: Boolean, errorCode: Int?) {
        vodPlayerPresenter.onRecoverableError(recoverable, errorCode)
    }

    override fun seekBy(delta: Int, seekTrigger: SeekTrigger) {
        vodPlayerPresenter.seekBy(delta, seekTrigger)
    }

    override fun seekTo(timeOffset: Int) {
        vodPlayerPresenter.seekTo(timeOffset)
    }

    override fun seekTo(durationMs: Int, seekTrigger: SeekTrigger) {
        vodPlayerPresenter.seekTo(durationMs, seekTrigger)
    }

    override fun setAudioOnlyMode(audioOnly: Boolean) {
        vodPlayerPresenter.setAudioOnlyMode(audioOnly)
    }

    override fun setCollectionTrackingFields(collectionVodModel: CollectionVodModel?, collectionId: String?) {
        vodPlayerPresenter.setCollectionTrackingFields(collectionVodModel, collectionId)
    }

    /**
     * The ad mode lives in the wrapped presenter, so writes made here by the ad handlers are seen
     * by the content player and by the tick filter in init.
     */
    override var adPlaybackMode: AdPlaybackMode
        get() = vodPlayerPresenter.adPlaybackMode
        set(value) {
            vodPlayerPresenter.adPlaybackMode = value
        }

    /**
     * Activity is reported by the wrapped presenter, not by this presenter's own lifecycle state.
     */
    override fun isActive(): Boolean = vodPlayerPresenter.isActive()

    override fun setIsBeingUsedInBackgroundAudio(backgroundAudioActive: Boolean) {
        vodPlayerPresenter.setIsBeingUsedInBackgroundAudio(backgroundAudioActive)
    }

    override fun setLoopPlayback(loopNeeded: Boolean) {
        vodPlayerPresenter.setLoopPlayback(loopNeeded)
    }

    override fun setPlayerErrorFrameVisibility(visible: Boolean, hidePlayerUIOnly: Boolean) {
        vodPlayerPresenter.setPlayerErrorFrameVisibility(visible, hidePlayerUIOnly)
    }

    override fun setPlayerType(playerType: VideoRequestPlayerType) {
        vodPlayerPresenter.setPlayerType(playerType)
    }

    override fun setShouldSaveLastWatchedPosition(saveOnInactive: Boolean) {
        vodPlayerPresenter.setShouldSaveLastWatchedPosition(saveOnInactive)
    }

    override fun showPlayerErrorUI(
        errorTitleStringResId: Int?,
        errorSubTitleStringResId: Int?,
        playerErrorDetailCode: Int?,
        hideStreamInfoRows: Boolean
    ) {
        vodPlayerPresenter.showPlayerErrorUI(
            errorTitleStringResId,
            errorSubTitleStringResId,
            playerErrorDetailCode,
            hideStreamInfoRows
        )
    }

    override fun showPlayerErrorUI(manifestError: ManifestError) {
        vodPlayerPresenter.showPlayerErrorUI(manifestError)
    }

    override fun stateObserver(): Flowable<PlayerPresenterState> {
        return vodPlayerPresenter.stateObserver()
    }

    override fun stop() {
        vodPlayerPresenter.stop()
    }

    override fun successfulManifestObserver(): Flowable<AdSessionManifest> {
        return vodPlayerPresenter.successfulManifestObserver()
    }

    override fun attachViewDelegate(viewDelegate: PlayerViewDelegate, legacyPlayerSizeProvider: LegacyPlayerSizeProvider?) {
        // The wrapped presenter must get the view first; only after that does this presenter start
        // watching manifests for the preroll.
        vodPlayerPresenter.attachViewDelegate(viewDelegate, legacyPlayerSizeProvider)
        // Every successful manifest is checked, which is why requestFirstAd guards itself with
        // prerollAdRequested; manifests that report surestream ads skip the client-side preroll.
        vodPlayerPresenter.manifestObservable
            .ofType(ManifestResponse.Success::class.java)
            .asyncSubscribe { success ->
                if (!success.model.hasSurestreamAds()) {
                    requestFirstAd()
                }
            }
    }

    override fun onActive() {
        super.onActive()
    }

    override fun onInactive() {
        super.onInactive()
    }

    override fun onConfigurationChanged() {
        super.onConfigurationChanged()
    }

    override fun onViewDetached() {
        super.onViewDetached()
    }

    override fun onDestroy() {
        // The base teardown runs first, then the ad manager is torn down if one was injected, and
        // the normalizer is detached from the player.
        super.onDestroy()
        videoAdManager?.teardownVideoAdManager()
        adsLoudnessNormalizer.setCurrentPlayer(null)
    }

    override fun onPlayerModeChanged(playerMode: PlayerMode) {
        vodPlayerPresenter.onPlayerModeChanged(playerMode)
    }

    /**
     * Sends the command opposite to the current state and returns the state from before the
     * toggle: when isPlayerPaused is true it pushes PlayClicked and returns true. isPlayerPaused
     * itself changes only when shouldPlayerPlay emits.
     */
    fun togglePlayPauseState(): Boolean {
        if (isPlayerPaused) {
            overlayEventUpdater.pushUpdate(RxPlayerOverlayEvent.MediaControls.PlayClicked)
        } else {
            overlayEventUpdater.pushUpdate(RxPlayerOverlayEvent.MediaControls.PauseClicked)
        }
        return isPlayerPaused
    }

    private fun observeAdEvents() {
        // Only ad playback start and completion, eligibility results, ad errors and ad resumes are
        // handled; all other AdEvent types are ignored.
        adsEventFlowable.directSubscribe { event ->
            when (event) {
                is AdEvent.ClientSide.AdPlaybackStarted -> onAdPlaybackStarted(event.adMetadata)
                is AdEvent.ClientSide.AdPlaybackCompleted -> onAdPlaybackCompleted(event.adMetadata)
                is AdEvent.AdFetchEvent.EligibilityCheckCompleted ->
                    eligibilityCheckCompleted(event.shouldRequestAd)
                is AdEvent.AdErrorEvent -> onAdError()
                is AdEvent.AdResumeEvent -> audioFocusPresenter.requestAudioFocus()
                else -> {}
            }
        }

        // Midroll metadata carried in player metadata triggers a manifest-sourced ad request,
        // which still has to pass requestAd's minimum watched-time check because it is a midroll.
        vodPlayerPresenter.playerMetadataObserver()
            .directSubscribe { event ->
                if (event is PlayerEvent.PlayerMetadata) {
                    event.playerMetadataModel.midrollMetadata?.also {
                        // Passing true marks the request as coming from the manifest, and this
                        // flag is forwarded in the VideoAdRequestInfo.
                        requestAd(it, true)
                    }
                }
            }
    }

    private fun onAdPlaybackStarted(adMetadata: AdMetadata) {
        // Only the first ad of a pod pauses content and records the resume point, so later ads in
        // the same pod do not move it.
        if (adMetadata.isFirstAdInPod) {
            adPlaybackMode = AdPlaybackMode.ClientAdActive(false)
            pause()
            // Playback resumes one second past where content paused; content paused at 125000 ms
            // resumes at 126000 ms.
            contentPauseTimeForAd =
                currentPositionInMs + TimeUnit.SECONDS.toMillis(1).toInt()
        }
    }

    private fun onAdError() {
        // On error, playback resumes exactly at the current position with no one-second offset;
        // passing null metadata makes onAdPlaybackCompleted treat the pod as finished.
        contentPauseTimeForAd = currentPositionInMs
        onAdPlaybackCompleted(adMetadata = null)
    }

    private fun onAdPlaybackCompleted(adMetadata: AdMetadata?) {
        // Null metadata, which comes from an error, or the last ad of a pod ends the break;
        // completion of an earlier ad in the pod changes nothing.
        if (adMetadata == null || adMetadata.isLastAdInPod) {
            adPlaybackMode = AdPlaybackMode.NotPlayingAd
            insertedMidrollAdPending = false
            milliSecondsWatchedSinceLastAd = 0
            // Pushing 0 tells the inserted-midroll subscriber that the counter restarted, so the
            // next threshold check counts from zero.
            milliSecondsSinceLastInsertedAdEventDispatcher.pushEvent(0)
            // The seek must happen before maybeStartStream so that content restarts at the saved
            // position.
            vodPlayerPresenter.seekTo(contentPauseTimeForAd)
            vodPlayerPresenter.maybeStartStream()
        }
    }

    private fun eligibilityCheckCompleted(shouldRequestAd: Boolean) {
        maybeResetMidrollAdTimer(shouldRequestAd)
    }

    /**
     * A refused eligibility check clears the pending flag and the counter, so the ticks start
     * counting again toward the next inserted midroll.
     */
    private fun maybeResetMidrollAdTimer(shouldRequestAd: Boolean) {
        if (!shouldRequestAd) {
            insertedMidrollAdPending = false
            milliSecondsWatchedSinceLastAd = 0
            milliSecondsSinceLastInsertedAdEventDispatcher.pushEvent(0)
        }
    }

    private fun sendAndReceivePlayPauseActions() {
        // This stream drives the real content player; a Play command starts a new playback session
        // id before resuming.
        playPauseCommandController.shouldContentPlayerPlay().directSubscribe { playPause ->
            when (playPause) {
                PlayPauseCommandController.PlayPauseChange.Pause -> pause()
                PlayPauseCommandController.PlayPauseChange.Play -> {
                    playerTracker.generateNewPlaybackSessionId()
                    resume()
                }
            }
        }
        // This stream only updates the paused flag that togglePlayPauseState reads and does not
        // control playback itself.
        playPauseCommandController.shouldPlayerPlay().directSubscribe { playPause ->
            isPlayerPaused = when (playPause) {
                PlayPauseCommandController.PlayPauseChange.Pause -> true
                PlayPauseCommandController.PlayPauseChange.Play -> false
            }
        }
    }

    private fun requestFirstAd() {
        // No preroll is requested once one has already been sent or when the experiment turns off
        // client-side VOD prerolls.
        if (!prerollAdRequested && !multiformatAdsExperiment.shouldDisableClientSideVodPreroll()) {
            requestAd(ClientAdRequestMetadata.ClientPrerollMetadata(30, null))
        }
    }

    private fun subscribeForInsertedAds(vodMetadata: AdProperties) {
        // The check runs on every counter emission. For example, a frequency of 8 minutes gives a
        // threshold of 480000 ms, and the midroll is requested with the break length from the ad
        // properties. Once the request succeeds, the pending flag stops the counter until it is
        // reset to 0.
        insertedMidrollAdDisposable =
            milliSecondsSinceLastInsertedAdEventDispatcher.eventObserver().safeSubscribe { timeFromLastAd ->
                if (timeFromLastAd >= TimeUnit.MINUTES.toMillis(
                        vodMetadata.vodArchiveMidrollFrequencyMinutes
                    )
                ) {
                    requestAd(
                        ClientAdRequestMetadata.ClientMidrollMetadata(
                            vodMetadata.vodArchiveMidrollBreakLengthSeconds
                        )
                    )
                }
            }
    }

    private fun requestAd(adMetadata: ClientAdRequestMetadata, isAdFromManifest: Boolean = false) {
        // A copy is taken into a local so the null check and the later call inside the lambda use
        // the same manager.
        val vodAdManager = videoAdManager
        // Prerolls pass as long as a manager exists. Midrolls also need at least 5 whole seconds
        // watched since the last ad, and toSeconds rounds down, so 4999 ms gives 4 and is rejected
        // while 5000 ms is accepted.
        if (vodAdManager != null &&
            (!adMetadata.isMidroll() ||
                TimeUnit.MILLISECONDS.toSeconds(milliSecondsWatchedSinceLastAd) >= 5)
        ) {
            val vodModel = vodPlayerPresenter.vodModel
            val channelModel = vodModel?.channel
            // Both the VOD and its channel are needed to build the request; if either is missing,
            // nothing is sent.
            if (vodModel != null && channelModel != null) {
                // The request goes out only after the channel metadata fetch and the first
                // successful manifest have both succeeded; if either fails, the error handler only
                // logs it.
                Single.zip(
                    channelApi.fetchAndUpdateMetaData(channelModel),
                    vodPlayerPresenter.manifestObservable
                        .ofType(ManifestResponse.Success::class.java)
                        .firstOrError(),
                    BiFunction { channelMetadata: ChannelMetadata, manifestResponse: ManifestResponse.Success ->
                        AdPropertiesManifestContainer(
                            channelMetadata,
                            manifestResponse
                        )
                    }
                )
                    .asyncSubscribe(
                        { result ->
                            val adProperties = result.channelMetadata.adProperties
                            vodAdManager.requestAds(
                                AdRequestInfo.VideoAdRequestInfo(
                                    baseAdRequestInfo = BaseAdRequestInfo(
                                        playerAdTrackingSnapshot =
                                            createAdTrackingSnapshot(
                                                channelModel,
                                                adMetadata,
                                                result.manifestResponse.model.videoSessionId
                                            ),
                                        channel = channelModel,
                                        audioOnlyMode = vodPlayerPresenter.isAudioOnlyMode,
                                        adPlayerType = AdPlayerType.Vod(vodModel)
                                    ),
                                    isAdFromManifest = isAdFromManifest,
                                    adProperties = adProperties,
                                    playerMode = playerModeProvider.getActivePlayerMode(),
                                    accessTokenResponse = result.manifestResponse.model.accessTokenResponse
                                )
                            )
                            // The preroll flag is set only here, after requestAds has been called,
                            // so a failed zip leaves the preroll available to request again.
                            if (!prerollAdRequested && adMetadata.isPreroll()) {
                                prerollAdRequested = true
                            }

                            // A preroll request sets this to false and a midroll request sets it
                            // to true.
                            insertedMidrollAdPending = adMetadata.isMidroll()
                            // Only archives whose ad properties use inserted midrolls start the
                            // watched-time threshold subscription, and it uses the frequency and
                            // break length from the freshly fetched ad properties.
                            if (vodModel.isArchive &&
                                adProperties.vodArchiveMidrollType == VodMidrollType.INSERTED
                            ) {
                                subscribeForInsertedAds(adProperties)
                            }
                        },
                        { error ->
                            loggerUtil.d(LogTag.VOD_PLAYER, "Ad request error", error)
                        }
                    )
            }
        }
    }

    /**
     * Convenience form for VOD requests that fixes isLive to false and groupId to null.
     */
    private fun createAdTrackingSnapshot(
        channelModel: ChannelModel?,
        clientAdRequestMetadata: ClientAdRequestMetadata,
        videoSessionId: String?
    ): IPlayerAdTrackingSnapshot {
        return createAdTrackingSnapshot(channelModel, clientAdRequestMetadata, false, null, videoSessionId)
    }

    override fun createAdTrackingSnapshot(
        channelModel: ChannelModel?,
        clientAdRequestMetadata: ClientAdRequestMetadata,
        isLive: Boolean,
        groupId: String?,
        videoSessionId: String?,
    ): IPlayerAdTrackingSnapshot {
        // The snapshot is filled from the wrapped presenter's tracker, mp4 player, VOD model and
        // player size, with content mode VOD and player type NORMAL. isPlayerVisible is true only
        // when NullableUtils reports View.VISIBLE for the twitch player.
        return PlayerAdTrackingSnapshot(
            ContentMode.VOD,
            vodPlayerPresenter.playerTracker.playbackSessionId,
            vodPlayerPresenter.playerProvider.mp4Player,
            VideoRequestPlayerType.NORMAL,
            clientAdRequestMetadata.adBreakPosition,
            clientAdRequestMetadata.timebreakSec,
            channelModel,
            null,
            vodPlayerPresenter.vodModel,
            false,
            clientAdRequestMetadata.commercialId,
            videoSessionId = videoSessionId,
            playerSize = vodPlayerPresenter.legacyPlayerSizeProvider?.currentPlayerSize,
            isPlayerVisible = NullableUtils.getVisibility(vodPlayerPresenter.twitchPlayer) == View.VISIBLE
        )
    }

    companion object
}
