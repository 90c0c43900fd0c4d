/*
 * Builds ShareTextData values, each pairing a URL with the text to share. For clips, it picks one
 * of two localized message templates and appends the clip's web URL after a space. For watch
 * parties, it builds a channel URL from the name. The class has no state and is created by
 * injection.
 */
package tv.twitch.android.shared.share.panel

import android.content.Context
import tv.twitch.android.core.strings.R
import tv.twitch.android.models.ShareTextData
import tv.twitch.android.models.clips.ClipModel
import javax.inject.Inject

class ShareTextDataGenerator @Inject constructor() {

    fun getShareTextForClip(context: Context, clipModel: ClipModel): ShareTextData {
        val gameName = clipModel.gameDisplayName
        val clipUrl = clipModel.webClipUrl
        val shareText = when {
            // A null or empty game name uses the template without a game. Otherwise the template
            // with both broadcaster and game names is used.
            gameName.isNullOrEmpty() -> context.getString(
                R.string.share_clip_on_twitch,
                clipModel.broadcasterDisplayName
            )
            else -> context.getString(R.string.share_clip, clipModel.broadcasterDisplayName, gameName)
        } + " " + clipUrl

        return ShareTextData(
            clipUrl,
            shareText
        )
    }

    // shares the channel url, with a ref tag appended to the share text
    fun getShareTextForWatchParties(channelName: String): ShareTextData {
        // channelName is inserted as given; the URL field is the plain channel URL and the text
        // field is the same URL plus the query string.
        val channelUrl = "https://www.twitch.tv/$channelName"
        return ShareTextData(
            channelUrl,
            "$channelUrl?sr=a"
        )
    }

    companion object
}
