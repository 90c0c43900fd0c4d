/*
 * Holds a category's ID together with its display and category names.
 */
package tv.twitch.android.app.broadcast

data class BroadcastCategory(
    val id: String,
    val categoryDisplayName: String,
    val categoryName: String
)
