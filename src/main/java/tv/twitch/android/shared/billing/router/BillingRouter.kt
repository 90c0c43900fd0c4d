/*
 * Opens billing screens from an activity, for the product type being bought.
 */
package tv.twitch.android.shared.billing.router

import androidx.fragment.app.FragmentActivity
import tv.twitch.android.shared.subscriptions.CommerceProductType

/**
 * Screens of the billing flow.
 */
interface BillingRouter {
    fun showPostalCodeCaptureDialog(activity: FragmentActivity, productType: CommerceProductType)
}
