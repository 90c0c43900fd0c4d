package tv.twitch.android.shared.celebrations.data

import io.reactivex.Flowable
import tv.twitch.android.shared.celebrations.model.CelebrationEvent

/**
 * A source of the celebrations to play in the current channel.
 */
interface CelebrationsProvider {
    fun celebrationsObserver(): Flowable<CelebrationEvent>
}
