/*
 * Category record read by Gson under fixed serialized names; @Keep stops code shrinking from
 * renaming or removing it.
 */
package tv.twitch.android.broadcast.onboarding.category

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class GameBroadcastCategoryModel(
    @SerializedName("id") val id: String,
    @SerializedName("category") val category: String,
    @SerializedName("boxArtUrl") val boxArtUrl: String?,
    @SerializedName("gamePackageName") val gamePackageName: String?
) {
    companion object {
        /**
         * Shared instance with blank id and name and no art or package name.
         */
        val empty = GameBroadcastCategoryModel("", "", null, null)
    }
}
