/*
 * Instance methods that pass straight through to DateUtil, with getRelativeTimeDate supplying the
 * injected Context, giving an injectable object in place of static calls.
 */
package tv.twitch.android.core.strings

import android.content.Context
import java.util.Date
import javax.inject.Inject

/**
 * A wrapper class around [DateUtil].
 */
class DateUtilWrapper @Inject constructor(private val context: Context) {
    fun getRelativeTimeDate(date: Date): CharSequence {
        return DateUtil.getRelativeTimeDate(context, date)
    }

    fun timeSinceDateString(dateString: String): String {
        return DateUtil.timeSinceDateString(dateString)
    }
}
