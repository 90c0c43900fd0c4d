@file:JvmName("ViewExtensionsKt")

package tv.twitch.android.app.core

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Rect
import android.util.TypedValue
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.TextView
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import kotlin.math.max
import tv.twitch.android.core.resources.R

/**
 * Shown (VISIBLE) when [visible], otherwise GONE.
 */
fun View.visibilityForBoolean(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * Shown (VISIBLE) when [visible], otherwise INVISIBLE, so it keeps its place in the layout.
 */
fun View.visibilityForBooleanInvisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.INVISIBLE
}

/**
 * Shows [text], or hides the view (GONE) when the text is null or empty.
 */
fun TextView.setTextAndVisibilityIfValid(text: CharSequence?) {
    if (text.isNullOrEmpty()) {
        visibility = View.GONE
    } else {
        this.text = text
        visibility = View.VISIBLE
    }
}

/**
 * Like [setTextAndVisibilityIfValid], but keeps the view's place (INVISIBLE) when there is no text.
 */
fun TextView.invisibleForNullableString(text: CharSequence?) {
    if (text.isNullOrEmpty()) {
        visibility = View.INVISIBLE
    } else {
        this.text = text
        visibility = View.VISIBLE
    }
}

fun TextView.setTextAndVisible(text: CharSequence?) {
    this.text = text
    visibility = View.VISIBLE
}

val View.parentView: ViewGroup?
    get() = parent as? ViewGroup

fun View.removeFromParent() {
    parentView?.removeView(this)
}

/**
 * Moves this view out of its parent, if any, into [container]; nothing happens when it is already
 * there.
 */
fun View.removeFromParentAndAddTo(container: ViewGroup) {
    if (parent === container) {
        return
    }
    removeFromParent()
    container.addView(this)
}

/**
 * The child views, in order.
 */
val ViewGroup.children: List<View>
    get() = (0 until childCount).map { getChildAt(it) }

fun ViewGroup.children(): List<View> = children

/**
 * Sets the given margins (in pixels); a null one is left as it is.
 */
fun View.applyMargins(start: Int? = null, top: Int? = null, end: Int? = null, bottom: Int? = null) {
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    start?.let { params.marginStart = it }
    top?.let { params.topMargin = it }
    end?.let { params.marginEnd = it }
    bottom?.let { params.bottomMargin = it }
    layoutParams = params
}

fun View.applyTopMargin(topMarginPx: Int) {
    applyMargins(top = topMarginPx)
}

/**
 * With [limitWidth], the side margins keep the view [widthFraction] of the screen's width wide,
 * centred; otherwise both side margins are [defaultMarginPx].
 */
fun View.updateMargins(limitWidth: Boolean, widthFraction: Float = DEFAULT_LIMITED_WIDTH_FRACTION, defaultMarginPx: Int = 0) {
    val sideMargin = if (limitWidth) {
        val screenWidth = resources.displayMetrics.widthPixels
        max(defaultMarginPx, ((screenWidth * (1f - widthFraction)) / 2f).toInt())
    } else {
        defaultMarginPx
    }
    applyMargins(start = sideMargin, end = sideMargin)
}

private const val DEFAULT_LIMITED_WIDTH_FRACTION = 0.7f

/**
 * Makes the view [percentage] percent of the screen's height tall.
 */
fun View.setHeightAsScreenHeightPercentage(percentage: Int) {
    val params = layoutParams ?: return
    params.height = resources.displayMetrics.heightPixels * percentage / 100
    layoutParams = params
}

/**
 * Makes the view [percentage] percent of the screen's longer edge wide.
 */
fun View.setLargestScreenEdgePercentage(percentage: Int) {
    val params = layoutParams ?: return
    val metrics = resources.displayMetrics
    params.width = max(metrics.widthPixels, metrics.heightPixels) * percentage / 100
    layoutParams = params
}

/**
 * Gives the view a 16:9 height for its width.
 */
fun View.resizeForVideo() {
    val params = layoutParams ?: return
    val width = if (width > 0) width else resources.displayMetrics.widthPixels
    params.height = width * 9 / 16
    layoutParams = params
}

/**
 * Extends the touch area of this view to at least 48dp square, through its parent's
 * TouchDelegate.
 */
fun View.forceAccessibleTouchArea() {
    val parentView = parentView ?: return
    parentView.post {
        val minSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48f, resources.displayMetrics).toInt()
        val rect = Rect()
        getHitRect(rect)
        val extraWidth = max(0, minSize - rect.width()) / 2
        val extraHeight = max(0, minSize - rect.height()) / 2
        rect.inset(-extraWidth, -extraHeight)
        parentView.touchDelegate = TouchDelegate(rect, this)
    }
}

/**
 * True when the activity behind this context is finishing or destroyed.
 */
fun Context.isInvalid(): Boolean {
    var context: Context? = this
    while (context is ContextWrapper) {
        if (context is Activity) {
            return context.isFinishing || context.isDestroyed
        }
        context = context.baseContext
    }
    return false
}

fun AdapterView<*>.setOnSelectedListener(listener: AdapterView.OnItemSelectedListener) {
    onItemSelectedListener = listener
}

/**
 * Places the guideline at [landscapePercent] in landscape, else at [doubleTextPercent] when the
 * text needs two lines, else at [defaultPercent].
 */
fun updatePerc(
    guideline: Guideline,
    needsDoubleText: Boolean,
    isLandscape: Boolean,
    landscapePercent: Float,
    doubleTextPercent: Float,
    defaultPercent: Float
) {
    guideline.setGuidelinePercent(
        when {
            isLandscape -> landscapePercent
            needsDoubleText -> doubleTextPercent
            else -> defaultPercent
        }
    )
}

fun Snackbar.setupDefaultColors(): Snackbar {
    view.setBackgroundColor(ContextCompat.getColor(context, R.color.background_float))
    setTextColor(ContextCompat.getColor(context, R.color.text_base))
    setActionTextColor(ContextCompat.getColor(context, R.color.twitch_purple))
    return this
}

fun Snackbar.setupForError(): Snackbar {
    view.setBackgroundColor(ContextCompat.getColor(context, R.color.error))
    setTextColor(ContextCompat.getColor(context, R.color.white))
    setActionTextColor(ContextCompat.getColor(context, R.color.white))
    return this
}

fun Snackbar.setMaxLines(maxLines: Int): Snackbar {
    view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.maxLines = maxLines
    return this
}

/**
 * Adds an "Undo" action that runs [onUndo].
 */
fun Snackbar.setupUndoToast(onUndo: () -> Unit): Snackbar {
    setAction(tv.twitch.android.core.strings.R.string.undo) { onUndo() }
    return this
}

// The same helpers called with the view as the first argument.

@JvmName("visibilityForBooleanOf")
fun visibilityForBoolean(view: View?, visible: Boolean) {
    view?.visibilityForBoolean(visible)
}

@JvmName("visibilityForBooleanInvisibleOf")
fun visibilityForBooleanInvisible(view: View?, visible: Boolean) {
    view?.visibilityForBooleanInvisible(visible)
}

@JvmName("setTextAndVisibilityIfValidOf")
fun setTextAndVisibilityIfValid(textView: TextView?, text: CharSequence?) {
    textView?.setTextAndVisibilityIfValid(text)
}

@JvmName("setTextAndVisibleOf")
fun setTextAndVisible(textView: TextView?, text: CharSequence?) {
    textView?.setTextAndVisible(text)
}

@JvmName("removeFromParentAndAddToOf")
fun removeFromParentAndAddTo(view: View?, container: ViewGroup) {
    view?.removeFromParentAndAddTo(container)
}
