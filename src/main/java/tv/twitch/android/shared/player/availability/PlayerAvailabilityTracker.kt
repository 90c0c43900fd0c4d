/*
 * Reports the player component's availability to the analytics tracker from two sources: player
 * state changes and manifest fetch results. Each player state maps to one availability value or to
 * nothing, and a value is sent only when it differs from the one sent just before it. Manifest
 * errors flagged as unexpected are reported as unavailable directly, without that check for
 * repeats. Player errors judged expected are reported as available rather than unavailable.
 */
package tv.twitch.android.shared.player.availability

import io.reactivex.Flowable
import java.util.Locale
import javax.inject.Inject
import org.reactivestreams.Publisher
import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.shared.analytics.availbility.Availability
import tv.twitch.android.shared.analytics.availbility.AvailabilityComponent
import tv.twitch.android.shared.analytics.availbility.AvailabilityTracker
import tv.twitch.android.shared.manifest.fetcher.pub.ManifestResponse
import tv.twitch.android.shared.player.core.PlayerException
import tv.twitch.android.shared.player.models.PlayerPresenterState

class PlayerAvailabilityTracker @Inject constructor(
    private val availabilityTracker: AvailabilityTracker
) : BasePresenter() {

    fun trackPlayerAvailability(
        playerStateFlowable: Flowable<PlayerPresenterState>,
        manifestObservable: Flowable<ManifestResponse>
    ) {
        // switchMap turns each state into zero or one value, and distinctUntilChanged then drops
        // an equal repeat, so two consecutive first-play states produce a single report.
        playerStateFlowable.switchMap { toAvailabilityPublisher(it) }
            .distinctUntilChanged()
            .directSubscribe {
                availabilityTracker.trackAvailability(AvailabilityComponent.Player, it)
            }

        manifestObservable.ofType(ManifestResponse.Error::class.java)
            .filter { it.error.isUnexpectedError }
            .directSubscribe {
                availabilityTracker.trackAvailability(
                    AvailabilityComponent.Player,
                    Availability.Unavailable(it.error.value)
                )
            }
    }

    /**
     * Wrapping the nullable result lets states other than first play and error emit nothing, so
     * the last reported availability stands.
     */
    private fun toAvailabilityPublisher(state: PlayerPresenterState): Publisher<Availability> =
        convertPlayerStateToAvailability(state)?.let { Flowable.just(it) } ?: Flowable.empty()

    private fun convertPlayerStateToAvailability(state: PlayerPresenterState): Availability? =
        when (state) {
            is PlayerPresenterState.FirstPlay -> Availability.Available
            is PlayerPresenterState.Error -> {
                when (isExceptionExpected(state.exception)) {
                    true -> Availability.Available
                    false -> Availability.Unavailable(state.exception.message)
                }
            }
            else -> null
        }

    /**
     * Returns true for errors that should not mark the player unavailable: a network error with
     * response code 404, an IVS error whose message contains "widevine" in any letter case, and
     * any other exception type.
     */
    private fun isExceptionExpected(exception: Exception) = when (exception) {
        is PlayerException -> when (exception) {
            is PlayerException.Network -> exception.responseCode == 404
        }
        is com.amazonaws.ivs.player.PlayerException -> {
            exception.errorMessage.lowercase(Locale.getDefault()).contains("widevine")
        }
        else -> true
    }
}
