/*
 * Flattens per-category notification settings into one response. Each category's push and email
 * flags go into separate maps keyed by category. The push flags for ALL and LIVE are also copied
 * into two booleans, and the smart platform's flag under ALL is reported on its own.
 */
package tv.twitch.android.api.parsers

import java.util.HashMap

import javax.inject.Inject

import tv.twitch.android.shared.api.pub.settings.UserNotificationSettingsQueryResponse
import tv.twitch.gql.UserNotificationSettingsQuery

class UserNotificationSettingsQueryResponseParser @Inject constructor() {
    fun parseUserNotificationSettingsQueryResponse(data: UserNotificationSettingsQuery.Data): UserNotificationSettingsQueryResponse {
        // Stays null rather than false when the user, the ALL category or its smart platform is
        // missing, and is passed on as null.
        val smartEnabled = data.user?.notificationSettings
            ?.find { it.category == "ALL" }
            ?.platforms?.find { it.platformName == "smart" }
            ?.isEnabled

        // The names cross over: LIVE sets allowPartners, which becomes pushLiveOn, and ALL sets
        // allowFollowings, which becomes pushAllOn. Both default to false when the category or its
        // push platform is absent.
        var allowPartners = false
        var allowFollowings = false
        val pushNotificationEnabledMap = HashMap<String, Boolean>()
        val emailNotificationEnabledMap = HashMap<String, Boolean>()

        data.user?.notificationSettings?.forEach { setting ->
            setting.platforms.find { it.platformName == "push" }?.let { platform ->
                when (setting.category) {
                    "ALL" -> allowFollowings = platform.isEnabled
                    "LIVE" -> allowPartners = platform.isEnabled
                }
                // Every category with a push platform lands in the map, including ALL and LIVE. A
                // repeated category overwrites the earlier entry, so the last one wins.
                pushNotificationEnabledMap[setting.category] = platform.isEnabled
            }

            setting.platforms.find { it.platformName == "email" }?.let { platform ->
                emailNotificationEnabledMap[setting.category] = platform.isEnabled
            }
        }

        return UserNotificationSettingsQueryResponse(
            pushLiveOn = allowPartners,
            pushAllOn = allowFollowings,
            pushSettings = pushNotificationEnabledMap,
            emailSettings = emailNotificationEnabledMap,
            smartNotificationsOn = smartEnabled
        )
    }
}
