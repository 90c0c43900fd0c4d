/*
 * Wraps a SingleStreamPlayerPresenter for the secondary pbyp stream. PbypPresenter calls
 * attachViewDelegate and initialize once, then switches playback through onActive and onInactive.
 * It also listens for SureStream ad starts, watches the manifest and reads tracking snapshots. The
 * wrapped presenter comes from a dagger Lazy, so it is built on first use, and every call here
 * shares that one instance.
 */
package tv.twitch.android.feature.pbyp

import dagger.Lazy
import io.reactivex.Flowable
import io.reactivex.Observable
import javax.inject.Inject
import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.models.ads.PbypTrackingSnapshot
import tv.twitch.android.models.player.PlayerEvent
import tv.twitch.android.models.player.VideoRequestPlayerType
import tv.twitch.android.models.streams.StreamModel
import tv.twitch.android.shared.analytics.AnalyticsUtil
import tv.twitch.android.shared.analytics.EventProperty
import tv.twitch.android.shared.manifest.fetcher.pub.ManifestResponse
import tv.twitch.android.shared.player.presenters.SingleStreamPlayerPresenter
import tv.twitch.android.shared.player.viewdelegates.PlayerViewDelegate

class PbypPlayerPresenter @Inject constructor(
    private val playerPresenter: Lazy<SingleStreamPlayerPresenter>,
    private val analyticsUtil: AnalyticsUtil
) : BasePresenter() {
    fun attachViewDelegate(playerviewDelegate: PlayerViewDelegate) {
        playerPresenter.get().attachViewDelegate(playerviewDelegate)
    }

    /**
     * Configures the player as a muted PBYP player that saves no watch position, with a capped
     * bitrate and forced manifest refresh. All of this happens before initialize is called on it.
     */
    fun initialize(streamModel: StreamModel) {
        // Registered so the wrapped player receives this presenter's lifecycle events.
        registerSubPresentersForLifecycleEvents(playerPresenter.get())
        with(playerPresenter.get()) {
            setShouldSaveLastWatchedPosition(false)
            setMuted(true)
            setPlayerType(VideoRequestPlayerType.PBYP)
            shouldTrackAudienceMeasurement(false)
            setAutoMaxBitrate(MAX_BITRATE_SD)
            setForceManifestRefresh(true)
            // Every set of custom video properties built by the tracker gets the client app and
            // device id from the global analytics properties, and VOD_TYPE set to null.
            playerTracker.customVideoPropertiesProviders.add { properties ->
                properties[EventProperty.CLIENT_APP.toString()] =
                    analyticsUtil.staticGlobalProperties[EventProperty.CLIENT_APP.toString()]
                properties[EventProperty.DEVICE_ID.toString()] =
                    analyticsUtil.staticGlobalProperties[EventProperty.DEVICE_ID.toString()]
                properties[EventProperty.VOD_TYPE.toString()] = null
            }
        }

        // Set before the player's own initialize. PbypPresenter checks this for null so that setup
        // runs only once.
        stream = streamModel
        playerPresenter.get().initialize(streamModel)
    }

    /**
     * Keeps only SureStream ad-start events and maps each to Unit, since callers only react to the
     * start itself.
     */
    fun observeSureStreamAdStartedEvent(): Flowable<Unit> = playerPresenter.get()
        .playerMetadataObserver()
        .ofType(PlayerEvent.Ads.OnSurestreamAdStarted::class.java)
        .map { }

    val manifestObservable: Observable<ManifestResponse>
        get() = playerPresenter.get().manifestObservable

    /**
     * Recreates the player first in case onInactive released its resources, then plays; super runs
     * last.
     */
    override fun onActive() {
        with(playerPresenter.get()) {
            recreatePlayerIfNeeded()
            play()
        }
        super.onActive()
    }

    /**
     * Stops playback before releasing resources.
     */
    override fun onInactive() {
        with(playerPresenter.get()) {
            stop()
            releaseResources()
        }
        super.onInactive()
    }

    var stream: StreamModel? = null
        private set

    /**
     * Snapshot of the mute state, the playback session, the live latency (null when there is no
     * player snapshot), the given source name and the bound stream's game id (null before
     * initialize).
     */
    fun getCurrentTrackingMetadata(sourceName: String?) = PbypTrackingSnapshot(
        playerPresenter.get().isMuted,
        playerPresenter.get().playerTracker.playbackSessionId,
        playerPresenter.get().playerTracker.getPlayerSnapshotForTracking()?.liveLatency,
        sourceName,
        stream?.gameId
    )

    companion object {
        private const val MAX_BITRATE_SD = 1_000_000
    }
}
