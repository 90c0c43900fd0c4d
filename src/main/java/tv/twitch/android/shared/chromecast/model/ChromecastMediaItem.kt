package tv.twitch.android.shared.chromecast.model

import android.net.Uri
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.common.images.WebImage

/**
 * Data object, which is used to give counterpart devices all the data they need to be able to play the media.
 *
 * @param title The title of the media to play
 * @param subTitle The sub-title of the media to play
 * @param imageUrl The thumbnail URL. If null, no image.
 */
data class ChromecastMediaItem(
    private val title: String,
    private val subTitle: String,
    private val imageUrl: String?,
    val streamUrl: String,
    val streamType: Int,
    val initialPosition: Int,
    val customData: ChromecastCustomData,
    val analyticsData: ChromecastAnalyticsData? = null
) {
    /**
     * Every item uses the movie metadata type, whether live, VOD or clip.
     */
    fun mediaMetadata(): MediaMetadata {
        return MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE).apply {
            putString(MediaMetadata.KEY_TITLE, title)
            putString(MediaMetadata.KEY_SUBTITLE, subTitle)
            putString(MediaMetadata.KEY_STUDIO, "")
            // A thumbnail is added only when imageUrl is non-null; otherwise the metadata has no
            // image.
            imageUrl?.let { addImage(WebImage(Uri.parse(it))) }
            imageUrl?.let { addImage(WebImage(Uri.parse(it))) }
        }
    }
}
