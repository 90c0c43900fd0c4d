package tv.twitch.android.broadcast.onboarding.category

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The stored payload that maps top mobile games to their Android package names.
 */
@Keep
class TopGamePackageNameMappingsModel(
    @SerializedName("mappings") val mappings: List<GameBroadcastCategoryModel>
)
