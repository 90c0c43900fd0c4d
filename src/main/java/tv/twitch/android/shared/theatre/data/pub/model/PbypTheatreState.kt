/*
 * Either inactive, or active in a playing or player-ready stage that always carries a play session
 * id.
 */
package tv.twitch.android.shared.theatre.data.pub.model

sealed class PbypTheatreState {
    object Inactive : PbypTheatreState()

    sealed class Active : PbypTheatreState() {
        abstract val pbypPlaySessionId: String

        data class Playing(override val pbypPlaySessionId: String) : Active()
        data class PlayerReady(override val pbypPlaySessionId: String) : Active()
    }
}
