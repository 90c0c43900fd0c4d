/*
 * Read side of the leaderboards header state, exposing header configs as a stream.
 */
package tv.twitch.android.shared.leaderboards.observable

import io.reactivex.Flowable
import tv.twitch.android.shared.leaderboards.model.LeaderboardsHeaderConfig

interface LeaderboardsHeaderStateConsumer {
    fun leaderboardsHeaderStateObserver(): Flowable<LeaderboardsHeaderConfig>
}
