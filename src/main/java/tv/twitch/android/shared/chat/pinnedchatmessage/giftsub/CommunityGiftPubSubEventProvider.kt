package tv.twitch.android.shared.chat.pinnedchatmessage.giftsub

import io.reactivex.Flowable
import javax.inject.Inject
import tv.twitch.android.core.pubsub.PubSubController
import tv.twitch.android.core.pubsub.PubSubTopic

/**
 * Reads the channel's community gift purchases from pubsub. Only the "mystery-gift-purchase"
 * messages (one per community gift) are passed on.
 */
class CommunityGiftPubSubEventProvider @Inject constructor(
    private val pubSubController: PubSubController
) : ICommunityGiftPubSubEventProvider {

    override fun getChannelCommunityGiftPubSubEvents(channelId: Int): Flowable<CommunityGiftPubSubEvent> =
        pubSubController.subscribeToTopic(
            PubSubTopic.CHANNEL_SUB_GIFTS.forId(channelId),
            CommunityGiftPubSubEvent::class.java
        ).filter { it.type == MYSTERY_GIFT_PURCHASE }

    companion object {
        const val MYSTERY_GIFT_PURCHASE = "mystery-gift-purchase"
    }
}
