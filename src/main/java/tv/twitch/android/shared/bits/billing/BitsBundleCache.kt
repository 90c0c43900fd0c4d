/*
 * Holds in-app purchase bundles keyed by SKU in insertion order. The whole set is replaced by
 * cache and dropped by clear.
 */
package tv.twitch.android.shared.bits.billing

import tv.twitch.android.models.bits.BitsBundleModel
import tv.twitch.android.models.bits.IapBundleModel

class BitsBundleCache {
    private var cache: LinkedHashMap<String, BitsBundleModel>? = null

    fun isInitialized(): Boolean {
        return cache != null
    }

    /**
     * isInitialized is true after cache is called even with an empty list, while hasBundles also
     * needs at least one stored entry.
     */
    fun hasBundles(): Boolean {
        return !cache.isNullOrEmpty()
    }

    fun clear() {
        cache = null
    }

    fun cache(bundles: List<BitsBundleModel>) {
        clear()

        // Entries that are not IapBundleModel are dropped. A repeated SKU keeps the later model,
        // placed where the first one was inserted.
        cache = bundles.filterIsInstance<IapBundleModel>()
                .map { it.skuDetails.sku to it }
                .toMap(LinkedHashMap())

    }

    fun getBundleList(): List<BitsBundleModel> {
        return cache?.values?.toList().orEmpty()
    }

    fun getIapBundleList(): List<IapBundleModel> {
        return cache?.values?.filterIsInstance<IapBundleModel>().orEmpty()
    }
}
