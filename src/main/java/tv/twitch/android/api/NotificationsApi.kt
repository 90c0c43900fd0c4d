package tv.twitch.android.api

import io.reactivex.Single
import javax.inject.Inject
import tv.twitch.android.network.graphql.GraphQlService
import tv.twitch.android.shared.api.pub.notifications.INotificationsApi
import tv.twitch.android.util.Logger
import tv.twitch.gql.SetChannelNotificationSettingsMutation
import tv.twitch.gql.SetNotificationSettingsMutation
import tv.twitch.gql.type.SetChannelNotificationSettingInput
import tv.twitch.gql.type.SetNotificationSettingInput

/**
 * Notification settings are per category ("ALL", "LIVE", ...) and platform ("push", "email",
 * "smart"), each on or off.
 */
class NotificationsApi @Inject constructor(
    private val graphQlService: GraphQlService
) : INotificationsApi {

    /**
     * Turns one platform of one category on or off. Fire and forget: a failure is only logged.
     */
    @Suppress("PARAMETER_NAME_CHANGED_ON_OVERRIDE")
    override fun setNotificationSetting(category: String, notificationEnabled: Boolean, platform: String) {
        graphQlService.singleForMutation(
            SetNotificationSettingsMutation(
                SetNotificationSettingInput(
                    category = category,
                    platform = platform,
                    settingState = toSettingState(notificationEnabled)
                )
            ),
            { data -> data.setNotificationSetting?.settingState.orEmpty() }
        ).subscribe({}, { Logger.e("Unable to set notification setting $category/$platform", it) })
    }

    /**
     * Sets each category of one platform; categories mapped to null are left as they are.
     */
    @Suppress("PARAMETER_NAME_CHANGED_ON_OVERRIDE")
    override fun setNotificationSettings(platform: String, settingsToUpdate: Map<String, Boolean?>) {
        settingsToUpdate.forEach { (category, enabled) ->
            enabled?.let { setNotificationSetting(category, it, platform) }
        }
    }

    /**
     * Turns all notifications from one channel on or off; emits whether they are on afterwards.
     */
    override fun setChannelNotificationStatus(channelId: String, enabled: Boolean): Single<Boolean> =
        graphQlService.singleForMutation(
            SetChannelNotificationSettingsMutation(
                SetChannelNotificationSettingInput(
                    category = CATEGORY_ALL,
                    channelID = channelId,
                    platform = CATEGORY_ALL,
                    settingState = toSettingState(enabled)
                )
            ),
            { data -> data.setChannelNotificationSetting?.settingState?.let { it == STATE_ON } ?: enabled }
        )

    private fun toSettingState(enabled: Boolean) = if (enabled) STATE_ON else STATE_OFF

    private companion object {
        const val CATEGORY_ALL = "ALL"
        const val STATE_ON = "ON"
        const val STATE_OFF = "OFF"
    }
}
