package tv.twitch.android.feature.theatre.common

import android.os.Parcelable
import com.bumptech.glide.signature.ObjectKey
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import tv.twitch.android.shared.ui.elements.image.NetworkImageWidget

/**
 * Where a tapped video thumbnail sat in the window and what it showed, so the theatre can start its
 * enter transition from the same place and image.
 */
@Parcelize
class ViewInfo(
    val x: Int,
    val y: Int,
    val width: Int,
    val thumbnailUrl: String?
) : Parcelable {

    /** Glide's key is not parcelable: it is kept in memory only, and a restored ViewInfo loads by URL alone. */
    @IgnoredOnParcel
    var cacheSignature: ObjectKey? = null
        private set

    companion object {
        @JvmStatic
        fun fromVideoThumbnail(thumbnail: NetworkImageWidget): ViewInfo {
            val location = IntArray(2)
            thumbnail.getLocationInWindow(location)
            return ViewInfo(location[0], location[1], thumbnail.width, thumbnail.imageUrl).apply {
                cacheSignature = thumbnail.cacheSignature
            }
        }
    }
}
