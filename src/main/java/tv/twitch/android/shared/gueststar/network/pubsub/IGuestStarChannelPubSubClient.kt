/*
 * Declares how callers get a stream of guest-star pubsub events for a channel id.
 */
package tv.twitch.android.shared.gueststar.network.pubsub

import io.reactivex.Flowable

interface IGuestStarChannelPubSubClient {
    fun guestStarSessionChannelUpdatesObserver(channelId: String): Flowable<GuestStarChannelPubSubEvent>
}
