/*
 * Copies the chat moderation settings fragment into the app model field by field. Only the slow
 * mode duration gets a default, while the followers-only duration stays nullable.
 */
package tv.twitch.android.shared.api.two.moderationsettings

import javax.inject.Inject
import tv.twitch.android.shared.api.pub.chatsettings.ChatModerationSettings
import tv.twitch.gql.fragment.ChatModerationSettingsFragment

/**
 * Holds no state, so one instance serves both the read path and the update path.
 */
class ModerationSettingsParser @Inject constructor() {

    /**
     * A channel without slow mode reports no duration, which is read as 0 seconds.
     */
    fun parseChatModerationSettings(fragment: ChatModerationSettingsFragment): ChatModerationSettings {
        return ChatModerationSettings(
            followersOnlyDurationMinutes = fragment.followersOnlyDurationMinutes,
            slowModeDurationSeconds = fragment.slowModeDurationSeconds ?: 0,
            isEmoteOnly = fragment.isEmoteOnlyModeEnabled,
            isSubscribersOnly = fragment.isSubscribersOnlyModeEnabled
        )
    }
}
