/*
 * Holds the current theatre initialization tier, seeded with TIER_1 and replaced through
 * pushUpdate. It lets callers wait until the pushed tier reaches a requested level.
 */
package tv.twitch.android.feature.theatre.refactor.datasource

import io.reactivex.Maybe
import javax.inject.Inject
import tv.twitch.android.app.consumer.dagger.FragmentScope
import tv.twitch.android.core.data.source.DataUpdater
import tv.twitch.android.core.mvp.presenter.StateObserver
import tv.twitch.android.shared.theatre.data.pub.TheatreInitializationTierProvider
import tv.twitch.android.shared.theatre.data.pub.model.TheatreInitializationTier

@FragmentScope
class TheatreInitializationTierRepository @Inject constructor() :
    DataUpdater<TheatreInitializationTier>,
    TheatreInitializationTierProvider {

    private val theatreTierObserver = StateObserver<TheatreInitializationTier>().apply {
        pushState(TheatreInitializationTier.TIER_1)
    }

    override fun pushUpdate(newData: TheatreInitializationTier) {
        theatreTierObserver.pushState(newData)
    }

    /**
     * Enum compareTo follows declaration order, so this passes once an emitted tier is declared at
     * or after the requested one. firstElement completes with a single Unit on the first match and
     * stays pending while no emitted tier qualifies.
     */
    override fun observerForTier(tier: TheatreInitializationTier): Maybe<Unit> {
        return theatreTierObserver.stateObserver().map {
            tier.compareTo(it) <= 0
        }.filter { it }
            .map { }
            .firstElement()
    }
}
