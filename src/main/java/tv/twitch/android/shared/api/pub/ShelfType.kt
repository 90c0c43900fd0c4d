/*
 * Kinds of shelf, tagged on each shelf and on its content.
 */
package tv.twitch.android.shared.api.pub

enum class ShelfType {
    Replays,
    Profiles,
    Streams,
    Categories,
    Collection
}
