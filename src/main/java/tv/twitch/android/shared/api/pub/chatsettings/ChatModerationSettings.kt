/*
 * Groups a channel's chat moderation settings. The followers-only duration may be null, but the
 * slow mode duration is never null.
 */
package tv.twitch.android.shared.api.pub.chatsettings

data class ChatModerationSettings(val followersOnlyDurationMinutes: Int?,
                                  val slowModeDurationSeconds: Int,
                                  val isEmoteOnly: Boolean,
                                  val isSubscribersOnly: Boolean)
