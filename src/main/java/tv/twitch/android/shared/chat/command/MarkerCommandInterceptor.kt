/*
 * Turns a "/marker" chat command into a stream bookmark request and reports the result back into
 * live chat as a system message. parseChatCommand only checks the words and builds a
 * ChatCommandAction.Marker. executeChatCommand then uses that action's channel, broadcast and
 * description to call the bookmark API off the calling thread. The response, or any error, becomes
 * a success or failure string. Each request's subscription is kept in one CompositeDisposable
 * until onDestroy disposes it.
 */
package tv.twitch.android.shared.chat.command

import androidx.fragment.app.FragmentActivity
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import javax.inject.Named
import tv.twitch.android.core.strings.R
import tv.twitch.android.shared.api.pub.IVideoBookmarkApi
import tv.twitch.android.shared.chat.LiveChatSource
import tv.twitch.android.shared.videobookmarks.CreateVideoBookmarkErrorHandler
import tv.twitch.android.util.addTo
import tv.twitch.android.util.async

class MarkerCommandInterceptor @Inject constructor(
    private val activity: FragmentActivity,
    private val liveChatSource: LiveChatSource,
    private val createVideoBookmarkApi: IVideoBookmarkApi,
    private val createVideoBookmarkErrorHandler: CreateVideoBookmarkErrorHandler,
    @Named("StreamMarkerEnabled") private val videoBookmarksEnabled: Boolean,
    @Named("streamMarkerMedium") private val streamMarkerMedium: IVideoBookmarkApi.BookmarkMedium
) : ChatCommandInterceptor {

    /**
     * Collects every bookmark request subscription so onDestroy can cancel pending ones; a request
     * added after dispose is disposed as soon as it is added.
     */
    private var compositeDisposable = CompositeDisposable()

    override fun parseChatCommand(
        input: Array<String>,
        channelId: Int?,
        broadcastId: Long?
    ): ChatCommandAction {
        // An empty word array has no command, so it falls through to NoOp.
        if (input.isNotEmpty()) {
            val command = input[0]
            return when {
                // All three conditions must hold: the feature flag, a case-insensitive match (so
                // "/MARKER" counts), and a known channel; with a null channelId even a valid
                // "/marker" is a NoOp.
                videoBookmarksEnabled
                        && command.equals(MARKER_COMMAND_STRING, ignoreCase = true)
                        && channelId != null -> {
                    // The remaining words are rejoined with single spaces, e.g. ["/marker", "big",
                    // "play"] gives "big play"; a bare "/marker" gives "".
                    val description = input.drop(1).joinToString(separator = " ")
                    ChatCommandAction.Marker(channelId, broadcastId, description)
                }
                else -> ChatCommandAction.NoOp
            }
        }
        return ChatCommandAction.NoOp
    }

    override fun executeChatCommand(action: ChatCommandAction) {
        // Any other action type is ignored here.
        if (action is ChatCommandAction.Marker) {
            createVideoBookmarkForChannel(action.channelId, action.broadcastId, action.description)
        }
    }

    override fun onDestroy() {
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.dispose()
        }
    }

    /**
     * Truncate the description to this length before submitting to the backend
     */
    private fun createVideoBookmarkForChannel(
        channelId: Int,
        broadcastId: Long?,
        description: String
    ) {
        var bookmarkDescription = description
        // Blankness is judged on the untruncated text; an empty or whitespace-only description
        // sends null to the API and later shows the plain success message.
        val showDescription = !description.isBlank()
        // Keeps only the first 140 UTF-16 chars, e.g. a 200-char description is cut to 140 before
        // sending and before being shown.
        if (description.length > BOOKMARK_DESC_LIMIT) {
            bookmarkDescription = description.substring(0, BOOKMARK_DESC_LIMIT)
        }
        // A null broadcastId is passed as null. A response carrying an errorCode counts as a
        // failure even though the call itself succeeded, and the error handler turns that code
        // into the shown message.
        val disposable = createVideoBookmarkApi.createBookmark(
            channelId.toString(),
            broadcastId?.toString(),
            if (showDescription) bookmarkDescription else null,
            streamMarkerMedium
        ).async().subscribe(
            { response ->
                response.errorCode?.let { errorCode ->
                    onBookmarkFailure(createVideoBookmarkErrorHandler.process(errorCode))
                } ?: onBookmarkSuccess(showDescription, bookmarkDescription)
            },
            {
                // Any stream error, such as a network failure, shows the same generic message.
                onBookmarkFailure(
                    activity.getString(
                        R.string.stream_markers_generic_error
                    )
                )
            }
        )
        disposable.addTo(compositeDisposable)
    }

    /**
     * The bookmark was created without an error code.
     * If the description is not empty, display the description with the bookmark successful string
     * @param showDescription - If the description is not blank
     */
    private fun onBookmarkSuccess(showDescription: Boolean, description: String) {
        // The description shown here is the truncated text that was sent, not the text the user
        // typed.
        if (showDescription) {
            val fullSuccessString =
                activity.getString(R.string.stream_markers_success_with_description, description)
            liveChatSource.addSystemMessage(fullSuccessString, false)
        } else {
            liveChatSource.addSystemMessage(
                activity.getString(R.string.stream_markers_success),
                false
            )
        }
    }

    /**
     * Shows the failure message for an unsuccessful bookmark request.
     */
    private fun onBookmarkFailure(message: String) {
        liveChatSource.addSystemMessage(message, false)
    }

    companion object {
        /** Maximum length of a bookmark description */
        private const val BOOKMARK_DESC_LIMIT = 140

        private const val MARKER_COMMAND_STRING = "/marker"
    }
}
