@file:JvmName("StringExtensionsKt")

package tv.twitch.android.util

import android.text.Spanned
import androidx.core.text.HtmlCompat

/**
 * Replaces [oldString] with [newString] when the string ends with it.
 */
fun String.replaceAtEnd(
    oldString: String,
    newString: String,
    ignoreCase: Boolean = false,
): String {
    // The search starts where oldString would have to begin, so only a match at the very end is
    // found. An empty oldString matches at the end, so newString is appended.
    val startIndex = this.length - oldString.length
    val index = this.indexOf(oldString, startIndex, ignoreCase)
    return if (index == -1) {
        substring(0)
    } else {
        substring(0, index) + newString
    }
}

fun String.toHtmlSpanned(): Spanned {
    return HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)
}

/**
 * Returns spans of type T overlapping start to end, sorted by where each span starts.
 */
inline fun <reified T> Spanned.getSpans(
    start: Int = 0,
    end: Int = length,
): Array<T> {
    val sorted = this.getSpans(start, end, T::class.java)
    if (sorted.size > 1) {
        sorted.sortBy { getSpanStart(it) }
    }
    return sorted
}

/**
 * Returns True if the collection contains an element equal to the specified element ignoring case.
 *
 * @param element element the element to look for
 * @return Boolean True if the collection contains the specified element, false otherwise.
 */
fun Collection<String>.containsIgnoreCase(element: String): Boolean {
    // Linear scan, and an empty collection returns false.
    for (item in this) {
        if (item.equals(element, true)) {
            return true
        }
    }
    return false
}
