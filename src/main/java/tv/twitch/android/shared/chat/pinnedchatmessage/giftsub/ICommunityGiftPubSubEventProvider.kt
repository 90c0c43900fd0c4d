package tv.twitch.android.shared.chat.pinnedchatmessage.giftsub

import io.reactivex.Flowable

/**
 * Community gift subscription events of one channel: who gave the gifts and how many.
 */
interface ICommunityGiftPubSubEventProvider {
    fun getChannelCommunityGiftPubSubEvents(channelId: Int): Flowable<CommunityGiftPubSubEvent>
}
