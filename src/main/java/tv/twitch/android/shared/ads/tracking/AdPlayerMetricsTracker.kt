/*
 * Measures ad player load and buffering latency and reports it through AdTracker. A single State
 * records whether the current wait is the initial load or a numbered buffering spell, when that
 * wait began, and the ad's bitrate and preload flag. startLoading opens a load, and startBuffering
 * opens a buffering spell once the ad is playing. finishLoading closes either one and marks the ad
 * as playing, while timeout or theatreExit close it with a different metric and reset to the
 * default state. Each closing metric carries the milliseconds since the matching start.
 */
package tv.twitch.android.shared.ads.tracking

import javax.inject.Inject
import tv.twitch.android.util.CoreDateUtil

class AdPlayerMetricsTracker @Inject constructor(
    private val adTracker: AdTracker,
    private val dateUtil: CoreDateUtil
) {

    private var state: State = defaultState

    /**
     * Replaces any previous state, so a new ad restarts the buffering count; LOAD_START is sent
     * with no latency and a count of 1.
     */
    fun startLoading(adId: String, bitrate: Int?, isPreloaded: Boolean = false) {
        state = State(
            adId = adId,
            loadingType = LoadingType.Loading,
            bitrate = bitrate,
            playerState = PlayerState.AdLoading(getCurrentTimeMillis()),
            isPreloaded = isPreloaded
        )
        adTracker.trackAdPlayerMetric(
            "LOAD_START",
            null,
            1,
            state.bitrate,
            state.isPreloaded
        )
    }

    fun startBuffering() {
        val playerState = state.playerState
        // Buffering reported while still loading is ignored, so the open load keeps its start time
        // and its type.
        when {
            playerState is PlayerState.AdLoading -> {
                // no-op
            }
            playerState is PlayerState.Idle || playerState is PlayerState.AdPlaying -> {
                // The buffering count builds on the Loading count of 1: load, play, then a stall
                // gives count 1, and a second stall after recovering gives 2.
                val count = when (val loadingType = state.loadingType) {
                    is LoadingType.Buffering -> loadingType.count + 1
                    LoadingType.Loading -> loadingType.count
                }
                state = state.copy(
                    loadingType = LoadingType.Buffering(count),
                    playerState = PlayerState.AdLoading(getCurrentTimeMillis())
                )

                adTracker.trackAdPlayerMetric(
                    "BUFFERING_START",
                    null,
                    count,
                    state.bitrate,
                    state.isPreloaded
                )
            }
        }
    }

    fun finishLoading() {
        val playerState = state.playerState
        when (playerState) {
            is PlayerState.AdLoading -> {
                val currentTimeMillis = getCurrentTimeMillis()
                // For example, a wait that started at 1000 ms and finished at 1450 ms reports a
                // latency of 450.
                val latency = currentTimeMillis - playerState.startTime
                val metric = when (state.loadingType) {
                    LoadingType.Loading -> "LOAD_END"
                    is LoadingType.Buffering -> "BUFFERING_END"
                }
                adTracker.trackAdPlayerMetric(
                    metric,
                    latency,
                    state.loadingType.count,
                    state.bitrate,
                    state.isPreloaded
                )
            }
            is PlayerState.AdPlaying -> {
                // no-op
            }
            PlayerState.Idle -> {
                // no-op
            }
        }
        // This runs for every prior state, so a finish with nothing open still moves the player to
        // AdPlaying, after which startBuffering is accepted.
        state = state.copy(playerState = PlayerState.AdPlaying)
    }

    fun timeout() {
        val playerState = state.playerState
        when (playerState) {
            is PlayerState.AdLoading -> {
                val currentTimeMillis = getCurrentTimeMillis()
                val latency = currentTimeMillis - playerState.startTime
                val metric = when (state.loadingType) {
                    LoadingType.Loading -> "LOAD_TIMEOUT"
                    is LoadingType.Buffering -> "BUFFERING_TIMEOUT"
                }
                adTracker.trackAdPlayerMetric(
                    metric,
                    latency,
                    state.loadingType.count,
                    state.bitrate,
                    state.isPreloaded
                )
            }
            is PlayerState.AdPlaying -> {
                // no-op
            }
            PlayerState.Idle -> {
                // no-op
            }
        }
        // After a timeout the tracker returns to the default state, so a later startBuffering
        // counts from 1 again and uses the default bitrate of 0.
        resetState()
    }

    fun theatreExit() {
        val playerState = state.playerState
        when (playerState) {
            is PlayerState.AdLoading -> {
                val currentTimeMillis = getCurrentTimeMillis()
                val latency = currentTimeMillis - playerState.startTime
                // Always reports a count of 1, even if the open wait is a later buffering spell.
                adTracker.trackAdPlayerMetric(
                    "THEATRE_EXIT",
                    latency,
                    1,
                    state.bitrate,
                    state.isPreloaded
                )
            }
            is PlayerState.AdPlaying -> {
                // no-op
            }
            PlayerState.Idle -> {
                // no-op
            }
        }
        resetState()
    }

    private fun resetState() {
        state = defaultState
    }

    private fun getCurrentTimeMillis(): Long =
        dateUtil.getCurrentTimeInMillis()

    /**
     * Loading always counts as 1; Buffering carries its own running count.
     */
    private sealed class LoadingType {
        abstract val count: Int
        object Loading : LoadingType() {
            override val count: Int = 1
        }

        data class Buffering(override val count: Int) : LoadingType()
    }

    private sealed class PlayerState {
        object Idle : PlayerState()
        data class AdLoading(val startTime: Long) : PlayerState()
        object AdPlaying : PlayerState()
    }

    private data class State(
        val adId: String,
        val loadingType: LoadingType,
        val bitrate: Int?,
        val playerState: PlayerState,
        val isPreloaded: Boolean,
    )

    companion object {
        /**
         * Starts Idle with a bitrate of 0 rather than null; it is used at construction and after
         * every reset.
         */
        private val defaultState = State(
            adId = "",
            loadingType = LoadingType.Loading,
            bitrate = 0,
            playerState = PlayerState.Idle,
            isPreloaded = false
        )
    }
}
