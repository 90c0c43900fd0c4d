/*
 * Wraps a SingleStreamPlayerPresenter with ad handling for live streams and forwards most player
 * calls and properties straight to it. Construction sets up subscriptions to ad events, player
 * metadata, audio-ad state and play/pause commands, while manifest handling starts only in
 * attachViewDelegate. A successful manifest decides whether the stream carries SureStream ads; if
 * it does not, a preroll is requested once both play() and the manifest have happened and the
 * FirstPlayState flags allow it. Each client ad request zips fresh channel metadata with the first
 * successful manifest, builds an AdRequestInfo and hands it to the client VideoAdManager. Ad
 * playback state is held in the wrapped presenter's adPlaybackMode, which this class switches as
 * ads start, end or fail.
 */
package tv.twitch.android.shared.ads

import android.view.View

import com.amazonaws.ivs.player.Quality

import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single

import javax.inject.Inject
import javax.inject.Named

import kotlin.NoWhenBranchMatchedException

import tv.twitch.android.core.data.source.DataUpdater
import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.core.mvp.presenter.StateObserver
import tv.twitch.android.core.strings.StringResource
import tv.twitch.android.models.ContentMode
import tv.twitch.android.models.Playable
import tv.twitch.android.models.ads.AdPlaybackMode
import tv.twitch.android.models.ads.ClientAdRequestMetadata
import tv.twitch.android.models.ads.MultiAdFormatMetadata
import tv.twitch.android.models.ads.PbypMidrollRequest
import tv.twitch.android.models.ads.isPbypEnabled
import tv.twitch.android.models.ads.SureStreamAdMetadata
import tv.twitch.android.models.ads.context.SessionPlayerState
import tv.twitch.android.models.channel.ChannelMetadata
import tv.twitch.android.models.channel.ChannelModel
import tv.twitch.android.models.player.AudioFocusEvent
import tv.twitch.android.models.player.LegacyPlayerSizeProvider
import tv.twitch.android.models.player.PlayerEvent
import tv.twitch.android.models.player.PlayerMode
import tv.twitch.android.models.player.VideoRequestPlayerType
import tv.twitch.android.models.streams.StreamModel
import tv.twitch.android.shared.ads.models.AdEvent
import tv.twitch.android.shared.ads.models.AdMetadata
import tv.twitch.android.shared.ads.models.AdPlayerType
import tv.twitch.android.shared.ads.models.AdRequest
import tv.twitch.android.shared.ads.models.AdRequestInfo
import tv.twitch.android.shared.ads.models.BaseAdRequestInfo
import tv.twitch.android.shared.ads.models.IPlayerAdTrackingSnapshot
import tv.twitch.android.shared.ads.models.PlayerAdTrackingSnapshot
import tv.twitch.android.shared.ads.models.context.AdSessionManifest
import tv.twitch.android.shared.ads.models.sdk.VAST
import tv.twitch.android.shared.ads.pub.TheatreAdsStateProvider
import tv.twitch.android.shared.api.pub.channel.IChannelApi
import tv.twitch.android.shared.manifest.fetcher.pub.ManifestError
import tv.twitch.android.shared.manifest.fetcher.pub.ManifestResponse
import tv.twitch.android.shared.nielsen.NielsenS2SPresenter
import tv.twitch.android.shared.player.IBountyImpressionPresenter
import tv.twitch.android.shared.player.PlayPauseCommandController
import tv.twitch.android.shared.player.StreamPlayerState
import tv.twitch.android.shared.player.TwitchPlayerProvider
import tv.twitch.android.shared.player.ads.AdPropertiesManifestContainer
import tv.twitch.android.shared.player.core.TwitchPlayer
import tv.twitch.android.shared.player.models.PlayerPresenterState
import tv.twitch.android.shared.player.models.VideoStats
import tv.twitch.android.shared.player.presenters.ISingleStreamPlayerPresenter
import tv.twitch.android.shared.player.presenters.SingleStreamPlayerPresenter
import tv.twitch.android.shared.player.trackers.IPlayerPresenterTracker
import tv.twitch.android.shared.player.viewdelegates.PlayerViewDelegate
import tv.twitch.android.shared.theatre.data.pub.PlayerModeProvider
import tv.twitch.android.util.LogTag
import tv.twitch.android.util.Logger
import tv.twitch.android.util.NullableUtils
import tv.twitch.android.util.RandomUtil
import tv.twitch.android.util.flow

/**
 * The client VideoAdManager is nullable; when it is null, requestAd returns at once, so no client
 * preroll, midroll or multi-format ad is ever requested, though SureStream and audio-ad state
 * handling still run.
 */
@JvmSuppressWildcards
class AdsPlayerPresenter @Inject constructor(
    private val singleStreamPlayerPresenter: SingleStreamPlayerPresenter,
    private val channelApi: IChannelApi,
    @Named("client") private val videoAdManager: VideoAdManager?,
    @Named private val adsEventFlowable: Flowable<AdEvent>,
    private val multiformatAdsExperiment: MultiformatAdsExperiment,
    private val nielsenS2SPresenter: NielsenS2SPresenter,
    private val bountyImpressionPresenter: IBountyImpressionPresenter,
    private val adsLoudnessNormalizer: AdsLoudnessNormalizer,
    private val theatreAdsStateProvider: TheatreAdsStateProvider,
    audioFocusEventDataUpdater: DataUpdater<AudioFocusEvent>,
    private val playerModeProvider: PlayerModeProvider,
    private val playPauseCommandController: PlayPauseCommandController
) : BasePresenter(), ISingleStreamPlayerPresenter {
    /**
     * Set to true only after a request has reached videoAdManager. requestFirstAd checks it, so a
     * successful preroll, midroll or multi-format request blocks any later preroll. Nothing resets
     * it, and a failed request leaves it false.
     */
    private var adRequested = false
    /**
     * Cached from the wrapped presenter's Loaded state. requestAd returns early while it is null,
     * so no client ad can be requested before the stream model has loaded.
     */
    private var streamModel: StreamModel? = null

    /**
     * Refreshed on every successful manifest, before the client-ad-playing check. While it is
     * true, requestMidroll drops HLS midroll requests.
     */
    private var hasSurestreamAds: Boolean = false

    /**
     * A single instance for the whole presenter lifetime. The manifest subscription and play()
     * both write to its flags and then ask it whether a preroll may be requested.
     */
    private var firstPlayState = FirstPlayState()

    /**
     * When false, ad start and ad resume events do not request audio focus.
     */
    var shouldAdsHandleAudioFocus: Boolean = true
    /**
     * Read once at construction, so it stays bound to the wrapped presenter's audio focus
     * presenter.
     */
    private val audioFocusPresenter = singleStreamPlayerPresenter.audioFocusPresenter

    /**
     * Receives a tracking snapshot each time a SureStream ad starts; getAdTrackingStateObservable
     * exposes this stream.
     */
    private val playerTrackingState = StateObserver<IPlayerAdTrackingSnapshot>()
    /**
     * Changed only through setActive, not by the onActive/onInactive lifecycle callbacks.
     */
    private var isActive: Boolean = false

    init {
        // Lifecycle events are passed on to the wrapped player presenter and the play/pause
        // controller as sub-presenters, and to the bounty and Nielsen presenters as internal
        // objects.
        registerSubPresentersForLifecycleEvents(
            singleStreamPlayerPresenter,
            playPauseCommandController
        )
        registerInternalObjectForLifecycleEvents(
            bountyImpressionPresenter,
            nielsenS2SPresenter
        )

        // The tracker comes from the wrapped presenter, through the playerTracker property.
        nielsenS2SPresenter.setPlayerTracker(playerTracker)
        observeAdEvents()
        observeStreamModelLoaded()
        // Points the loudness normalizer at the current player; onDestroy sets it back to null.
        updatePlayerInLoudnessNormalizer()
        updatePlayerVolumeAndPlaybackModeBaseOnAudioAds()
        // Audio focus events from the wrapped presenter's focus presenter are pushed into the
        // injected updater.
        audioFocusPresenter.pushAudioFocusEventsBasedOnActions(audioFocusEventDataUpdater)
        sendAndReceivePlayPauseActions()
    }

    override fun isActive(): Boolean = isActive

    fun setActive(active: Boolean) {
        isActive = active
    }

    /**
     * Reads the mode stored in the wrapped presenter; setAdPlaybackMode writes to the same place,
     * so both presenters see a single value.
     */
    override val adPlaybackMode: AdPlaybackMode get() = singleStreamPlayerPresenter.adPlaybackMode

    fun getAdTrackingStateObservable(): Flowable<IPlayerAdTrackingSnapshot> =
        playerTrackingState.stateObserver()

    /**
     * switchMap swaps in each new PbypMidrollRequest and drops the previous one, so every HLS
     * midroll event is paired with the latest request. distinctUntilChanged then drops a pair
     * equal to the one just before it, which stops the same midroll from being requested twice in
     * a row.
     */
    fun registerPbypMidrolls(midrollRequestFlowable: Flowable<PbypMidrollRequest>) {
        val adRequestFlowable = midrollRequestFlowable.switchMap { midrollRequest ->
            singleStreamPlayerPresenter.playerMetadataObserver()
                .ofType(PlayerEvent.Ads.OnHlsMidrollRequested::class.java)
                .map { it.midrollMetadata to midrollRequest }
        }.distinctUntilChanged()

        // Each pair goes to requestMidroll, which ignores it when the stream has SureStream ads.
        directSubscribe(adRequestFlowable) { (midrollMetadata, midrollRequest) ->
            requestMidroll(midrollRequest, midrollMetadata)
        }
    }

    /**
     * Builds client midroll metadata from the multi-format pod duration and commercial id. Whether
     * the request is pbyp comes from checking midrollRequest against that commercial id.
     */
    fun requestAdFromMultiAdFormatEvent(
        multiAdFormatMetadata: MultiAdFormatMetadata,
        midrollRequest: PbypMidrollRequest?,
        vast: VAST
    ) = requestAd(
        adRequestMetadata = ClientAdRequestMetadata.ClientMidrollMetadata(
            adPodLengthSeconds = multiAdFormatMetadata.durationSeconds,
            commercialId = multiAdFormatMetadata.commercialId
        ),
        adRequestType = AdRequest.MultiAdFormatRequest(
            multiAdFormatMetadata = multiAdFormatMetadata,
            vast = vast,
            isPbypEnabled = midrollRequest.isPbypEnabled(multiAdFormatMetadata.commercialId)
        )
    )

    fun updatePlayerInLoudnessNormalizer() {
        adsLoudnessNormalizer.setCurrentPlayer(singleStreamPlayerPresenter.twitchPlayer)
    }

    /**
     * The manifest subscription is made here and not in init, so preroll eligibility and
     * SureStream detection begin only after a view delegate is attached.
     */
    override fun attachViewDelegate(viewDelegate: PlayerViewDelegate, sizeProvider: LegacyPlayerSizeProvider?) {
        singleStreamPlayerPresenter.attachViewDelegate(viewDelegate, sizeProvider)
        // Failed manifest responses are ignored and change no state.
        asyncSubscribe(singleStreamPlayerPresenter.manifestObservable, { response ->
            if (response !is ManifestResponse.Success) return@asyncSubscribe

            // Recorded before the client-ad check, so a manifest that arrives during a client ad
            // still counts toward preroll eligibility.
            firstPlayState.successfulManifestRequest = true
            val manifestModel = response.model

            hasSurestreamAds = manifestModel.hasSurestreamAds()
            // If a client-side ad is already playing, the content player is stopped and the
            // first-ad logic is skipped for this manifest, so usesSurestream is left unchanged.
            if (adPlaybackMode.isClientSideAdPlaying) {
                singleStreamPlayerPresenter.stop()
                return@asyncSubscribe
            }

            firstPlayState.usesSurestream = manifestModel.hasSurestreamAds()
            if (!manifestModel.hasSurestreamAds()) {
                Logger.d(LogTag.ADS_INFO, "stream has Client Side ads")
                // A preroll goes out here only if play() has already run. If the manifest arrives
                // first, this check fails and the later play() call makes the request instead.
                requestFirstAdIfEligible(firstPlayState)
                return@asyncSubscribe
            }

            Logger.d(LogTag.ADS_INFO, "stream has SureStream ads")
        })
    }

    private fun requestFirstAdIfEligible(firstPlayState: FirstPlayState) {
        // Both the manifest path and play() call this, so whichever comes second triggers the
        // preroll. The experiment can turn off live prerolls altogether.
        if (firstPlayState.canRequestFirstAd && !multiformatAdsExperiment.shouldDisableClientSideLivePreroll()) {
            // Set before the request is made, so no second preroll is attempted even if requestAd
            // returns early or the request fails.
            firstPlayState.firstAdRequested = true
            requestFirstAd()
        }
    }

    /**
     * While a client-side ad plays, play is ignored. During a SureStream ad the player is resumed
     * rather than started again.
     */
    override fun play(context: String?) {
        if (adPlaybackMode.isClientSideAdPlaying) return

        if (adPlaybackMode.isSurestreamAdPlaying) {
            singleStreamPlayerPresenter.resume()
            return
        }
        singleStreamPlayerPresenter.play(context)
        // This marks that playback was asked for, which is the stored half of canRequestFirstAd;
        // the other conditions are checked in its getter.
        firstPlayState.canRequestFirstAd = true
        requestFirstAdIfEligible(firstPlayState)
    }

    /**
     * Maps each Loaded state to its StreamModel and caches it in the field before binding. Every
     * Loaded emission binds the bounty and Nielsen presenters again.
     */
    private fun observeStreamModelLoaded() {
        directSubscribe(
            singleStreamPlayerPresenter.stateObservable.flow()
                .ofType(StreamPlayerState.Loaded::class.java)
                .map { it.streamModel }
                .doOnNext { streamModel = it }) { streamModel ->
            bountyImpressionPresenter.bind(
                playerPresenterStateFlowable,
                audioOnlyModeObserver(),
                streamModel
            )
            nielsenS2SPresenter.bind(playerPresenterStateFlowable)
        }
    }

    override fun onPlayerModeChanged(playerMode: PlayerMode) {
        singleStreamPlayerPresenter.onPlayerModeChanged(playerMode)
    }

    /**
     * true marks Nielsen as the primary player, starts its stream tracking and enables bounty
     * impressions; false reverses all three.
     */
    fun shouldTrackAudienceMeasurement(shouldTrack: Boolean) {
        if (shouldTrack) {
            nielsenS2SPresenter.isPrimaryPlayer = true
            nielsenS2SPresenter.onStreamStart()
            bountyImpressionPresenter.setEnabled(true)
        } else {
            nielsenS2SPresenter.isPrimaryPlayer = false
            nielsenS2SPresenter.onStreamEnd()
            bountyImpressionPresenter.setEnabled(false)
        }
    }

    fun setShouldTrackVideoPlay(shouldTrackVideoPlay: Boolean) {
        singleStreamPlayerPresenter.setShouldTrackVideoPlay(shouldTrackVideoPlay)
    }

    override fun onBackgroundAudioNotificationServiceStarted() {
        singleStreamPlayerPresenter.onBackgroundAudioNotificationServiceStarted()
    }

    private fun requestFirstAd() {
        // Any earlier successful ad request, not just an earlier preroll, stops a new preroll
        // here.
        if (adRequested) return
        Logger.d(LogTag.ADS_INFO, "requesting preroll")

        requestAd(
            adRequestMetadata = ClientAdRequestMetadata.ClientPrerollMetadata(30),
            adRequestType = AdRequest.PrerollRequest
        )
    }

    /**
     * Returns without any effect when there is no ad manager or no loaded channel. Otherwise it
     * waits for both a channel metadata fetch and the first successful manifest; firstOrError
     * fails if the manifest stream ends without a success.
     */
    private fun requestAd(
        adRequestMetadata: ClientAdRequestMetadata,
        adRequestType: AdRequest
    ) {
        if (videoAdManager == null) return
        Logger.d(LogTag.ADS_INFO, "requesting ad with pbypEnabled = ${adRequestType.isPbypEnabled}")

        // The channel is captured here and reused in the success callback, so a later change to
        // streamModel does not change which channel the request is for.
        val channelModel = streamModel?.channel ?: return

        val adPropertiesManifestContractObservable = Single.zip(
            channelApi.fetchAndUpdateMetaData(channelModel),
            singleStreamPlayerPresenter
                .manifestObservable
                .ofType(ManifestResponse.Success::class.java)
                .firstOrError(),
            { channelMetadata: ChannelMetadata, manifest: ManifestResponse.Success ->
                AdPropertiesManifestContainer(channelMetadata, manifest)
            }
        )

        // On success the request info is built and sent, and only then is adRequested set. Errors
        // are logged only, and no retry is made.
        asyncSubscribe(adPropertiesManifestContractObservable, { adPropertiesManifestContainer: AdPropertiesManifestContainer ->
            val adRequestInfo = createAdRequestInfo(
                adRequestMetadata,
                channelModel,
                adRequestType.isPbypEnabled,
                adPropertiesManifestContainer,
                adRequestType
            )
            videoAdManager.requestAds(adRequestInfo)
            adRequested = true
        }, { throwable: Throwable ->
            Logger.dArgs(LogTag.ADS_STREAM_PRESENTER, "Ad request error:", throwable.message)
        })
    }

    private fun requestMidroll(
        midrollRequest: PbypMidrollRequest,
        midrollMetadata: ClientAdRequestMetadata.ClientMidrollMetadata
    ) {
        // Streams with SureStream ads never get client-side HLS midrolls.
        if (hasSurestreamAds) return
        val request = AdRequest.HlsMidrollRequest(
            isPbypEnabled = midrollRequest.isPbypEnabled(
                commercialId = midrollMetadata.commercialId
            )
        )
        requestAd(midrollMetadata, request)
    }

    private fun observeAdEvents() {
        // Any ad start requests audio focus (when allowed), but only client-side starts change
        // playback state. A completed client ad passes its metadata so the pod position can be
        // checked. An error passes nothing, which forces the end-of-ad reset at any point in the
        // pod.
        directSubscribe(adsEventFlowable) { adEvent ->
            if (adEvent is AdEvent.AdPlaybackStartedEvent) {
                if (shouldAdsHandleAudioFocus) {
                    audioFocusPresenter.requestAudioFocus()
                }
                if (adEvent is AdEvent.ClientSide.AdPlaybackStarted) {
                    prepareClientAdPlayback(adEvent.adMetadata)
                }
            } else if (adEvent is AdEvent.ClientSide.AdPlaybackCompleted) {
                prepareClientAdEnd(adEvent.adMetadata)
            } else if (adEvent is AdEvent.AdErrorEvent) {
                onClientSideAdError()
            } else if (adEvent is AdEvent.AdResumeEvent && shouldAdsHandleAudioFocus) {
                audioFocusPresenter.requestAudioFocus()
            }
        }
        // SureStream ads are reported through player metadata rather than through ad events.
        directSubscribe(singleStreamPlayerPresenter.playerMetadataObserver()) { playerMetadata ->
            if (playerMetadata is PlayerEvent.Ads.OnSurestreamAdStarted) {
                prepareSureStreamAdPlayback(playerMetadata.adMetadata)
            } else if (playerMetadata is PlayerEvent.Ads.OnSurestreamAdEnded) {
                prepareSureStreamAdEnd()
            }
        }
    }

    private fun updatePlayerVolumeAndPlaybackModeBaseOnAudioAds() {
        // Each emission sets mute and mode unconditionally: false unmutes and sets NotPlayingAd
        // whatever mode was active before.
        directSubscribe(theatreAdsStateProvider.isAudioAdActive()) { isAudioAdActive: Boolean ->
            if (isAudioAdActive) {
                setMuted(true)
                setAdPlaybackMode(AdPlaybackMode.AudioAdActive)
            } else {
                setMuted(false)
                setAdPlaybackMode(AdPlaybackMode.NotPlayingAd)
            }
        }
    }

    private fun sendAndReceivePlayPauseActions() {
        // A Play command starts a new playback session id before resuming, so later tracking
        // counts it as a fresh session. Any other command value is ignored.
        directSubscribe(playPauseCommandController.shouldContentPlayerPlay()) {
            if (it == PlayPauseCommandController.PlayPauseChange.Pause) {
                pause()
            } else if (it == PlayPauseCommandController.PlayPauseChange.Play) {
                playerTracker.generateNewPlaybackSessionId()
                resume()
            }
        }
    }

    /**
     * Only the first ad in a pod changes state. A pbyp ad toggles mute on the content player and
     * leaves it running; otherwise the player is paused and captions are hidden.
     */
    private fun prepareClientAdPlayback(adMetadata: AdMetadata) {
        if (adMetadata.isFirstAdInPod) {
            val isPbyp =
                adMetadata.adRequestInfo.baseAdRequestInfo.playerAdTrackingSnapshot.pbypEnabled
            setAdPlaybackMode(AdPlaybackMode.ClientAdActive(isPbyp))
            if (isPbyp) {
                singleStreamPlayerPresenter.toggleMute()
            } else {
                singleStreamPlayerPresenter.twitchPlayer.pause()
                singleStreamPlayerPresenter.hideCC()
            }
        }
    }

    /**
     * Acts only on the last ad of a pod, or on an error when adMetadata is null. The pbyp check
     * must come before the mode is reset, because the reset clears the pbyp flag and the second
     * mute toggle, which undoes the one made at ad start, would be skipped.
     */
    private fun prepareClientAdEnd(adMetadata: AdMetadata? = null) {
        if ((adMetadata == null || adMetadata.isLastAdInPod)) {
            if (adPlaybackMode.isPbyp()) {
                singleStreamPlayerPresenter.toggleMute()
            }
            setAdPlaybackMode(AdPlaybackMode.NotPlayingAd)
            singleStreamPlayerPresenter.maybeStartStream()
            singleStreamPlayerPresenter.maybeShowCC()
        }
    }

    private fun onClientSideAdError() {
        prepareClientAdEnd(null)
    }

    /**
     * The mode changes only at the start of a pod, but every ad pushes a tracking snapshot. It
     * waits for the first successful manifest so the snapshot carries that manifest's video
     * session id.
     */
    private fun prepareSureStreamAdPlayback(adMetadata: SureStreamAdMetadata) {
        if (adMetadata.isFirstAdInPod) {
            setAdPlaybackMode(AdPlaybackMode.SurestreamAdActive)
        }

        val observable = singleStreamPlayerPresenter
            .manifestObservable
            .ofType(ManifestResponse.Success::class.java)
            .firstOrError()

        directSubscribe(observable) { manifest ->
            val snapshot = getSurestreamPlayerAdTrackingSnapshot(adMetadata, manifest.model.videoSessionId)
            playerTrackingState.pushState(snapshot)
        }
    }

    private fun prepareSureStreamAdEnd() {
        // The mode is cleared only if it is still SurestreamAdActive, so a client-side or audio-ad
        // mode set in the meantime is kept.
        if (adPlaybackMode == AdPlaybackMode.SurestreamAdActive) {
            setAdPlaybackMode(AdPlaybackMode.NotPlayingAd)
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

    /**
     * After the base teardown, the ad manager, if there is one, is torn down and the loudness
     * normalizer lets go of the player.
     */
    override fun onDestroy() {
        super.onDestroy()
        videoAdManager?.teardownVideoAdManager()
        adsLoudnessNormalizer.setCurrentPlayer(null)
    }

    /**
     * Always LIVE with no VOD tracking type. Session, player type, latency and size are read from
     * the wrapped presenter at call time. A null adSessionId, as for client prerolls and HLS
     * midrolls, is replaced by a new random 32-character hex id. playerSize is null when there is
     * no size provider, and the player counts as visible only when its visibility is View.VISIBLE.
     */
    override fun createAdTrackingSnapshot(
        channelModel: ChannelModel?,
        clientAdRequestMetadata: ClientAdRequestMetadata,
        pbypEnabled: Boolean,
        adSessionId: String?,
        videoSessionId: String?
    ): IPlayerAdTrackingSnapshot = PlayerAdTrackingSnapshot(
        contentMode = ContentMode.LIVE,
        playbackSessionId = singleStreamPlayerPresenter.playerTracker.playbackSessionId,
        playerType = singleStreamPlayerPresenter.playerProvider.playerType,
        videoRequestPlayerType = singleStreamPlayerPresenter.playerTracker.videoRequestPlayerType,
        position = clientAdRequestMetadata.adBreakPosition,
        timebreak = clientAdRequestMetadata.timebreakSec,
        channel = channelModel,
        streamModel = streamModel,
        vodTrackingType = null,
        pbypEnabled = pbypEnabled,
        commercialId = clientAdRequestMetadata.commercialId,
        liveLatency = singleStreamPlayerPresenter.playerSnapshotForTracking.liveLatency,
        adSessionId = adSessionId ?: RandomUtil.generateRandomHexadecimal32Characters(),
        videoSessionId = videoSessionId,
        isViewerLevelMidroll = clientAdRequestMetadata.isViewerLevelMidroll,
        playerSize = singleStreamPlayerPresenter.legacyPlayerSizeProvider?.currentPlayerSize,
        isPlayerVisible = NullableUtils.getVisibility(singleStreamPlayerPresenter.twitchPlayer) == View.VISIBLE,
    )

    /**
     * The request type chooses the result. A multi-format request gives MultiAdFormatRequestInfo
     * carrying its own ad session id, rads token and VAST. Preroll, HLS midroll and inserted VOD
     * midroll give VideoAdRequestInfo. Any other request type throws NoWhenBranchMatchedException.
     */
    private fun createAdRequestInfo(
        clientAdRequestMetadata: ClientAdRequestMetadata,
        channelModel: ChannelModel,
        pbypEnabled: Boolean,
        manifestContainer: AdPropertiesManifestContainer,
        adRequest: AdRequest
    ): AdRequestInfo {
        // The MFA check is made once and used both for the snapshot's ad session id and for
        // choosing the result type.
        val isMfa = adRequest is AdRequest.MultiAdFormatRequest
        val snapshot = createAdTrackingSnapshot(
            channelModel = channelModel,
            clientAdRequestMetadata = clientAdRequestMetadata,
            pbypEnabled = pbypEnabled,
            adSessionId = if (isMfa) {
                (adRequest as AdRequest.MultiAdFormatRequest).multiAdFormatMetadata.adSessionId
            } else null,
            videoSessionId = manifestContainer.manifestResponse.model.videoSessionId
        )
        val adRequestInfo: AdRequestInfo = if (isMfa)
        {
            adRequest as AdRequest.MultiAdFormatRequest
            adRequest.run {
                val baseAdRequestInfo = BaseAdRequestInfo(
                    playerAdTrackingSnapshot = snapshot,
                    radsToken = multiAdFormatMetadata.radsToken,
                    channel = channelModel,
                    audioOnlyMode = singleStreamPlayerPresenter.isAudioOnlyMode,
                    adPlayerType = AdPlayerType.Live(
                        streamModel?.streamType?.isHostedStream == true
                    )
                )
                AdRequestInfo.MultiAdFormatRequestInfo(
                    baseAdRequestInfo = baseAdRequestInfo,
                    multiAdFormatMetadata = multiAdFormatMetadata,
                    vast = vast,
                )
            }
        } else {
            when (adRequest) {
                AdRequest.PrerollRequest,
                is AdRequest.HlsMidrollRequest,
                is AdRequest.InsertedVodMidrollRequest -> {
                    val baseAdRequestInfo = BaseAdRequestInfo(
                        playerAdTrackingSnapshot = snapshot,
                        channel = channelModel,
                        audioOnlyMode = singleStreamPlayerPresenter.isAudioOnlyMode,
                        adPlayerType = AdPlayerType.Live(
                            streamModel?.streamType?.isHostedStream == true
                        )
                    )
                    AdRequestInfo.VideoAdRequestInfo(
                        baseAdRequestInfo = baseAdRequestInfo,
                        isAdFromManifest = adRequest is AdRequest.HlsMidrollRequest,
                        adProperties = manifestContainer.channelMetadata.adProperties,
                        playerMode = playerModeProvider.getActivePlayerMode(),
                        accessTokenResponse = manifestContainer.manifestResponse.model.accessTokenResponse,
                    )
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }
        return adRequestInfo
    }

    /**
     * SureStream snapshots are never pbyp. The channel can be null if no stream model has loaded,
     * and the request metadata is rebuilt from the SureStream position, pod length and commercial
     * id.
     */
    private fun getSurestreamPlayerAdTrackingSnapshot(metadata: SureStreamAdMetadata, videoSessionId: String): IPlayerAdTrackingSnapshot {
        return createAdTrackingSnapshot(
            streamModel?.channel,
            ClientAdRequestMetadata.create(metadata.adBreakPosition, metadata.podLength, metadata.commercialId),
            false, metadata.adSessionId, videoSessionId
        )
    }

    /**
     * Writes into the wrapped presenter, which is where adPlaybackMode is read back from.
     */
    fun setAdPlaybackMode(adPlaybackMode: AdPlaybackMode) {
        singleStreamPlayerPresenter.adPlaybackMode = adPlaybackMode
    }

    fun audioOnlyModeObserver(): Flowable<Boolean> = singleStreamPlayerPresenter.audioOnlyModeObserver()

    /**
     * From here down, the properties and methods forward straight to the wrapped presenter with no
     * ad checks, unlike play().
     */
    override var ccEnabled: Boolean
        get() = singleStreamPlayerPresenter.ccEnabled
        set(ccEnabled) {
            singleStreamPlayerPresenter.ccEnabled = ccEnabled
        }

    override var currentPlaybackQuality: String?
        get() = singleStreamPlayerPresenter.currentPlaybackQuality
        set(quality) {
            singleStreamPlayerPresenter.currentPlaybackQuality = quality
        }

    override val currentPositionInMs: Int get() = singleStreamPlayerPresenter.currentPositionInMs

    override val currentSegmentOffsetInSeconds: Long get() = singleStreamPlayerPresenter.currentSegmentOffsetInSeconds

    override val hasCC: Boolean get() = singleStreamPlayerPresenter.hasCC

    override val manifestObservable: Observable<ManifestResponse> get() = singleStreamPlayerPresenter.manifestObservable

    override val mediaQualities: Set<Quality> get() = singleStreamPlayerPresenter.mediaQualities

    override val playbackState: TwitchPlayer.PlaybackState get() = singleStreamPlayerPresenter.playbackState

    override val playerPresenterState: PlayerPresenterState get() = singleStreamPlayerPresenter.playerPresenterState

    override val playerPresenterStateFlowable: Flowable<PlayerPresenterState> get() = singleStreamPlayerPresenter.playerPresenterStateFlowable

    override val playerProvider: TwitchPlayerProvider get() = singleStreamPlayerPresenter.playerProvider

    override val playerTracker: IPlayerPresenterTracker get() = singleStreamPlayerPresenter.playerTracker

    fun getPlayerViewDelegate(): PlayerViewDelegate? = singleStreamPlayerPresenter.playerViewDelegate

    override val sessionPlayerState: SessionPlayerState get() = singleStreamPlayerPresenter.sessionPlayerState

    override val stateObservable: Observable<StreamPlayerState> get() = singleStreamPlayerPresenter.stateObservable

    override val videoStatsObservable: Observable<VideoStats> get() = singleStreamPlayerPresenter.videoStatsObservable

    override val videoTimeObservable: Observable<Int> get() = singleStreamPlayerPresenter.videoTimeObservable

    /**
     * Initialization goes wholly to the wrapped presenter. The Loaded state it later emits is what
     * fills streamModel here.
     */
    override fun initialize(
        playable: Playable,
        onPreviousStreamModelLoaded: ((error: Throwable?, previousStream: Playable?) -> Unit)?
    ) {
        singleStreamPlayerPresenter.initialize(playable, onPreviousStreamModelLoaded)
    }

    override fun initializeWithStreamModel(streamModel: StreamModel) {
        singleStreamPlayerPresenter.initializeWithStreamModel(streamModel)
    }

    override fun invalidateManifest() {
        singleStreamPlayerPresenter.invalidateManifest()
    }

    fun isAudioOnlyMode(): Boolean = singleStreamPlayerPresenter.isAudioOnlyMode

    override val isDrmContent: Boolean get() = singleStreamPlayerPresenter.isDrmContent

    override fun onRecoverableError(isBufferingError: Boolean, errorCode: Int?) {
        singleStreamPlayerPresenter.onRecoverableError(isBufferingError, errorCode)
    }

    /**
     * Also called when the play/pause controller sends Pause.
     */
    override fun pause() {
        singleStreamPlayerPresenter.pause()
    }

    override fun playerMetadataObserver(): Flowable<PlayerEvent> = singleStreamPlayerPresenter.playerMetadataObserver()

    /**
     * Also called by the play/pause controller, after a new playback session id is made.
     */
    override fun resume() {
        singleStreamPlayerPresenter.resume()
    }

    override fun setAudioOnlyMode(enabled: Boolean) {
        singleStreamPlayerPresenter.setAudioOnlyMode(enabled)
    }

    override fun setAutoMaxBitrate(maxBitrate: Int) {
        singleStreamPlayerPresenter.setAutoMaxBitrate(maxBitrate)
    }

    fun setIncludeSourceQuality(includeSourceQuality: Boolean) {
        singleStreamPlayerPresenter.setIncludeSourceQuality(includeSourceQuality)
    }

    override fun setIsBeingUsedInBackgroundAudio(isBackgroundAudio: Boolean) {
        singleStreamPlayerPresenter.setIsBeingUsedInBackgroundAudio(isBackgroundAudio)
    }

    override fun setLoopPlayback(enabled: Boolean) {
        singleStreamPlayerPresenter.setLoopPlayback(enabled)
    }

    /**
     * The audio-ad subscription calls this to mute while an audio ad is active and to unmute
     * afterwards.
     */
    fun setMuted(isMuted: Boolean) {
        singleStreamPlayerPresenter.setMuted(isMuted)
    }

    override fun setPlayerErrorFrameVisibility(shouldBeVisible: Boolean, autoDismiss: Boolean) {
        singleStreamPlayerPresenter.setPlayerErrorFrameVisibility(shouldBeVisible, autoDismiss)
    }

    override fun setPlayerType(playerType: VideoRequestPlayerType) {
        singleStreamPlayerPresenter.setPlayerType(playerType)
    }

    override fun setShouldSaveLastWatchedPosition(should: Boolean) {
        singleStreamPlayerPresenter.setShouldSaveLastWatchedPosition(should)
    }

    override fun showPlayerErrorUI(
        titleStringRes: Int?,
        messageStringRes: Int?,
        buttonStringRes: Int?,
        clickDismissesError: Boolean
    ) {
        singleStreamPlayerPresenter.showPlayerErrorUI(titleStringRes, messageStringRes, buttonStringRes, clickDismissesError)
    }

    override fun showPlayerErrorUI(manifestError: ManifestError) {
        singleStreamPlayerPresenter.showPlayerErrorUI(manifestError)
    }

    override fun showSubOnlyErrorUI(
        canSubscribe: Boolean,
        canCheer: Boolean,
        subscribeCallback: (StringResource) -> Unit
    ) {
        singleStreamPlayerPresenter.showSubOnlyErrorUI(canSubscribe, canCheer, subscribeCallback)
    }

    override fun stateObserver(): Flowable<PlayerPresenterState> = singleStreamPlayerPresenter.stateObserver()

    /**
     * Stops the wrapped presenter directly; no ad playback mode is checked or changed.
     */
    override fun stop() {
        singleStreamPlayerPresenter.stop()
    }

    override fun successfulManifestObserver(): Flowable<AdSessionManifest> = singleStreamPlayerPresenter.successfulManifestObserver()

    fun updatePlayerAspectRatio() {
        singleStreamPlayerPresenter.updatePlayerAspectRatio()
    }

    /**
     * Holds the flags that gate the single preroll. The stored value of canRequestFirstAd records
     * that play() ran, and its getter combines it with the other three. Example: play, then a
     * successful manifest without SureStream gives true && !false && !false && true = true; once
     * firstAdRequested is set the getter returns false.
     */
    class FirstPlayState {
        // A preroll is only requested once, after a successful manifest, for streams without SureStream ads
        var canRequestFirstAd: Boolean = false
            get() = field && !firstAdRequested && !usesSurestream && successfulManifestRequest
        /**
         * Set just before the preroll request and never cleared.
         */
        var firstAdRequested: Boolean = false
        /**
         * Taken from the latest successful manifest, except one that arrives while a client-side
         * ad is playing.
         */
        var usesSurestream: Boolean = false
        /**
         * Set on the first successful manifest and never cleared.
         */
        var successfulManifestRequest: Boolean = false
    }
}
