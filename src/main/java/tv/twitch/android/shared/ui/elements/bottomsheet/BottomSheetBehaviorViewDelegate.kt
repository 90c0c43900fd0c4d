/*
 * Wraps a coordinator layout whose bottom sheet hosts one view delegate at a time. The sheet
 * expands to reveal that delegate and collapses to hide it. A dimming background follows the
 * sheet's slide offset and hides it when tapped. Every state change from the Material
 * BottomSheetBehavior is forwarded both to registered listeners and to a Flowable event stream.
 * Back presses go first to the hosted delegate and then collapse the sheet.
 */
package tv.twitch.android.shared.ui.elements.bottomsheet

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.annotation.IdRes
import com.google.android.material.bottomsheet.BottomSheetBehavior
import io.reactivex.Flowable
import java.util.concurrent.CopyOnWriteArraySet
import tv.twitch.android.app.core.BackPressListener
import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.shared.ui.elements.R

class BottomSheetBehaviorViewDelegate
private constructor(context: Context, customView: View) : BaseViewDelegate(context, customView) {

    companion object {
        /**
         * Binds to a coordinator layout already present in parent's hierarchy, found by the given
         * id.
         */
        fun create(parent: View, @IdRes bottomSheetBehviorCoordinatorLayoutId: Int = R.id.bottom_sheet_behavior_coordinator_layout): BottomSheetBehaviorViewDelegate {
            val view = parent.findViewById<View>(bottomSheetBehviorCoordinatorLayoutId)
            return BottomSheetBehaviorViewDelegate(parent.context, view)
        }

        @JvmStatic
        fun inflate(layoutInflater: LayoutInflater): BottomSheetBehaviorViewDelegate {
            // Inflates a new detached layout with no parent; the caller must attach the returned
            // delegate's view itself.
            val bottomSheetView = layoutInflater.inflate(R.layout.bottom_sheet_behavior_coordinator_layout, null, false)
            return BottomSheetBehaviorViewDelegate(layoutInflater.context, bottomSheetView)
        }
    }

    private val container: FrameLayout = customView.findViewById<View>(R.id.bottom_sheet) as FrameLayout
    private val background: FrameLayout = customView.findViewById<View>(R.id.background) as FrameLayout
    // A copy-on-write set lets listeners add or remove themselves while onStateChanged is
    // iterating over the set.
    private val bottomSheetStateChangedListeners: MutableSet<BottomSheetStateChangedListener> = CopyOnWriteArraySet()
    private val eventDispatcher: EventDispatcher<BottomSheetEvent> = EventDispatcher()

    private val bottomSheetCallback: BottomSheetBehavior.BottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            // The background is GONE only in the collapsed state, so while dragging or settling it
            // stays visible and catches taps.
            background.visibility = if (newState == BottomSheetBehavior.STATE_COLLAPSED) View.GONE else View.VISIBLE
            for (listener in bottomSheetStateChangedListeners) {
                listener.onStateChanged(bottomSheet, newState)
            }
            eventDispatcher.pushEvent(BottomSheetEvent.StateChanged(bottomSheet, newState))
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            // With a zero peek height, the slide offset runs from 0 when collapsed to 1 when
            // expanded, so the dim fades in as the sheet rises.
            background.alpha = slideOffset
        }
    }
    private val bottomSheetBehavior: BottomSheetBehavior<FrameLayout> = BottomSheetBehavior.from(container)

    private var addedViewDelegate: BaseViewDelegate? = null

    val isExpanded: Boolean get() = bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED
    val isCollapsed: Boolean get() = bottomSheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED

    fun eventObserver(): Flowable<BottomSheetEvent> {
        return eventDispatcher.eventObserver()
    }

    // Returns true when the back press was consumed, either by the hosted delegate or by
    // collapsing a sheet that was not already collapsed.
    fun handleBackPress(): Boolean {
        val presenter = addedViewDelegate as? BackPressListener
        return if (presenter?.onBackPressed() == true) {
            // Presenter handled back press.
            true
        } else if (bottomSheetBehavior.state != BottomSheetBehavior.STATE_COLLAPSED) {
            // Presenter didn't handle back press, so collapse the sheet.
            setBottomSheetBehaviorState(BottomSheetBehavior.STATE_COLLAPSED)
            true
        } else {
            false
        }
    }

    fun showFullScreen(viewDelegate: BaseViewDelegate) {
        show(viewDelegate, Gravity.BOTTOM, true)
    }

    fun show(viewDelegate: BaseViewDelegate, gravity: Int = Gravity.BOTTOM) {
        show(viewDelegate, gravity, false)
    }

    override fun hide() {
        setBottomSheetBehaviorState(BottomSheetBehavior.STATE_COLLAPSED)
    }

    fun addBottomSheetStateChangedListener(bottomSheetStateChangedListener: BottomSheetStateChangedListener) {
        bottomSheetStateChangedListeners.add(bottomSheetStateChangedListener)
    }

    fun removeBottomSheetStateChangedListener(listener: BottomSheetStateChangedListener?) {
        bottomSheetStateChangedListeners.remove(listener)
    }

    fun isShowingView(viewDelegate: BaseViewDelegate): Boolean {
        // A delegate counts as showing only while the sheet is expanded, so a collapsed sheet will
        // re-add the same delegate.
        return isExpanded && addedViewDelegate != null && addedViewDelegate == viewDelegate
    }

    fun disableAutoHide() {
        background.setOnClickListener(null)
    }

    fun setPaddingForContent(paddingLeft: Int, paddingTop: Int, paddingRight: Int, paddingBottom: Int) {
        container.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
    }

    // Clearing first keeps the container holding at most one delegate, and the sheet expands only
    // after the new content is attached.
    private fun show(viewDelegate: BaseViewDelegate, gravity: Int, fullScreen: Boolean) {
        clearViews()
        addViewDelegateIfNotPresentWithGravity(viewDelegate, gravity, fullScreen)
        setBottomSheetBehaviorState(BottomSheetBehavior.STATE_EXPANDED)
    }

    private fun addViewDelegateIfNotPresentWithGravity(viewDelegate: BaseViewDelegate, gravity: Int, fullScreen: Boolean) {
        // Full-screen content fills the sheet's height; otherwise the content wraps its own
        // height, placed by the given gravity.
        val layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, if (fullScreen) FrameLayout.LayoutParams.MATCH_PARENT else FrameLayout.LayoutParams.WRAP_CONTENT, gravity)
        addViewDelegateIfNotPresent(viewDelegate, layoutParams)
    }

    private fun addViewDelegateIfNotPresent(viewDelegate: BaseViewDelegate, layoutParams: ViewGroup.LayoutParams?) {
        // Skips re-attaching when this delegate is already shown in an expanded sheet, which
        // avoids detaching and re-adding its view.
        if (isShowingView(viewDelegate)) return
        layoutParams?.run {
            viewDelegate.contentView.layoutParams = layoutParams
        }
        viewDelegate.removeFromParentAndAddTo(container)
        addedViewDelegate = viewDelegate
    }

    private fun setBottomSheetBehaviorState(state: Int) {
        bottomSheetBehavior.state = state
    }

    fun clearViews() {
        container.removeAllViews()
        addedViewDelegate = null
    }

    override fun onConfigurationChanged() {
        addedViewDelegate?.onConfigurationChanged()
    }

    sealed class BottomSheetEvent {
        /**
         * bottomSheet is private, so subscribers read only newState, although the data class still
         * includes the view in equality.
         */
        data class StateChanged(private val bottomSheet: View, val newState: Int) : BottomSheetEvent()
    }

    interface BottomSheetStateChangedListener {
        fun onStateChanged(bottomSheet: View, newState: Int)
    }

    init {
        // A zero peek height makes the collapsed state fully hidden rather than showing a strip of
        // content.
        bottomSheetBehavior.peekHeight = 0
        bottomSheetBehavior.isGestureInsetBottomIgnored = true
        // The background starts INVISIBLE until the first state change sets it to GONE or VISIBLE.
        background.visibility = View.INVISIBLE
        bottomSheetBehavior.addBottomSheetCallback(bottomSheetCallback)
        // Runs once at the first layout: if the sheet is already expanded by then, the expanded
        // state is replayed so the background and listeners catch up.
        container.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                    bottomSheetCallback.onStateChanged(container, BottomSheetBehavior.STATE_EXPANDED)
                }
                container.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
        // Tapping the dimmed background collapses the sheet until disableAutoHide removes this
        // listener.
        background.setOnClickListener { hide() }
    }
}
