/*
 * Lets the first child of a ConstraintLayout be dragged with ViewDragHelper and publishes what
 * happens as a Flowable of drag events. The helper callback keeps the child inside the layout,
 * vertically always and horizontally unless allowDragOutOfHorizontalBounds is set. After each move
 * it records the child's edges and works out which quadrant the child's center is in. onLayout
 * then uses those recorded edges to keep the child anchored to its corner, and setPositionOnScreen
 * writes new edges for the next layout, waiting if the view has no size yet. onFinishInflate must
 * run before any layout or touch, since it sets the lateinit child and helper.
 */
package tv.twitch.android.shared.ui.elements.draggable

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.customview.widget.ViewDragHelper
import io.reactivex.Flowable
import io.reactivex.subjects.PublishSubject
import tv.twitch.android.util.NullableUtils
import tv.twitch.android.util.flow
import kotlin.math.max
import kotlin.math.min

class DraggableConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private lateinit var draggableChildView: View
    private lateinit var dragHelper: ViewDragHelper

    /**
     * When true, horizontal drags are not clamped, so the child can leave the layout sideways.
     */
    var allowDragOutOfHorizontalBounds = false

    /**
     * A value of -1 means nothing has been recorded yet, and onLayout then captures the child's
     * laid-out edges instead of re-anchoring it.
     */
    private var lastLeft = -1
    private var lastRight = -1
    private var lastTop = -1
    private var lastBottom = -1

    private val eventSubject = PublishSubject.create<ViewDragEvent>()
    fun observeDragEvents(): Flowable<ViewDragEvent> = eventSubject.flow()

    private var currentPositionOnScreen: PositionOnScreen = PositionOnScreen.TOP_LEFT
    private var currentDragState: DragState = DragState.IDLE
    /**
     * Set when setPositionOnScreen runs before the view has a size, so that onLayout can apply the
     * position once.
     */
    private var updateInitialPosition = false

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Only the child at index 0 can be dragged, because tryCaptureView captures nothing else.
        draggableChildView = getChildAt(0)
        NullableUtils.assertNotNull(draggableChildView)

        dragHelper = ViewDragHelper.create(this, object : ViewDragHelper.Callback() {
            override fun tryCaptureView(child: View, pointerId: Int): Boolean {
                return child == draggableChildView
            }

            // A nonzero range lets the helper treat the child as draggable along that axis; here
            // it is the full layout size.
            override fun getViewVerticalDragRange(child: View): Int {
                return height
            }

            override fun getViewHorizontalDragRange(child: View): Int {
                return width
            }

            override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int {
                return if (allowDragOutOfHorizontalBounds) left else clampLeft(left)
            }

            override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int {
                return clampTop(top)
            }

            override fun onViewPositionChanged(
                changedView: View,
                left: Int,
                top: Int,
                dx: Int,
                dy: Int
            ) {
                lastLeft = draggableChildView.left
                lastRight = draggableChildView.right
                lastTop = draggableChildView.top
                lastBottom = draggableChildView.bottom

                // Compares the child's center with the layout's center, and ties go to right or
                // bottom. Example: width 1000, child 200 wide at left 450, center 550 >= 500, so
                // it is on the right.
                val currentPosition = when {
                    (lastLeft + (draggableChildView.width / 2)) >= (width / 2) -> when {
                        (lastTop + (draggableChildView.height / 2)) >= (height / 2) -> PositionOnScreen.BOTTOM_RIGHT
                        else -> PositionOnScreen.TOP_RIGHT
                    }
                    else -> when {
                        (lastTop + (draggableChildView.height / 2)) >= (height / 2) -> PositionOnScreen.BOTTOM_LEFT
                        else -> PositionOnScreen.TOP_LEFT
                    }
                }

                // Emits only when the quadrant changes, so subscribers get one event each time the
                // center crosses a midline.
                if (currentPosition != currentPositionOnScreen) {
                    eventSubject.onNext(ViewDragEvent.OnPositionChanged(currentPosition))
                    currentPositionOnScreen = currentPosition
                }
            }

            override fun onViewDragStateChanged(dragState: Int) {
                val state = when (dragState) {
                    ViewDragHelper.STATE_DRAGGING -> DragState.DRAGGING
                    ViewDragHelper.STATE_SETTLING -> DragState.SETTLING
                    else -> DragState.IDLE
                }
                propagateDragStateChange(state)
            }

            override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
                super.onViewReleased(releasedChild, xvel, yvel)
                // Reports the last recorded left and top with the fling velocities, so a
                // subscriber can pick a target and call settleChildViewAt.
                eventSubject.onNext(ViewDragEvent.OnChildViewReleased(lastLeft, lastTop, xvel, yvel))
            }
        })
    }

    /**
     * Uses the last recorded edges rather than reading the child's live position.
     */
    val isChildViewFullyOutOfBounds: Boolean
        get() = lastLeft <= -draggableChildView.width
                || lastLeft >= width
                || lastTop <= -draggableChildView.height
                || lastTop >= height

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // setPositionOnScreen records the new edges and requests another layout, and those edges
        // are then applied by the branch below.
        if (updateInitialPosition) {
            setPositionOnScreen(currentPositionOnScreen)
            updateInitialPosition = false
        }

        if (lastLeft == -1 || lastTop == -1) {
            lastLeft = draggableChildView.left
            lastRight = draggableChildView.right
            lastTop = draggableChildView.top
            lastBottom = draggableChildView.bottom
        } else {
            // Keep the child anchored to its current corner after a relayout
            val maxLeft = width - draggableChildView.width
            // TOP_RIGHT example: the layout shrinks to width 800 with a 200-wide child and
            // lastRight 1000. This gives min(800, 600) = 600, so the child keeps its right edge as
            // near the old one as fits.
            val maxTop = height - draggableChildView.height

            val desiredPosition = when (currentPositionOnScreen) {
                PositionOnScreen.TOP_LEFT -> Pair(
                    min(lastLeft, maxLeft) - draggableChildView.left,
                    min(lastTop, maxTop) - draggableChildView.top
                )
                PositionOnScreen.TOP_RIGHT -> Pair(
                    min(lastRight - draggableChildView.width, maxLeft) - draggableChildView.left,
                    min(lastTop, maxTop) - draggableChildView.top
                )
                PositionOnScreen.BOTTOM_LEFT -> Pair(
                    min(lastLeft, maxLeft) - draggableChildView.left,
                    min(
                        lastBottom - draggableChildView.height,
                        maxTop
                    ) - draggableChildView.top
                )
                PositionOnScreen.BOTTOM_RIGHT -> Pair(
                    min(lastRight - draggableChildView.width, maxLeft) - draggableChildView.left,
                    min(
                        lastBottom - draggableChildView.height,
                        maxTop
                    ) - draggableChildView.top
                )
            }

            // The offsets are deltas from where super.onLayout placed the child by its
            // constraints, so they are applied again on every layout.
            ViewCompat.offsetLeftAndRight(draggableChildView, desiredPosition.first)
            ViewCompat.offsetTopAndBottom(draggableChildView, desiredPosition.second)
        }
    }

    override fun computeScroll() {
        // continueSettling moves the settle animation one frame, and invalidating brings
        // computeScroll back until the settle ends.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this)
        }
    }

    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        // Intercepts only touches on the child, so touches elsewhere still reach other children.
        // If the helper throws, the default intercept decision is used.
        return try {
            (event != null && isViewUnder(event.x.toInt(), event.y.toInt()) && dragHelper.shouldInterceptTouchEvent(
                event
            )) || super.onInterceptTouchEvent(event)
        } catch (e: Exception) {
            super.onInterceptTouchEvent(event)
        }
    }

    /**
     * The recorded state lets onTouchEvent tell when a drag ends outside the child.
     */
    private fun propagateDragStateChange(state: DragState) {
        eventSubject.onNext(ViewDragEvent.OnDragStateChanged(state))
        currentDragState = state
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        try {
            if (event != null && isViewUnder(event.x.toInt(), event.y.toInt())) {
                dragHelper.processTouchEvent(event)
                return true
            } else if (event != null && event.actionMasked == MotionEvent.ACTION_UP && currentDragState == DragState.DRAGGING) {
                propagateDragStateChange(DragState.IDLE)
                requestLayout()
            }
        } catch (e: Exception) {
        }
        // Touches outside the child are not consumed.
        return false
    }

    fun settleChildViewAt(xVel: Int, yVel: Int) {
        // Passes the values to the helper as the captured child's final left and top.
        // ViewDragHelper accepts this only while a release is in progress, that is, during
        // onViewReleased.
        dragHelper.settleCapturedViewAt(xVel, yVel)
    }

    fun setPositionOnScreen(position: PositionOnScreen) {
        currentPositionOnScreen = position

        if (width != 0 && height != 0) {
            // Example: width 1000, child 200, paddingEnd 16, so maxLeft is 784.
            val maxLeft = width - draggableChildView.width - paddingEnd
            val maxTop = height - draggableChildView.height - paddingBottom

            val (left, top) = when (position) {
                PositionOnScreen.TOP_LEFT -> Pair(paddingStart, paddingTop)
                PositionOnScreen.TOP_RIGHT -> Pair(maxLeft, paddingTop)
                PositionOnScreen.BOTTOM_LEFT -> Pair(paddingStart, maxTop)
                PositionOnScreen.BOTTOM_RIGHT -> Pair(maxLeft, maxTop)
            }

            lastLeft = left
            lastRight = left + draggableChildView.width
            lastTop = top
            lastBottom = top + draggableChildView.height

            // The new edges are applied in onLayout through its corner branch.
            requestLayout()
        } else {
            updateInitialPosition = true
        }
    }

    /**
     * Keeps left between the left padding and the width minus the child's width; right padding is
     * not subtracted here.
     */
    private fun clampLeft(left: Int): Int {
        val startEdge: Int = paddingLeft
        val endEdge: Int = width - draggableChildView.width
        return min(max(left, startEdge), endEdge)
    }

    private fun clampTop(top: Int): Int {
        val startEdge: Int = paddingTop
        val endEdge: Int = height - draggableChildView.height
        return min(max(top, startEdge), endEdge)
    }

    /**
     * Bounds are inclusive and in this layout's coordinates, which are the same ones MotionEvent x
     * and y use here.
     */
    private fun isViewUnder(x: Int, y: Int): Boolean {
        return y >= draggableChildView.top && y <= draggableChildView.bottom && x >= draggableChildView.left && x <= draggableChildView.right
    }
}
