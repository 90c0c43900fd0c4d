/*
 * Declares a web view dialog call for a url with an optional source, and a handler for view-url
 * intents with an optional title.
 */
package tv.twitch.android.routing.routers

import androidx.fragment.app.FragmentActivity
import tv.twitch.android.models.webview.WebViewSource

interface WebViewDialogRouter {
    fun showWebViewDialog(activity: FragmentActivity, url: String, source: WebViewSource?)

    fun handleViewUrlIntent(fragmentActivity: FragmentActivity, url: String, title: String? = null)
}
