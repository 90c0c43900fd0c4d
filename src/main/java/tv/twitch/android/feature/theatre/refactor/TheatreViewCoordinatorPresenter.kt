/*
 * Turns many input streams into one theatre layout state. Gestures, lifecycle, configuration,
 * keyboard, player mode, chat, ads, preview images, picture-by-picture and overlay requests each
 * become an Event pushed into a single StateMachine. processStateUpdate turns the current
 * TheatreViewState and each Event into a new state plus optional Actions. handleAction runs those
 * Actions once a view is available: orientation locks, immersive mode, hiding the keyboard, saving
 * preferences, analytics and the overlay hide timer. The timer loops back in by pushing
 * PlayerOverlayHidden. Streams derived from the state feed the player size and chat visibility
 * updaters, and the state itself is published through dataObserver.
 */
package tv.twitch.android.feature.theatre.refactor

import android.content.pm.ActivityInfo
import androidx.fragment.app.FragmentActivity
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import tv.twitch.android.app.consumer.dagger.FragmentScope
import tv.twitch.android.app.core.BackPressListener
import tv.twitch.android.app.core.Experience
import tv.twitch.android.core.data.source.DataProvider
import tv.twitch.android.core.data.source.DataUpdater
import tv.twitch.android.core.mvp.presenter.PresenterAction
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.StateAndAction
import tv.twitch.android.core.mvp.presenter.StateMachine
import tv.twitch.android.core.mvp.presenter.StateUpdateEvent
import tv.twitch.android.core.mvp.presenter.noAction
import tv.twitch.android.core.mvp.presenter.plus
import tv.twitch.android.core.mvp.presenter.registerStateMachine
import tv.twitch.android.core.mvp.presenter.renderViewOnStateChange
import tv.twitch.android.core.mvp.presenter.switchMapFlowable
import tv.twitch.android.core.mvp.rxutil.AutoDisposeProperty
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.models.analytics.PlayerSize
import tv.twitch.android.models.chat.ChatVisibility
import tv.twitch.android.models.player.PlayerMode
import tv.twitch.android.models.player.hasVideoPlayer
import tv.twitch.android.models.player.isMiniPlayerMode
import tv.twitch.android.models.player.shouldShowPreview
import tv.twitch.android.shared.ads.pub.TheatreAdsStateProvider
import tv.twitch.android.shared.player.models.PlayerPresenterState
import tv.twitch.android.shared.player.presenters.StreamPlayerPresenter
import tv.twitch.android.shared.preferences.TheatreLayoutPreferences
import tv.twitch.android.shared.theatre.data.pub.PlayerModeProvider
import tv.twitch.android.shared.theatre.data.pub.model.BottomSheetViewModel
import tv.twitch.android.shared.theatre.data.pub.model.LiveChatEvent
import tv.twitch.android.shared.theatre.data.pub.model.PbypTheatreState
import tv.twitch.android.shared.theatre.data.pub.model.PreviewImageModel
import tv.twitch.android.shared.theatre.data.pub.model.RxPlayerOverlayEvent
import tv.twitch.android.shared.theatre.data.pub.model.TheatreChatViewModel
import tv.twitch.android.shared.theatre.data.pub.model.TheatreCoordinatorRequest
import tv.twitch.android.shared.theatre.data.pub.model.TheatreOverlayRequest
import tv.twitch.android.shared.theatre.data.pub.model.TheatreOverlayViewModel
import tv.twitch.android.shared.theatre.data.pub.model.TheatreViewState
import tv.twitch.android.shared.ui.elements.util.ImmersiveMode
import tv.twitch.android.shared.ui.gestures.RxTouchEvent
import tv.twitch.android.util.KeyboardUtil
import tv.twitch.android.util.NullableUtils
import tv.twitch.android.util.safeSubscribe
import tv.twitch.android.util.toMaybe

/**
 * Presenter for the theatre view. It implements DataProvider so other code can observe
 * TheatreViewState, and BackPressListener so the bottom sheet can consume back presses. All state
 * changes go through stateMachine. Side effects happen only in handleAction, never inside the
 * reducer.
 */
@JvmSuppressWildcards
@FragmentScope
class TheatreViewCoordinatorPresenter
@Inject
constructor(
    private val activity: FragmentActivity,
    private val immersiveMode: ImmersiveMode,
    private val theatreLayoutPreferences: TheatreLayoutPreferences,
    private val bottomSheetPresenter: TheatreCoordinatorBottomSheetPresenter,
    private val theatreErrorPresenter: TheatreErrorPresenter,
    private val playerModeProvider: PlayerModeProvider,
    private val playerPresenter: StreamPlayerPresenter,
    private val liveChatEventProvider: DataProvider<LiveChatEvent>,
    private val theatreCoordinatorRequestProvider: DataProvider<TheatreCoordinatorRequest>,
    private val playerOverlayEventProvider: DataProvider<RxPlayerOverlayEvent>,
    private val experience: Experience,
    private val keyboardUtil: KeyboardUtil,
    private val theatreAdsStateProvider: TheatreAdsStateProvider,
    private val theatreViewCoordinatorTracker: TheatreViewCoordinatorTracker,
    private val playerSizeUpdater: DataUpdater<PlayerSize>,
    private val previewImageDataProvider: DataProvider<PreviewImageModel>,
    private val pbypTheatreStateProvider: DataProvider<PbypTheatreState>,
    private val chatVisibilityUpdater: DataUpdater<ChatVisibility>,
    private val theatreOverlayRequestProvider: DataProvider<TheatreOverlayRequest>
) : RxPresenter<TheatreViewState, TheatreViewCoordinatorViewDelegate>(),
    DataProvider<TheatreViewState>,
    BackPressListener {

    // The chat preferences and the portrait flag are read once, at construction. Later changes
    // arrive as events: ConfigurationChanged for orientation, and LandscapeChatVisibilityChanged
    // or a double tap for the chat preference. isExpandedByUser always starts collapsed.
    private val initialState = TheatreViewState(
        isPortrait = experience.isPortraitMode(activity),
        chatViewModel = TheatreChatViewModel(
            isPreferredVisibleByUser = theatreLayoutPreferences.isChatVisible,
            overlaysPlayerInLandscape = theatreLayoutPreferences.isVideoExpanded,
            isExpandedByUser = false
        )
    )
    // The reducer is processStateUpdate, so every event, whatever its source, is turned into state
    // in one place.
    private val stateMachine = StateMachine<TheatreViewState, Event, Action>(initialState) { state, event ->
        processStateUpdate(state, event)
    }
    // Holds the subscription of the current overlay hide timer. Each startHideTimer call assigns a
    // new one to this property.
    private var hideTimerDisposable by AutoDisposeProperty()

    init {
        // These child presenters receive the same lifecycle events as this presenter. Their view
        // delegates are connected later, in attach.
        registerSubPresentersForLifecycleEvents(
            bottomSheetPresenter,
            theatreErrorPresenter,
            theatreViewCoordinatorTracker
        )
        // The state machine is registered, and its action and state observers are set up, before
        // any event source below is subscribed.
        registerStateMachine(stateMachine)
        observeStateMachineActionsWithView()
        renderViewOnStateChange()
        // View delegate events are pushed unchanged. Their handlers in processStateUpdate are the
        // Event.View cases: tap, double tap and fling.
        viewEventObserver().directSubscribe { stateMachine.pushEvent(it) }
        // Every active or inactive change is pushed. handleOnActiveChange then locks or unlocks
        // orientation depending on it.
        onActiveObserver().directSubscribe { stateMachine.pushEvent(Event.ActiveStateChanged(it)) }
        observeConfigurationChanges()
        observeBottomSheetChanges()
        observeKeyboardVisibilityChanges()
        observePlayerMode()
        observePlayerState()
        observeLiveChatEvents()
        observeTheatreCoordinatorRequests()
        observePlayerOverlayEvents()
        observeAdUpdates()
        observePreviewImageUpdates()
        updatePlayerSize()
        observePictureByPictureUpdates()
        updateChatVisibility()
        observeTheatreOverlayRequests()
    }

    // super.attach runs first, so the base presenter knows the view before the bottom sheet and
    // error containers are handed to their presenters.
    override fun attach(viewDelegate: TheatreViewCoordinatorViewDelegate) {
        super.attach(viewDelegate)
        bottomSheetPresenter.attachBottomSheetViewDelegate(viewDelegate.bottomSheetViewDelegate)
        theatreErrorPresenter.setViewDelegateContainer(viewDelegate.errorContainer)
    }

    // Consumers of this DataProvider receive the same stream the view renders from.
    override fun dataObserver(): Flowable<TheatreViewState> = stateObserver()

    // The bottom sheet alone decides whether a back press is consumed. This presenter adds no
    // handling of its own.
    override fun onBackPressed(): Boolean {
        return bottomSheetPresenter.onBackPressed()
    }

    // Called from outside to re-evaluate immersive mode. handleWindowFocusRequest enters it only
    // in landscape VIDEO_AND_CHAT.
    fun windowFocusRequested() {
        stateMachine.pushEvent(Event.WindowFocusRequested)
    }

    // Chat counts as visible in portrait or when landscape chat is visible. distinctUntilChanged
    // pushes only transitions. For example, rotating to landscape with landscape chat hidden
    // pushes NotVisible once, and later unrelated state changes push nothing.
    private fun updateChatVisibility() {
        stateObserver()
            .map { it.isPortrait || it.chatViewModel.isLandscapeChatVisible }
            .distinctUntilChanged()
            .directSubscribe {
                chatVisibilityUpdater.pushUpdate(if (it) ChatVisibility.Visible else ChatVisibility.NotVisible)
            }
    }

    private fun observeConfigurationChanges() {
        // Orientation is re-read from experience at each configuration change rather than derived
        // from the state.
        configurationChangedObserver.directSubscribe {
            stateMachine.pushEvent(Event.ConfigurationChanged(experience.isPortraitMode(activity)))
        }
    }

    private fun observeBottomSheetChanges() {
        bottomSheetPresenter.bottomSheetViewModelObserver()
            .distinctUntilChanged()
            .directSubscribe { stateMachine.pushEvent(Event.BottomSheetViewModelChanged(it)) }
    }

    private fun observeKeyboardVisibilityChanges() {
        // Keyboard visibility reaches the state machine through switchMapFlowable over
        // onActiveAndAttachedObservable. The keyboard state is reduced to its isVisible flag.
        onActiveAndAttachedObservable()
            .switchMapFlowable(keyboardUtil.keyboardVisibilityObserver().map { state -> state.isVisible })
            .directSubscribe {
                stateMachine.pushEvent(Event.KeyboardVisibilityChanged(it))
            }
    }

    private fun observePlayerMode() {
        // distinctUntilChanged keeps a repeated identical mode from re-running
        // handlePlayerModeUpdate. Each run would reset overlay visibility and re-issue orientation
        // and immersive actions.
        onActiveAndAttachedObservable()
            .switchMapFlowable(
                playerModeProvider.playerModeObserver().distinctUntilChanged()
            )
            .directSubscribe {
                stateMachine.pushEvent(Event.PlayerModeUpdated(it))
            }
    }

    private fun observePlayerState() {
        // Only FirstPlay states matter here. They mark hasHadFirstPlay, which handleFirstPlay uses
        // to decide preview image visibility.
        playerPresenter.stateObserver()
            .ofType(PlayerPresenterState.FirstPlay::class.java)
            .directSubscribe { stateMachine.pushEvent(Event.PlayerStateFirstPlay) }
    }

    private fun observeLiveChatEvents() {
        // Each visibility event from chat maps one-to-one to an Event.Chat case. The when is
        // exhaustive, so a new LiveChatEvent subtype must be handled here.
        liveChatEventProvider.dataObserver()
            .directSubscribe { chatEvent ->
                when (chatEvent) {
                    is LiveChatEvent.MessageInputPromptExpandedChanged -> stateMachine.pushEvent(Event.Chat.MessageInputPromptVisibilityChanged(chatEvent.isExpanded))
                    is LiveChatEvent.ChatOverlayVisibilityChanged -> stateMachine.pushEvent(Event.Chat.ChatOverlayVisibilityChanged(chatEvent.isVisible))
                    is LiveChatEvent.ChatRulesVisibilityChanged -> stateMachine.pushEvent(Event.Chat.ChatRulesVisibilityChanged(chatEvent.isVisible))
                    is LiveChatEvent.ChatTrayVisibilityChanged -> stateMachine.pushEvent(Event.Chat.ChatTrayVisibilityChanged(chatEvent.isVisible))
                    is LiveChatEvent.CommunityHighlightsVisibilityChanged -> stateMachine.pushEvent(Event.Chat.CommunityHighlightsVisibilityChanged(chatEvent.isVisible))
                    is LiveChatEvent.ExtensionVisibilityChanged -> stateMachine.pushEvent(Event.Chat.ExtensionsVisibilityChanged(chatEvent.isVisible))
                    is LiveChatEvent.LandscapeWidgetVisibilityChanged -> stateMachine.pushEvent(Event.Chat.WidgetVisibilityChanged(chatEvent.isVisible))
                    is LiveChatEvent.BitsVisibilityChanged -> stateMachine.pushEvent(Event.Chat.BitsVisibilityChanged(chatEvent.isVisible))
                    // These two requests are not handled by this presenter and cause no state
                    // change.
                    LiveChatEvent.ForceShowLandscapeChatRequested -> Unit
                    LiveChatEvent.AnimatedEmotesSettingsDisplayRequested -> Unit
                }
            }
    }

    private fun observeTheatreCoordinatorRequests() {
        // Only RestartMetadataHideTimer requests are taken. Any other request type is filtered out
        // by ofType.
        theatreCoordinatorRequestProvider
            .dataObserver()
            .ofType(TheatreCoordinatorRequest.RestartMetadataHideTimer::class.java)
            .directSubscribe {
                stateMachine.pushEvent(Event.ExternalEvents.RestartMetadataHideTimer)
            }
    }

    private fun observeAdUpdates() {
        // Every emission is pushed as-is. The reducer then hides the overlay and preview image
        // while an ad is active, unless the mode keeps a persistent overlay.
        theatreAdsStateProvider
            .isInterruptiveAdActive()
            .directSubscribe {
                stateMachine.pushEvent(Event.InterruptiveAdUpdate(it))
            }
    }

    private fun observePlayerOverlayEvents() {
        // Only layout and chat visibility changes from the player overlay affect state. Both
        // update the landscape chat view model.
        playerOverlayEventProvider.dataObserver()
            .directSubscribe { event ->
                when (event) {
                    is RxPlayerOverlayEvent.VideoLayoutChanged -> {
                        stateMachine.pushEvent(Event.ExternalEvents.LandscapeVideoLayoutChanged(event.isExpanded))
                    }
                    is RxPlayerOverlayEvent.ChatVisibilityChanged -> {
                        stateMachine.pushEvent(Event.ExternalEvents.LandscapeChatVisibilityChanged(event.isVisible))
                    }
                    else -> {
                        // Ignoring all other events
                    }
                }
            }
    }

    private fun observePictureByPictureUpdates() {
        // Picture-by-picture counts as active only in the Active.Playing state. Every other state,
        // including other Active states, is reported as false.
        pbypTheatreStateProvider
            .dataObserver()
            .directSubscribe { state ->
                if (state is PbypTheatreState.Active.Playing) {
                    stateMachine.pushEvent(Event.PictureByPictureStateUpdated(true))
                } else {
                    // Not playing two streams.
                    stateMachine.pushEvent(Event.PictureByPictureStateUpdated(false))
                }
            }
    }

    private fun observePreviewImageUpdates() {
        // Preview image updates are routed through the same switchMapFlowable over
        // onActiveAndAttachedObservable used for keyboard and player mode.
        onActiveAndAttachedObservable()
            .switchMapFlowable(previewImageDataProvider.dataObserver())
            .directSubscribe {
                stateMachine.pushEvent(Event.PreviewImageUpdated(it))
            }
    }

    private fun observeTheatreOverlayRequests() {
        // Requests are converted into view models here, so the reducer only stores the result. A
        // Visible model carries the requested view delegate.
        theatreOverlayRequestProvider.dataObserver().directSubscribe { request ->
            val theatreOverlayViewModel = when (request) {
                is TheatreOverlayRequest.TheatreOverlayDisplayRequested -> {
                    TheatreOverlayViewModel.Visible(request.viewDelegate)
                }
                TheatreOverlayRequest.TheatreOverlayHideRequested -> {
                    TheatreOverlayViewModel.Hidden
                }
            }
            stateMachine.pushEvent(Event.TheatreOverlayViewModelChanged(theatreOverlayViewModel))
        }
    }

    // Reducer for every event. Each branch returns a copied state and, where needed, Actions, and
    // has no side effects of its own. The when is exhaustive over Event, so adding an Event
    // subtype requires a branch here.
    internal fun processStateUpdate(state: TheatreViewState, event: Event): StateAndAction<TheatreViewState, Action> {
        return when (event) {
            is Event.ActiveStateChanged -> handleOnActiveChange(state, event.isActive)
            is Event.ConfigurationChanged -> handleConfigurationChange(state, event.isPortrait)
            is Event.KeyboardVisibilityChanged -> handleKeyboardVisibilityChange(event.isVisible, state)
            is Event.BottomSheetViewModelChanged -> state.copy(bottomSheetViewModel = event.viewModel).noAction()
            Event.WindowFocusRequested -> handleWindowFocusRequest(state)
            is Event.PlayerModeUpdated -> handlePlayerModeUpdate(event.playerMode, state)
            Event.PlayerStateFirstPlay -> handleFirstPlay(state)
            Event.PlayerOverlayHidden -> {
                // In audio, chat-only and Chromecast modes the overlay stays visible, so the
                // timer's hide event leaves the state unchanged.
                if (hasPersistentPlayerOverlay(state.playerMode)) {
                    // Don't update the state since there is technically no overlay
                    state.noAction()
                } else {
                    state.copy(isPlayerOverlayVisible = false).noAction()
                }
            }
            is Event.InterruptiveAdUpdate -> state.copy(
                isPlayerOverlayVisible = hasPersistentPlayerOverlay(state.playerMode) ||
                    (state.isPlayerOverlayVisible && !event.isActive),
                isInterruptiveAdActive = event.isActive,
                previewImageViewModel = state.previewImageViewModel.copy(
                    isPreviewVisible = shouldShowPreviewImage(state.previewImageViewModel.hasHadFirstPlay, state.playerMode, event.isActive)
                )
            ).noAction()
            // Tap handling is prioritised: first dismiss the keyboard or widget, then collapse
            // expanded chat, then toggle the overlay. See handlePlayerTap.
            Event.View.PlayerTapped -> handlePlayerTap(state)
            Event.View.PlayerDoubleTapped -> handleDoubleTap(state)
            is Event.View.PlayerFlung -> handlePlayerFling(state, event.direction)
            // Forces the overlay visible in every mode, even during an interruptive ad, and
            // restarts the hide timer. This differs from the helper below, which hides the overlay
            // during ads.
            Event.ExternalEvents.RestartMetadataHideTimer -> state.copy(
                isPlayerOverlayVisible = true
            ).plus(Action.StartHidePlayerOverlayTimer)
            is Event.ExternalEvents.LandscapeVideoLayoutChanged -> {
                // Stores whether the landscape player is expanded, so chat overlays the video
                // rather than sitting beside it.
                state.copy(
                    chatViewModel = state.chatViewModel.copy(
                        overlaysPlayerInLandscape = event.isExpanded
                    )
                ).noAction()
            }
            is Event.ExternalEvents.LandscapeChatVisibilityChanged -> {
                // Updates the user's landscape chat preference in state only. Unlike a double tap,
                // it does not emit UpdateChatVisibilityPreference.
                state.copy(
                    chatViewModel = state.chatViewModel.copy(
                        isPreferredVisibleByUser = event.isVisible
                    )
                ).noAction()
            }
            is Event.Chat.WidgetVisibilityChanged -> handleWidgetVisibilityChange(event.isVisible, state)
            is Event.Chat.ChatOverlayVisibilityChanged -> {
                state.copy(
                    chatViewModel = state.chatViewModel.copy(
                        isChatOverlayVisible = event.isVisible
                    )
                ).noAction()
            }
            is Event.Chat.ChatRulesVisibilityChanged -> {
                state.copy(
                    chatViewModel = state.chatViewModel.copy(
                        isChatRulesVisible = event.isVisible
                    )
                ).noAction()
            }
            is Event.Chat.ChatTrayVisibilityChanged -> {
                state.copy(
                    chatViewModel = state.chatViewModel.copy(
                        isChatTrayVisible = event.isVisible
                    )
                ).noAction()
            }
            is Event.Chat.CommunityHighlightsVisibilityChanged -> {
                state.copy(
                    chatViewModel = state.chatViewModel.copy(
                        isCommunityHighlightsVisible = event.isVisible
                    )
                ).noAction()
            }
            is Event.Chat.ExtensionsVisibilityChanged -> {
                state.copy(
                    chatViewModel = state.chatViewModel.copy(
                        isExtensionsVisible = event.isVisible
                    )
                ).noAction()
            }
            is Event.Chat.MessageInputPromptVisibilityChanged -> {
                state.copy(
                    chatViewModel = state.chatViewModel.copy(
                        isMessageInputPromptVisible = event.isVisible
                    )
                ).noAction()
            }
            is Event.Chat.BitsVisibilityChanged -> {
                // Bits visibility lives on the top-level state, not in the chat view model like
                // the other chat events.
                state.copy(isBitsInfoVisible = event.isVisible).noAction()
            }
            is Event.PreviewImageUpdated -> {
                state.copy(
                    previewImageViewModel = state.previewImageViewModel.copy(
                        previewImageModel = event.previewImageModel
                    )
                ).noAction()
            }
            is Event.PictureByPictureStateUpdated -> {
                state.copy(
                    isPictureByPictureActive = event.isPbypActive
                ).noAction()
            }
            is Event.TheatreOverlayViewModelChanged -> state.copy(
                theatreOverlayViewModel = event.viewModel
            ).noAction()
        }
    }

    // Final filter for overlay visibility. The overlay is always visible in persistent-overlay
    // modes. Otherwise it keeps its current value only while no interruptive ad is active, so this
    // helper never turns it on from off. Example: VIDEO_AND_CHAT, overlay visible, ad active gives
    // false and no timer. The hide timer starts only if it was requested and the result is
    // visible.
    private fun TheatreViewState.showPlayerOverlayOnlyIfInterruptiveAdNotActive(
        shouldStartHideTimer: Boolean = false
    ): StateAndAction<TheatreViewState, Action> {
        val newState = copy(
            isPlayerOverlayVisible = hasPersistentPlayerOverlay(playerMode) ||
                (isPlayerOverlayVisible && !isInterruptiveAdActive)
        )
        return when (newState.isPlayerOverlayVisible && shouldStartHideTimer) {
            true -> newState.plus(Action.StartHidePlayerOverlayTimer)
            false -> newState.noAction()
        }
    }

    // Portrait is locked only when becoming active in an audio, chat-only or Chromecast mode.
    // Becoming inactive always unlocks orientation.
    private fun handleOnActiveChange(state: TheatreViewState, isActive: Boolean) = state.plus(
        when {
            isActive && shouldLockPortraitOrientation(state.playerMode) -> Action.LockPortraitOrientation
            else -> Action.UnlockOrientationChanges
        }
    )

    // The immersive action is computed from the copy with the new orientation, so rotating into
    // landscape VIDEO_AND_CHAT enters immersive mode.
    private fun handleConfigurationChange(state: TheatreViewState, isPortrait: Boolean): StateAndAction<TheatreViewState, Action> {
        return state.copy(isPortrait = isPortrait).let {
            it.plus(createImmersiveModeActionForState(it))
        }
    }

    // Non-mini modes first set the overlay visible, then the ad filter applies, and only
    // VIDEO_AND_CHAT starts the hide timer. Example: switching to CHAT_ONLY during an ad keeps the
    // overlay (persistent), starts no timer, locks portrait and exits immersive mode. The
    // orientation action here does not check the active state, unlike handleOnActiveChange.
    private fun handlePlayerModeUpdate(updatedPlayerMode: PlayerMode, state: TheatreViewState) = state.copy(
        playerMode = updatedPlayerMode,
        isPlayerOverlayVisible = !updatedPlayerMode.isMiniPlayerMode(),
        previewImageViewModel = state.previewImageViewModel.copy(
            isPreviewVisible = shouldShowPreviewImage(state.previewImageViewModel.hasHadFirstPlay, updatedPlayerMode, state.isInterruptiveAdActive)
        )
    ).let { playerModeState ->
        playerModeState.showPlayerOverlayOnlyIfInterruptiveAdNotActive(
            shouldStartOverlayHideTimer(updatedPlayerMode)
        ).plus(
            when {
                shouldLockPortraitOrientation(updatedPlayerMode) -> Action.LockPortraitOrientation
                else -> Action.UnlockOrientationChanges
            }
        ).plus(createImmersiveModeActionForState(playerModeState))
    }

    // Showing the keyboard hides both the widget container and the overlay. Hiding the keyboard
    // restores neither; each keeps its current value before the ad filter runs.
    private fun handleKeyboardVisibilityChange(keyboardVisibility: Boolean, state: TheatreViewState) =
        state.copy(
            isKeyboardVisible = keyboardVisibility,
            isWidgetContainerVisible = if (keyboardVisibility) false else state.isWidgetContainerVisible,
            isPlayerOverlayVisible = if (keyboardVisibility) false else state.isPlayerOverlayVisible
        ).showPlayerOverlayOnlyIfInterruptiveAdNotActive()

    // Uses the same condition as createImmersiveModeActionForState, but reads the state as it is,
    // because no field changes.
    private fun handleWindowFocusRequest(state: TheatreViewState): StateAndAction<TheatreViewState, Action> {
        return state.plus(
            if (!state.isPortrait && state.playerMode == PlayerMode.VIDEO_AND_CHAT) {
                Action.EnterImmersiveMode
            } else {
                Action.ExitImmersiveMode
            }
        )
    }

    // Showing a widget hides the overlay. Hiding a widget leaves the overlay as it was, subject to
    // the ad filter.
    private fun handleWidgetVisibilityChange(widgetVisibility: Boolean, state: TheatreViewState) =
        state.copy(
            isWidgetContainerVisible = widgetVisibility,
            isPlayerOverlayVisible = if (widgetVisibility) false else state.isPlayerOverlayVisible
        ).showPlayerOverlayOnlyIfInterruptiveAdNotActive()

    // After the first play, the preview stays visible only if the mode's shouldShowPreview is true
    // and no interruptive ad is active.
    private fun handleFirstPlay(state: TheatreViewState) = state.copy(
        previewImageViewModel = state.previewImageViewModel.copy(
            hasHadFirstPlay = true,
            isPreviewVisible = shouldShowPreviewImage(true, state.playerMode, state.isInterruptiveAdActive)
        )
    ).noAction<TheatreViewState, Action>()

    // Branches are checked in order and only the first match applies. Without a keyboard, widget
    // or expanded chat in landscape, a tap toggles the overlay.
    private fun handlePlayerTap(state: TheatreViewState): StateAndAction<TheatreViewState, Action> {
        return when {
            // In landscape, a tap with the keyboard or a widget open only dismisses them.
            // HideKeyboard is added only when the keyboard is shown, and the overlay is not
            // toggled.
            !state.isPortrait && (state.isKeyboardVisible || state.isWidgetContainerVisible) -> {
                state.copy(isWidgetContainerVisible = false).plus(
                    NullableUtils.ifOrNull(state.isKeyboardVisible) { Action.HideKeyboard }
                )
            }
            // The sliding chat is currently displayed
            !state.isPortrait && !state.hasForcingLandscapeSplitElements && state.chatViewModel.isExpandedByUser -> {
                // Collapses the user-expanded chat without touching the overlay.
                state.copy(chatViewModel = state.chatViewModel.copy(isExpandedByUser = false)).noAction()
            }
            // Toggles the overlay, starting the hide timer only when it becomes visible. Example:
            // overlay hidden, tap shows it and starts 3 s; a second tap hides it with no timer.
            // Modes without a video player, or an active ad, fall through to no change.
            !state.isInterruptiveAdActive && state.playerMode.hasVideoPlayer() -> {
                val shouldDisplayOverlay = !state.isPlayerOverlayVisible
                state.copy(
                    isPlayerOverlayVisible = shouldDisplayOverlay
                ).plus(NullableUtils.ifOrNull(shouldDisplayOverlay) { Action.StartHidePlayerOverlayTimer })
            }
            else -> state.noAction()
        }
    }

    // Double tap is a landscape gesture that flips the user's chat preference and persists it
    // through UpdateChatVisibilityPreference. The analytics event records whether landscape chat
    // was visible before the toggle.
    private fun handleDoubleTap(state: TheatreViewState): StateAndAction<TheatreViewState, Action> {
        if (state.isPortrait) {
            return state.noAction()
        }

        val keyboardAction = NullableUtils.ifOrNull(state.isKeyboardVisible) { Action.HideKeyboard }
        val shouldDisplayChat = !state.chatViewModel.isPreferredVisibleByUser
        return state
            .copy(
                isWidgetContainerVisible = false,
                chatViewModel = state.chatViewModel.copy(isPreferredVisibleByUser = shouldDisplayChat)
            )
            .plus(keyboardAction)
            .plus(Action.UpdateChatVisibilityPreference(shouldDisplayChat))
            .plus(Action.Analytics.TrackPlayerDoubleTap(state.chatViewModel.isLandscapeChatVisible))
    }

    // Fling only works in landscape without elements forcing a split layout. LEFT expands chat,
    // RIGHT collapses it, and a fling that would not change the expansion does nothing and sends
    // no analytics.
    private fun handlePlayerFling(state: TheatreViewState, flingDirection: RxTouchEvent.Fling.FlingDirection): StateAndAction<TheatreViewState, Action> {
        return if (state.isPortrait || state.hasForcingLandscapeSplitElements) {
            state.noAction()
        } else if (flingDirection == RxTouchEvent.Fling.FlingDirection.LEFT && !state.chatViewModel.isExpandedByUser) {
            state.copy(chatViewModel = state.chatViewModel.copy(isExpandedByUser = true)).plus(Action.Analytics.TrackPlayerFling(true))
        } else if (flingDirection == RxTouchEvent.Fling.FlingDirection.RIGHT && state.chatViewModel.isExpandedByUser) {
            state.copy(chatViewModel = state.chatViewModel.copy(isExpandedByUser = false)).plus(Action.Analytics.TrackPlayerFling(false))
        } else {
            state.noAction()
        }
    }

    // Immersive mode is used only for landscape VIDEO_AND_CHAT. Every other combination exits it.
    private fun createImmersiveModeActionForState(state: TheatreViewState) = when {
        !state.isPortrait && state.playerMode == PlayerMode.VIDEO_AND_CHAT -> Action.EnterImmersiveMode
        else -> Action.ExitImmersiveMode
    }

    // Each action waits for a present view, because some actions need one (HideKeyboard uses its
    // content view). switchMap drops a pending action when a newer one arrives. If viewObserver
    // emits again, the latest action runs again with that view.
    private fun observeStateMachineActionsWithView() {
        stateMachine.observeActions()
            .switchMap { action ->
                viewObserver().flatMapMaybe { it.toMaybe() }.map { action to it }
            }.directSubscribe { (action, view) -> handleAction(action, view) }
    }

    // The only place where Actions cause side effects. Add a branch here for any new Action
    // subtype.
    private fun handleAction(action: Action, view: TheatreViewCoordinatorViewDelegate) {
        when (action) {
            Action.StartHidePlayerOverlayTimer -> startHideTimer()
            // Forces portrait through experience. UnlockOrientationChanges removes this lock.
            Action.LockPortraitOrientation -> experience.setDeviceOrientation(
                activity,
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT,
                false
            )
            Action.UnlockOrientationChanges -> experience.removeOrientationLock(activity)
            Action.EnterImmersiveMode -> immersiveMode.start()
            Action.ExitImmersiveMode -> immersiveMode.stop()
            // Hides the keyboard using the attached view's content view.
            Action.HideKeyboard -> keyboardUtil.hideImmediate(view.contentView)
            is Action.UpdateChatVisibilityPreference -> theatreLayoutPreferences.isChatVisible = action.isVisible
            is Action.Analytics -> theatreViewCoordinatorTracker.trackAction(action)
        }
    }

    // The timer runs on the main thread. After OVERLAY_HIDE_DELAY_SECONDS it pushes
    // PlayerOverlayHidden, which hides the overlay unless the mode keeps it persistent.
    private fun startHideTimer() {
        hideTimerDisposable = Completable.timer(OVERLAY_HIDE_DELAY_SECONDS, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
            .safeSubscribe { stateMachine.pushEvent(Event.PlayerOverlayHidden) }
    }

    // PlayerSize is pushed only when the derived size changes, not on every state emission.
    private fun updatePlayerSize() {
        stateObserver()
            .map { getPlayerSize(it) }
            .distinctUntilChanged()
            .directSubscribe { playerSizeUpdater.pushUpdate(it) }
    }

    // The first matching condition wins, so picture-in-picture outranks every other size. Example:
    // a state in PiP while the provider reports a mini mode gives Popout. The mini-player check
    // reads the provider's active mode, not state.playerMode.
    private fun getPlayerSize(state: TheatreViewState): PlayerSize {
        return when {
            state.isInPipMode -> PlayerSize.Popout
            playerModeProvider.getActivePlayerMode().isMiniPlayerMode() -> PlayerSize.MiniPlayer
            state.isFullScreenMode() -> PlayerSize.FullScreen
            state.isFullScreenChatMode() -> PlayerSize.FullScreenChat
            state.isTheatreMode() -> PlayerSize.Theatre
            else -> PlayerSize.Standard
        }
    }

    // The preview shows before the first play in any mode, or after it when the mode's
    // shouldShowPreview is true. It is always hidden during an interruptive ad. Example: hasPlayed
    // false, VIDEO_AND_CHAT, no ad gives true.
    private fun shouldShowPreviewImage(hasPlayerPlayed: Boolean, playerMode: PlayerMode, isInterruptiveAdActive: Boolean) =
        (!hasPlayerPlayed || playerMode.shouldShowPreview()) && !isInterruptiveAdActive

    // Only VIDEO_AND_CHAT auto-hides the overlay after the delay.
    private fun shouldStartOverlayHideTimer(playerMode: PlayerMode) = playerMode == PlayerMode.VIDEO_AND_CHAT

    // The when is exhaustive over PlayerMode, so a new mode must be classified here.
    private fun shouldLockPortraitOrientation(playerMode: PlayerMode) = when (playerMode) {
        PlayerMode.AUDIO_AND_CHAT,
        PlayerMode.CHAT_ONLY,
        PlayerMode.CHROMECAST -> true
        PlayerMode.VIDEO_AND_CHAT,
        PlayerMode.PICTURE_IN_PICTURE,
        PlayerMode.MINIMIZED_AUDIO_ONLY,
        PlayerMode.MINIMIZED_CHAT_ONLY,
        PlayerMode.MINIMIZED -> false
    }

    // Lists the same modes as shouldLockPortraitOrientation. In these modes the overlay never
    // hides on taps, timers or ads.
    private fun hasPersistentPlayerOverlay(playerMode: PlayerMode) = when (playerMode) {
        PlayerMode.AUDIO_AND_CHAT,
        PlayerMode.CHAT_ONLY,
        PlayerMode.CHROMECAST -> true
        PlayerMode.VIDEO_AND_CHAT,
        PlayerMode.PICTURE_IN_PICTURE,
        PlayerMode.MINIMIZED_AUDIO_ONLY,
        PlayerMode.MINIMIZED_CHAT_ONLY,
        PlayerMode.MINIMIZED -> false
    }

    // Side effects that the reducer requests, carried out by handleAction once a view is present.
    sealed class Action : PresenterAction {
        object StartHidePlayerOverlayTimer : Action()
        object LockPortraitOrientation : Action()
        object UnlockOrientationChanges : Action()
        object EnterImmersiveMode : Action()
        object ExitImmersiveMode : Action()
        object HideKeyboard : Action()

        data class UpdateChatVisibilityPreference(val isVisible: Boolean) : Action()

        /**
         * Analytics actions are forwarded as-is to theatreViewCoordinatorTracker.trackAction.
         */
        sealed class Analytics : Action() {
            data class TrackPlayerFling(val isExpanded: Boolean) : Analytics()
            data class TrackPlayerDoubleTap(val isShowingChat: Boolean) : Analytics()
        }
    }

    // Every input to the state machine. Each subtype has a branch in processStateUpdate.
    sealed class Event : StateUpdateEvent {
        sealed class ExternalEvents : Event() {
            object RestartMetadataHideTimer : ExternalEvents()
            data class LandscapeVideoLayoutChanged(val isExpanded: Boolean) : ExternalEvents()
            data class LandscapeChatVisibilityChanged(val isVisible: Boolean) : ExternalEvents()
        }

        /**
         * Gesture events emitted by the view delegate and pushed straight into the state machine.
         */
        sealed class View : Event(), ViewDelegateEvent {
            object PlayerTapped : View()
            object PlayerDoubleTapped : View()
            data class PlayerFlung(val direction: RxTouchEvent.Fling.FlingDirection) : View()
        }

        sealed class Chat : Event() {
            data class WidgetVisibilityChanged(val isVisible: Boolean) : Chat()
            data class ChatOverlayVisibilityChanged(val isVisible: Boolean) : Chat()
            data class ChatRulesVisibilityChanged(val isVisible: Boolean) : Chat()
            data class ChatTrayVisibilityChanged(val isVisible: Boolean) : Chat()
            data class CommunityHighlightsVisibilityChanged(val isVisible: Boolean) : Chat()
            data class ExtensionsVisibilityChanged(val isVisible: Boolean) : Chat()
            data class MessageInputPromptVisibilityChanged(val isVisible: Boolean) : Chat()
            data class BitsVisibilityChanged(val isVisible: Boolean) : Chat()
        }

        data class ActiveStateChanged(val isActive: Boolean) : Event()
        data class ConfigurationChanged(val isPortrait: Boolean) : Event()
        data class BottomSheetViewModelChanged(val viewModel: BottomSheetViewModel) : Event()
        data class KeyboardVisibilityChanged(val isVisible: Boolean) : Event()
        data class PlayerModeUpdated(val playerMode: PlayerMode) : Event()
        data class InterruptiveAdUpdate(val isActive: Boolean) : Event()
        data class PreviewImageUpdated(val previewImageModel: PreviewImageModel) : Event()
        data class PictureByPictureStateUpdated(val isPbypActive: Boolean) : Event()
        data class TheatreOverlayViewModelChanged(val viewModel: TheatreOverlayViewModel) : Event()
        object WindowFocusRequested : Event()
        object PlayerOverlayHidden : Event()
        object PlayerStateFirstPlay : Event()
    }

    companion object {
        /**
         * Delay before the overlay hides, in seconds, used with TimeUnit.SECONDS in
         * startHideTimer.
         */
        private const val OVERLAY_HIDE_DELAY_SECONDS = 3L
    }
}
