/*
 * Maintains the bottom player-control overlay's state and turns its button clicks into preference
 * writes, analytics and outgoing events. A single StateUpdater holds an immutable State. Public
 * methods, view events and subscriptions to the theatre, view-model, channel, viewer-count and
 * cast streams each push an UpdateEvent, and updatePresenterState folds it into the next State,
 * which renderViewOnStateChange renders. Clicks are persisted to TheatreLayoutPreferences,
 * tracked, and republished on the presenter's own dispatcher and on the shared overlay-event
 * updater. Every stream is subscribed once in init through
 * onActiveAndAttachedObservable().switchMapFlowable.
 */
package tv.twitch.android.shared.player.overlay

import androidx.fragment.app.FragmentActivity
import io.reactivex.Flowable
import javax.inject.Inject
import javax.inject.Named
import tv.twitch.android.app.core.Experience
import tv.twitch.android.core.data.source.DataProvider
import tv.twitch.android.core.data.source.DataUpdater
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.StateUpdateEvent
import tv.twitch.android.core.mvp.presenter.StateUpdater
import tv.twitch.android.core.mvp.presenter.renderViewOnStateChange
import tv.twitch.android.core.mvp.presenter.switchMapFlowable
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.core.strings.R
import tv.twitch.android.core.strings.StringResource
import tv.twitch.android.models.channel.ChannelModel
import tv.twitch.android.models.player.PlayerMode
import tv.twitch.android.shared.analytics.theatre.PlayerOverlayTracker
import tv.twitch.android.shared.chromecast.CastSessionStatus
import tv.twitch.android.shared.player.VideoType
import tv.twitch.android.shared.preferences.TheatreLayoutPreferences
import tv.twitch.android.shared.stream.pubsub.StreamUpdatePubSubClient
import tv.twitch.android.shared.theatre.data.pub.model.RxPlayerOverlayEvent
import tv.twitch.android.shared.theatre.data.pub.model.TheatreViewState
import tv.twitch.android.util.CoreDateUtil

/**
 * Keeps Kotlin from turning the generic DataProvider and DataUpdater constructor parameters into
 * wildcard types in the Java signature that the injector sees.
 */
@JvmSuppressWildcards
class RxBottomPlayerControlOverlayPresenter @Inject constructor(
    private val activity: FragmentActivity,
    private val experience: Experience,
    private val playerOverlayTracker: PlayerOverlayTracker,
    private val theatreLayoutPreferences: TheatreLayoutPreferences,
    private val coreDateUtil: CoreDateUtil,
    private val videoType: VideoType,
    private val theatreViewStateProvider: DataProvider<TheatreViewState>,
    private val overlayViewModelProvider: DataProvider<BottomPlayerOverlayViewModel>,
    @Named("streamChannelModel") private val channelModelProvider: DataProvider<ChannelModel>,
    private val playerOverlayEventUpdater: DataUpdater<RxPlayerOverlayEvent>,
    private val castSessionStatusProvider: DataProvider<CastSessionStatus>,
    private val streamUpdatePubSubClient: StreamUpdatePubSubClient,
    private val playerModeUpdater: DataUpdater<PlayerMode>
) : RxPresenter<RxBottomPlayerControlOverlayPresenter.State, RxBottomPlayerControlOverlayViewDelegate>() {

    /**
     * isExpandVideoVisible should be true only in landscape while chat is visible. A null
     * playbackPositionText means no position label is shown.
     */
    data class State(
        val viewModel: BottomPlayerOverlayViewModel,
        val isExpandVideoVisible: Boolean,
        val isVideoExpanded: Boolean,
        val isChatVisible: Boolean,
        val playbackPositionText: String?,
        val isChatVisibilityToggleVisible: Boolean,
        val isPlayerModeSwitchVisible: Boolean,
        val playerModeLabel: StringResource,
        val isRotateButtonVisible: Boolean
    ) : PresenterState, ViewDelegateState

    /**
     * Every subtype is handled by exactly one branch of updatePresenterState, which is an
     * exhaustive when.
     */
    sealed class UpdateEvent : StateUpdateEvent {
        data class ViewModelUpdated(val viewModel: BottomPlayerOverlayViewModel) : UpdateEvent()
        data class VideoLayoutChanged(val isExpanded: Boolean) : UpdateEvent()
        data class ChatVisibilityChanged(val isVisible: Boolean) : UpdateEvent()
        data class ConfigurationChanged(val isLandscape: Boolean) : UpdateEvent()
        data class ViewerCountUpdated(val viewerCount: Int) : UpdateEvent()
        data class PlaybackPositionUpdated(val currentPositionSeconds: Long, val endPositionSeconds: Long) : UpdateEvent()
        data class PlayerModeChanged(val playerMode: PlayerMode) : UpdateEvent()
        data class CastConnected(val castDeviceName: String) : UpdateEvent()
        object PlaybackPositionHidden : UpdateEvent()
    }

    /**
     * The initial state comes from stored preferences and the current orientation. For example, in
     * landscape with chat hidden, the expand button is hidden but the chat toggle is shown. The
     * player-mode switch starts hidden and the rotate button starts visible until a player mode
     * arrives.
     */
    private val stateUpdater = object : StateUpdater<State, UpdateEvent>(
        State(
            BottomPlayerOverlayViewModel(null, null),
            isExpandVideoVisible = experience.isLandscapeMode(activity) && theatreLayoutPreferences.isChatVisible(),
            isVideoExpanded = theatreLayoutPreferences.isVideoExpanded(),
            isChatVisible = theatreLayoutPreferences.isChatVisible(),
            playbackPositionText = null,
            isChatVisibilityToggleVisible = experience.isLandscapeMode(activity),
            isPlayerModeSwitchVisible = false,
            playerModeLabel = StringResource.fromEmpty(),
            isRotateButtonVisible = true
        )
    ) {
        override fun processStateUpdate(currentState: State, updateEvent: UpdateEvent): State {
            return updatePresenterState(currentState, updateEvent)
        }

    }

    /**
     * Carries overlay events out to callers of viewEventObserver. It is separate from
     * playerOverlayEventUpdater, which some clicks also feed.
     */
    private val viewEventDispatcher = EventDispatcher<RxPlayerOverlayEvent>()

    init {
        // The updater is registered before rendering is hooked up and before any stream
        // subscription is created.
        registerStateUpdater(stateUpdater)
        renderViewOnStateChange()
        observeBottomPlayerViewModelUpdates()
        subscribeToLiveViewerCountUpdates()
        observerTheatreViewUpdates()
        observeCastConnected()
    }

    override fun attach(viewDelegate: RxBottomPlayerControlOverlayViewDelegate) {
        super.attach(viewDelegate)

        // Subscribes to the delegate's events on each attach.
        viewDelegate.eventObserver().directSubscribe { onViewEventReceived(it) }
    }

    override fun onConfigurationChanged() {
        super.onConfigurationChanged()

        // Orientation is re-read here because the initial State captured it only once at
        // construction.
        stateUpdater.pushStateUpdate(UpdateEvent.ConfigurationChanged(experience.isLandscapeMode(activity)))
    }

    fun updateViewModel(viewModel: BottomPlayerOverlayViewModel) {
        stateUpdater.pushStateUpdate(UpdateEvent.ViewModelUpdated(viewModel))
    }

    fun updateViewerCount(viewerCount: Int) {
        stateUpdater.pushStateUpdate(UpdateEvent.ViewerCountUpdated(viewerCount))
    }

    fun setChatVisibility(visible: Boolean) {
        // Stores the preference before updating state. Unlike a chat-toggle click, this neither
        // tracks analytics nor publishes an overlay event.
        theatreLayoutPreferences.setChatVisible(visible)
        stateUpdater.pushStateUpdate(UpdateEvent.ChatVisibilityChanged(visible))
    }

    fun updatePlaybackPosition(currentPositionSeconds: Long, endPositionSeconds: Long) {
        stateUpdater.pushStateUpdate(UpdateEvent.PlaybackPositionUpdated(currentPositionSeconds, endPositionSeconds))
    }

    fun hidePlaybackPosition() {
        stateUpdater.pushStateUpdate(UpdateEvent.PlaybackPositionHidden)
    }

    fun viewEventObserver(): Flowable<RxPlayerOverlayEvent> = viewEventDispatcher.eventObserver()

    private fun onViewEventReceived(event: RxBottomPlayerControlOverlayViewDelegate.Event) {
        when (event) {
            is RxBottomPlayerControlOverlayViewDelegate.Event.RotateClicked -> {
                // The label is chosen before toggling, so it describes the change being made:
                // portrait gives "expand_full_screen".
                playerOverlayTracker.trackPlayerButtonClicked(if (experience.isPortraitMode(activity)) "expand_full_screen" else "shrink_from_full_screen")

                experience.toggleOrientation(activity)

                viewEventDispatcher.pushEvent(RxPlayerOverlayEvent.OrientationChanged)
            }
            is RxBottomPlayerControlOverlayViewDelegate.Event.ChatVisibilityChanged -> {
                // A chat toggle persists the choice, tracks it, updates local state, then
                // publishes the change on both outgoing channels.
                theatreLayoutPreferences.setChatVisible(event.isVisible)
                playerOverlayTracker.trackPlayerButtonClicked(if (event.isVisible) "show_chat_button" else "hide_chat_button")

                stateUpdater.pushStateUpdate(UpdateEvent.ChatVisibilityChanged(event.isVisible))
                viewEventDispatcher.pushEvent(RxPlayerOverlayEvent.ChatVisibilityChanged(event.isVisible))
                playerOverlayEventUpdater.pushUpdate(RxPlayerOverlayEvent.ChatVisibilityChanged(event.isVisible))
            }
            is RxBottomPlayerControlOverlayViewDelegate.Event.VideoLayoutChanged -> {
                theatreLayoutPreferences.setVideoExpanded(event.isExpanded)
                // The labels are inverted relative to the flag: expanding the video reports
                // "disable_letterbox_mode".
                playerOverlayTracker.trackPlayerButtonClicked(if (event.isExpanded) "disable_letterbox_mode" else "enable_letterbox_mode")

                stateUpdater.pushStateUpdate(UpdateEvent.VideoLayoutChanged(event.isExpanded))
                viewEventDispatcher.pushEvent(RxPlayerOverlayEvent.VideoLayoutChanged(event.isExpanded))
                playerOverlayEventUpdater.pushUpdate(RxPlayerOverlayEvent.VideoLayoutChanged(event.isExpanded))
            }
            is RxBottomPlayerControlOverlayViewDelegate.Event.ViewCountClicked -> {
                viewEventDispatcher.pushEvent(RxPlayerOverlayEvent.ViewCountClicked)
                playerOverlayEventUpdater.pushUpdate(RxPlayerOverlayEvent.ViewCountClicked)
            }
            is RxBottomPlayerControlOverlayViewDelegate.Event.PlayerModeSwitchClicked -> {
                // Always requests VIDEO_AND_CHAT, whatever mode is current. The switch is shown
                // only in audio-only and chat-only modes.
                playerModeUpdater.pushUpdate(PlayerMode.VIDEO_AND_CHAT)
            }
            // Goes only to the shared updater, not to viewEventDispatcher.
            RxBottomPlayerControlOverlayViewDelegate.Event.VideoStatsClicked -> {
                playerOverlayEventUpdater.pushUpdate(RxPlayerOverlayEvent.VideoStatsClicked)
            }
        }
    }

    /**
     * Builds each new State by copying, but it reads live orientation and string resources from
     * the activity, so the result is not a function of its inputs alone.
     */
    private fun updatePresenterState(state: State, event: UpdateEvent): State {
        // ViewerCountUpdated edits only the count inside the current view model.
        // ChatVisibilityChanged re-reads orientation, while ConfigurationChanged reuses the stored
        // chat flag. Both keep isExpandVideoVisible equal to landscape AND chat visible.
        return when (event) {
            is UpdateEvent.ViewerCountUpdated ->
                state.copy(viewModel = state.viewModel.copy(viewerCount = event.viewerCount))
            is UpdateEvent.ViewModelUpdated ->
                state.copy(viewModel = event.viewModel)
            is UpdateEvent.ChatVisibilityChanged ->
                state.copy(
                    isExpandVideoVisible = experience.isLandscapeMode(activity) && event.isVisible,
                    isChatVisible = event.isVisible
                )
            is UpdateEvent.VideoLayoutChanged ->
                state.copy(
                    isVideoExpanded = event.isExpanded
                )
            is UpdateEvent.ConfigurationChanged ->
                state.copy(
                    isExpandVideoVisible = event.isLandscape && state.isChatVisible,
                    isChatVisibilityToggleVisible = event.isLandscape
                )
            is UpdateEvent.PlaybackPositionUpdated ->
                state.copy(
                    playbackPositionText = activity.getString(
                        R.string.watch_party_progress_duration_label,
                        coreDateUtil.convertSecondsToHMS(event.currentPositionSeconds),
                        coreDateUtil.convertSecondsToHMS(event.endPositionSeconds)
                    )
                )
            // A plain object, so it is matched by equality rather than by type.
            UpdateEvent.PlaybackPositionHidden ->
                state.copy(playbackPositionText = null)
            is UpdateEvent.PlayerModeChanged ->
                processPlayerModeChange(event.playerMode, state)
            is UpdateEvent.CastConnected -> processCastConnected(event.castDeviceName, state)
        }
    }

    private fun processPlayerModeChange(mode: PlayerMode, state: State): State {
        // The destructuring order is switch visibility, rotate visibility, then label.
        val (isPlayerModeSwitchVisible, isRotateButtonVisible, playerModeLabel) = when (mode) {
            // Audio-only and chat-only show the switch back to video, hide rotate, and label the
            // mode.
            PlayerMode.AUDIO_AND_CHAT -> {
                Triple(true, false, StringResource.fromStringId(R.string.audio_only_label))
            }
            PlayerMode.CHAT_ONLY -> {
                Triple(true, false, StringResource.fromStringId(R.string.chat_only_label))
            }
            // Keeps the existing label, so a device label already set by processCastConnected
            // survives later CHROMECAST mode updates.
            PlayerMode.CHROMECAST -> {
                Triple(false, false, state.playerModeLabel)
            }
            else -> {
                // Every other mode, including VIDEO_AND_CHAT, hides the switch, shows rotate and
                // clears the label.
                Triple(false, true, StringResource.fromEmpty())
            }
        }
        return state.copy(
            isPlayerModeSwitchVisible = isPlayerModeSwitchVisible,
            playerModeLabel = playerModeLabel,
            isRotateButtonVisible = isRotateButtonVisible)
    }

    private fun processCastConnected(castDeviceName: String, state: State): State {
        // The device name is passed as a format argument prefixed with a newline. For example,
        // "TV" becomes "\nTV".
        return if (castDeviceName.isNotEmpty()) {
            state.copy(
                    isPlayerModeSwitchVisible = false,
                    playerModeLabel = StringResource.fromStringId(R.string.chromecast_playing_text, "\n" + castDeviceName),
                    isRotateButtonVisible = false
            )
        } else {
            // An empty name, including a null name mapped to "" upstream, leaves the state
            // untouched.
            state
        }
    }

    private fun observeBottomPlayerViewModelUpdates() {
        // Each emitted view model replaces the whole viewModel, including its viewerCount. A
        // pubsub count can therefore be overwritten until the next count update.
        onActiveAndAttachedObservable().switchMapFlowable(overlayViewModelProvider.dataObserver())
                .directSubscribe {
                    updateViewModel(it)
                }
    }

    private fun subscribeToLiveViewerCountUpdates() {
        // Only live video subscribes, so other video types keep whatever count the view model
        // carries.
        if (videoType == VideoType.LIVE) {
            // switchMap drops the previous channel's viewer-count stream whenever a new channel
            // model arrives. The channel id is passed as its string form.
            onActiveAndAttachedObservable().switchMapFlowable(
                    channelModelProvider.dataObserver()
                            .switchMap { model ->
                                streamUpdatePubSubClient.streamViewerCountUpdates(model.id.toString())
                            }
            ).asyncSubscribe {
                updateViewerCount(it)
            }
        }
    }

    private fun observeCastConnected() {
        // Only Connected statuses pass. A null device name becomes "", which processCastConnected
        // ignores.
        onActiveAndAttachedObservable().switchMapFlowable(
                castSessionStatusProvider.dataObserver()
                        .ofType(CastSessionStatus.Connected::class.java)
                        .map { it.castDeviceName ?: "" }
        ).directSubscribe { stateUpdater.pushStateUpdate(UpdateEvent.CastConnected(it)) }
    }

    /**
     * These are three independent subscriptions to the same provider, each with its own
     * distinctUntilChanged, so each pushes only when its own projected value changes.
     */
    private fun observerTheatreViewUpdates() {
        // Check for video layout changes
        onActiveAndAttachedObservable().switchMapFlowable(
                theatreViewStateProvider.dataObserver()
                        .map { it.chatViewModel.overlaysPlayerInLandscape }
                        .distinctUntilChanged()
        ).directSubscribe {
            // The chat model's overlaysPlayerInLandscape flag drives isVideoExpanded directly,
            // without writing preferences.
            stateUpdater.pushStateUpdate(UpdateEvent.VideoLayoutChanged(it))
        }

        // Check for chat visibility changes
        onActiveAndAttachedObservable().switchMapFlowable(
                theatreViewStateProvider.dataObserver()
                        .map { it.chatViewModel.isLandscapeChatVisible }
                        .distinctUntilChanged()
        ).directSubscribe {
            // Updates state only. Unlike a click, it does not persist or republish the change.
            stateUpdater.pushStateUpdate(UpdateEvent.ChatVisibilityChanged(it))
        }

        // Check for player mode changes
        onActiveAndAttachedObservable().switchMapFlowable(
                theatreViewStateProvider.dataObserver()
                        .distinctUntilChanged()
        ).directSubscribe {
            // distinctUntilChanged applies to the whole TheatreViewState, so any change in it
            // re-pushes the player mode even if the mode is the same. processPlayerModeChange
            // gives the same result for a repeated mode.
            stateUpdater.pushStateUpdate(UpdateEvent.PlayerModeChanged(it.playerMode))
        }
    }
}
