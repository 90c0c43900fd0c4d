package tv.twitch.android.util

import kotlin.ranges.ClosedRange

/**
 * Enum class that groups and lists the different http status error classification.
 */
enum class HttpStatusErrorClass (
    private val range: ClosedRange<Int>
){
    /**
     * A status code that indicates that the specific type of error is case is status code 4xx.
     */
    SC_4XX (400..499),

    /**
     * A status code that indicates that the specific type of error is case is status code 5xx.
     */
    SC_5XX (500..599);

    companion object {
        /**
         * Holds every class, for callers that want to match any error status.
         */
        val ALL_ERROR_CLASSES = HttpStatusErrorClass.values().toHashSet()

        /**
         * Ranges are inclusive. 404 gives SC_4XX and 599 gives SC_5XX, while 200, 302 or 600 give
         * null.
         */
        fun from(statusCode: Int) : HttpStatusErrorClass? = HttpStatusErrorClass.values().firstOrNull { statusCode in it.range }
    }
}
