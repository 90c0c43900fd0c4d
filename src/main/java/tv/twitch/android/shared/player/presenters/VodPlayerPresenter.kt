/*
 * Plays a VOD in two steps plus a response handler. init stores the VOD, start position and
 * quality, and play asks the VOD manifest provider for a manifest. The response comes back through
 * the subscription made at construction, not from play itself. onManifestResponse publishes each
 * response, then opens a Success as HLS, seeks and starts. Seeks set isSeeking until seek
 * buffering ends, while progress updates and going inactive save the watched position. Recoverable
 * errors drop the cached manifest and play again from the current position.
 */
package tv.twitch.android.shared.player.presenters

import android.content.Context
import android.view.View
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import tv.twitch.android.models.CollectionVodModel
import tv.twitch.android.models.ContentMode
import tv.twitch.android.models.ads.ClientAdRequestMetadata
import tv.twitch.android.models.ads.context.CommonSessionPlayerState
import tv.twitch.android.models.ads.context.SessionPlayerState
import tv.twitch.android.models.analytics.PlayerSize
import tv.twitch.android.models.channel.ChannelModel
import tv.twitch.android.models.player.SeekTrigger
import tv.twitch.android.models.videos.VodModel
import tv.twitch.android.provider.experiments.ExperimentHelper
import tv.twitch.android.routing.routers.BackgroundAudioRouter
import tv.twitch.android.shared.ads.models.IPlayerAdTrackingSnapshot
import tv.twitch.android.shared.ads.models.PlayerAdTrackingSnapshot
import tv.twitch.android.shared.ads.models.context.AdSessionManifest
import tv.twitch.android.shared.api.pub.IResumeWatchingFetcher
import tv.twitch.android.shared.manifest.fetcher.VodManifestProvider
import tv.twitch.android.shared.manifest.fetcher.model.ManifestPropertiesFactory
import tv.twitch.android.shared.manifest.fetcher.pub.ManifestResponse
import tv.twitch.android.shared.player.TwitchPlayerProvider
import tv.twitch.android.shared.player.audiofocus.AudioFocusPresenter
import tv.twitch.android.shared.player.availability.PlayerAvailabilityTracker
import tv.twitch.android.shared.player.core.BufferReason
import tv.twitch.android.shared.player.core.TwitchPlayer
import tv.twitch.android.shared.player.fetchers.VodFetcher
import tv.twitch.android.shared.player.models.PlayerPresenterState
import tv.twitch.android.shared.player.trackers.PlayerPresenterTracker
import tv.twitch.android.shared.player.trackers.PlayerTrackingModel
import tv.twitch.android.shared.referrer.ReferrerPropertiesProvider
import tv.twitch.android.util.RandomUtil
import tv.twitch.android.util.safeSubscribe

/**
 * Plays a VOD: fetches its manifest from the start position, opens it, and saves the watched
 * position (when asked to) as playback moves on.
 */
class VodPlayerPresenter @Inject constructor(
    context: Context,
    private val tracker: PlayerPresenterTracker,
    playerProvider: TwitchPlayerProvider,
    private val vodManifestProvider: VodManifestProvider,
    private val vodFetcher: VodFetcher,
    resumeWatchingFetcher: IResumeWatchingFetcher,
    backgroundAudioRouter: BackgroundAudioRouter,
    experimentHelper: ExperimentHelper,
    playerAvailabilityTracker: PlayerAvailabilityTracker,
    private val manifestPropertiesFactory: ManifestPropertiesFactory,
    val audioFocusPresenter: AudioFocusPresenter,
    referrerPropertiesProvider: ReferrerPropertiesProvider
) : SeekablePlayerPresenter(
    context,
    tracker,
    playerProvider,
    experimentHelper,
    playerAvailabilityTracker,
    audioFocusPresenter,
    referrerPropertiesProvider
), IVodPlayerPresenter {

    /**
     * Null until init. play, the manifest handler, progress saving and error recovery do nothing
     * without it.
     */
    var vodModel: VodModel? = null
        private set
    /**
     * True from seekTo until buffering with reason SEEK completes.
     */
    var isSeeking = false
        private set
    /**
     * Kept in milliseconds. play sends it to the provider as whole seconds, and the player then
     * seeks to the exact value.
     */
    private var startPositionMs = 0
    /**
     * Every manifest response is pushed here, repeats included, and the last one is replayed to
     * new subscribers.
     */
    private val manifestSubject = BehaviorSubject.create<ManifestResponse>()

    /**
     * Taken from the provider as it is configured; this presenter sets no player choice.
     */
    public override var twitchPlayer: TwitchPlayer = playerProvider.getTwitchPlayer(this, javaClass.simpleName)

    override val manifestObservable: Observable<ManifestResponse>
        get() = manifestSubject

    init {
        tracker.startSession(this)
        // The manifest provider is registered for this presenter's lifecycle events. Its responses
        // arrive through the subscription below, so play only triggers a fetch.
        registerInternalObjectForLifecycleEvents(vodManifestProvider)
        vodManifestProvider.observer().directSubscribe { onManifestResponse(it) }
    }

    /**
     * Stores values only; nothing is fetched until play.
     */
    override fun init(vodModel: VodModel, positionToStartFromMs: Int, playbackQuality: String?) {
        this.vodModel = vodModel
        startPositionMs = positionToStartFromMs
        currentPlaybackQuality = playbackQuality
    }

    override fun play(startingPositionMs: Int?, playbackQuality: String?) {
        val vod = vodModel ?: return
        // A null start keeps the position from init or an earlier play.
        startingPositionMs?.let { startPositionMs = it }
        currentPlaybackQuality = playbackQuality
        stopRequested = false
        preparePlayerForPlayback()
        playerPresenterStateSubject.onNext(PlayerPresenterState.Loading)
        tracker.trackVideoInit()
        // The start is sent in whole seconds, truncated: 90_500 ms becomes 90, and
        // onManifestResponse later seeks to the full 90_500.
        vodManifestProvider.fetchVodManifest(
            vod,
            manifestPropertiesFactory.constructManifestProperties(
                videoRequestPlayerType = tracker.videoRequestPlayerType,
                playerImplementation = playerProvider.playerImplementation,
                playbackSessionId = tracker.playbackSessionId
            ),
            TimeUnit.MILLISECONDS.toSeconds(startPositionMs.toLong()).toInt()
        )
    }

    private fun onManifestResponse(response: ManifestResponse) {
        // A response that arrives with no VOD set is ignored and not published.
        val vod = vodModel ?: return
        manifestSubject.onNext(response)
        when (response) {
            is ManifestResponse.Success -> {
                // A stop asked for while the manifest loaded wins over opening it.
                if (stopRequested) return
                tracker.setTrackingModel(PlayerTrackingModel.Vod(vod.channel, vod, response.model))
                // Seek and start happen only when open succeeds, and a start position of 0 needs
                // no seek.
                if (twitchPlayer.open(response.model, TwitchPlayer.UrlSourceType.HLS, currentPlaybackQuality)) {
                    if (startPositionMs > 0) twitchPlayer.seekTo(startPositionMs)
                    start()
                }
            }
            is ManifestResponse.Error -> {
                showPlayerErrorUI(response.error)
                playerPresenterStateSubject.onNext(PlayerPresenterState.Error(Exception(response.error.toString())))
            }
        }
    }

    /**
     * VOD length is in seconds, so 3600 gives 3_600_000; null with no VOD set.
     */
    override fun getVideoDurationInMs(): Int? =
        vodModel?.let { TimeUnit.SECONDS.toMillis(it.length.toLong()).toInt() }

    /**
     * Null with no VOD, otherwise the player's current position.
     */
    override fun getCurrentVideoTimeInMs(): Int? = vodModel?.let { currentPositionInMs }

    override fun setCollectionTrackingFields(vodCollection: CollectionVodModel?, membershipTrackingId: String?) {
        tracker.setCollectionFields(vodCollection, membershipTrackingId)
    }

    override fun replayVod() {
        // A new playback session id comes first, so the replay is tracked as its own session.
        tracker.generateNewPlaybackSessionId()
        seekTo(0)
        start()
    }

    /** Saves where the viewer is in the VOD, in seconds, unless this player was told not to. */
    override fun onProgressUpdated() {
        val vod = vodModel ?: return
        if (!shouldSaveLastWatchedPosition) return
        // Truncated to whole seconds, so 61_999 ms is saved as 61; each call sends one request.
        val positionSeconds = TimeUnit.MILLISECONDS.toSeconds(currentPositionInMs.toLong()).toInt()
        addDisposable(vodFetcher.sendLastWatchedVodPosition(vod.id, positionSeconds).safeSubscribe())
    }

    override fun seekTo(positionInMs: Int, seekTrigger: SeekTrigger) {
        // Set before delegating, so isSeeking is already true while the base seek runs.
        isSeeking = true
        super.seekTo(positionInMs, seekTrigger)
    }

    override fun onBufferingCompleted(bufferReason: BufferReason) {
        // Buffering for any other reason leaves isSeeking as it was.
        if (bufferReason == BufferReason.SEEK) isSeeking = false
        super.onBufferingCompleted(bufferReason)
    }

    /** A relative seek, kept within the VOD. */
    override fun seekBy(offsetMs: Int, seekTrigger: SeekTrigger) {
        // From 5_000 with -10_000, the target -5_000 becomes 0; from 55_000 with +10_000 in a
        // 60_000 VOD, it becomes 60_000. A negative duration is raised to 0 first, since coerceIn
        // throws when the upper bound is below the lower.
        seekTo((currentPositionInMs + offsetMs).coerceIn(0, getDurationInMs().coerceAtLeast(0)), seekTrigger)
    }

    /** Starts the VOD again unless it is playing or was stopped (after an ad). */
    fun maybeStartStream() {
        if (vodModel != null && !stopRequested && playerPresenterState != PlayerPresenterState.Playing) {
            start()
        }
    }

    override fun onInactive() {
        // The position is saved before the base presenter handles going inactive.
        onProgressUpdated()
        super.onInactive()
    }

    override fun onRecoverableError(recoverable: Boolean, errorCode: Int?) {
        val vod = vodModel ?: return
        // The cached manifest is dropped even for a non-recoverable error, so the next play
        // fetches anew.
        vodManifestProvider.invalidateManifest(vod)
        if (recoverable && !stopRequested) {
            play(currentPositionInMs, currentPlaybackQuality)
        }
    }

    /**
     * Only Success responses pass, reduced to their access token; LATEST keeps the newest when the
     * consumer lags.
     */
    override fun successfulManifestObserver(): Flowable<AdSessionManifest> =
        manifestSubject.toFlowable(BackpressureStrategy.LATEST)
            .ofType(ManifestResponse.Success::class.java)
            .map { AdSessionManifest.VodManifest(it.model.accessTokenResponse) }

    /** The VOD's state for an ad session; only asked for once a VOD with a channel is set. */
    override val sessionPlayerState: SessionPlayerState
        get() {
            val vod = checkNotNull(vodModel) { "No VOD set" }
            // Player size comes from the legacy provider, Standard when it has none; visibility is
            // false with no view delegate.
            return SessionPlayerState.VodSessionPlayerState(
                CommonSessionPlayerState(
                    contentMode = ContentMode.VOD,
                    playbackSessionId = tracker.playbackSessionId,
                    playerType = tracker.videoRequestPlayerType,
                    channel = checkNotNull(vod.channel) { "VOD without a channel" },
                    playerSize = legacyPlayerSizeProvider?.currentPlayerSize ?: PlayerSize.Standard,
                    isPlayerVisible = playerViewDelegate?.contentView?.visibility == View.VISIBLE,
                    isAudioOnly = isAudioOnlyMode
                ),
                vod
            )
        }

    /**
     * A null VOD is allowed here, and unlike the live snapshot no latency is set. A missing ad
     * session id becomes a random 32-character hexadecimal one.
     */
    override fun createAdTrackingSnapshot(
        channelModel: ChannelModel?,
        clientAdRequestMetadata: ClientAdRequestMetadata,
        pbypEnabled: Boolean,
        adSessionId: String?,
        videoSessionId: String?
    ): IPlayerAdTrackingSnapshot = PlayerAdTrackingSnapshot(
        contentMode = ContentMode.VOD,
        playbackSessionId = tracker.playbackSessionId,
        playerType = playerProvider.playerType,
        videoRequestPlayerType = tracker.videoRequestPlayerType,
        position = clientAdRequestMetadata.adBreakPosition,
        timebreak = clientAdRequestMetadata.timebreakSec,
        channel = channelModel,
        vodTrackingType = vodModel,
        pbypEnabled = pbypEnabled,
        commercialId = clientAdRequestMetadata.commercialId,
        adSessionId = adSessionId ?: RandomUtil.generateRandomHexadecimal32Characters(),
        videoSessionId = videoSessionId,
        isViewerLevelMidroll = clientAdRequestMetadata.isViewerLevelMidroll,
        playerSize = legacyPlayerSizeProvider?.currentPlayerSize,
        isPlayerVisible = playerViewDelegate?.contentView?.visibility == View.VISIBLE
    )
}
