/*
 * Builds a bottom bar that shows whatever content view the caller supplies. It finds a host
 * container by walking up the view tree from a given view, then clears the bar's own background
 * and padding.
 */
package tv.twitch.android.shared.ui.elements.snackbar

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.ContentViewCallback
import tv.twitch.android.core.resources.R

class CustomizableSnackBar private constructor(
    parent: ViewGroup,
    content: View,
    contentViewCallback: ContentViewCallback
) : BaseTransientBottomBar<CustomizableSnackBar>(parent, content, contentViewCallback) {

    companion object {
        /**
         * Walks up from [_parent] to find a [CoordinatorLayout] or [FrameLayout] to attach to, and
         * throws an [IllegalArgumentException] if none can be found.
         */
        fun make(
            _parent: View,
            content: View,
            contentViewCallback: ContentViewCallback,
            duration: Int
        ): CustomizableSnackBar {
            val suitableParent = findSuitableParent(_parent)
                ?: throw IllegalArgumentException(
                    "No suitable parent found from the given view. Please provide a valid view."
                )
            return CustomizableSnackBar(suitableParent, content, contentViewCallback).apply {
                setDuration(duration)
            }
        }

        /**
         * A CoordinatorLayout, or the FrameLayout whose id is android.R.id.content, ends the walk
         * at once. Any other FrameLayout overwrites fallback, so the outermost one found wins. The
         * loop stops once a parent is not a View, and returns fallback, which may be null.
         */
        private fun findSuitableParent(view: View?): ViewGroup? {
            var current: View? = view
            var fallback: ViewGroup? = null
            do {
                if (current is CoordinatorLayout) {
                    return current
                }

                if (current is FrameLayout) {
                    if (current.id == android.R.id.content) {
                        return current
                    } else {
                        fallback = current
                    }
                }
                current = current?.parent as? View
            } while (current != null)
            return fallback
        }

    }

    init {
        // The frame becomes transparent with no padding, so only the supplied content view's own
        // styling shows.
        view.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
        view.setPadding(0, 0, 0, 0)
    }
}
