/*
 * Picks a NavTag from a deeplink's source string and its video type. Email sources map to a tag by
 * video type. Whisper and chat sources are matched against WebViewSource text. Any other value,
 * including null, gives External.
 */
package tv.twitch.android.feature.viewer.main.navigation

import javax.inject.Inject
import tv.twitch.android.models.Email
import tv.twitch.android.models.External
import tv.twitch.android.models.NavTag
import tv.twitch.android.models.Social
import tv.twitch.android.models.TabletMediaRow
import tv.twitch.android.models.Theatre
import tv.twitch.android.models.webview.WebViewSource
import tv.twitch.android.shared.player.VideoType

class DeeplinkNavTagParser @Inject constructor() {

    /**
     * Matches are exact and case-sensitive. For example, "email" with VideoType.CLIP gives
     * Email.Clip, while "Email" gives External.
     */
    fun toNavTag(source: String?, videoType: VideoType): NavTag = when (source) {
        ACTION_EMAIL ->
            when (videoType) {
                VideoType.LIVE -> Email.LiveUp
                VideoType.VOD -> Email.Video
                VideoType.CLIP -> Email.Clip
            }
        ACTION_WHISPER -> Social.Whispers
        ACTION_CHAT -> Theatre.Chat
        ACTION_MEDIA_ROW -> TabletMediaRow
        else -> External
    }

    companion object {
        private const val ACTION_EMAIL = "email"
        /**
         * Derived from WebViewSource.toString(), so a change to that text changes which sources
         * match.
         */
        private val ACTION_WHISPER = WebViewSource.Whisper.toString()
        private val ACTION_CHAT = WebViewSource.Chat.toString()
        private const val ACTION_MEDIA_ROW = "media-row"
    }
}
