/*
 * Holds a comment author's id, display name and username as plain strings.
 */
package tv.twitch.android.models.chomments

data class ChommentCommenterModel(
    val id: String,
    val displayName: String,
    val username: String
)
