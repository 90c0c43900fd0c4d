package tv.twitch.android.shared.api.pub

import io.reactivex.Single
import tv.twitch.android.models.CreateVideoBookmarkResponse

interface IVideoBookmarkApi {

    /**
     * position is passed as a String, not a number; position and eventName may be null.
     */
    fun createBookmark(
        contentId: String,
        position: String?,
        eventName: String?,
        bookmarkType: BookmarkMedium,
    ): Single<CreateVideoBookmarkResponse>

    /**
     * value is stored apart from the constant name, so renaming a constant leaves it unchanged.
     */
    enum class BookmarkMedium(val value: String) {
        CHAT("chat"),
        MOBILE_DASHBOARD("mobile_dashboard"),
        MOBILE_DASHBOARD_CHAT("mobile_dashboard_chat")
    }
}
