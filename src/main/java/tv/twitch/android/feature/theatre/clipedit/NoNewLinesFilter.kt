/*
 * Removes every newline from incoming text; returning null when there is none tells the framework
 * to accept the input unchanged.
 */
package tv.twitch.android.feature.theatre.clipedit

import android.text.InputFilter
import android.text.Spanned

object NoNewLinesFilter : InputFilter {
    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        return if (source.toString().contains("[\n]".toRegex())) source.toString()
            .replace("[\n]".toRegex(), "") else null
    }
}
