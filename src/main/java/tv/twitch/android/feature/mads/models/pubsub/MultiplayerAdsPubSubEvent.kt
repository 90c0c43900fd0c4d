/*
 * Models the three kinds of poll pub-sub event. Each kind carries its payload container, read from
 * the JSON "data" field, and the sealed parent exposes that container without matching on the
 * subtype.
 */
package tv.twitch.android.feature.mads.models.pubsub

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

sealed class MultiplayerAdsPubSubEvent(
    open val container: MultiplayerAdsModelContainer
) {
    @Keep
    data class PollCreateEvent(@SerializedName("data") override val container: MultiplayerAdsModelContainer) : MultiplayerAdsPubSubEvent(container)
    @Keep
    data class PollUpdateEvent(@SerializedName("data") override val container: MultiplayerAdsModelContainer) : MultiplayerAdsPubSubEvent(container)
    @Keep
    data class PollCompleteEvent(@SerializedName("data") override val container: MultiplayerAdsModelContainer) : MultiplayerAdsPubSubEvent(container)
}
