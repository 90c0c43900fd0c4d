/*
 * Fetches unacknowledged subscription events, but only when the user is logged in, the store
 * purchaser is available and the refresh policy allows it. Each event in the response is then
 * handled in order. On-hold events open a dialog and are acknowledged only from its buttons; every
 * other event is acknowledged at once. A successful acknowledgment refreshes the user's
 * subscription status for the event's channel when its id is numeric. The refresh policy's
 * timestamp is the state shared across calls: it is set before each fetch and reset when the fetch
 * fails.
 */
package tv.twitch.android.shared.subscriptions.iap

import androidx.fragment.app.FragmentActivity
import dagger.Lazy
import javax.inject.Inject
import tv.twitch.android.core.fetchers.RefreshPolicy
import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.provider.experiments.ExperimentHelper
import tv.twitch.android.shared.subscriptions.UserSubscriptionsManager
import tv.twitch.android.shared.subscriptions.api.SubscriptionProductPlatform
import tv.twitch.android.shared.subscriptions.dialog.SubscriptionAlertDialogFactory
import tv.twitch.android.shared.subscriptions.pub.SubscriptionApi
import tv.twitch.android.shared.subscriptions.pub.models.UnacknowledgedSubscriptionEvent
import tv.twitch.android.shared.subscriptions.purchasers.GooglePlaySubscriptionPurchaser
import tv.twitch.android.shared.subscriptions.router.GooglePlayStoreRouter

/**
 * When the app comes to the front, looks for store subscriptions whose state changed without the
 * user seeing it. A subscription on hold (its renewal payment failed) gets a dialog that leads to
 * the store's payment settings; every change is then acknowledged so it is shown once, and the
 * channel's subscription status is refreshed.
 */
class UnacknowledgedSubscriptionsPresenter @Inject constructor(
    private val activity: FragmentActivity,
    private val subscriptionPurchaser: GooglePlaySubscriptionPurchaser,
    private val subscriptionApi: SubscriptionApi,
    private val dialogFactory: SubscriptionAlertDialogFactory,
    private val twitchAccountManager: TwitchAccountManager,
    private val refreshPolicy: RefreshPolicy,
    private val userSubscriptionsManager: Lazy<UserSubscriptionsManager>,
    experimentHelper: ExperimentHelper,
    private val googlePlayRouter: GooglePlayStoreRouter,
    private val onHoldDialogTracker: SubscriptionOnHoldDialogTracker,
    private val subscriptionProductPlatform: SubscriptionProductPlatform
) : BasePresenter() {

    override fun onActive() {
        super.onActive()
        // If any of the three checks fails, the fetch is skipped and the refresh policy is left
        // untouched.
        if (!twitchAccountManager.isLoggedIn() || !subscriptionPurchaser.isAvailable() || !refreshPolicy.shouldRefresh()) {
            return
        }
        // The refresh time is stamped before the request, so onActive firing again while it runs
        // does not fetch twice. onError resets the policy so that the next onActive retries
        // instead of waiting out the interval.
        refreshPolicy.updateLastRefreshTime()
        asyncSubscribe(
            subscriptionApi.getUnacknowledgedSubscriptions(
                twitchAccountManager.getUserId(),
                subscriptionProductPlatform.getPlatform()
            ),
            onSuccess = { response -> response.events.forEach(::handleEvent) },
            onError = { refreshPolicy.reset() }
        )
    }

    private fun handleEvent(event: UnacknowledgedSubscriptionEvent) {
        // An on-hold event is acknowledged only when one of the dialog's buttons is pressed, so if
        // the dialog goes away by other means, the event stays unacknowledged.
        if (event.state == UnacknowledgedSubscriptionEvent.State.OnHold) {
            showOnHoldDialog(event)
        } else {
            acknowledge(event)
        }
    }

    /**
     * Several on-hold events in one response each open their own dialog, and each dialog is
     * tracked in turn.
     */
    private fun showOnHoldDialog(event: UnacknowledgedSubscriptionEvent) {
        onHoldDialogTracker.resetDialogId()
        onHoldDialogTracker.trackServeEvent(event)
        dialogFactory.createOnHoldDialog(
            activity,
            event.channelName,
            onFixPayment = { dialog ->
                onHoldDialogTracker.trackInteractionEvent(SubscriptionOnHoldDialogTracker.Action.UpdateClicked)
                googlePlayRouter.showGooglePlaySubscription(activity, event.productId)
                dialog.dismiss()
                acknowledge(event)
            },
            onDismiss = { dialog ->
                onHoldDialogTracker.trackInteractionEvent(SubscriptionOnHoldDialogTracker.Action.DismissClicked)
                dialog.dismiss()
                acknowledge(event)
            }
        ).show()
        // Show is tracked after show() returns, whereas the serve event above is tracked before
        // the dialog is built.
        onHoldDialogTracker.trackInteractionEvent(SubscriptionOnHoldDialogTracker.Action.Show)
    }

    private fun acknowledge(event: UnacknowledgedSubscriptionEvent) {
        // A channel id that is not a number, such as "abc", becomes null. The acknowledgment is
        // still sent, but no status refresh follows.
        val channelId = event.channelId.toIntOrNull()
        // Failures are ignored, so the event stays unacknowledged on the server side of this call
        // and no status refresh runs.
        asyncSubscribe(
            subscriptionApi.acknowledgeSubscription(event.subscriptionId),
            onSuccess = {
                channelId?.let { userSubscriptionsManager.get().refreshSubscriptionStatus(it) }
            },
            onError = {}
        )
    }
}
