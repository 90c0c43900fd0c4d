/*
 * Draws the expired banner's countdown bar and turns its completion into a CountdownCompleted
 * event. The Factory inflates hype_train_expired_layout from the activity and wraps it in this
 * delegate. render restarts the countdown, and on completion pushes the event through the
 * delegate's event stream, which the presenter watches.
 */
package tv.twitch.android.shared.hypetrain.ongoing.banner

import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.mvp.viewfactory.ViewDelegateFactory
import tv.twitch.android.feature.hypetrain.R
import tv.twitch.android.shared.ui.elements.progress.CountdownProgressBarWidget

class HypeTrainExpiredViewDelegate private constructor(
    view: View
) : RxViewDelegate<HypeTrainExpiredPresenter.State, HypeTrainExpiredViewDelegate.Event>(view) {

    class Factory @Inject constructor(private val activity: FragmentActivity) :
        ViewDelegateFactory<HypeTrainExpiredViewDelegate>() {
        override fun createViewDelegate(): HypeTrainExpiredViewDelegate {
            val view = LayoutInflater.from(activity).inflate(R.layout.hype_train_expired_layout, null, false)
            return HypeTrainExpiredViewDelegate(view)
        }
    }

    sealed class Event : ViewDelegateEvent {
        object CountdownCompleted : Event()
    }

    private val countdownProgress = findView<CountdownProgressBarWidget>(R.id.countdown)

    override fun render(state: HypeTrainExpiredPresenter.State) {
        // Cancelling first means a repeat render restarts the countdown instead of leaving an
        // earlier run with its listener still active.
        countdownProgress.cancel()
        countdownProgress.start(
            20000,
            500,
            isDecreasing = true,
            cancelOnDetach = false,
            listener = object : CountdownProgressBarWidget.Listener {
                override fun onComplete() {
                    // The event is pushed before the widget is cancelled; onCanceled is empty, so
                    // that cancel triggers no further event.
                    pushEvent(Event.CountdownCompleted)
                    countdownProgress.cancel()
                }

                override fun onCanceled() {}
            }
        )
    }

    companion object
}
