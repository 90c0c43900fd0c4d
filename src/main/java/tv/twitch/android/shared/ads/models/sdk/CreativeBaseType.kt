package tv.twitch.android.shared.ads.models.sdk

import java.math.BigInteger

/**
 * The identifiers a VAST Creative element carries as attributes.
 */
open class CreativeBaseType {
    var sequence: BigInteger? = null
    var adId: String? = null
    var id: String? = null
}
