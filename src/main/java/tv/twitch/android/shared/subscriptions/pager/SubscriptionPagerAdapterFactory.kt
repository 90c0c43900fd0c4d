/*
 * Builds the pager adapter for subscription pages, with one presenter per requested page type, in
 * the given order, wrapped in a SubscriptionPageProvider. Presenters come from dagger Lazy
 * providers and are bound to the channel and view style before the adapter is created. The
 * returned adapter overrides onActive so that it marks itself active and forwards onActive only to
 * the current presenter.
 */
package tv.twitch.android.shared.subscriptions.pager

import androidx.fragment.app.FragmentActivity
import dagger.Lazy
import javax.inject.Inject
import tv.twitch.android.app.core.Experience
import tv.twitch.android.core.adapters.PresenterPagerAdapter
import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.models.commerce.SubscriptionScreen
import tv.twitch.android.shared.subscriptions.gift.CommunityGiftSubscriptionPresenter
import tv.twitch.android.shared.subscriptions.iap.SubscriptionProductPresenter
import tv.twitch.android.shared.subscriptions.pager.SubscriptionPagerPresenter.ViewStyle
import tv.twitch.android.shared.subscriptions.pub.button.SubscriptionPageType
import tv.twitch.android.shared.ui.elements.span.ISpanHelper

class SubscriptionPagerAdapterFactory @Inject constructor(
    private val activity: FragmentActivity,
    private val subscriptionPresenter: Lazy<SubscriptionProductPresenter>,
    private val giftSubscriptionPresenter: Lazy<CommunityGiftSubscriptionPresenter>,
    private val urlSpanHelper: ISpanHelper,
    private val experience: Experience
) {
    fun createPagerAdapter(
        pageTypes: List<SubscriptionPageType>,
        channelId: Int,
        channelDisplayName: String,
        multiStreamId: String? = null,
        screen: SubscriptionScreen? = null,
        style: ViewStyle
    ): PresenterPagerAdapter {
        // dagger Lazy.get returns the same instance on every call, so a repeated page type adds
        // the same presenter twice and its last bind wins. An empty list gives an adapter with no
        // pages.
        val subscriptionPresenters = pageTypes.map { pageType ->
            createPresenter(pageType, channelId, channelDisplayName, multiStreamId, screen, style)
        }
        return object : PresenterPagerAdapter(
            SubscriptionPageProvider(activity, subscriptionPresenters, urlSpanHelper, experience)
        ) {
            /**
             * Calls setActive(true) instead of super.onActive(), then activates only the current
             * presenter, if there is one.
             */
            override fun onActive() {
                super.setActive(true)
                currentPresenter?.onActive()
            }
        }
    }

    private fun createPresenter(
        pageType: SubscriptionPageType,
        channelId: Int,
        channelName: String,
        multiStreamId: String? = null,
        screen: SubscriptionScreen? = null,
        viewStyle: ViewStyle
    ): BasePresenter {
        return when (pageType) {
            SubscriptionPageType.SubscribePageType -> {
                subscriptionPresenter.get().apply {
                    // multiStreamId is always assigned, even when null, while screen is replaced
                    // only when a non-null value is given.
                    this.multiStreamId = multiStreamId
                    screen?.let { this.screen = it }
                    bind(channelId, channelName, viewStyle)
                }
            }
            SubscriptionPageType.GiftPageType -> {
                // The gift presenter receives only the channel and style, so multiStreamId and
                // screen are ignored for gift pages.
                giftSubscriptionPresenter.get().apply {
                    bind(channelId, channelName, viewStyle)
                }
            }
        }
    }
}
