package tv.twitch.android.shared.theatre.data.pub

import io.reactivex.Maybe
import tv.twitch.android.shared.theatre.data.pub.model.TheatreInitializationTier

/**
 * May complete without a value, as the empty implementation always does.
 */
interface TheatreInitializationTierProvider {
    /**
     * Returns an observer for the given theatre initialization tier.
     */
    fun observerForTier(tier: TheatreInitializationTier): Maybe<Unit>
}
