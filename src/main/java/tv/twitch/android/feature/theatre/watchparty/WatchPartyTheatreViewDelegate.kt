/*
 * Drives the watch party theatre screen: a primary player with its control overlay, a floating
 * player that can shrink into a draggable mini player, metadata, chat, an exit banner and a
 * subscription overlay. Each State passed to render picks either the minimized layout or the
 * player-and-chat layout, rebuilding ConstraintSets and view visibilities to match. eventObserver
 * merges taps, double taps and flings on the primary player, taps and drags on the floating
 * player, chat picker visibility changes and banner clicks into one Event stream. Dragging the
 * mini player is handled inside that stream: a release settles the player back into place or off
 * screen, and the drag going idle while fully out of bounds emits MinimizedPlayerDismissed.
 */
package tv.twitch.android.feature.theatre.watchparty

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.FragmentActivity
import io.reactivex.Flowable
import io.reactivex.Maybe
import tv.twitch.android.app.core.ActivityWindowInsetsListenerHelper
import tv.twitch.android.app.core.Experience
import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.core.mvp.viewdelegate.requestApplyInsets
import tv.twitch.android.feature.theatre.R
import tv.twitch.android.feature.theatre.common.MiniPlayerSize
import tv.twitch.android.feature.theatre.metadata.MetadataCoordinatorViewDelegate
import tv.twitch.android.shared.chat.ChatViewDelegate
import tv.twitch.android.shared.chat.messageinput.MessageInputHolder
import tv.twitch.android.shared.player.overlay.RxPlayerOverlayViewDelegate
import tv.twitch.android.shared.player.overlay.databinding.PlayerControlOverlayBinding
import tv.twitch.android.shared.player.viewdelegates.DefaultPlayerViewDelegate
import tv.twitch.android.shared.ui.elements.bottomsheet.BottomSheetBehaviorViewDelegate
import tv.twitch.android.shared.ui.elements.draggable.DragState
import tv.twitch.android.shared.ui.elements.draggable.DraggableConstraintLayout
import tv.twitch.android.shared.ui.elements.draggable.ViewDragEvent
import tv.twitch.android.shared.ui.elements.util.ImmersiveMode
import tv.twitch.android.shared.ui.elements.util.TransitionHelper
import tv.twitch.android.shared.ui.gestures.RxGestureDetector
import tv.twitch.android.shared.ui.gestures.RxTouchEvent

/**
 * Builds all child delegates and both layout ConstraintSets when constructed. The context must be
 * a FragmentActivity, because it is cast to one for chat creation and immersive mode.
 */
class WatchPartyTheatreViewDelegate(
    context: Context,
    root: View,
    private val experience: Experience
) : RxViewDelegate<WatchPartyTheatreViewDelegate.State, WatchPartyTheatreViewDelegate.Event>(context, root) {
    /**
     * Describes the whole screen for one render. When isMinimized is true, every other field is
     * ignored, because only the minimized layout is applied.
     */
    data class State(
        val isChatHeaderVisible: Boolean,
        val isChatOverlayVisible: Boolean,
        val isChatVisible: Boolean,
        val isExitWatchPartyBannerVisible: Boolean,
        val isFloatingPlayerVisible: Boolean,
        val isMinimized: Boolean,
        val isSplitMode: Boolean,
        val isVideoExpanded: Boolean,
        val isSubscriptionOverlayVisible: Boolean,
        val primeVideoPlayerState: PrimeVideoPlayerState,
        val transitionEvent: TransitionEvent
    ) : ViewDelegateState

    /**
     * Events sent to the presenter. Double taps, flings and other touch kinds on the primary
     * player only come through when the gesture detector reports them.
     */
    sealed class Event : ViewDelegateEvent {
        object PrimaryPlayerTapped : Event()
        object PrimaryPlayerDoubleTapped : Event()
        object PrimaryPlayerFlingLeft : Event()
        object PrimaryPlayerFlingRight : Event()
        data class MessageInputPickerVisibilityChanged(val isVisible: Boolean) : Event()
        object ExitWatchPartyBannerTapped : Event()
        object FloatingPlayerTapped : Event()
        object MinimizedPlayerDismissed : Event()
    }

    /**
     * A HasTransition label starts a delayed layout transition before the new constraints are
     * applied, so that constraint change animates; NoTransition applies it at once.
     */
    sealed class TransitionEvent {
        object NoTransition : TransitionEvent()
        data class HasTransition(val transitionLabel: Int) : TransitionEvent()
    }

    /**
     * The flag sets the visibility of the player wrapper group. In portrait, ReducedSize caps the
     * primary container's height and FullSize removes the cap. Hidden leaves the cap the reused
     * portrait set already holds.
     */
    sealed class PrimeVideoPlayerState(val isPrimeVideoPlayerVisible: Boolean) {
        object Hidden : PrimeVideoPlayerState(false)
        object ReducedSize : PrimeVideoPlayerState(true)
        object FullSize : PrimeVideoPlayerState(true)
    }

    private val theaterParentLayout: ConstraintLayout = root.findViewById(R.id.watch_party_theater_parent)
    private val theatreBackground: View = root.findViewById(R.id.theatre_background_view)
    private val primaryPlaybackContainer: ViewGroup = root.findViewById(R.id.primary_container_content_player)
    private val primaryOverlayContainer: ViewGroup = root.findViewById(R.id.player_container_content_overlay)
    private val floatingPlayerContainer: DraggableConstraintLayout =
        root.findViewById(R.id.floating_player_draggable_area)
    private val metadataContainer: ViewGroup = root.findViewById(R.id.metadata_coordinator_container)
    private val widgetContainer: ViewGroup = root.findViewById(R.id.widget_container)
    /**
     * Inflated without a parent; the overlay delegate built from it below moves its view into
     * primaryOverlayContainer.
     */
    private val playerControlOverlayBinding: PlayerControlOverlayBinding =
        PlayerControlOverlayBinding.inflate(LayoutInflater.from(context))
    private val playerWrapper: Group = root.findViewById(R.id.player_wrapper)
    private val chatWrapper: ViewGroup = root.findViewById(R.id.watch_party_chat_container)
    private val chatContainer: ViewGroup = root.findViewById(R.id.bottom_container)
    private val exitBanner: ViewGroup = root.findViewById(R.id.exit_watch_party_banner)
    private val subscriptionOverlayContainer: ViewGroup = root.findViewById(R.id.landscape_subscription_overlay_container)

    /**
     * Player created inside the floating draggable area; its taps become FloatingPlayerTapped.
     */
    val twitchPlayerViewDelegate: DefaultPlayerViewDelegate =
        DefaultPlayerViewDelegate.createAndAddToContainer(context, root.findViewById(R.id.floating_playback_content_player))
    /**
     * Renders into the same primary container that receives single taps, double taps and flings.
     */
    val primeVideoPlayerViewDelegate =
        PrimeVideoPlayerViewDelegate(root.findViewById<RelativeLayout>(R.id.primary_container_content_player))
    val primaryPlayerOverlayViewDelegate =
        RxPlayerOverlayViewDelegate(playerControlOverlayBinding).apply { removeFromParentAndAddTo(primaryOverlayContainer) }
    val metadataCoordinatorViewDelegate =
        MetadataCoordinatorViewDelegate.createAndAddToContainer(context, metadataContainer)
    /**
     * Throws ClassCastException when the context is not a FragmentActivity.
     */
    val chatViewDelegate =
        ChatViewDelegate.createDefault(context as FragmentActivity, true)
    val bottomSheetViewDelegate = BottomSheetBehaviorViewDelegate.inflate(LayoutInflater.from(context))

    /**
     * Uses a 16:9 ratio; only its width is read, to size the player in minimized mode.
     */
    private val miniPlayerSize = MiniPlayerSize(context, 16f / 9f)
    /**
     * Gap between the mini player and the bottom of the parent when minimized.
     */
    private val miniPlayerBottomMargin =
        context.resources.getDimensionPixelSize(tv.twitch.android.core.resources.R.dimen.mini_player_bottom_margin)
    /**
     * Both sets are cloned once in init and then changed in place on every render. Edits therefore
     * carry over between renders, so each branch sets every connection it relies on.
     */
    private val portraitConstraints: ConstraintSet
    private val landscapeConstraints: ConstraintSet

    /**
     * Updated only at the end of render, after the layout has switched. It decides whether a
     * released drag settles the player and whether back presses reach the bottom sheet.
     */
    var isMinimized: Boolean = false
        get() = field
        private set(isMinimized) {
            // A minimized player may be dragged past the side edges, which is what lets a fling
            // move it fully out of bounds and dismiss it.
            floatingPlayerContainer.allowDragOutOfHorizontalBounds = isMinimized
            field = isMinimized
        }

    /**
     * Overlays attached from outside are held here so a later render can detach them once their
     * State flag turns false.
     */
    private var subscriptionOverlayViewDelegate: BaseViewDelegate? = null
    private var messageInputViewHolder: MessageInputHolder? = null
    private var chatOverlayViewDelegate: BaseViewDelegate? = null

    /**
     * Constraint sets must exist before the first render applies them; chat is attached here once
     * and never reattached.
     */
    init {
        this.portraitConstraints = ConstraintSet().apply {
            clone(context, R.layout.watch_party_theater_portrait)
        }
        this.landscapeConstraints = ConstraintSet().apply {
            clone(context, R.layout.watch_party_theater_landscape)
        }
        initChatView()

        exitBanner.setOnClickListener {
            pushEvent(Event.ExitWatchPartyBannerTapped)
        }
    }

    /**
     * Hands the parent layout to the helper, which pads it for window insets in landscape.
     */
    fun useActivityWindowInsetsListenerHelper(helperInsets: ActivityWindowInsetsListenerHelper) {
        helperInsets.applyPaddingForWindowInsetsInLandscape(theaterParentLayout)
    }

    /**
     * The chat delegate is also the message input holder. It gets the widget container and is
     * moved from any previous parent into the bottom container.
     */
    private fun initChatView() {
        messageInputViewHolder = chatViewDelegate
        chatContainer.visibility = View.VISIBLE
        chatViewDelegate.setWidgetContainer(widgetContainer)
        chatViewDelegate.removeFromParentAndAddTo(chatContainer)
    }

    /**
     * Immersive mode is started or stopped on every render from the current orientation, so a
     * rotation is picked up on the next state.
     */
    override fun render(state: State) {
        if (experience.isLandscapeMode(context)) {
            ImmersiveMode.start((context as FragmentActivity))
        } else {
            ImmersiveMode.stop((context as FragmentActivity))
        }

        if (state.isMinimized) {
            setupForMinimizedMode()
        } else {
            setupForPlayerAndChatMode(state)
        }

        // Set last so the drag bounds flag matches the layout just applied.
        isMinimized = state.isMinimized
    }

    /**
     * Each source is built as its own stream and subscribed to only when the merged Flowable is.
     */
    override fun eventObserver(): Flowable<Event> {
        // Gestures on the primary container become presenter events. Touch kinds with no mapping
        // produce Maybe.empty, so they are dropped instead of ending the stream.
        val singleTapObserver = RxGestureDetector.observeTouchesOn(primaryPlaybackContainer)
            .flatMapMaybe {
                when (it) {
                    is RxTouchEvent.Tap -> Maybe.just(Event.PrimaryPlayerTapped)
                    is RxTouchEvent.DoubleTap -> Maybe.just(Event.PrimaryPlayerDoubleTapped)
                    is RxTouchEvent.Fling -> when (it.direction) {
                        RxTouchEvent.Fling.FlingDirection.LEFT -> Maybe.just(Event.PrimaryPlayerFlingLeft)
                        RxTouchEvent.Fling.FlingDirection.RIGHT -> Maybe.just(Event.PrimaryPlayerFlingRight)
                    }
                    else -> Maybe.empty()
                }
            }

        // Only taps on the floating player count; its other user events are filtered out.
        val floatingPlayerUserEventsObserver = twitchPlayerViewDelegate.userEventsObserver()
            .ofType(RxTouchEvent.Tap::class.java)
            .map { Event.FloatingPlayerTapped }

        // Release events are handled here as a side effect, settling the view before any idle
        // state arrives. Only drag state changes continue down the stream.
        val draggableContainerDragObserver = floatingPlayerContainer.observeDragEvents()
            .doOnNext {
                if (it is ViewDragEvent.OnChildViewReleased) {
                    onFloatingPlayerViewReleased(it.lastLeftPosition, it.xVelocity)
                }
            }
            .ofType(ViewDragEvent.OnDragStateChanged::class.java)
            .map { it.newDragState }
            .flatMapMaybe { dragState ->
                if (dragState == DragState.IDLE && floatingPlayerContainer.isChildViewFullyOutOfBounds) {
                    // Emitted only after the drag settles to IDLE with the child fully outside the
                    // container, which happens after a release settled it to plus or minus the
                    // container width.
                    Maybe.just(Event.MinimizedPlayerDismissed)
                } else {
                    Maybe.empty()
                }
            }

        // The base delegate's pushed events, such as the exit banner tap, join the gesture and
        // drag streams. Chat's landscape widget visibility is relayed as the message input picker
        // event.
        return Flowable.merge(
            super.eventObserver(),
            singleTapObserver,
            floatingPlayerUserEventsObserver,
            draggableContainerDragObserver,
        ).mergeWith(
            chatViewDelegate.viewEventsObserver()
                .ofType(ChatViewDelegate.Event.LandscapeWidgetVisibilityChanged::class.java)
                .map { Event.MessageInputPickerVisibilityChanged(it.isVisible) }
        )
    }

    /**
     * @return true if shouldn't be passed further on.
     */
    fun onBackPressed(): Boolean = !isMinimized && bottomSheetViewDelegate.handleBackPress()

    /**
     * The new view is only moved into the chat container; a view added earlier stays attached, but
     * only the newest one is tracked for removal.
     */
    fun addViewToChatContainer(viewDelegate: BaseViewDelegate) {
        viewDelegate.removeFromParentAndAddTo(chatContainer)
        chatOverlayViewDelegate = viewDelegate
    }

    /**
     * Does nothing when no overlay is tracked; otherwise it detaches the view and clears the
     * reference, so a second call is harmless.
     */
    private fun hideChatOverlay() = chatOverlayViewDelegate?.removeFromParent().also { chatOverlayViewDelegate = null }

    /**
     * Only the newest delegate is tracked; it is detached when a later state hides the
     * subscription overlay.
     */
    fun addViewToSubscriptionOverlayContainer(viewDelegate: BaseViewDelegate) {
        viewDelegate.removeFromParentAndAddTo(subscriptionOverlayContainer)
        subscriptionOverlayViewDelegate = viewDelegate
    }

    /**
     * Same detach-and-forget pattern as hideChatOverlay, and a no-op when nothing is attached.
     */
    private fun removeSubscriptionOverlay() =
        subscriptionOverlayViewDelegate?.removeFromParent().also { subscriptionOverlayViewDelegate = null }

    /**
     * Starts from the live layout rather than the stored sets, so the other views keep their
     * current constraints and only the floating area moves.
     */
    private fun setupForMinimizedMode() {
        // Pin the floating player to the bottom end corner of the screen
        ConstraintSet().apply {
            clone(theaterParentLayout)
            constrainWidth(R.id.floating_player_draggable_area, ConstraintSet.WRAP_CONTENT)
            constrainHeight(R.id.floating_player_draggable_area, ConstraintSet.WRAP_CONTENT)
            // Top and start must be cleared, or the wrap-content area would stay stretched between
            // opposite edges instead of pinning to a corner.
            clear(R.id.floating_player_draggable_area, ConstraintSet.TOP)
            clear(R.id.floating_player_draggable_area, ConstraintSet.START)
            connect(R.id.floating_player_draggable_area, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, miniPlayerBottomMargin)
            connect(R.id.floating_player_draggable_area, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
        }.also {
            it.applyTo(theaterParentLayout)
        }

        // A fixed width for the inner player inside the draggable area replaces the 75% width used
        // in player-and-chat mode.
        ConstraintSet().apply {
            clone(floatingPlayerContainer)
            constrainWidth(R.id.floating_playback_content_player, miniPlayerSize.getWidth())
        }.also {
            it.applyTo(floatingPlayerContainer)
        }

        // Hides everything but the floating player area, whose visibility is left as the last full
        // render set it.
        theatreBackground.visibility = View.GONE
        chatWrapper.visibility = View.GONE
        exitBanner.visibility = View.GONE
        metadataContainer.visibility = View.GONE
        playerWrapper.visibility = View.GONE
        widgetContainer.visibility = View.GONE
        subscriptionOverlayContainer.visibility = View.GONE
    }

    /**
     * Layout constraints are applied before overlays and visibilities change, so a requested
     * transition covers the constraint change.
     */
    private fun setupForPlayerAndChatMode(state: State) {
        adjustConstraintsForConfiguration(
            state.transitionEvent,
            state.isSplitMode,
            state.isChatVisible,
            state.isVideoExpanded,
            state.primeVideoPlayerState
        )

        subscriptionOverlayContainer.visibilityForBoolean(state.isSubscriptionOverlayVisible)
        // A hidden subscription overlay is also detached, so the next add starts from an empty
        // container.
        if (!state.isSubscriptionOverlayVisible) {
            removeSubscriptionOverlay()
        }

        // While the chat overlay shows, the keyboard and chat trays are closed under it; once it
        // is no longer wanted, its view is detached.
        if (state.isChatOverlayVisible) {
            chatViewDelegate.hideKeyboardAndChatTrays()
        } else {
            hideChatOverlay()
        }

        // Undoes the fixed mini player width: the inner player takes 75% of the area's width, with
        // height derived at 16:9, so a 1000px wide area gives a 750 by about 422px player.
        ConstraintSet().apply {
            clone(floatingPlayerContainer)
            constrainWidth(R.id.floating_playback_content_player, ConstraintSet.MATCH_CONSTRAINT_SPREAD)
            constrainPercentWidth(R.id.floating_playback_content_player, 0.75f)
            setDimensionRatio(R.id.floating_playback_content_player, "H,16:9")
        }.also {
            it.applyTo(floatingPlayerContainer)
        }

        theatreBackground.visibility = View.VISIBLE
        chatViewDelegate.chatHeaderViewDelegate.setVisible(state.isChatHeaderVisible)
        floatingPlayerContainer.visibilityForBoolean(state.isFloatingPlayerVisible)
        metadataContainer.visibility = View.VISIBLE
        playerWrapper.visibilityForBoolean(state.primeVideoPlayerState.isPrimeVideoPlayerVisible)
        exitBanner.visibilityForBoolean(state.isExitWatchPartyBannerVisible)
    }

    /**
     * Chooses the landscape or portrait set, mutates it for this state, and applies it to the
     * parent layout.
     */
    private fun adjustConstraintsForConfiguration(
        transitionEvent: TransitionEvent,
        isSplitMode: Boolean,
        isChatVisible: Boolean,
        isVideoExpanded: Boolean,
        primeVideoPlayerState: PrimeVideoPlayerState
    ) {
        // Must begin before applyTo, since the delayed transition records the current layout and
        // animates to the next one.
        if (transitionEvent is TransitionEvent.HasTransition) {
            TransitionHelper.beginDelayedTransition(
                contentView,
                transitionEvent.transitionLabel
            )
        }

        val constraintSet =
            if (experience.isLandscapeMode(context)) {
                landscapeConstraints.apply {
                    // Chat width share: split mode 50%, tablet 20%, else 30%. On a 2000px wide
                    // phone that is a 600px chat column.
                    constrainPercentWidth(R.id.watch_party_chat_container, when {
                        isSplitMode -> 0.5f
                        experience.isTablet() -> 0.2f
                        else -> 0.3f
                    })
                    // Clears any height cap in landscape so the player fills the height it is
                    // given.
                    constrainMaxHeight(R.id.primary_container_content_player, ConstraintSet.UNSET)
                    if (isChatVisible) {
                        // An expanded video runs under the chat to the parent's end, while the
                        // control overlay below still stops at the chat's start.
                        if (isVideoExpanded) {
                            connect(
                                R.id.primary_container_content_player,
                                ConstraintSet.END,
                                ConstraintSet.PARENT_ID,
                                ConstraintSet.END
                            )
                        } else {
                            connect(
                                R.id.primary_container_content_player,
                                ConstraintSet.END,
                                R.id.watch_party_chat_container,
                                ConstraintSet.START
                            )
                        }
                        connect(
                            R.id.player_container_content_overlay,
                            ConstraintSet.END,
                            R.id.watch_party_chat_container,
                            ConstraintSet.START
                        )
                    } else {
                        // With no chat, the player reaches the parent's end and the overlay
                        // follows the player's end.
                        connect(
                            R.id.primary_container_content_player,
                            ConstraintSet.END,
                            ConstraintSet.PARENT_ID,
                            ConstraintSet.END
                        )
                        connect(
                            R.id.player_container_content_overlay,
                            ConstraintSet.END,
                            R.id.primary_container_content_player,
                            ConstraintSet.END
                        )
                    }
                    // GONE removes the chat column from layout; the connections above decide how
                    // the player fills the space.
                    setVisibility(
                        R.id.watch_party_chat_container,
                        if (isChatVisible) View.VISIBLE else View.GONE
                    )
                }
            } else {
                portraitConstraints.apply {
                    // limit the player to a quarter of the screen's height when reduced
                    if (primeVideoPlayerState is PrimeVideoPlayerState.ReducedSize) {
                        // For example, a 2400px tall display caps the player at 600px.
                        val quarterScreenHeight = (context.resources.displayMetrics.heightPixels * 0.25f).toInt()
                        constrainMaxHeight(R.id.primary_container_content_player, quarterScreenHeight)
                    } else if (primeVideoPlayerState is PrimeVideoPlayerState.FullSize) {
                        constrainMaxHeight(R.id.primary_container_content_player, ConstraintSet.UNSET)
                    }
                }
            }

        // Applying the set rewrites constraints for every view it lists, which keeps the parent in
        // step with the reused set.
        constraintSet.applyTo(theaterParentLayout)
    }

    // If user releases the minimized mini-player over the left or right side of the screen it should be dismissed.
    private fun onFloatingPlayerViewReleased(releasedLeft: Int, xVelocity: Float) {
        // A drag in full mode is not settled here; only the redraw below runs.
        if (isMinimized) {
            // Dismissal needs both a fling toward that side and enough travel. With a 1000px wide
            // container, a rightward release at left 300 or more settles to 1000, fully off the
            // right edge.
            if (xVelocity > 0f && shouldDismissRight(releasedLeft)) {
                floatingPlayerContainer.settleChildViewAt(floatingPlayerContainer.measuredWidth, 0)
            } else if (xVelocity < 0f && shouldDismissLeft(releasedLeft)) {
                floatingPlayerContainer.settleChildViewAt(-floatingPlayerContainer.measuredWidth, 0)
            } else {
                // Anything short of that, or a fling back toward the middle, snaps the player home
                // to its resting position.
                floatingPlayerContainer.settleChildViewAt(0, 0)
            }
        }

        // Redraws so the settle animation starts.
        floatingPlayerContainer.invalidate()
    }

    /**
     * Threshold is 30% of the container width: 1000px gives 300.
     */
    private fun shouldDismissRight(releasedLeft: Int) =
        releasedLeft >= floatingPlayerContainer.measuredWidth * 0.3f
    /**
     * Mirror of the right check: at 1000px wide, a left position of -300 or less qualifies.
     */
    private fun shouldDismissLeft(releasedLeft: Int) =
        releasedLeft <= (-floatingPlayerContainer.measuredWidth) * 0.3f

    override fun onConfigurationChanged() {
        super.onConfigurationChanged()
        // Asks for insets again after rotation, so the landscape padding from the insets helper is
        // recomputed.
        requestApplyInsets()
    }

    companion object {
        /**
         * Inflates the portrait layout without attaching it to group, leaving attachment to the
         * caller.
         */
        fun create(context: Context, group: ViewGroup?) =
            LayoutInflater.from(context).inflate(R.layout.watch_party_theater_portrait, group, false)
                .let { view -> WatchPartyTheatreViewDelegate(context, view, Experience.instance) }
    }
}
