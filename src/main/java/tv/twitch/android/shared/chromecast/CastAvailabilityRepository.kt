/*
 * Turns the stream of raw cast state integers into a flag telling whether casting is available.
 * The flag is false when the source completes without emitting.
 */
package tv.twitch.android.shared.chromecast

import com.google.android.gms.cast.framework.CastState

import io.reactivex.Flowable

import javax.inject.Inject
import javax.inject.Named

import tv.twitch.android.core.data.source.DataProvider

class CastAvailabilityRepository @Inject constructor(
    @Named private val castStateProvider: DataProvider<Int>
) : DataProvider<Boolean> {

    override fun dataObserver(): Flowable<Boolean> = observeCastAvailability()

    private fun observeCastAvailability(): Flowable<Boolean> =
            castStateProvider.dataObserver()
                    .map { castState -> castState.isAvailable() }
                    .defaultIfEmpty(false)

    private fun Int.isAvailable(): Boolean = when(this) {
        CastState.NO_DEVICES_AVAILABLE -> false
        // Only these three states count as available. No devices and any unrecognized value both
        // map to false.
        CastState.NOT_CONNECTED, CastState.CONNECTING, CastState.CONNECTED -> true
        else -> false // Handle unknown cast states
    }
}
