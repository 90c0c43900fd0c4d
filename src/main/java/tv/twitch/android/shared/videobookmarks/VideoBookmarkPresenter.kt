/*
 * Sends a request to create a stream marker on a video and reports the outcome through optional
 * callbacks. createStreamMarker turns its numbers into strings for the API and subscribes through
 * BasePresenter's asyncSubscribe. A response with an error code goes through
 * CreateVideoBookmarkErrorHandler to onFailure, a response without one reaches onSuccess, and a
 * failed request yields the generic message.
 */
package tv.twitch.android.shared.videobookmarks

import android.app.Activity
import javax.inject.Inject
import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.core.strings.R
import tv.twitch.android.shared.api.pub.IVideoBookmarkApi

class VideoBookmarkPresenter @Inject constructor(
    private val activity: Activity,
    private val createVideoBookmarkApi: IVideoBookmarkApi,
    private val createVideoBookmarkErrorHandler: CreateVideoBookmarkErrorHandler
) : BasePresenter() {

    /**
     * @param onSuccess params: none
     * @param onFailure params: error string to display
     */
    fun createStreamMarker(videoId: Int,
                           offsetSeconds: Long? = null,
                           description: String? = null,
                           bookmarkMedium: IVideoBookmarkApi.BookmarkMedium,
                           onSuccess: (() -> Unit)? = null,
                           onFailure: ((String) -> Unit)? = null
    ) {
        // videoId is sent as its decimal text, so 42 becomes "42"; a null offsetSeconds stays null
        // instead of turning into text, while 90L becomes "90".
        val createVideoBookmarkSubscription =
            createVideoBookmarkApi.createBookmark(videoId.toString(), offsetSeconds?.toString(), description, bookmarkMedium)

        // A response that arrives can still describe a failure, so errorCode is checked before
        // success is reported.
        asyncSubscribe(createVideoBookmarkSubscription, { response ->
            response.errorCode?.let { errorCode ->
                onFailure?.invoke(createVideoBookmarkErrorHandler.process(errorCode))
            } ?: run {
                onSuccess?.invoke()
            }
        }, {
            // The request itself failed, so there is no code to map and the generic message is
            // used.
            onFailure?.invoke(activity.getString(R.string.stream_markers_generic_error))
        })
    }
}
