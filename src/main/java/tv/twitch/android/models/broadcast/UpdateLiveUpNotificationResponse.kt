/*
 * Models a live-up notification update as either a Success wrapping a CustomLiveUpModel or an
 * Error holding one error code.
 */
package tv.twitch.android.models.broadcast

import tv.twitch.android.models.CustomLiveUpModel

sealed class UpdateLiveUpNotificationResponse {
    data class Success(val model: CustomLiveUpModel) : UpdateLiveUpNotificationResponse()
    data class Error(val code: UpdateLiveUpNotificationErrorCode) : UpdateLiveUpNotificationResponse()
}
