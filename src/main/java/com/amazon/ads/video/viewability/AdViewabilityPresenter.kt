/*
 * Passes the ad player's viewability calls on to two collaborators. The session creator fetches
 * the OM script and builds a session from a VAST response, and the session tracker handles
 * everything that happens once a session exists. prepare links the two asynchronously, so
 * startAdSession and tracking events reach the tracker whatever the outcome of the session build.
 */
package com.amazon.ads.video.viewability

import android.view.View
import com.amazon.ads.video.AdInfo
import com.amazon.ads.video.RequestBuilder
import javax.inject.Inject
import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.models.ads.AdViewabilityModel
import tv.twitch.android.models.ads.Obstruction
import tv.twitch.android.shared.ads.models.sdk.TrackingEvents
import tv.twitch.android.shared.ads.models.sdk.VAST
import tv.twitch.android.shared.ads.models.sdk.errors.AmazonVideoAdsError
import tv.twitch.android.util.LogTag
import tv.twitch.android.util.Logger

/**
 * The app's viewability measurement: the session creator fetches the OM script and builds an ad
 * pod's OM sessions, the session tracker drives them with the ad's playback events.
 */
class AdViewabilityPresenter @Inject constructor(
    private val sessionCreator: AdViewabilitySessionCreator,
    private val sessionTracker: AdViewabilitySessionTracker
) : BasePresenter(), ViewabilityMeasurement {

    init {
        // Registers both collaborators with the base presenter's lifecycle handling when this
        // presenter is constructed.
        registerSubPresentersForLifecycleEvents(sessionCreator, sessionTracker)
    }

    override fun fetchOmJsIfNeeded() {
        sessionCreator.fetchOmJsIfNeeded()
    }

    override fun prepare(adBreakPosition: RequestBuilder.AdBreakPosition, vast: VAST) {
        // The session arrives asynchronously. Only on success does the tracker receive it along
        // with the break position; a failure is only logged, and the tracker gets no new session.
        sessionCreator.createAdSession(vast).subscribe(
            { sessionTracker.initializeAdSession(it, adBreakPosition) },
            { Logger.e(LogTag.ADS, "viewability session not created: " + it.message) }
        ).autoDispose()
    }

    override fun startAdSession(videoAdView: View, adViewabilityModel: AdViewabilityModel) {
        sessionTracker.startAdSession(videoAdView, adViewabilityModel)
    }

    override fun onViewabilityTrackingModelEvent(event: TrackingEvents.Event, adViewabilityModel: AdViewabilityModel) {
        sessionTracker.onTrackingEvent(event, adViewabilityModel)
    }

    override fun onTrackingEvent(event: TrackingEvents.Event, ad: AdInfo?) {
        // When the ad is null, the event is dropped.
        ad?.let { sessionTracker.onTrackingEvent(event, it.adViewabilityModel) }
    }

    override fun onError(error: AmazonVideoAdsError, description: String?) {
        // The description is not passed on; only the error reaches the tracker.
        sessionTracker.onError(error)
    }

    override fun addFriendlyObstructions(obstructions: List<Obstruction>) {
        sessionTracker.addFriendlyObstructions(obstructions)
    }

    override fun reportClickThrough() {
        sessionTracker.reportClickThrough()
    }

    override fun destroy() {
        // Only the tracker is notified here; the session creator gets no call.
        sessionTracker.onDestroy()
    }
}
