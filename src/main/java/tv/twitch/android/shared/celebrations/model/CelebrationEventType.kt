package tv.twitch.android.shared.celebrations.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * What a viewer did that set a channel's celebration off.
 */
@Keep
enum class CelebrationEventType {
    @SerializedName("BITS_CHEER")
    BITS_CHEER,
    @SerializedName("SUBSCRIPTION_FOUNDER")
    SUBSCRIPTION_FOUNDER,
    @SerializedName("SUBSCRIPTION_GIFT")
    SUBSCRIPTION_GIFT
}
