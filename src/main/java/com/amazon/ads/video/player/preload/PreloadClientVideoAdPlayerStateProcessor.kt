package com.amazon.ads.video.player.preload

import android.view.ViewGroup

import com.amazon.ads.video.AdInfo
import com.amazon.ads.video.player.AdPlayerTimeouts
import com.amazon.ads.video.player.MediaFileResult

import kotlin.math.abs

import tv.twitch.android.core.mvp.presenter.PresenterAction
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.StateAndAction
import tv.twitch.android.core.mvp.presenter.StateUpdateEvent
import tv.twitch.android.core.mvp.presenter.noAction
import tv.twitch.android.core.mvp.presenter.plus
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.shared.ads.models.sdk.VAST

/**
 * State representation and processing for the preloading client video ad player.
 *
 * State processing is encapsulated in a {@link Function2} that returns an immutable
 * {@link StateAndAction} based on the current state and inputted {@link Event}.
 */
class PreloadClientVideoAdPlayerStateProcessor(
    private val adPlayerTimeouts: AdPlayerTimeouts
) : (PreloadClientVideoAdPlayerStateProcessor.State, PreloadClientVideoAdPlayerStateProcessor.Event) -> StateAndAction<PreloadClientVideoAdPlayerStateProcessor.State, PreloadClientVideoAdPlayerStateProcessor.Action> {
    /**
     * Inputs to the processor. Each one leads to a new state and zero or more actions.
     */
    sealed class Event : StateUpdateEvent {
        /**
         * The theatre was paused. The ad player will also pause.
         */
        object TheatrePause : Event()

        /**
         * The theatre was resumed. The ad player will also resume.
         */
        object TheatreResume : Event()

        /**
         * The theatre was exited. [State] should transition to [State.Inactive].
         */
        object TheatreRelease : Event()

        /**
         * These ads are planned to be shown.
         */
        data class AdPodStart(val viewGroup: ViewGroup, val videoAdPod: VAST) : Event()

        /**
         * Ad playback has started and is streaming the desired ad.
         *
         * @param measuredDurationMillis The measured length of the ad.
         * It may differ from the durationMilliseconds in our model objects.
         */
        data class OnPlaybackStarted(val measuredDurationMillis: Int) : Event()

        /**
         * A periodic update about the ad playback time.
         */
        data class TimeUpdated(val secondsPlayed: Int) : Event()

        /**
         * The next ad should be preloaded.
         */
        object PreloadNextAd : Event()

        /**
         * The current ad is done playing.
         */
        object OnAdPlaybackFinished : Event()

        /**
         * Preloading has failed.
         */
        object PreloadingFailed : Event()

        /**
         * There is no ad player available. Stop the ad.
         */
        object NoPlayerAvailable : Event()

        /**
         * There is no error controller available. Stop the ad.
         */
        object NoErrorControllerAvailable : Event()

        /**
         * Set the media's volume.
         */
        data class SetNormalizedPlayerAudioLevel(val audioLevel: Float) : Event()

        /**
         * Tell the player that it should duck its volume.
         */
        object SetDuckedPlayerAudioLevel : Event()

        /**
         * The preload of the next ad completed. This acts only while the preload is Started.
         */
        object PreloadFinished : Event()

        /**
         * Buffering has started.
         */
        object BufferingStarted : Event()

        /**
         * Buffering has ended.
         */
        object BufferingCompleted : Event()

        /**
         * Buffering has taken too long. We should stop trying to buffer and move to the next ad,
         * if one is available.
         */
        object BufferingTimeout : Event()

        /**
         * Loading has taken too long. We should stop trying to load the ad and move to the next ad,
         * if one is available.
         */
        object LoadingTimeout : Event()

        /**
         * Preloading has taken too long. We should stop trying to preload and wait for the player
         * to transition.
         */
        object PreloadingTimeout : Event()

        /**
         * The ad break has taken too long. End the ad break by cancelling any ongoing ads and
         * proceeding to content.
         * @param timeoutMillis was the time in milliseconds that this ad break had been alive.
         */
        data class AdBreakTimeout(val timeoutMillis: Long) : Event()

        /**
         * Click-through has happened.
         */
        object OnAdClick : Event()

        /**
         * A playback error has occurred when attempting to play an ad.
         * Will try to play the next ad, if one is available.
         */
        data class PlaybackError(val exception: Exception) : Event()

        /**
         * A media file selection has encountered an error and we have decided how to handle it.
         * @param adInfo currently playing ad info
         * @param mediaFileResult media file selection result
         */
        data class MediaFileError(
            val adInfo: AdInfo,
            val mediaFileResult: MediaFileResult
        ) : Event()
    }

    /**
     * Inactive has no pod. Active holds the pod, the current ad and the optional next ad.
     */
    sealed class State : PresenterState, ViewDelegateState {
        /**
         * Carried across every Active and Inactive transition, so a pause seen while idle still
         * applies when a pod starts.
         */
        abstract val theatreState: TheatreState

        data class Inactive(
            override val theatreState: TheatreState
        ) : State()

        data class Active(
            val videoAdPod: VAST,
            val currentAdInfo: AdInfo,
            val nextAdInfo: AdInfo?,
            val preloadState: PreloadState,
            val adPlayerState: AdPlayerState,
            override val theatreState: TheatreState,
            val viewGroup: ViewGroup,
            val secondsPlayed: Int
        ) : State() {
            /**
             * This is a body property, so it is recomputed for each copy and is left out of equals
             * and toString.
             */
            val currentAdId = currentAdInfo.adId
        }
    }

    /**
     * Side effects for the player and for reporting, emitted in the order they are added.
     */
    sealed class Action : PresenterAction {
        /**
         * Ask the ad player to load the given ad. [isPreload] marks a preload of the next ad.
         */
        data class LoadAd(
            val adInfo: AdInfo,
            val isPreload: Boolean
        ) : Action()

        /**
         * Tell the ad player to start an ad.
         */
        data class StartAd(
            val adId: String,
            val viewGroup: ViewGroup
        ) : Action()

        /**
         * Ad playback has started.
         */
        data class AdPlaybackStarted(
            val adInfo: AdInfo,
            val secondsPlayed: Int
        ) : Action()

        /**
         * The ad has moved to a new playback position, measured in seconds.
         */
        data class TimeUpdated(
            val secondsPlayed: Int,
            val durationInSeconds: Float,
            val preloadState: PreloadState,
            val adId: String
        ) : Action()

        /**
         * The ad player should tear down the ad that just ended.
         */
        data class FinishAndTearDownAdPlayer(
            val finishedAdId: String
        ) : Action()

        /**
         * The ad player should stop the current ad playback.
         */
        object StopAd : Action()

        /**
         * Sent on theatre resume while an ad pod is active.
         */
        data class ResumeAdPlayback(val adId: String) : Action()

        /**
         * Sent on theatre pause while an ad pod is active.
         */
        data class PauseAdPlayback(val adId: String) : Action()

        /**
         * The ad player should update its volume.
         */
        data class SetNormalizedAudioLevel(
            val audioLevel: Float,
            val adId: String
        ) : Action()

        /**
         * The ad player should attempt to duck the ad's volume.
         */
        data class SetDuckedAudioLevel(val adId: String) : Action()

        /**
         * We should stop the preload timeout.
         */
        object StopPreloadTimeout : Action()

        /**
         * Start the ad's buffering timeout.
         */
        object StartBufferingTimeout : Action()

        /**
         * Started each time an ad becomes current and enters Loading.
         */
        object StartLoadingTimeout : Action()

        /**
         * Set from the current ad's duration.
         */
        data class StartPreloadingTimeout(val durationInSeconds: Long) : Action()

        /**
         * Armed once per pod, with the duration taken from AdPlayerTimeouts.
         */
        data class StartAdBreakTimeout(
            val adPod: VAST,
            val timeoutDurationMillis: Long
        ) : Action()

        data class ReportClickThrough(val adId: String) : Action()

        /**
         * Sent when a started pod holds no ads.
         */
        object ReportAdPodEmpty : Action()

        data class ReportInvalidClickThroughError(val adInfo: AdInfo) : Action()

        data class ReportAdCompleteDueToError(val error: AdError, val adInfo: AdInfo) : Action()

        data class ReportMediaFileError(
            val mediaFileResult: MediaFileResult,
            val adInfo: AdInfo
        ) : Action()

        data class ReportAdComplete(val adId: String) : Action()

        data class ReportBufferingStart(val adId: String) : Action()

        data class ReportBufferingEnd(val adId: String) : Action()

        data class ReportBufferingTimeout(val adInfo: AdInfo) : Action()

        data class ReportLoadingStartedForPreloadedAd(
            val adId: String,
            val bitrate: Int?,
            val isPreloaded: Boolean
        ) : Action()

        data class ReportLoadingTimeout(val adInfo: AdInfo) : Action()

        data class ReportAdBreakTimeout(val adInfo: AdInfo, val timeout: Long) : Action()

        /**
         * The error margin is the absolute difference between the measured and expected durations.
         */
        data class RecordAdDurationErrorMargin(
            val adInfo: AdInfo,
            val measuredDurationMillis: Int,
            val expectedDurationMillis: Int,
            val adDurationErrorMarginMillis: Int
        ) : Action()
    }

    /**
     * Player state of the current ad. A new ad always starts in Loading.
     */
    sealed class AdPlayerState {
        object Playing : AdPlayerState()

        object Loading : AdPlayerState()

        object Buffering : AdPlayerState()

        object Paused : AdPlayerState()
    }

    sealed class TheatreState {
        object Active : TheatreState()

        object Inactive : TheatreState()
    }

    /**
     * This is tracked per current ad: NotStarted, then Started, then Succeeded or Failed. It
     * resets to NotStarted whenever the next ad becomes current.
     */
    enum class PreloadState {
        NotStarted,
        Started,
        Succeeded,
        Failed
    }

    /**
     * The reasons an ad was completed early.
     */
    sealed class AdError {
        object TheatreRelease : AdError()
        data class PlaybackError(val adInfo: AdInfo, val exception: Exception) : AdError()
        data class InvalidAdDuration(
            val adInfo: AdInfo,
            val measuredDurationMillis: Int,
            val expectedDurationMillis: Int
        ) : AdError()
    }

    /**
     * While Inactive, every event except theatre pause, resume and pod start is ignored.
     */
    override fun invoke(
        state: State,
        event: Event
    ): StateAndAction<State, Action> =
        when (state) {
            is State.Inactive -> when (event) {
                is Event.TheatrePause -> pauseTheatre(state)
                is Event.TheatreResume -> resumeTheatre(state)
                is Event.AdPodStart -> startAdPod(state, event)
                else -> state.noAction()
            }
            is State.Active -> when (event) {
                is Event.TheatrePause -> pauseTheatre(state)
                is Event.TheatreResume -> resumeTheatre(state)
                is Event.TheatreRelease ->
                    State.Inactive(theatreState = state.theatreState).noAction()
                is Event.AdPodStart -> startAdPod(state, event)
                is Event.OnPlaybackStarted ->
                    startAdPlayback(state, event.measuredDurationMillis)
                is Event.TimeUpdated -> state.copy(secondsPlayed = event.secondsPlayed) +
                    Action.TimeUpdated(
                        secondsPlayed = event.secondsPlayed,
                        durationInSeconds = state.currentAdInfo.duration.toFloat(),
                        preloadState = state.preloadState,
                        adId = state.currentAdId
                    )
                is Event.PreloadNextAd ->
                    maybePreloadNextAd(state)
                is Event.OnAdPlaybackFinished ->
                    startNextAdOrFinish(state, mutableListOf(Action.ReportAdComplete(state.currentAdId)))
                is Event.PreloadingFailed -> if (state.preloadState == PreloadState.Started) {
                    // Only a preload in progress can fail. A late event after the state reset to
                    // NotStarted for a new ad is ignored, so it cannot mark that ad's preload.
                    state.copy(preloadState = PreloadState.Failed) + Action.StopPreloadTimeout
                } else {
                    state.noAction()
                }
                is Event.NoPlayerAvailable, is Event.NoErrorControllerAvailable ->
                    (State.Inactive(theatreState = state.theatreState) + Action.StopAd)
                is Event.SetNormalizedPlayerAudioLevel ->
                    state + Action.SetNormalizedAudioLevel(
                        audioLevel = event.audioLevel,
                        adId = state.currentAdId
                    )
                is Event.SetDuckedPlayerAudioLevel ->
                    state + Action.SetDuckedAudioLevel(adId = state.currentAdId)
                is Event.PreloadFinished -> if (state.preloadState == PreloadState.Started) {
                    // Like PreloadingFailed, this acts only while a preload is Started, so a
                    // finish arriving after the ad changed has no effect.
                    state.copy(preloadState = PreloadState.Succeeded) + Action.StopPreloadTimeout
                } else {
                    state.noAction()
                }
                is Event.BufferingStarted -> onBufferingStart(state)
                is Event.BufferingCompleted ->
                    (if (state.adPlayerState == AdPlayerState.Buffering) state.copy(adPlayerState = AdPlayerState.Playing) else state) +
                        Action.ReportBufferingEnd(adId = state.currentAdId)
                is Event.BufferingTimeout ->
                    startNextAdOrFinish(
                        state,
                        mutableListOf(Action.ReportBufferingTimeout(adInfo = state.currentAdInfo))
                    )
                is Event.LoadingTimeout ->
                    startNextAdOrFinish(
                        state,
                        mutableListOf(Action.ReportLoadingTimeout(state.currentAdInfo))
                    )
                is Event.PreloadingTimeout -> if (state.preloadState == PreloadState.Started) {
                    // The timeout has already fired, so unlike PreloadingFailed no
                    // StopPreloadTimeout is dispatched.
                    state.copy(preloadState = PreloadState.Failed).noAction()
                } else {
                    state.noAction()
                }
                is Event.AdBreakTimeout -> State.Inactive(state.theatreState) +
                    Action.ReportAdBreakTimeout(state.currentAdInfo, event.timeoutMillis) +
                    Action.StopAd
                is Event.OnAdClick ->
                    reportClickThrough(state)
                is Event.PlaybackError ->
                    skipAdAndReportPlaybackError(state, event.exception)
                is Event.MediaFileError -> onMediaFileError(state, event)
            }
        }

    /**
     * While Inactive, only the theatre state is recorded, so that the next pod starts with it.
     */
    private fun pauseTheatre(state: State): StateAndAction<out State, Action> =
        when (state) {
            is State.Active -> (
                state.copy(
                    adPlayerState = AdPlayerState.Paused,
                    theatreState = TheatreState.Inactive
                ) + Action.PauseAdPlayback(adId = state.currentAdId)
            )
            is State.Inactive ->
                state.copy(theatreState = TheatreState.Inactive).noAction()
        }

    /**
     * The player state is not touched here.
     */
    private fun resumeTheatre(state: State): StateAndAction<out State, Action> =
        when (state) {
            is State.Active -> (
                state.copy(
                    theatreState = TheatreState.Active
                ) + Action.ResumeAdPlayback(adId = state.currentAdId)
                )
            is State.Inactive ->
                state.copy(theatreState = TheatreState.Active).noAction()
        }

    private fun startAdPod(
        state: State,
        adPodStart: Event.AdPodStart
    ): StateAndAction<State, Action> {
        // Only an Inactive processor can start a pod.
        return when (state) {
            is State.Active -> {
                // An ad pod is already active; ignore the new one.
                state.noAction()
            }
            is State.Inactive -> {
                // Only the first two ads are wrapped up front. Later ones are wrapped one step
                // ahead as the pod advances. Every wrapper carries the full pod size, so a 3-ad
                // pod gives 1/3 and 2/3.
                val ad1 = adPodStart.videoAdPod.ads.firstOrNull()
                val ad2 = adPodStart.videoAdPod.ads.getOrNull(1)
                val adPodSize = adPodStart.videoAdPod.ads.size
                // The first ad is loaded and started at once, with the ad-break timeout and the
                // loading timeout both armed.
                if (ad1 != null) {
                    val ad1Wrapper = AdInfo(ad1).apply {
                        adPosition = 1
                        this.adPodSize = adPodSize
                    }
                    val ad2Wrapper = ad2?.let {
                        AdInfo(it).apply {
                            adPosition = 2
                            this.adPodSize = adPodSize
                        }
                    }

                    (
                        State.Active(
                            videoAdPod = adPodStart.videoAdPod,
                            currentAdInfo = ad1Wrapper,
                            nextAdInfo = ad2Wrapper,
                            preloadState = PreloadState.NotStarted,
                            adPlayerState = AdPlayerState.Loading,
                            theatreState = state.theatreState,
                            viewGroup = adPodStart.viewGroup,
                            secondsPlayed = 0
                        ) + Action.LoadAd(adInfo = ad1Wrapper, isPreload = false) +
                            Action.StartAd(
                                adId = ad1Wrapper.adId,
                                viewGroup = adPodStart.viewGroup
                            ) +
                            Action.StartAdBreakTimeout(
                                adPod = adPodStart.videoAdPod,
                                timeoutDurationMillis = adPlayerTimeouts.adBreakBufferTimeMillis
                            ) +
                            Action.StartLoadingTimeout
                        )
                } else {
                    // An empty pod never becomes Active. It keeps the theatre state and only
                    // reports the empty pod.
                    State.Inactive(theatreState = state.theatreState) + Action.ReportAdPodEmpty
                }
            }
        }
    }

    /**
     * Check for any possible next ads.
     * If an ad can be played, dispatch the actions to load and start it.
     * If there is not a next ad, transition to [State.Inactive] and dispatch a [StopAd].
     */
    private fun startNextAdOrFinish(
        state: State.Active,
        list: MutableList<Action>
    ): StateAndAction<out State, Action> {
        // Ad positions are 1-based, so indexing the ads list with the next ad's position fetches
        // the ad after it. For example, with the next ad at position 2, index 2 is the third ad,
        // which gets position 3. This is null when the pod has nothing beyond the next ad.
        val nextNextAdInfo = state.nextAdInfo?.let { nextAdInfo ->
            state.videoAdPod.ads.getOrNull(nextAdInfo.adPosition)?.let {
                AdInfo(it).apply {
                    adPosition = nextAdInfo.adPosition + 1
                    adPodSize = nextAdInfo.adPodSize
                }
            }
        }
        // The caller's report actions stay first in the list, then teardown of the finished ad,
        // then loading of the next ad, then its loading timeout and start. The new current ad
        // always starts with preload NotStarted and the player Loading.
        return if (state.nextAdInfo != null) {
            // If there is a [nextAdInfo], load and play it.
            list.add(Action.FinishAndTearDownAdPlayer(state.currentAdInfo.adId))
            // Only a preload that is still running has a live preload timeout to cancel.
            if (state.preloadState == PreloadState.Started) {
                list.add(Action.StopPreloadTimeout)
            }
            // A Succeeded preload means the next ad is already loaded, so no LoadAd is sent and
            // the preloaded load is only reported. The bitrate is null when the ad has no media
            // file. A Started, NotStarted or Failed preload gets a normal, non-preload LoadAd.
            when (state.preloadState) {
                PreloadState.NotStarted, PreloadState.Started, PreloadState.Failed -> {
                    list.add(Action.LoadAd(adInfo = state.nextAdInfo, isPreload = false))
                }
                PreloadState.Succeeded -> {
                    list.add(
                        Action.ReportLoadingStartedForPreloadedAd(
                            state.nextAdInfo.adId,
                            state.nextAdInfo.mediaFile?.bitrate,
                            true
                        )
                    )
                }
            }
            list.add(Action.StartLoadingTimeout)
            list.add(Action.StartAd(adId = state.nextAdInfo.adId, viewGroup = state.viewGroup))

            state.copy(
                currentAdInfo = state.nextAdInfo,
                nextAdInfo = nextNextAdInfo,
                preloadState = PreloadState.NotStarted,
                adPlayerState = AdPlayerState.Loading

            ) + list
        } else {
            // The last ad has no successor. Report actions come first, then teardown, then StopAd,
            // and the theatre state carries over into Inactive.
            State.Inactive(theatreState = state.theatreState) + list +
                Action.FinishAndTearDownAdPlayer(state.currentAdInfo.adId) +
                Action.StopAd
        }
    }

    /**
     * If there is a next ad, transition the [state] to [PreloadState.Started], dispatch a [LoadAd]
     * with `isPreload = true` and start the preloading timeout.
     */
    private fun maybePreloadNextAd(state: State.Active): StateAndAction<out State, Action> {
        // With no next ad there is nothing to preload, and the preload state stays unchanged.
        return if (state.nextAdInfo != null) {
            (state.copy(preloadState = PreloadState.Started) +
                Action.LoadAd(adInfo = state.nextAdInfo, isPreload = true) +
                Action.StartPreloadingTimeout(durationInSeconds = state.currentAdInfo.duration))
        } else {
            state.noAction()
        }
    }

    private fun startAdPlayback(
        state: State.Active,
        measuredDurationMillis: Int
    ): StateAndAction<out State, Action> {
        val isAdDurationMeasurable = (isValidAdDuration(measuredDurationMillis))
        // A non-null value here means the measured duration is outside the allowed margin. It
        // holds the action that records that margin.
        val isAdDurationWithinExpectedMargin =
            isDurationOutsideOfExpectedMargin(state, measuredDurationMillis)

        // The validity check runs before the margin check. A measurement of 0 or below, or above
        // 160000, skips to the next ad, while a valid but mismatched one ends the whole break.
        return when {
            // the measured duration is not valid: skip this ad
            !isAdDurationMeasurable -> {
                val adCompleteDueToError = Action.ReportAdCompleteDueToError(
                    AdError.InvalidAdDuration(
                        adInfo = state.currentAdInfo,
                        measuredDurationMillis = measuredDurationMillis,
                        expectedDurationMillis = state.currentAdInfo.durationMilliseconds.toInt()
                    ),
                    state.currentAdInfo
                )
                startNextAdOrFinish(
                    state,
                    mutableListOf(adCompleteDueToError)
                )
            }

            // the measured duration differs too much from the expected duration:
            // record the margin and stop the ad break
            isAdDurationWithinExpectedMargin != null -> {
                // A duration mismatch does not move to the next ad. The break goes Inactive,
                // records the margin and stops the ad.
                State.Inactive(theatreState = state.theatreState) + isAdDurationWithinExpectedMargin + Action.StopAd
            }

            // ad seems fine let's go
            else -> {
                // The reported playback position always starts at 0.
                state.copy(adPlayerState = AdPlayerState.Playing) + Action.AdPlaybackStarted(
                    state.currentAdInfo,
                    0
                )
            }
        }
    }

    /**
     * Returns a [Action.RecordAdDurationErrorMargin] if the measured duration is more than
     * 2000 milliseconds away from the expected duration, otherwise null.
     */
    private fun isDurationOutsideOfExpectedMargin(state: State.Active, measuredDurationMillis: Int): Action.RecordAdDurationErrorMargin? {
        val expectedDurationMillis = state.currentAdInfo.durationMilliseconds.toInt()
        // Both bounds are inclusive. With an expected 30000 ms, a measured 28000 to 32000 passes,
        // while 32001 fails and records a margin of 1001.
        val isWithinExpectedMargin = (
            measuredDurationMillis <= expectedDurationMillis + 2000 &&
                expectedDurationMillis - 2000 <= measuredDurationMillis
            )
        return if (!isWithinExpectedMargin) {
            Action.RecordAdDurationErrorMargin(
                adInfo = state.currentAdInfo,
                measuredDurationMillis = measuredDurationMillis,
                expectedDurationMillis = expectedDurationMillis,
                adDurationErrorMarginMillis =
                abs(measuredDurationMillis - expectedDurationMillis)
            )
        } else {
            null
        }
    }

    /**
     * Zero and negative values are invalid.
     */
    private fun isValidAdDuration(durationMillis: Int): Boolean {
        // A valid ad duration lies between 1 and 160000 milliseconds
        return (durationMillis in 1..160000)
    }

    private fun onBufferingStart(state: State.Active): StateAndAction<out State, Action> {
        // A new buffering timeout starts only when leaving Playing or Paused. From Loading, the
        // loading timeout started with the ad still covers the stall. From Buffering, a timeout is
        // already running and is not restarted.
        val timeoutAction = when (state.adPlayerState) {
            AdPlayerState.Buffering, AdPlayerState.Loading -> null
            AdPlayerState.Paused, AdPlayerState.Playing -> Action.StartBufferingTimeout
        }
        val newState = state.copy(adPlayerState = AdPlayerState.Buffering)
        return newState +
            timeoutAction +
            Action.ReportBufferingStart(adId = state.currentAdId)
    }

    /**
     * Dispatch a [ReportClickThrough] if the current ad has a click-through URL,
     * otherwise a [ReportInvalidClickThroughError].
     */
    private fun reportClickThrough(state: State.Active): StateAndAction<out State, Action> {
        // A null ad, or a null or blank click-through URL, reports an invalid click-through
        // instead of a click.
        val reportClickThoughState = when (state.currentAdInfo.ad?.getLinearClickThroughURL().isNullOrBlank()) {
            true -> {
                Action.ReportInvalidClickThroughError(state.currentAdInfo)
            }
            false -> {
                Action.ReportClickThrough(
                    adId = state.currentAdId
                )
            }
        }
        return (state + reportClickThoughState)
    }

    private fun skipAdAndReportPlaybackError(
        state: State.Active,
        exception: Exception
    ): StateAndAction<State, Action> {
        // The failed ad is reported before the pod advances.
        val playerAdErrorAction = Action.ReportAdCompleteDueToError(
            AdError.PlaybackError(state.currentAdInfo, exception), state.currentAdInfo
        )
        return startNextAdOrFinish(state, mutableListOf(playerAdErrorAction))
    }

    private fun onMediaFileError(
        state: State.Active,
        mediaFileEvent: Event.MediaFileError
    ): StateAndAction<State, Action> {
        // A missing file skips to the next ad. A file over the bitrate is only reported, and the
        // current ad keeps playing.
        return when (mediaFileEvent.mediaFileResult) {
            is MediaFileResult.NoFileFound -> {
                val action = Action.ReportMediaFileError(
                    mediaFileEvent.mediaFileResult,
                    state.currentAdInfo
                )
                startNextAdOrFinish(state, mutableListOf(action))
            }
            is MediaFileResult.FileFoundOverBitRate -> {
                state + Action.ReportMediaFileError(
                    mediaFileEvent.mediaFileResult,
                    state.currentAdInfo
                )
            }
            is MediaFileResult.FileFound -> {
                // NoAction for FileFound here
                state.noAction()
            }
        }
    }
}
