/*
 * Adapts an ExoPlayer 2 SimpleExoPlayer to the TwitchPlayer interface and forwards playback,
 * buffering, error, reassignment and ad events to a single TwitchPlayerListener. The init block
 * builds the player. teardownTwitchPlayer releases it and nulls it, and attachListener builds a
 * fresh one, so calls that need the player do nothing in between. open turns a URL into a
 * progressive or HLS source. ExoPlayer state callbacks are then mapped to listener calls, using
 * the shared currentState and bufferReason to tag each buffering phase. Each ID3 metadata batch
 * also triggers a scan of the current HLS media playlist's DATERANGE tags, and an ID set keeps a
 * tag from being reported twice across batches.
 */
package tv.twitch.android.shared.player.core

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.Surface
import com.amazonaws.ivs.player.Quality
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.decoder.DecoderCounters
import com.google.android.exoplayer2.metadata.MetadataOutput
import com.google.android.exoplayer2.metadata.id3.TextInformationFrame
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.source.hls.HlsManifest
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.util.Util
import com.google.android.exoplayer2.video.VideoRendererEventListener
import com.google.android.exoplayer2.video.VideoSize
import java.util.concurrent.TimeUnit
import org.json.JSONException
import org.json.JSONObject
import tv.twitch.android.core.buildconfig.BuildConfigUtil
import tv.twitch.android.shared.player.core.TwitchPlayer.PlaybackState
import tv.twitch.android.shared.player.core.TwitchPlayer.UrlSourceType
import tv.twitch.android.models.manifest.ManifestModel
import tv.twitch.android.models.player.PlayerEvent
import tv.twitch.android.models.player.PlayerImplementation
import tv.twitch.android.models.player.PlayerMetadataModel
import tv.twitch.android.provider.experiments.helpers.ParseAdPlayerEventExperiment
import tv.twitch.android.shared.player.HlsMetadataTracker
import tv.twitch.android.shared.player.PlayerInteractionTracker
import tv.twitch.android.shared.player.models.ReassignmentModel
import tv.twitch.android.shared.player.parsers.MediaPlaylistTagParser
import tv.twitch.android.shared.player.parsers.PlayerMetadataParser
import tv.twitch.android.util.JSONUtil
import tv.twitch.android.util.LogTag
import tv.twitch.android.util.Logger

/**
 * Instances come only from create, which also builds the data source factory and the main-looper
 * handler. The class registers itself with each player it builds as the state listener and the
 * video debug listener.
 */
class TwitchExoPlayer2 private constructor(private val context: Context, private val mediaDataSourceFactory: DataSource.Factory, private val handler: Handler, private val playerMetadataParser: PlayerMetadataParser, private val mediaPlaylistTagParser: MediaPlaylistTagParser, private val parseAdPlayerEventExperiment: ParseAdPlayerEventExperiment, private val hlsMetadataTracker: HlsMetadataTracker, private val playerInteractionTracker: PlayerInteractionTracker) : TwitchPlayer, Player.EventListener, VideoRendererEventListener {
    /**
     * Created on every initPlayer call. It is always attached to opened media sources, but it is
     * added as a player listener only in debug configuration.
     */
    private var eventLogger: EventLogger? = null
    /**
     * Null after teardownTwitchPlayer until attachListener calls initPlayer again; every
     * player-dependent call checks it first.
     */
    private var exoPlayer: SimpleExoPlayer? = null
    private var trackSelector: DefaultTrackSelector? = null
    private var twitchPlayerListener: TwitchPlayerListener? = null
    private var playbackView: PlaybackView? = null
    /**
     * Built once in init and handed to every player built by initPlayer, so the bandwidth estimate
     * survives teardown and re-creation.
     */
    private val bandwidthMeter: DefaultBandwidthMeter

    // Saved state values
    private var lastAudioLevel = 1f
    /**
     * Volume last applied while unmuted. lastAudioLevel holds the level to restore on unmute, and
     * it also takes any level set while muted.
     */
    private var audioLevel = 1f
    private var isMuted = false
    /**
     * Null until the first manifest open, so that first open can never count as a quality change.
     */
    private var requestedQuality: String? = null
    /**
     * Updated only by onPlayerStateChanged and resetState. seekTo reads it to decide whether a
     * seek counts as a buffer reason.
     */
    private var currentState: PlaybackState

    // Stats
    private var videoWidth = 0
    private var videoHeight = 0
    /**
     * Zeroed by open and resetState and summed from onDroppedFrames, so it counts drops for the
     * current source only.
     */
    private var totalDroppedFrames = 0
    /**
     * Passed to onBufferingStarted and onBufferingCompleted. It moves FIRST_LOAD to BUFFER_EMPTY
     * after playback starts, and is overridden to QUALITY_CHANGE, SEEK or REPLAY by the matching
     * actions.
     */
    private var bufferReason: BufferReason
    /**
     * Overwritten by every TXXX frame that parses as JSON. A frame with no numeric stream_loudness
     * sets it back to null.
     */
    private var streamLoudness: Float? = null

    // Detecting duplicate surestream cue records
    private val cachedTagIds = HashSet<String>()

    // Metadata filled from the TXXX commands of the latest metadata batch
    private var playerMetadataModel = PlayerMetadataModel()

    /**
     * Handles each ID3 metadata batch in two passes. First it reads this batch's frames into a
     * fresh metadata model and into reassignment values. Then it rescans every DATERANGE tag of
     * the current HLS media playlist and emits ad events. The whole playlist is rescanned on each
     * batch, so deduplication relies on cachedTagIds persisting across batches.
     */
    private val metadataRenderer = MetadataOutput { metadata ->
        // Start from a fresh model for each metadata batch
        playerMetadataModel = PlayerMetadataModel()
        var nodeName: String? = null
        var clusterName: String? = null
        var servingId: String? = null
        // Only TextInformationFrame entries are examined; all other metadata entry types are
        // ignored.
        for (i in 0 until metadata.length()) {
            val entry = metadata[i]
            if (entry is TextInformationFrame) {
                if ("TXXX" == entry.id) {
                    try {
                        // A TXXX value that is not valid JSON throws JSONException. That frame is
                        // then dropped without changing streamLoudness or the model.
                        val eventData = JSONObject((entry as TextInformationFrame).value)

                        // stream loudness metadata
                        streamLoudness = JSONUtil.optString(eventData, "stream_loudness")?.toFloatOrNull()
                        // A TXXX frame without "cmd" is skipped after its loudness is read.
                        // Later frames, the reassignment and metadata events and the DATERANGE
                        // scan still run for this batch.
                        val command = JSONUtil.optString(eventData, "cmd") ?: continue
                        // Each command found in this batch is merged into the same fresh model, so
                        // later TXXX frames add to what earlier ones filled.
                        MetadataHelperParser.fillPlayerMetadata(command, eventData, playerMetadataModel)
                    } catch (ignore: JSONException) {
                    }
                } else if ("X-TV-TWITCH-CLUSTER" == entry.id) {
                    // If a batch repeats a cluster, node or serving-id frame, the last one wins.
                    clusterName = entry.value
                } else if ("X-TV-TWITCH-NODE" == entry.id) {
                    nodeName = entry.value
                } else if ("X-TV-TWITCH-SERVING-ID" == entry.id) {
                    servingId = entry.value
                }
            }
        }

        // A serving id alone does not produce a reassignment; a node or a cluster name is
        // required.
        if (nodeName != null || clusterName != null) {
            twitchPlayerListener?.onReassignment(ReassignmentModel(nodeName, clusterName, servingId))
        }

        // Emitted for every batch, even one without TXXX frames, in which case the model is empty.
        twitchPlayerListener?.onPlayerEvent(PlayerEvent.PlayerMetadata(playerMetadataModel))

        exoPlayer?.let {
            // Re-reads the property rather than using the let value. Only an HLS source yields an
            // HlsManifest, so progressive sources skip the tag scan.
            val manifest = exoPlayer?.currentManifest
            if (manifest is HlsManifest) {
                // Iterates every tag of the latest media playlist, not only tags new since the
                // previous batch.
                for (line in manifest.mediaPlaylist.tags) {
                    if (line.startsWith("#EXT-X-DATERANGE")) {
                        val attributes = mediaPlaylistTagParser.parseTag(line)
                        // Detect duplicate cue records in a live stream
                        val id = attributes["ID"]
                        // The ID is recorded before any class check. So a tag matching no class is
                        // also remembered and skipped on later scans, while a tag without an ID is
                        // processed again on every scan.
                        if (id != null) {
                            val containsId = cachedTagIds.contains(id)
                            cachedTagIds.add(id)
                            if (containsId) {
                                continue
                            }
                        }

                        // master playlist segment break
                        if (attributes.containsKey("X-TV-TWITCH-STREAM-SOURCE") && "live" == attributes["X-TV-TWITCH-STREAM-SOURCE"]) {
                            // A live stream-source tag marks the end of the stitched ad and skips
                            // the class checks below.
                            twitchPlayerListener?.onPlayerEvent(PlayerEvent.Ads.OnSurestreamAdEnded)
                            continue
                        }

                        // in a master playlist
                        if ("twitch-stitched-ad" == attributes["CLASS"]) {
                            // If parsing fails, the error is logged and the loop falls through to
                            // the remaining checks. None of these match this class, so the tag
                            // produces no event.
                            try {
                                val metadata = playerMetadataParser.parseAdMetadataFromTag(line)
                                hlsMetadataTracker.onSureStreamGroupCreated(metadata)
                                twitchPlayerListener?.onPlayerEvent(PlayerEvent.Ads.OnSurestreamAdStarted(metadata))
                                continue
                            } catch (ignore: IllegalArgumentException) {
                                Logger.e("error while parsing surestream metadata in exo player")
                            }
                        }

                        // Quartile tags are not gated by the experiment, unlike client and MAF ad
                        // tags.
                        if ("twitch-ad-quartile" == attributes["CLASS"]) {
                            val adQuartileEvent = playerMetadataParser.parseQuartileDataFromTag(line)
                            twitchPlayerListener?.onPlayerEvent(PlayerEvent.Ads.OnSurestreamAdQuartile(adQuartileEvent))
                            continue
                        }

                        if ("twitch-client-ad" == attributes["CLASS"]) {
                            // With the experiment off, the tag falls through and produces no
                            // event. Its ID is still cached, so turning the experiment on later
                            // does not replay it.
                            if (parseAdPlayerEventExperiment.shouldParseClientAdEvent()) {
                                val clientMidrollRequestMetadata = playerMetadataParser.parseClientMidrollRequestFromTag(line)
                                twitchPlayerListener?.onPlayerEvent(PlayerEvent.Ads.OnHlsMidrollRequested(clientMidrollRequestMetadata))
                                continue
                            }
                        }

                        if ("live-video-net-metadata" == attributes["CLASS"]) {
                            // Among live-video-net-metadata tags, only the pbyp-preflight type is
                            // reported.
                            if ("pbyp-preflight" == attributes["X-NET-LIVE-VIDEO-METADATA-TYPE"]) {
                                val pbypPreflightMessage = playerMetadataParser.parsePbypPreflightMessageFromTag(line)
                                twitchPlayerListener?.onPlayerEvent(PlayerEvent.Ads.OnPbypPreflightMessage(pbypPreflightMessage))
                                continue
                            }
                        }

                        // A MAF ad group is first registered with the metadata tracker, then
                        // announced to the listener, the same order used for stitched ads.
                        if ("twitch-maf-ad" == attributes["CLASS"]) {
                            if (parseAdPlayerEventExperiment.shouldParseMAFAdEvent()) {
                                val multiAdFormatMetadata = playerMetadataParser.parseMultiAdFormatMetadataFromTag(line)
                                hlsMetadataTracker.onMafGroupCreated(multiAdFormatMetadata)
                                twitchPlayerListener?.onPlayerEvent(PlayerEvent.Ads.OnMultiformatAdRequested(multiAdFormatMetadata))
                                continue
                            }
                        }
                    }
                }
            }
        }
    }

    // Surface lifecycle callbacks
    private val surfaceListener: PlaybackView.SurfaceListener = object : PlaybackView.SurfaceListener {
        // The view's surface goes straight to the current player. If no player exists yet, the
        // surface is not remembered.
        override fun onCreated(surface: Surface) {
            exoPlayer?.setVideoSurface(surface)
        }

        // Clears the surface so the player stops rendering into a surface the view has destroyed.
        override fun onDestroyed() {
            exoPlayer?.setVideoSurface(null)
        }

        override fun onSizeChanged() {
            Logger.d("Surface size changed!")
            // ExoPlayer already handles this, so there isn't anything special to do here
        }
    }

    /**
     * While muted this returns the level from before muting, not zero.
     */
    override fun getAudioLevel(): Float {
        return audioLevel
    }

    /**
     * Builds a new track selector, event logger and player. trackSelector is given only to the
     * EventLogger; the builder gets just the shared bandwidth meter. Called from init and from
     * attachListener after a teardown.
     */
    private fun initPlayer() {
        trackSelector = DefaultTrackSelector(context)
        eventLogger = EventLogger(trackSelector).also { eventLogger -> exoPlayer = SimpleExoPlayer.Builder(context).setBandwidthMeter(bandwidthMeter).build().apply {
            // Opens a tracker session for each player built; teardownTwitchPlayer closes it with
            // onPlayerReleased.
            playerInteractionTracker.onNewPlayerSession()
            addListener(this@TwitchExoPlayer2)
            addVideoDebugListener(this@TwitchExoPlayer2)
            addMetadataOutput(metadataRenderer)
            // Debug builds get detailed state and video logging through the same EventLogger.
            if (BuildConfigUtil.isDebugConfigEnabled()) {
                addListener(eventLogger)
                addVideoDebugListener(eventLogger)
            }
        } }
    }

    /**
     * Replaces any earlier listener. A released player is rebuilt here. For a live player,
     * callbacks still queued on the shared handler are dropped so they don't reach the new
     * listener, and stats and state restart from idle.
     */
    override fun attachListener(twitchPlayerListener: TwitchPlayerListener) {
        this.twitchPlayerListener = twitchPlayerListener
        if (exoPlayer == null) {
            initPlayer()
        } else {
            handler.removeCallbacksAndMessages(null)
        }
        resetState()
    }

    /**
     * Resets only per-session stats and state. Requested quality, audio levels, loudness and seen
     * tag IDs carry over.
     */
    private fun resetState() {
        videoWidth = 0
        videoHeight = 0
        totalDroppedFrames = 0
        bufferReason = BufferReason.FIRST_LOAD
        currentState = PlaybackState.IDLE
    }

    /**
     * Detaches the view and every listener before release, so no further player callbacks reach
     * this object. It nulls the player so later calls become no-ops until attachListener rebuilds
     * one.
     */
    override fun teardownTwitchPlayer() {
        handler.removeCallbacksAndMessages(null)
        playbackView?.setListener(null)
        exoPlayer?.setVideoTextureView(null)
        exoPlayer?.removeListener(this)
        exoPlayer?.removeVideoDebugListener(this)
        exoPlayer?.removeMetadataOutput(metadataRenderer)
        exoPlayer?.release()
        exoPlayer = null
        trackSelector = null
        eventLogger = null
        playerInteractionTracker.onPlayerReleased()
    }

    /**
     * The previous view is unhooked first, so its surface events can no longer reach the player.
     */
    override fun attachPlaybackView(playbackView: PlaybackView) {
        this.playbackView?.setListener(null)
        this.playbackView = playbackView
        playbackView.setListener(surfaceListener)
    }

    /**
     * The surface is cleared on the player before the view is dropped, so playback stops rendering
     * to it.
     */
    override fun detachPlaybackView() {
        exoPlayer?.setVideoSurface(null)
        playbackView?.setListener(null)
        playbackView = null
    }

    /**
     * Does nothing but log when the player is released. Ads and MP4s load as progressive files.
     * HLS uses chunkless preparation, letting the player prepare from playlist data without first
     * loading media chunks.
     */
    override fun open(url: String, sourceType: UrlSourceType) {
        val exoPlayer = exoPlayer
        if (exoPlayer == null) {
            Logger.d(LogTag.EXO2, "OPEN CALLED WITH NO EXOPLAYER")
            return
        }
        totalDroppedFrames = 0
        val mediaSource = when (sourceType) {
            UrlSourceType.AD, UrlSourceType.MP4 -> ProgressiveMediaSource.Factory(mediaDataSourceFactory)
                .createMediaSource(Uri.parse(url))
            UrlSourceType.HLS -> HlsMediaSource.Factory(mediaDataSourceFactory)
                .setAllowChunklessPreparation(true).createMediaSource(
                    Uri.parse(url))
        }
        // Media source events go to the logger through the main-looper handler.
        eventLogger?.let { mediaSource.addEventListener(handler, it) }
        // Both flags make the player reset its position and state, so the new source starts from
        // its default position.
        exoPlayer.prepare(mediaSource, true, true)
        Logger.d(LogTag.EXO2, "Preparing source $sourceType")
    }

    /**
     * Example: opening "720p" first leaves bufferReason alone; a later open with "480p" sets
     * QUALITY_CHANGE; reopening "480p" does not. The requested quality is stored even when no
     * playlist URL exists, in which case nothing opens and false is returned.
     */
    override fun open(manifestModel: ManifestModel, sourceType: UrlSourceType, requestedQuality: String?): Boolean {
        if (this.requestedQuality != null && this.requestedQuality != requestedQuality) {
            bufferReason = BufferReason.QUALITY_CHANGE
        }
        this.requestedQuality = requestedQuality
        val qualityPlaylistUrl = manifestModel.getPlaylistUrl(requestedQuality)
        if (qualityPlaylistUrl != null) {
            open(qualityPlaylistUrl, sourceType)
            return true
        }
        return false
    }

    /**
     * Only requests playback; currentState changes later, when onPlayerStateChanged reports READY.
     */
    override fun start() {
        if (exoPlayer != null) {
            exoPlayer!!.playWhenReady = true
        }
    }

    /**
     * Clears playWhenReady before stopping, so a later prepare does not resume on its own.
     */
    override fun stop() {
        exoPlayer?.apply {
            playWhenReady = false
            stop()
        }

    }

    override fun pause() {
        if (exoPlayer != null) {
            exoPlayer!!.playWhenReady = false
        }
    }

    /**
     * Returns -1 without a player; otherwise it is the player's millisecond duration narrowed to
     * Int.
     */
    override fun getDuration(): Int {
        return if (exoPlayer != null) {
            exoPlayer!!.duration.toInt()
        } else -1
    }

    override fun getCurrentPosition(): Int {
        return if (exoPlayer != null) {
            exoPlayer!!.currentPosition.toInt()
        } else 0
    }

    /**
     * A seek made while paused keeps the current reason, so buffering after it is not tagged SEEK.
     */
    override fun seekTo(ms: Int) {
        exoPlayer?.apply {
            if (currentState == PlaybackState.PLAYING) {
                bufferReason = BufferReason.SEEK
            }
            seekTo(ms.toLong())
        }
    }

    override fun getState(): PlaybackState {
        return currentState
    }

    /**
     * Example: level 0.5, then mute, saves 0.5 and sets the volume to 0. setAudioLevel(0.8) while
     * muted saves 0.8 only. Unmute then applies 0.8. Repeated mutes keep the first saved level.
     */
    override fun muteAudio() {
        if (!isMuted) {
            isMuted = true
            lastAudioLevel = audioLevel
        }
        exoPlayer?.apply {
            volume = 0f
        }
    }

    override fun unmuteAudio() {
        isMuted = false
        setAudioLevel(lastAudioLevel)
    }

    /**
     * While muted, the level is only stored for unmute; the player volume stays at 0.
     */
    override fun setAudioLevel(level: Float) {
        if (isMuted) {
            lastAudioLevel = level
        } else {
            audioLevel = level
            exoPlayer?.apply {
                volume = level
            }
        }
    }

    override fun getVideoHeight(): Int {
        return videoHeight
    }

    override fun getVideoWidth(): Int {
        return videoWidth
    }

    override fun getPlayerImplementation(): PlayerImplementation {
        return PlayerImplementation.Exo2
    }

    private val videoFormat: Format?
        get() = exoPlayer?.videoFormat

    override fun getAverageBitrate(): Long {
        return -1
    }

    /**
     * Both bitrate getters report the declared bitrate of the current video format, or -1 when no
     * format is known.
     */
    override fun getManifestBitrate(): Long {
        return videoFormat?.bitrate?.toLong() ?: -1
    }

    override fun getCdmValue(): String? {
        return null
    }

    override fun setShouldLoadInBackground(shouldLoad: Boolean) {
        // No-op for this player
    }

    override fun getProtocol(): String? {
        return null
    }

    /**
     * Example: buffered to 12,500 ms with position 10,000 ms gives 2,500 ms, which truncates to 2
     * seconds. Returns -1 without a player.
     */
    override fun getCurrentBufferSizeInSeconds(): Long {
        return exoPlayer?.let {
            val exoPlayer = exoPlayer
            val bufferedPosition = exoPlayer!!.bufferedPosition
            val position = exoPlayer.currentPosition
            val buffer = bufferedPosition - position
            TimeUnit.MILLISECONDS.toSeconds(buffer)
        } ?: -1
    }

    override fun getCurrentBitrateEstimate(): Long {
        return videoFormat?.bitrate?.toLong() ?: -1
    }

    override fun getCurrentBandwidthEstimate(): Long {
        // Read from the shared meter, so it works even after teardown.
        return bandwidthMeter.bitrateEstimate
    }

    override fun setAudioOnlyMode(audioOnlyMode: Boolean) {
        // No-op for this player
    }

    override fun getQualities(): Set<Quality>? {
        return null
    }

    override fun getQuality(): Quality? {
        return null
    }

    override fun setExperiment(id: String, assignment: String, value: Int, type: String) {
        // No-op for this player
    }

    override fun setAutoMaxBitrate(maxBitrate: Int) {
        // No-op for this player
    }

    override fun setConfiguration(configuration: String) {
        // No-op for this player
    }

    override fun getTotalDecodedFrames(): Int {
        // not available when using exoplayer
        return -1
    }

    /**
     * Only drops since the last open or listener attach.
     */
    override fun getTotalDroppedFrames(): Int {
        return totalDroppedFrames
    }

    override fun getVersion(): String? {
        return null
    }

    // EventListener region

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        Logger.d(LogTag.EXO2, "onPlayerStateChanged() called with: playWhenReady = [$playWhenReady], playbackState = [$playbackState]")
        // Example trace from first load: BUFFERING with play requested reports FIRST_LOAD. READY
        // then fires onFirstPlay, completes FIRST_LOAD buffering, starts playback and switches the
        // reason to BUFFER_EMPTY for later stalls. READY while paused restores FIRST_LOAD, so the
        // next playing READY fires onFirstPlay again.
        when (playbackState) {
            Player.STATE_READY -> {
                twitchPlayerListener?.onPlayerReady()

                // Playing when the player is set to play, otherwise paused
                if (playWhenReady) {
                    currentState = PlaybackState.PLAYING
                    if (bufferReason == BufferReason.FIRST_LOAD) {
                        twitchPlayerListener?.onFirstPlay()
                    }
                    twitchPlayerListener?.onBufferingCompleted(bufferReason)
                    twitchPlayerListener?.onPlaybackStarted()
                    bufferReason = BufferReason.BUFFER_EMPTY
                } else {
                    bufferReason = BufferReason.FIRST_LOAD
                    currentState = PlaybackState.PAUSED
                    twitchPlayerListener?.onPaused()
                }
            }
            Player.STATE_BUFFERING -> if (playWhenReady) {
                twitchPlayerListener?.onBufferingStarted(bufferReason)
            }
            // The check keeps repeated ENDED reports from calling onFinished twice. REPLAY then
            // tags the buffering of any restart.
            Player.STATE_ENDED -> if (currentState != PlaybackState.PLAYBACK_COMPLETE) {
                bufferReason = BufferReason.REPLAY
                currentState = PlaybackState.PLAYBACK_COMPLETE
                twitchPlayerListener?.onFinished()
            }
            // Going idle, after stop or an error, makes the next load count as a first load.
            Player.STATE_IDLE -> bufferReason = BufferReason.FIRST_LOAD
        }
    }

    /**
     * Source errors become playlist errors carrying the HTTP response code when there is one, or
     * -1 when there is none. Renderer and other errors go to onVideoError unchanged.
     */
    override fun onPlayerError(e: ExoPlaybackException) {
        Logger.e(LogTag.EXO2, "onPlayerError: $e")
        if (e.type == ExoPlaybackException.TYPE_SOURCE) {
            var manifestCode = -1
            val innerException = e.sourceException
            if (innerException is HttpDataSource.InvalidResponseCodeException) {
                manifestCode = innerException.responseCode
            }
            twitchPlayerListener?.onPlaylistError(PlayerException.Network(e, manifestCode))
        } else {
            twitchPlayerListener?.onVideoError(e)
        }
    }

    /**
     * These values back getVideoWidth and getVideoHeight; resetState zeroes them.
     */
    override fun onVideoSizeChanged(videoSize: VideoSize) {
        videoWidth = videoSize.width
        videoHeight = videoSize.height
    }

    override fun onRepeatModeChanged(repeatMode: Int) {
        Logger.d(LogTag.EXO2, "onRepeatModeChanged")
    }

    override fun onPositionDiscontinuity(reason: Int) {
        Logger.d(LogTag.EXO2, "onPositionDiscontinuity: $reason")
    }

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
        Logger.d(LogTag.EXO2, "onPlaybackParametersChanged")
    }

    override fun onSeekProcessed() {
        Logger.d(LogTag.EXO2, "onSeekProcessed")
    }

    // End EventListener region

    // VideoRendererEventsListener region

    override fun onVideoEnabled(counters: DecoderCounters) {
        Logger.d(LogTag.EXO2, "onVideoEnabled")
    }

    override fun onVideoDecoderInitialized(decoderName: String, initializedTimestampMs: Long, initializationDurationMs: Long) {
        Logger.d(LogTag.EXO2, "onVideoDecoderInitialized")
    }

    override fun onVideoInputFormatChanged(format: Format) {
        Logger.d(LogTag.EXO2, "onVideoInputFormatChanged: $format")
    }

    override fun onVideoDisabled(counters: DecoderCounters) {
        Logger.d(LogTag.EXO2, "onVideoDisabled")
    }

    /**
     * ExoPlayer reports drops in batches, so each batch count is added to the running total.
     */
    override fun onDroppedFrames(droppedFrames: Int, elapsedMs: Long) {
        totalDroppedFrames += droppedFrames
    }

    override fun onRenderedFirstFrame(output: Any, renderTimeMs: Long) {
        Logger.d(LogTag.EXO2, "onRenderedFirstFrame")
    }

    // End VideoRendererEventsListener region

    override fun onTimelineChanged(timeline: Timeline, reason: Int) {
        Logger.d(LogTag.EXO2, "onTimelineChanged() called with: timeline = [$timeline], reason = [$reason]")
    }

    override fun onTracksChanged(trackGroupArray: TrackGroupArray, trackSelectionArray: TrackSelectionArray) {
        Logger.d(LogTag.EXO2, "onTracksChanged")
    }

    override fun onLoadingChanged(isLoading: Boolean) {
        Logger.d(LogTag.EXO2, "onLoadingChanged: $isLoading")
    }

    override fun getHandwaveLatencyMs(): Long {
        // Read from the model of the most recent metadata batch; -1 when that batch gave no
        // latency.
        return playerMetadataModel.getBroadcasterToViewerLatencyMs()?.toLong() ?: -1
    }

    override fun getExperimentIds(): Map<String, String> {
        return emptyMap()
    }

    override fun getStreamLoudness(): Float? {
        return streamLoudness
    }

    companion object {
        fun create(
            context: Context, mediaPlaylistTagParser: MediaPlaylistTagParser, surestreamAdMetadataParser: PlayerMetadataParser, parseAdPlayerEventExperiment: ParseAdPlayerEventExperiment, hlsMetadataTracker: HlsMetadataTracker, playerInteractionTracker: PlayerInteractionTracker): TwitchExoPlayer2 {
            // The ad metadata parser argument is passed as playerMetadataParser, and callbacks run
            // on the main looper.
            return TwitchExoPlayer2(context, buildDataSourceFactory(context), Handler(Looper.getMainLooper()), surestreamAdMetadataParser, mediaPlaylistTagParser, parseAdPlayerEventExperiment, hlsMetadataTracker, playerInteractionTracker)
        }

        private fun buildDataSourceFactory(context: Context): DataSource.Factory {
            return DefaultDataSourceFactory(context, buildHttpDataSourceFactory(context))
        }

        /**
         * The user agent comes from the app info name. Connect and read timeouts are 5 seconds
         * each, and the final true allows redirects that cross between HTTP and HTTPS.
         */
        private fun buildHttpDataSourceFactory(context: Context): HttpDataSource.Factory {
            val userAgent = Util.getUserAgent(context, context.applicationInfo.name)
            return DefaultHttpDataSourceFactory(
                userAgent,
                TimeUnit.SECONDS.toMillis(5).toInt(),
                TimeUnit.SECONDS.toMillis(5).toInt(),
                true)
        }
    }

    /**
     * Properties and init blocks run in source order, so metadataRenderer and surfaceListener
     * already exist here. The bandwidth meter must be set before initPlayer hands it to the
     * builder, and the state fields need values because they have no initializers.
     */
    init {
        bandwidthMeter = DefaultBandwidthMeter.Builder(context).build()
        currentState = PlaybackState.IDLE
        bufferReason = BufferReason.FIRST_LOAD
        initPlayer()
    }
}
