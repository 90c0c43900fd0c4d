/*
 * Dismisses a transition screen shortly after it appears. When the presenter becomes active, it
 * starts a one-shot timer on the main thread. When the timer completes, it asks the router to
 * dismiss the transition for the injected activity.
 */
package tv.twitch.android.shared.ui.elements.transitions

import androidx.fragment.app.FragmentActivity

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import tv.twitch.android.app.core.router.TransitionRouter
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.PresenterState

class TransitionPresenter @Inject constructor(
    private val activity: FragmentActivity,
    private val transitionRouter: TransitionRouter
) :
    RxPresenter<PresenterState, TransitionViewDelegate>() {
    companion object {
        /**
         * Wait in milliseconds between activation and dismissal.
         */
        private const val DELAY_BEFORE_DISMISS_MS: Long = 400
    }

    override fun onActive() {
        super.onActive()
        // Runs on every activation, so each activation schedules its own dismissal.
        startTimerToDismiss()
    }

    private fun startTimerToDismiss() {
        val completableTimer = Completable.timer(
            DELAY_BEFORE_DISMISS_MS,
            TimeUnit.MILLISECONDS,
            AndroidSchedulers.mainThread()
        )
        completableTimer.directSubscribe {
            transitionRouter.dismissTransition(activity)
        }
    }
}
