/*
 * Hosts one in-app notification at a time in a bar that slides down from the top, waits out a
 * countdown and slides back up. render maps Showing to the slide-in and Hiding to the slide-out,
 * and does nothing for Hidden. The slide-in reports ShowAnimationCompleted and starts the
 * countdown. The countdown's end, the close button and Hiding all run the slide-out, which hides
 * and empties the bar and then reports HideAnimationCompleted so the presenter can move to Hidden.
 */
package tv.twitch.android.shared.ui.inapp.notification

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import javax.inject.Inject
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.shared.ui.elements.progress.CountdownProgressBarWidget

class InAppNotificationContainerViewDelegate(
        context: Context,
        root: View
) : RxViewDelegate<InAppNotificationContainerState, InAppNotificationContainerEvent>(context, root) {

    companion object {
        private val INTERPOLATOR = FastOutSlowInInterpolator()
    }

    class Factory @Inject constructor() {
        fun inflateAndAddTo(container: ViewGroup): InAppNotificationContainerViewDelegate {
            val view = LayoutInflater.from(container.context)
                    .inflate(R.layout.in_app_notification_container, container, false)
                    .also { container.addView(it) }

            return InAppNotificationContainerViewDelegate(container.context, view)
        }
    }

    private val contentContainer = findView<ViewGroup>(R.id.in_app_notification_content_container)
    private val closeButton = findView<View>(R.id.in_app_notification_close_button)
    private val countDownProgress = findView<CountdownProgressBarWidget>(R.id.in_app_notification_progress)

    init {
        // The close button skips the presenter's Hiding state and slides out directly, but it
        // still ends in HideAnimationCompleted.
        closeButton.setOnClickListener { animateOut() }

        // Reset any top margin on the root so the notification sits at the top edge.
        (contentView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = 0

        // Starts hidden until the first Showing state arrives.
        hide()
    }

    override fun render(state: InAppNotificationContainerState) {
        when (state) {
            is InAppNotificationContainerState.Showing -> animateIn(state.notification)
            InAppNotificationContainerState.Hiding -> animateOut()
            InAppNotificationContainerState.Hidden -> {
                // noop, we should wait for out animation to complete before notifying the presenter.
            }
        }
    }

    private fun animateIn(notification: InAppNotificationPresenter.NotificationHolder) {

        // The slide-in waits for the next pre-draw pass, so the height it uses is measured after
        // the new content below is added and shown.
        contentView.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                // Removed first so the listener runs only once for each slide-in.
                contentView.viewTreeObserver.removeOnPreDrawListener(this)
                // Starts one full height above its resting place: a 200 px bar starts at -200 and
                // animates to 0 over 300 ms.
                contentView.translationY = -contentView.height.toFloat()

                contentView.animate()
                        .translationY(0f)
                        .setDuration(300)
                        .setInterpolator(INTERPOLATOR)
                        .withEndAction {
                            pushEvent(InAppNotificationContainerEvent.ShowAnimationCompleted)
                            startCountDown(notification.durationMs)
                        }
                        .start()

                return true
            }
        })

        // Drops any earlier notification view and its countdown before the new view is added.
        clearContents()
        cancelCountDown()

        contentContainer.addView(notification.notificationView.contentView)
        this.show()
    }

    private fun animateOut() {
        cancelCountDown()
        contentView.animate()
                .translationY(-contentView.height.toFloat())
                .setDuration(300)
                .setInterpolator(INTERPOLATOR)
                .withEndAction {
                    hide()
                    clearContents()
                    pushEvent(InAppNotificationContainerEvent.HideAnimationCompleted)
                }
                .start()
    }

    private fun clearContents() {
        contentContainer.removeAllViews()
    }

    private fun cancelCountDown() {
        countDownProgress.cancel()
        // INVISIBLE rather than GONE keeps the progress bar's space in the layout.
        countDownProgress.visibility = View.INVISIBLE
    }

    private fun startCountDown(durationMs: Int) {
        countDownProgress.visibility = View.VISIBLE
        // When it completes, the bar slides out by itself. With the 10000 ms default of a generic
        // notification, the slide-out starts ten seconds after the slide-in ends.
        countDownProgress.start(durationMs, 500, true, true, object : CountdownProgressBarWidget.Listener {
            override fun onComplete() {
                animateOut()
            }

            override fun onCanceled() {
                // noop, we explicitly cancel the countdown when the view is hidden.
            }
        })
    }
}
