package tv.twitch.android.shared.preferences

import android.content.Context
import javax.inject.Inject
import tv.twitch.android.preferences.SharedPreferencesFile

/**
 * The games whose streams were watched, each stored under its id with the time (in milliseconds)
 * of the latest minute watched.
 */
class RecentlyWatchedPreferencesFile @Inject constructor(context: Context) :
    SharedPreferencesFile(context, "recently_watched") {

    /**
     * Game id (as a string) to the time it was last watched.
     */
    val recentlyWatchedGames: Map<String, Long?>
        get() = preferences.all.mapValues { it.value as? Long }

    /**
     * A null id (a stream with no game) is not recorded.
     */
    fun addGameIdToRecentlyWatched(gameId: Long?) {
        gameId ?: return
        updateLong(gameId.toString(), System.currentTimeMillis())
    }
}
