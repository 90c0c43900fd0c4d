/*
 * Shows text that, when taller than a configured height, is cut to a set number of lines and
 * toggled open or shut by taps, with an edge drawable painted over it while shut. The first
 * measure after attach decides whether the text is collapsible by comparing the measured height
 * with collapsedHeight. Each later measure reapplies maxLines and the click listener from that
 * decision and the expanded flag. Detaching clears both flags so the next attach decides again.
 */
package tv.twitch.android.shared.activityfeed.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import tv.twitch.android.shared.activityfeed.R

/**
 * This view is used to collapse and truncate text past the preference number of lines.
 */
class CollapsibleTextView : AppCompatTextView {
    private var foregroundDrawable: Drawable? = null
    private var numLinesForTruncation = 0
    private var collapsedHeight = 0
    private var isExpanded = false
    /**
     * Null means undecided; only the first onMeasure after construction or detach sets it.
     */
    private var isCollapsible: Boolean? = null

    /**
     * Changing maxLines lays the view out again, so onMeasure runs and reapplies the same choice.
     */
    private val onClickListener = (fun(_: View) {
        isExpanded = !isExpanded
        if (isCollapsible == true) maxLines = if (isExpanded) Int.MAX_VALUE else numLinesForTruncation
    })

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setAttributes(attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        setAttributes(attrs, defStyleAttr)
    }

    private fun setAttributes(attrs: AttributeSet, defStyleAttr: Int) {
        val arr = context.theme.obtainStyledAttributes(
            attrs, R.styleable.CollapsibleTextView, defStyleAttr, 0
        )
        foregroundDrawable = arr.getDrawable(R.styleable.CollapsibleTextView_edgeGradient)
        numLinesForTruncation = arr.getInteger(R.styleable.CollapsibleTextView_numLinesForTruncation, 0)
        collapsedHeight = arr.getDimensionPixelSize(R.styleable.CollapsibleTextView_collapsedHeight, 0)
        arr.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // This is decided once because later measures run with maxLines already capped and would
        // come out shorter. For example, with collapsedHeight 120 and a measured height of 200,
        // this gives true.
        if (isCollapsible == null) {
            isCollapsible = measuredHeight > collapsedHeight
        }
        if (isCollapsible == true) {
            maxLines = if (isExpanded) Int.MAX_VALUE else numLinesForTruncation
            setOnClickListener { onClickListener(it) }
        } else {
            maxLines = numLinesForTruncation
            setOnClickListener(null)
        }

        foregroundDrawable?.setBounds(0, 0, measuredWidth, measuredHeight)
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        foregroundDrawable?.setBounds(0, 0, w, h)
        invalidate()
    }

    override fun draw(canvas: Canvas?) {
        super.draw(canvas)
        // The gradient appears only while the text is both collapsible and collapsed.
        if (isCollapsible == true && !isExpanded) {
            canvas?.let { foregroundDrawable?.draw(canvas) }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Resetting here means the next attach works out collapsibility again from its own
        // measured height.
        isExpanded = false
        isCollapsible = null
    }
}
