/*
 * Models one ad with optional inline and wrapper parts, orders ads by sequence and gathers the
 * URLs its errors go to.
 */
package tv.twitch.android.shared.ads.models.vast

data class VastAd(
    val id: List<String>,
    val sequence: Int?,
    val inline: InlineAd?,
    val wrapper: WrapperAd?,
    val redirectedErrorUrls: List<String>
) : Comparable<VastAd> {

    // Orders ads by sequence; ads without a sequence sort after those with one.
    override fun compareTo(other: VastAd): Int =
        when {
            // Two ads without a sequence compare equal, so a stable sort keeps them in input
            // order.
            sequence == null && other.sequence == null -> 0
            sequence == null -> 1
            other.sequence == null -> -1
            else -> sequence.compareTo(other.sequence)
        }

    fun getErrorUrls(): List<String> {
        // Inline errors are used over wrapper errors only when non-empty, and redirected URLs are
        // always appended, so inline [a] plus redirected [r] gives [a, r].
        val vastErrors = when {
            inline != null && inline.errors.isNotEmpty() -> inline.errors
            wrapper != null && wrapper.errors.isNotEmpty() -> wrapper.errors
            else -> emptyList()
        }

        val newList = vastErrors.toMutableList()
        newList.addAll(redirectedErrorUrls)

        return newList
    }
}
