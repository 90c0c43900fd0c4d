package tv.twitch.android.shared.analytics

import io.branch.referral.Branch
import io.branch.referral.PrefHelper
import java.util.Collections
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton
import org.json.JSONException
import org.json.JSONObject
import tv.twitch.android.core.buildconfig.BuildConfigUtil
import tv.twitch.android.core.buildconfig.IBuildConfig
import tv.twitch.android.network.retrofit.ApiCallback
import tv.twitch.android.shared.analytics.location.AppLocationMonitor
import tv.twitch.android.shared.analytics.location.OnLocationChangeListener
import tv.twitch.android.util.LogTag
import tv.twitch.android.util.Logger

/** Main class for tracking analytics  */
@Singleton
class AnalyticsTracker @Inject constructor(
    private val appSessionIdTracker: AppSessionIdTracker,
    private val spadeBatchingTracker: SpadeBatchingTracker,
    private val analyticsUtil: AnalyticsUtil,
    private val spadeDebugManager: SpadeDebugManager,
    private val spadeApi: SpadeApi,
    private val buildConfigUtil: BuildConfigUtil,
    private val duplicateEventDetector: DuplicateEventDetector,
    private val analyticsEventValidator: AnalyticsEventValidator,
    private val analyticsDebugToaster: AnalyticsDebugToaster,
    private val branch: Branch?,
    private val prefHelper: PrefHelper,
    private val buildConfig: IBuildConfig
) {

    interface MinuteWatchedListener {
        fun updateMinuteWatchedProperties(properties: MutableMap<String, Any>)
    }

    interface TrackEventObserver {
        fun onEventTracked(eventName: String, eventProperties: Map<String, Any>)
    }

    private var appLocationMonitor: AppLocationMonitor? = null
    private var pageSessionId: String? = null

    private val mMinuteWatchedListeners = Collections.newSetFromMap(ConcurrentHashMap<MinuteWatchedListener, Boolean>())
    private val mTrackEventObservers = Collections.newSetFromMap(ConcurrentHashMap<TrackEventObserver, Boolean>())

    val appSessionProperties: Map<String, Any>
        get() = appSessionIdTracker.appSessionProperties

    val appSessionId: String
        get() = appSessionIdTracker.appSessionId

    /**
     * Tracks an event, batching it before it is sent to the Spade API.  Typically, this will be the API
     * we want to use unless we need the convenience of the ApiCallback, or if we have other special circumstance.
     *
     * @param eventName       The name of the track event.
     * @param eventProperties The properties of this track event.
     */
    fun trackEvent(eventName: String, eventProperties: Map<String, Any?>) {
        // Copy so the defaults, Branch keys and listener changes added below never modify the
        // caller's map. Null values are kept, as the default properties keep theirs.
        @Suppress("UNCHECKED_CAST")
        val mutableEventProperties = eventProperties.toMutableMap() as MutableMap<String, Any>
        trackEvent(eventName, mutableEventProperties, null, true)
    }

    /**
     * Tracks an event immediately via the Spade API.
     *
     * @param eventName       The name of the track event.
     * @param eventProperties The properties of this track event.
     * @param callback        The callback to call when a response is received from Spade
     */
    /**
     * The same, for callers that name the properties "properties".
     */
    @JvmName("trackEventWithProperties")
    fun trackEvent(eventName: String, properties: MutableMap<String, out Any?>) = trackEvent(eventName, eventProperties = properties)

    fun trackEventImmediate(
        eventName: String,
        eventProperties: Map<String, Any?>,
        callback: ApiCallback<Void>?
    ) {
        @Suppress("UNCHECKED_CAST")
        val mutableEventProperties = eventProperties.toMutableMap() as MutableMap<String, Any>
        trackEvent(eventName, mutableEventProperties, callback, false)
    }

    private fun trackEvent(
        eventName: String,
        eventProperties: MutableMap<String, Any>,
        callback: ApiCallback<Void>?,
        batch: Boolean
    ) {
        // The session tracker sees the event before any default properties are added, and gets the
        // same mutable map.
        appSessionIdTracker.onTrackEvent(eventName, eventProperties)

        // Events in this set get neither the per-event defaults here nor the static global
        // properties added when the Spade event is built.
        if (!EVENTS_TO_EXCLUDE_GLOBAL_STATIC_PROPERTIES.contains(eventName)) {
            analyticsUtil.addChangingDefaultPropertiesIfNotPresent(
                eventProperties,
                appSessionId,
                pageSessionId
            )
        }

        // Branch keys are only filled in when absent, so values supplied by the caller win.
        addBranchProperties(eventProperties)

        // Listeners run after defaults and Branch keys are in place and may add or overwrite
        // entries in the map itself.
        if ("minute-watched" == eventName || "clips_minute_watched" == eventName) {
            // For minute watched, allow an opportunity to inject more properties from other places
            for (listener in mMinuteWatchedListeners) {
                listener.updateMinuteWatchedProperties(eventProperties)
            }
        }

        val isMinuteWatched = "minute-watched" == eventName
        val excludeStaticProperties = EVENTS_TO_EXCLUDE_GLOBAL_STATIC_PROPERTIES.contains(eventName)

        // Built after every property is added; the Spade event reflects the map as it is at this
        // point.
        val properties = analyticsUtil.buildEventForSpade(eventName, eventProperties, excludeStaticProperties)

        // Send to spade API first
        if (batch) {
            // The callback is only used on the immediate path; batched events ignore it.
            spadeBatchingTracker.sendEventToSpadeApi(eventName, properties)
        } else {
            spadeApi.sendEvent(properties, callback)
        }

        // If we are using a custom spade endpoint, also send the minute-watched event to the default
        // endpoint under a special prefix, without batching
        if (isMinuteWatched && spadeApi.hasCustomUrl()) {
            // Always built with static properties and sent unbatched with no callback, whatever
            // the batch flag was.
            val untrustedMinuteWatchedProperties =
                analyticsUtil.buildEventForSpade(
                    "x_untrusted_minute-watched_spade",
                    eventProperties,
                    false
                )
            spadeApi.sendEvent(
                untrustedMinuteWatchedProperties,
                null,
                SpadeApi.SpadeUrlOverride.FORCE_DEFAULT
            )
        }

        // Add the event to the debug cache, if the debug cache is enabled
        if (spadeDebugManager.debugCacheEnabled) {
            spadeDebugManager.addNewEventToDebugCache(properties)
        }

        // When on a debug build, print analytics, and check for issues
        if (buildConfigUtil.isDebugConfigEnabled) {
            // When pretty printing is on, this plain log line is skipped.
            if (!spadeDebugManager.prettyPrintEventsToConsole) {
                Logger.v("AnalyticsEvent :: $eventName :: $properties")
            }
            duplicateEventDetector.checkForDuplicateEvent(eventName, properties)
            // Validation and the debug toast see the event properties without the static global
            // properties.
            analyticsEventValidator.validateEvent(eventName, eventProperties)
            analyticsDebugToaster.showDebugAnalyticsToastIfEnabled(eventName, eventProperties)
        }

        // Also, allow for other components to plug into event's being tracked
        for (observer in mTrackEventObservers) {
            observer.onEventTracked(eventName, eventProperties)
        }

        // If we care about listening for location changes, determine if we've changed locations
        // and notify the appropriate listeners
        val appLocationMonitor = this.appLocationMonitor
        if (appLocationMonitor != null && "pageview" == eventName) {
            // A missing or non-String location is passed on as null.
            val location = eventProperties["location"] as? String
            appLocationMonitor.onLocationChanged(location)
        }
    }

    fun branchUserActionCompleted(action: String) {
        // Without a Branch instance nothing is reported, including the branch_debug event.
        branch ?: return
        val properties = JSONObject()
        // If the version cannot be added, the action is still reported without it.
        try {
            properties.put(EventProperty.APP_VERSION.toString(), buildConfig.versionName)
        } catch (e: JSONException) {
            // Nothing to do
        }
        branch.userCompletedAction(action, properties)

        val eventProperties = mutableMapOf<String, Any>()
        eventProperties["branch_event_name"] = action
        // Also recorded in Spade through the batched path.
        trackEvent("branch_debug", eventProperties)
    }

    /**
     * Send any events that are queued up that haven't been sent to the Spade API.
     */
    fun flushEvents() {
        spadeBatchingTracker.sendBatchedTrackingEventsToSpadeApi()
    }

    fun registerMinuteWatchedListener(minuteWatchedListener: MinuteWatchedListener) {
        mMinuteWatchedListeners.add(minuteWatchedListener)
    }

    fun deregisterMinuteWatchedListener(minuteWatchedListener: MinuteWatchedListener) {
        mMinuteWatchedListeners.remove(minuteWatchedListener)
    }

    /**
     * Register an observer to be notified anytime an event is tracked
     */
    fun registerTrackEventObserver(trackEventObserver: TrackEventObserver) {
        mTrackEventObservers.add(trackEventObserver)
    }

    /**
     * Generates a new value that represents this page.  Other events that add properties
     * with this ID can then be correlated.  i.e. Page Load Time and Scroll Depth.  Should have this
     * value last for anything that could be considered a "page".
     */
    fun generateNewPageSessionId() {
        // Only stamped into events that do not already carry a page session ID.
        pageSessionId = UUID.randomUUID().toString()
    }

    /**
     * Removes the page session ID from properties
     */
    fun clearPageSessionId() {
        // After this, events without their own page session ID store a null value under that key.
        pageSessionId = null
    }

    /**
     * Register an OnLocationChangeListener with the key that describes the hierarchy of this listener.
     * i.e. If you have a MainActivity launching a fragment FavoritesFragment, you can make that key
     * "MainActivity.FavoritesFragment".  Then when a location change happens, you can
     * programmatically handle the parent/child hierarchy of the component reporting the location change.
     * i.e. In our example, we know FavoritesFragment is launched by the MainActivity, so we know that
     * even if the MainActivity doesn't explicitly send a location change, that the location should be
     * changed to the "MainActivity" content
     */
    @Synchronized
    fun registerOnLocationChangeListener(
        key: OnLocationChangeListener.Key,
        listener: OnLocationChangeListener
    ) {
        // Created lazily on the first registration, so pageview events are not checked until a
        // listener exists.
        if (appLocationMonitor == null) {
            appLocationMonitor = AppLocationMonitor()
        }
        if (appLocationMonitor != null) {
            appLocationMonitor!!.registerOnLocationChangeListener(key, listener)
        }
    }

    @Synchronized
    fun unregisterOnLocationChangeListener(key: OnLocationChangeListener.Key) {
        // When the monitor's unregister returns true, the monitor is dropped and pageview events
        // stop being checked until a listener registers again.
        if (appLocationMonitor != null && appLocationMonitor!!.unregisterOnLocationChangeListener(key)) {
            appLocationMonitor = null
        }
    }

    /*
     * Branch final property list:
     *
     * branch_campaign
     * mweb_device_id
     * branch_id
     */
    private fun addBranchProperties(eventProperties: MutableMap<String, Any>) {
        // Any failure is logged and swallowed; keys added before the failure stay in the map.
        try {
            val latestBranchParams: JSONObject? = branch?.latestReferringParams
            if (latestBranchParams != null) {
                if (latestBranchParams.has("~campaign") && !eventProperties.containsKey("branch_campaign")) {
                    eventProperties["branch_campaign"] = latestBranchParams["~campaign"]
                }
                if (latestBranchParams.has("device_id") && !eventProperties.containsKey("mweb_device_id")) {
                    eventProperties["mweb_device_id"] = latestBranchParams["device_id"]
                }
            }
            // Set from PrefHelper even when there is no Branch instance.
            if (!eventProperties.containsKey("branch_id")) {
                eventProperties["branch_id"] = prefHelper.identityID
            }
        } catch (e: Exception) {
            Logger.e(LogTag.ANALYTICS_TRACKER, "Error in adding branch properties")
        }
    }

    companion object {
        /**
         * Event names that skip both the per-event defaults and the static global properties.
         */
        private val EVENTS_TO_EXCLUDE_GLOBAL_STATIC_PROPERTIES = HashSet<String>()

        init {
            EVENTS_TO_EXCLUDE_GLOBAL_STATIC_PROPERTIES.add("video_play_anon")
        }
    }
}
