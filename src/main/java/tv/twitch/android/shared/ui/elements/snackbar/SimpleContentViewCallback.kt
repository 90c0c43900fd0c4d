/*
 * An interface that gives snackbar content a fade in and out: implementers supply only the views,
 * and each call animates every view with the snackbar's delay and duration.
 */
package tv.twitch.android.shared.ui.elements.snackbar

import android.view.View
import com.google.android.material.snackbar.BaseTransientBottomBar

/**
 * A snackbar content that fades its [getViews] in when it appears and out when it goes.
 */
@Suppress("DEPRECATION")
interface SimpleContentViewCallback : BaseTransientBottomBar.ContentViewCallback {

    fun getViews(): List<View>

    override fun animateContentIn(delay: Int, duration: Int) {
        getViews().forEach { view ->
            view.alpha = 0f
            // Alpha is set to 0 first, so the fade always starts from hidden, whatever the view's
            // alpha was before.
            view.animate().alpha(1f).setDuration(duration.toLong()).setStartDelay(delay.toLong()).start()
        }
    }

    override fun animateContentOut(delay: Int, duration: Int) {
        getViews().forEach { view ->
            view.alpha = 1f
            view.animate().alpha(0f).setDuration(duration.toLong()).setStartDelay(delay.toLong()).start()
        }
    }
}
