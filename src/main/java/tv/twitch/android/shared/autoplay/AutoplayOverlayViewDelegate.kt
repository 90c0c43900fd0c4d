/*
 * Shows an "up next" overlay with a ten-second countdown for a recommended VOD or clip and reports
 * user and timer outcomes as events. render binds a recommendation or toggles visibility. Binding
 * fills the title and creator, restarts a linear progress bar animation, and starts an Rx interval
 * timer that updates the remaining-time label once per second on the main thread. The animator and
 * the timer disposable are held as state so that each new bind or reset can stop the previous run.
 * When the timer completes, the container hides and TimerFinished is pushed. Cancel and manual
 * play stop the timer and push their own events.
 */
package tv.twitch.android.shared.autoplay

import android.animation.ObjectAnimator
import android.animation.TimeInterpolator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers
import java.text.NumberFormat
import java.util.concurrent.TimeUnit
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.strings.R as CoreStringsR
import tv.twitch.android.models.Playable
import tv.twitch.android.models.clips.ClipModel
import tv.twitch.android.models.videos.VodModel
import tv.twitch.android.shared.ui.cards.R
import tv.twitch.android.shared.ui.elements.span.annotation.AnnotationSpanArgType
import tv.twitch.android.shared.ui.elements.span.annotation.AnnotationSpanHelper

class AutoplayOverlayViewDelegate(
    context: Context,
    root: View,
    private val numberFormatter: NumberFormat
) : RxViewDelegate<RecommendationAutoPlayPresenter.State<out Playable>, AutoplayOverlayViewDelegate.Event>(context, root) {

    private val spanHelper = AnnotationSpanHelper(context)

    private val autoplayContainer: LinearLayout = root.findViewById(R.id.autoplay_container)
    private val autoplayProgress: ProgressBar = root.findViewById(R.id.autoplay_progress)
    private val autoplayTimeRemaining: TextView = root.findViewById(R.id.autoplay_time_remaining)
    private val cancelAutoplay: TextView = root.findViewById(R.id.cancel_autoplay)
    private val videoTitle: TextView = root.findViewById(R.id.video_title)
    private val creatorName: TextView = root.findViewById(R.id.creator_name)
    private val manualPlay: ImageView = root.findViewById(R.id.manual_play)

    /**
     * Starts as an empty disposable so clearTimer can run safely before any timer has been
     * started.
     */
    private var timerDisposable: Disposable = Disposables.empty()
    private var progressAnimator: ObjectAnimator? = null

    init {
        // The bar's max equals the delay in milliseconds (10000), so animating progress up to
        // 10000 fills the bar just as the countdown ends.
        autoplayProgress.max = AUTO_PLAY_DELAY_DURATION_MS.toInt()
        // Disposing the timer first means TimerFinished cannot arrive after a cancel; this hides
        // the whole view, not just the container.
        cancelAutoplay.setOnClickListener {
            clearTimer()
            pushEvent(Event.CancelClicked)
            setVisible(false)
        }
        // Manual play stops the countdown and reports PlayClicked, but it leaves the overlay
        // visible and the progress animation running.
        manualPlay.setOnClickListener {
            disableAutoPlay()
        }
    }

    override fun render(state: RecommendationAutoPlayPresenter.State<out Playable>) {
        when (state) {
            is RecommendationAutoPlayPresenter.State.RecommendationShown -> {
                bindRecommendation(state.recommendation)
            }
            RecommendationAutoPlayPresenter.State.OverlayHidden -> setVisible(false)
            RecommendationAutoPlayPresenter.State.OverlayVisible -> setVisible(true)
            // Only the container is hidden here; the root view's visibility stays as it was.
            RecommendationAutoPlayPresenter.State.TimerReset -> {
                clearTimer()
                hideOverlays()
            }
        }
    }

    private fun bindRecommendation(recommendation: Playable) {
        // Only VodModel and ClipModel can be bound; any other recommendation type throws before
        // the timer or animation starts.
        when (recommendation) {
            is VodModel -> bindVod(recommendation)
            is ClipModel -> bindClip(recommendation)
            else -> throw IllegalArgumentException("Recommended model: $recommendation cannot be bound")
        }

        // Cancelling the previous animator stops two animations from driving the same bar when a
        // new recommendation is bound mid-countdown.
        progressAnimator?.cancel()
        autoplayProgress.progress = 0
        // The target is 0 + 10000. Over a 10000 ms duration with a linear interpolator, this
        // advances one progress unit per millisecond.
        val animator = ObjectAnimator.ofInt(
            autoplayProgress,
            "progress",
            autoplayProgress.progress + AUTO_PLAY_DELAY_DURATION_MS.toInt()
        )
        animator.duration = AUTO_PLAY_DELAY_DURATION_MS
        animator.interpolator = INTERPOLATOR
        progressAnimator = animator
        animator.start()

        startAutoPlayTimer()

        setVisible(true)
        autoplayContainer.visibility = View.VISIBLE
    }

    private fun startAutoPlayTimer() {
        clearTimer()
        // Arguments are start 0, count 11, initial delay 0 and period 1 s. The ticks are 0 through
        // 10: the first fires at once and the last at about 10 s, and completion follows the last
        // tick.
        timerDisposable = Observable.intervalRange(0, 11, 0, 1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // The label shows 10 minus the tick: 10 at bind, 9 after one second, and 0 at
                    // ten seconds. The number is formatted with the injected NumberFormat and
                    // bolded through the "countdown" annotation.
                    autoplayTimeRemaining.text = spanHelper.createAnnotatedSpannable(CoreStringsR.string.up_next_vod_rec_bold,
                        mapOf(UP_NEXT_ANNOTATION to AnnotationSpanArgType.Bold),
                        numberFormatter.format(10L - it))
                },
                {},
                {
                    // This runs only when the timer completes; disposing the timer earlier
                    // suppresses it. Errors fall to the empty handler above.
                    hideOverlays()
                    pushEvent(Event.TimerFinished)
                })
    }

    private fun bindVod(vod: VodModel) {
        videoTitle.text = vod.title
        creatorName.text = vod.channelName
    }

    private fun bindClip(clip: ClipModel) {
        videoTitle.text = clip.title
        creatorName.text = clip.broadcasterDisplayName
    }

    private fun hideOverlays() {
        autoplayContainer.visibility = View.GONE
    }

    /**
     * Disposing stops further ticks and the completion callback. Calling it again on an already
     * disposed timer has no effect.
     */
    private fun clearTimer() = timerDisposable.dispose()

    private fun disableAutoPlay() {
        clearTimer()
        pushEvent(Event.PlayClicked)
    }

    sealed class Event : ViewDelegateEvent {
        object CancelClicked : Event()
        object PlayClicked : Event()
        object TimerFinished : Event()
    }

    companion object {

        private const val UP_NEXT_ANNOTATION = "countdown"

        private val AUTO_PLAY_DELAY_DURATION_MS = TimeUnit.SECONDS.toMillis(10L)

        private val INTERPOLATOR: TimeInterpolator = LinearInterpolator()

        /**
         * The layout is inflated without being attached, then added to the container as the last
         * child.
         */
        fun createAndAddToContainer(
            context: Context,
            container: ViewGroup
        ): AutoplayOverlayViewDelegate {
            val autoplayOverlayViewDelegate = create(context, container)
            container.addView(autoplayOverlayViewDelegate.contentView)
            return autoplayOverlayViewDelegate
        }

        /**
         * Passing the container supplies layout parameters while attachToRoot is false; the
         * formatter uses the default locale.
         */
        internal fun create(context: Context, container: ViewGroup?): AutoplayOverlayViewDelegate {
            return AutoplayOverlayViewDelegate(
                context,
                LayoutInflater.from(context).inflate(R.layout.autoplay_overlay, container, false),
                NumberFormat.getInstance()
            )
        }
    }
}
