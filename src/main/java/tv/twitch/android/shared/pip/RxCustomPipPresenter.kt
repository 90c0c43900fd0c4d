/*
 * Tracks whether a custom picture-in-picture session can start and starts it on request. Player
 * mode, selected quality, stream model, channel model and interruptive-ad state each arrive from
 * an injected provider and are pushed as events into one state machine. The machine stays in
 * InvalidState until the mode is VIDEO_AND_CHAT, no ad is active and quality, stream and channel
 * are all known, and then it becomes Ready. A request from maybeEnterPipMode yields a
 * StartCustomPip action only while Ready, and that action pushes PICTURE_IN_PICTURE mode and
 * starts the picture-in-picture service.
 */
package tv.twitch.android.shared.pip

import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import javax.inject.Named
import tv.twitch.android.core.activities.permissions.PermissionHelperWrapper
import tv.twitch.android.core.data.source.DataProvider
import tv.twitch.android.core.data.source.DataUpdater
import tv.twitch.android.core.mvp.presenter.PresenterAction
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.StateAndAction
import tv.twitch.android.core.mvp.presenter.StateMachine
import tv.twitch.android.core.mvp.presenter.StateUpdateEvent
import tv.twitch.android.core.mvp.presenter.noAction
import tv.twitch.android.core.mvp.presenter.plus
import tv.twitch.android.core.mvp.presenter.registerStateMachine
import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate
import tv.twitch.android.feature.pictureinpicture.pub.PictureInPictureServiceStarter
import tv.twitch.android.models.channel.ChannelModel
import tv.twitch.android.models.player.PlayerMode
import tv.twitch.android.models.streams.StreamModel
import tv.twitch.android.shared.ads.pub.TheatreAdsStateProvider
import tv.twitch.android.shared.player.viewdelegates.PlayerViewDelegate
import tv.twitch.android.shared.theatre.data.pub.PlayerModeProvider
import tv.twitch.android.shared.theatre.data.pub.model.PlayerConfiguration
import tv.twitch.android.shared.theatre.data.pub.model.TheatreCoordinatorRequest
import tv.twitch.android.shared.theatre.data.pub.model.VideoQuality
import tv.twitch.android.util.NullableUtils

/**
 * Presenter whose only view-side work is to react to PiP requests and PiP changes; all decisions
 * go through processStateUpdate, and side effects happen only in handleAction.
 */
@JvmSuppressWildcards
class RxCustomPipPresenter @Inject constructor(
    private val activity: FragmentActivity,
    private val customPipServiceStarter: PictureInPictureServiceStarter,
    private val theatreAdsStateProvider: TheatreAdsStateProvider,
    private val theatreCoordinatorRequestUpdater: DataUpdater<TheatreCoordinatorRequest>,
    private val playerConfigurationProvider: DataProvider<PlayerConfiguration>,
    private val streamModelProvider: DataProvider<StreamModel>,
    @Named("streamChannelModel") private val channelModelProvider: DataProvider<ChannelModel>,
    private val playerModeProvider: PlayerModeProvider,
    private val playerModeUpdater: DataUpdater<PlayerMode>,
) : RxPresenter<RxCustomPipPresenter.State, BaseViewDelegate>(), PipPresenter {

    /**
     * InvalidState gathers inputs as nullable fields, and Ready holds the same inputs as non-null
     * values, so a Ready state always has everything StartCustomPip needs.
     */
    sealed class State : PresenterState {
        data class InvalidState(
            val playerMode: PlayerMode,
            val quality: VideoQuality? = null,
            val streamModel: StreamModel? = null,
            val channelModel: ChannelModel? = null,
            val isAdActive: Boolean = false,
        ) : State()

        /**
         * Entered only through maybeConvertToReadyState, so isAdActive is false when a Ready is
         * created; a Ready is never built with another player mode, which is why it carries no
         * playerMode field.
         */
        data class Ready(
            val quality: VideoQuality,
            val streamModel: StreamModel,
            val channelModel: ChannelModel,
            val isAdActive: Boolean,
        ) : State()
    }

    /**
     * One event per input source plus the user's request; every event is handled in both states.
     */
    sealed class StateUpdate : StateUpdateEvent {
        data class SelectedQualityUpdated(val quality: VideoQuality) : StateUpdate()
        data class StreamModelUpdated(val streamModel: StreamModel) : StateUpdate()
        data class ChannelModelUpdated(val channelModel: ChannelModel) : StateUpdate()
        data class InterruptiveAdStateChanged(val isAdActive: Boolean) : StateUpdate()
        data class PlayerModeUpdated(val playerMode: PlayerMode) : StateUpdate()
        /**
         * Carries no data because the action is built from the Ready state's own values.
         */
        object PipRequested : StateUpdate()
    }

    sealed class Action : PresenterAction {
        data class StartCustomPip(
            val quality: VideoQuality,
            val streamModel: StreamModel,
            val channelModel: ChannelModel
        ) : Action()
    }

    /**
     * Wraps the activity to check and request the draw-over-other-apps permission that the custom
     * PiP window relies on.
     */
    private val permissionWrapper =
        PermissionHelperWrapper(activity)
    /**
     * Starts in VIDEO_AND_CHAT with every other input missing, so the first Ready needs a quality,
     * stream and channel to arrive.
     */
    private val stateMachine = StateMachine<State, StateUpdate, Action>(
        initialState = State.InvalidState(PlayerMode.VIDEO_AND_CHAT),
        processStateUpdate = ::processStateUpdate,
    )

    /**
     * The action observer is subscribed before the input observers, so any action produced once
     * inputs start flowing already has a subscriber.
     */
    init {
        registerStateMachine(stateMachine)
        observeStateMachineActions()
        observePlayerModeUpdates()
        observeSelectedQualityUpdates()
        observeStreamModelUpdates()
        observeChannelModelUpdates()
        observeAdStateUpdatesUpdates()
    }

    /**
     * The bottom-sheet hide request is sent on every call. When the overlay permission still has
     * to be requested, no PipRequested event is pushed, so PiP does not start from this call even
     * after the permission is granted.
     */
    override fun maybeEnterPipMode() {
        theatreCoordinatorRequestUpdater.pushUpdate(TheatreCoordinatorRequest.HideBottomSheetRequested)
        if (permissionWrapper.shouldRequestOverlayPermission()) {
            permissionWrapper.requestDrawOverlayPermission()
        } else {
            stateMachine.pushEvent(StateUpdate.PipRequested)
        }
    }

    override fun attachViewContainer(viewDelegate: PlayerViewDelegate) { /* no-op */ }

    // Publishes the player mode so the state observes when PIP is entered and exited.
    override fun onPipStateChanged(isInPictureInPicture: Boolean) {
        // Returning from PiP pushes VIDEO_AND_CHAT, which lets an InvalidState left by an earlier
        // PiP become Ready again if its other inputs are present and no ad is active.
        playerModeUpdater.pushUpdate(
            if (isInPictureInPicture) PlayerMode.PICTURE_IN_PICTURE else PlayerMode.VIDEO_AND_CHAT
        )
    }

    private fun observeSelectedQualityUpdates() {
        // Only the quality field is mapped out and deduplicated, so configuration changes that
        // keep the same quality send no event.
        playerConfigurationProvider.dataObserver()
            .map { it.quality }
            .distinctUntilChanged()
            .directSubscribe {
                stateMachine.pushEvent(StateUpdate.SelectedQualityUpdated(it))
            }
    }

    private fun observeStreamModelUpdates() {
        // Not deduplicated, so each emission produces an event, and a Ready state copies the value
        // in again.
        streamModelProvider.dataObserver()
            .directSubscribe {
                stateMachine.pushEvent(StateUpdate.StreamModelUpdated(it))
            }
    }

    private fun observeChannelModelUpdates() {
        channelModelProvider.dataObserver()
            .directSubscribe {
                stateMachine.pushEvent(StateUpdate.ChannelModelUpdated(it))
            }
    }

    private fun observeAdStateUpdatesUpdates() {
        theatreAdsStateProvider.isInterruptiveAdActive()
            .directSubscribe {
                stateMachine.pushEvent(StateUpdate.InterruptiveAdStateChanged(it))
            }
    }

    private fun observePlayerModeUpdates() {
        playerModeProvider.playerModeObserver()
            .directSubscribe { playerMode ->
                stateMachine.pushEvent(StateUpdate.PlayerModeUpdated(playerMode))
            }
    }

    /**
     * Pure transition function: it returns the next state and, only for PipRequested in Ready, an
     * action. For example, from the initial state, quality, stream and channel updates give
     * InvalidState, InvalidState and then Ready. A later PipRequested keeps Ready and emits
     * StartCustomPip.
     */
    internal fun processStateUpdate(
        state: State,
        update: StateUpdate
    ): StateAndAction<State, Action> = when (state) {
        is State.InvalidState -> {
            when (update) {
                is StateUpdate.PlayerModeUpdated -> {
                    // Each InvalidState branch stores its one field and then asks whether all
                    // prerequisites now hold, so the order in which inputs arrive does not matter.
                    noAction(state.copy(playerMode = update.playerMode).maybeConvertToReadyState())
                }
                is StateUpdate.SelectedQualityUpdated -> {
                    noAction(state.copy(quality = update.quality).maybeConvertToReadyState())
                }
                is StateUpdate.StreamModelUpdated -> {
                    noAction(state.copy(streamModel = update.streamModel).maybeConvertToReadyState())
                }
                is StateUpdate.ChannelModelUpdated -> {
                    noAction(state.copy(channelModel = update.channelModel).maybeConvertToReadyState())
                }
                is StateUpdate.InterruptiveAdStateChanged -> {
                    noAction(state.copy(isAdActive = update.isAdActive).maybeConvertToReadyState())
                }
                // A request made before the prerequisites hold is dropped, not queued, so becoming
                // Ready later does not start PiP by itself.
                StateUpdate.PipRequested -> {
                    noAction(state)
                }
            }
        }
        is State.Ready -> {
            when (update) {
                is StateUpdate.SelectedQualityUpdated -> {
                    // The non-null data updates stay in Ready without a check because they cannot
                    // remove a prerequisite.
                    noAction(state.copy(quality = update.quality))
                }
                is StateUpdate.StreamModelUpdated -> {
                    noAction(state.copy(streamModel = update.streamModel))
                }
                is StateUpdate.ChannelModelUpdated -> {
                    noAction(state.copy(channelModel = update.channelModel))
                }
                is StateUpdate.PlayerModeUpdated -> {
                    /**
                     * Any player mode other than VIDEO_AND_CHAT invalidates the custom pip
                     * prerequisites, so the state falls back to InvalidState
                     */
                    noAction(
                        if (update.playerMode != PlayerMode.VIDEO_AND_CHAT) {
                            State.InvalidState(
                                playerMode = update.playerMode,
                                quality = state.quality,
                                streamModel = state.streamModel,
                                channelModel = state.channelModel,
                                isAdActive = state.isAdActive,
                            )
                        } else {
                            state
                        }
                    )
                }
                is StateUpdate.InterruptiveAdStateChanged -> {
                    /**
                     * An active interruptive ad invalidates the state; once the ad ends
                     * the state can become ready again
                     */
                    noAction(
                        if (update.isAdActive) {
                            // The mode is set to VIDEO_AND_CHAT because a Ready state is only
                            // reached in that mode; when the ad ends, maybeConvertToReadyState
                            // restores Ready from the kept fields.
                            State.InvalidState(
                                playerMode = PlayerMode.VIDEO_AND_CHAT,
                                quality = state.quality,
                                streamModel = state.streamModel,
                                channelModel = state.channelModel,
                                isAdActive = update.isAdActive,
                            )
                        } else {
                            // An ad-ended event while already Ready changes nothing.
                            state
                        }
                    )
                }
                StateUpdate.PipRequested -> {
                    // The state is returned unchanged with the action, so each PipRequested
                    // received while still Ready emits its own StartCustomPip.
                    plus(
                        state = state,
                        action = Action.StartCustomPip(
                            quality = state.quality,
                            streamModel = state.streamModel,
                            channelModel = state.channelModel,
                        )
                    )
                }
            }
        }
    }

    /**
     * Returns a Ready only when no ad is active, the mode is VIDEO_AND_CHAT and all three data
     * fields are non-null; otherwise it returns the receiver as is. For example, with isAdActive
     * true and every field set, the result stays InvalidState until an ad-ended event arrives.
     */
    private fun State.InvalidState.maybeConvertToReadyState(): State {
        if (isAdActive || playerMode != PlayerMode.VIDEO_AND_CHAT) {
            // can't convert to Ready
            return this
        }
        // Try to convert to Ready by passing these into the ready state if
        // all of their values are non-null
        return NullableUtils.ifNotNull(quality, streamModel, channelModel) { nonNullQuality, nonNullStreamModel, nonNullChannelModel ->
            State.Ready(
                quality = nonNullQuality,
                streamModel = nonNullStreamModel,
                channelModel = nonNullChannelModel,
                isAdActive = isAdActive
            )
        } ?: this
    }

    /**
     * This is the only place actions leave the state machine, so side effects never run inside
     * processStateUpdate.
     */
    private fun observeStateMachineActions() {
        stateMachine.observeActions()
            .directSubscribe {
                handleAction(it)
            }
    }

    private fun handleAction(action: Action) = when (action) {
        is Action.StartCustomPip -> startCustomPip(action.quality, action.streamModel, action.channelModel)
    }

    /**
     * Runs the StartCustomPip side effects in order: first publish the mode, then start the
     * service.
     */
    private fun startCustomPip(
        quality: VideoQuality,
        streamModel: StreamModel,
        channelModel: ChannelModel,
    ) {
        // Player-mode updates are observed through playerModeProvider, so if that provider reports
        // this value, the state machine leaves Ready and further requests are ignored until the
        // mode returns to VIDEO_AND_CHAT.
        playerModeUpdater.pushUpdate(PlayerMode.PICTURE_IN_PICTURE)
        // When the quality has no qualityString, the service is given "auto".
        customPipServiceStarter.start(
            activity,
            quality.qualityString ?: "auto",
            channelModel,
            streamModel
        )
    }
}
