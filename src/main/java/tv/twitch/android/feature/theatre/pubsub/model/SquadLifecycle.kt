/*
 * Squad event: new squad details, or the squad's end with its id.
 */
package tv.twitch.android.feature.theatre.pubsub.model

sealed class SquadLifecycle {
    data class Updated(val squadInfo: SquadInfo) : SquadLifecycle()
    data class Ended(private val squadId: String) : SquadLifecycle()
}
