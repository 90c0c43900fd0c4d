/*
 * Each registered view gets an insets listener that recomputes its side padding on every insets
 * dispatch. The views are remembered so that cleanUp can detach them all.
 */
package tv.twitch.android.app.core

import android.content.res.Configuration
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentActivity
import javax.inject.Inject

/**
 * Pads views by the system bars' insets while in landscape, so content is not drawn under them.
 */
class ActivityWindowInsetsListenerHelper @Inject constructor(private val activity: FragmentActivity) {
    private val paddedViews = mutableListOf<View>()

    fun applyPaddingForWindowInsetsInLandscape(view: View) {
        paddedViews.add(view)
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            val isLandscape = activity.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
            if (isLandscape) {
                // Only left and right come from the bars; top and bottom are forced to 0,
                // replacing any padding the view had.
                v.setPadding(bars.left, 0, bars.right, 0)
            } else {
                v.setPadding(0, 0, 0, 0)
            }
            // Returned unconsumed, so the view's children still receive the insets.
            insets
        }
        // Asks for a dispatch now, so the padding applies without waiting for the next insets
        // change.
        ViewCompat.requestApplyInsets(view)
    }

    /**
     * Stops listening and removes the padding.
     */
    fun cleanUp() {
        paddedViews.forEach {
            ViewCompat.setOnApplyWindowInsetsListener(it, null)
            it.setPadding(0, 0, 0, 0)
        }
        paddedViews.clear()
    }
}
