/*
 * Models a parsed VAST document as a version and a list of ads. Each ad holds inline or wrapper
 * content plus the ids collected for it. An ad takes its linear click-through URL from the inline
 * part. It takes error URLs from the inline part and falls back to the wrapper. Ads sort by
 * sequence number.
 */
package tv.twitch.android.shared.ads.models.sdk

class VAST {
    var version: String? = null
    val ads: MutableList<Ad> = mutableListOf()

    override fun toString(): String {
        return "VAST{" +
            "ads=" + ads +
            '}'
    }

    class Ad : Comparable<Ad> {
        var inLine: InlineType? = null
        var wrapper: WrapperType? = null

        val id: MutableList<String> = mutableListOf()
        /**
         * Takes the most recently added id, or an empty string when none was added.
         */
        val inlineAdId: String
            get() = if (id.isEmpty()) "" else id[id.size -1]

        /**
         * Blank ids are dropped, so inlineAdId is either a non-blank id or the empty default.
         */
        fun addId(id: String) {
            if (id.isNotBlank()) {
                this.id.add(id)
            }
        }

        var sequence: Int? = null
        private var isConditionalAd: Boolean? = null

        /**
         * Returns true if:
         * - this [Ad] has an inline linear creative.
         * - no exceptions were thrown.
         */
        fun hasInlineLinearCreative(): Boolean {
            return try {
                inLine?.linearCreative != null
            } catch (e: Exception) {
                false
            }
        }

        // An inline or wrapper only yields to the next one when its error list is present and empty.
        fun getErrorUrls() = inLine?.takeIf { it.errors?.isEmpty() != true }?.let {
            // For example, inline errors of null pass takeIf, so this returns an empty list and
            // never checks the wrapper.
            it.errors ?: mutableListOf()
        } ?: wrapper?.takeIf { it.errors?.isEmpty() != true }?.let {
            it.errors ?: mutableListOf()
        } ?: mutableListOf()

        /**
         * A null hasClickThrough result still allows the URL; only an explicit false suppresses
         * it.
         */
        fun getLinearClickThroughURL() =
            if (hasInlineLinearCreative() &&
                inLine?.creativeWithLinearType?.hasClickThrough() != false &&
                inLine?.linearCreative?.videoClicks?.clickThrough?.value != null) {
                inLine?.linearCreative?.videoClicks?.clickThrough?.value
            } else {
                null
            }

        override fun toString(): String {
            return "Ad{" +
                "inLine=" + inLine +
                ", wrapper=" + wrapper +
                ", id='" + id + '\'' +
                ", sequence=" + sequence +
                ", conditionalAd=" + isConditionalAd +
                '}'
        }

        /**
         * Ads with a sequence sort before ads without one: sequence 2 against null gives -1, and
         * two nulls compare equal.
         */
        override fun compareTo(other: Ad): Int {
            return if (sequence == null) {
                if (other.sequence == null) 0 else 1
            } else {
                if (other.sequence == null) -1 else sequence!!.compareTo(other.sequence!!)
            }
        }
    }
}
