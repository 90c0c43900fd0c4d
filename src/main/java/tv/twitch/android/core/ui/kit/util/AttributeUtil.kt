package tv.twitch.android.core.ui.kit.util

import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View

// Helper method to avoid having to manually recycle the TypedArray each time we use obtainStyledAttributes
inline fun View.useAttributes(
    set: AttributeSet?,
    styleRes: IntArray,
    lambda: TypedArray.() -> Unit
) {
    // With no attribute set the lambda never runs, so defaults must already be in place; otherwise
    // the array is recycled right after the lambda returns.
    if (set == null) return
    val attributes = context.obtainStyledAttributes(set, styleRes)
    lambda(attributes)
    attributes.recycle()
}
