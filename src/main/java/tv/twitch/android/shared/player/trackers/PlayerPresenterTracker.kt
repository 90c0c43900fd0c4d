/*
 * Builds and sends analytics events for one video playback session: load, play, pause, resume,
 * end, loop, error, seek, buffering, playlist request, issue reports and per-minute watch
 * heartbeats, and it also forwards events that the player core reports as JSON. Nearly every event
 * starts from getDefaultVideoEventProperties, which merges the current tracking model and
 * manifest, the latest player snapshot, collection fields, follow and consent state and any
 * registered custom providers. startSession and setTrackingModel should run before events are
 * sent, or content fields go out null. When the snapshot names the Core player, the app-side video
 * events stand down and trackPlayerCoreEvent routes the core's own versions through the same
 * builders instead. Minute-watched heartbeats run on an Rx interval held in a CompositeDisposable,
 * which prepareForNewSession, startMinutesWatchedTracking and stopMinutesWatchedTracking clear.
 */
package tv.twitch.android.shared.player.trackers

import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.HashMap
import java.util.Random
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import javax.inject.Named
import tv.twitch.android.app.core.BatteryManager
import tv.twitch.android.app.core.ThermalManager
import tv.twitch.android.app.core.model.BatteryStatus
import tv.twitch.android.core.crashreporter.CrashReporter
import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.models.CollectionVodModel
import tv.twitch.android.models.ContentMode
import tv.twitch.android.models.ModelDependencyNames
import tv.twitch.android.models.analytics.PlayerSize
import tv.twitch.android.models.analytics.VideoPlayArgBundle
import tv.twitch.android.models.player.PlayerImplementation
import tv.twitch.android.models.player.VideoRequestPlayerType
import tv.twitch.android.models.streams.StreamModel
import tv.twitch.android.models.tags.CuratedTag
import tv.twitch.android.models.tags.FreeformTag
import tv.twitch.android.models.tags.Tag
import tv.twitch.android.routing.routers.NavTagManager
import tv.twitch.android.shared.analytics.AdIdentifierProvider
import tv.twitch.android.shared.analytics.AnalyticsTracker
import tv.twitch.android.shared.analytics.AnalyticsUtil
import tv.twitch.android.shared.analytics.EventProperty
import tv.twitch.android.shared.analytics.theatre.FmpTracker
import tv.twitch.android.shared.analytics.theatre.FmpTrackingId
import tv.twitch.android.shared.analytics.trackingString
import tv.twitch.android.shared.follow.button.FollowsManager
import tv.twitch.android.shared.playback.session.id.manager.IPlaybackSessionIdManager
import tv.twitch.android.shared.player.core.PlayerException
import tv.twitch.android.shared.player.models.SeekInformation
import tv.twitch.android.shared.player.trackers.IPlayerPresenterTracker.PlayerSnapshotProvider
import tv.twitch.android.shared.player.trackers.PlayerTrackingModel.Clip
import tv.twitch.android.shared.player.trackers.PlayerTrackingModel.Live
import tv.twitch.android.shared.player.trackers.PlayerTrackingModel.PrimeVideoContent
import tv.twitch.android.shared.player.trackers.PlayerTrackingModel.Vod
import tv.twitch.android.shared.preferences.BranchPreferencesFile
import tv.twitch.android.shared.privacy.ComscoreVendorGatingProvider
import tv.twitch.android.shared.referrer.ReferrerProperties
import tv.twitch.android.shared.tags.filterFreeformTags
import tv.twitch.android.shared.tags.filterGraffitiTags
import tv.twitch.android.util.DeviceUtil
import tv.twitch.android.util.Logger
import tv.twitch.android.util.safeSubscribe

/**
 * Callback that receives an event's mutable property map and may add or overwrite entries; these
 * run near the end of getDefaultVideoEventProperties, so they can replace built-in keys, except
 * user_agent and consent_comscore_ok, which are written after them.
 */
private typealias CustomVideoEventPropertyProvider = (HashMap<String, Any?>) -> Unit

/**
 * Reads navigation context (tracking id, positions, search ids, tags, deep-link flag, a passed-in
 * session id) from the injected extraArguments Bundle on every event, so those values stay fixed
 * for the tracker's lifetime.
 */
class PlayerPresenterTracker @Inject constructor(
        private val analyticsTracker: AnalyticsTracker,
        private val analyticsUtil: AnalyticsUtil,
        private val playerTrackingUtil: PlayerTrackingUtil,
        private val gson: Gson,
        private val random: Random,
        private val navTagManager: NavTagManager,
        private val branchPreferencesFile: BranchPreferencesFile,
        private val playbackSessionIdManager: IPlaybackSessionIdManager,
        private val extraArguments: Bundle,
        private val batteryManager: BatteryManager,
        private val thermalManager: ThermalManager,
        comscoreVendorGatingProvider: ComscoreVendorGatingProvider,
        private val crashReporter: CrashReporter,
        defaultPlayerType: VideoRequestPlayerType,
        private val followsManager: FollowsManager,
        private val fmpTracker: FmpTracker,
        @Named(ModelDependencyNames.ScreenName) private val screenName: String,
) : BasePresenter(), IPlayerPresenterTracker {
    /**
     * mutableSetOf keeps insertion order, so providers run in the order they were added, and
     * adding the same lambda instance twice has no effect.
     */
    override val customVideoPropertiesProviders = mutableSetOf<CustomVideoEventPropertyProvider>()

    /**
     * Starts with the manager's current id; startSession either replaces it with one passed in
     * extras or generates a fresh one.
     */
    override var playbackSessionId: String = playbackSessionIdManager.getPlaybackSessionId()

    private var trackingModel: PlayerTrackingModel? = null
    private var playerSnapshotProvider: PlayerSnapshotProvider? = null
    /**
     * Set back to true by prepareForNewSession; while false, trackVideoPlayOrResume sends no
     * video-play, though a pending resume is still sent.
     */
    override var shouldTrackVideoPlay = true
    override var shouldTrackMinutesWatched = true
    override var isEncrypted: Boolean = false
    override var videoRequestPlayerType: VideoRequestPlayerType = defaultPlayerType

    // Minute watched fields
    private var compositeDisposable: CompositeDisposable = CompositeDisposable()
    /**
     * Incremented once per heartbeat and reset by prepareForNewSession and by each video-play, so
     * the fifth heartbeat after a play triggers the engagement logic.
     */
    override var minutesLogged: Int = 0
    /**
     * Seconds (0 to 59) before the first heartbeat; it is reported as seconds_offset and must be
     * set before getMinutesWatchedFlowable subscribes.
     */
    private var minuteWatchStartOffset: Long = 0
    private var minuteWatchedEventDispatcher: EventDispatcher<Long> = EventDispatcher()
    /**
     * Cumulative counters from the previous heartbeat's snapshot; subtracting them gives
     * per-minute counts, e.g. a total of 120 dropped frames after a previous 100 reports 20.
     */
    private var lastFramesDropped: Int = 0
    private var lastFramesDecoded: Int = 0
    /**
     * Last value from the battery stream; null until the first emission, in which case battery
     * fields are left out.
     */
    private var latestBatteryStatus: BatteryStatus? = null

    // Buffer empty fields
    private var bufferEmptyTimestampMs: Long = 0
    override var bufferEmptyCount: Int = 0
    /**
     * Pairs each buffer-empty with at most one buffer-refill: empty fires only on false-to-true
     * and refill only on true-to-false, so repeated stall callbacks are counted once.
     */
    private var didTrackBufferEmpty: AtomicBoolean = AtomicBoolean(false)

    // Background flow fields
    override var isFromBackground: Boolean = false
    /**
     * Reported as time_spent_hidden, together with the previous session id, only on a video-play
     * whose isFromBackground is true.
     */
    override var timeSpendHiddenSec: Long = 0
    /**
     * Filled by generateNewPlaybackSessionId with the id being replaced.
     */
    private var previousPlaySessionId: String? = null

    /**
     * Set by startSeek and read by trackVideoSeekSuccess; nothing here clears it, so a later
     * success reuses the last seek's data.
     */
    private var seekInformation: SeekInformation? = null
    /**
     * Kept current by the subscription in init and sent as consent_comscore_ok on every video
     * event.
     */
    private var comscoreTrackingEnabled = true

    /**
     * Elapsed-realtime ms recorded by trackVideoInit; the next video-play consumes it and sets it
     * back to null.
     */
    private var videoInitStartTime: Long? = null
    /**
     * Set by trackVideoPause and cleared by trackVideoResume, so a resume event is sent only after
     * a pause.
     */
    private var shouldTrackVideoResume = false
    /**
     * Stays null until the follow-status stream emits, so is_following can be null on early
     * events.
     */
    private var isFollowingChannel: Boolean? = null
    /**
     * Copied as raid_id onto every video event while set.
     */
    var raidId: String? = null
    /**
     * cluster, node and servingId come from the manifest in setTrackingModel; node can later be
     * replaced by onReassignment.
     */
    private var cluster: String? = null
    private var node: String? = null
    private var servingId: String? = null

    private var collectionVodModel: CollectionVodModel? = null
    private var collectionSessionId: String? = null

    companion object {
        /**
         * Events forwarded under their own names whatever player is active.
         */
        private val EVENTS_TO_EXCLUDE_PLAYERCORE_PREFIX = mutableSetOf("n_second_play", "buffer_2_seconds")
        /**
         * Core event names that, when the Core player is active, replace the app-side event of the
         * same name instead of getting the prefix.
         */
        private val EVENTS_IVS_OVERRIDE = mutableSetOf(
                "buffer-empty",
                "buffer-refill",
                "minute-watched",
                "video_end",
                "video_error",
                "video_init",
                "video-play",
                "master_manifest_ready"
        )
    }

    init {
        // Keeps comscoreTrackingEnabled in step with the gating provider for the presenter's
        // lifetime.
        directSubscribe(comscoreVendorGatingProvider.observeComscoreTrackingEnabled()) {
            comscoreTrackingEnabled = it
        }
    }

    /**
     * Reuses a session id handed in through extras; if the key exists but holds null, the current
     * id is kept and no new one is made. The snapshot provider is stored last.
     */
    fun startSession(snapshotProvider: PlayerSnapshotProvider) {
        if (extraArguments.containsKey("playbackSessionId")) {
            extraArguments.getString("playbackSessionId")?.let { playbackSessionId = it }
        } else {
            generateNewPlaybackSessionId()
        }

        playerSnapshotProvider = snapshotProvider
    }

    /**
     * Resets per-session counters and stops heartbeats; startMinutesWatchedTracking must be called
     * again to resume them.
     */
    override fun prepareForNewSession() {
        generateNewPlaybackSessionId()

        // reset buffer empty fields
        didTrackBufferEmpty.getAndSet(false)
        bufferEmptyCount = 0
        bufferEmptyTimestampMs = 0

        // reset minute watched fields
        minutesLogged = 0
        // clear disposes the heartbeat and battery subscriptions but leaves the container
        // reusable, unlike dispose.
        compositeDisposable.clear()
        lastFramesDropped = 0
        lastFramesDecoded = 0
        shouldTrackVideoPlay = true
    }

    /**
     * Only node is updated; cluster and scheduler are ignored, and a null node keeps the previous
     * value.
     */
    override fun onReassignment(node: String?, cluster: String?, scheduler: String?) {
        if (node != null) {
            this.node = node
        }
    }

    override fun setTrackingModel(model: PlayerTrackingModel) {
        // Manifest-backed models seed cluster, node and servingId; other models leave the previous
        // values in place.
        if (model is HasManifest) {
            this.node = model.manifest.node
            this.cluster = model.manifest.cluster
            this.servingId = model.manifest.servingId
        }

        // Tells the crash reporter what is playing: channel and stream id for live, channel and
        // vod id for VODs, the clip slug for clips, and nothing for PrimeVideoContent.
        when (model) {
            is PlayerTrackingModel.Live -> crashReporter.setPlayingItem(model.channelId.toString(), null, model.stream.id.toString(), null)
            is PlayerTrackingModel.Vod -> crashReporter.setPlayingItem(model.channelId.toString(), null, null, model.vod.id)
            is PlayerTrackingModel.Clip -> crashReporter.setPlayingItem(null, model.clip.clipSlugId, null, null)
            is PlayerTrackingModel.PrimeVideoContent -> {
            }
        }

        this.trackingModel = model

        // Follow status is tracked only when a channel name is known; otherwise isFollowingChannel
        // keeps its earlier value.
        if (model.channelName != null) {
            directSubscribe(followsManager.getFollowStatusObservable(model.channelName!!, model.channelId.toString())) { following: Boolean ->
                isFollowingChannel = following
            }
        }
    }

    override fun setCollectionFields(collectionVodModel: CollectionVodModel?, collectionSessionId: String?) {
        this.collectionVodModel = collectionVodModel
        this.collectionSessionId = collectionSessionId
    }

    override fun getPlayerSnapshotForTracking(): PlayerSnapshotProvider.PlayerSnapshot? {
        return playerSnapshotProvider?.getPlayerSnapshotForTracking()
    }

    /**
     * Skipped for the Core player; otherwise sends video_init and starts the load timer used by
     * time_since_load_start.
     */
    fun trackVideoInit() {
        if (shouldUsePlayerCoreVideoEvents()) return

        val eventProperties = getDefaultVideoEventProperties()
        analyticsTracker.trackEvent("video_init", eventProperties)

        videoInitStartTime = getElapsedRealtime()
    }

    /**
     * The resume check does not depend on the player type, so a pending resume is sent even when
     * the Core player handles video-play.
     */
    override fun trackVideoPlayOrResume(properties: ReferrerProperties?) {
        if (shouldTrackVideoPlay && !shouldUsePlayerCoreVideoEvents()) {
            trackVideoPlayWithProperties(getDefaultVideoEventProperties(), properties)
        }

        if (shouldTrackVideoResume) {
            trackVideoResume()
        }
    }

    /**
     * Remembers the outgoing id so a play returning from background can report it as
     * original_play_session_id.
     */
    override fun generateNewPlaybackSessionId() {
        previousPlaySessionId = playbackSessionId
        playbackSessionId = playbackSessionIdManager.refreshPlaySessionId()
    }

    /**
     * Shared by app-side plays and video-play events forwarded from the player core; each call
     * sends video-play, may send video_play_anon, and always sends play_session_tags.
     */
    private fun trackVideoPlayWithProperties(properties: HashMap<String, Any?>, referrerProperties: ReferrerProperties?) {
        minutesLogged = 0

        // E.g. init at 10,000 ms and play at 12,500 ms gives time_since_load_start 2500.
        videoInitStartTime?.let {
            val timeSinceLoadStart = getElapsedRealtime() - it
            properties["time_since_load_start"] = timeSinceLoadStart
        }
        properties["from_app_foreground"] = isFromBackground
        if (isFromBackground) {
            properties["time_spent_hidden"] = timeSpendHiddenSec
            previousPlaySessionId?.let { prevId ->
                properties["original_play_session_id"] = prevId
            }
        }
        properties["is_following"] = isFollowingChannel
        properties["location"] = screenName

        val eventName: String = "video-play"
        // Referrer fields are added only when the bundle marks the launch as a deep link; a null
        // referrerProperties sends both as null.
        if (extraArguments.getBoolean("fromDeepLink")) {
            properties["referrer_url"] = referrerProperties?.referrerUrl
            properties["referrer_launcher"] = referrerProperties?.referrerLauncher
        }

        addUserPathProperties(properties)
        addExtraArgumentProperties(properties)
        // Passing true adds srp_item_tracking_id, which only video-play carries.
        addExtraSearchArgumentProperties(properties, true)

        analyticsTracker.trackEvent(eventName, properties)

        // Sent only for PIP or NORMAL playback; a null tracking model has a null content mode,
        // which is not CLIP, so it still sends.
        if (videoRequestPlayerType == VideoRequestPlayerType.PIP || videoRequestPlayerType == VideoRequestPlayerType.NORMAL) {
            if (trackingModel?.contentMode != ContentMode.CLIP) {
                this.trackVideoPlayAnonymous()
            }
        }

        // Consumed so a later play without a new init reports no load time.
        videoInitStartTime = null

        this.trackPlaySessionTags()
    }

    /**
     * Starts from getDefaultProperties, so this event carries no game, snapshot or collection
     * fields.
     */
    private fun trackPlaySessionTags() {
        val properties = getDefaultProperties()
        addUserPathProperties(properties)

        // Tags shown in the list the user came from, split into the two keys by filterGraffitiTags
        // and filterFreeformTags; null when the bundle has none.
        val displayedTags = extraArguments.getParcelableArrayList<Tag>("displayedTags")
        properties["tag_set"] = displayedTags?.filterGraffitiTags()?.trackingString
        properties["freeform_tag_display"] = displayedTags?.filterFreeformTags()?.trackingString

        // Stream tags exist only for live models; other content sends null.
        val streamTags = (trackingModel as? PlayerTrackingModel.Live)?.stream?.tags
        properties["tag_stream_set"] = streamTags?.filterGraffitiTags()?.trackingString
        properties["freeform_tag_stream"] = streamTags?.filterFreeformTags()?.trackingString

        // The filter tag lands in one key by its type; any other Tag subtype leaves both keys
        // null.
        val filterTag = extraArguments.getParcelable<Tag>("filterTag")
        properties["tag_filter_set"] = (filterTag as? CuratedTag)?.trackingString
        properties["freeform_tag_filter"] = (filterTag as? FreeformTag)?.trackingString

        properties["channel_id"] = trackingModel?.channelId

        analyticsTracker.trackEvent("play_session_tags", properties)
    }

    private fun addUserPathProperties(properties: HashMap<String, Any?>) {
        // Nothing is added when no navigation path is current.
        navTagManager.currentPath?.let {
            properties["medium"] = it.medium()
            properties["content"] = it.content()
        }
    }

    private fun addExtraArgumentProperties(properties: HashMap<String, Any?>) {
        extraArguments.let { args ->
            properties["item_tracking_id"] = args.getString("trackingId")
            // A missing position is reported as -1.
            properties["item_position"] = args.getInt("itemPosition", -1)
            properties["row_position"] = args.getInt("rowPosition", -1)
            properties["row_name"] = (args.getParcelable<Parcelable>("parcelablevideoPlayArgsBundle") as? VideoPlayArgBundle)?.rowName
        }
    }

    /**
     * matchSearch controls whether the search-results item tracking id is added; the search
     * session and query ids are added whenever the play args bundle is present.
     */
    private fun addExtraSearchArgumentProperties(properties: MutableMap<String, Any?>, matchSearch: Boolean) {
        extraArguments.let { args ->
            (args.getParcelable<Parcelable>("parcelablevideoPlayArgsBundle") as? VideoPlayArgBundle)?.let {
                properties["search_session_id"] = it.searchSessionId
                properties["search_query_id"] = it.searchQueryId
            }
            if (matchSearch) {
                properties["srp_item_tracking_id"] = args.getString("stringSearchSrpItemTrackingId")
            }
        }
    }

    /**
     * Sends a separate event with only channel, game, device type, ad identifier, a
     * minute-bucketed time and the session id.
     */
    private fun trackVideoPlayAnonymous() {
        val idLogId = AdIdentifierProvider.getInstance().adIdentifier
        val props = HashMap<String, Any?>()
        props["idfa"] = idLogId
        props["channel_id"] = trackingModel?.channelId
        props["channel"] = trackingModel?.channelName
        props["game"] = trackingModel?.game
        props["player"] = analyticsUtil.staticGlobalProperties["device_type"]
        // E.g. 1,000,030,000 ms divided by 60,000 is 16667.17, truncated to 16667 and times 60
        // gives 1,000,020 seconds, the start of that minute.
        val ts = System.currentTimeMillis() / (1000.0 * 60.0)
        props["time"] = 60 * ts.toLong() // time in seconds, bucketed into 1 minute bins
        props[EventProperty.PLAY_SESSION_ID.toString()] = playbackSessionId
        props[EventProperty.PLATFORM.toString()] = "android"
        analyticsTracker.trackEvent("video_play_anon", props)
    }

    override fun trackVideoPause() {
        val properties = getDefaultVideoEventProperties()
        analyticsTracker.trackEvent("video_pause", properties)

        // Arms the next trackVideoPlayOrResume to send video_resume.
        shouldTrackVideoResume = true
    }

    override fun trackVideoResume() {
        val properties = getDefaultVideoEventProperties()
        analyticsTracker.trackEvent("video_resume", properties)

        shouldTrackVideoResume = false
    }

    /**
     * Skipped for the Core player, whose own video_end is forwarded through trackPlayerCoreEvent.
     */
    override fun trackVideoEnd() {
        if (shouldUsePlayerCoreVideoEvents()) return

        val properties: HashMap<String, Any?> = getDefaultVideoEventProperties()
        analyticsTracker.trackEvent("video_end", properties)
    }

    /**
     * Sent for every player type.
     */
    override fun trackVideoLoop() {
        val properties: HashMap<String, Any?> = getDefaultVideoEventProperties()
        analyticsTracker.trackEvent("video_loop", properties)
    }

    override fun trackVideoError(exception: Exception, recoverable: Boolean) {
        if (shouldUsePlayerCoreVideoEvents()) return

        val properties: HashMap<String, Any?> = getDefaultVideoEventProperties()
        trackVideoErrorWithProperties(properties, exception, recoverable, false)
    }

    /**
     * isError true means the map came from the player core: its video_error_message and
     * video_error_code are copied into error_type and error_what. Otherwise both are built from
     * the exception.
     */
    private fun trackVideoErrorWithProperties(properties: HashMap<String, Any?>, exception: Exception?, recoverable: Boolean, isError: Boolean) {
        if (isError) {
            // map playercore error event keys to appropriate ones for mobileplayercore
            properties["error_type"] = properties["video_error_message"]
            properties["error_what"] = properties["video_error_code"]
        } else {
            // Only network exceptions carry a response code; e.g. a 404 response gives error_what
            // 404, anything else gives 0.
            val errorCode: Int = (exception as? PlayerException.Network)?.responseCode ?: 0
            properties["error_type"] = exception.toString()
            properties["error_what"] = errorCode

            properties["video_error_recoverable"] = recoverable

            (exception as? com.amazonaws.ivs.player.PlayerException)?.let { pe ->
                properties["video_error_source"] = pe.source
                properties["video_error_result"] = pe.errorType.name
                properties["video_error_value"] = pe.errorType.ordinal
                properties["video_error_code"] = errorCode
                properties["video_error_message"] = pe.message
            }
        }

        analyticsTracker.trackEvent("video_error", properties)
    }

    override fun startSeek(seekInfo: SeekInformation) {
        seekInformation = seekInfo
    }

    override fun trackVideoSeekSuccess() {
        // Seeks with no trigger, or an empty trigger value, are logged and not tracked.
        if (seekInformation?.seekTrigger?.trackingValue.isNullOrEmpty()) {
            Logger.i("trackVideoSeekSuccess - called with unspecified seek trigger; not tracking this seek event!")
            return
        }
        val properties: HashMap<String, Any?> = getDefaultVideoEventProperties()
        properties["timestamp_departed"] = seekInformation?.seekDepartTimeMs
        properties["timestamp_target"] = seekInformation?.seekTargetTimeMs
        properties["video_length"] = playerSnapshotProvider?.getPlayerSnapshotForTracking()?.durationInMs
        seekInformation?.let {
            // seekStartTimeMs must come from the elapsed-realtime clock for this difference to be
            // meaningful.
            val timeSpentSeekingMs = getElapsedRealtime() - it.seekStartTimeMs
            properties["time_spent_seeking_ms"] = timeSpentSeekingMs
        }
        seekInformation?.seekTrigger?.trackingValue?.let {
            properties["seek_trigger"] = it
        }
        analyticsTracker.trackEvent("video_seek_success", properties)
    }

    /**
     * The minute-watched path passes isError true, which leaves out minutes_logged,
     * seconds_offset, transcoder and snapshot frame and bitrate fields. Other override names such
     * as buffer-empty or video_end are sent as-is under their own name.
     */
    private fun trackLikeAppVideoEvents(name: String, properties: HashMap<String, Any?>, referrerProperties: ReferrerProperties?) {
        // place playercore versions of events into tracker and include any overrides
        when (name) {
            "minute-watched" -> trackMinuteWatchedWithProperties(properties, true)
            "video-play" -> trackVideoPlayWithProperties(properties, referrerProperties)
            "video_error" -> trackVideoErrorWithProperties(properties, null, true, true)
            else -> analyticsTracker.trackEvent(name, properties)
        }
    }

    /**
     * False when there is no provider or snapshot, since a null player name never equals the Core
     * name.
     */
    fun shouldUsePlayerCoreVideoEvents(): Boolean {
        return playerSnapshotProvider?.getPlayerSnapshotForTracking()?.playerName.equals(PlayerImplementation.Core.toString())
    }

    /**
     * Example routing: "buffer_2_seconds" is always sent under its own name; "buffer-empty" is
     * sent unprefixed with the Core player active and as "x_mobileplayercore_buffer-empty"
     * otherwise.
     */
    override fun trackPlayerCoreEvent(name: String, eventProperties: String?, referrerProperties: ReferrerProperties?) {
        var properties: HashMap<String, Any?> = hashMapOf<String, Any?>()
        if (eventProperties != null) {
            try {
                // Malformed JSON is ignored and the event is sent with only the default
                // properties.
                properties = gson.fromJson(eventProperties, properties::class.java)
            } catch (e: JsonSyntaxException) {
                // do nothing
            }
        }

        // add any additional properties we may have on top of their properties for pc
        val defaultProperties = getDefaultVideoEventProperties()
        // Default values overwrite any core-supplied key with the same name.
        properties.putAll(defaultProperties)

        // these heartbeats & events are tracked without the playercore prefix
        if (EVENTS_TO_EXCLUDE_PLAYERCORE_PREFIX.contains(name)) {
            analyticsTracker.trackEvent(name, properties)
        } else if (shouldUsePlayerCoreVideoEvents() && EVENTS_IVS_OVERRIDE.contains(name)) {
            trackLikeAppVideoEvents(name, properties, referrerProperties)
        } else {
            analyticsTracker.trackEvent("x_mobileplayercore_" + name, properties)
        }
    }

    override fun trackVideoIssueReport(stringToTrack: String?) {
        val properties = getDefaultVideoEventProperties()
        properties["issue"] = stringToTrack
        properties["buffer_empty_count"] = bufferEmptyCount
        analyticsTracker.trackEvent("vid_issue_report", properties)
    }

    /**
     * Skipped for the Core player; the count keeps growing until prepareForNewSession resets it.
     */
    override fun trackBufferEmpty() {
        if (shouldUsePlayerCoreVideoEvents()) return

        if (didTrackBufferEmpty.compareAndSet(false, true)) {
            bufferEmptyTimestampMs = getElapsedRealtime()
            bufferEmptyCount++

            val properties: HashMap<String, Any?> = getDefaultVideoEventProperties()
            properties["buffer_empty_count"] = bufferEmptyCount
            analyticsTracker.trackEvent("buffer-empty", properties)
        }
    }

    override fun trackBufferRefill() {
        if (shouldUsePlayerCoreVideoEvents()) return

        if (didTrackBufferEmpty.compareAndSet(true, false)) {
            // E.g. empty at 5,000 ms and refill at 7,500 ms reports buffering_time 2.5 seconds.
            val timeSpentBufferingSec = (getElapsedRealtime() - bufferEmptyTimestampMs) / 1000.0f

            val properties: HashMap<String, Any?> = getDefaultVideoEventProperties()
            properties["buffering_time"] = timeSpentBufferingSec
            analyticsTracker.trackEvent("buffer-refill", properties)
        }
    }

    /**
     * Does nothing when minute tracking is disabled; clearing first keeps a restart from running
     * two heartbeat streams at once.
     */
    override fun startMinutesWatchedTracking() {
        if (!shouldTrackMinutesWatched) {
            return
        }
        compositeDisposable.clear()
        lastFramesDropped = 0
        lastFramesDecoded = 0

        // We will track a minute watched every minute, starting after a random offset
        minuteWatchStartOffset = random.nextInt(60).toLong()

        compositeDisposable.add(
                getMinutesWatchedFlowable()
                        .safeSubscribe {
                            trackMinuteWatched()
                            // Pushes the interval's tick index (0, 1, 2, and so on) to observers
                            // after the event is sent.
                            minuteWatchedEventDispatcher.pushEvent(it)
                        }
        )

        // Keep the latest battery status for the minute watched events
        compositeDisposable.add(
                batteryManager.trackBatteryStatus()
                        .safeSubscribe {
                            latestBatteryStatus = it
                        }
        )
    }

    /**
     * Emits once per heartbeat tick, including ticks where the Core player causes
     * trackMinuteWatched to send nothing.
     */
    override fun minuteWatchedTrackedObserver(): Flowable<Long> {
        return minuteWatchedEventDispatcher.eventObserver()
    }

    /**
     * Ticks on the main thread: with an offset of 17, heartbeats fire at 17 s, 77 s, 137 s and so
     * on after subscription.
     */
    fun getMinutesWatchedFlowable(): Flowable<Long> {
        return Flowable
                .interval(
                        minuteWatchStartOffset,
                        60L,
                        TimeUnit.SECONDS,
                        AndroidSchedulers.mainThread()
                )
    }

    /**
     * For live streams, also stops the time-to-abandon timer before cancelling heartbeats.
     */
    override fun stopMinutesWatchedTracking() {
        val streamModel = getStreamModelIfLive(trackingModel)
        if (streamModel != null) {
            fmpTracker.stopTimeToAbandonTimer(FmpTrackingId.fromPlayable(streamModel))
        }
        compositeDisposable.clear()
    }

    fun trackMinuteWatched() {
        // The Core player sends its own minute-watched through trackPlayerCoreEvent, so the
        // app-side tick sends nothing.
        if (shouldUsePlayerCoreVideoEvents()) return

        val properties = getDefaultVideoEventProperties()
        trackMinuteWatchedWithProperties(properties, false)
    }

    private fun trackMinuteWatchedWithProperties(properties: HashMap<String, Any?>, isError: Boolean) {
        minutesLogged++
        properties["playback_mode"] = videoRequestPlayerType
        // hidden is true only for background-audio playback.
        properties["hidden"] = (videoRequestPlayerType == VideoRequestPlayerType.BACKGROUND_AUDIO)
        latestBatteryStatus?.let { batteryStatus ->
            properties["battery_percent"] = batteryStatus.batteryPercent
            properties["charging"] = batteryStatus.isCharging
        }

        if (!isError) {
            properties["minutes_logged"] = minutesLogged
            properties["seconds_offset"] = minuteWatchStartOffset
            properties["transcoder_type"] = (trackingModel as? HasManifest)?.manifest?.transcodeStack
            playerSnapshotProvider?.getPlayerSnapshotForTracking()?.let { snapshot ->
                properties["dropped_frames"] = snapshot.totalDroppedFrames - lastFramesDropped
                properties["decoded_frames"] = snapshot.totalDecodedFrames - lastFramesDecoded
                // A null manifest bitrate counts as -1, so only positive bitrates are sent;
                // average_bitrate is sent when zero or more.
                if ((snapshot.manifestBitrate ?: -1) > 0) {
                    properties["current_bitrate"] = snapshot.manifestBitrate
                }
                if (snapshot.averageBitrate >= 0) {
                    properties["average_bitrate"] = snapshot.averageBitrate
                }
                // When the snapshot knows the player size, this string replaces the player type
                // written to playback_mode above.
                snapshot.playerSize?.let { properties["playback_mode"] = if (it == PlayerSize.MiniPlayer) "persistent_player" else "normal" }
                properties["estimated_bandwidth"] = snapshot.estimatedBandwidth
                // Baselines move forward so the next heartbeat reports only the frames from its
                // own minute.
                lastFramesDropped = snapshot.totalDroppedFrames
                lastFramesDecoded = snapshot.totalDecodedFrames
            }
        }
        properties["thermal_state"] = thermalManager.currentThermalStatusForTracking()

        val eventName = if (trackingModel is Clip) "clips_minute_watched" else "minute-watched"
        addUserPathProperties(properties)
        addExtraSearchArgumentProperties(properties, false)
        addExtraArgumentProperties(properties)

        val streamModel = getStreamModelIfLive(trackingModel)
        val fmpId = if (streamModel != null) FmpTrackingId.fromPlayable(streamModel) else null
        // Live streams label their latest FMP step with the heartbeat number, e.g.
        // "minute-watched#3".
        fmpId?.let { fmpTracker.updateMostRecentProcess(it, "minute-watched#${minutesLogged}") }

        analyticsTracker.trackEvent(eventName, properties)

        // Make a branch user action
        if (minutesLogged == 5) {
            fmpId?.let { fmpTracker.stopTimeToAbandonTimer(it, true) }
            if (branchPreferencesFile.appSessionId != analyticsTracker.appSessionId) {
                branchPreferencesFile.appSessionId = analyticsTracker.appSessionId
                if (branchPreferencesFile.isFirstVideoEngagement) {
                    branchPreferencesFile.isFirstVideoEngagement = false
                    analyticsTracker.branchUserActionCompleted("first_video_engagement")
                } else {
                    analyticsTracker.branchUserActionCompleted("video_engagement")
                }
            }
        }
    }

    private fun getStreamModelIfLive(model: PlayerTrackingModel?) : StreamModel? {
        return (model as? PlayerTrackingModel.Live)?.stream
    }

    override fun trackVideoPlaylistRequest() {
        val properties = getDefaultVideoEventProperties()
        analyticsTracker.trackEvent("video_playlist_request", properties)
    }

    /**
     * Base properties shared by all events; cluster, node, serving_id and encrypted are always
     * written, even when null.
     */
    private fun getDefaultProperties() : HashMap<String, Any?> {
        val properties = hashMapOf<String, Any?>()

        playerTrackingUtil.addDefaultVideoEvents(
                properties,
                playbackSessionId,
                trackingModel?.channelName,
                (trackingModel as? HasVodTrackingType)?.vodTrackingType,
                videoRequestPlayerType,
                trackingModel?.contentMode,
                (trackingModel as? PlayerTrackingModel.Live)?.stream,
                trackingModel?.broadcasterSoftware
        )

        (trackingModel as? HasManifest)?.manifest?.let { manifestModel ->
            properties["manifest_cluster"] = manifestModel.manifestCluster
            properties["manifest_node"] = manifestModel.manifestNode
            properties["low_latency"] = manifestModel.isLowLatency
            properties["origin_dc"] = manifestModel.origin
        }

        properties["cluster"] = cluster
        properties["node"] = node
        properties["serving_id"] = servingId
        properties["encrypted"] = isEncrypted
        return properties
    }

    /**
     * Builds the full property map for each event, adding game, partner, ids, live state,
     * snapshot, collection and CDN fields, in an order that lets later writes win.
     */
    fun getDefaultVideoEventProperties(): HashMap<String, Any?> {
        val properties = getDefaultProperties()
        properties["game"] = trackingModel?.game
        properties["partner"] = trackingModel?.isPartner

        properties["channel_id"] = trackingModel?.channelId
        when (val model = trackingModel) {
            is Clip -> properties["clip_id"] = model.clip.clipSlugId
            is PrimeVideoContent -> properties["watch_party_session_id"] = model.watchParty.id
            is Live,
            is Vod,
            null -> {
                // do nothing
            }
        }

        // Watch-party content counts as live; clips, VODs and no model count as not live.
        val trackAsLiveStream = when (trackingModel) {
            is PlayerTrackingModel.Live,
            is PrimeVideoContent -> true
            is Clip,
            is Vod, null -> false
        }

        properties["live"] = trackAsLiveStream

        // Pass through live stream properties, if they're available
        properties["viewer_count"] = (trackingModel as? Live)?.stream?.viewerCount
        properties["community_id"] = (trackingModel as? Live)?.stream?.communityIdsAsString
        properties["host_channel"] = (trackingModel as? Live)?.hostedChannel?.name
        properties["raid_id"] = raidId

        playerSnapshotProvider?.getPlayerSnapshotForTracking()?.let { snapshot ->
            properties["backend"] = snapshot.playerName
            properties["quality"] = snapshot.selectedPlaybackQuality
            properties["stream_format"] = (trackingModel as? HasManifest)?.manifest?.getGroupId(snapshot.selectedPlaybackQuality)
            properties["muted"] = snapshot.isMuted
            properties["vid_width"] = snapshot.renderView?.width
            properties["vid_height"] = snapshot.renderView?.height
            properties["ad_is_playing"] = snapshot.isAdPlaying
            properties["is_fallback_player"] = snapshot.isFallbackPlayer
            properties["core_version"] = snapshot.version
            // Negative sentinel values from the snapshot, such as -1, are left out rather than
            // sent.
            snapshot.currentBufferSizeInSeconds?.let { bufferSizeSec ->
                if (bufferSizeSec > -1) {
                    properties["video_buffer_size"] = bufferSizeSec
                }
            }
            snapshot.currentSegmentOffsetInSeconds?.let { offsetSec ->
                if ((trackingModel as? Vod)?.vod != null && offsetSec > -1) {
                    properties["vod_timestamp"] = offsetSec
                }
            }
            snapshot.liveLatency?.let { latencySec ->
                if (latencySec > -1) {
                    properties["hls_latency_broadcaster"] = latencySec
                }
            }
        }

        properties["collection_id"] = collectionVodModel?.id
        properties["collection_item_position"] = collectionVodModel?.position
        properties["collection_session_id"] = collectionSessionId


        properties["vod_cdn_origin"] = (trackingModel as? HasManifest)?.manifest?.origin
        properties["vod_cdn_region"] = (trackingModel as? HasManifest)?.manifest?.region

        properties["video_session_id"] = (trackingModel as? HasManifest)?.manifest?.videoSessionId

        // Providers see everything written so far, except user_agent and consent_comscore_ok,
        // which are written after them.
        customVideoPropertiesProviders.forEach { it(properties) }

        DeviceUtil.getUserAgent()?.let { userAgent ->
            properties["user_agent"] = userAgent
        }

        properties["consent_comscore_ok"] = comscoreTrackingEnabled

        return properties
    }

    /**
     * Monotonic time since boot, so stall, seek and load durations don't shift when the wall clock
     * changes.
     */
    fun getElapsedRealtime(): Long {
        return SystemClock.elapsedRealtime()
    }
}
