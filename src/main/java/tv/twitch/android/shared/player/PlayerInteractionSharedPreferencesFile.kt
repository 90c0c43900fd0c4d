/*
 * Keeps two persisted integer counters, created players and live players, in a preferences file
 * whose name includes the player implementation, so each implementation is counted separately. The
 * readers return 0 for a key that was never written. The updates read the stored value, add a
 * delta, write the sum back and return it. The companion's reset clears the files for Core and
 * Exo2.
 */
package tv.twitch.android.shared.player

import android.content.Context
import tv.twitch.android.models.player.PlayerImplementation
import tv.twitch.android.preferences.SharedPreferencesFile

class PlayerInteractionSharedPreferencesFile(
    context: Context,
    playerImplementation: PlayerImplementation
) {

    private val playerSpecificSharedPrefsFile =
        SharedPreferencesFile(context, "player_interaction_$playerImplementation")

    fun createdPlayersCount(): Int {
        return getInteractionCount(CREATED_PLAYERS_COUNT_KEY)
    }

    fun livePlayersCount(): Int {
        return getInteractionCount(LIVE_PLAYERS_COUNT_KEY)
    }

    fun incrementAndGetCreatedPlayersCount(): Int {
        return updateAndGetCountByKey(CREATED_PLAYERS_COUNT_KEY, increment = 1)
    }

    fun updateAndGetLivePlayersCount(delta: Int): Int {
        return updateAndGetCountByKey(LIVE_PLAYERS_COUNT_KEY, delta)
    }

    /**
     * Worked example: a stored 3 with increment -1 writes and returns 2. A key with nothing stored
     * starts from 0, so a first increment of -1 gives -1.
     */
    fun updateAndGetCountByKey(key: String, increment: Int): Int {
        val newCount = getInteractionCount(key) + increment
        playerSpecificSharedPrefsFile.updateInt(key, newCount)
        return newCount
    }

    private fun getInteractionCount(key: String): Int {
        return playerSpecificSharedPrefsFile.getInt(key, 0)
    }

    companion object {

        private const val LIVE_PLAYERS_COUNT_KEY = "live_players_count"
        private const val CREATED_PLAYERS_COUNT_KEY = "created_players_count"

        @JvmStatic
        fun reset(context: Context) {
            SharedPreferencesFile(context, "player_interaction_${PlayerImplementation.Core}")
                .clear()
            SharedPreferencesFile(context, "player_interaction_${PlayerImplementation.Exo2}")
                .clear()
        }
    }
}
