/*
 * Drives a live stream player from one state machine: the stream model, manifest responses, player
 * mode, player configuration, playback state, active state, watch eligibility, background-audio
 * requests and pinch gestures are each turned into an UpdateEvent and pushed into it.
 * processStateUpdate folds each event into an immutable State and returns that state with zero or
 * more Actions, and handleAction carries them out on the StreamPlayerPresenter, the cast
 * controller, the background audio presenter or the theatre request updater. A play action comes
 * out only once the state is both eligible and active, and which play action it is depends on the
 * player type derived from the mode. Player errors, finished broadcasts and time-to-video timing
 * skip the state machine and go straight to the theatre request updater and the FMP tracker.
 */
package tv.twitch.android.feature.theatre.refactor

import android.os.Bundle
import com.amazonaws.ivs.player.PlayerException as AmazonPlayerException
import io.reactivex.Single
import javax.inject.Inject
import tv.twitch.android.app.consumer.dagger.FragmentScope
import tv.twitch.android.core.data.source.DataProvider
import tv.twitch.android.core.data.source.DataUpdater
import tv.twitch.android.core.data.source.StaticDataProvider
import tv.twitch.android.core.mvp.presenter.PresenterAction
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.StateAndAction
import tv.twitch.android.core.mvp.presenter.StateMachine
import tv.twitch.android.core.mvp.presenter.StateObserver
import tv.twitch.android.core.mvp.presenter.StateUpdateEvent
import tv.twitch.android.core.mvp.presenter.noAction
import tv.twitch.android.core.mvp.presenter.plus
import tv.twitch.android.core.mvp.presenter.registerStateMachine
import tv.twitch.android.core.mvp.rxutil.DisposeOn
import tv.twitch.android.core.strings.R
import tv.twitch.android.core.strings.StringResource
import tv.twitch.android.models.manifest.ManifestModel
import tv.twitch.android.models.player.PlayerMode
import tv.twitch.android.models.player.VideoRequestPlayerType
import tv.twitch.android.models.streams.StreamModel
import tv.twitch.android.shared.analytics.theatre.FmpTracker
import tv.twitch.android.shared.analytics.theatre.FmpTrackingId
import tv.twitch.android.shared.background.audio.BackgroundAudioPresenter
import tv.twitch.android.shared.chromecast.CastMediaController
import tv.twitch.android.shared.manifest.fetcher.pub.ManifestResponse
import tv.twitch.android.shared.player.PlayerDisplayType
import tv.twitch.android.shared.player.core.PlayerException
import tv.twitch.android.shared.player.models.PlayerPresenterState
import tv.twitch.android.shared.player.presenters.StreamPlayerPresenter
import tv.twitch.android.shared.player.viewdelegates.PlayerViewDelegate
import tv.twitch.android.shared.stream.preloader.ChannelMetadataProvider
import tv.twitch.android.shared.theatre.data.pub.PlayableTimeOffsetProvider
import tv.twitch.android.shared.theatre.data.pub.PlayerModeProvider
import tv.twitch.android.shared.theatre.data.pub.model.PlayerConfiguration
import tv.twitch.android.shared.theatre.data.pub.model.TheatreCoordinatorRequest
import tv.twitch.android.shared.theatre.data.pub.model.TheatreErrorModel
import tv.twitch.android.shared.theatre.data.pub.model.TheatreWatchEligibility
import tv.twitch.android.shared.theatre.data.pub.model.VideoQuality
import tv.twitch.android.shared.ui.gestures.RxTouchEvent
import tv.twitch.android.util.NullableUtils
import tv.twitch.android.util.NullableUtils.ifOrNull
import tv.twitch.android.util.flow

/**
 * Besides driving playback, it exposes three providers built from the player presenter, so other
 * components can read manifest, player state and playback offset without calling the presenter.
 */
@FragmentScope
@JvmSuppressWildcards
class RxStreamPlayerPresenter @Inject constructor(
    streamPlayerTracker: RxStreamPlayerTracker,
    val playerPresenter: StreamPlayerPresenter,
    private val backgroundAudioPresenter: BackgroundAudioPresenter,
    private val streamModelProvider: DataProvider<StreamModel>,
    private val streamModelUpdater: DataUpdater<StreamModel>,
    private val playerConfigurationProvider: DataProvider<PlayerConfiguration>,
    private val playerModeProvider: PlayerModeProvider,
    private val playerModeUpdater: DataUpdater<PlayerMode>,
    private val theatreRequestUpdater: DataUpdater<TheatreCoordinatorRequest>,
    private val theatreRequestProvider: DataProvider<TheatreCoordinatorRequest>,
    private val watchEligibilityProvider: DataProvider<TheatreWatchEligibility>,
    private val channelMetadataProvider: ChannelMetadataProvider,
    private val fmpTracker: FmpTracker,
    private val castMediaController: CastMediaController
) : RxPresenter<RxStreamPlayerPresenter.State, PlayerViewDelegate>() {

    /**
     * Wraps the player presenter's state stream as a DataProvider; three subscriptions in this
     * class read it (playing flag, time-to-video timing, error forwarding) as well as any outside
     * reader.
     */
    val playerPresenterStateProvider = StaticDataProvider(
        playerPresenter.stateObserver()
    )

    /**
     * Holds the latest cast request: PlayCastMedia pushes into it and
     * observePlayCastMediaWhenInCastMode reacts, so casting runs as a subscription instead of
     * inside handleAction.
     */
    private val castMediaObserver = StateObserver<Triple<StreamModel?, ManifestModel?, VideoQuality>>()

    /**
     * Error responses are dropped by ofType, so consumers of this provider only ever receive a
     * ManifestModel.
     */
    val streamManifestProvider = StaticDataProvider(
        playerPresenter.manifestObservable
            .ofType(ManifestResponse.Success::class.java)
            .map { manifest -> manifest.model }
            .flow()
    )

    /**
     * Reads the offset from the player presenter on each call, so callers always get the current
     * position.
     */
    val playerOffsetProvider = object : PlayableTimeOffsetProvider {
        override fun getCurrentOffsetInSeconds(): Long = playerPresenter.currentSegmentOffsetInSeconds
    }

    /**
     * Starts with nothing loaded, video type, captions off and both isEligibleToWatch and isActive
     * false, so no play action can come out until an eligibility event and an active event have
     * both arrived.
     */
    private val stateMachine = StateMachine(
        initialState = State(
            streamModel = null,
            manifestResponse = null,
            playerType = PlayerType.VIDEO,
            playerDisplayType = PlayerDisplayType.AspectRatio,
            playerConfig = PlayerConfiguration(
                quality = VideoQuality(null),
                isCcEnabled = false
            ),
            isPlaying = false,
            isActive = false,
            isEligibleToWatch = false
        ),
        eventDispatcher = ::handleAction,
        processStateUpdate = ::processStateUpdate,
    )

    /**
     * Immutable snapshot; every field changes only through a copy made in processStateUpdate.
     */
    data class State(
        val streamModel: StreamModel?,
        val manifestResponse: ManifestResponse?,
        val playerType: PlayerType,
        val playerDisplayType: PlayerDisplayType,
        val playerConfig: PlayerConfiguration,
        val isEligibleToWatch: Boolean,
        val isPlaying: Boolean,
        val isActive: Boolean
    ) : PresenterState {

        // Both flags must be true; for example eligible but inactive gives false, so
        // WatchEligibilityChanged(true) alone starts nothing and the later
        // ActiveStateChanged(true) produces the play action.
        val isReadyToPlayStream: Boolean
            get() = isEligibleToWatch && isActive
    }

    /**
     * Derived from PlayerMode by toPlayerType; it selects which action createPlayAction builds.
     */
    enum class PlayerType {
        VIDEO,
        AUDIO,
        CAST,
        NO_PLAYER
    }

    /**
     * The inner presenters are registered for lifecycle events first, then the state machine, then
     * every subscription that pushes events into it.
     */
    init {
        registerInternalObjectForLifecycleEvents(playerPresenter, streamPlayerTracker, backgroundAudioPresenter)
        registerStateMachine(stateMachine)
        renderViewOnStateChange()
        observeStreamModelChanges()
        observeManifestResponseChanges()
        observeOnActiveState()
        observePlayerModeChanges()
        observePlayerConfigurationChanges()
        observeInitialPlayerState()
        observePlayerStateChanges()
        observeWatchEligibility()
        observeBackgroundAudioRequests()
        observePlayCastMediaWhenInCastMode()
        observeBackgroundAudioStarted()
        forwardPlayerErrors()
    }

    /**
     * Work that needs the view happens here; pinch events are disposed on view detach, so each
     * attach adds one fresh subscription.
     */
    override fun attach(viewDelegate: PlayerViewDelegate) {
        super.attach(viewDelegate)
        playerPresenter.attachViewDelegate(viewDelegate)
        observeViewEvents(viewDelegate)
    }

    /**
     * Only changes of playerDisplayType re-render; other state changes, such as isPlaying, never
     * reach the view.
     */
    private fun renderViewOnStateChange() {
        viewAndStateObserver()
            .distinctUntilChanged { (_, state) -> state.playerDisplayType }
            .map { (view, state) -> view to PlayerViewDelegate.State(state.playerDisplayType) }
            .directSubscribe { (view, state) ->
                view.render(state)
            }
    }

    /**
     * Every emission becomes an event; processStateUpdate decides from the stream id whether it is
     * a new stream.
     */
    private fun observeStreamModelChanges() {
        streamModelProvider.dataObserver()
            .directSubscribe {
                stateMachine.pushEvent(UpdateEvent.StreamModelUpdated(it))
            }
    }

    /**
     * Unlike streamManifestProvider, error responses are passed on too, so the state machine can
     * show them and pause.
     */
    private fun observeManifestResponseChanges() {
        playerPresenter.manifestObservable
            .directSubscribe {
                stateMachine.pushEvent(UpdateEvent.ManifestResponseUpdated(it))
            }
    }

    private fun observeViewEvents(delegate: PlayerViewDelegate) {
        delegate.userEventsObserver()
            .ofType(RxTouchEvent.Pinch::class.java)
            .directSubscribe(DisposeOn.VIEW_DETACHED) {
                stateMachine.pushEvent(UpdateEvent.View.PinchToZoom(scaleFactor = it.scaleFactor))
            }
    }

    /**
     * Becoming active may produce a play action once the stream is eligible.
     */
    private fun observeOnActiveState() {
        onActiveObserver()
            .map { UpdateEvent.ActiveStateChanged(it) }
            .directSubscribe {
                stateMachine.pushEvent(it)
            }
    }

    /**
     * distinctUntilChanged keeps a repeated mode from emitting UpdatePlayerMode or a play action a
     * second time.
     */
    private fun observePlayerModeChanges() {
        playerModeProvider.playerModeObserver()
            .distinctUntilChanged()
            .directSubscribe {
                stateMachine.pushEvent(UpdateEvent.PlayerModeUpdated(it))
            }
    }

    /**
     * An equal configuration arriving again is dropped, so it cannot restart playback.
     */
    private fun observePlayerConfigurationChanges() {
        playerConfigurationProvider.dataObserver()
            .distinctUntilChanged()
            .directSubscribe {
                stateMachine.pushEvent(UpdateEvent.PlayerConfigurationUpdated(it))
            }
    }

    /**
     * Collapses player states into one flag where only Playing is true; Loading, Paused and
     * FirstPlay all map to false, so a move from Loading to Paused emits nothing.
     */
    private fun observePlayerStateChanges() {
        playerPresenterStateProvider.dataObserver()
            .map { it is PlayerPresenterState.Playing }
            .distinctUntilChanged()
            .directSubscribe {
                stateMachine.pushEvent(UpdateEvent.PlayerStateUpdated(it))
            }
    }

    /**
     * switchMap pairs the latest player state with each stream model; a stream model emission
     * while the state is still FirstPlay calls stopTimeToVideoTimer again for that model.
     */
    private fun observeInitialPlayerState() {
        playerPresenterStateProvider.dataObserver()
            .switchMap { state -> streamModelProvider.dataObserver().map { state to it } }
            .directSubscribe { (state, streamModel) ->
                if (state == PlayerPresenterState.FirstPlay) {
                    fmpTracker.stopTimeToVideoTimer(FmpTrackingId.fromPlayable(streamModel))
                } else if (state is PlayerPresenterState.Error || state is PlayerPresenterState.Finished) {
                    // Error and Finished cancel the timer instead of stopping it, so a failed or
                    // ended load records no time-to-video.
                    fmpTracker.cancelTimeToVideoTimer(FmpTrackingId.fromPlayable(streamModel))
                }
            }
    }

    private fun observeWatchEligibility() {
        // withLatestFrom drops eligibility values that arrive before any state is emitted. The
        // sub-only check uses the manifest held at that moment. The same eligibility again (one comes
        // with each stream model, as its metadata completes it) starts no second play.
        watchEligibilityProvider.dataObserver()
            .distinctUntilChanged()
            .withLatestFrom(stateObserver()) { eligibility, state -> eligibility to state }
            .directSubscribe { (eligibility, state) ->
                val isEligible = when (eligibility) {
                    is TheatreWatchEligibility.NoRestrictions -> true
                    is TheatreWatchEligibility.Restricted.SubOnly -> canPreviewSubOnly(state.manifestResponse)
                    is TheatreWatchEligibility.Restricted.AgeGating -> false
                }
                // AgeGating always yields false here, which makes processStateUpdate emit Stop.
                stateMachine.pushEvent(UpdateEvent.WatchEligibilityChanged(isEligible))
            }
    }

    /**
     * Only background-audio requests are taken; their extras ride along to StartAudioBackground.
     */
    private fun observeBackgroundAudioRequests() {
        theatreRequestProvider.dataObserver()
            .ofType(TheatreCoordinatorRequest.BackgroundAudioRequested::class.java)
            .directSubscribe {
                stateMachine.pushEvent(UpdateEvent.AudioBackgroundRequested(it.extras))
            }
    }

    /**
     * distinctUntilChanged keeps an equal state from pushing the same theatre error twice; only
     * Error and Finished push anything.
     */
    private fun forwardPlayerErrors() {
        playerPresenterStateProvider.dataObserver()
            .distinctUntilChanged()
            .directSubscribe { state ->
                if (state is PlayerPresenterState.Error) {
                    // The message comes from toErrorMessage, and the model is built with true.
                    theatreRequestUpdater.pushUpdate(
                        TheatreCoordinatorRequest.ShowTheatreError(TheatreErrorModel(true, toErrorMessage(state)))
                    )
                } else if (state is PlayerPresenterState.Finished) {
                    // A finished broadcast is shown as a theatre error built with false and the
                    // broadcast-ended text.
                    theatreRequestUpdater.pushUpdate(
                        TheatreCoordinatorRequest.ShowTheatreError(
                            TheatreErrorModel(
                                false,
                                StringResource.fromStringId(R.string.broadcast_ended_text)
                            )
                        )
                    )
                } else if (state == PlayerPresenterState.FirstPlay
                    || state == PlayerPresenterState.Loading
                    || state == PlayerPresenterState.Paused
                    || state == PlayerPresenterState.Playing
                    || state == PlayerPresenterState.Stopped
                    || state == PlayerPresenterState.Unloaded) {
                    // do nothing here
                }
            }
    }

    /**
     * The when has no else, so every PlayerMode must map to a type; for example MINIMIZED stays
     * VIDEO while MINIMIZED_AUDIO_ONLY becomes AUDIO.
     */
    private fun toPlayerType(mode: PlayerMode) = when (mode) {
        PlayerMode.VIDEO_AND_CHAT,
        PlayerMode.MINIMIZED,
        PlayerMode.PICTURE_IN_PICTURE -> PlayerType.VIDEO

        PlayerMode.AUDIO_AND_CHAT,
        PlayerMode.MINIMIZED_AUDIO_ONLY -> PlayerType.AUDIO

        PlayerMode.CHROMECAST -> PlayerType.CAST

        PlayerMode.CHAT_ONLY,
        PlayerMode.MINIMIZED_CHAT_ONLY -> PlayerType.NO_PLAYER
    }

    /**
     * Network errors get the tap-to-retry text; any other exception ends at unexpected_error
     * through the fallback on the return line.
     */
    private fun toErrorMessage(e: PlayerPresenterState.Error): StringResource {
        val errorString = when (e.exception) {
            is PlayerException.Network -> R.string.network_error_tap_to_retry
            is AmazonPlayerException -> {
                (e.exception as? AmazonPlayerException)?.let { it.errorMessage.contains("widevine", ignoreCase = true) }
                    ?.ifOrNull { R.string.unexpected_error }
            }
            else -> null
        }

        return StringResource.fromStringId(errorString ?: R.string.unexpected_error)
    }

    /**
     * Fetches channel metadata for the stream; the completed model stops the product-requirements
     * timer and is pushed back as a stream model update.
     */
    private fun requestMetadata(model: StreamModel) {
        channelMetadataProvider.updateModelWithMetadata(model)
            .directSubscribe {
                fmpTracker.stopProductRequirementsTimer(FmpTrackingId.fromPlayable(it))
                streamModelUpdater.pushUpdate(it)
            }
    }

    /**
     * switchMap drops a pending cast attempt when a newer cast request arrives.
     */
    private fun observePlayCastMediaWhenInCastMode() {
        castMediaObserver.stateObserver()
            .switchMap { (streamModel, manifest, quality) ->
                castMediaController.maybePlayCastMedia(streamModel, manifest, quality.qualityString)
            }
            .doOnNext { started ->
                if (started.not()) {
                    // When casting did not start, video-and-chat mode is requested.
                    playerModeUpdater.pushUpdate(PlayerMode.VIDEO_AND_CHAT)
                }
            }
            .directSubscribe { }
    }

    /**
     * The filter lets only Legacy through, so the player presenter hears about the notification
     * service only for that type.
     */
    private fun observeBackgroundAudioStarted() {
        backgroundAudioPresenter.observeBackgroundAudioStarted()
            .filter { it is BackgroundAudioPresenter.BackgroundAudioType.Legacy }
            .directSubscribe {
                when (it) {
                    BackgroundAudioPresenter.BackgroundAudioType.Seamless -> Unit

                    BackgroundAudioPresenter.BackgroundAudioType.Legacy -> {
                        playerPresenter.onBackgroundAudioNotificationServiceStarted()
                    }
                }
            }
    }

    /**
     * One subclass per input source; View groups the events that come from the player view's
     * gestures.
     */
    internal sealed class UpdateEvent : StateUpdateEvent {

        data class StreamModelUpdated(val streamModel: StreamModel) : UpdateEvent()
        data class ManifestResponseUpdated(val manifestResponse: ManifestResponse) : UpdateEvent()

        sealed class View : UpdateEvent() {
            data class PinchToZoom(val scaleFactor: Float) : View()
        }

        data class PlayerModeUpdated(val playerMode: PlayerMode) : UpdateEvent()
        data class PlayerConfigurationUpdated(val config: PlayerConfiguration) : UpdateEvent()
        data class PlayerStateUpdated(val isPlaying: Boolean) : UpdateEvent()
        data class ActiveStateChanged(val isActive: Boolean) : UpdateEvent()
        data class WatchEligibilityChanged(val isEligibleToWatch: Boolean) : UpdateEvent()
        data class AudioBackgroundRequested(val extras: Bundle) : UpdateEvent()
    }

    /**
     * Pure reducer: it builds a new State with copy and joins it with the actions; a null action
     * from ifOrNull adds nothing, and listOfNotNull keeps only the actions that apply.
     */
    internal fun processStateUpdate(state: State, stateUpdateEvent: UpdateEvent): StateAndAction<State, Action> {
        return when (stateUpdateEvent) {
            is UpdateEvent.StreamModelUpdated -> {
                val newState = state.copy(streamModel = stateUpdateEvent.streamModel)
                val streamModel = state.streamModel
                // The player is only reinitialized when the stream id changes.
                val shouldInitializePlayer = streamModel?.id != stateUpdateEvent.streamModel.id
                newState + shouldInitializePlayer.ifOrNull { Action.InitializePlayer(stateUpdateEvent.streamModel) }
            }
            is UpdateEvent.ManifestResponseUpdated -> {
                val streamModel = state.streamModel
                val manifestResponse = stateUpdateEvent.manifestResponse
                // Eligibility can only drop here: the new value is the old value and not expired,
                // so once expired it stays false until a WatchEligibilityChanged(true) arrives.
                val isSubOnlyPreviewExpired = isSubOnlyPreviewExpired(streamModel, manifestResponse)

                val newState = state.copy(
                    manifestResponse = manifestResponse,
                    isEligibleToWatch = state.isEligibleToWatch && !isSubOnlyPreviewExpired
                )
                when (manifestResponse) {
                    is ManifestResponse.Error -> {
                        val errorAction = Action.ShowManifestFetchError(manifestResponse)
                        // A failed manifest shows the error and adds Pause only when the player is
                        // currently playing.
                        newState + listOfNotNull(errorAction, state.isPlaying.ifOrNull { Action.Pause })
                    }
                    else -> {
                        // An expired preview stops; otherwise the new manifest produces a play
                        // action when ready, for example Play(playerConfig) for an active,
                        // eligible video player.
                        newState + if (isSubOnlyPreviewExpired) Action.Stop else newState.isReadyToPlayStream.ifOrNull { createPlayAction(newState) }
                    }
                }
            }
            is UpdateEvent.PlayerModeUpdated -> {
                val newState = state.copy(playerType = toPlayerType(stateUpdateEvent.playerMode))
                // UpdatePlayerMode always comes first. A play action follows when the ready player
                // type changed, on any move from audio to video even if not ready, or on every
                // mode update in cast mode. For example, VIDEO to CHAT_ONLY while ready yields
                // Stop from createPlayAction.
                newState + listOfNotNull(
                    Action.UpdatePlayerMode(stateUpdateEvent.playerMode),
                    (newState.isReadyToPlayStream && newState.playerType != state.playerType
                        || (state.playerType == PlayerType.AUDIO && newState.playerType == PlayerType.VIDEO)
                        || newState.playerType == PlayerType.CAST)
                        .ifOrNull { createPlayAction(newState) }
                )
            }
            is UpdateEvent.PlayerConfigurationUpdated -> {
                val newState = state.copy(playerConfig = stateUpdateEvent.config)
                // Playback restarts only if ready, the configuration differs, the player is
                // playing and the type is VIDEO; a quality change while paused is only stored, and
                // the next Play reads it from playerConfig.
                newState + (newState.isReadyToPlayStream
                    && newState.playerConfig != state.playerConfig
                    && newState.isPlaying
                    && newState.playerType == PlayerType.VIDEO)
                    .ifOrNull { createPlayAction(newState) }
            }
            is UpdateEvent.PlayerStateUpdated -> {
                // The flag is only recorded; the manifest-error Pause and the configuration
                // restart read it.
                state.copy(isPlaying = stateUpdateEvent.isPlaying).noAction()
            }
            is UpdateEvent.ActiveStateChanged -> {
                val newState = state.copy(isActive = stateUpdateEvent.isActive)
                // Becoming inactive emits nothing here; becoming active while eligible produces a
                // play action.
                newState + newState.isReadyToPlayStream.ifOrNull { createPlayAction(newState) }
            }
            is UpdateEvent.WatchEligibilityChanged -> {
                val newState = state.copy(isEligibleToWatch = stateUpdateEvent.isEligibleToWatch)
                // Losing eligibility always stops, whatever the active state; gaining it plays
                // only if also active.
                newState + if (newState.isEligibleToWatch) {
                    newState.isReadyToPlayStream.ifOrNull { createPlayAction(newState) }
                } else {
                    Action.Stop
                }
            }
            is UpdateEvent.View.PinchToZoom -> {
                // Pinch is applied only in video mode: a scale factor above 1 crops, for example
                // 1.3 gives ForceCrop, while 0.8 or exactly 1 gives AspectRatio.
                if (state.playerType == PlayerType.VIDEO) {
                    val playerDisplayType = if (stateUpdateEvent.scaleFactor > 1) {
                        PlayerDisplayType.ForceCrop
                    } else {
                        PlayerDisplayType.AspectRatio
                    }
                    state.copy(playerDisplayType = playerDisplayType).noAction()
                } else {
                    state.noAction()
                }
            }
            is UpdateEvent.AudioBackgroundRequested -> {
                val streamModel = state.streamModel
                val audioOnlyName =
                    (state.manifestResponse as? ManifestResponse.Success)?.model?.audioOnlyName

                val extras = stateUpdateEvent.extras
                // The stream, a successful manifest and its audio-only name must all be present;
                // if any is missing, or a video ad is playing, no action is emitted.
                state + NullableUtils.ifNotNull(
                    streamModel,
                    audioOnlyName,
                    state.manifestResponse as? ManifestResponse.Success
                ) { stream, audioName, manifest ->
                    if (canStartBackgroundAudioNotificationService()) {
                        Action.StartAudioBackground(manifest, stream, audioName, extras)
                    } else {
                        null
                    }
                }
            }
        }
    }

    /**
     * For NO_PLAYER the play action is Stop; for AUDIO the audio-only name is null unless the
     * stored manifest is a success.
     */
    private fun createPlayAction(state: State): Action {
        return when (state.playerType) {
            PlayerType.AUDIO -> Action.PlayAudioOnly((state.manifestResponse as? ManifestResponse.Success)?.model?.audioOnlyName)
            PlayerType.VIDEO -> Action.Play(state.playerConfig)
            PlayerType.CAST -> Action.PlayCastMedia(
                state.streamModel,
                (state.manifestResponse as? ManifestResponse.Success)?.model,
                state.playerConfig.quality
            )
            PlayerType.NO_PLAYER -> Action.Stop
        }
    }

    /**
     * Side effects chosen by processStateUpdate and run by handleAction through the state
     * machine's dispatcher.
     */
    internal sealed class Action : PresenterAction {

        data class InitializePlayer(val streamModel: StreamModel) : Action()
        data class Play(val playerConfig: PlayerConfiguration) : Action()
        data class PlayAudioOnly(val audioOnlyName: String?) : Action()
        data class PlayCastMedia(val streamModel: StreamModel?, val manifest: ManifestModel?, val quality: VideoQuality) : Action()
        object Pause : Action()
        object Stop : Action()
        data class UpdatePlayerMode(val playerMode: PlayerMode) : Action()
        data class StartAudioBackground(
            val manifestResponse: ManifestResponse.Success,
            val streamModel: StreamModel,
            val audioOnlyName: String,
            val extras: Bundle
        ) : Action()

        data class ShowManifestFetchError(val error: ManifestResponse.Error) : Action()
    }

    /**
     * Carries out each action by calling the player presenter, the cast observer, the background
     * audio presenter or the theatre request updater.
     */
    internal fun handleAction(action: Action) {
        when (action) {
            is Action.InitializePlayer -> {
                playerPresenter.initializeWithStreamModel(action.streamModel)
                // Metadata is requested after initialization, and its result returns through
                // streamModelUpdater as an update for the same stream id.
                requestMetadata(action.streamModel)
            }
            is Action.Play -> {
                // Audio-only mode is cleared and captions set before play, so this play call uses
                // both the video mode and the configured quality string.
                playerPresenter.setAudioOnlyMode(false)
                playerPresenter.ccEnabled = action.playerConfig.isCcEnabled
                playerPresenter.play(action.playerConfig.quality.qualityString)
            }
            is Action.PlayAudioOnly -> {
                playerPresenter.setAudioOnlyMode(true)
                // The audio-only name is passed where Play passes the quality string.
                playerPresenter.play(action.audioOnlyName)
            }
            is Action.PlayCastMedia -> {
                // The cast request is pushed before the local player stops, and the cast
                // subscription handles it from there.
                castMediaObserver.pushState(Triple(action.streamModel, action.manifest, action.quality))
                playerPresenter.stop()
            }
            Action.Pause -> playerPresenter.pause()
            Action.Stop -> playerPresenter.stop()
            is Action.UpdatePlayerMode -> {
                playerPresenter.onPlayerModeChanged(action.playerMode)
                // Only PICTURE_IN_PICTURE maps to the PIP request type; every other mode requests
                // NORMAL.
                playerPresenter.setPlayerType(
                    if (action.playerMode == PlayerMode.PICTURE_IN_PICTURE) {
                        VideoRequestPlayerType.PIP
                    } else {
                        VideoRequestPlayerType.NORMAL
                    }
                )
            }
            is Action.StartAudioBackground -> {
                // The stored manifest is wrapped as a one-item observable, and the current
                // playback session id comes from the player tracker.
                backgroundAudioPresenter.maybeStartBackgroundAudioForLive(
                    Single.just<ManifestResponse>(action.manifestResponse).toObservable(),
                    action.streamModel.channel,
                    action.streamModel,
                    action.extras,
                    playerPresenter.playerTracker.playbackSessionId
                )
            }
            is Action.ShowManifestFetchError -> {
                // Both the error flag and the message text come from the manifest error.
                theatreRequestUpdater.pushUpdate(
                    TheatreCoordinatorRequest.ShowTheatreError(
                        TheatreErrorModel(
                            action.error.error.isUnexpectedError,
                            StringResource.fromStringId(action.error.error.errorString)
                        )
                    )
                )
            }
        }
    }

    /**
     * Background audio is refused while a video ad is playing.
     */
    private fun canStartBackgroundAudioNotificationService(): Boolean {
        return playerPresenter.adPlaybackMode.isVideoAdPlaying().not()
    }
}
