/*
 * Converts a collection's updatedAt string, parsed with a millisecond ISO-8601 pattern whose Z is
 * matched literally, into epoch milliseconds. It yields 0 when the value is null or cannot be
 * parsed.
 */
package tv.twitch.android.shared.ui.cards

import java.text.ParseException
import tv.twitch.android.models.CollectionModel
import tv.twitch.android.util.CoreDateUtil

fun CollectionModel.updatedAtTimestampMs(): Long =
    updatedAt?.let {
        try {
            CoreDateUtil().getStandardizeDateString(
                it,
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
            ).time
        } catch (e: ParseException) {
            e.printStackTrace()
            0L
        }
    } ?: 0L
