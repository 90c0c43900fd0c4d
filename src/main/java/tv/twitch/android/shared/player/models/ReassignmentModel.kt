/*
 * Holds a node, cluster and serving id, each of which may be null.
 */
package tv.twitch.android.shared.player.models

data class ReassignmentModel(
    val node: String?,
    val cluster: String?,
    val servingId: String?
)
