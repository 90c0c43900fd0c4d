/*
 * Root of decoded squad pubsub messages, with SquadUpdate carrying an optional squad; reading the
 * lateinit type before it is assigned throws.
 */
package tv.twitch.android.feature.theatre.pubsub.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
sealed class SquadStreamPubSubEvent {
    lateinit var type: String

    @Keep
    data class SquadUpdate(
        @SerializedName("squad") val squad: SquadInfo?
    ) : SquadStreamPubSubEvent()
}
