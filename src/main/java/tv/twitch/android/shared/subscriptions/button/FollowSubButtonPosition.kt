/*
 * Names the two places where a follow and subscribe button can appear.
 */
package tv.twitch.android.shared.subscriptions.button

enum class FollowSubButtonPosition {
    Metadata,
    ChatHeader
}
