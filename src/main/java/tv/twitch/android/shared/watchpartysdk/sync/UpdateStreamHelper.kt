/*
 * Reports playback position to the update-stream API in a self-rescheduling loop. configure sets
 * the endpoint and pushes a Configured state. startUpdates waits for that state and sends START;
 * each successful response then schedules a PLAY report after the interval the server returns.
 * stopUpdates cancels the loop and sends STOP, while destroy only cancels. Positions are sent in
 * whole seconds.
 */
package tv.twitch.android.shared.watchpartysdk.sync

import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Named
import tv.twitch.android.core.mvp.presenter.StateObserver
import tv.twitch.android.shared.watchpartysdk.SdkConfig
import tv.twitch.android.shared.watchpartysdk.api.UpdateStreamApiClient
import tv.twitch.android.shared.watchpartysdk.api.model.UpdateStreamEvent
import tv.twitch.android.shared.watchpartysdk.playback.PlaybackPositionProvider
import tv.twitch.android.util.async
import tv.twitch.android.util.plusAssign

/**
 * Reports playback to the UpdateStream api on the interval returned by each response.
 */
class UpdateStreamHelper @Inject constructor(
    private val updateStreamApiClient: UpdateStreamApiClient,
    @Named private val timerScheduler: Scheduler
) {
    /**
     * startUpdates listens here for the Configured state that configure pushes.
     */
    private val stateObserver: StateObserver<State> = StateObserver()

    private val disposables: CompositeDisposable = CompositeDisposable()

    fun configure(sdkConfig: SdkConfig, deviceProxyEndpointUrl: String) {
        // The route becomes a subdomain prefix of the proxy endpoint, with a trailing slash.
        val url = "https://${sdkConfig.route}.$deviceProxyEndpointUrl/"
        updateStreamApiClient.configure(url)
        stateObserver.pushState(State.Configured(sdkConfig))
    }

    fun startUpdates(titleId: String, playbackPositionProvider: PlaybackPositionProvider) {
        // firstElement takes only one Configured state, so a later configure call does not start a
        // second loop from this call.
        disposables += stateObserver.stateObserver()
            .ofType(State.Configured::class.java)
            .firstElement()
            .subscribe {
                updateStream(titleId, UpdateStreamEvent.START, playbackPositionProvider)
            }
    }

    private fun updateStream(
        titleId: String,
        event: UpdateStreamEvent,
        playbackPositionProvider: PlaybackPositionProvider,
        delaySec: Int = 0
    ) {
        // Each step adds its own subscription here, so clearing disposables cancels whichever
        // timer or request is pending.
        disposables += getDelayedCompletable(delaySec)
            .switchMapSingle {
                // Read when the timer fires, not when scheduled, and truncated, e.g. 12999 ms is
                // sent as 12.
                val position = TimeUnit.MILLISECONDS.toSeconds(
                    playbackPositionProvider.position
                )
                updateStreamApiClient.updateStream(titleId, event, position)
                    .async()
            }
            .subscribe({
                // The next report is always PLAY, delayed by this response's interval; an interval
                // of 0 sends at once through Flowable.just.
                updateStream(
                    titleId,
                    UpdateStreamEvent.PLAY,
                    playbackPositionProvider,
                    it.message.body.statusCallbackIntervalSeconds
                )
            }, {
                // A failed delayed report retries after the same delay; a failed START (delay 0)
                // is not retried, which ends the loop.
                if (delaySec > 0) {
                    updateStream(titleId, event, playbackPositionProvider, delaySec)
                }
            })
    }

    private fun getDelayedCompletable(delaySec: Int): Flowable<Long> {
        return if (delaySec > 0) {
            Flowable.timer(
                delaySec.toLong(),
                TimeUnit.SECONDS,
                timerScheduler
            )
        } else {
            Flowable.just(0L)
        }
    }

    fun stopUpdates(titleId: String, playbackPositionProvider: PlaybackPositionProvider) {
        // Clearing first cancels any pending timer or request, so no PLAY from the loop follows
        // this STOP.
        disposables.clear()
        disposables += updateStreamApiClient.updateStream(
            titleId,
            UpdateStreamEvent.STOP,
            TimeUnit.MILLISECONDS.toSeconds(playbackPositionProvider.position)
        )
            .async()
            .subscribe({}, {})
    }

    /**
     * Cancels the loop without sending STOP.
     */
    fun destroy() {
        disposables.clear()
    }

    sealed class State {
        data class Configured(val sdkConfig: SdkConfig) : State()
    }
}
