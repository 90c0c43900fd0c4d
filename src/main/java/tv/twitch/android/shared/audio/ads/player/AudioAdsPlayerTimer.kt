/*
 * Turns player actions into a once-per-second stream of the ad's elapsed seconds, restarting from
 * the saved position on each playback start and stopping on pause, buffering or any other action.
 */
package tv.twitch.android.shared.audio.ads.player

import io.reactivex.Flowable
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class AudioAdsPlayerTimer @Inject constructor() {

    fun capturePlaybackProgress(actionObserver: Flowable<AudioAdsPlayerPresenter.Action>): Flowable<Int> {
        // switchMap drops the previous timer whenever a new action arrives, so only one count runs
        // at a time.
        return actionObserver.switchMap { event ->
            when (event) {
                is AudioAdsPlayerPresenter.Action.PauseAd -> { Flowable.empty() }
                is AudioAdsPlayerPresenter.Action.BufferStart -> { Flowable.empty() }
                is AudioAdsPlayerPresenter.Action.AdPlaybackStart -> {
                    val duration = event.adDurationSeconds - event.secondsPlayed

                    // Emits 1 through duration, starting after one second; e.g. a 30-second ad
                    // with 10 played gives duration 20 and emits 11 to 30. A zero duration emits
                    // nothing, and a negative one makes intervalRange throw.
                    Flowable.intervalRange(
                        1,
                        duration.toLong(),
                        1,
                        1,
                        TimeUnit.SECONDS
                    ).map {
                        event.secondsPlayed + it.toInt()
                    }
                }
                else -> { Flowable.empty() }
            }
        }
    }
}
