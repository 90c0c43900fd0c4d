/*
 * Shows a pinned gift-sub banner for each community gift event on the channel currently being
 * broadcast. Broadcaster info is mapped to that channel's gift event stream. Every event builds a
 * fresh view delegate and banner presenter, attaches the banner and registers it for this
 * presenter's lifecycle. The banner is torn down once its view reports a dismiss click or a
 * countdown completion.
 */
package tv.twitch.android.shared.chat.pinnedchatmessage.giftsub

import javax.inject.Inject
import javax.inject.Provider
import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.shared.chat.observables.ChatConnectionController
import tv.twitch.android.shared.chat.pinnedchatmessage.PinnedChatMessageViewDelegateFactory
import tv.twitch.android.shared.community.highlights.DefaultCommunityHighlightViewDelegate
import tv.twitch.android.util.flow
import tv.twitch.android.util.safeSubscribe

class GiftSubPinnedMessagePresenter @Inject constructor(
    chatConnectionController: ChatConnectionController,
    private val communityGiftPubSubEventProvider: ICommunityGiftPubSubEventProvider,
    private val pinnedChatMessageViewFactory: PinnedChatMessageViewDelegateFactory,
    private val bannerProvider: Provider<GiftSubBannerPresenter>
) : BasePresenter() {
    init {
        chatConnectionController
            .observeBroadcasterInfo()
            .flow()
            .switchMap { event ->
                communityGiftPubSubEventProvider.getChannelCommunityGiftPubSubEvents(
                    event.channelInfo.id
                )
            }.directSubscribe { event ->
                setupBanner(event.displayName, event.count)
            }
    }

    private fun setupBanner(
        displayName: String,
        count: Int
    ) {
        val viewDelegate = pinnedChatMessageViewFactory.createDefaultHighlightViewDelegate()
        val giftSubBannerPresenter = bannerProvider.get()
        giftSubBannerPresenter.attachAndShowGiftSubBanner(displayName, count, viewDelegate)
        registerSubPresenterForLifecycleEvents(giftSubBannerPresenter)
        viewDelegate.eventObserver().filter { event ->
            event is DefaultCommunityHighlightViewDelegate.Event.DismissClicked ||
            event is DefaultCommunityHighlightViewDelegate.Event.CountdownComplete
        }
            .take(1)
            .safeSubscribe {
                giftSubBannerPresenter.onInactive()
                giftSubBannerPresenter.onDestroy()
                unregisterSubPresenterForLifecycleEvents(giftSubBannerPresenter)
            }
    }
}
