/*
 * Groups the outcomes of the settings, live-up notification and optional freeform tag updates
 * together.
 */
package tv.twitch.android.models.broadcast

data class BroadcastSettingsModel(
    val updateBroadcastSettingsResponse: UpdateBroadcastSettingsResponse,
    val updateLiveUpNotificationResponse: UpdateLiveUpNotificationResponse,
    val freeformTagsResponse: SetFreeformTagsResponse?
)
