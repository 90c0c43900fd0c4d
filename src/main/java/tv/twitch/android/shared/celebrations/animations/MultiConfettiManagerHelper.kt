/*
 * Tracks a group of confetti managers started at staggered times and fires onAnimationsCompleted
 * once all of them have ended. Managers enter the shared set when scheduled and leave it when
 * their end callback arrives. Both updateConfettiManagers and the removal path lock the same set.
 */
package tv.twitch.android.shared.celebrations.animations

import android.view.ViewGroup
import com.github.jinatonic.confetti.ConfettiManager
import com.github.jinatonic.confetti.confetto.Confetto

class MultiConfettiManagerHelper(
    private val container: ViewGroup,
    private val activeConfettiManagers: MutableSet<ConfettiManager> = mutableSetOf()
) {

    var onAnimationsCompleted: (() -> Unit)? = null

    fun animateConfettiManager(confettiManager: ConfettiManager, delayMs: Long) {
        confettiManager.setConfettiAnimationListener(animationListener)
        activeConfettiManagers.add(confettiManager)

        // Starts the manager after delayMs on the container's message queue. It is already in the
        // set, so it counts as active while it waits.
        container.postDelayed({
            confettiManager.animate()
        }, delayMs)
    }

    fun updateConfettiManagers(update: (Set<ConfettiManager>) -> Unit) {
        // Guards the set against concurrent removal in handleAnimationCompleted
        synchronized(activeConfettiManagers) {
            update(activeConfettiManagers)
        }
    }

    private val animationListener = object : ConfettiManager.ConfettiAnimationListener {
        override fun onAnimationStart(confettiManager: ConfettiManager?) {}

        override fun onAnimationEnd(confettiManager: ConfettiManager?) {
            handleAnimationCompleted(confettiManager)
        }

        override fun onConfettoExit(confetto: Confetto?) {}

        override fun onConfettoEnter(confetto: Confetto?) {}
    }

    /**
     * A null manager removes nothing but still runs the empty check, so it can fire the callback
     * when the set is already empty.
     */
    private fun handleAnimationCompleted(confettiManager: ConfettiManager?) {
        synchronized(activeConfettiManagers) {
            confettiManager?.let {
                activeConfettiManagers.remove(it)
                it.setConfettiAnimationListener(null)
            }

            // Only notify if every confetti manager has completed the animation
            if (activeConfettiManagers.isEmpty()) {
                onAnimationsCompleted?.invoke()
            }
        }
    }
}
