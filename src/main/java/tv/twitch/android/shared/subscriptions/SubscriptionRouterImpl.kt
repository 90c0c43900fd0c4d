/*
 * Routes subscription requests to the matching screen: an in-app product fragment or dialog, the
 * web landing page in a browser, an info dialog, or a gift dialog. showSubscriptionDialog reads
 * subscriptionFlowProvider.subscriptionFlow at call time and dispatches on it. The in-app, browser
 * and gift paths each start a session on purchaseTracker before any UI is shown, so tracking
 * always precedes the screen. The info-dialog branch starts no session, and an unavailable flow
 * throws instead of showing anything.
 */
package tv.twitch.android.shared.subscriptions

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.models.commerce.SubscriptionScreen
import tv.twitch.android.models.subscriptions.SubscribeButtonTrackingMetadata
import tv.twitch.android.models.subscriptions.SubscriptionChannelModel
import tv.twitch.android.routing.routers.BrowserRouter
import tv.twitch.android.routing.routers.IFragmentRouter
import tv.twitch.android.routing.routers.SubscriptionRouter
import tv.twitch.android.shared.subscriptions.gift.StandardGiftSubscriptionDialogFragment
import tv.twitch.android.shared.subscriptions.iap.SubscriptionProductDialogFragment
import tv.twitch.android.shared.subscriptions.iap.SubscriptionProductFragment
import tv.twitch.android.shared.subscriptions.web.SubscriptionInfoDialog

/**
 * Holds no state of its own beyond the injected routers, flow provider and tracker, so every call
 * acts only on its arguments and the current flow.
 */
class SubscriptionRouterImpl @Inject constructor(
    private val fragmentRouter: IFragmentRouter,
    private val browserRouter: BrowserRouter,
    private val subscriptionFlowProvider: SubscriptionFlowProvider,
    private val purchaseTracker: CommercePurchaseTracker
) : SubscriptionRouter {
    override fun showSubscriptionProductFragment(activity: FragmentActivity,
                                                 channelId: Int,
                                                 channelDisplayName: String,
                                                 screen: SubscriptionScreen) {
        // The channel id, display name and screen travel as fragment arguments built by the
        // fragment class, not through the constructor.
        val fragmentArgs = SubscriptionProductFragment.createArgs(channelId, channelDisplayName, screen)
        fragmentRouter.addOrRecreateFragment(activity,
                SubscriptionProductFragment(),
                "SubscriptionProductFragment",
                fragmentArgs)
    }

    override fun showSubscriptionDialog(
        activity: FragmentActivity,
        subscriptionChannelModel: SubscriptionChannelModel,
        subscriptionScreen: SubscriptionScreen,
        upgrade: Boolean,
        subscribeButtonTrackingMetadata: SubscribeButtonTrackingMetadata
    ) {
        // The flow is read on every call, so a change in the provider takes effect on the next
        // request without rebuilding this router.
        when (subscriptionFlowProvider.subscriptionFlow) {
            SubscriptionFlow.Google -> showSubscriptionProductDialogFragment(
                activity,
                subscriptionChannelModel,
                subscriptionScreen,
                upgrade,
                subscribeButtonTrackingMetadata
            )
            SubscriptionFlow.Browser -> showSubscriptionsInBrowser(
                activity,
                subscriptionChannelModel,
                subscriptionScreen,
                subscribeButtonTrackingMetadata
            )
            // This branch skips purchase tracking and passes the upgrade flag and a default
            // referrer straight to the info dialog.
            SubscriptionFlow.Amazon -> SubscriptionInfoDialog.show(
                subscriptionChannelModel,
                upgrade,
                SubscriptionInfoDialog.Referrer.Default,
                activity.supportFragmentManager
            )

            // Callers must check that a flow is available before asking for a subscription dialog;
            // otherwise this throws IllegalStateException.
            SubscriptionFlow.Unavailable -> {
                throw IllegalStateException("Attempting to start a subscription dialog when no available flow.")
            }
        }
    }

    override fun showStandardGiftSubscriptionDialogFragment(
        activity: FragmentActivity,
        channelId: Int,
        recipientUsername: String,
        recipientDisplayName: String,
        subscribeButtonTrackingMetadata: SubscribeButtonTrackingMetadata
    ) {
        // Tracking starts before the dialog is shown. The screen is always CHAT_USER_DIALOG,
        // whatever screen the caller is on, and the channel is the one whose sub is gifted.
        purchaseTracker.startSessionTracking(
            sessionData = CommerceSessionTrackingData(
                source = SubscriptionScreen.CHAT_USER_DIALOG,
                productType = CommerceProductType.StandardGift,
                channelId = channelId,
                isSubscribed = null,
            ),
            buttonText = subscribeButtonTrackingMetadata.buttonStringRes
        )
        // Arguments are attached to the fragment before it reaches the router, so they are in
        // place when the dialog is created.
        val fragment = StandardGiftSubscriptionDialogFragment()
        val args = Bundle()
        args.putInt("channelId", channelId)
        args.putString("loginUsername", recipientUsername)
        args.putString("displayName", recipientDisplayName)
        fragment.arguments = args

        fragmentRouter.showDialogFragmentIfEmpty(
            activity,
            fragment,
            "StandardGiftSubscriptionDialogFragment"
        )
    }

    /**
     * Also reached from the in-app branch of showSubscriptionDialog; the upgrade flag is recorded
     * as the tracked subscribed state.
     */
    fun showSubscriptionProductDialogFragment(
        activity: FragmentActivity,
        subscriptionChannelModel: SubscriptionChannelModel,
        screen: SubscriptionScreen,
        isUpgrade: Boolean,
        subscribeButtonTrackingMetadata: SubscribeButtonTrackingMetadata
    ) {
        // The session is started before the dialog is requested, so the tracking session exists
        // even if the router does not show the dialog.
        purchaseTracker.startSessionTracking(
            sessionData = CommerceSessionTrackingData(
                source = screen,
                productType = CommerceProductType.Subscriptions,
                channelId = subscriptionChannelModel.id,
                isSubscribed = isUpgrade,
            ),
            buttonText = subscribeButtonTrackingMetadata.buttonStringRes
        )
        fragmentRouter.showDialogFragmentIfEmpty(
            activity,
            SubscriptionProductDialogFragment.create(subscriptionChannelModel, screen),
            "SubscriptionProductDialogFragment"
        )
    }

    /**
     * Unlike the in-app path, there is no upgrade parameter here, so the session always records
     * isSubscribed as false.
     */
    override fun showSubscriptionsInBrowser(
        activity: FragmentActivity,
        subscriptionChannelModel: SubscriptionChannelModel,
        subscriptionScreen: SubscriptionScreen,
        subscribeButtonTrackingMetadata: SubscribeButtonTrackingMetadata
    ) {
        purchaseTracker.startSessionTracking(
            sessionData = CommerceSessionTrackingData(
                source = subscriptionScreen,
                productType = CommerceProductType.Subscriptions,
                channelId = subscriptionChannelModel.id,
                isSubscribed = false
            ),
            buttonText = subscribeButtonTrackingMetadata.buttonStringRes
        )
        // The channel name is substituted into the landing page URL string resource as its format
        // argument.
        val subUrl = activity.getString(
            tv.twitch.android.core.strings.R.string.subs_landing_page_url,
            subscriptionChannelModel.name
        )
        browserRouter.launchBrowserWithUrl(activity, subUrl, false)
    }
}
