/*
 * Wraps a failed cancel call as a (Throwable) -> Unit callback that sends the error to the
 * presenter.
 */
package tv.twitch.android.shared.subscriptions.iap

import tv.twitch.android.models.dialog.IDismissableView
import tv.twitch.android.shared.subscriptions.models.SubscriptionProductViewModel

internal class CancelErrorHandler(
        private val presenter: SubscriptionProductPresenter,
        private val product: SubscriptionProductViewModel,
        private val dialogViewDelegate: IDismissableView
): (Throwable) -> Unit {
    /**
     * The captured product and dialog go to the presenter with the error, so it can act on both.
     */
    override fun invoke(it: Throwable) {
            presenter.handleCancelError(it, product, dialogViewDelegate)
    }
}
