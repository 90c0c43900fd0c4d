/*
 * Builds display strings from a clip's creation timestamp. It offers a short locale-aware
 * month-and-day label and a relative-time label. Both parse the string with CoreDateUtil and
 * return null on a ParseException, so callers must handle a missing label.
 */
package tv.twitch.android.shared.ui.cards

import android.annotation.SuppressLint
import android.content.Context
import android.text.format.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import tv.twitch.android.core.strings.DateUtil
import tv.twitch.android.models.clips.ClipModel
import tv.twitch.android.util.CoreDateUtil

@SuppressLint("SimpleDateFormat")
fun ClipModel.getFormattedCreatedAtString(): String? {
    // A blank timestamp returns null before any parsing is attempted.
    if (createdAtString.isBlank()) return null

    return try {
        val date = CoreDateUtil().getStandardizeDateString(createdAtString)
        val skeleton = "MMM dd"
        // The "MMM dd" skeleton states only which fields to show. getBestDateTimePattern picks the
        // order and separators the default locale prefers for them.
        val pattern = DateFormat.getBestDateTimePattern(Locale.getDefault(), skeleton)
        val sdf = SimpleDateFormat(pattern, Locale.getDefault())
        sdf.format(date)
    } catch (exception: ParseException) {
        null
    }
}

/**
 * Unlike the formatter above, this does not screen out blank strings first. They go straight to
 * the parser, and only a ParseException is turned into null.
 */
fun ClipModel.getRelativeDate(context: Context): CharSequence? {
    return try {
        val date = CoreDateUtil().getStandardizeDateString(createdAtString)
        DateUtil.getRelativeTimeDate(context, date)
    } catch (exception: ParseException) {
        null
    }
}
