/*
 * Lists the bits product ids to hide and decides which product shows a new label, using the
 * 50-bits binary experiment and a flag from the helper.
 */
package tv.twitch.android.shared.experiments.helpers

import javax.inject.Inject
import tv.twitch.android.provider.experiments.Experiment
import tv.twitch.android.provider.experiments.helpers.LowerBitsSkuExperiment
import tv.twitch.android.shared.experiments.ExperimentHelperImpl

class LowerBitsSkuExperimentImpl @Inject constructor(
    private val experimentHelper: ExperimentHelperImpl
) : LowerBitsSkuExperiment {

    override fun getDisabledBitsProductIds(): List<String> = buildList {
            // The t1 product is hidden unless the 50-bits experiment is on. When hidden, it comes
            // first, ahead of the two ids that are always hidden.
            if (!is50BitsProductsEnabled) {
                add("tv.twitch.android.iap.bits.everyday.t1")
            }
            // the two lower products are always hidden
            add("tv.twitch.android.iap.bits.everyday.t06")
            add("tv.twitch.android.iap.bits.everyday.t05")
        }

    /**
     * Only the t1 id can carry the new label, and only when the helper's flag allows it. Every
     * other id gives false.
     */
    override fun isNewLabelEnabled(productId: String): Boolean =
        when (productId) {
            "tv.twitch.android.iap.bits.everyday.t1" -> experimentHelper.getLowerBitsSku50BitsNewLabelEnabled()
            else -> false
        }

    private val is50BitsProductsEnabled: Boolean
        get() = experimentHelper.isInOnGroupForBinaryExperiment(Experiment.LOWER_BITS_SKU_50)
}
