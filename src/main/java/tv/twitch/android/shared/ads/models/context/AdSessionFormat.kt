/*
 * Models the three ad session formats as a sealed hierarchy that AdSessionContext switches over.
 * The multi-ad variant is a data class over its metadata. The SureStream and client interruptive
 * variants instead keep nullable fields that start at null behind private setters, and they write
 * their own equals, hashCode and toString.
 */
package tv.twitch.android.shared.ads.models.context

import tv.twitch.android.models.ads.AdBreakPosition
import tv.twitch.android.models.ads.MultiAdFormatMetadata
import tv.twitch.android.models.ads.SureStreamAdMetadata

sealed class AdSessionFormat {
    /**
     * As a data class, its equality and hash come only from multiAdFormatMetadata.
     */
    data class MultiAdFormatAd(val multiAdFormatMetadata: MultiAdFormatMetadata) : AdSessionFormat()

    class SureStreamVideoAd protected constructor() : AdSessionFormat() {
        var sureStreamAdMetadata: SureStreamAdMetadata? = null
            private set

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SureStreamVideoAd) return false
            return sureStreamAdMetadata == other.sureStreamAdMetadata
        }

        /**
         * Unlike equals, which compares the nullable metadata, this throws when the metadata is
         * still null, so hashing fails for an instance whose metadata is unset.
         */
        override fun hashCode(): Int = sureStreamAdMetadata!!.hashCode()

        override fun toString(): String = "SureStreamVideoAd(sureStreamAdMetadata=$sureStreamAdMetadata)"
    }

    class ClientInterruptiveAd protected constructor() : AdSessionFormat() {
        var adSessionId: String? = null
            private set
        var radsToken: String? = null
            private set
        var adBreakPosition: AdBreakPosition? = null
            private set

        /**
         * Equality covers all three fields, including adBreakPosition.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ClientInterruptiveAd) return false
            if (adSessionId != other.adSessionId) return false
            if (adBreakPosition != other.adBreakPosition) return false
            return radsToken == other.radsToken
        }

        override fun hashCode(): Int {
            // Combines the fields with the usual multiplier of 31. adSessionId and adBreakPosition
            // must be non-null here even though equals accepts nulls, while a null radsToken adds
            // 0. With field hashes 1 and 2 and no token, the result is (1*31+2)*31 = 1023.
            val result = (adSessionId!!.hashCode() * 31 + adBreakPosition!!.hashCode()) * 31
            return result + (radsToken?.hashCode() ?: 0)
        }

        override fun toString(): String =
            "ClientInterruptiveAd(adSessionId=$adSessionId, adBreakPosition=$adBreakPosition, radsToken=$radsToken)"
    }
}
