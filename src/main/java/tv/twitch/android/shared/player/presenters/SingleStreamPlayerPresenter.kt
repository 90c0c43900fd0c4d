/*
 * Plays a live channel through a fixed order of calls. initialize loads or takes a StreamModel and
 * reports it on stateObservable. play then builds manifest properties from the current tracker
 * values, fetches the manifest and opens it as HLS. Manifest responses go out through
 * manifestObservable, which also feeds successfulManifestObserver, while player state goes through
 * the inherited presenter state subject. Recoverable errors invalidate the cached manifest and
 * play again. Caption hiding, minutes-watched tracking and the manifest refresh and source quality
 * flags are switches set from outside.
 */
package tv.twitch.android.shared.player.presenters

import android.content.Context
import android.os.Bundle
import android.view.View
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import javax.inject.Named
import tv.twitch.android.core.strings.StringResource
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.models.ContentMode
import tv.twitch.android.models.ModelDependencyNames
import tv.twitch.android.models.Playable
import tv.twitch.android.models.ads.ClientAdRequestMetadata
import tv.twitch.android.models.ads.context.CommonSessionPlayerState
import tv.twitch.android.models.ads.context.SessionPlayerState
import tv.twitch.android.models.analytics.PlayerSize
import tv.twitch.android.models.channel.ChannelModel
import tv.twitch.android.models.streams.StreamModel
import tv.twitch.android.provider.experiments.ExperimentHelper
import tv.twitch.android.shared.ads.models.IPlayerAdTrackingSnapshot
import tv.twitch.android.shared.ads.models.PlayerAdTrackingSnapshot
import tv.twitch.android.shared.ads.models.context.AdSessionManifest
import tv.twitch.android.shared.analytics.theatre.FmpTracker
import tv.twitch.android.shared.analytics.theatre.FmpTrackingId
import tv.twitch.android.shared.api.pub.IResumeWatchingFetcher
import tv.twitch.android.shared.manifest.fetcher.StreamManifestProvider
import tv.twitch.android.shared.manifest.fetcher.model.ManifestPropertiesFactory
import tv.twitch.android.shared.manifest.fetcher.pub.ManifestResponse
import tv.twitch.android.shared.player.StreamPlayerState
import tv.twitch.android.shared.player.TwitchPlayerProvider
import tv.twitch.android.shared.player.audiofocus.AudioFocusPresenter
import tv.twitch.android.shared.player.availability.PlayerAvailabilityTracker
import tv.twitch.android.shared.player.core.TwitchPlayer
import tv.twitch.android.shared.player.fetchers.StreamModelFromPlayableFetcher
import tv.twitch.android.shared.player.models.PlayerPresenterState
import tv.twitch.android.shared.player.trackers.IPlayerPresenterTracker
import tv.twitch.android.shared.player.trackers.PlayerPresenterTracker
import tv.twitch.android.shared.player.trackers.PlayerTrackingModel
import tv.twitch.android.shared.referrer.ReferrerPropertiesProvider
import tv.twitch.android.shared.stream.preloader.StreamPreloader
import tv.twitch.android.shared.subscriptions.pub.ISubscriptionEligibilityFetcher
import tv.twitch.android.shared.theatre.data.pub.PlayerSizeProvider
import tv.twitch.android.util.RandomUtil

/**
 * Plays one live stream: loads the stream model of a playable, fetches the stream's manifest for
 * the chosen quality, opens it in the player and tracks the session. Ads, previews, picture in
 * picture and the theatre wrap it.
 */
class SingleStreamPlayerPresenter @Inject constructor(
    context: Context,
    private val tracker: PlayerPresenterTracker,
    playerProvider: TwitchPlayerProvider,
    private val streamFetcher: StreamModelFromPlayableFetcher,
    private val streamManifestProvider: StreamManifestProvider,
    experimentHelper: ExperimentHelper,
    twitchAccountManager: TwitchAccountManager,
    resumeWatchingFetcher: IResumeWatchingFetcher,
    private val accountManager: TwitchAccountManager,
    private val subscriptionEligibilityFetcher: ISubscriptionEligibilityFetcher,
    @Named(ModelDependencyNames.ForceExoplayer) forceExoplayer: Boolean,
    args: Bundle,
    playerAvailabilityTracker: PlayerAvailabilityTracker,
    private val manifestPropertiesFactory: ManifestPropertiesFactory,
    private val fmpTracker: FmpTracker,
    streamPreloader: StreamPreloader,
    private val playerSizeProvider: PlayerSizeProvider,
    val audioFocusPresenter: AudioFocusPresenter,
    referrerPropertiesProvider: ReferrerPropertiesProvider
) : BasePlayerPresenter(
    context,
    tracker,
    playerProvider,
    experimentHelper,
    playerAvailabilityTracker,
    audioFocusPresenter,
    referrerPropertiesProvider
), ISingleStreamPlayerPresenter {

    /**
     * A BehaviorSubject starting at Init, so each subscriber gets the current stream state at
     * once.
     */
    private val stateSubject = BehaviorSubject.createDefault<StreamPlayerState>(StreamPlayerState.Init)
    /**
     * Holds the last manifest response and has no initial value, so subscribers get that response
     * on subscribing and nothing before the first one.
     */
    private val manifestSubject = BehaviorSubject.create<ManifestResponse>()
    /**
     * Null until initialize resolves a stream. play, invalidateManifest, maybeStartStream and the
     * sub-only UI do nothing without it, and sessionPlayerState throws.
     */
    private var streamModel: StreamModel? = null
    /**
     * Sent both as verifyJsonEnabled when building manifest properties and to invalidateManifest;
     * a change takes effect on the next play.
     */
    private var includeSourceQuality = true
    /**
     * Set by hideCC and cleared by maybeShowCC; onCCReceived drops captions while it is true.
     */
    private var captionsHidden = false

    /** Set for a player that must not reuse a cached manifest (the PBYP player): each play fetches anew. */
    private var forceManifestRefresh = false

    /**
     * Without forceExoplayer, the provider's current choice of player is used unchanged.
     */
    public override var twitchPlayer: TwitchPlayer = playerProvider.apply {
        if (forceExoplayer) useFallbackPlayer()
    }.getTwitchPlayer(this, javaClass.simpleName)

    /**
     * The snapshot as a property, for callers that read it so (the ads player); its getter keeps a
     * JVM name of its own beside getPlayerSnapshotForTracking().
     */
    val playerSnapshotForTracking: IPlayerPresenterTracker.PlayerSnapshotProvider.PlayerSnapshot
        @JvmName("playerSnapshotForTracking") get() = getPlayerSnapshotForTracking()

    /**
     * Exposed as Observable over a private subject, so only this presenter pushes states.
     */
    override val stateObservable: Observable<StreamPlayerState>
        get() = stateSubject

    override val manifestObservable: Observable<ManifestResponse>
        get() = manifestSubject

    init {
        // Runs after twitchPlayer is assigned, as initializers and init blocks run in declaration
        // order.
        tracker.startSession(this)
    }

    override fun initialize(playable: Playable, fromClicksVertical: ((Throwable?, Playable?) -> Unit)?) {
        // Init goes out on every call, so observers see the reset before the new Loaded or Error.
        stateSubject.onNext(StreamPlayerState.Init)
        // A StreamModel needs no fetch.
        if (playable is StreamModel) {
            initializeWithStreamModel(playable)
            return
        }
        addDisposable(
            streamFetcher.fetchStream(playable).subscribe({ initializeWithStreamModel(it) }) { error ->
                stateSubject.onNext(StreamPlayerState.Error(error))
                // The callback is used only on failure, with the error and the playable that
                // failed.
                fromClicksVertical?.invoke(error, playable)
            }
        )
    }

    override fun initializeWithStreamModel(streamModel: StreamModel) {
        this.streamModel = streamModel
        // Loading the model does not start playback; play must be called after it.
        stateSubject.onNext(StreamPlayerState.Loaded(streamModel))
    }

    /** Fetches the manifest (the cached one while it is valid) and plays it at the quality asked. */
    override fun play(playbackQuality: String?) {
        // Does nothing until a stream is loaded.
        val stream = streamModel ?: return
        // Invalidating before the fetch keeps observeManifest from serving the cached manifest to
        // a forced-refresh player.
        if (forceManifestRefresh) invalidateManifest()
        currentPlaybackQuality = playbackQuality
        stopRequested = false
        preparePlayerForPlayback()
        playerPresenterStateSubject.onNext(PlayerPresenterState.Loading)
        tracker.trackVideoInit()
        // The fmpTracker requirements timer starts at the request, keyed by the playable's
        // tracking id.
        fmpTracker.startPlayerRequirementsTimer(FmpTrackingId.fromPlayable(stream))
        // Uses the tracker's player type and playback session id as they stand at this call.
        val manifestProperties = manifestPropertiesFactory.constructManifestProperties(
            verifyJsonEnabled = includeSourceQuality,
            videoRequestPlayerType = playerTracker.videoRequestPlayerType,
            playerImplementation = playerProvider.playerImplementation,
            playbackSessionId = playerTracker.playbackSessionId
        )
        // A failure of the manifest stream itself only emits an Error state. The error UI is shown
        // just for an Error response.
        addDisposable(
            streamManifestProvider.observeManifest(stream.channelName, manifestProperties)
                .subscribe({ onManifestResponse(stream, it, playbackQuality) }) { error ->
                    playerPresenterStateSubject.onNext(PlayerPresenterState.Error(Exception(error)))
                }
        )
    }

    private fun onManifestResponse(stream: StreamModel, response: ManifestResponse, playbackQuality: String?) {
        // A manifest already handed on, which the cache serves again to each later play, is not handed on again
        // (its observers would play it again); each error is.
        if (response is ManifestResponse.Error || response != manifestSubject.value) manifestSubject.onNext(response)
        when (response) {
            is ManifestResponse.Success -> {
                // A stop asked for while the manifest loaded wins.
                if (stopRequested) return
                // The tracking model gets the manifest before the player opens it.
                playerTracker.setTrackingModel(
                    PlayerTrackingModel.Live(stream.channel, stream, null, response.model)
                )
                // Each Success is still opened. When a second play is served the same manifest A,
                // A is not re-emitted because it equals the subject's value, but it is opened and
                // started again here.
                if (twitchPlayer.open(response.model, TwitchPlayer.UrlSourceType.HLS, playbackQuality)) {
                    start()
                }
            }
            is ManifestResponse.Error -> {
                showPlayerErrorUI(response.error)
                playerPresenterStateSubject.onNext(
                    PlayerPresenterState.Error(Exception(response.error.toString()))
                )
            }
        }
    }

    /** The stream again from a new manifest after a player error, when playback can recover. */
    override fun onRecoverableError(recoverable: Boolean, errorCode: Int?) {
        // The cached manifest is dropped even for a non-recoverable error, so any later play
        // fetches anew.
        invalidateManifest()
        if (recoverable && !stopRequested) {
            play(currentPlaybackQuality)
        }
    }

    override fun invalidateManifest() {
        val stream = streamModel ?: return
        streamManifestProvider.invalidateManifest(
            stream.channelName,
            playerTracker.videoRequestPlayerType,
            includeSourceQuality
        )
    }

    /**
     * Read at the start of each play.
     */
    fun setForceManifestRefresh(forceManifestRefresh: Boolean) {
        this.forceManifestRefresh = forceManifestRefresh
    }

    fun setIncludeSourceQuality(includeSourceQuality: Boolean) {
        this.includeSourceQuality = includeSourceQuality
    }

    /** Starts the loaded stream again unless it is playing or was stopped (after an ad). */
    fun maybeStartStream() {
        if (streamModel != null && !stopRequested &&
            playerPresenterState != PlayerPresenterState.Playing
        ) {
            start()
        }
    }

    /**
     * A failed eligibility check counts as not eligible, so the locked UI still shows. With no
     * stream or no player view, nothing is shown.
     */
    override fun showSubOnlyErrorUI(
        subOnlyRequired: Boolean,
        isCreatorPayOnly: Boolean,
        onLiveChatLinkClicked: (StringResource) -> Unit
    ) {
        val stream = streamModel ?: return
        addDisposable(
            subscriptionEligibilityFetcher.isEligibleForSubscription(stream.channelId)
                .onErrorReturnItem(false)
                .subscribe { isEligible ->
                    playerViewDelegate?.showSubOnlyErrorUi(
                        isAnonUser = !accountManager.isLoggedIn,
                        streamModel = stream,
                        isEligibleForSubPurchase = isEligible,
                        areClicksDisabled = isCreatorPayOnly,
                        isChannelLocked = subOnlyRequired,
                        onSubClick = onLiveChatLinkClicked
                    )
                }
        )
    }

    override fun setAutoMaxBitrate(maxBitrate: Int) {
        twitchPlayer.setAutoMaxBitrate(maxBitrate)
    }

    /**
     * Renamed on the JVM so this function does not clash with the setter that the isMuted property
     * compiles to.
     */
    @JvmName("updateMuted")
    fun setMuted(muted: Boolean) {
        isMuted = muted
    }

    /** Previews and other secondary players do not count toward minutes watched. */
    fun shouldTrackAudienceMeasurement(shouldTrack: Boolean) {
        playerTracker.shouldTrackMinutesWatched = shouldTrack
    }

    /** Captions stay hidden, whatever arrives, until maybeShowCC (while an ad plays over the stream). */
    fun hideCC() {
        captionsHidden = true
        // Hides captions already on screen at once, besides dropping later ones.
        playerViewDelegate?.hideCC()
    }

    fun maybeShowCC() {
        // Shows nothing by itself; only captions received afterwards reach the view.
        captionsHidden = false
    }

    override fun onCCReceived(data: String) {
        // Captions that arrive while hidden are dropped, not kept for later.
        if (!captionsHidden) {
            super.onCCReceived(data)
        }
    }

    /**
     * Only Success responses pass, mapped to the access token, video session id and the
     * hasSurestreamAds flag. LATEST keeps the newest when the consumer lags. Since the subject
     * replays its last value, a new subscriber gets the last manifest at once when it was a
     * Success, and waits for the next Success when it was an Error.
     */
    override fun successfulManifestObserver(): Flowable<AdSessionManifest> =
        manifestSubject.toFlowable(BackpressureStrategy.LATEST)
            .ofType(ManifestResponse.Success::class.java)
            .map {
                AdSessionManifest.LiveManifest(
                    it.model.accessTokenResponse,
                    it.model.videoSessionId,
                    it.model.hasSurestreamAds()
                )
            }

    /** The loaded stream's state for an ad session; only asked for once a stream is loaded. */
    override val sessionPlayerState: SessionPlayerState
        get() {
            // checkNotNull throws IllegalStateException when called before a stream is loaded.
            val stream = checkNotNull(streamModel) { "No stream loaded" }
            // Player size defaults to Standard when unknown, visibility counts as false with no
            // view delegate, and pbypEnabled is always false in this state.
            return SessionPlayerState.LiveSessionPlayerState(
                CommonSessionPlayerState(
                    contentMode = ContentMode.LIVE,
                    playbackSessionId = playerTracker.playbackSessionId,
                    playerType = playerTracker.videoRequestPlayerType,
                    channel = stream.channel,
                    playerSize = playerSizeProvider.playerSize ?: PlayerSize.Standard,
                    isPlayerVisible = playerViewDelegate?.contentView?.visibility == View.VISIBLE,
                    isAudioOnly = isAudioOnlyMode
                ),
                pbypEnabled = false,
                streamModel = stream,
                liveLatency = getPlayerSnapshotForTracking().liveLatency
            )
        }

    /**
     * Unlike sessionPlayerState, this needs no loaded stream: streamModel may be null and the
     * player size comes from the legacy provider, which may also be null. A missing ad session id
     * is replaced by a random 32-character hexadecimal one.
     */
    override fun createAdTrackingSnapshot(
        channelModel: ChannelModel?,
        clientAdRequestMetadata: ClientAdRequestMetadata,
        pbypEnabled: Boolean,
        adSessionId: String?,
        videoSessionId: String?
    ): IPlayerAdTrackingSnapshot = PlayerAdTrackingSnapshot(
        contentMode = ContentMode.LIVE,
        playbackSessionId = playerTracker.playbackSessionId,
        playerType = playerProvider.playerType,
        videoRequestPlayerType = playerTracker.videoRequestPlayerType,
        position = clientAdRequestMetadata.adBreakPosition,
        timebreak = clientAdRequestMetadata.timebreakSec,
        channel = channelModel,
        streamModel = streamModel,
        pbypEnabled = pbypEnabled,
        commercialId = clientAdRequestMetadata.commercialId,
        liveLatency = getPlayerSnapshotForTracking().liveLatency,
        adSessionId = adSessionId ?: RandomUtil.generateRandomHexadecimal32Characters(),
        videoSessionId = videoSessionId,
        isViewerLevelMidroll = clientAdRequestMetadata.isViewerLevelMidroll,
        playerSize = legacyPlayerSizeProvider?.currentPlayerSize,
        isPlayerVisible = playerViewDelegate?.contentView?.visibility == View.VISIBLE
    )

    /**
     * The custom picture-in-picture window's pause button: the same toggle the seekable presenters
     * expose for VODs and clips.
     */
    fun togglePlayPauseForCustomPiP() = super.togglePlayPauseState()
}
