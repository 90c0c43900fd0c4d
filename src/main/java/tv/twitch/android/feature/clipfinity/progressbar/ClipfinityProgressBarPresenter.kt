/*
 * Turns clip playback updates into progress-bar view states. Each ClipfinityProgressBarState from
 * the consumer's observer is delivered on the main thread and mapped by its player state to
 * Loading or Playing. renderViewOnStateChange then hands the pushed state to the view delegate's
 * render.
 */
package tv.twitch.android.feature.clipfinity.progressbar

import javax.inject.Inject
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.renderViewOnStateChange
import tv.twitch.android.feature.clipfinity.progressbar.ClipfinityProgressBarViewDelegate.State
import tv.twitch.android.shared.player.models.PlayerPresenterState
import tv.twitch.android.util.mainThread

class ClipfinityProgressBarPresenter @Inject constructor(
    clipfinityProgressBarConsumer: ClipfinityProgressBarConsumer,
) : RxPresenter<State, ClipfinityProgressBarViewDelegate>() {

    init {
        renderViewOnStateChange()
        directSubscribe(mainThread(clipfinityProgressBarConsumer.clipProgressStateObserver())) { clipState ->
            when (clipState.playerState) {
                PlayerPresenterState.Loading -> pushState(State.Loading)
                // Example: timestamp 12 and duration 30 become Playing(progress = 12, max = 30);
                // the view delegate does its own scaling.
                PlayerPresenterState.Playing -> {
                    pushState(
                        State.Playing(
                            progress = clipState.timeStampInSeconds,
                            max = clipState.durationInSeconds
                        )
                    )
                }
                // Other player states leave the progress bar as it is
                is PlayerPresenterState.Error,
                is PlayerPresenterState.Finished,
                PlayerPresenterState.FirstPlay,
                PlayerPresenterState.Paused,
                PlayerPresenterState.Stopped,
                PlayerPresenterState.Unloaded -> Unit
            }
        }
    }
}
