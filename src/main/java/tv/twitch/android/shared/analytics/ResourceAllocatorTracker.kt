package tv.twitch.android.shared.analytics

import javax.inject.Inject
import javax.inject.Singleton
import tv.twitch.android.models.player.PlayerImplementation

/**
 * Reports how many players of an implementation have been created and how many are live.
 */
@Singleton
class ResourceAllocatorTracker @Inject constructor(
    private val analyticsTracker: AnalyticsTracker
) {
    fun trackPlayer(playerImplementation: PlayerImplementation, createdPlayersCount: Int, livePlayersCount: Int) {
        analyticsTracker.trackEvent(
            "resource_allocator_player",
            mapOf(
                "player_implementation" to playerImplementation.tag,
                "created_players_count" to createdPlayersCount,
                "live_players_count" to livePlayersCount
            )
        )
    }
}
