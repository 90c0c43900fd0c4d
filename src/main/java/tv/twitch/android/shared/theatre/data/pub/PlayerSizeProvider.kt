/*
 * Keeps the most recent PlayerSize pushed, then hands it to the base repository.
 */
package tv.twitch.android.shared.theatre.data.pub

import tv.twitch.android.core.data.source.StateObserverRepository
import tv.twitch.android.models.analytics.PlayerSize
import javax.inject.Inject

class PlayerSizeProvider @Inject constructor() : StateObserverRepository<PlayerSize>() {
    /**
     * Stays null until the first pushUpdate.
     */
    var playerSize: PlayerSize? = null
        private set

    override fun pushUpdate(newData: PlayerSize) {
        playerSize = newData
        super.pushUpdate(newData)
    }
}
