/*
 * Builds the postal code dialog with the product type in its arguments and hands it to the
 * fragment router under a fixed tag.
 */
package tv.twitch.android.shared.billing.router

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.routing.routers.IFragmentRouter
import tv.twitch.android.shared.billing.postalcodecapture.PostalCodeCaptureDialogFragment
import tv.twitch.android.shared.subscriptions.CommerceProductType

class BillingRouterImpl @Inject constructor(
    private val fragmentRouter: IFragmentRouter
) : BillingRouter {

    /**
     * Shows the postal code sheet for the product being bought, unless it is already showing.
     */
    override fun showPostalCodeCaptureDialog(activity: FragmentActivity, productType: CommerceProductType) {
        val fragment = PostalCodeCaptureDialogFragment().apply {
            arguments = Bundle().apply {
                // Stored as Serializable in the fragment's arguments, which Android restores with
                // the fragment, under the key the dialog reads back.
                putSerializable(PostalCodeCaptureDialogFragment.POSTAL_CODE_PRODUCT_TYPE_KEY, productType)
            }
        }
        fragmentRouter.showDialogFragmentIfEmpty(activity, fragment, POSTAL_CODE_CAPTURE_TAG)
    }

    private companion object {
        /**
         * The fixed tag lets a later call find the dialog that is already showing.
         */
        const val POSTAL_CODE_CAPTURE_TAG = "PostalCodeCaptureDialogTag"
    }
}
