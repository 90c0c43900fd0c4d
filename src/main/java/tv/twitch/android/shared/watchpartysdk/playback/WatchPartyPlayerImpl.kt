/*
 * Plays a watch-party title in a player placed inside `containerView` and keeps its position in
 * step with updates from a sync engine. The public start, pause and stop calls push events into a
 * state updater. Its reducer's states are re-published through a dispatcher to three subscribers:
 * one pauses or destroys the player or subscribes to sync updates, one starts or stops the player
 * when the synced title or play state changes, and one corrects drift every 3 seconds while
 * active. A separate merged stream of player play/pause changes and errors starts and stops the
 * update-stream helper. `destroy` disposes every subscription before releasing the player, sync
 * engine and helpers.
 */
package tv.twitch.android.shared.watchpartysdk.playback

import android.media.AudioManager
import android.view.ViewGroup

import com.amazon.video.sdk.player.ContentConfigData
import com.amazon.video.sdk.player.RenderingConfigData
import com.amazon.video.sdk.player.SurfaceHandlingMode
import com.amazon.video.sdk.player.error.PlaybackError

import io.reactivex.Flowable
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import tv.twitch.android.core.mvp.presenter.InvalidStateException
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.StateObserver
import tv.twitch.android.core.mvp.presenter.StateUpdateEvent
import tv.twitch.android.core.mvp.presenter.StateUpdater
import tv.twitch.android.shared.watchpartysdk.WatchPartyState
import tv.twitch.android.shared.watchpartysdk.auth.AuthManager
import tv.twitch.android.shared.watchpartysdk.playback.options.AudioTrack
import tv.twitch.android.shared.watchpartysdk.playback.options.SubtitleTrack
import tv.twitch.android.shared.watchpartysdk.sync.PlaybackState
import tv.twitch.android.shared.watchpartysdk.sync.PlayerSyncHelper
import tv.twitch.android.shared.watchpartysdk.sync.StreamLatencyProvider
import tv.twitch.android.shared.watchpartysdk.sync.SyncConfig
import tv.twitch.android.shared.watchpartysdk.sync.UpdateStreamHelper
import tv.twitch.android.shared.watchpartysdk.sync.WatchPartySyncEngine
import tv.twitch.android.shared.watchpartysdk.sync.WatchPartySyncUpdate
import tv.twitch.android.shared.watchpartysdk.toErrorDomain
import tv.twitch.android.shared.watchpartysdk.util.TryDisposeProperty
import tv.twitch.android.shared.watchpartysdk.wrapper.RothkoPlayer
import tv.twitch.android.util.CoreDateUtil
import tv.twitch.android.util.Logger
import com.amazon.video.sdk.player.PlaybackState as PlayerPlaybackState

/**
 * Reducer states. Only `PlaybackActive` carries data: the newest sync update, the one before it,
 * the effective sync config and the time of the last successful position correction.
 */
private sealed class State : PresenterState {
    object PlaybackInactive : State()
    object PlaybackStopped : State()
    object PlaybackRequested : State()
    data class PlaybackActive(
        val syncUpdate: WatchPartySyncUpdate,
        private val lastSyncUpdate: WatchPartySyncUpdate?,
        val syncConfig: SyncConfig?,
        private val lastSyncTimestampMs: Long? = null
    ) : State()
}

/**
 * Inputs to the reducer: the three public commands, each incoming sync update, and the record of a
 * successful position correction.
 */
private sealed class UpdateEvent : StateUpdateEvent {
    object StartPlayback : UpdateEvent()
    object PausePlayback : UpdateEvent()
    object StopPlayback : UpdateEvent()
    data class SyncUpdateReceived(val syncUpdate: WatchPartySyncUpdate) : UpdateEvent()
    data class LastSyncTimestampUpdated(val timestampMs: Long?) : UpdateEvent()
}

class WatchPartyPlayerImpl(
    private val containerView: ViewGroup,
    private val titleId: String,
    private val watchPartySyncId: String,
    private val deviceProxyEndpointUrl: String,
    private val rothkoPlayer: RothkoPlayer,
    private val authManager: AuthManager,
    private val syncEngine: WatchPartySyncEngine,
    private val updateStreamHelper: UpdateStreamHelper,
    private val latencyProvider: StreamLatencyProvider,
    private val playerSyncHelper: PlayerSyncHelper,
    private val dateUtil: CoreDateUtil = CoreDateUtil()
) : WatchPartyPlayer {
    /**
     * Created on first use, which is either `startSync` or the update-stream helper, and shared by
     * both so they read positions from the same player.
     */
    private val playbackPositionProvider: PlaybackPositionProvider by lazy { PlaybackPositionProvider(rothkoPlayer) }

    /**
     * Holds the subscription to sync-engine updates; it is set to null on pause, stop and destroy.
     */
    private var syncEngineUpdates: Disposable? by TryDisposeProperty()

    private val stateDispatcher = StateObserver<State>()
    private val stateUpdater = object : StateUpdater<State, UpdateEvent>(
        initialState = State.PlaybackInactive
    ) {
        // The commands replace the state outright, whatever it was. A sync update turns Inactive
        // or Requested into Active, updates Active, and is ignored once Stopped. When the new
        // update has a null config, the previous one is kept: Active with config C plus an update
        // with null config still yields C. A correction timestamp is only legal in Active, and
        // anything else throws `InvalidStateException`.
        override fun processStateUpdate(
            currentState: State,
            updateEvent: UpdateEvent
        ): State {
            return when (updateEvent) {
                is UpdateEvent.SyncUpdateReceived -> when (currentState) {
                    is State.PlaybackInactive,
                    is State.PlaybackRequested -> State.PlaybackActive(
                        syncUpdate = updateEvent.syncUpdate,
                        lastSyncUpdate = null,
                        syncConfig = updateEvent.syncUpdate.syncConfig
                    )
                    is State.PlaybackActive -> currentState.copy(
                        syncUpdate = updateEvent.syncUpdate,
                        lastSyncUpdate = currentState.syncUpdate,
                        syncConfig = updateEvent.syncUpdate.syncConfig ?: currentState.syncConfig
                    )
                    is State.PlaybackStopped -> currentState
                }
                is UpdateEvent.PausePlayback -> State.PlaybackInactive
                is UpdateEvent.StartPlayback -> State.PlaybackRequested
                is UpdateEvent.StopPlayback -> State.PlaybackStopped
                is UpdateEvent.LastSyncTimestampUpdated -> when (currentState) {
                    is State.PlaybackInactive,
                    is State.PlaybackStopped,
                    is State.PlaybackRequested ->
                        throw InvalidStateException(currentState, updateEvent)
                    is State.PlaybackActive -> currentState.copy(lastSyncTimestampMs = updateEvent.timestampMs)
                }
            }
        }
    }

    /**
     * Kotlin runs these initializers in declaration order, so the updater and dispatcher already
     * exist when each subscriber below attaches.
     */
    private val internalStateUpdates: Disposable = stateUpdater.observeStateUpdates()
        .subscribe(stateDispatcher::pushState)

    /**
     * Reacts to each state: Stopped destroys the player, Inactive only pauses it, and both end the
     * active sync and drop the sync subscription.
     */
    private val playbackStateUpdates: Disposable = stateDispatcher.stateObserver()
        .subscribe {
            when {
                it == State.PlaybackStopped -> {
                    rothkoPlayer.destroy()
                    syncEngine.destroyActiveSync()
                    syncEngineUpdates = null
                }
                it == State.PlaybackInactive -> {
                    rothkoPlayer.pause()
                    syncEngine.destroyActiveSync()
                    syncEngineUpdates = null
                }
                // Requested is the only state that opens sync updates, and the first update
                // received then moves the state to Active.
                it == State.PlaybackRequested -> subscribeToSyncUpdates()
                it is State.PlaybackActive -> { /* do nothing */ }
            }
        }
    private val playbackActiveUpdates: Disposable = startPlaybackOnActive()
    private val playbackSyncUpdates: Disposable = startPeriodicSyncChecks()
    private val updateStreamUpdates: Disposable = callUpdateStreamWhenActive()

    /**
     * The comparator returns true to suppress. A state after a non-Active one always passes,
     * Active after Active passes only if the title or play state changed, and non-Active after
     * Active is suppressed. For example, two PLAYING updates for the same title at different
     * positions reach the player once, so it is not restarted; drift is left to the periodic
     * check.
     */
    private fun startPlaybackOnActive(): Disposable {
        return stateDispatcher.stateObserver()
                .distinctUntilChanged { previousState, nextState ->
                    when {
                        previousState !is State.PlaybackActive -> false
                        nextState is State.PlaybackActive ->
                            previousState.syncUpdate.titleId == nextState.syncUpdate.titleId &&
                                    previousState.syncUpdate.state == nextState.syncUpdate.state
                        else -> true
                    }
                }
                .subscribe {
                    if (it !is State.PlaybackActive) return@subscribe
                    when (it.syncUpdate.state) {
                        // A STOPPED sync state ends the session through the public path, which
                        // destroys the player and the sync.
                        PlaybackState.STOPPED -> stopPlayback()
                        PlaybackState.PLAYING -> startPlayback(it.syncUpdate.titleId, it.syncUpdate.positionMillis)
                        else -> { /* ignore */
                        }
                    }
                }
    }

    /**
     * `switchMap` drops the previous timer on every new state. Each sync update therefore restarts
     * the 3-second countdown with the latest state, and non-Active states stop the checks
     * entirely; the first check fires one interval after the state arrives.
     */
    private fun startPeriodicSyncChecks(): Disposable {
        return stateDispatcher.stateObserver()
            .switchMap { state ->
                if (state is State.PlaybackActive) {
                    Flowable.interval(PLAYBACK_SYNC_INTERVAL_MILLIS, TimeUnit.MILLISECONDS)
                        .map { state }
                } else {
                    Flowable.empty()
                }
            }
            .subscribe {
                // Cannot fail, because only the Active branch above emits.
                it as State.PlaybackActive

                // Extrapolate the synced position by the time elapsed since the update's timestamp
                val (_, _, positionMillis, timestampMillis) = it.syncUpdate
                syncPlaybackToPosition(
                    positionMillis = positionMillis + (dateUtil.getCurrentTimeInMillis() - timestampMillis),
                    config = it.syncConfig
                )
            }
    }

    /**
     * The subscription is made before `startSync`, so updates emitted once syncing begins reach
     * the updater.
     */
    private fun subscribeToSyncUpdates() {
        syncEngineUpdates = syncEngine.observeSyncUpdates()
            .subscribe {
                stateUpdater.pushStateUpdate(UpdateEvent.SyncUpdateReceived(it))
            }

        syncEngine.startSync(watchPartySyncId, titleId, deviceProxyEndpointUrl, playbackPositionProvider)
    }

    /**
     * With no token, the call logs and returns, leaving the state Active with nothing playing
     * until a title or state change triggers another attempt. Otherwise the player creates its own
     * surface in the container, generates an audio session, shows transport controls and starts at
     * the synced position.
     */
    private fun startPlayback(titleId: String, positionMillis: Long) {
        val playbackToken = authManager.getPrimeVideoPlaybackToken()
        if (playbackToken == null) {
            Logger.e("Cannot start playback without a valid playbackToken")
            return
        }

        val renderingConfig = RenderingConfigData(
            renderingSurface = SurfaceHandlingMode.CREATE,
            viewGroup = containerView,
            surfaceView = null,
            audioSessionId = AudioManager.AUDIO_SESSION_ID_GENERATE,
            showTransportsUi = true
        )

        val contentConfigData = ContentConfigData(
            psna = playbackToken,
            titleId = titleId,
            startPositionMs = positionMillis
        )

        rothkoPlayer.start(contentConfigData, renderingConfig)
    }

    /**
     * Only when the helper returns true is the current time recorded into the Active state as the
     * last sync timestamp; the player, the config and the provider's latency are passed to it
     * unchanged.
     */
    private fun syncPlaybackToPosition(positionMillis: Long, config: SyncConfig?) {
        if (playerSyncHelper.syncPlaybackToPosition(
                rothkoPlayer,
                positionMillis,
                config,
                latencyProvider.getLatency()
        )) {
            stateUpdater.pushStateUpdate(UpdateEvent.LastSyncTimestampUpdated(dateUtil.getCurrentTimeInMillis()))
        }
    }

    override fun startPlayback() {
        stateUpdater.pushStateUpdate(UpdateEvent.StartPlayback)
    }

    override fun pausePlayback() {
        stateUpdater.pushStateUpdate(UpdateEvent.PausePlayback)
    }

    override fun stopPlayback() {
        stateUpdater.pushStateUpdate(UpdateEvent.StopPlayback)
    }

    /**
     * Each call builds a new stream. `distinctUntilChanged` drops repeats that arise when both
     * sources, or consecutive player events, map to the same state.
     */
    override fun stateObserver(): Flowable<WatchPartyState> {
        return Flowable.merge(observeStateFromPlaybackState(), observeStateFromPlaybackErrors())
            .distinctUntilChanged()
    }

    /**
     * Each sync update replaces the inner stream. A STOPPED update yields Inactive at once; any
     * other state follows the player's own Playing/Paused events from then on.
     */
    private fun observeStateFromPlaybackState(): Flowable<WatchPartyState> {
        return syncEngine.observeSyncUpdates()
            .switchMap { syncUpdate ->
                when {
                    syncUpdate.state == PlaybackState.STOPPED -> Flowable.just<WatchPartyState>(WatchPartyState.Inactive)
                    else -> rothkoPlayer.observePlaybackStateChanges()
                        .map { event ->
                            when (event.playbackState) {
                                PlayerPlaybackState.Playing -> WatchPartyState.Active
                                PlayerPlaybackState.Paused -> WatchPartyState.Inactive
                            }
                        }
                }
            }
    }

    /**
     * Player-level and content-level failures are treated alike, each becoming a `PlaybackError`
     * state.
     */
    private fun observeStateFromPlaybackErrors(): Flowable<WatchPartyState> {
        return Flowable.merge(
            rothkoPlayer.observePlayerErrors().map { it.playbackError },
            rothkoPlayer.observeContentErrors().map { it.playbackError }
        ).map(::toWatchPartyState)
    }

    private fun toWatchPartyState(e: PlaybackError): WatchPartyState {
        return WatchPartyState.PlaybackError(
            errorCode = e.errorCode,
            errorDomain = e.errorDomain.toErrorDomain(),
            errorDescription = e.errorDescription,
            errorMessage = e.errorMessage
        )
    }

    /**
     * Subscriptions are disposed first so that no state reaction runs against the player, sync
     * engine or helpers while they are being released.
     */
    override fun destroy() {
        playbackStateUpdates.dispose()
        playbackActiveUpdates.dispose()
        playbackSyncUpdates.dispose()
        internalStateUpdates.dispose()
        updateStreamUpdates.dispose()
        syncEngineUpdates = null

        playerSyncHelper.destroy()
        rothkoPlayer.destroy()
        syncEngine.destroyActiveSync()
        updateStreamHelper.destroy()
    }

    /**
     * Volume, mute, subtitle and audio-track settings and position are read from and written
     * straight to the player, with no state of their own here.
     */
    override var volume: Float
        get() = rothkoPlayer.volume
        set(value) {
            rothkoPlayer.volume = value
        }

    override var muted: Boolean
        get() = rothkoPlayer.muted
        set(value) {
            rothkoPlayer.muted = value
        }

    override fun isShowingSubtitles(): Boolean {
        return rothkoPlayer.isShowingSubtitles()
    }

    override var selectedSubtitleTrack: SubtitleTrack
        get() = rothkoPlayer.selectedSubtitleTrack
        set(value) { rothkoPlayer.selectedSubtitleTrack = value }

    override val subtitleOptions: List<SubtitleTrack>
        get() = rothkoPlayer.subtitleOptions

    override var selectedAudioTrack: AudioTrack
        get() = rothkoPlayer.selectedAudioTrack
        set(value) { rothkoPlayer.selectedAudioTrack = value }

    override val audioOptions: List<AudioTrack>
        get() = rothkoPlayer.audioTrackOptions

    override val currentPosition: PlaybackPosition
        get() = rothkoPlayer.getPlaybackPosition()

    /**
     * Active starts the periodic update-stream calls, while Inactive or any playback error stops
     * them; both calls pass the constructor's `titleId`, not the synced one.
     */
    private fun callUpdateStreamWhenActive(): Disposable {
        return stateObserver()
            .subscribe {
                if (it == WatchPartyState.Active) {
                    startUpdateStreamUpdates()
                } else if (it == WatchPartyState.Inactive || it is WatchPartyState.PlaybackError) {
                    stopUpdateStreamUpdates()
                }
            }
    }

    private fun startUpdateStreamUpdates() {
        updateStreamHelper.startUpdates(titleId, playbackPositionProvider)
    }

    private fun stopUpdateStreamUpdates() {
        updateStreamHelper.stopUpdates(titleId, playbackPositionProvider)
    }

    companion object {
        /**
         * Period of the drift check in `startPeriodicSyncChecks`.
         */
        private const val PLAYBACK_SYNC_INTERVAL_MILLIS = 3_000L
    }
}
