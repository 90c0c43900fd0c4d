/*
 * Fires bounty tracking URLs once the viewer has watched long enough. Tracking data is fetched on
 * bind, on each activation and when the channel's ad-property pub-sub asks for a refresh, and the
 * status map is reconciled against each fetched list. Each PlayerTimer tick advances every status
 * by one, and a status that reaches its minimum watch time fires its URL while the presenter is
 * enabled. bind must run first, because fetching and the pub-sub subscription both need the stream
 * model.
 */
package tv.twitch.android.shared.player

import io.reactivex.Flowable
import io.reactivex.disposables.Disposable

import javax.inject.Inject

import retrofit2.HttpException

import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.core.mvp.rxutil.AutoDisposeProperty
import tv.twitch.android.core.mvp.rxutil.DisposeOn
import tv.twitch.android.models.privacy.VendorConsent
import tv.twitch.android.models.streams.StreamModel
import tv.twitch.android.shared.api.pub.player.BountyApi
import tv.twitch.android.shared.player.ads.pubsub.AdPropertyPubSubClient
import tv.twitch.android.shared.player.models.PlayerPresenterState
import tv.twitch.android.shared.player.trackers.BountyImpressionTracker
import tv.twitch.android.shared.player.trackers.PlayerTimer
import tv.twitch.android.shared.privacy.VendorConsentProvider
import tv.twitch.android.util.safeSubscribe

class BountyImpressionPresenter @Inject constructor(
    private val bountyApi: BountyApi,
    private val bountyFetcher: BountyFetcher,
    private val bountyImpressionTracker: BountyImpressionTracker,
    private val playerTimer: PlayerTimer,
    private val vendorConsentProvider: VendorConsentProvider,
    private val adPropertyPubSubClient: AdPropertyPubSubClient
) : BasePresenter(), IBountyImpressionPresenter {
    private var streamModel: StreamModel? = null

    /**
     * The map is keyed by tracking data id and survives refetches, so ids that are returned again
     * keep their accumulated time and fired flag.
     */
    private val trackedData = mutableMapOf<String, TrackingStatus>()
    /**
     * Assigning a new subscription replaces the held one, and onActive subscribes again after the
     * presenter goes inactive.
     */
    private var disposable: Disposable? by AutoDisposeProperty(DisposeOn.INACTIVE)

    private var enabled: Boolean = true

    fun getEnabled(): Boolean = enabled

    override fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    init {
        registerSubPresenterForLifecycleEvents(playerTimer)
        playerTimer.tickFlowable.directSubscribe { incrementTimers() }
    }

    override fun bind(
        playerStateFlowable: Flowable<PlayerPresenterState>,
        audioOnlyBehaviorSubject: Flowable<Boolean>,
        streamModel: StreamModel
    ) {
        this.streamModel = streamModel
        subscribeToAdPropertyEvents(streamModel)
        playerTimer.bind(playerStateFlowable, audioOnlyBehaviorSubject)
        fetchTrackingUrls()
    }

    override fun onActive() {
        super.onActive()
        streamModel?.apply {
            subscribeToAdPropertyEvents(this)
        }
        fetchTrackingUrls()
    }

    private fun subscribeToAdPropertyEvents(it: StreamModel) {
        disposable = safeSubscribe(adPropertyPubSubClient.pixelTrackingUpdates(it.channelId.toString())) { pixelTrackingUpdateModel ->
            pixelTrackingUpdate(pixelTrackingUpdateModel.refresh)
        }
    }

    private fun pixelTrackingUpdate(refresh: Boolean) {
        if (refresh) {
            fetchTrackingUrls()
        }
    }

    private fun incrementTimers() {
        for (entry in trackedData) {
            val status: TrackingStatus = entry.value
            // Because of short-circuiting, increment is not called while disabled, so watch time
            // pauses instead of piling up.
            if (enabled && status.increment()) {
                if (!status.fired) {
                    bountyApi.fireTrackingUrl(status.trackingData.url).asyncSubscribe(
                        {
                            streamModel?.let {
                                bountyImpressionTracker.bountyTracked(it, status.trackingData)
                            }
                        },
                        { error ->
                            if (error is HttpException) {
                                streamModel?.let {
                                    bountyImpressionTracker.bountyNotTracked(it, error.code(), status.trackingData)
                                }
                            }
                        })
                    // The flag is set right after subscribing, not in a callback, so a failed
                    // request is not retried on later ticks.
                    status.fired = true
                }
            }
        }
    }

    private fun fetchTrackingUrls() {
        streamModel?.let {
            // Uses the first consent emission, or all vendors denied if none arrives. An empty
            // Maybe from the fetcher, meaning a request is already in flight, skips this update.
            vendorConsentProvider.observeConsentStatusForAllVendors().first(VendorConsent.allVendorsDenied)
                .flatMapMaybe { vendorConsent -> bountyFetcher.getTrackingUrls(it, vendorConsent) }
                .asyncSubscribe { trackingDataList ->
                    for (entry in trackedData) {
                        // This is a mark-and-sweep step. For example, if the map holds A and B and
                        // the fetch returns B and C, then A is removed, B keeps its progress, and
                        // C starts at zero.
                        entry.value.markedForDeletion = true
                    }
                    for (trackingData in trackingDataList) {
                        if (trackedData[trackingData.id] != null) {
                            trackedData[trackingData.id]?.markedForDeletion = false
                        } else {
                            trackedData[trackingData.id] = TrackingStatus(trackingData)
                        }
                    }

                    val iterator = trackedData.iterator()
                    while (iterator.hasNext()) {
                        val status = iterator.next()
                        if (status.value.markedForDeletion) {
                            iterator.remove()
                        }
                    }
                }
        }
    }

    class TrackingStatus(val trackingData: BountyApi.TrackingData, var markedForDeletion : Boolean = false, var fired : Boolean = false, var timeAccumulatedSec: Int = 0) {
        fun increment() : Boolean {
            timeAccumulatedSec += 1
            // With a minimum of 30, the 30th counted tick returns true and every later tick does
            // too, which is why the caller checks fired.
            return timeAccumulatedSec >= trackingData.minTimeWatchedForBountyCompletion
        }
    }
}
