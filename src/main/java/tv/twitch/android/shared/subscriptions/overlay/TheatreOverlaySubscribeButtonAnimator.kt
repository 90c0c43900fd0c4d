package tv.twitch.android.shared.subscriptions.overlay

import android.view.View
import tv.twitch.android.app.core.Experience

/**
 * Slides the theatre overlay's subscribe button up into place from below its own height, and back
 * down out of sight. The device experience is kept for the layouts that place the button.
 */
class TheatreOverlaySubscribeButtonAnimator(
    private val view: View,
    @Suppress("unused") private val experience: Experience
) {
    /**
     * Brings the button into view. A view not yet measured starts from where it is.
     */
    fun slideOut() {
        view.animate().cancel()
        view.translationY = view.height.toFloat()
        view.animate()
            .translationY(0f)
            .setDuration(ANIMATION_DURATION_MS)
            .start()
    }

    /**
     * Moves the button down out of sight, then runs [onEnd].
     */
    fun slideIn(onEnd: () -> Unit) {
        view.animate().cancel()
        view.animate()
            .translationY(view.height.toFloat())
            .setDuration(ANIMATION_DURATION_MS)
            .withEndAction { onEnd() }
            .start()
    }

    private companion object {
        const val ANIMATION_DURATION_MS = 250L
    }
}
