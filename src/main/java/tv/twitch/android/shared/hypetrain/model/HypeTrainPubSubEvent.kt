/*
 * Models hype train PubSub messages as a sealed hierarchy, so a when over HypeTrainPubSubEvent can
 * cover every kind; each subclass with a payload reads it from the JSON "data" key.
 */
package tv.twitch.android.shared.hypetrain.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
sealed class HypeTrainPubSubEvent {
    /**
     * Not set by any constructor, so reading it before assignment throws
     * UninitializedPropertyAccessException, and it is left out of every subclass's data-class
     * equals and hashCode.
     */
    lateinit var type: String

    @Keep
    data class HypeTrainStart(@SerializedName("data") val data: HypeTrainStartData) : HypeTrainPubSubEvent()
    @Keep
    data class HypeTrainProgress(@SerializedName("data") val data: HypeTrainProgressData) : HypeTrainPubSubEvent()
    @Keep
    data class HypeTrainLevelUp(@SerializedName("data") val data: HypeTrainLevelUpData) : HypeTrainPubSubEvent()
    @Keep
    data class HypeTrainConductorUpdate(@SerializedName("data") val data: HypeTrainConductorMessage) : HypeTrainPubSubEvent()
    @Keep
    data class HypeTrainEnd(@SerializedName("data") val data: HypeTrainEndData) : HypeTrainPubSubEvent()
    @Keep
    data class HypeTrainRewards(@SerializedName("data") val data: HypeTrainRewardsData) : HypeTrainPubSubEvent()
    /**
     * A singleton that carries no payload, unlike the other event kinds.
     */
    @Keep
    object HypeTrainCoolDownExpiration : HypeTrainPubSubEvent()
    @Keep
    data class HypeTrainApproaching(@SerializedName("data") val data: HypeTrainApproachingData) : HypeTrainPubSubEvent()
}
