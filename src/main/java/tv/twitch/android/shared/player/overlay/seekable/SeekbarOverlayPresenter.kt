/*
 * Forwards seekbar commands to an attached view delegate and relays that delegate's overlay events
 * to its own subscribers. attachViewDelegate must run first: every bind and update call goes
 * through a safe call on the nullable delegate and does nothing without one. Events pass from the
 * delegate's stream, with the subscription tied to autoDispose, into a PublishSubject that is
 * exposed as a buffered Flowable, so subscribers only receive events emitted after they subscribe.
 */
package tv.twitch.android.shared.player.overlay.seekable

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.models.clips.ClipModel
import tv.twitch.android.models.videos.VodModel
import tv.twitch.android.util.safeSubscribe

class SeekbarOverlayPresenter @Inject constructor() : BasePresenter() {
    private var seekbarOverlayViewDelegate: SeekbarOverlayViewDelegate? = null
    private val seekbarOverlayEventsSubject: PublishSubject<SeekableOverlayEvents> =
        PublishSubject.create()

    fun attachViewDelegate(viewDelegate: SeekbarOverlayViewDelegate) {
        seekbarOverlayViewDelegate = viewDelegate

        // The subscription is handed to autoDispose, so the relay lasts only as long as this
        // presenter's disposables.
        autoDispose(
            viewDelegate.getSeekbarOverlayEventsSubject().safeSubscribe { events ->
                seekbarOverlayEventsSubject.onNext(events)
            }
        )
    }

    fun getSeekbarOverlayEventsSubject(): Flowable<SeekableOverlayEvents> {
        return seekbarOverlayEventsSubject.toFlowable(BackpressureStrategy.BUFFER)
    }

    fun bindVod(vodModel: VodModel) {
        seekbarOverlayViewDelegate?.bindVod(vodModel)
        setCurrentPositionMinWidthText(vodModel.length)
    }

    fun bindClip(clipModel: ClipModel) {
        seekbarOverlayViewDelegate?.bindClip(clipModel)
        setCurrentPositionMinWidthText(clipModel.duration.toInt())
    }

    fun updateSeekbarDuration(duration: Int) {
        seekbarOverlayViewDelegate?.updateSeekbarDuration(duration)
    }

    fun fastSeekWithDelta(delta: Int) {
        seekbarOverlayViewDelegate?.fastSeekWithDelta(delta)
    }

    fun updateIsPaused(isPaused: Boolean) {
        seekbarOverlayViewDelegate?.updateIsPaused(isPaused)
    }

    fun updateSeekbar(totalMillis: Int) {
        seekbarOverlayViewDelegate?.updateSeekbar(totalMillis)
    }

    fun updateSeekbarForChromecast() {
        seekbarOverlayViewDelegate?.updateSeekbarForChromecast()
    }

    fun setVisible(visible: Boolean) {
        seekbarOverlayViewDelegate?.setVisible(visible)
    }

    /**
     * Builds a placeholder whose measured width reserves room for the widest position text: one
     * zero per decimal digit of the whole hours, then ":00:00". For 7300 seconds, 7300 / 60 / 60 =
     * 2 hours is one digit, giving "0:00:00". Under an hour the loop never runs and the text is
     * "00:00".
     */
    private fun setCurrentPositionMinWidthText(durationSeconds: Int) {
        val widthText = StringBuilder()
        var vodLength: Int = durationSeconds / 60 / 60
        while (vodLength > 0) {
            widthText.append("0")
            vodLength /= 10
        }
        if (widthText.isNotEmpty()) {
            widthText.append(":")
        }
        widthText.append("00:00")
        seekbarOverlayViewDelegate?.setCurrentPositionTextViewMinWidth(widthText.toString())
    }

    companion object
}
