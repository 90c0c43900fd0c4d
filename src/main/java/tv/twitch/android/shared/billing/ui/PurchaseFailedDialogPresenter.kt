/*
 * Shows one fixed refund dialog for a batch of revoked purchases; the set only decides whether the
 * dialog appears, and its contents are not read.
 */
package tv.twitch.android.shared.billing.ui

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.shared.billing.R
import tv.twitch.android.shared.billing.models.PurchaseSkuDetails

/**
 * Tells the user that purchases the server revoked were refunded instead of delivered.
 */
class PurchaseFailedDialogPresenter @Inject constructor() {

    fun show(activity: FragmentActivity, revokedPurchases: Set<PurchaseSkuDetails>) {
        // An empty set means nothing was revoked, and a finishing activity gets no dialog; either
        // way nothing is shown.
        if (revokedPurchases.isEmpty() || activity.isFinishing) {
            return
        }
        AlertDialog.Builder(activity)
            .setTitle(R.string.purchase_revoked_title)
            .setMessage(R.string.purchase_revoked_message)
            .setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
            .show()
    }
}
