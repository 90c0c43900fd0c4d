/*
 * Immutable inputs: the URL to load, an optional toolbar title, and whether to add the auth
 * cookie.
 */
package tv.twitch.android.core.activities.webview

data class WebViewParams(val url: String, val title: String?, val shouldAuth: Boolean)
