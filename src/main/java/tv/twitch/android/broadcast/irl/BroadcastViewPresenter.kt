/*
 * Runs the in-person broadcast screen as a state machine that moves from setup, to waiting for a
 * landscape rotation, to a pending countdown gated by the ingest test, then to live broadcasting
 * and finally to ended. attach wires the config, ingest-test, overlay, preview and chat
 * sub-presenters to their view delegates, and init subscribes to their event streams. Each UI,
 * sensor or sub-presenter event becomes an Update pushed into stateMachine. processStateUpdates
 * returns the next State plus an optional Action, handleAction performs that Action's side
 * effects, and each new viewState is rendered on the attached view. Both listeners should be set
 * before attach and before the events they report, because calls made while a listener is null are
 * skipped.
 */
package tv.twitch.android.broadcast.irl

import android.content.pm.ActivityInfo
import android.view.Gravity
import android.view.Surface
import android.view.TextureView
import androidx.fragment.app.FragmentActivity
import dagger.Lazy
import javax.inject.Inject
import tv.twitch.android.app.consumer.dagger.FragmentScope
import tv.twitch.android.app.broadcast.BroadcastCategory
import tv.twitch.android.app.broadcast.BroadcastingConstants
import tv.twitch.android.app.broadcast.IrlBroadcastParams
import tv.twitch.android.app.broadcast.StartBroadcastParams
import tv.twitch.android.app.broadcast.ingest.IngestServerModel
import tv.twitch.android.app.core.BackPressListener
import tv.twitch.android.app.core.Experience
import tv.twitch.android.broadcast.BroadcastErrorGroup
import tv.twitch.android.broadcast.BroadcastTracker
import tv.twitch.android.broadcast.ConfirmActionViewDelegate
import tv.twitch.android.broadcast.irl.ingest.IngestTestViewPresenter
import tv.twitch.android.broadcast.irl.overlay.BroadcastPlayerOverlayPresenter
import tv.twitch.android.broadcast.irl.overlay.OverflowPanelViewDelegate
import tv.twitch.android.broadcast.onboarding.config.IrlBroadcastConfigViewPresenter
import tv.twitch.android.core.mvp.presenter.PresenterAction
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.StateAndAction
import tv.twitch.android.core.mvp.presenter.StateMachine
import tv.twitch.android.core.mvp.presenter.StateUpdateEvent
import tv.twitch.android.core.mvp.presenter.noAction
import tv.twitch.android.core.mvp.presenter.plus
import tv.twitch.android.core.mvp.presenter.registerStateMachine
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.core.strings.R
import tv.twitch.android.models.UserModel
import tv.twitch.android.models.channel.internationalDisplayName
import tv.twitch.android.models.streams.StreamType
import tv.twitch.android.shared.broadcast.ingest.model.IngestTestState
import tv.twitch.android.shared.broadcast.ui.IrlBroadcastPreviewPresenter
import tv.twitch.android.shared.chat.ChatViewPresenter
import tv.twitch.android.shared.chat.chatsource.IClickableUsernameSpanListener
import tv.twitch.android.shared.chat.chatuserdialog.ChatUserDialogFragment
import tv.twitch.android.shared.chat.chatuserdialog.OptionsToShow
import tv.twitch.android.shared.chat.chatuserdialog.SimpleChatUserDialogListener
import tv.twitch.android.util.NullableUtils
import tv.twitch.android.util.RandomUtil
import tv.twitch.android.util.ToastUtil
import tv.twitch.broadcast.BandwidthStat

@FragmentScope
class BroadcastViewPresenter @Inject constructor(
    private val activity: FragmentActivity,
    internal val broadcastTracker: BroadcastTracker,
    private val broadcastConfigViewPresenter: IrlBroadcastConfigViewPresenter,
    internal val broadcastPlayerOverlayPresenter: BroadcastPlayerOverlayPresenter,
    private val chatViewPresenter: ChatViewPresenter,
    private val experienceHelper: Experience.Helper,
    private val ingestTestViewPresenter: IngestTestViewPresenter,
    private val irlBroadcastPreviewPresenter: IrlBroadcastPreviewPresenter,
    private val orientationEventListener: OrientationEventListenerWrapper,
    private val toastUtil: Lazy<ToastUtil>,
    private val userModel: UserModel
) : RxPresenter<BroadcastViewPresenter.State, BroadcastViewDelegate>(), BackPressListener {
    /**
     * Receives start, stop, rotation, mute and camera events. Every call through it is null-safe,
     * so events raised before it is set are lost rather than queued.
     */
    private var broadcastControlsListener: BroadcastControlsListener? = null
    /**
     * Set in attach and used for bottom sheets and back presses. Until attach runs, those calls do
     * nothing and onBackPressed returns false.
     */
    private var broadcastViewDelegate: BroadcastViewDelegate? = null
    /**
     * Built on first use, either when the overflow sheet is opened or when landscape chat
     * visibility changes. It maps panel taps onto state-machine events and mute handling.
     */
    private val overflowPanelViewDelegate by lazy {
        OverflowPanelViewDelegate.create(activity).apply {
            setOverflowPanelListener(object : OverflowPanelViewDelegate.OverflowPanelListener {
                // Feeds the same ChatVisibilityUpdated event as the landscape swipe in
                // onViewEventReceived, so both controls drive one chat flag.
                override fun onChatHidden(isHidden: Boolean) {
                    stateMachine.pushEvent(Update.ChatVisibilityUpdated(isHidden))
                }

                // Mute does not go through the state machine. It is tracked, shown on the overlay
                // and forwarded to the controls listener directly, in that order.
                override fun onMicMuted(isMuted: Boolean) {
                    broadcastTracker.trackMuteEnabled(isMuted)
                    broadcastPlayerOverlayPresenter.setMuted(isMuted)
                    broadcastControlsListener?.let {
                        it.onMicMuteClicked(isMuted)
                    }
                }

                // Only a lock request comes from the panel. Unlocking arrives from the overlay as
                // OverlayUnlocked.
                override fun onLockClicked() {
                    stateMachine.pushEvent(Update.DisplayLockUpdated(true))
                }
            })
        }
    }
    /**
     * Confirming the end-broadcast sheet is the only source of StopBroadcastRequested in this
     * class.
     */
    private val confirmActionViewDelegate by lazy {
        ConfirmActionViewDelegate.create(activity).apply {
            setConfirmActionListener {
                stateMachine.pushEvent(Update.StopBroadcastRequested)
            }
        }
    }
    /**
     * Consulted only inside attach, so it must be set before attach to receive the static
     * preview's TextureView.
     */
    private var textureViewInflatedListener: TextureViewInflatedListener? = null
    /**
     * Guards trackSetupScreenView so the setup-screen view is reported once per presenter
     * instance, however often onActive runs.
     */
    private var hasTrackedSetupScreenView = false

    /**
     * Starts in BroadcastSetup with no title, no category and no ingest test. Events are reduced
     * by processStateUpdates, and any resulting Action is sent to handleAction.
     */
    internal val stateMachine = StateMachine(
        initialState = State(
            broadcastTitle = "",
            category = null,
            ingestTestState = IngestTestState.IngestTestNotStarted,
            viewState = BroadcastViewState.BroadcastSetup
        ),
        eventDispatcher = this::handleAction,
        eventProcessor = this::processStateUpdates
    )

    /**
     * Opens the chat user dialog for a tapped name with view-info, gift-sub, mention and whisper
     * all switched off. Only moderation actions are observed.
     */
    private val clickableUsernameSpanListener = object : IClickableUsernameSpanListener {
        override fun onClick(
            messageId: Int,
            username: String,
            displayName: String,
            userId: String?,
            channelId: String?,
            badgeCount: Int
        ) {
            val optionsToShow = OptionsToShow(
                viewInfo = false,
                giftSub = false,
                mention = false,
                whisper = false
            )
            chatViewPresenter.showChatUserDialog(
                username,
                userId,
                channelId,
                optionsToShow,
                object : SimpleChatUserDialogListener() {
                    override fun onModerationActionRequested(
                        action: ChatUserDialogFragment.Action,
                        userName: String,
                        messageId: Int
                    ) {
                        // Each of the six moderation actions maps to its own tap-tracking label.
                        // Any other action is deliberately ignored.
                        when (action) {
                            ChatUserDialogFragment.Action.BAN -> broadcastTracker.trackTapUiInteraction("user_ban")
                            ChatUserDialogFragment.Action.TIMEOUT -> broadcastTracker.trackTapUiInteraction("user_timeout")
                            ChatUserDialogFragment.Action.MOD -> broadcastTracker.trackTapUiInteraction("user_mod")
                            ChatUserDialogFragment.Action.UNBAN -> broadcastTracker.trackTapUiInteraction("user_unban")
                            ChatUserDialogFragment.Action.UNTIMEOUT -> broadcastTracker.trackTapUiInteraction("user_untimeout")
                            ChatUserDialogFragment.Action.UNMOD -> broadcastTracker.trackTapUiInteraction("user_unmod")
                            else -> {
                                // no-op
                            }
                        }
                    }
                })
        }
    }

    /**
     * Hides any leftover bottom sheet first, then attaches every sub-presenter to its child
     * delegate before subscribing to events. broadcastViewDelegate is stored just before
     * super.attach, so state rendering starts only once everything is wired.
     */
    override fun attach(viewDelegate: BroadcastViewDelegate) {
        viewDelegate.hideBottomSheet()
        ingestTestViewPresenter.attach(viewDelegate.ingestTestViewDelegate)
        broadcastConfigViewPresenter.attach(viewDelegate.broadcastConfigViewDelegate)
        broadcastPlayerOverlayPresenter.attach(viewDelegate.broadcastOverlayViewDelegate)
        // Overlay events are subscribed here rather than in init, so each attach adds a
        // subscription for the new view.
        directSubscribe(
            broadcastPlayerOverlayPresenter.observeViewEvents(),
            onNext = ::onPlayerOverlayEventReceived
        )
        chatViewPresenter.apply {
            attachViewDelegate(viewDelegate.chatViewDelegate)
            setClickableUsernameSpanListener(clickableUsernameSpanListener)
        }
        irlBroadcastPreviewPresenter.attach(viewDelegate.irlBroadcastPreviewViewDelegate)
        (viewDelegate.irlBroadcastPreviewViewDelegate as? IrlBroadcastStaticPreviewViewDelegate)?.let {
            textureViewInflatedListener?.onTextureViewInflated(it.staticTextureView)
        }
        directSubscribe(viewDelegate.eventObserver(), onNext = ::onViewEventReceived)
        broadcastViewDelegate = viewDelegate
        // The overlay description is the user's display name, localised through
        // internationalDisplayName with the activity as context.
        broadcastPlayerOverlayPresenter.setBroadcastDescription(userModel.internationalDisplayName(activity))
        super.attach(viewDelegate)
    }

    /**
     * These subscriptions are made once at construction and live as long as the presenter.
     * Sub-presenters are registered so they follow this presenter's lifecycle.
     */
    init {
        registerStateMachine(stateMachine)
        registerSubPresentersForLifecycleEvents(
            broadcastConfigViewPresenter,
            broadcastPlayerOverlayPresenter,
            ingestTestViewPresenter,
            irlBroadcastPreviewPresenter
        )
        directSubscribe(
            viewAndStateObserver(),
            onNext = { (viewDelegate, state) -> onPresenterStateChanged(viewDelegate, state) }
        )
        directSubscribe(
            broadcastConfigViewPresenter.observeViewEvents(),
            onNext = ::onConfigViewEventReceived
        )
        // Of the ingest-test presenter's events, only the completed countdown matters here. It
        // becomes BroadcastCountdownCompleted, which acts only while the view state is
        // BroadcastPending.
        directSubscribe(
            ingestTestViewPresenter.observeViewEvents()
                .ofType(IngestTestViewPresenter.ViewEvent.BroadcastCountdownCompleted::class.java),
            onNext = { stateMachine.pushEvent(Update.BroadcastCountdownCompleted) }
        )
        // Sensor rotations are routed to onRotationChanged. They only arrive after
        // showRotationInstructionsAndSaveStreamInfo enables the listener.
        orientationEventListener.setListener(this::onRotationChanged)
    }

    fun setOnTextureViewInflatedListener(listener: TextureViewInflatedListener) {
        this.textureViewInflatedListener = listener
    }

    fun setBroadcastControlsListener(listener: BroadcastControlsListener) {
        this.broadcastControlsListener = listener
    }

    /**
     * Runs on every activation, but trackSetupScreenView reports the setup screen only the first
     * time.
     */
    override fun onActive() {
        super.onActive()
        trackSetupScreenView()
    }

    override fun onBackPressed(): Boolean {
        // Back handling is left to the view delegate. With no view attached the press is not
        // consumed.
        return broadcastViewDelegate?.handleBackPress() ?: false
    }

    override fun onDestroy() {
        super.onDestroy()
        // Resets the requested orientation and stops sensor callbacks when the presenter is torn
        // down.
        experienceHelper.resetOrientation()
        orientationEventListener.disable()
    }

    fun setBroadcastId(broadcastId: Long) {
        chatViewPresenter.setBroadcastId(broadcastId)
    }

    /**
     * Shown from the overlay's end button. Its confirm callback pushes StopBroadcastRequested.
     */
    fun showConfirmEndBroadcastBottomSheet() {
        confirmActionViewDelegate.setConfirmText(R.string.broadcast_end_confirm_text)
        broadcastViewDelegate?.showBottomSheet(
            viewDelegate = confirmActionViewDelegate,
            gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        )
    }

    fun displayErrorForErrorGroup(errorGroup: BroadcastErrorGroup) {
        toastUtil.get()
            .showToast(BroadcastErrorGroup.stringResIdForErrorGroup(errorGroup))
    }

    fun displayCameraAccessError() {
        toastUtil.get()
            .showToast(R.string.camera_error)
    }

    fun showBandwidthStat(bandwidthStat: BandwidthStat) {
        broadcastPlayerOverlayPresenter.setBandwidthStat(bandwidthStat)
    }

    fun toggleBandwidthWarningVisibility(visible: Boolean) {
        broadcastPlayerOverlayPresenter.toggleBandwidthWarningVisibility(visible)
    }

    /**
     * The ingest test's progress enters from outside through this method. Its effect depends on
     * the current view state, see IngestTestStateChanged.
     */
    fun updateIngestTestState(state: IngestTestState) {
        stateMachine.pushEvent(Update.IngestTestStateChanged(state))
    }

    /**
     * Pure reducer: it returns the next State and at most one Action and performs no side effects
     * itself. Side effects happen in handleAction after the state is applied.
     */
    internal fun processStateUpdates(
        currentState: State,
        stateUpdate: Update
    ): StateAndAction<State, Action> {
        return when (stateUpdate) {
            is Update.StartBroadcastRequested -> {
                // Title and category are kept in the state and also passed on in the action, which
                // enables rotation tracking and reports the stream info.
                val newState = currentState.copy(
                    broadcastTitle = stateUpdate.broadcastTitle,
                    category = stateUpdate.category,
                    viewState = BroadcastViewState.RotateToBroadcast
                )
                newState.plus(
                    action = Action.ShowRotationInstructionsAndSaveStreamInfo(
                        broadcastTitle = stateUpdate.broadcastTitle,
                        category = stateUpdate.category
                    )
                )
            }
            is Update.DeviceOrientationChanged -> {
                // Rotation matters only in RotateToBroadcast. Before the user asks to start, and
                // once pending or live, it is ignored.
                when (currentState.viewState) {
                    BroadcastViewState.BroadcastSetup -> currentState.noAction()
                    BroadcastViewState.RotateToBroadcast -> {
                        if (stateUpdate.isLandscape) {
                            // Example: with a selected server the next state is
                            // BroadcastPending(true) plus StartBroadcastCountdown. With a failed
                            // test the countdown action is still emitted but the flag stays false.
                            // With a test in progress it is BroadcastPending(false) with the
                            // pending indicator. With no test it is BroadcastPending(false) and no
                            // action.
                            val server = currentState.ingestTestState as? IngestTestState.IngestTestServerSelected
                            val newViewState = BroadcastViewState.BroadcastPending(
                                hasCountdownStarted = server != null
                            )
                            val newState = currentState.copy(viewState = newViewState)
                            val action: Action? = when (currentState.ingestTestState) {
                                IngestTestState.IngestTestNotStarted ->
                                    null
                                is IngestTestState.IngestTestInProgress ->
                                    Action.ShowIngestTestPending
                                is IngestTestState.IngestTestServerSelected,
                                is IngestTestState.IngestTestingFailed ->
                                    Action.StartBroadcastCountdown
                            }
                            newState.plus(action = action)
                        } else {
                            currentState.noAction()
                        }
                    }
                    else -> currentState.noAction()
                }
            }
            is Update.IngestTestStateChanged -> {
                // Before landscape is reached the new test state is only stored. It is acted on
                // later, when the rotation event reads it.
                when (val currentViewState = currentState.viewState) {
                    is BroadcastViewState.BroadcastSetup,
                    is BroadcastViewState.RotateToBroadcast ->
                        currentState.copy(ingestTestState = stateUpdate.state).noAction()
                    is BroadcastViewState.BroadcastPending -> {
                        // The flag is recomputed from the incoming test state each time, so a
                        // later non-selected state clears it again.
                        val isServerSelected = stateUpdate.state is IngestTestState.IngestTestServerSelected
                        val newState = currentState.copy(
                            ingestTestState = stateUpdate.state,
                            viewState = BroadcastViewState.BroadcastPending(
                                hasCountdownStarted = isServerSelected
                            )
                        )
                        // Example: BroadcastPending(false) followed by ServerSelected gives
                        // BroadcastPending(true) and StartBroadcastCountdown. A second
                        // ServerSelected while already true gives no action, so the countdown is
                        // not restarted.
                        val action: Action? = when (stateUpdate.state) {
                            IngestTestState.IngestTestNotStarted ->
                                null
                            is IngestTestState.IngestTestInProgress ->
                                Action.ShowIngestTestPending
                            is IngestTestState.IngestTestServerSelected,
                            is IngestTestState.IngestTestingFailed ->
                                if (!currentViewState.hasCountdownStarted) {
                                    Action.StartBroadcastCountdown
                                } else {
                                    null
                                }
                        }
                        newState.plus(action = action)
                    }
                    else -> currentState.copy(ingestTestState = stateUpdate.state).noAction()
                }
            }
            is Update.BroadcastCountdownCompleted -> {
                // Finishing the countdown moves to live only from BroadcastPending. Live starts
                // with chat shown and the display unlocked.
                when (currentState.viewState) {
                    is BroadcastViewState.BroadcastPending -> {
                        // The selected test's server is used when there is one. Otherwise, for
                        // example after a failed test, the default ingest server is used.
                        val ingestServer =
                            when (val testState = currentState.ingestTestState) {
                                is IngestTestState.IngestTestServerSelected -> testState.testResult.ingestServer
                                else -> BroadcastingConstants.DEFAULT_INGEST_SERVER
                            }
                        val newViewState = BroadcastViewState.Broadcasting(
                            isChatHidden = false,
                            isDisplayLocked = false
                        )
                        val newState = currentState.copy(viewState = newViewState)
                        newState.plus(action = Action.StartBroadcasting(ingestServer))
                    }
                    else -> currentState.noAction()
                }
            }
            is Update.ChatVisibilityUpdated -> {
                // The chat flag is stored only while Broadcasting, but the tracking action is
                // emitted in every view state.
                val newViewState =
                    (currentState.viewState as? BroadcastViewState.Broadcasting)?.copy(
                        isChatHidden = stateUpdate.isChatHidden
                    )
                val newState =
                    newViewState?.let { currentState.copy(viewState = it) } ?: currentState
                newState.plus(action = Action.TrackChatVisibility(stateUpdate.isChatHidden))
            }
            is Update.DisplayLockUpdated -> {
                // Outside Broadcasting, lock changes are dropped entirely, with no state change
                // and no action.
                val newViewState =
                    (currentState.viewState as? BroadcastViewState.Broadcasting)?.copy(
                        isDisplayLocked = stateUpdate.isDisplayLocked
                    )
                        ?: return currentState.noAction()
                // Only locking needs a side effect. Unlocking just clears the flag, since the
                // overlay reported it already unlocked.
                val action =
                    if (stateUpdate.isDisplayLocked) Action.LockDisplay else null
                currentState.copy(viewState = newViewState).plus(action = action)
            }
            // Accepted from any view state. It always ends in BroadcastEnded and always asks the
            // listener to end the broadcast.
            Update.StopBroadcastRequested -> {
                currentState.copy(viewState = BroadcastViewState.BroadcastEnded).plus(action = Action.StopBroadcasting)
            }
        }
    }

    /**
     * Runs each Action produced by processStateUpdates. Every Action subtype has one branch, so
     * the when covers them all.
     */
    internal fun handleAction(action: Action) {
        when (action) {
            is Action.ShowRotationInstructionsAndSaveStreamInfo -> {
                showRotationInstructionsAndSaveStreamInfo(
                    broadcastTitle = action.broadcastTitle,
                    category = action.category
                )
            }
            Action.ShowIngestTestPending ->
                ingestTestViewPresenter.showIngestTestPending()
            Action.StartBroadcastCountdown ->
                startBroadcastCountdown()
            is Action.StartBroadcasting ->
                startBroadcasting(action.ingestServerModel)
            is Action.TrackChatVisibility ->
                trackChatVisibility(action.isHidden)
            Action.LockDisplay ->
                lockDisplay()
            Action.StopBroadcasting ->
                stopBroadcasting()
        }
    }

    /**
     * Sensor rotation is enabled only from this point, when the user asks to start, so rotations
     * during setup never reach the state machine.
     */
    private fun showRotationInstructionsAndSaveStreamInfo(broadcastTitle: String, category: BroadcastCategory) {
        orientationEventListener.enable()
        broadcastPlayerOverlayPresenter.setBroadcastTitle(broadcastTitle)
        // The listener receives the category's name, which may be null, not the category object.
        broadcastControlsListener?.onStreamCategoryAndTitleSet(broadcastTitle, category.categoryName)
        experienceHelper.resetOrientation()
    }

    private fun trackChatVisibility(isHidden: Boolean) {
        broadcastTracker.trackChatEnabled(!isHidden)
    }

    /**
     * Tracks the lock, locks the overlay and closes the overflow sheet the lock was requested
     * from.
     */
    private fun lockDisplay() {
        broadcastTracker.trackScreenLocked(true)
        broadcastPlayerOverlayPresenter.lockOverlay()
        broadcastViewDelegate?.hideBottomSheet()
    }

    private fun stopBroadcasting() {
        broadcastTracker.trackTapUiInteraction("end_broadcast")
        broadcastControlsListener?.onConfirmEndBroadcast()
    }

    private fun trackSetupScreenView() {
        if (!hasTrackedSetupScreenView) {
            broadcastTracker.viewSetupScreen()
            hasTrackedSetupScreenView = true
        }
    }

    /**
     * Only the two landscape rotations lock the activity orientation and move the state machine on;
     * every other [orientation] is ignored.
     */
    internal fun onRotationChanged(orientation: Int) {
        // ROTATION_270 maps to SCREEN_ORIENTATION_LANDSCAPE and ROTATION_90 to REVERSE_LANDSCAPE.
        // The listener receives the matching degree value, 270 or 90.
        if (orientation == Surface.ROTATION_270 || orientation == Surface.ROTATION_90) {
            experienceHelper.setActivityRequestedOrientation(
                if (orientation == Surface.ROTATION_270) {
                    ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                } else {
                    ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                }
            )
            broadcastControlsListener?.onRotated(if (orientation == Surface.ROTATION_270) 270 else 90)
            stateMachine.pushEvent(Update.DeviceOrientationChanged(isLandscape = true))
        }
    }

    /**
     * Built from the config presenter's current view model, not from the State. A missing category
     * or category name gives null.
     */
    private fun getStartBroadcastParams(): StartBroadcastParams? {
        val category = broadcastConfigViewPresenter.viewModel.category ?: return null
        val gameIgdbId = category.categoryName ?: return null
        val userId = userModel.id
        val title = broadcastConfigViewPresenter.viewModel.streamTitle
        val language = ""
        return StartBroadcastParams(userId, gameIgdbId, title, language, null)
    }

    private fun startBroadcastCountdown() {
        ingestTestViewPresenter.showBroadcastCountdown()
    }

    /**
     * When the listener is unset or the params are null, the listener call is skipped. Chat and
     * the overlay are still switched to live.
     */
    private fun startBroadcasting(ingestServerModel: IngestServerModel) {
        NullableUtils.ifNotNull(
            broadcastControlsListener,
            getStartBroadcastParams()
        ) { listener, startBroadcastParams ->
            listener.onStartBroadcastCountdownCompleted(
                IrlBroadcastParams(
                    ingestServerModel = ingestServerModel,
                    startBroadcastParams = startBroadcastParams
                )
            )
        }
        // Chat is pointed at the user's own channel, with a freshly generated 32-character
        // hexadecimal id as the channel id.
        chatViewPresenter.setChannel(
            channelModel = userModel,
            channelId = RandomUtil.generateRandomHexadecimal32Characters(),
            streamType = StreamType.LIVE_VIDEO
        )
        broadcastPlayerOverlayPresenter.startBroadcasting()
    }

    /**
     * Only viewState is rendered. The title, category and ingest state in State drive transitions
     * but are never drawn from here.
     */
    private fun onPresenterStateChanged(viewDelegate: BroadcastViewDelegate, state: State) {
        viewDelegate.render(state.viewState)
    }

    /**
     * A landscape chat swipe is tracked, mirrored into the overflow panel's toggle and pushed as a
     * chat update. Only this event type is handled.
     */
    private fun onViewEventReceived(event: BroadcastViewDelegate.Event) {
        if (event is BroadcastViewDelegate.Event.LandscapeChatVisibilityChanged) {
            broadcastTracker.setSwipeVisibility(event.isVisible)
            overflowPanelViewDelegate.setChatHidden(!event.isVisible)
            stateMachine.pushEvent(Update.ChatVisibilityUpdated(isChatHidden = !event.isVisible))
        }
    }

    /**
     * Starting from the config screen begins the state machine's flow. The category picker is
     * opened and closed as a bottom sheet here.
     */
    private fun onConfigViewEventReceived(event: IrlBroadcastConfigViewPresenter.ViewEvent) {
        when (event) {
            is IrlBroadcastConfigViewPresenter.ViewEvent.StartBroadcastClicked -> {
                stateMachine.pushEvent(
                    Update.StartBroadcastRequested(
                        broadcastTitle = event.broadcastTitle,
                        category = event.broadcastCategory
                    )
                )
            }
            is IrlBroadcastConfigViewPresenter.ViewEvent.CategoryPickerClicked -> {
                broadcastViewDelegate?.showBottomSheet(
                    viewDelegate = broadcastConfigViewPresenter.categoryPickerViewDelegate
                )
            }
            is IrlBroadcastConfigViewPresenter.ViewEvent.CategorySelected -> {
                broadcastViewDelegate?.hideBottomSheet()
            }
        }
    }

    /**
     * Overlay events either feed the state machine for unlocking, open sheets for more options or
     * ending, or go straight to the controls listener for camera swap or exit.
     */
    private fun onPlayerOverlayEventReceived(event: BroadcastPlayerOverlayPresenter.ViewEvent) {
        when (event) {
            is BroadcastPlayerOverlayPresenter.ViewEvent.OverlayUnlocked -> {
                stateMachine.pushEvent(Update.DisplayLockUpdated(isDisplayLocked = false))
            }
            is BroadcastPlayerOverlayPresenter.ViewEvent.CameraSwapped -> {
                broadcastControlsListener?.onSwapCameraClicked()
            }
            is BroadcastPlayerOverlayPresenter.ViewEvent.MoreOptionsSelected -> {
                broadcastViewDelegate?.showBottomSheet(
                    viewDelegate = overflowPanelViewDelegate,
                    gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                )
            }
            is BroadcastPlayerOverlayPresenter.ViewEvent.BroadcastEnded -> {
                showConfirmEndBroadcastBottomSheet()
            }
            is BroadcastPlayerOverlayPresenter.ViewEvent.BroadcastExited -> {
                broadcastControlsListener?.onExitBroadcastView()
            }
        }
    }

    /**
     * Single immutable snapshot held by the state machine. It changes only through copies made in
     * processStateUpdates.
     */
    data class State(
        val broadcastTitle: String,
        val category: BroadcastCategory?,
        val ingestTestState: IngestTestState,
        val viewState: BroadcastViewState
    ) : PresenterState

    /**
     * Screen phases in flow order: setup, then rotate, then pending, then live, then ended. Only
     * Broadcasting carries chat and lock flags.
     */
    sealed class BroadcastViewState : ViewDelegateState {
        object BroadcastSetup : BroadcastViewState()

        object RotateToBroadcast : BroadcastViewState()

        /**
         * True when a countdown is counted as already started. Only IngestTestStateChanged reads
         * it, to avoid starting the countdown twice.
         */
        data class BroadcastPending(
            val hasCountdownStarted: Boolean
        ) : BroadcastViewState()

        data class Broadcasting(
            val isChatHidden: Boolean,
            val isDisplayLocked: Boolean
        ) : BroadcastViewState()

        object BroadcastEnded : BroadcastViewState()
    }

    /**
     * Inputs to processStateUpdates, pushed from view events, sub-presenter events, sensor
     * callbacks and public methods.
     */
    internal sealed class Update : StateUpdateEvent {
        data class DeviceOrientationChanged(
            val isLandscape: Boolean
        ) : Update()

        data class IngestTestStateChanged(val state: IngestTestState) : Update()

        object BroadcastCountdownCompleted : Update()

        data class StartBroadcastRequested(val broadcastTitle: String, val category: BroadcastCategory) : Update()

        data class ChatVisibilityUpdated(val isChatHidden: Boolean) : Update()

        data class DisplayLockUpdated(val isDisplayLocked: Boolean) : Update()

        object StopBroadcastRequested : Update()
    }

    /**
     * Side effects returned by the reducer and carried out by handleAction.
     */
    sealed class Action : PresenterAction {
        data class ShowRotationInstructionsAndSaveStreamInfo(
            val broadcastTitle: String,
            val category: BroadcastCategory
        ) : Action()
        object ShowIngestTestPending : Action()
        object StartBroadcastCountdown : Action()
        data class StartBroadcasting(val ingestServerModel: IngestServerModel) : Action()
        data class TrackChatVisibility(val isHidden: Boolean) : Action()
        object LockDisplay : Action()
        object StopBroadcasting : Action()
    }

    /**
     * Implemented by the host to start, stop and control the actual broadcast. This presenter only
     * reports user intent and the chosen parameters through it.
     */
    interface BroadcastControlsListener {
        fun onStartBroadcastCountdownCompleted(irlBroadcastParams: IrlBroadcastParams)
        fun onStreamCategoryAndTitleSet(broadcastTitle: String, category: String?)
        fun onConfirmEndBroadcast()
        fun onExitBroadcastView()
        fun onMicMuteClicked(isMuted: Boolean)
        fun onRotated(rotation: Int)
        fun onSwapCameraClicked()
    }

    /**
     * Notified once per attach with the static preview's TextureView, when the preview delegate is
     * that variant.
     */
    interface TextureViewInflatedListener {
        fun onTextureViewInflated(textureView: TextureView)
    }
}
