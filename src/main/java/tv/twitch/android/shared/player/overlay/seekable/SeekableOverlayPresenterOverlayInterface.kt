/*
 * Handles callbacks from the play/pause/fast-seek view for SeekableOverlayPresenter, working
 * directly on its internal presenters and event subject. Play/pause and replay presses show the
 * overlay with a hide timer and emit events on the presenter's subject. Fast-seek deltas are added
 * up and applied as one seekbar jump once a second passes with no new input, after which the hide
 * timer restarts.
 */
package tv.twitch.android.shared.player.overlay.seekable

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.TimeUnit

internal class SeekableOverlayPresenterOverlayInterface(
    private val presenter: SeekableOverlayPresenter
) : PlayPauseFastSeekViewDelegate.PlayPauseFastSeekOverlayInterface {
    companion object {
        private const val FAST_SEEK_DEBOUNCE_PERIOD_MS = 1000
    }

    /**
     * The sum of the deltas since the last flush, and it goes back to 0 after each flush.
     */
    private var runningTotalDelta = 0
    private var mSeekSubject = PublishSubject.create<Int>()


    init {
        // Accumulates fast-seek deltas and applies the total once input settles
        presenter.autoDispose(mSeekSubject.doOnNext {
                // Runs for each delta, so the view shows the growing total at once; for example,
                // three +10 presses display 10, 20 and 30.
                runningTotalDelta += it
                presenter.playPauseFastSeekViewDelegate?.runningTotalDeltaUpdated(runningTotalDelta)
        }
            .debounce(FAST_SEEK_DEBOUNCE_PERIOD_MS.toLong(), TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {

                // Fires only after 1000 ms with no new delta, so in that example the seekbar jumps
                // by 30 in a single step.
                presenter.seekbarOverlayPresenter.fastSeekWithDelta(runningTotalDelta)
                runningTotalDelta = 0
                presenter.playPauseFastSeekViewDelegate?.fastSeekFlushed()
                presenter.playerOverlayPresenter.showOverlayAndStartHideTimer()
            })
    }

    override fun playPausePressed(): Boolean {
        presenter.playerOverlayPresenter.showOverlayAndStartHideTimer()
        var isPaused = false
        if (presenter.playPauseListener != null) {
            // Without a listener, isPaused stays false, the seekbar is not updated, and the event
            // still reports not paused.
            isPaused = !presenter.playPauseListener!!.invoke()
            presenter.seekbarOverlayPresenter.updateIsPaused(isPaused)
        }
        presenter.seekableOverlayEventsSubject.onNext(SeekableOverlayEvents.PlayPause(isPaused))
        return isPaused
    }

    override fun replayPressed() {
        presenter.playerOverlayPresenter.showOverlayAndStartHideTimer()
        presenter.seekableOverlayEventsSubject.onNext(SeekableOverlayEvents.Replay)
    }

    override fun fastSeek(delta: Int) {
        // The overlay stays up without a hide timer while seeking, and the debounced flush
        // restarts the timer.
        presenter.playerOverlayPresenter.showOverlayWithoutHideTimer()
        mSeekSubject.onNext(delta)
    }
}
