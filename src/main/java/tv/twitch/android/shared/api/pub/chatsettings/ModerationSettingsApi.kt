/*
 * Declares RxJava Single calls that read and change a channel's chat moderation settings, with one
 * setter for each field of ChatModerationSettings. The followers-only calls return Optional<Int>,
 * which matches that class's nullable field. Every call except setSubOnlyModeEnabled identifies
 * the channel by username; that one takes channel and user IDs instead.
 */
package tv.twitch.android.shared.api.pub.chatsettings

import io.reactivex.Single

import tv.twitch.android.util.Optional

interface ModerationSettingsApi {
    fun getChatModerationSettings(username: String): Single<ChatModerationSettings>
    fun turnOffFollowersOnlyMode(username: String): Single<Optional<Int>>
    fun setFollowersOnlyDuration(username: String, durationMinutes: Int): Single<Optional<Int>>
    fun setSlowModeDuration(username: String, durationSeconds: Int): Single<Int>
    fun setEmoteOnlyModeEnabled(username: String, enabled: Boolean) : Single<Boolean>
    fun setSubOnlyModeEnabled(enabled: Boolean, channelId: String, userId: String): Single<Boolean>
}
