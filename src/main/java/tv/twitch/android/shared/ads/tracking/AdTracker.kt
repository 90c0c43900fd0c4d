/*
 * Records ad lifecycle analytics, covering edge ad requests, responses, drops, impressions,
 * clicks, quartiles, errors, companion ads, player metrics and client triggers. Each public track
 * method builds a TrackingEvent inside a lambda and pushes it onto a shared dispatcher. A
 * subscription set up at construction pairs each pushed event with the latest ad session state. It
 * merges the session's tracking properties with the event's own properties and sends the result to
 * the analytics tracker. Several methods also report ads availability, and two binary experiments
 * decide whether extra video_ad events are sent.
 */
package tv.twitch.android.shared.ads.tracking

import javax.inject.Inject
import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.models.ads.CompletionRate
import tv.twitch.android.models.ads.MultiAdFormat
import tv.twitch.android.provider.experiments.Experiment
import tv.twitch.android.provider.experiments.ExperimentHelper
import tv.twitch.android.shared.ad.context.AdSessionContextProvider
import tv.twitch.android.shared.ad.context.AdSessionContextState
import tv.twitch.android.shared.ads.models.edge.api.AdRequestFormatDeclinedReason
import tv.twitch.android.shared.ads.models.edge.api.ResponseDropReason
import tv.twitch.android.shared.analytics.AnalyticsTracker
import tv.twitch.android.shared.analytics.availbility.Availability
import tv.twitch.android.shared.analytics.availbility.AvailabilityComponent
import tv.twitch.android.shared.analytics.availbility.AvailabilityTracker

class AdTracker @Inject constructor(
    adSessionContextProvider: AdSessionContextProvider,
    private val adTrackingUtil: AdTrackingUtil,
    private val analyticsTracker: AnalyticsTracker,
    private val experimentHelper: ExperimentHelper,
    private val availabilityTracker: AvailabilityTracker
) : BasePresenter() {

    /**
     * Buffers nothing itself; events reach analytics only through the subscription made in init,
     * and it must be declared above the init block so it is already initialized when that
     * subscription reads it.
     */
    private val trackingEventDispatcher = EventDispatcher<TrackingEventUpdate>()

    /**
     * Outcome of an edge ad request, passed to trackAdRequestResponse to choose the event
     * properties and the extra video events.
     */
    sealed class AdRequestResponseResult {
        data class AdAvailable(
            val availableImpressions: Int,
            val adFormat: MultiAdFormat
        ) : AdRequestResponseResult()

        object AdUnavailable : AdRequestResponseResult()
    }

    /**
     * Ad request (edge) tracking
     */

    fun trackAdRequest() {
        trackEvent { TrackingEvent("ad_edge_request") }
        // The video_ad_request copy needs both experiments on; with either off, only
        // ad_edge_request is sent.
        if (shouldAlsoSendVideoAdEvents() && shouldSendRequestEventFromClient()) {
            trackEvent { TrackingEvent("video_ad_request") }
        }
    }

    fun trackAdRequestResponse(adRequestResponseResult: AdRequestResponseResult) {
        // The lambda runs later, when the subscription pairs it with a session, but the result
        // object and experiment checks are captured now at call time.
        trackEvent {
            TrackingEvent(
                "ad_edge_request_response",
                properties = when (adRequestResponseResult) {
                    is AdRequestResponseResult.AdAvailable -> mutableMapOf(
                        "available_impressions" to adRequestResponseResult.availableImpressions,
                        "format_name" to adRequestResponseResult.adFormat.rawFormatValue
                    )
                    // An unavailable response still reports a count, 0, but no format_name key.
                    AdRequestResponseResult.AdUnavailable -> mutableMapOf(
                        "available_impressions" to 0
                    )
                }
            )
        }
        // For an available ad the video event needs both experiments, while the no-ad event needs
        // only SEND_VIDEO_EVENTS.
        if (shouldAlsoSendVideoAdEvents()) {
            if (adRequestResponseResult is AdRequestResponseResult.AdAvailable) {
                if (shouldSendRequestEventFromClient()) {
                    trackEvent { TrackingEvent("video_ad_request_response") }
                }
            } else if (adRequestResponseResult is AdRequestResponseResult.AdUnavailable) {
                trackEvent { TrackingEvent("video_ad_request_no_ad_response") }
            }
        }

        // Availability is marked Available for both outcomes, since either means the request
        // itself got a response.
        availabilityTracker.trackAvailability(AvailabilityComponent.Ads, Availability.Available)
    }

    fun trackRequestDrop(dropReason: ResponseDropReason, format: MultiAdFormat?) {
        // format_name is stored as null when no format is given, so the key is present even then.
        trackEvent {
            TrackingEvent(
                "ad_request_response_drop",
                properties = mutableMapOf(
                    "reason" to dropReason.trackingName,
                    "format_name" to format?.rawFormatValue
                )
            )
        }
    }

    fun trackAdRequestError(errorMessage: String, errorCode: Int, adId: String? = null) {
        // One params map is shared by both the edge error event and the video error event, so both
        // carry the same keys.
        val params = mutableMapOf<String, Any>(
            "error_message" to errorMessage,
            "error_code" to errorCode
        )
        // ad_id is added only when given, so the key is absent rather than null otherwise.
        adId?.let {
            params["ad_id"] = it
        }

        trackEvent { TrackingEvent("ad_edge_request_error", properties = params) }
        if (shouldAlsoSendVideoAdEvents()) {
            trackEvent { TrackingEvent("video_ad_request_error", properties = params) }
        }

        // The error message becomes the reason attached to the Unavailable ads availability state.
        availabilityTracker.trackAvailability(AvailabilityComponent.Ads, Availability.Unavailable(errorMessage))
    }

    /**
     * Ad impression tracking
     */

    fun trackAdImpression(component: AvailabilityComponent?) {
        // This is the only event here that asks for Comscore properties; every other event passes
        // false or keeps the default false.
        trackEvent { TrackingEvent("ad_impression", shouldIncludeComscore = true) }

        // A null component sends the impression event but leaves every availability state
        // unchanged.
        if (component != null) {
            availabilityTracker.trackAvailability(component, Availability.Available)
        }
    }

    /**
     * Ad click tracking
     */

    fun trackAdClick() {
        trackEvent {
            TrackingEvent(
                "ad_click",
                shouldIncludeComscore = false
            )
        }
    }

    /**
     * Ad quartile event tracking
     */

    fun trackAdQuartileEvent(completionRate: CompletionRate) {
        trackEvent {
            TrackingEvent(
                "ad_quartile",
                mutableMapOf(
                    "quartile" to VideoAdTrackingUtil.getMultiAdFormatQuartileValue(
                        completionRate
                    )
                )
            )
        }
    }

    /**
     * Ad pod completion tracking
     */

    fun trackAdPodComplete() {
        trackEvent { TrackingEvent("ad_pod_complete") }
    }

    /**
     * Ad error tracking
     */

    fun trackAdError(
        errorCode: String,
        errorType: String,
        message: String,
        component: AvailabilityComponent? = null,
        adId: String? = null,
    ) {
        trackEvent {
            TrackingEvent("ad_error", properties = mutableMapOf<String, Any?>(
                "reason" to message,
                "error_code" to errorCode,
                "error_type" to errorType
            ).apply {
                // Like trackAdRequestError, ad_id is put into the map only when non-null.
                adId?.let {
                    this["ad_id"] = it
                }
            })
        }
        // Availability is marked Unavailable only when a component is given; the ad_error event is
        // sent either way.
        component?.let {
            availabilityTracker.trackAvailability(it, Availability.Unavailable(message))
        }
    }

    /**
     * Companion Ad impression tracking
     */

    fun trackCompanionAdImpression() {
        trackEvent {
            TrackingEvent(
                "ad_companion_impression",
                properties = mutableMapOf("is_visible" to true),
                shouldIncludeComscore = false
            )
        }
    }

    /**
     * Companion Ad click tracking
     */

    fun trackCompanionAdClick() {
        trackEvent {
            TrackingEvent(
                "ad_companion_click",
                shouldIncludeComscore = false
            )
        }
    }

    /**
     * Companion Ad error tracking
     */

    fun trackCompanionAdError(
        errorCode: String,
        errorType: String,
        message: String,
        component: AvailabilityComponent?
    ) {
        trackEvent {
            TrackingEvent(
                eventName = "ad_companion_error",
                properties = mutableMapOf(
                    "reason" to message,
                    "error_code" to errorCode,
                    "error_type" to errorType,
                ),
                shouldIncludeComscore = false
            )
        }

        component?.let {
            availabilityTracker.trackAvailability(it, Availability.Unavailable(message))
        }
    }

    /**
     * Ad player metrics
     */

    fun trackAdPlayerMetric(eventName: String, latency: Long?, eventCount: Int, bitrate: Int?, isPreloaded: Boolean) {
        trackEvent {
            // Nullable latency and bitrate are sent as null values, so those keys are always
            // present.
            TrackingEvent(
                "client_ad_player_metrics",
                mutableMapOf<String, Any?>(
                    "event_name" to eventName,
                    "latency" to latency,
                    "event_count" to eventCount,
                    "bitrate" to bitrate,
                    "is_preloaded" to isPreloaded,
                )
            )
        }
    }

    /**
     * Stream display ad visibility state tracking
     */
    fun trackStreamDisplayAdVisibilityState(visibilityState: VisibilityState) {
        trackEvent {
            TrackingEvent(
                "stream_display_ad_visibility_state",
                properties = mutableMapOf(
                    "state" to visibilityState.trackingName,
                    "is_visible" to visibilityState.isVisible
                )
            )
        }
    }

    /**
     * Ad request (edge) client trigger tracking
     */
    fun trackClientTriggerReceived() {
        trackEvent {
            TrackingEvent("ad_request_client_trigger_received")
        }
    }

    fun trackClientTriggerAccepted() {
        trackEvent {
            TrackingEvent("ad_request_client_trigger_accepted")
        }
    }

    fun trackClientTriggerDeclined(reasons: List<AdRequestFormatDeclinedReason>) {
        trackEvent {
            TrackingEvent(
                "ad_request_client_trigger_declined",
                properties = mutableMapOf(
                    "reason" to adTrackingUtil.buildAdRequestFormatDeclinedReasons(
                        reasons
                    )
                )
            )
        }
    }

    /**
     * Wraps the deferred event builder so the event is created only once the session state it will
     * be sent with is known.
     */
    private class TrackingEventUpdate(
        val createTrackingEvent: (AdSessionContextState.SessionStarted) -> TrackingEvent
    )

    /**
     * properties defaults to an empty map and shouldIncludeComscore to false, so most callers set
     * only the name.
     */
    private class TrackingEvent(
        val eventName: String,
        val properties: Map<String, Any?> = mutableMapOf(),
        val shouldIncludeComscore: Boolean = false
    )

    init {
        /**
         * The session context provider is tied to this presenter's lifecycle before the
         * subscription on its context stream is created.
         */
        registerSubPresenterForLifecycleEvents(adSessionContextProvider)
        combineEventsWithContextAndTrackThem(adSessionContextProvider)
    }

    // Pairs every pushed event with the current ad session and sends it with the session's tracking properties
    private fun combineEventsWithContextAndTrackThem(
        provider: AdSessionContextProvider
    ) {
        // switchMap drops the previous inner subscription whenever a new session state arrives, so
        // each event is paired with the state current at delivery.
        directSubscribe(provider.adSessionContext.switchMap { adSessionContextState ->
            trackingEventDispatcher.eventObserver().map { trackingEvent ->
                Pair(adSessionContextState, trackingEvent)
            }
        }) { (adSessionContextState, trackingEventUpdate) ->
            val trackingEvent = trackingEventUpdate.createTrackingEvent(adSessionContextState)
            // Session properties are built first, with Comscore fields only when the event asked
            // for them.
            val trackingProperties = adTrackingUtil.getAdTrackingProperties(
                adSessionContextState,
                trackingEvent.shouldIncludeComscore
            ).apply {
                // Event properties are added last, so an event key that matches a session key
                // overwrites the session value.
                putAll(trackingEvent.properties)
            }
            analyticsTracker.trackEvent(
                trackingEvent.eventName,
                trackingProperties
            )
        }
    }

    /**
     * Every public track method goes through here, so no event bypasses the session pairing done
     * in the subscription.
     */
    private fun trackEvent(createTrackingEvent: (AdSessionContextState.SessionStarted) -> TrackingEvent) {
        trackingEventDispatcher.pushEvent(
            TrackingEventUpdate(
                createTrackingEvent = createTrackingEvent
            )
        )
    }

    /**
     * Read on each call, so a change in experiment group affects the next tracked event.
     */
    private fun shouldAlsoSendVideoAdEvents() =
        experimentHelper.isInOnGroupForBinaryExperiment(Experiment.SEND_VIDEO_EVENTS)
    
    /**
     * Only gates video_ad_request and video_ad_request_response; the no-ad and error video events
     * ignore it.
     */
    private fun shouldSendRequestEventFromClient() =
        experimentHelper.isInOnGroupForBinaryExperiment(Experiment.SEND_AD_REQUESTS_EVENTS_FROM_CLIENT)
}
