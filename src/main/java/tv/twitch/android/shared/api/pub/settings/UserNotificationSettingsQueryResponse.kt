/*
 * Holds push and email setting maps plus toggles; by default the maps are empty, the flags false
 * and smart notifications null.
 */
package tv.twitch.android.shared.api.pub.settings

data class UserNotificationSettingsQueryResponse(
    val pushSettings: HashMap<String, Boolean> = hashMapOf(),
    val emailSettings: HashMap<String, Boolean> = hashMapOf(),
    val pushLiveOn: Boolean = false,
    val pushAllOn: Boolean = false,
    val smartNotificationsOn: Boolean? = null
)
