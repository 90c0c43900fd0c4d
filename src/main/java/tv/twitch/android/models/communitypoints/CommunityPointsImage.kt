/*
 * Gson fills the three density URLs from the url_1x, url_2x and url_4x keys. The url-named getters
 * return those same values under other names.
 */
package tv.twitch.android.models.communitypoints

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * One image at three densities (1x, 2x and 4x).
 */
@Keep
data class CommunityPointsImage(
    @SerializedName("url_1x") val standard: String,
    @SerializedName("url_2x") val retina: String,
    @SerializedName("url_4x") val superRetina: String
) {
    val url1x: String
        get() = standard

    val url2x: String
        get() = retina

    val url4x: String
        get() = superRetina
}
