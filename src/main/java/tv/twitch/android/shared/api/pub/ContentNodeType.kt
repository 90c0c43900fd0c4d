/*
 * Payload types; Kotlin assigns ordinals 0 to 4 in declared order.
 */
package tv.twitch.android.shared.api.pub

/**
 * Payload Type
 */
enum class ContentNodeType {
    Stream,
    Vod,
    Game,
    Tag,
    Profile
}
