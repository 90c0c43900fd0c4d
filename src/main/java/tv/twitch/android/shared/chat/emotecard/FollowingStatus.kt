/*
 * Three exclusive follow states; each value is exactly one of them.
 */
package tv.twitch.android.shared.chat.emotecard

enum class FollowingStatus { FOLLOWING, NOT_FOLLOWING, DISABLED }
