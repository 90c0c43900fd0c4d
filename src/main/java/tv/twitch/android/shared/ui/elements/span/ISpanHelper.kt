package tv.twitch.android.shared.ui.elements.span

import android.content.Context
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import tv.twitch.android.models.webview.WebViewSource

/**
 * Builds the spans that open links inside the app and show remote images inline.
 */
interface ISpanHelper {

    /**
     * Replaces the URL spans of [textView]'s text with spans that open their URL in the app.
     */
    fun replaceClickableSpansWithTwitchURLSpans(activity: FragmentActivity, textView: TextView)

    /**
     * A span that opens [url] in the app when tapped.
     */
    fun createUrlSpan(url: String, activity: FragmentActivity, webViewSource: WebViewSource, title: String?): TwitchClickableSpan

    /**
     * An image span that shows the image at [url] once it has loaded.
     */
    fun imageUrlToSpan(context: Context, url: String): CenteredImageSpan
}
