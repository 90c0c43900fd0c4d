/*
 * Turns the injected ad event stream into a three-state ad playback flag. The init block
 * subscribes when the object is built, maps each event through toPlayingState and pushes any
 * mapped state into a behavior processor that starts at NotPlaying. Events with no mapping leave
 * the last state as it was.
 */
package tv.twitch.android.shared.player.ads

import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor
import javax.inject.Inject
import javax.inject.Named
import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.shared.ads.models.AdEvent

enum class AdPlayingState {
    NotPlaying,
    Playing,
    Paused,
}

/**
 * Follows the ad events of the current player and tells whether an ad is playing, paused (also
 * while it buffers) or not playing at all.
 */
class AdPlayerState @Inject constructor(
    @Named adEventsFlowable: Flowable<AdEvent>,
) : BasePresenter() {

    private val playingStateProcessor = BehaviorProcessor.createDefault(AdPlayingState.NotPlaying)

    init {
        adEventsFlowable.directSubscribe { event ->
            toPlayingState(event)?.let { playingStateProcessor.onNext(it) }
        }
    }

    /**
     * Repeats are dropped: a pause followed by a buffering start both map to Paused and reach
     * observers once. A new subscriber first gets the current state.
     */
    fun adPlayingStateObserver(): Flowable<AdPlayingState> = playingStateProcessor.distinctUntilChanged()

    private fun toPlayingState(event: AdEvent): AdPlayingState? = when (event) {
        is AdEvent.AdPlaybackStartedEvent,
        is AdEvent.AdResumeEvent,
        is AdEvent.ClientSide.AdBufferingEnd,
        is AdEvent.SureStream.AdBufferingEnd -> AdPlayingState.Playing
        is AdEvent.ClientSide.AdPause,
        is AdEvent.SureStream.AdPause,
        is AdEvent.AudioAd.AdPause,
        is AdEvent.ClientSide.AdBufferingStart,
        is AdEvent.SureStream.AdBufferingStart -> AdPlayingState.Paused
        is AdEvent.AdSessionEndedEvent,
        is AdEvent.AdErrorEvent -> AdPlayingState.NotPlaying
        else -> null
    }
}
