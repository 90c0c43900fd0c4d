package tv.twitch.android.shared.ads

import io.reactivex.Flowable
import javax.inject.Inject
import javax.inject.Named
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate
import tv.twitch.android.models.ads.VideoAdType
import tv.twitch.android.shared.ads.models.AdEvent
import tv.twitch.android.shared.ads.pub.TheatreAdsState
import tv.twitch.android.shared.ads.pub.TheatreAdsStateProvider

/**
 * Implementation of the TheatreAdsStateProvider interface
 */
class TheatreAdsStateProviderImpl @Inject constructor(
    @Named adEventsFlowable: Flowable<AdEvent>,
) : RxPresenter<TheatreAdsStateProviderImpl.State, BaseViewDelegate>(), TheatreAdsStateProvider {

    init {
        // Seeds the state before subscribing, so the state stream already has a value to pair with
        // the first ad event.
        pushState(State.NoAdActive)
        adEventsFlowable.withLatestFrom(
            stateObserver()
        ) {
            // Each ad event is paired with the state current when it arrives. A branch that yields
            // null leaves the state unchanged.
            adEvent, state -> adEvent to state
        }.directSubscribe { (adEvent, state) ->
            when (adEvent) {
                is AdEvent.ClientSide.AdPlaybackStarted -> State.VideoAdActive(
                    isPaused = false,
                    type = VideoAdType.Client
                )
                is AdEvent.ClientSide.AdPlaybackCompleted ->
                    if (state is State.VideoAdActive && adEvent.adMetadata.isLastAdInPod) {
                        // A completion ends the video ad only for the last ad in a pod. Earlier
                        // completions keep VideoAdActive across the pod.
                        State.NoAdActive
                    } else {
                        null
                    }
                is AdEvent.ClientSide.AdPause -> if (state is State.VideoAdActive) {
                    // Pause and resume apply only while a video ad is active. The copy keeps the
                    // ad type.
                    state.copy(isPaused = true)
                } else {
                    null
                }
                is AdEvent.ClientSide.AdResume -> if (state is State.VideoAdActive) {
                    state.copy(isPaused = false)
                } else {
                    null
                }
                is AdEvent.AdErrorEvent -> State.NoAdActive
                is AdEvent.SureStream.AdPlaybackStarted -> State.VideoAdActive(
                    isPaused = false,
                    type = VideoAdType.SureStream
                )
                is AdEvent.SureStream.AdPlaybackCompleted ->
                    if (
                        state is State.VideoAdActive && adEvent.sureStreamAdMetadata.isLastAdInPod()
                    ) {
                        // Same pod rule as client-side completions.
                        State.NoAdActive
                    } else {
                        null
                    }
                is AdEvent.SureStream.AdPause -> if (state is State.VideoAdActive) {
                    state.copy(isPaused = true)
                } else {
                    null
                }
                is AdEvent.SureStream.AdResume -> if (state is State.VideoAdActive) {
                    state.copy(isPaused = false)
                } else {
                    null
                }
                is AdEvent.DisplayAd.Start -> State.DisplayAdActive
                is AdEvent.DisplayAd.End ->
                    if (state is State.DisplayAdActive) {
                        // Ignored unless a display ad is active, so it never clears a video or
                        // audio ad.
                        State.NoAdActive
                    } else {
                        null
                    }
                is AdEvent.AudioAd.Start -> State.AudioAdActive(isPaused = false)
                is AdEvent.AudioAd.End ->
                    if (state is State.AudioAdActive) {
                        State.NoAdActive
                    } else {
                        null
                    }
                is AdEvent.AudioAd.AdPause ->
                    if (state is State.AudioAdActive) {
                        // Audio pause and resume are ignored unless an audio ad is active.
                        state.copy(isPaused = true)
                    } else {
                        null
                    }
                is AdEvent.AudioAd.AdResume ->
                    if (state is State.AudioAdActive) {
                        state.copy(isPaused = false)
                    } else {
                        null
                    }
                else -> null
            }?.let { newState -> pushState(newState) }
        }
    }

    /**
     * Pause and resume map to the same value here, so they emit nothing. Only ad start and end
     * change this stream.
     */
    override fun isVideoAdActive(): Flowable<Boolean> {
        return stateObserver()
            .map { it is State.VideoAdActive }
            .distinctUntilChanged()
    }

    override fun isAudioAdActive(): Flowable<Boolean> {
        return stateObserver()
            .map { it is State.AudioAdActive }
            .distinctUntilChanged()
    }

    /**
     * Display ads do not count as interruptive.
     */
    override fun isInterruptiveAdActive(): Flowable<Boolean> {
        return stateObserver()
            .map { state ->
                state is State.VideoAdActive || state is State.AudioAdActive
            }
            .distinctUntilChanged()
    }

    /**
     * Data class equality makes a pause or resume emit a new state, while repeats of the same
     * state are dropped.
     */
    override fun getDetailedAdState(): Flowable<TheatreAdsState> {
        return stateObserver()
            .map { state ->
                when (state) {
                    is State.VideoAdActive -> TheatreAdsState.VideoAdActive(
                        state.isPaused,
                        state.type
                    )
                    is State.AudioAdActive -> TheatreAdsState.AudioAdActive(state.isPaused)
                    is State.DisplayAdActive -> TheatreAdsState.DisplayAdActive
                    is State.NoAdActive -> TheatreAdsState.NoAdActive
                }
            }
            .distinctUntilChanged()
    }

    /**
     * Internal ad state used by this presenter.
     */
    sealed class State : PresenterState {
        object NoAdActive : State()
        data class VideoAdActive(
            val isPaused: Boolean,
            val type: VideoAdType,
        ) : State()
        data class AudioAdActive(val isPaused: Boolean) : State()
        /**
         * Carries no pause flag because display ads have no pause or resume events.
         */
        object DisplayAdActive : State()
    }
}
