/*
 * Runs the pre-broadcast loading screen. While the ingest test is pending, a handler loop moves a
 * highlight across three dots. The countdown state stops that loop, hides the dots and starts the
 * countdown widget, and its end is sent back as an event. Owners must call destroy, or the loop
 * keeps posting to the handler.
 */
package tv.twitch.android.broadcast.irl.ingest

import android.content.Context
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import tv.twitch.android.broadcast.R
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState

class IngestTestViewDelegate(context: Context, root: View) : RxViewDelegate<IngestTestViewDelegate.State, IngestTestViewDelegate.Event>(context, root) {

    private val countdownView: CountdownView = root.findViewById(R.id.broadcast_countdown_widget)
    private val loadingDotContainer: ViewGroup = root.findViewById(R.id.loading_dot_container)
    private val loadingDots: List<View> = listOf(root.findViewById(R.id.loading_dot_first),
                                                 root.findViewById(R.id.loading_dot_second),
                                                 root.findViewById(R.id.loading_dot_third))

    /**
     * Built with the no-argument constructor, it uses the Looper of the thread that creates it, so
     * the delegate must be built on a thread that has one.
     */
    private val handler = Handler()

    /**
     * Each run dims all three dots, advances the shared counter and fully lights the dot at
     * counter modulo 3. Starting from 0, the lit dot goes second, third, first, second and so on.
     */
    private val countDownRunnable = object : Runnable {
        override fun run() {
            countdownView.post {
                loadingDots.forEach {
                    it.alpha = 0.5f
                }
                currentDot++
                loadingDots[currentDot % 3].alpha = 1.0f
            }
            // Reschedules itself every 600 ms until removeCallbacks clears it.
            handler.postDelayed(this, 600)
        }
    }

    constructor(parent: View) : this(parent.context, parent.findViewById(R.id.broadcast_loading))

    override fun render(state: State) {
        when (state) {
            is State.IngestTestPending -> startLoadingAnimation()
            is State.BroadcastCountdownStarted -> startCountdown()
        }
    }

    fun destroy() {
        cancelLoadingAnimation()
    }

    private fun startCountdown() {
        cancelLoadingAnimation()
        loadingDotContainer.visibility = View.GONE
        countdownView.startAnimation {
            pushEvent(Event.BroadcastCountdownCompleted)
        }
    }

    private fun startLoadingAnimation() {
        // Clears any pending run first so that repeated pending states do not start a second loop
        // that would double the speed.
        cancelLoadingAnimation()
        handler.post(countDownRunnable)
    }

    private fun cancelLoadingAnimation() {
        handler.removeCallbacks(countDownRunnable)
    }

    companion object {
        /**
         * Held in the companion object, so the position is shared by every instance and carries
         * over into the next loading animation.
         */
        private var currentDot = 0
    }

    sealed class State : ViewDelegateState {
        object IngestTestPending : State()
        object BroadcastCountdownStarted : State()
    }

    sealed class Event : ViewDelegateEvent {
        object BroadcastCountdownCompleted : Event()
    }
}
