/*
 * Forwards each link navigation inside the ad as a WebViewClickEvent carrying its URL, and each
 * finished page load as AdFinishedLoading, through the dispatcher it is given.
 */
package tv.twitch.android.shared.display.ads

import android.webkit.WebView
import android.webkit.WebViewClient
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher

class DisplayAdWebViewClient(
    private val eventDispatcher: EventDispatcher<DisplayAdViewDelegate.ViewEvent>
) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        url?.let {
            eventDispatcher.pushEvent(DisplayAdViewDelegate.ViewEvent.WebViewClickEvent(url))
        }
        // Returning false lets the WebView load the URL itself; the event is only a notification.
        return false
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        eventDispatcher.pushEvent(DisplayAdViewDelegate.ViewEvent.AdFinishedLoading)
    }
}
