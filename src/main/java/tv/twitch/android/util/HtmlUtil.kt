/*
 * Each call converts the given HTML anew, and the class holds no state.
 */
package tv.twitch.android.util

import android.text.Spanned
import javax.inject.Inject

/**
 * Injectable front for [toHtmlSpanned].
 */
class HtmlUtil @Inject constructor() {
    fun toHtmlSpanned(html: String): Spanned = html.toHtmlSpanned()
}
