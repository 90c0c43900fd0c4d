/*
 * Converts the results of three broadcast-settings mutations into app models. The two
 * full-settings overloads share the same helpers for the settings part and the live-up
 * notification part. A missing payload becomes an Unknown error, so callers always get a response
 * object for both parts. Only the overload that also sets freeform tags fills
 * freeformTagsResponse. The IRL overload keeps just the title and the category name. Error enums
 * from the GraphQL types are mapped onto the app's own error codes.
 */
package tv.twitch.android.api.parsers

import javax.inject.Inject

import tv.twitch.android.models.broadcast.BroadcastSettingsModel
import tv.twitch.android.models.broadcast.IrlBroadcastSettingsModel
import tv.twitch.android.models.broadcast.SetFreeformTagsResponse
import tv.twitch.android.models.broadcast.UpdateBroadcastSettingsErrorCode
import tv.twitch.android.models.broadcast.UpdateBroadcastSettingsResponse
import tv.twitch.android.models.broadcast.UpdateLiveUpNotificationErrorCode
import tv.twitch.android.models.broadcast.UpdateLiveUpNotificationResponse
import tv.twitch.android.models.tags.FreeformTag
import tv.twitch.gql.UpdateBroadcastSettingsAndFreeformTagsMutation
import tv.twitch.gql.UpdateBroadcastSettingsMutation
import tv.twitch.gql.UpdateIrlBroadcastSettingsMutation
import tv.twitch.gql.fragment.UpdateBroadcastSettingsFragment
import tv.twitch.gql.fragment.UpdateLiveUpNotificationFragment
import tv.twitch.gql.type.SetFreeformTagsErrorCode
import tv.twitch.gql.type.UpdateLiveUpNotificationValidationErrorCode

class BroadcastSettingsParser @Inject constructor(
    private val customLiveUpModelParser: CustomLiveUpModelParser
) {
    /**
     * Handles the mutation without tags, so freeformTagsResponse is always null here; a null
     * settings or live-up payload becomes an Unknown error, not a null field.
     */
    fun parse(data: UpdateBroadcastSettingsMutation.Data): BroadcastSettingsModel {
        val updateBroadcastSettings = data.updateBroadcastSettings?.updateBroadcastSettingsFragment?.let {
            parseUpdateBroadcastSettingsResponse(it)
        } ?: UpdateBroadcastSettingsResponse.Error(code = UpdateBroadcastSettingsErrorCode.Unknown)
        val updateLiveUpNotification = data.updateLiveUpNotification?.updateLiveUpNotificationFragment?.let {
            parseUpdateLiveUpNotificationResponse(it)
        } ?: UpdateLiveUpNotificationResponse.Error(code = UpdateLiveUpNotificationErrorCode.Unknown)
        return BroadcastSettingsModel(
            updateBroadcastSettingsResponse = updateBroadcastSettings,
            updateLiveUpNotificationResponse = updateLiveUpNotification,
            freeformTagsResponse = null
        )
    }

    /**
     * The title is returned as status, and both values fall back to empty strings, so a missing
     * field and an empty one look the same to the caller.
     */
    fun parse(data: UpdateIrlBroadcastSettingsMutation.Data): IrlBroadcastSettingsModel {
        val broadcastSettings = data.updateBroadcastSettings?.broadcastSettings
        val title = broadcastSettings?.title ?: ""
        val gameName = broadcastSettings?.game?.name ?: ""
        return IrlBroadcastSettingsModel(
            status = title,
            game = gameName
        )
    }

    /**
     * Same handling as the tag-less overload, plus the tag result; a null setFreeformTags leaves
     * freeformTagsResponse null instead of reporting an error.
     */
    fun parse(data: UpdateBroadcastSettingsAndFreeformTagsMutation.Data): BroadcastSettingsModel {
        val updateBroadcastSettings =
            data.updateBroadcastSettings?.updateBroadcastSettingsFragment?.let {
                parseUpdateBroadcastSettingsResponse(it)
            } ?: UpdateBroadcastSettingsResponse.Error(code = UpdateBroadcastSettingsErrorCode.Unknown)

        val updateLiveUpNotification =
            data.updateLiveUpNotification?.updateLiveUpNotificationFragment?.let {
                parseUpdateLiveUpNotificationResponse(it)
            } ?: UpdateLiveUpNotificationResponse.Error(code = UpdateLiveUpNotificationErrorCode.Unknown)

        val setFreeformTags = data.setFreeformTags?.let { parseFreeformTagsResponse(it) }

        return BroadcastSettingsModel(
            updateBroadcastSettingsResponse = updateBroadcastSettings,
            updateLiveUpNotificationResponse = updateLiveUpNotification,
            freeformTagsResponse = setFreeformTags
        )
    }

    /**
     * Any non-null error wins even when settings are also present; success reports the title as
     * status and the game name as category, each falling back to an empty string.
     */
    private fun parseUpdateBroadcastSettingsResponse(response: UpdateBroadcastSettingsFragment): UpdateBroadcastSettingsResponse {
        val broadcastSettingsError = response.error
        if (broadcastSettingsError != null) {
            // The GraphQL enum and the app enum share a simple name, so both are written fully
            // qualified; only the two status errors get specific codes, and everything else
            // becomes Unknown.
            val updateBroadcastSettingsErrorCode =
                when (broadcastSettingsError) {
                    tv.twitch.gql.type.UpdateBroadcastSettingsErrorCode.STATUS_TOO_LONG ->
                        tv.twitch.android.models.broadcast.UpdateBroadcastSettingsErrorCode.StatusTooLong
                    tv.twitch.gql.type.UpdateBroadcastSettingsErrorCode.STATUS_USES_BANNED_WORDS ->
                        tv.twitch.android.models.broadcast.UpdateBroadcastSettingsErrorCode.StatusUsesBannedWords
                    else -> tv.twitch.android.models.broadcast.UpdateBroadcastSettingsErrorCode.Unknown
                }
            return UpdateBroadcastSettingsResponse.Error(
                code = updateBroadcastSettingsErrorCode
            )
        }
        return UpdateBroadcastSettingsResponse.Success(
            status = response.broadcastSettings?.title ?: "",
            category = response.broadcastSettings?.game?.name ?: ""
        )
    }

    private fun parseUpdateLiveUpNotificationResponse(response: UpdateLiveUpNotificationFragment): UpdateLiveUpNotificationResponse {
        // An error object whose code is null counts as no error and falls through to the success
        // path.
        return if (response.error?.code != null) {
            val liveUpErrorCode =
                when (response.error?.code) {
                    UpdateLiveUpNotificationValidationErrorCode.FAILED_AUTOMOD ->
                        tv.twitch.android.models.broadcast.UpdateLiveUpNotificationErrorCode.AutomodCheckFailed
                    UpdateLiveUpNotificationValidationErrorCode.TOO_LONG ->
                        tv.twitch.android.models.broadcast.UpdateLiveUpNotificationErrorCode.NotificationTooLong
                    UpdateLiveUpNotificationValidationErrorCode.USER_NOT_FOUND ->
                        tv.twitch.android.models.broadcast.UpdateLiveUpNotificationErrorCode.UserNotFound
                    else -> tv.twitch.android.models.broadcast.UpdateLiveUpNotificationErrorCode.Unknown
                }
            UpdateLiveUpNotificationResponse.Error(
                code = liveUpErrorCode
            )
        } else {
            // Success needs every link of the chain, down to a non-null parse by the live-up
            // parser; a break anywhere yields an Unknown error, so a reply with neither an error
            // nor settings is reported as failure.
            response.broadcastSettings?.liveUpNotificationInfo
                ?.liveUpNotificationFragment
                ?.let(customLiveUpModelParser::parseCustomLiveUpModel)
                ?.let { liveUpModel ->
                    UpdateLiveUpNotificationResponse.Success(
                        model = liveUpModel
                    )
                } ?: UpdateLiveUpNotificationResponse.Error(
                code = tv.twitch.android.models.broadcast.UpdateLiveUpNotificationErrorCode.Unknown
            )
        }
    }

    private fun parseFreeformTagsResponse(
        response: UpdateBroadcastSettingsAndFreeformTagsMutation.SetFreeformTags
    ): SetFreeformTagsResponse {
        val error = response.error
        // With no error the call succeeds even if content, onUser or the tag list is missing,
        // giving an empty tag list.
        return if (error == null) {
            SetFreeformTagsResponse.Success(
                tags = response.content?.onUser?.freeformTags?.map { FreeformTag(it.name) }
                    ?: emptyList()
            )
        } else {
            val errorCode = convertFreeformTagErrorCodes(error.code)
            // Rejected names are wrapped as FreeformTag values; a null list becomes empty, so an
            // Error can carry no failed tags.
            val failedTags = error.failedFreeformTagNames?.map { FreeformTag(it) }
                ?: emptyList()
            SetFreeformTagsResponse.Error(
                code = errorCode,
                failedFreeformTags = failedTags
            )
        }
    }

    /**
     * The when has no else branch, so it must cover every constant of the GraphQL enum, and a new
     * constant there stops compilation until it is mapped; for example, FAILED_PRECONDITION
     * becomes AutomodCheckFailed and RESOURCE_EXHAUSTED becomes RateLimitExceeded.
     */
    private fun convertFreeformTagErrorCodes(code: SetFreeformTagsErrorCode) =
        when (code) {
            SetFreeformTagsErrorCode.FAILED_PRECONDITION ->
                tv.twitch.android.models.broadcast.SetFreeformTagsErrorCode.AutomodCheckFailed
            SetFreeformTagsErrorCode.FORBIDDEN ->
                tv.twitch.android.models.broadcast.SetFreeformTagsErrorCode.Forbidden
            SetFreeformTagsErrorCode.INTERNAL_ERROR ->
                tv.twitch.android.models.broadcast.SetFreeformTagsErrorCode.InternalError
            SetFreeformTagsErrorCode.INVALID_REQUEST ->
                tv.twitch.android.models.broadcast.SetFreeformTagsErrorCode.InvalidRequest
            SetFreeformTagsErrorCode.RESOURCE_EXHAUSTED ->
                tv.twitch.android.models.broadcast.SetFreeformTagsErrorCode.RateLimitExceeded
            SetFreeformTagsErrorCode.UNAUTHENTICATED ->
                tv.twitch.android.models.broadcast.SetFreeformTagsErrorCode.Unauthenticated
            SetFreeformTagsErrorCode.UNKNOWN__ ->
                tv.twitch.android.models.broadcast.SetFreeformTagsErrorCode.Unknown
        }
}
