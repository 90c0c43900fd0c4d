/*
 * Provides a ViewGroup base for subclasses that hold a single child: their onMeasure calls
 * onMeasureSingleView and their onLayout calls onLayoutSingleView with that child, in that order.
 * Measuring sizes the child with its margins and this view's padding, then resolves the total
 * against the parent's specs. Layout places the child at the top-left padding corner with its
 * measured size. Every layout-params path yields MarginLayoutParams, which the cast during
 * measuring relies on.
 */
package tv.twitch.android.core.ui.kit.util

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

abstract class TwitchSingleViewFrameLayout : ViewGroup {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    internal fun onLayoutSingleView(view: View) {
        view.layout(
            paddingLeft,
            paddingTop,
            paddingLeft + view.measuredWidth,
            paddingTop + view.measuredHeight
        )
    }

    internal fun onMeasureSingleView(view: View, widthMeasureSpec: Int, heightMeasureSpec: Int) {
        measureChildWithMargins(view, widthMeasureSpec, 0, heightMeasureSpec, 0)
        // This cast cannot fail because checkLayoutParams and both generateLayoutParams overloads
        // only admit MarginLayoutParams.
        val layoutParams = view.layoutParams as MarginLayoutParams
        // Width uses start/end margins and height uses top/bottom. Example: child 100 wide,
        // margins 8+8, padding 4+4 gives 124; resolveSize turns that into 120 under AT_MOST 120,
        // 200 under EXACTLY 200, and 124 when UNSPECIFIED.
        val suggestedWidth =
            view.measuredWidth + layoutParams.marginStart + layoutParams.marginEnd + paddingLeft + paddingRight
        val suggestedHeight = view.measuredHeight + layoutParams.topMargin + layoutParams.bottomMargin + paddingTop + paddingBottom
        setMeasuredDimension(
            View.resolveSize(suggestedWidth, widthMeasureSpec),
            View.resolveSize(suggestedHeight, heightMeasureSpec)
        )
    }

    override fun checkLayoutParams(p: LayoutParams?): Boolean {
        return p is MarginLayoutParams
    }

    override fun generateLayoutParams(p: LayoutParams?): LayoutParams {
        return generateDefaultLayoutParams()
    }

    override fun generateDefaultLayoutParams(): LayoutParams {
        return MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
    }

    override fun generateLayoutParams(attrs: AttributeSet): LayoutParams {
        return MarginLayoutParams(context, attrs)
    }
}
