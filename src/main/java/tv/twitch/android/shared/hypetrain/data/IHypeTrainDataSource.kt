/*
 * Defines the hype train data contract: a one-shot fetch of a channel's hype train, and a
 * continuous stream of its PubSub events.
 */
package tv.twitch.android.shared.hypetrain.data

import io.reactivex.Flowable
import io.reactivex.Single
import tv.twitch.android.shared.api.pub.hypetrain.HypeTrainResponse
import tv.twitch.android.shared.hypetrain.model.HypeTrainPubSubEvent

interface IHypeTrainDataSource {
    fun fetchHypeTrain(channelId: Int): Single<HypeTrainResponse>

    //Observes pubsub events
    fun hypeTrainPubSubEventObserver(channelId: Int): Flowable<HypeTrainPubSubEvent>
}
