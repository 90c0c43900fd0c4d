/*
 * Counts player lifecycles for one implementation. Each new session raises the persisted created
 * count and raises the live count by one, and a release lowers the live count by one. After each
 * change, the counts are reported to the crash reporter and to the resource allocator tracker, and
 * in debug builds the debug toast may show them. The counts live in the preferences file shared by
 * every tracker of the same implementation.
 */
package tv.twitch.android.shared.player

import android.content.Context
import tv.twitch.android.core.buildconfig.BuildConfigUtil
import tv.twitch.android.core.crashreporter.CrashReporter
import tv.twitch.android.models.player.PlayerImplementation
import tv.twitch.android.shared.analytics.ResourceAllocatorTracker

class PlayerInteractionTracker(
    private val context: Context,
    private val resourceAllocatorTracker: ResourceAllocatorTracker,
    private val playerImplementation: PlayerImplementation
) {

    val sharedPrefsFile = PlayerInteractionSharedPreferencesFile(context, playerImplementation)
    private var isReleased = false

    fun onNewPlayerSession() {
        val createdPlayersCount = sharedPrefsFile.incrementAndGetCreatedPlayersCount()
        CrashReporter.setInteger(
            "player_created_players_count",
            createdPlayersCount
        )
        updateLiveSessionsCount(delta = 1)
        trackPlayerResources()
    }

    fun onPlayerReleased() {
        // The flag makes release run once per tracker, so a repeated call does not subtract from
        // the live count again.
        if (isReleased) return
        updateLiveSessionsCount(delta = -1)
        trackPlayerResources()
        isReleased = true
    }

    private fun updateLiveSessionsCount(delta: Int) {
        val livePlayersCount = sharedPrefsFile.updateAndGetLivePlayersCount(delta)
        CrashReporter.setInteger("player_live_players_count", livePlayersCount)
    }

    private fun trackPlayerResources() {
        resourceAllocatorTracker.trackPlayer(
            playerImplementation,
            sharedPrefsFile.createdPlayersCount(),
            sharedPrefsFile.livePlayersCount()
        )
        if (BuildConfigUtil.isDebugConfigEnabled()) {
            PlayerInteractionDebugSharedPreferencesFile(context)
                .toastInteractionDataIfEnabled(playerImplementation)
        }
    }

    companion object
}
