package tv.twitch.android.shared.ads.verification

import android.util.Base64
import javax.inject.Inject
import tv.twitch.android.models.ads.SureStreamAdMetadata
import tv.twitch.android.models.ads.SureStreamAdVerifications
import tv.twitch.android.network.OkHttpManager

/**
 * Decodes the verifications a SureStream ad carries in its playlist metadata: base64-encoded JSON
 * of the viewability vendors' verifications.
 */
class AdVerificationParser @Inject constructor() {

    /** item is null when nothing could be decoded; errors holds what went wrong. */
    data class ParseResult(val item: SureStreamAdVerifications?, val errors: List<Throwable>)

    fun decodeVerification(sureStreamAdMetadata: SureStreamAdMetadata): ParseResult {
        val encoded = sureStreamAdMetadata.adVerifications
        if (encoded.isNullOrBlank()) {
            return ParseResult(null, emptyList())
        }
        return try {
            val json = String(Base64.decode(encoded, Base64.DEFAULT), Charsets.UTF_8)
            val verifications = OkHttpManager.getGsonInstance().fromJson(json, SureStreamAdVerifications::class.java)
            if (verifications?.verifications.isNullOrEmpty()) {
                ParseResult(null, listOf(IllegalArgumentException("no verifications in ad metadata")))
            } else {
                ParseResult(verifications, emptyList())
            }
        } catch (e: Exception) {
            ParseResult(null, listOf(e))
        }
    }
}
