package tv.twitch.android.models.broadcast

import tv.twitch.android.models.tags.FreeformTag

/**
 * Sealed class representing success or error tag updates
 */
sealed class SetFreeformTagsResponse {
    data class Success(val tags: List<FreeformTag>) : SetFreeformTagsResponse()
    /**
     * Error returns the failed tags along with the error code.
     */
    data class Error(val code: SetFreeformTagsErrorCode, val failedFreeformTags: List<FreeformTag>) :
        SetFreeformTagsResponse()
}
