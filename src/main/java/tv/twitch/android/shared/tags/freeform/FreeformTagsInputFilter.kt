/*
 * Limits typing in the freeform tag field so the tag under the cursor stays within 25 characters,
 * trimming the end of inserted text when it would not fit; comma-like separators split the text
 * into tags.
 */
package tv.twitch.android.shared.tags.freeform

import android.text.InputFilter
import android.text.Spanned

class FreeformTagsInputFilter : InputFilter {

    companion object {
        internal val COMMA_SEPARATORS = arrayOf(",", ";", "，", "、")
    }

    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        // Only insertions that lengthen the text are checked; deletions, equal-length replacements
        // and empty input pass unchanged, because returning null keeps the edit as typed.
        if (source != null && source.isNotEmpty() && (end - start) > (dend - dstart)) {
            val containsSeparator = COMMA_SEPARATORS.any { source.contains(it) }
            if (containsSeparator) {
                return null
            } else {
                val txtOnCursor = dest?.subSequence(0, dstart)?.toString()?.split(*COMMA_SEPARATORS) ?: listOf()
                // The cursor's tag index is the number of separators before dstart, and the same
                // index picks the matching segment from the edited text.
                val currentTagIndex = maxOf(0, txtOnCursor.lastIndex)
                val newTxt = dest?.replaceRange(dstart, dend, source.subSequence(start, end).toString())?.split(*COMMA_SEPARATORS)?.map { it.trim() }
                val currentTxt = (newTxt ?: listOf())[currentTagIndex]
                // A single tag may hold at most 25 characters
                if (currentTxt.length > 25) {
                    // For example, inserting 4 characters that make the tag 28 long removes 3, so
                    // only the first inserted character is kept.
                    val maxCharactersToRemove = currentTxt.length - 25
                    val truncatedSource = source.subSequence(start, maxOf(start, (end - maxCharactersToRemove))).toString()
                    return truncatedSource
                } else {
                    return null
                }
            }
        } else {
            return null
        }
    }
}
