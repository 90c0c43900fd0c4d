package tv.twitch.android.models.bits

/**
 * A Bits bundle as shown for purchase, backed by a store product.
 */
abstract class BitsBundleModel {
    abstract val product: BitsProductModel
}
