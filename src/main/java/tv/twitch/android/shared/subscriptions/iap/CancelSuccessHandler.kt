/*
 * Wraps a successful cancel call as a callback that closes the dialog and then asks the presenter
 * to show its success dialog.
 */
package tv.twitch.android.shared.subscriptions.iap

import tv.twitch.android.models.dialog.IDismissableView
import tv.twitch.android.shared.subscriptions.models.SubscriptionProductViewModel
import tv.twitch.android.shared.subscriptions.pub.models.gifts.GiftSubInfo

internal class CancelSuccessHandler(
        private val dialogViewDelegate: IDismissableView,
        private val presenter: SubscriptionProductPresenter,
        private val product: SubscriptionProductViewModel
): (GiftSubInfo) -> Unit {
    /**
     * The GiftSubInfo value is ignored; only the captured product reaches the presenter.
     */
    override fun invoke(it: GiftSubInfo) {
            dialogViewDelegate.dismiss()
            presenter.showCancelSuccessDialog(product)
    }
}
