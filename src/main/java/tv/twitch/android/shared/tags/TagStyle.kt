/*
 * Names three tag styles, each with its ordinal set by declaration order.
 */
package tv.twitch.android.shared.tags

enum class TagStyle {
    NONE,
    REMOVABLE,
    LOCKED
}
