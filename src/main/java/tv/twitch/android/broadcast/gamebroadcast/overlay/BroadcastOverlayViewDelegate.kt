/*
 * Drives a floating broadcast overlay window, a draggable collapsed bubble that can expand to fill
 * the screen with chat, activity feed, controls, scene controls or a feedback form. render() turns
 * each State into WindowManager.updateViewLayout calls on contentView and visibility changes on
 * its children. Because of this, the view must already be attached to a window with
 * WindowManager.LayoutParams. Drag positions from WindowDragTouchDelegate leave as ViewDragged
 * events, and an OverlayDragged state moves the window. Every position change also realigns the
 * separate stream alerts window next to the bubble, using screenBounds, which is shared with the
 * drag delegate.
 */
package tv.twitch.android.broadcast.gamebroadcast.overlay

import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.util.Size
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Group
import io.reactivex.Flowable
import tv.twitch.android.app.core.Experience
import tv.twitch.android.app.core.Utility
import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.broadcast.R
import tv.twitch.android.broadcast.gamebroadcast.chat.StreamControlsChatViewDelegate
import tv.twitch.android.broadcast.gamebroadcast.overlay.event.ViewDragChangedEvent
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateContainer
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.core.strings.R as StringsR
import tv.twitch.android.shared.broadcast.viewercount.BroadcastViewerCountViewDelegate
import tv.twitch.android.shared.chat.viewerlist.ViewerListViewDelegate
import tv.twitch.android.shared.ui.elements.Position
import tv.twitch.android.shared.ui.elements.bottomsheet.BottomSheetBehaviorViewDelegate
import tv.twitch.android.shared.ui.elements.util.TransitionHelper
import tv.twitch.android.shared.ui.gestures.WindowDragTouchDelegate

/**
 * The root layout is picked once at construction by orientation, and updateViewConstraints later
 * clones the same layout to reset constraints after a configuration change.
 */
class BroadcastOverlayViewDelegate(
    context: Context,
    val streamAlertsViewDelegate: StreamAlertsViewDelegate
) :
    RxViewDelegate<BroadcastOverlayViewDelegate.State, BroadcastOverlayViewDelegate.Event>(
        context,
        View.inflate(
            context,
            if (Experience.isPortrait(context)) {
                R.layout.broadcast_overlay_portrait
            } else {
                R.layout.broadcast_overlay_land
            },
            null
        )
    ) {
    // switchMap keeps only the drag-state subscription opened for the latest position emission.
    // Each drag-state change then produces an event whose rectangle is measured from the view at
    // that moment, not taken from the position value.
    fun dragEventsObserver(): Flowable<ViewDragChangedEvent> {
        return dragTouchDelegate.dragPositionObserver
            .switchMap {
                dragTouchDelegate.dragStateObserver
                    .map { dragStateChange ->
                        val locationOnScreen = IntArray(2)
                        // getLocationOnScreen fills [x, y]. For example, location (100, 200) with
                        // an 80x80 view gives Rect(100, 200, 180, 280).
                        contentView.getLocationOnScreen(locationOnScreen)

                        return@map ViewDragChangedEvent(
                            dragStateChange.isDragging(),
                            Rect(
                                locationOnScreen[0],
                                locationOnScreen[1],
                                locationOnScreen[0] + contentView.width,
                                locationOnScreen[1] + contentView.height
                            )
                        )
                    }
            }
    }

    /**
     * Controls view delegate for the collapsed overlay.
     */
    val bubbleViewDelegate: BroadcastOverlayBubbleViewDelegate =
        BroadcastOverlayBubbleViewDelegate(context, findView(R.id.broadcast_bubble_layout))

    /**
     * Controls view delegate for the expanded overlay.
     */
    val controlsViewDelegate: BroadcastOverlayControlsViewDelegate =
        BroadcastOverlayControlsViewDelegate(
            context,
            findView(R.id.broadcast_overlay_controls_container)
        )

    /**
     * Chat UI and ViewDelegate
     */
    val streamControlsChatViewDelegate: StreamControlsChatViewDelegate =
        StreamControlsChatViewDelegate(findView(R.id.broadcast_overlay_chat_section_container))

    // The feedback form occupies the expanded window in place of expandedContainer. expandOverlay
    // shows exactly one of the two.
    val feedbackViewDelegate: BroadcastFeedbackViewDelegate = BroadcastFeedbackViewDelegate(context, findView(R.id.broadcast_overlay_feedback))

    /**
     * Current stream viewer count.
     */
    val viewerCountViewDelegate: BroadcastViewerCountViewDelegate =
        BroadcastViewerCountViewDelegate(findView(R.id.broadcast_overlay_viewer_count_layout), true, true, true)

    /**
     * Viewer list.
     */
    val viewerListViewDelegate: ViewerListViewDelegate = ViewerListViewDelegate.create(LayoutInflater.from(context))

    // The bottom sheet behaviour is attached to the whole overlay root, not to one section.
    val bottomSheetBehaviorViewDelegate: BottomSheetBehaviorViewDelegate = BottomSheetBehaviorViewDelegate.create(contentView)

    // These containers only wrap existing layout views, so other delegates can be placed into the
    // activity feed, uptime, scene controls and snackbar slots.
    val broadcastOverlayFeedContainer: ViewDelegateContainer = ViewDelegateContainer(findView(R.id.broadcast_overlay_activity_feed_container))
    val uptimeContainer: ViewDelegateContainer = ViewDelegateContainer(findView(R.id.broadcast_overlay_uptime_container))
    val sceneControlsContainer: ViewDelegateContainer = ViewDelegateContainer(findView(R.id.broadcast_overlay_scene_controls_container))
    val snackbarContainer: ViewDelegateContainer = ViewDelegateContainer(findView(R.id.broadcast_overlay_snackbar_container))

    // This is mutable because a configuration change replaces it through setScreenBounds. It feeds
    // both alert placement and the landscape alert width.
    private var screenBounds: Size = Utility.getScreenBounds(context)
    private val expandedContainer: ConstraintLayout =
        findView(R.id.broadcast_expanded_container)
    // Toggling this Group changes the visibility of every view it references at once.
    private val activityFeedViews: Group = findView(R.id.activity_feed_views)
    // This is assigned in init rather than inline. The init block runs after these declarations,
    // so it is set before any render call.
    private val windowManager: WindowManager

    // Dragging is enabled only while collapsed; expandOverlay turns it off and collapseOverlay
    // turns it back on.
    private val dragTouchDelegate: WindowDragTouchDelegate
    private val broadcastOverlayAnimator: BroadcastOverlayAnimator
    private val broadcastControlsEducationBanner: BroadcastEducationBannerViewDelegate
    private val broadcastCopyMessageEducationBanner: BroadcastEducationBannerViewDelegate

    // render() handles every subclass. Data classes carry the values that render needs, and
    // objects are plain commands.
    sealed class State : ViewDelegateState {
        object OverlayCollapsed : State()
        data class StreamInfoExpanded(
            val isControlsEducationBannerVisible: Boolean,
            val isScenesEnabled: Boolean
        ) : State()
        object FeedbackFormExpanded : State()
        /**
         * These are window coordinates that are written directly into WindowManager.LayoutParams.x
         * and y.
         */
        data class OverlayDragged(val x: Int, val y: Int) : State()
        data class ConfigurationChanged(
            val bubblePosition: Position,
            val isScenesEnabled: Boolean
        ) : State()
        object ChatInput : State()
        object ChatMessageCopied : State()
        object BubbleLayoutUpdated : State()
        data class CopyMessageEducationVisibilityUpdated(val isVisible: Boolean) : State()
    }

    sealed class Event : ViewDelegateEvent {
        object ExpandRequested : Event()
        object CollapseRequested : Event()
        /**
         * This is built from every drag position emission, so a single drag produces many of these
         * events.
         */
        data class ViewDragged(val newX: Int, val newY: Int) : Event()
        object DismissControlsEducationBannerClicked : Event()
        object DismissCopyMessageEducationBannerClicked : Event()
        /**
         * Any event from the bubble delegate is mapped to this, and its payload is discarded.
         */
        object BubbleLayoutUpdated : Event()
    }

    init {
        // Alert placement reads the bubble's measured size, which is zero before the first layout
        // pass. The listener removes itself after one call, so later layouts do not reposition the
        // alerts.
        contentView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                updateStreamAlertsLayout(currentOverlayPosition)
                contentView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
        windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // The drag delegate starts with the current screen bounds as its draggableBounds, and
        // setScreenBounds replaces them later.
        dragTouchDelegate = WindowDragTouchDelegate(screenBounds)
        contentView.setOnTouchListener(dragTouchDelegate)
        broadcastOverlayAnimator = BroadcastOverlayAnimator(contentView)
        broadcastControlsEducationBanner = BroadcastEducationBannerViewDelegate(
            findView(R.id.broadcast_overlay_controls_education_container),
            StringsR.string.tap_to_stream_education
        )
        broadcastCopyMessageEducationBanner = BroadcastEducationBannerViewDelegate(
            findView(R.id.broadcast_overlay_copy_message_education_container),
            StringsR.string.long_press_to_copy_message_education
        )

        // Key events reach this listener only while the view has focus, which expandOverlay
        // arranges. Only the release of Back is consumed and turned into a collapse request; the
        // press and other keys return false.
        contentView.setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                pushEvent(Event.CollapseRequested)
                true
            } else {
                false
            }
        }
    }

    // Each subscriber receives the events pushed here, drag positions, bubble updates and both
    // banner dismissals in one stream.
    override fun eventObserver(): Flowable<Event> {
        return super.eventObserver()
            .mergeWith(dragTouchDelegate.dragPositionObserver.map { positionEvent ->
                Event.ViewDragged(
                    positionEvent.x,
                    positionEvent.y
                )
            })
            .mergeWith(bubbleViewDelegate.eventObserver().map { Event.BubbleLayoutUpdated })
            .mergeWith(broadcastControlsEducationBanner.eventObserver().map { Event.DismissControlsEducationBannerClicked })
            .mergeWith(broadcastCopyMessageEducationBanner.eventObserver().map { Event.DismissCopyMessageEducationBannerClicked })
    }

    // This keeps the stored bounds, the drag limits and the alert placement in step. The alerts
    // are repositioned with the new width right away.
    private fun setScreenBounds(newBounds: Size) {
        screenBounds = newBounds
        dragTouchDelegate.draggableBounds = newBounds
        updateStreamAlertsLayout(currentOverlayPosition)
    }

    // This reads the window's current x and y from its layout params. The hard cast requires the
    // view to be attached with WindowManager.LayoutParams.
    internal val currentOverlayPosition: Position
        get() {
            val layoutParams = contentView.layoutParams as WindowManager.LayoutParams
            return Position(
                layoutParams.x,
                layoutParams.y
            )
        }

    override fun render(state: State) {
        when (state) {
            // cleanUpChatInput must run before collapseOverlay. Once the expanded views are
            // hidden, isOverlayExpanded is false and the cleanup would return early, leaving the
            // feed and controls hidden.
            State.OverlayCollapsed -> {
                cleanUpChatInput(false)
                collapseOverlay()
                // Click listeners are swapped on every render, so a tap on the root expands while
                // collapsed and collapses while expanded.
                contentView.setOnClickListener {
                    pushEvent(Event.ExpandRequested)
                }
            }
            is State.StreamInfoExpanded -> {
                // When this is reached from the collapsed state, cleanup is a no-op. When it is
                // reached from chat input, it restores the feed, the controls and the scene
                // container.
                cleanUpChatInput(state.isScenesEnabled)
                expandOverlay(false)
                contentView.setOnClickListener {
                    pushEvent(Event.CollapseRequested)
                }
                broadcastControlsEducationBanner.render(
                    BroadcastEducationBannerViewDelegate.State(
                        state.isControlsEducationBannerVisible
                    )
                )
                // The alerts window is hidden while the overlay covers the screen.
                streamAlertsViewDelegate.render(StreamAlertsViewDelegate.State.Hidden)
                sceneControlsContainer.viewGroup.visibilityForBoolean(state.isScenesEnabled)
                updateViewConstraints(state.isScenesEnabled)
            }
            State.FeedbackFormExpanded -> {
                expandOverlay(true)
                // The click listener is cleared so that taps inside the feedback form do not
                // collapse the overlay.
                contentView.setOnClickListener(null)
            }
            is State.OverlayDragged -> {
                windowManager.updateViewLayout(
                    contentView,
                    (contentView.layoutParams as? WindowManager.LayoutParams)?.apply {
                        x = state.x
                        y = state.y
                    }
                )
                // The alerts are realigned from the new coordinates directly rather than from
                // currentOverlayPosition.
                updateStreamAlertsLayout(Position(state.x, state.y))
            }
            is State.ConfigurationChanged -> {
                cleanUpChatInput(state.isScenesEnabled)
                handleConfigurationChange(state.bubblePosition, state.isScenesEnabled)
            }
            is State.ChatInput -> {
                setUpChatInput()
            }
            State.ChatMessageCopied -> {
                broadcastOverlayAnimator.startCopyToClipboardNotificationAnimation()
            }
            State.BubbleLayoutUpdated -> {
                updateStreamAlertsLayout(currentOverlayPosition)
            }
            is State.CopyMessageEducationVisibilityUpdated -> {
                broadcastCopyMessageEducationBanner.render(
                    BroadcastEducationBannerViewDelegate.State(state.isVisible)
                )
            }
        }
    }

    // An expanded window is resized to the new display size, while a collapsed one keeps its
    // wrap-content size. Both are moved to the given position before the bounds and constraints
    // are refreshed.
    private fun handleConfigurationChange(position: Position, isScenesEnabled: Boolean) {
        windowManager.updateViewLayout(
            contentView,
            if (isOverlayExpanded()) {
                contentLayoutParamsMatchingScreen()
            } else {
                contentView.layoutParams as? WindowManager.LayoutParams
            }?.apply {
                x = position.x
                y = position.y
            }
        )
        setScreenBounds(Utility.getScreenBounds(context))
        updateViewConstraints(isScenesEnabled)
        // The delayed transition is started only when the overlay is expanded.
        if (isOverlayExpanded()) {
            TransitionHelper.beginDelayedTransition(contentView)
        }
    }

    // Expanded state is not stored; it is derived from visibility, so any path that shows either
    // the expanded container or the feedback form counts as expanded.
    private fun isOverlayExpanded(): Boolean {
        return expandedContainer.visibility == View.VISIBLE || feedbackViewDelegate.isVisible
    }

    private fun expandOverlay(isFeedbackFormExpanded: Boolean) {
        // The view's own params are resized to the screen and then passed back in. Nothing happens
        // if the params are not window params.
        contentLayoutParamsMatchingScreen()?.let { expandedLayoutParams ->
            windowManager.updateViewLayout(
                contentView,
                expandedLayoutParams.apply {
                    // ANDing with the inverted flag clears only FLAG_NOT_FOCUSABLE and leaves the
                    // other flags set. This lets the window take focus for the Back key and chat
                    // input.
                    flags = flags.and(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE.inv())
                }
            )
        }

        // Focus is requested after the window becomes focusable, so that the Back key listener
        // receives events.
        contentView.requestFocus()
        dragTouchDelegate.dragEnabled = false
        expandedContainer.visibilityForBoolean(!isFeedbackFormExpanded)
        feedbackViewDelegate.isVisible = isFeedbackFormExpanded
    }

    private fun collapseOverlay() {
        // Returning to wrap content shrinks the window back to the bubble. Setting
        // FLAG_NOT_FOCUSABLE lets key input go to the window behind the overlay again.
        val resetLayoutParams = (contentView.layoutParams as? WindowManager.LayoutParams)?.apply {
            width = WindowManager.LayoutParams.WRAP_CONTENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
            flags = flags.or(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        }

        resetLayoutParams?.let { windowManager.updateViewLayout(contentView, it) }
        contentView.clearFocus()

        expandedContainer.visibility = View.GONE
        feedbackViewDelegate.visibility = View.GONE
        dragTouchDelegate.dragEnabled = true
    }

    private fun updateStreamAlertsLayout(streamUrlPosition: Position) {
        val streamAlertsView = streamAlertsViewDelegate.contentView
        val bubbleView = bubbleViewDelegate.contentView
        val isPortrait = Experience.isPortrait(context)

        (streamAlertsView.layoutParams as WindowManager.LayoutParams).apply {
            // The side is chosen by comparing the bubble's centre with the screen's centre. With a
            // screen width of 1080 and a bubble width of 100, x = 600 gives 650 > 540, so the
            // alerts go left with END gravity. In portrait this gives width 600 and x = 0.
            if (streamUrlPosition.x + (bubbleView.measuredWidth / 2) > screenBounds.width / 2) {
                streamAlertsViewDelegate.render(StreamAlertsViewDelegate.State.NewContentGravity(Gravity.END))
                // width is assigned before x because x is derived from it.
                width = if (isPortrait)
                    streamUrlPosition.x else landscapeWidthForAlertMessage()
                x = streamUrlPosition.x - width
            } else {
                streamAlertsViewDelegate.render(StreamAlertsViewDelegate.State.NewContentGravity(Gravity.START))
                // In the other case, x = 100 puts the alerts at x = 200, and in portrait the width
                // becomes 1080 − 200 = 880, which fills the rest of the screen.
                x = streamUrlPosition.x + bubbleView.measuredWidth
                width = if (isPortrait)
                    screenBounds.width - x else landscapeWidthForAlertMessage()
            }

            // This centres the alerts vertically against the bubble. A 100 px bubble and a 60 px
            // alert window give y = bubble y + 20.
            y = streamUrlPosition.y + ((bubbleView.measuredHeight - streamAlertsView.height) / 2)
            windowManager.updateViewLayout(streamAlertsView, this)
        }
    }

    // This is half of the width that the overlay content leaves free. For example, a 1920 screen
    // and a 120 content width give 900.
    private fun landscapeWidthForAlertMessage(): Int =
        (screenBounds.width - contentView.measuredWidth) / 2

    /**
     * This method applies layout constraints to the overlay depending on whether
     * scenes has been enabled for the current stream.
     */
    private fun updateViewConstraints(isScenesEnabled: Boolean) {
        (contentView as? ConstraintLayout)?.let {
            // The root constraints are reset from the collapsed layout for the current
            // orientation. The IGNORE modes stop applyTo from overwriting the runtime visibility
            // of the expanded container and the feedback form.
            ConstraintSet().apply {
                clone(
                    context,
                    if (Experience.isPortrait(context)) R.layout.broadcast_overlay_portrait else R.layout.broadcast_overlay_land
                )
                setVisibilityMode(R.id.broadcast_expanded_container, ConstraintSet.VISIBILITY_MODE_IGNORE)
                setVisibilityMode(R.id.broadcast_overlay_feedback, ConstraintSet.VISIBILITY_MODE_IGNORE)
                applyTo(it)
            }
        }
        // The expanded section's constraints are rebuilt from the expanded layout, and the same
        // IGNORE rule protects the banners and scene controls that render toggles.
        ConstraintSet().apply {
            clone(
                context,
                if (Experience.isPortrait(context)) R.layout.broadcast_overlay_expanded_portrait else R.layout.broadcast_overlay_expanded_land
            )
            setVisibilityMode(
                R.id.broadcast_overlay_controls_education_container,
                ConstraintSet.VISIBILITY_MODE_IGNORE
            )
            setVisibilityMode(
                R.id.broadcast_overlay_copy_message_education_container,
                ConstraintSet.VISIBILITY_MODE_IGNORE
            )
            setVisibilityMode(R.id.broadcast_overlay_scene_controls_container, ConstraintSet.VISIBILITY_MODE_IGNORE)
            // These weights split the horizontal space between the feed and chat in proportion:
            // 35/65 with scenes, and equal halves without.
            setHorizontalWeight(
                R.id.broadcast_overlay_activity_feed_container,
                if (isScenesEnabled) 0.35f else 0.50f
            )
            setHorizontalWeight(
                R.id.broadcast_overlay_chat_section_container,
                if (isScenesEnabled) 0.65f else 0.50f
            )
            applyTo(expandedContainer)
        }
    }

    // The view's existing params are mutated in place and returned, not copied, and null is
    // returned when they are not window params. The height excludes the status bar, so the overlay
    // stops below it.
    private fun contentLayoutParamsMatchingScreen(): WindowManager.LayoutParams? {
        val expandedLayoutParams = contentView.layoutParams as? WindowManager.LayoutParams
        expandedLayoutParams?.let {
            val size = Point()
            windowManager.defaultDisplay.getSize(size)
            it.width = size.x
            it.height = size.y - Utility.getStatusBarHeightInPixels(context)
        }
        return expandedLayoutParams
    }

    // The window is stretched to match its parent, and the feed, controls and scene controls are
    // hidden, which leaves the chat section on screen.
    private fun setUpChatInput() {
        windowManager.updateViewLayout(
            contentView,
            (contentView.layoutParams as WindowManager.LayoutParams).apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.MATCH_PARENT
            }
        )
        activityFeedViews.visibilityForBoolean(false)
        controlsViewDelegate.isVisible = false
        sceneControlsContainer.viewGroup.visibilityForBoolean(false)
    }

    private fun cleanUpChatInput(isScenesEnabled: Boolean) {
        // When the overlay is collapsed, nothing that setUpChatInput hid is visible anyway, so
        // there is nothing to restore.
        if (!isOverlayExpanded()) {
            return
        }
        activityFeedViews.visibilityForBoolean(true)
        controlsViewDelegate.isVisible = true
        // Scene controls come back only when scenes are enabled, matching what StreamInfoExpanded
        // shows.
        sceneControlsContainer.viewGroup.visibilityForBoolean(isScenesEnabled)
    }
}
