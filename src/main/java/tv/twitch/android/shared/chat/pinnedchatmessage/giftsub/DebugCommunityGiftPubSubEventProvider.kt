package tv.twitch.android.shared.chat.pinnedchatmessage.giftsub

import io.reactivex.Flowable
import io.reactivex.processors.PublishProcessor
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Stands in for the pubsub provider while highlight debugging is on: it emits, for any channel,
 * only the gift events sent to it through sendDebugEvent.
 */
@Singleton
class DebugCommunityGiftPubSubEventProvider @Inject constructor() : ICommunityGiftPubSubEventProvider {
    private val debugEvents = PublishProcessor.create<CommunityGiftPubSubEvent>()

    override fun getChannelCommunityGiftPubSubEvents(channelId: Int): Flowable<CommunityGiftPubSubEvent> = debugEvents

    fun sendDebugEvent(displayName: String, count: Int) {
        debugEvents.onNext(CommunityGiftPubSubEvent(CommunityGiftPubSubEventProvider.MYSTERY_GIFT_PURCHASE, displayName, count))
    }
}
