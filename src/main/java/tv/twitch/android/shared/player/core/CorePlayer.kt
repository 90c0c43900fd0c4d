/*
 * Wraps a native media player behind the TwitchPlayer interface, keeping its own PlaybackState
 * alongside the player's state and translating player callbacks into TwitchPlayerListener calls.
 * The expected order of calls is create(), which loads the core library and constructs the
 * instance (its init block builds the player); then attachListener, attachPlaybackView and open;
 * then start. start() may be deferred twice: until the view's surface exists
 * (playWhenSurfaceReady), and until the player reports READY (startOnReady). Pending quality and
 * seek requests are stored and replayed once the state allows them. Timed JSON metadata is parsed
 * into ID3, reassignment, ad and caption events for the listener.
 */
package tv.twitch.android.shared.player.core

import android.content.Context
import android.net.Uri
import android.view.Surface

import com.amazonaws.ivs.experiments.ExperimentData
import com.amazonaws.ivs.player.Cue
import com.amazonaws.ivs.player.Player
import com.amazonaws.ivs.player.ProtectionSystem
import com.amazonaws.ivs.player.Quality

import java.nio.ByteBuffer
import java.nio.charset.StandardCharsets
import java.util.concurrent.TimeUnit

import org.json.JSONException
import org.json.JSONObject

import tv.twitch.android.app.core.ApplicationContext
import tv.twitch.android.core.buildconfig.BuildConfigUtil
import tv.twitch.android.core.crashreporter.CrashReporterUtil
import tv.twitch.android.core.crashreporter.QaErrorActivity
import tv.twitch.android.models.manifest.ManifestModel
import tv.twitch.android.models.player.PlayerEvent
import tv.twitch.android.models.player.PlayerImplementation
import tv.twitch.android.models.player.PlayerMetadataModel
import tv.twitch.android.network.retrofit.UserAgentHolder
import tv.twitch.android.provider.experiments.helpers.ParseAdPlayerEventExperiment
import tv.twitch.android.shared.analytics.theatre.FmpTracker
import tv.twitch.android.shared.analytics.theatre.FmpTrackingId
import tv.twitch.android.shared.player.AutoQualityPreferences
import tv.twitch.android.shared.player.HlsMetadataTracker
import tv.twitch.android.shared.player.PlayerInteractionTracker
import tv.twitch.android.shared.player.R
import tv.twitch.android.shared.player.core.TwitchPlayer.PlaybackState
import tv.twitch.android.shared.player.core.TwitchPlayer.UrlSourceType
import tv.twitch.android.shared.player.parsers.PlayerMetadataParser
import tv.twitch.android.util.LogTag
import tv.twitch.android.util.Logger

/**
 * Compared with the source of each player error in onError: matching errors go to onPlaylistError
 * wrapped as a network exception, and all others go to onVideoError.
 */
private const val PLAYLIST_ERROR_SOURCE = "MasterPlaylist"

/**
 * The constructor is private, so instances come only from create(), which loads the core player
 * library before the init block builds the player.
 */
class CorePlayer private constructor(
    private val context: Context,
    private val corePlayerInteractionTracker: CorePlayerInteractionTracker,
    private val playerMetadataParser: PlayerMetadataParser,
    private val parseAdPlayerEventExperiment: ParseAdPlayerEventExperiment,
    private val fmpTracker: FmpTracker,
    private val hslMetadataTracker: HlsMetadataTracker,
    private val adaptiveQualitySwitch: Boolean,
    private val autoQualityPreferences: AutoQualityPreferences
) : TwitchPlayer {
    /**
     * Null before initPlayer and after teardownTwitchPlayer; most methods then return early or
     * report -1, 0 or null instead of touching the player.
     */
    private var player: TrackingMediaPlayer? = null
    /**
     * Receives every translated callback; null until attachListener, and the callbacks are simply
     * dropped while it is null.
     */
    private var twitchPlayerListener: TwitchPlayerListener? = null
    /**
     * The last source passed to open. start() does nothing while it is null,
     * shouldOnlyUpdateQuality compares against it, and onStateChanged derives the FmpTrackingId
     * from it.
     */
    private var urlOrManifest: String? = null
    /**
     * Whether a view is present and available decides whether start() must wait for a surface.
     */
    private var playbackView: PlaybackView? = null

    /**
     * Set both by this class's own calls (stop, pause) and by player state callbacks; seekTo and
     * setQuality branch on it.
     */
    private var currentState: PlaybackState = PlaybackState.IDLE
    /**
     * A quality name that could not be applied yet. It is cleared once it matches a quality or
     * "auto" is chosen, and is retried in start() when PAUSED and on READY.
     */
    private var requestedQuality: String? = null
    /**
     * A seek target remembered while the player cannot seek. It is replayed and reset to 0 on the
     * next PLAYING, and it also acts as a floor for getCurrentPosition.
     */
    private var requestedOffset = 0

    private var audioOnlyMode = false
    /**
     * Set by start() when the player is not yet READY; consumed by the READY branch of
     * onStateChanged, which then calls play.
     */
    private var startOnReady = false
    /**
     * Set by start() while no usable surface exists; consumed by setRenderSurfaceAndMaybePlay when
     * the view creates one.
     */
    private var playWhenSurfaceReady = false
    private var shouldLoadInBackground = false

    /**
     * Filled by onVideoSizeChanged and reset to 0 by resetState.
     */
    private var videoWidth = 0
    private var videoHeight = 0

    /**
     * While muted, the player volume is 0, audioLevel mirrors the player volume, and
     * lastAudioLevel holds the level that unmuteAudio restores.
     */
    private var isMuted = false
    private var lastAudioLevel = 1.0f
    private var audioLevel = 1.0f

    /**
     * Passed to onBufferingStarted and onBufferingCompleted. FIRST_LOAD also marks the PLAYING
     * transition that stops the fmp timers and fires onFirstPlay.
     */
    private var bufferReason: BufferReason = BufferReason.FIRST_LOAD
    private var streamLoudness: Float? = null
    /**
     * Counts Decode and Render errors since the last resetState; from the second such error on,
     * onError asks for the fallback player.
     */
    private var errorCount = 0

    /**
     * Builds a fresh TrackingMediaPlayer and registers playerListener. It is called from init and
     * again from attachListener after a teardown, so the volume is reapplied here through
     * setAudioLevel, where the mute flag decides whether it reaches the player.
     */
    private fun initPlayer() {
        player = TrackingMediaPlayer(context, corePlayerInteractionTracker)
        if (BuildConfigUtil.isDebugConfigEnabled()) {
            player?.setLogLevel(Player.LogLevel.DEBUG)
        }
        UserAgentHolder.userAgent?.let { player?.setUserAgent(it) }

        player?.addListener(playerListener)
        setAudioLevel(audioLevel)
    }

    /**
     * Recreates the player if teardownTwitchPlayer dropped it, then resets per-session state.
     * urlOrManifest, requestedQuality and requestedOffset are left as they were.
     */
    override fun attachListener(twitchPlayerListener: TwitchPlayerListener) {
        if (player == null) {
            initPlayer()
        }
        this.twitchPlayerListener = twitchPlayerListener

        resetState()
    }

    private fun resetState() {
        videoWidth = 0
        videoHeight = 0
        bufferReason = BufferReason.FIRST_LOAD
        currentState = PlaybackState.IDLE

        errorCount = 0
    }

    /**
     * The listener is removed before the asynchronous release so that no callbacks reach this
     * object afterwards. Later calls become no-ops until attachListener creates a new player.
     */
    override fun teardownTwitchPlayer() {
        player?.removeListener(playerListener)
        player?.releaseAsync()

        player = null

        playbackView?.setListener(null)
        playbackView = null
    }

    /**
     * The previous view's listener is unregistered first, so only the current view can hand a
     * surface to the player.
     */
    override fun attachPlaybackView(playbackView: PlaybackView) {
        this.playbackView?.setListener(null)

        this.playbackView = playbackView

        playbackView.setListener(surfaceTextureListener)
    }

    /**
     * Clears the player's surface before dropping the view, so the player is no longer left
     * rendering to a surface whose view is detached.
     */
    override fun detachPlaybackView() {
        player?.setSurface(null)

        this.playbackView?.setListener(null)
        this.playbackView = null
    }

    /**
     * Called when the view creates a surface. The flag is cleared before start() runs, so a
     * start() that must wait again sets it anew rather than leaving a stale value.
     */
    private fun setRenderSurfaceAndMaybePlay(surface: Surface) {
        player ?: return
        player?.setSurface(surface)

        if (playWhenSurfaceReady && urlOrManifest != null) {
            playWhenSurfaceReady = false
            start()
        }
    }

    /**
     * True when there is no view, or when the view is unavailable and neither audio-only mode nor
     * background loading is on. Example: view present but not available and audioOnlyMode true
     * gives false, so start() proceeds without a surface.
     */
    private fun shouldWaitForSurfaceReady(): Boolean {
        return playbackView == null || (playbackView!!.isAvailable()
            || audioOnlyMode
            || shouldLoadInBackground)
            .not()
    }

    /**
     * Gives the MIME type passed to load; ads share the MP4 type.
     */
    private fun getSourceMediaType(type: UrlSourceType): String {
        return when (type) {
            UrlSourceType.HLS -> "application/x-mpegURL"
            UrlSourceType.MP4, UrlSourceType.AD -> "video/mp4"
        }
    }

    /**
     * Ignored while there is no player. Each new source resets the restore level to 1.0 and sets
     * the volume to 0 if muted or 1.0 otherwise. It starts the library-load and requirements
     * timers keyed by the source, loads it, and caps auto bitrate when the downgrade preference is
     * on.
     */
    override fun open(urlOrManifest: String, sourceType: UrlSourceType) {
        Logger.d("CORE OPEN: $urlOrManifest")
        if (player == null) {
            return
        }
        this.urlOrManifest = urlOrManifest
        lastAudioLevel = 1.0f
        setAudioLevelInternal(if (isMuted) 0.0f else 1.0f)
        val trackingId: FmpTrackingId = FmpTrackingId.fromManifestString(urlOrManifest)
        fmpTracker.startPlayerLibraryLoadTimer(trackingId)
        fmpTracker.startPlayerRequirementsTimer(trackingId)
        val uri = Uri.parse(urlOrManifest)
        player?.load(uri, getSourceMediaType(sourceType))
        if (autoQualityPreferences.shouldDowngradeVideoAutoQuality()) {
            // setAutoMaxBitrate clamps to FourKMaxBitrate as well, so this passes the cap through
            // unchanged.
            setAutoMaxBitrate(FourKMaxBitrate)
        }
    }

    /**
     * Always returns true. Reopening the manifest that is already playing only switches quality
     * and labels the next buffering QUALITY_CHANGE. Otherwise setQuality runs before the load, so
     * a name it cannot match stays in requestedQuality for start() or READY to apply.
     */
    override fun open(manifestModel: ManifestModel, sourceType: UrlSourceType, requestedQuality: String?): Boolean {
        val manifest = manifestModel.rawManifestString
        if (shouldOnlyUpdateQuality(manifest)) {
            setQuality(requestedQuality)
            bufferReason = BufferReason.QUALITY_CHANGE
        } else {
            setQuality(requestedQuality)
            open(manifestModel.rawManifestString, sourceType)
        }
        return true
    }

    /**
     * Compares the raw manifest text with what was last opened; any difference, or any state other
     * than PLAYING, leads to a full reload.
     */
    private fun shouldOnlyUpdateQuality(manifest: String): Boolean {
        return (currentState == PlaybackState.PLAYING) && (manifest == urlOrManifest)
    }

    /**
     * Returns without effect while there is no player or no source. After completion it first
     * rewinds to 0. It then either waits for a surface, plays at once if already PAUSED (the state
     * READY leaves behind when nobody asked to start), or sets startOnReady so the READY callback
     * plays.
     */
    override fun start() {
        if (player == null) {
            return
        }
        if (urlOrManifest == null) {
            return
        }
        if (currentState == PlaybackState.PLAYBACK_COMPLETE) {
            seekTo(0)
        }
        if (shouldWaitForSurfaceReady()) {
            playWhenSurfaceReady = true
        } else {
            if (currentState == PlaybackState.PAUSED) {
                requestedQuality?.let { setQuality(it) }
                player?.play()
            } else {
                startOnReady = true
            }
        }
    }

    /**
     * The state is set to STOPPED before pause, so it stays STOPPED even if pause throws; the
     * exception is logged and tracked rather than rethrown. When already PAUSED the state is kept.
     * onStopped fires in both cases whenever a player exists.
     */
    override fun stop() {
        player ?: return
        if (currentState != PlaybackState.PAUSED) {
            try {
                currentState = PlaybackState.STOPPED
                player?.pause()
            } catch (playerException: com.amazonaws.ivs.player.PlayerException) {
                Logger.e("CORE", playerException)
                corePlayerInteractionTracker.onPlayerError(playerException)
            }
        }
        twitchPlayerListener?.onStopped()
    }

    /**
     * Same as stop except that it records PAUSED and notifies no listener; a second pause while
     * PAUSED does nothing.
     */
    override fun pause() {
        player ?: return
        if (currentState != PlaybackState.PAUSED) {
            try {
                currentState = PlaybackState.PAUSED
                player?.pause()
            } catch (playerException: com.amazonaws.ivs.player.PlayerException) {
                Logger.e("CORE", playerException)
                corePlayerInteractionTracker.onPlayerError(playerException)
            }
        }
    }

    /**
     * The player's long duration is narrowed with toInt; -1 means there is no player.
     */
    override fun getDuration(): Int {
        return player?.getDuration()?.toInt() ?: -1
    }

    /**
     * Reports at least the pending seek target, so a queued seek looks done. Example:
     * requestedOffset 30000 with the player at 0 returns 30000.
     */
    override fun getCurrentPosition(): Int {
        val position = player?.getPosition()?.toInt() ?: 0
        return Math.max(position, requestedOffset)
    }

    /**
     * Seeks only in PLAYING, PAUSED or PLAYBACK_COMPLETE with a positive duration, clamping into
     * [0, duration - 1]. Example: duration 60000 with offset 70000 seeks to 59999, and offset -5
     * seeks to 0. With no duration yet, or while PREPARING or IDLE, the offset is stored for the
     * next PLAYING. STOPPED and ERROR drop it.
     */
    override fun seekTo(offset: Int) {
        player ?: return
        when (currentState) {
            PlaybackState.PLAYING, PlaybackState.PAUSED, PlaybackState.PLAYBACK_COMPLETE -> {
                if (player!!.getDuration() > 0) {
                    bufferReason = BufferReason.SEEK
                    val offsetMs = offset.toLong()
                    val seekTo = when {
                        offset < 0 -> 0L
                        offsetMs >= player!!.getDuration() -> player!!.getDuration() - 1
                        else -> offsetMs
                    }
                    player!!.seekTo(seekTo)
                } else {
                    requestedOffset = offset
                }
            }
            PlaybackState.PREPARING, PlaybackState.IDLE -> {
                requestedOffset = offset
            }
            PlaybackState.STOPPED, PlaybackState.ERROR -> {
                // ignore
            }
        }
    }

    override fun getState() = currentState

    /**
     * The current level is saved only on the first mute, so repeated calls do not overwrite the
     * saved level with 0.
     */
    override fun muteAudio() {
        if (!isMuted) {
            isMuted = true
            lastAudioLevel = audioLevel
        }
        setAudioLevelInternal(0.0f)
    }

    /**
     * The flag is cleared first so that setAudioLevel reaches the player instead of only recording
     * the level.
     */
    override fun unmuteAudio() {
        isMuted = false
        setAudioLevel(lastAudioLevel)
    }

    /**
     * While muted, a new level is only remembered for unmuteAudio and the player stays silent.
     */
    override fun setAudioLevel(level: Float) {
        if (isMuted) {
            lastAudioLevel = level
        } else {
            setAudioLevelInternal(level)
        }
    }

    /**
     * Read only by shouldWaitForSurfaceReady, where it lets playback start without a surface.
     */
    override fun setAudioOnlyMode(audioOnlyMode: Boolean) {
        this.audioOnlyMode = audioOnlyMode
    }

    /**
     * The only place that updates audioLevel and the player volume together.
     */
    private fun setAudioLevelInternal(level: Float) {
        audioLevel = level
        player?.setVolume(level)
    }

    /**
     * The name is stored before the state check, so in ERROR, PLAYBACK_COMPLETE or STOPPED it
     * stays pending. "auto" turns on auto mode. Any other name is matched case-insensitively
     * against the player's qualities, e.g. "720p60" matches "720P60", which turns off auto mode
     * and applies the quality adaptively or directly depending on adaptiveQualitySwitch. With no
     * match the name stays pending.
     */
    fun setQuality(targetQuality: String?) {
        player ?: return
        targetQuality ?: return

        requestedQuality = targetQuality

        when (currentState) {
            PlaybackState.ERROR, PlaybackState.PLAYBACK_COMPLETE, PlaybackState.STOPPED -> {
                return
            }
            PlaybackState.PREPARING, PlaybackState.IDLE, PlaybackState.PAUSED, PlaybackState.PLAYING -> {
                if ("auto" == targetQuality) {
                    player?.let {
                        it.setIsAutoQualityMode(true)
                        requestedQuality = null
                    }
                    return
                }

                player ?: return
                player!!.getQualities().forEach {
                    if (requestedQuality.equals(it.name, true)) {
                        player!!.setIsAutoQualityMode(false)

                        if (adaptiveQualitySwitch) {
                            player!!.setQualityAdaptive(it)
                        } else {
                            player!!.quality = it
                        }

                        requestedQuality = null
                        return
                    }
                }
            }
        }
    }

    /**
     * A null player or null partition is ignored.
     */
    override fun setConfiguration(partition: String?) {
        player ?: return
        partition ?: return
        player!!.setConfiguration(partition)
    }

    override fun setShouldLoadInBackground(shouldLoadInBackground: Boolean) {
        this.shouldLoadInBackground = shouldLoadInBackground
    }

    override fun getVideoHeight() = videoHeight

    override fun getVideoWidth() = videoWidth

    /**
     * Frame counts fall back to 0 when there is no player or no statistics.
     */
    override fun getTotalDroppedFrames(): Int {
        return player?.getStatistics()?.droppedFrames ?: 0
    }

    override fun getTotalDecodedFrames(): Int {
        return player?.getStatistics()?.decodedFrames ?: 0
    }

    override fun getPlayerImplementation() = PlayerImplementation.Core

    /**
     * The bitrate of the currently selected quality, or -1 when there is none.
     */
    override fun getManifestBitrate() = getQuality()?.bitrate ?: -1L

    /**
     * The milliseconds buffered ahead of playback, truncated to whole seconds. Example: a buffered
     * position of 12500 and a position of 4000 give 8500 ms, which returns 8.
     */
    override fun getCurrentBufferSizeInSeconds(): Long {
        player ?: return -1
        return TimeUnit.MILLISECONDS.toSeconds(player!!.getBufferedPosition() - player!!.getPosition())
    }

    override fun getCurrentBitrateEstimate(): Long {
        return player?.getStatistics()?.videoBitRate ?: -1L
    }

    override fun getCurrentBandwidthEstimate(): Long {
        return player?.getBandwidthEstimate() ?: -1L
    }

    /**
     * The return inside forEach leaves the function on the first supported system, so only that
     * one is reported. Its short name may be null, and an empty list also gives null.
     */
    override fun getCdmValue(): String? {
        ProtectionSystem.getSupported().forEach { return it.shortName() }
        return null
    }

    /**
     * In debug builds an unrecognised system makes require(false) throw an
     * IllegalArgumentException; in other builds it maps to null.
     */
    private fun ProtectionSystem.shortName(): String? {
        return when (this) {
            ProtectionSystem.PLAYREADY -> "pr"
            ProtectionSystem.WIDEVINE -> "wv"
            else -> {
                if (BuildConfigUtil.isDebugConfigEnabled()) {
                    require(false) { "Unsupported protection system: $this" }
                }
                null
            }
        }
    }

    /**
     * The clamp happens before the null check. Example: 6000000 with downgrade on becomes 4000000;
     * with downgrade off it passes unchanged.
     */
    override fun setAutoMaxBitrate(bitrate: Int) {
        var bitrateTotal = bitrate

        if (autoQualityPreferences.shouldDowngradeVideoAutoQuality()) {
            bitrateTotal = Math.min(bitrateTotal, FourKMaxBitrate)
        }

        player ?: return
        player!!.setAutoMaxBitrate(bitrateTotal)
    }

    override fun getAverageBitrate(): Long {
        return player?.getAverageBitrate() ?: -1L
    }

    override fun getHandwaveLatencyMs(): Long {
        return player?.getLiveLatency() ?: -1L
    }

    override fun getQualities(): Set<Quality>? {
        return player?.getQualities()
    }

    override fun getQuality(): Quality? {
        return player?.quality
    }

    override fun getExperimentIds(): Map<String, String> {
        return player?.getExperiments() ?: emptyMap()
    }

    override fun setExperiment(id: String, assignment: String, variant: Int, type: String) {
        val player = player ?: return
        player.setExperiment(ExperimentData(id, assignment, variant, type))
    }

    /**
     * Catches UnsatisfiedLinkError from the native call, records it as a non-fatal error, and
     * returns null instead of crashing.
     */
    override fun getVersion(): String? {
        return try {
            player?.getVersion()
        } catch (e: UnsatisfiedLinkError) {
            CrashReporterUtil.logNonFatalException(e, R.string.player_core_link_error_get_version)
            null
        }
    }

    override fun getProtocol(): String? {
        return player?.getProtocol()
    }

    /**
     * Ties the view's surface lifecycle to the player. When the surface is destroyed the player
     * only loses its surface; playback state is not changed.
     */
    private val surfaceTextureListener = object : PlaybackView.SurfaceListener {
        override fun onSizeChanged() {
            corePlayerInteractionTracker.trackInteraction(
                CorePlayerInteraction.SurfaceSizeChanged
            )
            Logger.d("Surface size changed!")
        }

        override fun onCreated(surface: Surface) {
            setRenderSurfaceAndMaybePlay(surface)
        }

        override fun onDestroyed() {
            player?.setSurface(null)
        }
    }

    /**
     * Most callbacks only record an interaction; state, error, size, analytics and metadata
     * callbacks also update fields or notify twitchPlayerListener.
     */
    private val playerListener = object : Player.Listener {
        override fun onAnalyticsEvent(eventName: String, eventProperties: String) {
            corePlayerInteractionTracker.trackInteraction(
                CorePlayerInteraction.ListenerCallback.Analytics
            )
            twitchPlayerListener?.onAnalyticsEvent(eventName, eventProperties)
        }

        override fun onDurationChanged(duration: Long) {
            corePlayerInteractionTracker.trackInteraction(
                CorePlayerInteraction.ListenerCallback.DurationChanged
            )
        }

        override fun onSeekCompleted(timeMicroseconds: Long) {
            corePlayerInteractionTracker.trackInteraction(
                CorePlayerInteraction.ListenerCallback.SeekCompleted
            )
        }

        @Suppress("ComplexMethod")
        override fun onStateChanged(state: Player.State) {
            Logger.d("CORE STATE: $state")
            corePlayerInteractionTracker.trackInteraction(
                CorePlayerInteraction.StateChanged,
                state.name
            )

            val trackingId: FmpTrackingId = FmpTrackingId.fromManifestString(urlOrManifest)
            when (state) {
                Player.State.READY -> {
                    twitchPlayerListener?.onPlayerReady()
                    if (startOnReady) {
                        startOnReady = false
                        player?.let {
                            requestedQuality?.let { setQuality(it) }
                            // Stop timer used to measure player library load latency.
                            fmpTracker.stopPlayerLibraryLoadTimer(trackingId)
                            // Start timer used to measure player library play latency.
                            fmpTracker.startPlayerLibraryPlayTimer(trackingId)
                            it.play()
                        }
                    } else {
                        currentState = PlaybackState.PAUSED
                    }
                }
                Player.State.PLAYING -> {
                    currentState = PlaybackState.PLAYING
                    if (bufferReason == BufferReason.FIRST_LOAD) {
                        // Stop timer used to measure latency between player library load and play.
                        fmpTracker.stopPlayerLibraryPlayTimer(trackingId)
                        // Stop timer used to measure latency between data load and player library
                        // play in addition to other player requirements.
                        fmpTracker.stopPlayerRequirementsTimer(trackingId)

                        twitchPlayerListener?.onFirstPlay()
                    }
                    twitchPlayerListener?.onBufferingCompleted(bufferReason)
                    twitchPlayerListener?.onPlaybackStarted()

                    bufferReason = BufferReason.BUFFER_EMPTY
                    if (requestedOffset > 0) {
                        // The state is already PLAYING here, so seekTo can act on the queued
                        // offset.
                        seekTo(requestedOffset)
                        requestedOffset = 0
                    }
                }
                Player.State.IDLE -> {
                    bufferReason = BufferReason.FIRST_LOAD
                    currentState = PlaybackState.PAUSED
                    twitchPlayerListener?.onPaused()
                }
                Player.State.BUFFERING -> {
                    twitchPlayerListener?.onBufferingStarted(bufferReason)
                }
                Player.State.ENDED -> {
                    // The guard ensures onFinished fires once per completion; the REPLAY reason
                    // then labels the buffering after start() rewinds.
                    if (currentState != PlaybackState.PLAYBACK_COMPLETE) {
                        bufferReason = BufferReason.REPLAY
                        currentState = PlaybackState.PLAYBACK_COMPLETE
                        twitchPlayerListener?.onFinished()
                    }
                }
            }
        }

        // Every error is tracked. Decode and Render errors count toward a fallback: the first does
        // nothing, the second and any later one call onShouldUseFallbackPlayer each time, until
        // resetState clears the count.
        override fun onError(error: com.amazonaws.ivs.player.PlayerException) {
            Logger.e("CORE ERROR: ${error.localizedMessage}")
            corePlayerInteractionTracker.onPlayerError(error)

            val source = error.source
            if (source == PLAYLIST_ERROR_SOURCE) {
                twitchPlayerListener?.onPlaylistError(
                    PlayerException.Network(
                        error,
                        error.code
                    )
                )
            } else {
                twitchPlayerListener?.onVideoError(error)
                if (source == "Decode" || source == "Render") {
                    errorCount++
                    if (errorCount >= 2) {
                        twitchPlayerListener?.onShouldUseFallbackPlayer()
                    }
                }
            }
        }

        override fun onRebuffering() {
            corePlayerInteractionTracker.trackInteraction(
                CorePlayerInteraction.ListenerCallback.ReBuffering
            )
        }

        override fun onVideoSizeChanged(width: Int, height: Int) {
            corePlayerInteractionTracker.trackInteraction(
                CorePlayerInteraction.ListenerCallback.VideoSizeChanged
            )

            // The size is stored before the listener is told, so getVideoWidth and getVideoHeight
            // already return the new values inside onSizeChanged.
            videoWidth = width
            videoHeight = height
            twitchPlayerListener?.onSizeChanged()
        }

        override fun onQualityChanged(quality: Quality) {
            corePlayerInteractionTracker.trackInteraction(
                CorePlayerInteraction.ListenerCallback.QualityChanged
            )
        }

        override fun onMetadata(type: String, data: ByteBuffer) {
            corePlayerInteractionTracker.trackInteraction(
                CorePlayerInteraction.ListenerCallback.Metadata
            )
            // Only "text/json" payloads are parsed. Malformed JSON is logged here as a non-fatal
            // error. parseId3, parseAdMetadata and parseCaptions catch their own JSONException, so
            // a failure in one does not skip the later ones.
            if ("text/json" == type) {
                val dataString = StandardCharsets.UTF_8.decode(data).toString()
                Logger.d("CORE METADATA: $type $dataString")
                try {
                    val json = JSONObject(dataString)
                    parseId3(json)
                    parseReassignment(json)
                    parseAdMetadata(json)
                    parseCaptions(json)
                } catch (e: JSONException) {
                    CrashReporterUtil.logNonFatalException(
                        e,
                        R.string.core_player_metadata_parse_error
                    )
                }
            }
        }

        override fun onCue(cue: Cue) {
            corePlayerInteractionTracker.trackInteraction(
                CorePlayerInteraction.ListenerCallback.Cue
            )
        }

        override fun onNetworkUnavailable() {
            corePlayerInteractionTracker.trackInteraction(
                CorePlayerInteraction.ListenerCallback.NetworkUnavailable
            )
        }
    }

    // Runs after the listeners above are initialized, since initPlayer() registers playerListener.
    init {
        initPlayer()
    }

    @Suppress("ComplexMethod")
    private fun parseAdMetadata(json: JSONObject) {
        try {
            val playerClass: String? = if (json.has("CLASS")) json.getString("CLASS") else null
            when (playerClass) {
                "twitch-ad-quartile" -> {
                    twitchPlayerListener?.onPlayerEvent(
                        PlayerEvent.Ads.OnSurestreamAdQuartile(
                            playerMetadataParser.parseQuartileData(json)
                        )
                    )
                }
                "twitch-stitched-ad" -> {
                    playerMetadataParser.parseAdMetadata(json).let { metadata ->
                        Logger.d(LogTag.ADS_INFO, "parsing SureStream ad: $metadata")
                        hslMetadataTracker.onSureStreamGroupCreated(metadata)
                        twitchPlayerListener?.onPlayerEvent(
                            PlayerEvent.Ads.OnSurestreamAdStarted(metadata)
                        )
                    }
                }
                "twitch-maf-ad" -> {
                    if (parseAdPlayerEventExperiment.shouldParseMAFAdEvent()) {
                        playerMetadataParser.parseMultiAdFormatMetadata(json).let { metadata ->
                            Logger.d(LogTag.ADS_INFO, "parsing MAF event: $metadata")
                            hslMetadataTracker.onMafGroupCreated(metadata)
                            twitchPlayerListener?.onPlayerEvent(
                                PlayerEvent.Ads.OnMultiformatAdRequested(metadata)
                            )
                        }
                    }
                }
                "twitch-stream-source" -> {
                    if (json.has("X-TV-TWITCH-STREAM-SOURCE") &&
                        json.getString("X-TV-TWITCH-STREAM-SOURCE") == "live"
                    ) {
                        twitchPlayerListener?.onPlayerEvent(
                            PlayerEvent.Ads.OnSurestreamAdEnded
                        )
                    }
                }
                "live-video-net-metadata" -> {
                    if (json.getString("X-NET-LIVE-VIDEO-METADATA-TYPE") == "pbyp-preflight") {
                        twitchPlayerListener?.onPlayerEvent(
                            PlayerEvent.Ads.OnPbypPreflightMessage(
                                playerMetadataParser.parsePbypPreflightMessage(json)
                            )
                        )
                    }
                }
                "twitch-client-ad" -> {
                    if (parseAdPlayerEventExperiment.shouldParseClientAdEvent()) {
                        val metadata = playerMetadataParser.parseClientMidrollRequest(json)
                        Logger.d(LogTag.ADS_INFO, "parsing client ad event: $metadata")
                        twitchPlayerListener?.onPlayerEvent(
                            PlayerEvent.Ads.OnHlsMidrollRequested(metadata)
                        )
                    }
                }
            }
        } catch (e: JSONException) {
            CrashReporterUtil.logNonFatalException(e, R.string.core_player_metadata_parse_error)
            if (BuildConfigUtil.isDebugConfigEnabled()) {
                QaErrorActivity.start(
                    ApplicationContext.instance.context,
                    e,
                    "Error parsing core player surestream metadata"
                )
            }
        }
    }

    /**
     * A caption is emitted only when a "caption" object with a "text" field exists and a listener
     * is attached.
     */
    private fun parseCaptions(json: JSONObject?) {
        json ?: return
        try {
            if (json.has("caption")) {
                val captionJson = json.getJSONObject("caption")
                if (captionJson.has("text")) {
                    twitchPlayerListener?.let {
                        val caption = captionJson.getString("text")
                        it.onCCReceived(caption)
                    }
                }
            }
        } catch (e: JSONException) {
            CrashReporterUtil.logNonFatalException(e, R.string.core_player_metadata_parse_error)
            if (BuildConfigUtil.isDebugConfigEnabled()) {
                QaErrorActivity.start(
                    ApplicationContext.instance.context,
                    e,
                    "Error parsing core player caption data"
                )
            }
        }
    }

    /**
     * A null result from the parser means there is nothing to forward.
     */
    private fun parseReassignment(json: JSONObject) {
        val model = MetadataHelperParser.parseReassignment(json) ?: return
        twitchPlayerListener?.onReassignment(model)
    }

    /**
     * Walks the "ID3" array and keeps only "TXXX" entries, parsing the first "info" element of
     * each as a JSON object. Any failure inside one entry, including a missing "cmd", is swallowed
     * by the inner catch and only that entry is skipped. Each usable entry fills the same
     * PlayerMetadataModel. The event fires once after the loop whenever the array exists, even if
     * no entry matched.
     */
    private fun parseId3(json: JSONObject) {
        try {
            val id3Array = json.optJSONArray("ID3") ?: return
            val metadata = PlayerMetadataModel()
            for (i in 0 until id3Array.length()) {
                val id3Data = id3Array.optJSONObject(i) ?: continue
                val id3DataName = id3Data.optString("id")
                if ("TXXX" != id3DataName) {
                    continue
                }
                val id3DataArray = id3Data.optJSONArray("info") ?: continue
                if (id3DataArray.length() > 0) {
                    try {
                        val id3DataObject =
                            JSONObject(id3DataArray.optString(0, "cmd"))
                        if (id3DataObject.length() == 0) {
                            continue
                        }
                        if (id3DataObject.has("stream_loudness")) {
                            val streamLoudnessString =
                                id3DataObject.getString("stream_loudness")
                            // Set before "cmd" is read, so it is kept even when that entry is then
                            // skipped. Example: "-14.5" gives -14.5f, and a non-numeric string
                            // gives null.
                            streamLoudness = streamLoudnessString.toFloatOrNull()
                        }
                        val id3Cmd = id3DataObject.getString("cmd")
                            ?: return
                        MetadataHelperParser.fillPlayerMetadata(id3Cmd, id3DataObject, metadata)
                    } catch (ignored: java.lang.Exception) {
                        // error parsing ID3 inner content
                    }
                }
            }
            twitchPlayerListener?.onPlayerEvent(PlayerEvent.PlayerMetadata(metadata))
        } catch (e: JSONException) {
            CrashReporterUtil.logNonFatalException(e, R.string.core_player_metadata_parse_error)
        }
    }

    /**
     * The last loudness seen in ID3 metadata; null until one arrives or after an unparsable value.
     */
    override fun getStreamLoudness(): Float? {
        return streamLoudness
    }

    override fun getAudioLevel(): Float {
        return audioLevel
    }

    companion object {
        // Upper bound for the auto quality bitrate when auto quality should be downgraded.
        private const val FourKMaxBitrate = 4000000

        /**
         * Wraps the shared interaction tracker and loads the core library with it before
         * construction, because the init block creates the TrackingMediaPlayer right away.
         */
        fun create(
            context: Context,
            corePlayerLibrary: CorePlayerLibrary,
            playerMetadataParser: PlayerMetadataParser,
            parseAdPlayerEventExperiment: ParseAdPlayerEventExperiment,
            fmpTracker: FmpTracker,
            hlsMetadataTracker: HlsMetadataTracker,
            adaptiveQualitySwitch: Boolean,
            autoQualityPreferences: AutoQualityPreferences,
            playerInteractionTracker: PlayerInteractionTracker
        ): CorePlayer {
            val corePlayerInteractionTracker = CorePlayerInteractionTracker(
                playerInteractionTracker
            )
            corePlayerLibrary.load(corePlayerInteractionTracker)
            return CorePlayer(
                context,
                corePlayerInteractionTracker,
                playerMetadataParser,
                parseAdPlayerEventExperiment,
                fmpTracker,
                hlsMetadataTracker,
                adaptiveQualitySwitch,
                autoQualityPreferences
            )
        }
    }
}
