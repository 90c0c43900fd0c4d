package tv.twitch.android.core.resources

import androidx.annotation.DrawableRes

/**
 * The gem shown for an amount of Bits: each tier starts at its own amount.
 */
object BitsIconUtil {
    @JvmStatic
    @DrawableRes
    fun getBitsDrawableResId(bitsCount: Int): Int = when {
        bitsCount >= 100000 -> R.drawable.ic_bits_100000
        bitsCount >= 10000 -> R.drawable.ic_bits_10000
        bitsCount >= 5000 -> R.drawable.ic_bits_5000
        bitsCount >= 1000 -> R.drawable.ic_bits_1000
        bitsCount >= 100 -> R.drawable.ic_bits_100
        else -> R.drawable.ic_bits_1
    }
}
