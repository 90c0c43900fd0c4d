/*
 * Models creator goal pubsub messages as four subclasses that differ only in their type, and each
 * one wraps the same goal payload.
 */
package tv.twitch.android.shared.creator.goals.pubsub

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlin.jvm.Transient

@Keep
sealed class CreatorGoalPubSubEvent(@Transient open val data: CreatorGoalDataWrapper) {

    /**
     * Gson sets this from the type key, and reading it before it is set throws.
     */
    @SerializedName("type")
    lateinit var type: String

    @Keep
    data class CreatorGoalCreated(@SerializedName("data") override val data: CreatorGoalDataWrapper) :
        CreatorGoalPubSubEvent(data)

    @Keep
    data class CreatorGoalAchieved(@SerializedName("data") override val data: CreatorGoalDataWrapper) :
        CreatorGoalPubSubEvent(data)

    @Keep
    data class CreatorGoalFinished(@SerializedName("data") override val data: CreatorGoalDataWrapper) :
        CreatorGoalPubSubEvent(data)

    @Keep
    data class CreatorGoalUpdated(@SerializedName("data") override val data: CreatorGoalDataWrapper) :
        CreatorGoalPubSubEvent(data)
}
