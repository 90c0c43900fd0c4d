/*
 * Builds the view model for one bits bundle row. It adds cheermote image URLs for the bundle's
 * bits amount, taken from the channel's cached cheermotes, and a discount measured against an
 * optional base bundle.
 */
package tv.twitch.android.shared.bits.billing

import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.models.bits.IapBundleModel
import tv.twitch.android.shared.bits.cheermote.CheermotesProvider
import tv.twitch.android.shared.bits.models.IapBundleViewModel
import tv.twitch.android.shared.bits.util.getPrice

class BitsIapBundleViewModelFactory @Inject constructor(
    private val activity: FragmentActivity,
    private val cheermotesProvider: CheermotesProvider
) {
    fun create(
        channelId: Int,
        iapBundle: IapBundleModel,
        baseBundle: IapBundleModel?,
        isNewLabelEnabled: Boolean,
        clickListener: (IapBundleViewModel) -> Unit
    ): IapBundleViewModel {
        // If no cached helper exists for the channel, the list is empty and no cheermotes are
        // drawn.
        var cheermoteImageUrls: List<String> = cheermotesProvider.getCachedCheermotesHelper(channelId)
            ?.getCheerImageUrlsForAmount(
                "cheer",
                iapBundle.product.bitsAmount,
                activity
            ) ?: emptyList()

        // When there is no base bundle, the discount is 0.
        val discountPercent = baseBundle?.let { calculateDiscountPercentage(it, iapBundle) } ?: 0

        return IapBundleViewModel(
            iapBundle,
            cheermoteImageUrls,
            discountPercent,
            isNewLabelEnabled,
            clickListener
        )
    }

    /**
     * Compares bits per unit of price. A base of 100 bits for 1.00 and a target of 1000 bits for
     * 8.00 give 1 - 100/125 = 0.2, so 20. A target with worse value gives a negative number, and a
     * non-positive price on either bundle or a non-positive target amount gives 0.
     */
    private fun calculateDiscountPercentage(baseBundle: IapBundleModel, targetBundle: IapBundleModel): Int {
        return if (baseBundle.getPrice() <= 0 || targetBundle.getPrice() <= 0 || targetBundle.bitsAmount <= 0) {
            0
        } else {
            (((1 - baseBundle.bitsAmount.toFloat() / baseBundle.getPrice() / (targetBundle.bitsAmount.toFloat() / targetBundle.getPrice())) * 100).toInt())
        }
    }
}
