package tv.twitch.android.models.communitypoints

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The data of a points-earned or points-spent message. Only an earning carries a [pointGain].
 */
@Keep
data class PointsChangedContainer(
    @SerializedName("balance") val pointBalance: PointBalance,
    @SerializedName("point_gain") val pointGain: PointGain?
) {
    @Keep
    data class PointBalance(
        @SerializedName("channel_id") val channelId: Int,
        @SerializedName("balance") val balance: Int
    )
}
