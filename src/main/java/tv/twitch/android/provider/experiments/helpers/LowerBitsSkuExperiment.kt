package tv.twitch.android.provider.experiments.helpers

interface LowerBitsSkuExperiment {
    /** Bits products not offered to the user. */
    fun getDisabledBitsProductIds(): List<String>

    /** Whether the product with [productId] carries the "new" label. */
    fun isNewLabelEnabled(productId: String): Boolean
}
