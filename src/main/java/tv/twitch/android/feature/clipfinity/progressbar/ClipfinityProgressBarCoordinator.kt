package tv.twitch.android.feature.clipfinity.progressbar

import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor
import javax.inject.Inject

/**
 * Reads the playback progress of the clip on screen.
 */
interface ClipfinityProgressBarConsumer {
    fun clipProgressStateObserver(): Flowable<ClipfinityProgressBarState>
}

/**
 * Reports the playback progress of the clip on screen.
 */
interface ClipfinityProgressBarUpdater {
    fun updateClipProgress(state: ClipfinityProgressBarState)
}

/**
 * Passes the progress of the clip on screen to the progress bar; a new reader gets the latest
 * progress first.
 */
class ClipfinityProgressBarCoordinator @Inject constructor() :
    ClipfinityProgressBarConsumer, ClipfinityProgressBarUpdater {

    private val progress = BehaviorProcessor.create<ClipfinityProgressBarState>()

    override fun clipProgressStateObserver(): Flowable<ClipfinityProgressBarState> = progress

    override fun updateClipProgress(state: ClipfinityProgressBarState) {
        progress.onNext(state)
    }
}
