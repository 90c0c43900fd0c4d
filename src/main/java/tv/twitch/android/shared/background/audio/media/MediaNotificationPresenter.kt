/*
 * Runs a media session and its notification for a theatre player through a state machine with two
 * states, Inactive and Active. bind registers the machine, pushes OnBind and subscribes to the
 * adapter's playback-state stream. The reducer turns media-button callbacks, playback updates,
 * lifecycle signals and loaded thumbnails into a new state plus actions. The action handler then
 * applies those actions to the session, the notification, the adapter and TwitchPlaybackService.
 * An Active state owns its MediaSessionCompat until FinishMediaSession deactivates and releases
 * it, after which the state is always Inactive again.
 */
package tv.twitch.android.shared.background.audio.media

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat

import androidx.media.session.MediaButtonReceiver

import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

import io.reactivex.disposables.Disposable

import javax.inject.Inject
import javax.inject.Singleton

import tv.twitch.android.core.mvp.lifecycle.LifecycleAware
import tv.twitch.android.core.mvp.presenter.PresenterAction
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.StateAndAction
import tv.twitch.android.core.mvp.presenter.StateMachine
import tv.twitch.android.core.mvp.presenter.StateUpdateEvent
import tv.twitch.android.core.mvp.presenter.noAction
import tv.twitch.android.core.mvp.presenter.plus
import tv.twitch.android.core.mvp.presenter.registerStateMachine
import tv.twitch.android.core.mvp.rxutil.AutoDisposeProperty
import tv.twitch.android.core.mvp.rxutil.ISubscriptionHelper
import tv.twitch.android.core.mvp.rxutil.SubscriptionHelper
import tv.twitch.android.models.channel.ChannelModel
import tv.twitch.android.provider.experiments.Experiment
import tv.twitch.android.provider.experiments.ExperimentHelper
import tv.twitch.android.shared.background.audio.AudioDeviceManager
import tv.twitch.android.shared.background.audio.media.adapter.MediaSessionPlaybackStateAdapter
import tv.twitch.android.shared.background.audio.service.TwitchPlaybackService
import tv.twitch.android.shared.ui.elements.GlideHelper

/**
 * Injected as a singleton, so one instance and one state machine serve every theatre that calls
 * bind; subscription bookkeeping is delegated to subscriptionHelper.
 */
@Singleton
class MediaNotificationPresenter @Inject constructor(
    private val context: Context,
    val mediaNotification: MediaNotification,
    private val audioDeviceManager: AudioDeviceManager,
    private val experimentHelper: ExperimentHelper,
    private val glideHelper: GlideHelper,
    private val mediaSessionFactory: MediaSessionFactory,
    private val subscriptionHelper: SubscriptionHelper) : ISubscriptionHelper by subscriptionHelper, LifecycleAware {
    /**
     * Holds the subscription to whichever adapter currently feeds playback updates; bind and
     * subscribeToBackgroundAdapter both assign it and also hand it to subscriptionHelper.
     */
    private var adapterDisposable: Disposable? by AutoDisposeProperty()

    enum class TheatreContext {
        Clip, Live, Vod;

        // Read only by doesNotSupportBackgroundAudio, where a Clip makes theatre exit or destroy
        // always end the session.
        fun supportsBackgroundAudio(): Boolean = when(this) {
            TheatreContext.Vod, TheatreContext.Live -> true
            TheatreContext.Clip -> false
        }
    }

    sealed class State : PresenterState {
        object Inactive : State()
        /**
         * logoBitmap stays null until the thumbnail load finishes; isInBackground changes only
         * through OnBackgroundAudioChange and decides what OnDestroy does.
         */
        data class Active(
            val mediaSession: MediaSessionCompat,
            val channelModel: ChannelModel,
            val playbackStateAdapter: MediaSessionPlaybackStateAdapter,
            val notificationViewState: MediaNotificationViewState,
            val logoBitmap: Bitmap? = null,
            val theatreContext: TheatreContext,
            val isInBackground: Boolean) : State()
    }

    /**
     * Inputs to the reducer, coming from media-session callbacks, lifecycle methods, the adapter
     * stream, the thumbnail load and the public methods at the end of the class.
     */
    sealed class Event : StateUpdateEvent {
        object OnPlay : Event()
        object OnPause : Event()
        object OnStop : Event()
        object OnTheatreExit : Event()
        object OnDestroy : Event()
        object OnRewind : Event()
        object OnFastForward : Event()
        data class OnSeek(val pos: Long) : Event()
        data class OnBackgroundAudioChange(val isBackgroundAudioActive: Boolean) : Event()
        class OnBind(
            val channelModel: ChannelModel,
            val playbackStateAdapter: MediaSessionPlaybackStateAdapter,
            val theatreContext: TheatreContext) : Event()
        class ThumbnailCreated(val resource: Bitmap) : Event()
        data class MediaNotificationViewStateUpdated(val notificationViewState: MediaNotificationViewState) : Event()
        class OnIntent(val intent: Intent) : Event()
        class UpdatePlaybackStateAdapter(val backgroundPlaybackStateAdapter: MediaSessionPlaybackStateAdapter) : Event()
    }

    /**
     * Each action carries the session, adapter or state it needs, so the handler never reads the
     * machine's current state and acts on the values captured when the action was built.
     */
    sealed class Action : PresenterAction {
        data class UpdateNotification(val state: State.Active) : Action()
        data class FinishMediaSession(val mediaSession: MediaSessionCompat) : Action()
        data class FetchThumbnail(val channelModel: ChannelModel) : Action()
        data class Play(val playbackStateAdapter: MediaSessionPlaybackStateAdapter) : Action()
        data class Pause(val playbackStateAdapter: MediaSessionPlaybackStateAdapter) : Action()
        data class Stop(val playbackStateAdapter: MediaSessionPlaybackStateAdapter) : Action()
        data class Rewind(val playbackStateAdapter: MediaSessionPlaybackStateAdapter) : Action()
        data class FastForward(val playbackStateAdapter: MediaSessionPlaybackStateAdapter) : Action()
        data class SeekTo(val playbackStateAdapter: MediaSessionPlaybackStateAdapter, val pos: Long) : Action()
        data class UpdateMediaSessionPlaybackState(val mediaSession: MediaSessionCompat, val notificationViewState: MediaNotificationViewState) : Action()
        data class HandleIntent(val mediaSession: MediaSessionCompat, val intent: Intent) : Action()

        /**
         * Emitted only when destroy happens while background audio is allowed and active; the
         * session is kept rather than released.
         */
        object DetachTheatreFromNotification : Action()
    }

    /**
     * Only reports the lifecycle flag; the state machine does not read it.
     */
    private var _isActive = false
    override fun isActive(): Boolean = _isActive
    override fun onActive() {
        _isActive = true
    }

    override fun onInactive() {
        // Pushed before the flag is cleared, so the exit is reduced while the presenter still
        // reports itself active.
        stateMachine.pushEvent(Event.OnTheatreExit)
        _isActive = false
    }

    override fun onDestroy() {
        // Whether destroy keeps or ends the session is decided in checkBackgroundAudioOnDestroy.
        stateMachine.pushEvent(Event.OnDestroy)
    }

    // no-op
    override fun onConfigurationChanged() { }
    override fun onViewDetached() { }

    /**
     * Starts Inactive. While Inactive, every event except an accepted OnBind leaves the state
     * unchanged and emits no action, so transport controls and thumbnails arriving after the
     * session ends are dropped.
     */
    private val stateMachine = StateMachine<State, Event, Action>(State.Inactive, reducer = { state, event ->
        when (state) {
            is State.Inactive -> when (event) {
                is Event.OnBind -> if (isExperimentActive()) {
                    createActiveState(event)
                } else {
                    noAction(state)
                }
                else -> noAction(state)
            }
            is State.Active -> when (event) {
                is Event.OnBind -> noAction(state)
                Event.OnDestroy -> checkBackgroundAudioOnDestroy(state)
                // Transport events forward the command to the adapter and rebuild the notification
                // from the unchanged state; the adapter's resulting playback update arrives later
                // as MediaNotificationViewStateUpdated.
                Event.OnPlay -> state + Action.Play(state.playbackStateAdapter) + Action.UpdateNotification(state)
                Event.OnPause -> state + Action.Pause(state.playbackStateAdapter) + Action.UpdateNotification(state)
                Event.OnStop -> state + Action.Stop(state.playbackStateAdapter) + Action.UpdateNotification(state)
                Event.OnFastForward -> state + Action.FastForward(state.playbackStateAdapter) + Action.UpdateNotification(state)
                Event.OnRewind -> state + Action.Rewind(state.playbackStateAdapter) + Action.UpdateNotification(state)
                is Event.OnSeek -> state + Action.SeekTo(state.playbackStateAdapter, event.pos) + Action.UpdateNotification(state)
                // Background-capable sessions survive theatre exit unchanged; otherwise the
                // session is finished.
                Event.OnTheatreExit -> checkBackgroundAudioAndEndSession(state)
                is Event.OnBackgroundAudioChange -> noAction(state.copy(isInBackground = event.isBackgroundAudioActive))
                is Event.ThumbnailCreated -> updateNotification(state.copy(logoBitmap = event.resource))
                is Event.MediaNotificationViewStateUpdated -> {
                    // May end the session outright when playback reports stopped; see
                    // updateMediaNotificationOrPlaybackState.
                    updateMediaNotificationOrPlaybackState(state, event)
                }
                is Event.OnIntent -> state + Action.HandleIntent(state.mediaSession, event.intent)
                is Event.UpdatePlaybackStateAdapter -> noAction(state.copy(playbackStateAdapter = event.backgroundPlaybackStateAdapter))
            }
        }
    }, actionHandler = {
        when (it) {
            is Action.UpdateNotification -> {
                // The session is marked active before the notification is built from it, and the
                // service start follows.
                it.state.mediaSession.isActive = true
                mediaNotification.buildNotification(it.state.mediaSession, it.state.channelModel, it.state.notificationViewState, it.state.logoBitmap)
                startPlaybackService()
            }
            is Action.FinishMediaSession -> {
                // stop playback service
                Intent(context, TwitchPlaybackService::class.java).apply {
                    // Tells the playback service to tear down; the session is released right
                    // after, and the reducer has already returned Inactive.
                    putExtra("destroy", true)
                    context.startService(this)
                }

                it.mediaSession.apply {
                    // Deactivating before release stops the session being offered to media
                    // controllers; once released it cannot be reused, so a later bind creates a
                    // fresh one.
                    isActive = false
                    release()
                }
            }
            is Action.FetchThumbnail -> {
                // Loads asynchronously; the bitmap comes back through ThumbnailCreated.
                getThumbnail(it.channelModel)
            }
            is Action.Play -> {
                it.playbackStateAdapter.onPlay()
            }
            is Action.Pause -> {
                it.playbackStateAdapter.onPause()
            }
            is Action.Stop -> {
                it.playbackStateAdapter.onSessionStopped()
            }
            is Action.FastForward -> {
                it.playbackStateAdapter.onFastForward()
            }
            is Action.Rewind -> {
                it.playbackStateAdapter.onRewind()
            }
            is Action.SeekTo -> {
                it.playbackStateAdapter.seekTo(it.pos)
            }
            is Action.UpdateMediaSessionPlaybackState -> {
                // Updates the session's reported state on every accepted update, even when the
                // notification itself is not rebuilt.
                it.mediaSession.setPlaybackState(it.notificationViewState.playbackState)
            }
            is Action.HandleIntent -> {
                // Dispatches the media-button key event in the intent to the session's callback,
                // which pushes the matching transport event back into this machine.
                MediaButtonReceiver.handleIntent(it.mediaSession, it.intent)
            }
            Action.DetachTheatreFromNotification -> {
                Intent(context, TwitchPlaybackService::class.java).apply {
                    // Asks the service to detach from the theatre while the session and
                    // notification stay alive for background playback.
                    putExtra("detach_theatre", true)
                    context.startService(this)
                }
            }
        }
    })

    /**
     * disposeAll first drops every earlier subscription, including the previous state-machine
     * registration and adapter stream, before re-registering. The OnBind push therefore comes
     * after registration and before the new stream subscription.
     */
    fun bind(channelModel: ChannelModel, playbackStateAdapter: MediaSessionPlaybackStateAdapter, theatreContext: TheatreContext) {
        subscriptionHelper.disposeAll()
        subscriptionHelper.registerStateMachine(stateMachine)
        stateMachine.pushEvent(Event.OnBind(channelModel = channelModel, playbackStateAdapter = playbackStateAdapter, theatreContext = theatreContext))
        // Updates are deduplicated on state and position only, so changes elsewhere in the view
        // state with the same state and position never reach the reducer.
        adapterDisposable = playbackStateAdapter.observePlaybackState()
                .distinctUntilChanged { previous, current ->
                    previous.playbackState.state == current.playbackState.state &&
                            previous.playbackState.position == current.playbackState.position
                }
                .subscribe {
                    stateMachine.pushEvent(Event.MediaNotificationViewStateUpdated(it))
                }
        subscriptionHelper.addDisposable(adapterDisposable)
    }

    /**
     * Called for each adapter update while Active. It either ends the session or stores the new
     * view state, always pushes it to the session, and rebuilds the notification only on a state
     * change or a large forward jump.
     */
    private fun updateMediaNotificationOrPlaybackState(state: State.Active, event: Event.MediaNotificationViewStateUpdated): StateAndAction<State, Action> {
        val newState = state.copy(notificationViewState = event.notificationViewState)

        // A stopped report ends the session immediately, and the new view state is discarded.
        return if (event.notificationViewState.playbackState.state == PlaybackStateCompat.STATE_STOPPED) {
            State.Inactive + Action.FinishMediaSession(state.mediaSession)
        } else {
            val currentPlaybackState = state.notificationViewState.playbackState
            val newPlaybackState = newState.notificationViewState.playbackState
            // Position is in milliseconds. With the stored position at 5000, an update at 6100
            // only updates the session, while 6300 (more than 5000 + 1200) also rebuilds the
            // notification. Backward moves never trigger a rebuild unless the state changes too.
            val shouldUpdateNotification = newPlaybackState.position > currentPlaybackState.position + 1200 ||
                    newPlaybackState.state != currentPlaybackState.state

            // The notification action is added only when shouldUpdateNotification holds; the
            // session update is always emitted.
            newState +
                    Action.UpdateMediaSessionPlaybackState(newState.mediaSession, newState.notificationViewState) +
                    if (shouldUpdateNotification) Action.UpdateNotification(newState) else null
        }
    }

    /**
     * Used when the thumbnail arrives, so the logo appears in the notification.
     */
    private fun updateNotification(state: State.Active): StateAndAction<State, Action> {
        return state + Action.UpdateNotification(state)
    }

    private fun createActiveState(event: Event.OnBind): StateAndAction<State, Action> {
        // The session is created here, so its callback is attached before any notification is
        // shown. The initial view state wraps an empty PlaybackStateCompat, and background mode
        // starts off.
        val state = State.Active(
                createMediaSession(),
                event.channelModel,
                event.playbackStateAdapter,
                MediaNotificationViewState.Live(PlaybackStateCompat.Builder().build(), false), theatreContext = event.theatreContext, isInBackground = false)
        // update the notification before you fetch the thumbnail
        return state + Action.UpdateNotification(state) + Action.FetchThumbnail(state.channelModel)
    }

    private fun checkBackgroundAudioAndEndSession(state: State.Active): StateAndAction<State, Action> {
        // Ends the session when the content type or the audio device manager rules out background
        // audio.
        return if (doesNotSupportBackgroundAudio(state)) {
            State.Inactive + Action.FinishMediaSession(state.mediaSession)
        } else {
            noAction(state)
        }
    }

    private fun checkBackgroundAudioOnDestroy(state: State.Active): StateAndAction<State, Action> {
        // The session is kept only when background audio is allowed and currently active; every
        // other case finishes it and returns to Inactive.
        return if (doesNotSupportBackgroundAudio(state).not() && state.isInBackground) {
            state + Action.DetachTheatreFromNotification
        } else {
            State.Inactive + Action.FinishMediaSession(state.mediaSession)
        }
    }

    private fun doesNotSupportBackgroundAudio(state: State.Active): Boolean {
        // True when either check fails, so a Live stream still ends its session if
        // shouldPlayBackgroundAudio returns false.
        return state.theatreContext.supportsBackgroundAudio().not() || audioDeviceManager.shouldPlayBackgroundAudio().not()
    }

    private fun isExperimentActive(): Boolean {
        return experimentHelper.isInOnGroupForBinaryExperiment(Experiment.IMPROVED_BACKGROUND_AUDIO)
    }

    private fun startPlaybackService() {
        // A plain start with no extras, sent on each notification update; the destroy and detach
        // requests add their own extras.
        val serviceIntent = Intent(context, TwitchPlaybackService::class.java)
        context.startService(serviceIntent)
    }

    private fun getThumbnail(model: ChannelModel) {
        // The logo is loaded with Glide into a custom target. A result that arrives after the
        // session has ended is pushed as ThumbnailCreated and ignored by the Inactive state.
        glideHelper.getAsBitmap(context, model.logo, object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                stateMachine.pushEvent(Event.ThumbnailCreated(resource))
            }

            override fun onLoadCleared(placeholder: Drawable?) {
                // no-op
            }
        })
    }

    private fun createMediaSession(): MediaSessionCompat {
        val mediaSession = mediaSessionFactory.buildMediaSession()
        // Every transport callback from the session only pushes an event, so all handling goes
        // through the reducer and happens only while Active.
        mediaSession.setCallback(object : MediaSessionCompat.Callback() {
            override fun onPlay() {
                super.onPlay()
                stateMachine.pushEvent(Event.OnPlay)
            }

            override fun onPause() {
                super.onPause()
                stateMachine.pushEvent(Event.OnPause)
            }

            override fun onStop() {
                super.onStop()
                stateMachine.pushEvent(Event.OnStop)
            }

            override fun onRewind() {
                super.onRewind()
                stateMachine.pushEvent(Event.OnRewind)
            }

            override fun onFastForward() {
                super.onFastForward()
                stateMachine.pushEvent(Event.OnFastForward)
            }

            override fun onSeekTo(pos: Long) {
                super.onSeekTo(pos)
                stateMachine.pushEvent(Event.OnSeek(pos))
            }
        })
        // Lets the session receive media-button and transport-control commands, which reach the
        // callback above.
        mediaSession.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS or MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS)
        return mediaSession
    }

    fun handleIntent(intent: Intent) {
        // Ignored unless a session is Active; otherwise handed to MediaButtonReceiver through
        // HandleIntent.
        stateMachine.pushEvent(Event.OnIntent(intent))
    }

    fun subscribeToBackgroundAdapter(backgroundPlaybackStateAdapter: MediaSessionPlaybackStateAdapter) {
        // The adapter swap is pushed before the new stream subscription, so later transport
        // actions go to the background adapter. Unlike bind, this stream has no
        // distinctUntilChanged, so every emission reaches the reducer.
        stateMachine.pushEvent(Event.UpdatePlaybackStateAdapter(backgroundPlaybackStateAdapter))
        adapterDisposable = backgroundPlaybackStateAdapter.observePlaybackState()
                .subscribe {
                    stateMachine.pushEvent(Event.MediaNotificationViewStateUpdated(it))
                }
        subscriptionHelper.addDisposable(adapterDisposable)
    }

    fun onBackgroundAudioModeChanged(isBackgroundAudioActive: Boolean) {
        // Only records the flag in the Active state; it matters when OnDestroy arrives.
        stateMachine.pushEvent(Event.OnBackgroundAudioChange(isBackgroundAudioActive))
    }
}
