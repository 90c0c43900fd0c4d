/*
 * Reads the archive-VODs setting from a query and interprets the result of the mutation that
 * updates it. A value returned by the mutation means success. Otherwise the mutation's error code,
 * if any, is mapped to the app's error enum.
 */
package tv.twitch.android.api.parsers

import javax.inject.Inject

import tv.twitch.android.models.broadcast.VideoStreamSettingsErrorCode
import tv.twitch.android.models.broadcast.VideoStreamSettingsResponse
import tv.twitch.gql.CurrentUserArchiveVodsSettingQuery
import tv.twitch.gql.VideoStreamSettingsMutation
import tv.twitch.gql.type.UpdateVideoStreamSettingsErrorCode

class VideoStreamSettingsParser @Inject constructor() {

    /**
     * Defaults to true when the user, channel or settings are missing, so absent data reads as
     * archiving enabled.
     */
    fun parseArchiveVodSettings(data: CurrentUserArchiveVodsSettingQuery.Data): Boolean =
        data.currentUser?.channel?.videoStreamSettings?.shouldArchiveVODs ?: true

    fun parseVideoStreamSettings(data: VideoStreamSettingsMutation.Data): VideoStreamSettingsResponse {
        val shouldArchiveVODs =
            data.updateVideoStreamSettings?.channel?.videoStreamSettings?.shouldArchiveVODs
        // Success depends only on whether shouldArchiveVODs came back, not on the error field. A
        // returned false is still Success(false), while a null value with no error becomes
        // Error(UNKNOWN).
        return if (shouldArchiveVODs != null) {
            VideoStreamSettingsResponse.Success(shouldArchiveVODs)
        } else {
            VideoStreamSettingsResponse.Error(
                convert(data.updateVideoStreamSettings?.error?.code)
            )
        }
    }

    private fun convert(
        code: UpdateVideoStreamSettingsErrorCode?
    ): VideoStreamSettingsErrorCode = when (code) {
        UpdateVideoStreamSettingsErrorCode.CHANNEL_NOT_FOUND -> VideoStreamSettingsErrorCode.CHANNEL_NOT_FOUND
        UpdateVideoStreamSettingsErrorCode.INVALID_ARGUMENT -> VideoStreamSettingsErrorCode.INVALID_ARGUMENT
        UpdateVideoStreamSettingsErrorCode.PERMISSION_DENIED -> VideoStreamSettingsErrorCode.PERMISSION_DENIED
        // The schema's catch-all value and a missing code both collapse to UNKNOWN. Because there
        // is no else branch, a new schema code stops compilation until it is mapped.
        UpdateVideoStreamSettingsErrorCode.UNKNOWN__,
        null -> VideoStreamSettingsErrorCode.UNKNOWN
    }
}
