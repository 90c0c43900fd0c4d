/*
 * Models the three multiplayer ad pubsub messages, each carrying its ad under data.poll, and uses
 * Keep and SerializedName so Gson can map the JSON field names onto these classes.
 */
package tv.twitch.android.feature.mads

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import tv.twitch.android.models.ads.MultiplayerAd

@Keep
sealed class MultiplayerAdsEvent {
    abstract val pollWrapper: PollWrapper

    @Keep
    data class PollWrapper(
        @SerializedName("poll") val multiplayerAd: MultiplayerAd
    )

    /**
     * No constructor sets this, so reading it before something assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var type: String

    val multiplayerAd: MultiplayerAd
        get() = pollWrapper.multiplayerAd

    @Keep
    data class MadStartedEvent(
        @SerializedName("data")
        override val pollWrapper: PollWrapper,
    ) : MultiplayerAdsEvent()

    @Keep
    data class MadUpdateEvent(
        @SerializedName("data")
        override val pollWrapper: PollWrapper,
    ) : MultiplayerAdsEvent()

    @Keep
    data class MadCompletedEvent(
        @SerializedName("data")
        override val pollWrapper: PollWrapper,
    ) : MultiplayerAdsEvent()
}
