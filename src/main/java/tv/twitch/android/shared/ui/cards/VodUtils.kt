/*
 * Derives dates for a VOD card. The published or created timestamp string is parsed into a Date,
 * and a relative-time label is built from it. If that fails, the seconds-based createdAtMus value
 * is used, and after that an empty string. VodUtils exposes the same two helpers as plain
 * functions.
 */
package tv.twitch.android.shared.ui.cards

import android.content.Context
import java.text.ParseException
import java.util.Date
import java.util.concurrent.TimeUnit
import tv.twitch.android.core.strings.DateUtil
import tv.twitch.android.models.base.VodModelBase
import tv.twitch.android.util.CoreDateUtil

fun VodModelBase.getRelativeDate(context: Context): CharSequence? {
    val date = getDate()

    if (date != null) {
        // If the relative-time label comes back null, the code does not return it and moves on to
        // the fallback below.
        DateUtil.getRelativeTimeDate(context, date)?.let {
            return it
        }
    }

    // Fall back to the creation time, given in seconds
    createdAtMus?.let {
        // The value is scaled from seconds to milliseconds; for example, 1,000 becomes 1,000,000
        // ms since the epoch.
        return DateUtil.getRelativeTimeDate(context, Date(TimeUnit.SECONDS.toMillis(it)))
    }
    return ""
}

fun VodModelBase.getDate(): Date? {
    // publishedAt wins whenever it is non-null, even if it then fails to parse; createdAt is tried
    // only when publishedAt is null.
    val dateString = publishedAt ?: createdAt ?: return null
    return tryToParseDate(dateString)
}

private fun tryToParseDate(string: String): Date? {
    return try {
        CoreDateUtil().getStandardizeDateString(string)
    } catch (e: ParseException) {
        null
    }
}

/**
 * The same helpers called as VodUtils.getRelativeDate(vod, context) and VodUtils.getDate(vod).
 */
object VodUtils {
    fun getRelativeDate(vod: VodModelBase, context: Context): CharSequence? = vod.getRelativeDate(context)

    fun getDate(vod: VodModelBase): Date? = vod.getDate()
}
