/*
 * Arranges up to three stream containers inside one ConstraintLayout and switches which one is
 * primary. It does this by applying constraints cloned from that container's horizontal or
 * vertical layout resource, animated through TransitionHelper. Touches on each container feed a
 * GestureDetector and a ScaleGestureDetector: taps go out on gestureObserver, valid swipes promote
 * a secondary container, and pinches on the primary zoom in or out. Zoom and primary changes are
 * published on layoutObserver. The layoutLocked flag, set by programmatic zoom-in, blocks
 * orientation changes, swipes and pinches until zoomOut clears it.
 */
package tv.twitch.android.feature.theatre.multi

import android.content.Context
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.transition.Transition
import androidx.transition.TransitionListenerAdapter

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.subjects.PublishSubject

import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate
import tv.twitch.android.feature.theatre.R
import tv.twitch.android.shared.player.LandscapeChatHelper
import tv.twitch.android.shared.ui.elements.util.TransitionHelper
import tv.twitch.android.shared.ui.gestures.RxTouchEvent
import tv.twitch.android.shared.ui.gestures.SwipeGestureListener
import tv.twitch.android.core.resources.R as CoreResourcesR

/**
 * Built only through create(), which inflates the layout resource matching
 * currentLayoutConfiguration, so the starting constraints and the stored configuration agree.
 */
class MultiStreamLayoutViewDelegate private constructor(
    context: Context,
    view: View,
    private var currentLayoutConfiguration: LayoutConfiguration
) : BaseViewDelegate(context, view) {
    /**
     * index is the value reported in LayoutChanged; the two layout ids are the constraint sets
     * applied when this container becomes primary, chosen by the current configuration.
     * Comparisons against primaryContainer use data-class equality, which stays distinct here
     * because every holder has a different index.
     */
    data class ViewInfoHolder(
        val index: Int,
        val view: ViewGroup,
        val targetLayoutHorizontal: Int,
        val targetLayoutVertical: Int
    )

    enum class LayoutConfiguration {
        VERTICAL,
        HORIZONTAL
    }

    /**
     * Zoom carries whether the change came from a pinch (userInitiated) or from toggleZoom.
     */
    sealed class LayoutUpdate {
        data class Zoom(val zoomIn: Boolean, val userInitiated: Boolean) : LayoutUpdate()
        data class LayoutChanged(val newPrimaryViewIndex: Int) : LayoutUpdate()
    }

    private val constraintLayout: ConstraintLayout = view.findViewById(R.id.constraint_layout)
    private val container1: ViewGroup = view.findViewById(R.id.container_1)
    private val container2: ViewGroup = view.findViewById(R.id.container_2)
    private val container3: ViewGroup = view.findViewById(R.id.container_3)
    /**
     * List order matches the order of the delegates passed to addViews: delegate i goes into the
     * holder with index i.
     */
    private val containers = mutableListOf<ViewInfoHolder>()
    private val layoutObserver: PublishSubject<LayoutUpdate> = PublishSubject.create()
    private val gestureObserver: PublishSubject<RxTouchEvent> = PublishSubject.create()
    /**
     * Stays null until the first addViews, so toggleZoom, setLayoutConfiguration and the
     * fullscreen padding calls do nothing before then.
     */
    private var primaryContainer: ViewInfoHolder? = null
    private var layoutLocked = false

    val adPlaybackFrame: ViewGroup = view.findViewById(R.id.ad_overlay_vaes_frame)
    val adOverlayFrame: ViewGroup = view.findViewById(R.id.ad_overlay_frame)

    init {
        containers.add(
            ViewInfoHolder(
                0,
                container1,
                R.layout.multi_stream_layout_horizontal_1,
                R.layout.multi_stream_layout_vertical_1
            )
        )
        containers.add(
            ViewInfoHolder(
                1,
                container2,
                R.layout.multi_stream_layout_horizontal_2,
                R.layout.multi_stream_layout_vertical_2
            )
        )
        containers.add(
            ViewInfoHolder(
                2,
                container3,
                R.layout.multi_stream_layout_horizontal_3,
                R.layout.multi_stream_layout_vertical_3
            )
        )
        containers.forEach { attachTouchHelper(it) }
    }
    /**
     * Each call clears every container first, so childCount always reflects the latest list. With
     * two delegates, container_3 is emptied and set GONE. Delegates past the third are ignored.
     */
    fun addViews(viewDelegates: List<BaseViewDelegate>) {
        containers.forEachIndexed { index, viewInfo ->
            viewInfo.view.removeAllViews()
            if (index < viewDelegates.size) {
                viewInfo.view.visibility = View.VISIBLE
                viewDelegates[index].removeFromParentAndAddTo(viewInfo.view)
            } else {
                viewInfo.view.visibility = View.GONE
            }
        }
        // Default back to the first container; on the initial add there is no primary container yet,
        // so no transition is used.
        val newPrimaryContainer = containers.first()
        // Assigning the primary synchronously below means that when this transition ends the
        // primary already equals the first container, so no LayoutChanged is emitted for a re-add.
        if (primaryContainer != null) {
            transitionTo(R.string.transition_multistream_relayout, newPrimaryContainer)
        }
        primaryContainer = newPrimaryContainer
    }

    fun setLayoutConfiguration(newConfig: LayoutConfiguration) {
        // Ignored while locked by a programmatic zoom. The configuration is stored even when there
        // is no primary yet; the next transitionTo then picks layouts from it.
        if (newConfig != currentLayoutConfiguration && !layoutLocked) {
            currentLayoutConfiguration = newConfig
            primaryContainer?.let { primary ->
                val transitionId = when (newConfig) {
                    LayoutConfiguration.HORIZONTAL -> R.string.transition_multistream_vertical_to_horiztonal
                    LayoutConfiguration.VERTICAL -> R.string.transition_multistream_horizontal_to_vertical
                }
                // Re-applies the current primary's layout for the new orientation, e.g. switching
                // to HORIZONTAL applies its targetLayoutHorizontal.
                transitionTo(transitionId, primary)
            }
        }
    }

    /**
     * Zooming in from here locks the layout (third argument true) and reports userInitiated =
     * false; zooming out always unlocks.
     */
    fun toggleZoom(zoom: Boolean) {
        primaryContainer?.let {
            if (zoom) {
                zoomIn(it, false, true)
            } else {
                zoomOut(false)
            }
        }
    }

    fun shrinkFullscreenView() {
        // Padding only applies when exactly one container is visible in HORIZONTAL configuration.
        if (isFullScreenView()) {
            primaryContainer?.let {
                val padding = context.resources.getDimensionPixelSize(CoreResourcesR.dimen.multi_layout_inset_padding)
                padView(it.view, padding)
            }
        }
    }

    fun expandFullscreenView() {
        if (isFullScreenView()) {
            primaryContainer?.let {
                padView(it.view, 0)
            }
        }
    }

    /**
     * With LATEST backpressure a slow subscriber sees only the most recent update, so intermediate
     * zoom or layout events may be dropped.
     */
    fun layoutObserver(): Flowable<LayoutUpdate> = layoutObserver.toFlowable(BackpressureStrategy.LATEST)
    fun gestureObserver(): Flowable<RxTouchEvent> = gestureObserver.toFlowable(BackpressureStrategy.LATEST)

    private fun attachTouchHelper(viewInfo: ViewInfoHolder) {
        val gestureListener = object : SwipeGestureListener() {
            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                gestureObserver.onNext(RxTouchEvent.TapConfirmed)
                return true
            }

            override fun onDoubleTap(e: MotionEvent): Boolean {
                gestureObserver.onNext(RxTouchEvent.DoubleTap)
                return super.onDoubleTap(e)
            }

            // Returning true on down makes the touch listener report the gesture as consumed, so
            // the container keeps receiving the rest of the event stream.
            override fun onDown(e: MotionEvent) = true

            // Returns true even for a rejected swipe, so the gesture is consumed either way.
            override fun onSwipe(swipeDirection: SwipeGestureListener.Direction): Boolean {
                if (isValidSwipe(viewInfo, swipeDirection)) {
                    transitionTo(R.string.transition_multistream_swipe, viewInfo)
                }
                return true
            }
        }
        val gestureDetector = GestureDetector(context, gestureListener)


        val scaleDetector = ScaleGestureDetector(
            context,
            object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
                override fun onScaleEnd(detector: ScaleGestureDetector) {
                    // Pinch zoom is ignored while a programmatic zoom holds the lock, and only
                    // acts on the current primary.
                    if (layoutLocked) {
                        return
                    }
                    when (viewInfo) {
                        primaryContainer -> {
                            val scale = detector.scaleFactor
                            // Scale value > 1 indicates that user is trying to "zoom in".
                            if (scale > 1f) {
                                TransitionHelper.beginDelayedTransition(
                                    contentView,
                                    R.string.transition_multistream_scale_up
                                )
                                // A pinch zoom-in does not lock the layout, unlike
                                // toggleZoom(true).
                                zoomIn(viewInfo, true, false)
                            } else if (scale < 1f) {
                                TransitionHelper.beginDelayedTransition(
                                    contentView,
                                    R.string.transition_multistream_scale_down
                                )
                                zoomOut(true)
                            }
                        }
                        else -> {
                            // no implementation.
                        }
                    }
                }
            }
        )

        // Both detectors see every event; only the gesture detector's result decides whether the
        // event is consumed.
        viewInfo.view.setOnTouchListener { _, event ->
            scaleDetector.onTouchEvent(event)
            gestureDetector.onTouchEvent(event)
        }
    }

    /**
     * The parameter shadows the field, hence the explicit this. Only containers holding a child
     * are hidden; empty ones are already GONE.
     */
    private fun zoomIn(holder: ViewInfoHolder, userInitiated: Boolean, layoutLocked: Boolean) {
        this.layoutLocked = layoutLocked
        containers.filter { it.view.childCount > 0 }.forEach { containerView ->
            if (containerView != holder) {
                containerView.view.visibility = View.GONE
            }
        }
        layoutObserver.onNext(LayoutUpdate.Zoom(true, userInitiated))
    }

    private fun zoomOut(userInitiated: Boolean) {
        // Clears any fullscreen inset on the primary before every populated container is shown
        // again.
        layoutLocked = false
        primaryContainer?.let { padView(it.view, 0) }
        containers.filter { it.view.childCount > 0 }.forEach { holder ->
            holder.view.visibility = View.VISIBLE
        }
        layoutObserver.onNext(LayoutUpdate.Zoom(false, userInitiated))
    }

    private fun isValidSwipe(holder: ViewInfoHolder, direction: SwipeGestureListener.Direction): Boolean {
        // The primary itself cannot be swiped. Otherwise, HORIZONTAL accepts only a left swipe and
        // VERTICAL only an up swipe.
        if (layoutLocked || primaryContainer == holder) {
            return false
        }
        return when (currentLayoutConfiguration) {
            LayoutConfiguration.HORIZONTAL -> direction == SwipeGestureListener.Direction.left
            LayoutConfiguration.VERTICAL -> direction == SwipeGestureListener.Direction.up
        }
    }

    private fun transitionTo(transitionId: Int, viewInfo: ViewInfoHolder) {
        TransitionHelper.beginDelayedTransition(
            contentView,
            transitionId,
            object : TransitionListenerAdapter() {
                override fun onTransitionEnd(transition: Transition) {
                    when {
                        // primaryContainer changes only when the animation ends, so during it
                        // swipes and pinches are still judged against the previous primary.
                        // LayoutChanged fires only when the primary actually changed.
                        primaryContainer != viewInfo -> {
                            primaryContainer = viewInfo
                            layoutObserver.onNext(LayoutUpdate.LayoutChanged(viewInfo.index))
                        }
                    }
                }
            }
        )
        // The outgoing primary may carry padding from shrinkFullscreenView; it is reset so it does
        // not keep the inset in its new position.
        primaryContainer?.let { previousContainer ->
            padView(previousContainer.view, 0)
        }
        val constraintSet = ConstraintSet()

        val targetLayout = when (currentLayoutConfiguration) {
            LayoutConfiguration.HORIZONTAL -> viewInfo.targetLayoutHorizontal
            LayoutConfiguration.VERTICAL -> viewInfo.targetLayoutVertical
        }

        // Reads the constraints from the target layout resource and replaces the current
        // constraints of constraintLayout with them.
        constraintSet.clone(context, targetLayout)
        constraintSet.applyTo(constraintLayout)

        // Only containers that hold a child stay visible.
        containers.forEach { it.view.visibilityForBoolean(it.view.childCount > 0) }
    }

    /**
     * True when a single container is visible (for example after zoomIn or with one stream) and
     * the configuration is HORIZONTAL.
     */
    private fun isFullScreenView() = containers.asSequence()
        .filter { it.view.visibility == View.VISIBLE }
        .count() == 1 &&
            currentLayoutConfiguration == LayoutConfiguration.HORIZONTAL

    private fun padView(view: View, padding: Int) {
        view.setPadding(padding, padding, padding, padding)
    }

    companion object {
        fun create(context: Context, viewGroup: ViewGroup?, landscapeChatHelper: LandscapeChatHelper): MultiStreamLayoutViewDelegate {
            // Landscape chat shown by default selects VERTICAL; otherwise HORIZONTAL.
            val layoutToUse = when (landscapeChatHelper.shouldShowLandscapeChatByDefault()) {
                true -> LayoutConfiguration.VERTICAL
                false -> LayoutConfiguration.HORIZONTAL
            }

            // The starting layout is always container 1's, matching addViews making the first
            // container primary.
            val initialLayout = when (layoutToUse) {
                LayoutConfiguration.VERTICAL -> R.layout.multi_stream_layout_vertical_1
                LayoutConfiguration.HORIZONTAL -> R.layout.multi_stream_layout_horizontal_1
            }
            val layoutWrapper = LayoutInflater
                .from(context)
                .inflate(R.layout.multi_stream_layout_base, viewGroup, false)

            // The initial layout is attached into the content group, while the wrapper itself is
            // not attached to viewGroup.
            val contentViewGroup = layoutWrapper.findViewById<ViewGroup>(R.id.multi_stream_content)
            LayoutInflater
                .from(context)
                .inflate(initialLayout, contentViewGroup, true)

            return MultiStreamLayoutViewDelegate(context, layoutWrapper, layoutToUse)
        }
    }
}
