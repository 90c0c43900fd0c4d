/*
 * Wraps the list of bits products returned as one catalog.
 */
package tv.twitch.android.models.bits

import androidx.annotation.Keep

@Keep
data class BitsCatalogResponse(var products: List<BitsProductModel>)
