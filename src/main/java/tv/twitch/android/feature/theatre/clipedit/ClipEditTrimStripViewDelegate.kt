/*
 * Shows a film-strip bitmap in a horizontal scroll view with two draggable handles marking a
 * clip's start and end, connector views between them and a current-position indicator. setup
 * stores the bitmap, lengths and initial seconds and resets viewState to Initializing, and the
 * global layout listener then does one setup step per layout pass. Seconds and pixels are
 * converted through sizePerSecond, the scroll range divided by the total length. Touching a handle
 * sets a flag, the background's touch listener moves the flagged handle by the finger's delta
 * within the length and strip limits, and every resulting position, like each scroll, is reported
 * in seconds to selectedPositionChangeListener.
 */
package tv.twitch.android.feature.theatre.clipedit

import android.content.Context
import android.graphics.Bitmap
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate
import tv.twitch.android.feature.theatre.R

class ClipEditTrimStripViewDelegate(
    context: Context,
    rootView: View
) : BaseViewDelegate(context, rootView) {

    var selectedPositionChangeListener: SelectedPositionChangeListener? = null

    /**
     * Setup steps run in declaration order, one per layout pass, because each step needs the
     * measurements produced by the layout that the previous step requested.
     */
    private enum class ViewState {
        Initializing,
        LoadedBitmap,
        FilmStripLaidOut,
        ScrolledToOffset,
        Ready
    }

    /**
     * Starts at Ready so layout passes do nothing until setup moves the state back to
     * Initializing.
     */
    private var viewState = ViewState.Ready

    /**
     * Set by a handle's ACTION_DOWN and read by the background listener to decide which handle a
     * drag moves.
     */
    private var touchingBeginning = false
    private var touchingEnding = false

    private var initialBeginningPosition: Int = 0
    private var initialEndingPosition: Int = 0
    private var initialPosition: Int = 0

    /**
     * Last x seen by the background listener, so each ACTION_MOVE applies only the change since
     * the previous event.
     */
    private var previousPosition: Float = 0F

    private var minLengthSec: Int = 0
    private var maxLengthSec: Int = 0
    private var totalLengthSec: Int = 0

    private var trimmedBitmap: Bitmap? = null
    private var originalBitmap: Bitmap? = null

    /**
     * Reports both handle positions when the strip scrolls, since scrolling changes the times
     * under handles that stay put on screen.
     */
    private val scrollListener = object : ClipEditHorizontalScrollView.OnScrolledListener {
        override fun onScrolled() {
            selectedPositionChangeListener?.onBeginningPositionChanged(getLeftSelectedPosition())
            selectedPositionChangeListener?.onEndingPositionChanged(getRightSelectedPosition())
        }
    }

    // Advances the setup by one step on each layout pass until the strip is ready.
    private val layoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            when (viewState) {
                ViewState.Initializing -> {
                    // Shows the untrimmed bitmap first so the next layout pass has a measured
                    // strip and scroll range for trim to use.
                    imageView.setImageBitmap(originalBitmap)
                    imageView.requestLayout()
                    viewState = ViewState.LoadedBitmap
                }
                ViewState.LoadedBitmap -> {
                    trim()
                    viewState = ViewState.FilmStripLaidOut
                }
                ViewState.FilmStripLaidOut -> {
                    scrollToTime(initialBeginningPosition)
                    viewState = ViewState.ScrolledToOffset
                }
                ViewState.ScrolledToOffset -> {
                    // Handles are placed only after the scroll so their translation can subtract
                    // the final scroll offset.
                    setBeginningSelectedPosition(initialBeginningPosition)
                    setEndingSelectedPosition(initialEndingPosition)
                    setCurrentPosition(initialPosition)
                    topClipSelectionArea.visibility = View.VISIBLE
                    bottomClipSelectionArea.visibility = View.VISIBLE
                    beginningClipSelectionArea.visibility = View.VISIBLE
                    endingClipSelectionArea.visibility = View.VISIBLE
                    viewState = ViewState.Ready
                }
                else -> {}
            }
        }
    }

    private val currentPositionIndicator: View = rootView.findViewById(R.id.current_position)
    private val beginningClipSelectionArea: View = rootView.findViewById(R.id.image_left)
    private val endingClipSelectionArea: View = rootView.findViewById(R.id.image_right)
    private val topClipSelectionArea: View = rootView.findViewById(R.id.image_top)
    private val bottomClipSelectionArea: View = rootView.findViewById(R.id.image_bottom)
    private val filmStrip: ClipEditHorizontalScrollView = rootView.findViewById(R.id.recyclerView)
    private val loadingBackground: View = rootView.findViewById(R.id.loading_background)
    private val imageView: ImageView = rootView.findViewById(R.id.imageView)

    /**
     * Reruns setup from the current selection so the strip is rebuilt at the new size, with the
     * indicator reset to the left handle's time.
     */
    fun updateLayout() {
        originalBitmap?.let {
            setup(it, totalLengthSec, maxLengthSec, minLengthSec, getLeftSelectedPosition(), getLeftSelectedPosition(), getRightSelectedPosition())
        }
    }

    fun setup(
        bitmap: Bitmap,
        totalLengthSec: Int,
        maxLengthSec: Int,
        minLengthSec: Int,
        initialPosition: Int,
        initialBeginningPosition: Int,
        initialEndingPosition: Int
    ) {
        loadingBackground.visibility = View.GONE
        filmStrip.visibility = View.VISIBLE
        topClipSelectionArea.visibility = View.INVISIBLE
        bottomClipSelectionArea.visibility = View.INVISIBLE
        beginningClipSelectionArea.visibility = View.INVISIBLE
        endingClipSelectionArea.visibility = View.INVISIBLE

        // Detached so the programmatic scroll in scrollToTime doesn't report positions;
        // scrollToTime re-attaches it after the next layout.
        filmStrip.setOnScrolledListener(null)

        this.initialBeginningPosition = initialBeginningPosition
        this.initialEndingPosition = initialEndingPosition
        this.initialPosition = initialPosition

        this.minLengthSec = minLengthSec
        this.maxLengthSec = maxLengthSec
        this.totalLengthSec = totalLengthSec

        originalBitmap = bitmap
        viewState = ViewState.Initializing
    }

    private fun getLeftEdge() = beginningClipSelectionArea.translationX + beginningClipSelectionArea.measuredWidth

    private fun getRightEdge() = endingClipSelectionArea.translationX

    private fun getLeftMargin() = beginningClipSelectionArea.measuredWidth

    private fun trim() {
        // Pixels per second if the maximum clip length filled the view; filmStrip.width /
        // maxLengthSec is integer division, so the fraction is dropped before toFloat.
        val maxLength = (filmStrip.width / (maxLengthSec)).toFloat()
        // Example: width 1000 and maxLengthSec 60 give 16; with totalLengthSec 120 and a scroll
        // range of 2000, ratio is 16 * 120 / 2000 = 0.96.
        val ratio = maxLength * totalLengthSec / filmStrip.computeHorizontalScrollRange()
        // Continuing the example, a 500 px wide bitmap gives trimEnd 480, so the bitmap is cropped
        // from the left to 480 px wide; a ratio of 1 or more keeps the original.
        val trimEnd = ((originalBitmap?.width ?: 0) * ratio)
        if (trimEnd >= (originalBitmap?.width ?: 0)) {
            trimmedBitmap = originalBitmap
        } else {
            trimmedBitmap = originalBitmap?.let { Bitmap.createBitmap(it, 0, 0, trimEnd.toInt(), it.height) }
        }
        imageView.setImageBitmap(trimmedBitmap)
        filmStrip.requestLayout()
    }

    private fun scrollToTime(seconds: Int) {
        val x = (sizePerSecond() * seconds)
        filmStrip.scrollTo(x.toInt(), 0)

        contentView.requestLayout()
        // One-shot listener that removes itself and re-enables scroll reporting only after the
        // layout following the scroll has happened.
        contentView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                contentView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                filmStrip.setOnScrolledListener(scrollListener)
            }
        })
    }

    fun setCurrentPosition(position: Int) {
        // Times outside 0 to totalLengthSec, and then times outside the selected range, fall back
        // to the left handle's time.
        val calcPosition = if(position > totalLengthSec || position < 0) {
            getLeftSelectedPosition()
        } else {
            position
        }

        val finalPosition = if(getLeftSelectedPosition() > calcPosition || getRightSelectedPosition() < calcPosition) {
            getLeftSelectedPosition()
        } else {
            calcPosition
        }
        // Converts the time to strip pixels, shifts by the scroll offset and the left handle's
        // width, and subtracts half the indicator width so it is centred on that time.
        var targetTranslationX = (finalPosition * sizePerSecond()) - filmStrip.computeHorizontalScrollOffset() + beginningClipSelectionArea.measuredWidth - (currentPositionIndicator.width / 2)
        currentPositionIndicator.translationX = targetTranslationX
        currentPositionIndicator.visibility = View.VISIBLE
    }

    /**
     * Example: a 3000 px scroll range over 60 seconds gives 50 px per second.
     */
    private fun sizePerSecond(): Float = filmStrip.computeHorizontalScrollRange().toFloat() / totalLengthSec

    /**
     * Stretches both connectors from the left handle's inner edge to the right handle's left edge,
     * rounding the width to whole pixels.
     */
    private fun adjustTopBottomConnectors() {
        topClipSelectionArea.translationX = beginningClipSelectionArea.translationX + beginningClipSelectionArea.measuredWidth
        bottomClipSelectionArea.translationX = beginningClipSelectionArea.translationX + beginningClipSelectionArea.measuredWidth

        val finalWidth = endingClipSelectionArea.translationX - beginningClipSelectionArea.translationX - beginningClipSelectionArea.measuredWidth

        topClipSelectionArea.layoutParams.width = Math.round(finalWidth)
        bottomClipSelectionArea.layoutParams.width = Math.round(finalWidth)

        bottomClipSelectionArea.requestLayout()
        topClipSelectionArea.requestLayout()
    }

    private fun setBeginningSelectedPosition(seconds: Int) {
        // Because getLeftMargin equals the handle width, this is seconds * sizePerSecond minus the
        // scroll offset, which makes getLeftSelectedPosition return the same seconds.
        beginningClipSelectionArea.translationX =
            (seconds * sizePerSecond()).let { spacedOffset ->
                spacedOffset - filmStrip.computeHorizontalScrollOffset() - beginningClipSelectionArea.measuredWidth + getLeftMargin()
            }
        adjustTopBottomConnectors()
    }

    private fun setEndingSelectedPosition(seconds: Int) {
        // Places the right handle's left edge one handle width past the time's on-screen pixel,
        // matching the margin that getRightSelectedPosition subtracts.
        endingClipSelectionArea.translationX =
            (seconds * sizePerSecond()).let { spacedOffset ->
                spacedOffset - filmStrip.computeHorizontalScrollOffset() + getLeftMargin()
            }
        adjustTopBottomConnectors()
    }

    fun getLeftSelectedPosition(): Int {
        // Example: scroll offset 500, handle translation 100 and handle width 40 give (500 + 140 -
        // 40) / 50 = 12 seconds at 50 px per second.
        val timeOffsetSec = (filmStrip.computeHorizontalScrollOffset() + getLeftEdge() - getLeftMargin()) / sizePerSecond()
        return Math.round(timeOffsetSec)
    }

    fun getRightSelectedPosition(): Int {
        val timeOffsetSec = (filmStrip.computeHorizontalScrollOffset() + getRightEdge() - getLeftMargin()) / sizePerSecond()
        return Math.round(timeOffsetSec)
    }

    init {
        contentView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)

        // Returns false so the event isn't consumed here; the flag is also cleared by the
        // background listener on up or cancel.
        beginningClipSelectionArea.setOnTouchListener { _, event ->
            if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                touchingBeginning = true
            } else if (event.actionMasked == MotionEvent.ACTION_UP) {
                touchingBeginning = false
                selectedPositionChangeListener?.onBeginningPositionChanged(getLeftSelectedPosition())
            }
            false
        }

        endingClipSelectionArea.setOnTouchListener { _, event ->
            if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                touchingEnding = true
            } else if (event.actionMasked == MotionEvent.ACTION_UP) {
                touchingEnding = false
                selectedPositionChangeListener?.onEndingPositionChanged(getRightSelectedPosition())
            }
            false
        }

        val background: View = rootView.findViewById(R.id.background)

        background.setOnTouchListener { _, event ->
            if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                previousPosition = event.x
            } else if (event.actionMasked == MotionEvent.ACTION_MOVE) {
                val delta: Float = event.x - previousPosition

                if (touchingBeginning) {
                    // Accepts the move only if the left handle stays at or right of zero and the
                    // selection width that would result stays between the minimum and maximum
                    // lengths converted to pixels.
                    if (beginningClipSelectionArea.translationX + delta >= 0F &&
                        (getRightEdge() - delta - getLeftEdge()) >= minLengthSec * sizePerSecond() &&
                        (getRightEdge() - delta - getLeftEdge()) <= maxLengthSec * sizePerSecond()
                    ) {
                        beginningClipSelectionArea.translationX = beginningClipSelectionArea.translationX + delta
                        adjustTopBottomConnectors()
                    }
                    // Reported on every move, including ones rejected by the bounds check.
                    selectedPositionChangeListener?.onBeginningPositionChanged(getLeftSelectedPosition())
                } else if (touchingEnding) {
                    // Keeps the right handle's outer edge inside the background, the selection
                    // within the length limits, and the right edge, less the margin, within the
                    // scroll range.
                    if (endingClipSelectionArea.translationX + endingClipSelectionArea.measuredWidth + delta <= background.width &&
                        (getRightEdge() + delta - getLeftEdge()) >= minLengthSec * sizePerSecond() &&
                        (getRightEdge() + delta - getLeftEdge()) <= maxLengthSec * sizePerSecond() &&

                        (getRightEdge() + delta - getLeftMargin()) <= filmStrip.computeHorizontalScrollRange()
                    ) {

                        endingClipSelectionArea.translationX = endingClipSelectionArea.translationX + delta
                        adjustTopBottomConnectors()
                    }
                    selectedPositionChangeListener?.onEndingPositionChanged(getRightSelectedPosition())
                }
                previousPosition = event.x
            } else if (event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL) {
                if (touchingBeginning) {
                    selectedPositionChangeListener?.onBeginningPositionChanged(getLeftSelectedPosition())
                }
                if (touchingEnding) {
                    selectedPositionChangeListener?.onEndingPositionChanged(getRightSelectedPosition())
                }
                touchingEnding = false
                touchingBeginning = false
            }
            // Consumes events only while a handle is dragged, so the background keeps receiving
            // the move and up events for that drag.
            touchingEnding || touchingBeginning
        }
    }

    /**
     * Removes the layout listener added in init; the one-shot listener from scrollToTime removes
     * itself.
     */
    fun onDestroy() {
        contentView.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
    }

    interface SelectedPositionChangeListener {
        fun onBeginningPositionChanged(value: Int)
        fun onEndingPositionChanged(value: Int)
    }
}
