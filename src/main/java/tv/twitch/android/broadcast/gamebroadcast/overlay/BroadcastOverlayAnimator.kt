/*
 * Plays a short notice for the copied-to-clipboard text. The view is made visible, animated in and
 * back out along its vertical translation, and hidden again when the animator set ends.
 */
package tv.twitch.android.broadcast.gamebroadcast.overlay

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View

import tv.twitch.android.broadcast.R

class BroadcastOverlayAnimator(root: View) {
    private val copyToClipboardView: View = root.findViewById(R.id.broadcast_overlay_copied_to_clipboard_text)

    fun startCopyToClipboardNotificationAnimation() {
        // Height is read at call time; if it is 0, the view shows and hides without moving.
        val distanceToMove = copyToClipboardView.height.toFloat()
        copyToClipboardView.visibility = View.VISIBLE

        val slideUpAnimation = ObjectAnimator.ofFloat(
            copyToClipboardView,
            View.TRANSLATION_Y,
            -distanceToMove,
            0f
        )
        slideUpAnimation.duration = 200

        val slideDownAnimation = ObjectAnimator.ofFloat(
            copyToClipboardView,
            View.TRANSLATION_Y,
            0f,
            -distanceToMove
        )
        // Played after the 200 ms entry, this delay holds the text in place for 2000 ms, so the
        // whole run takes about 2400 ms.
        slideDownAnimation.startDelay = 2000
        slideDownAnimation.duration = 200

        val animationSet = AnimatorSet()
        animationSet.addListener(object : AnimatorListenerAdapter() {
            // Setting GONE after the exit run leaves the view hidden until the next call makes it
            // visible.
            override fun onAnimationEnd(animation: Animator) {
                copyToClipboardView.visibility = View.GONE
            }
        })
        animationSet.playSequentially(slideUpAnimation, slideDownAnimation)
        animationSet.start()
    }

    companion object

}
