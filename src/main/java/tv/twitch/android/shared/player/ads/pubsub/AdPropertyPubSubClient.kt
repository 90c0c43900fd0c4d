package tv.twitch.android.shared.player.ads.pubsub

import androidx.annotation.Keep
import io.reactivex.Flowable
import javax.inject.Inject
import tv.twitch.android.core.pubsub.PubSubController
import tv.twitch.android.core.pubsub.PubSubTopic

/** A channel's ad property updates: whether its bounty pixel tracking URLs should be fetched again. */
class AdPropertyPubSubClient @Inject constructor(private val pubSubController: PubSubController) {

    fun pixelTrackingUpdates(channelId: String): Flowable<PixelTrackingUpdate> =
        pubSubController.subscribeToTopic(
            PubSubTopic.AD_PROPERTY_REFRESH.forId(channelId),
            PixelTrackingUpdate::class.java
        )

    @Keep
    data class PixelTrackingUpdate(val refresh: Boolean)
}
