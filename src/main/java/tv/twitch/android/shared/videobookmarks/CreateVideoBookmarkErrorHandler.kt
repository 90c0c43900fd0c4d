/*
 * Turns an error code from a failed bookmark-creation response into a localized message, reading
 * strings through the injected Activity. VideoBookmarkPresenter calls process when a response
 * carries an error code and passes the resulting text to its failure callback.
 */
package tv.twitch.android.shared.videobookmarks

import android.app.Activity
import javax.inject.Inject
import tv.twitch.android.core.strings.R
import tv.twitch.android.models.CreateVideoBookmarkResponse

class CreateVideoBookmarkErrorHandler @Inject constructor(
    private val activity: Activity
) {

    /**
     * Each listed code gets its own string, and premiere and rerun share one; any code not listed
     * here falls through else to the generic error string.
     */
    fun process(errorCode: CreateVideoBookmarkResponse.ErrorCode): String {
        return when (errorCode) {
            CreateVideoBookmarkResponse.ErrorCode.ARCHIVES_DISABLED -> activity.getString(R.string.stream_markers_archives_disabled)
            CreateVideoBookmarkResponse.ErrorCode.BROADCASTER_NOT_LIVE -> activity.getString(R.string.stream_markers_broadcaster_not_live)
            CreateVideoBookmarkResponse.ErrorCode.BROADCAST_FORMAT_INVALID_PREMIERE,
            CreateVideoBookmarkResponse.ErrorCode.BROADCAST_FORMAT_INVALID_RERUN -> activity.getString(R.string.stream_markers_premiere_or_rerun_invalid)
            CreateVideoBookmarkResponse.ErrorCode.USER_UNAUTHORIZED -> activity.getString(R.string.stream_markers_user_unauthorized)
            CreateVideoBookmarkResponse.ErrorCode.VOD_NOT_READY -> activity.getString(R.string.stream_markers_vod_not_ready)
            else -> activity.getString(R.string.stream_markers_generic_error)
        }
    }
}
