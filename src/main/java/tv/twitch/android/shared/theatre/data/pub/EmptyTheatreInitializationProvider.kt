/*
 * Tier provider whose observer for every tier completes without emitting, so success callbacks
 * never run.
 */
package tv.twitch.android.shared.theatre.data.pub

import io.reactivex.Maybe
import tv.twitch.android.shared.theatre.data.pub.model.TheatreInitializationTier

class EmptyTheatreInitializationProvider: TheatreInitializationTierProvider {
    override fun observerForTier(tier: TheatreInitializationTier): Maybe<Unit> {
        return Maybe.empty()
    }
}
