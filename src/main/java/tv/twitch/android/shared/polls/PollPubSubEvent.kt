/*
 * Models the six poll pubsub event kinds as subclasses of one sealed class, so a `when` over
 * PollPubSubEvent can cover every kind. Each subclass overrides container and reads it from the
 * JSON field "data" through Gson, while the container's "poll" field holds the poll itself. @Keep
 * stops code shrinking from removing or renaming these classes, which Gson fills by reflection.
 */
package tv.twitch.android.shared.polls

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/** Pubsub events */
@Keep
sealed class PollPubSubEvent(open val container: PollModelContainer) {
    @Keep
    data class PollCreateEvent(@SerializedName("data") override val container: PollModelContainer) :
        PollPubSubEvent(container)

    @Keep
    data class PollUpdateEvent(@SerializedName("data") override val container: PollModelContainer) :
        PollPubSubEvent(container)

    @Keep
    data class PollCompleteEvent(
        @SerializedName("data") override val container: PollModelContainer
    ) : PollPubSubEvent(container)

    @Keep
    data class PollTerminateEvent(
        @SerializedName("data") override val container: PollModelContainer
    ) : PollPubSubEvent(container)

    @Keep
    data class PollArchiveEvent(
        @SerializedName("data") override val container: PollModelContainer
    ) : PollPubSubEvent(container)

    @Keep
    data class PollModerateEvent(
        @SerializedName("data") override val container: PollModelContainer
    ) : PollPubSubEvent(container)
}
