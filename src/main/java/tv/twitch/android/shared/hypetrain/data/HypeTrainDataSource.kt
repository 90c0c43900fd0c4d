/*
 * Provides hype train data for a channel from two sources: a pub-sub event stream and a one-off
 * API fetch. Both are gated by the same binary channel experiment, keyed by the channel id as a
 * string. The stream drops approaching events for channels outside the experiment's on group, and
 * the fetch asks the API to include approaching data only for channels inside it. No state is kept
 * between calls.
 */
package tv.twitch.android.shared.hypetrain.data

import io.reactivex.Flowable
import io.reactivex.Single
import javax.inject.Inject
import tv.twitch.android.core.pubsub.PubSubController
import tv.twitch.android.core.pubsub.PubSubTopic
import tv.twitch.android.provider.experiments.ChannelExperiment
import tv.twitch.android.provider.experiments.ExperimentHelper
import tv.twitch.android.shared.api.pub.hypetrain.HypeTrainApi
import tv.twitch.android.shared.api.pub.hypetrain.HypeTrainResponse
import tv.twitch.android.shared.hypetrain.model.HypeTrainPubSubEvent

class HypeTrainDataSource @Inject constructor(
    private val pubSubController: PubSubController,
    private val hypeTrainApi: HypeTrainApi,
    private val experimentHelper: ExperimentHelper
) : IHypeTrainDataSource {

    override fun hypeTrainPubSubEventObserver(channelId: Int): Flowable<HypeTrainPubSubEvent> {
        return pubSubController
            .subscribeToTopic(PubSubTopic.HYPE_TRAIN_EVENTS.forId(channelId), HypeTrainPubSubEvent::class.java)
            // Approaching events only pass for channels in the experiment's on group
            .filter {
                // Checked once per event, so only approaching events depend on the group; every
                // other event type passes. For example, if a channel is outside the on group, its
                // approaching events are dropped and all other events still arrive.
                experimentHelper.isInOnGroupForBinaryChannelExperiment(
                    ChannelExperiment.HYPE_TRAIN_APPROACHING,
                    channelId.toString()
                ) || it !is HypeTrainPubSubEvent.HypeTrainApproaching
            }
    }

    override fun fetchHypeTrain(channelId: Int): Single<HypeTrainResponse> {
        // Evaluated when this method is called, not when the returned Single is subscribed.
        val includeApproaching = experimentHelper
            .isInOnGroupForBinaryChannelExperiment(
                ChannelExperiment.HYPE_TRAIN_APPROACHING,
                channelId.toString()
            )
        return hypeTrainApi.getHypeTrain(channelId.toString(), includeApproaching)
    }
}
