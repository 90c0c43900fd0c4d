/*
 * Implements the web-view dialog router by forwarding each request to
 * WebViewDialogFragment.showWebViewDialog, filling in null for any argument an overload lacks.
 * handleViewUrlIntent is the one place that chooses between opening a URL inside the dialog and
 * handing it to an activity.
 */
package tv.twitch.android.shared.webview

import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.models.webview.WebViewSource
import tv.twitch.android.routing.routers.ActivityRouter
import tv.twitch.android.routing.routers.IFragmentRouter
import tv.twitch.android.routing.routers.WebViewDialogRouter
import tv.twitch.android.shared.navigation.util.DeeplinkUrlHelper

/**
 * Every overload passes the same fragment router and tracker. They differ only in whether a title
 * and dismiss URL reach the dialog.
 */
class WebViewDialogFragmentUtil @Inject constructor(
    private val activityRouter: ActivityRouter,
    private val deeplinkUrlHelper: DeeplinkUrlHelper,
    private val fragmentRouter: IFragmentRouter,
    private val inAppBrowserTracker: InAppBrowserTracker
): WebViewDialogRouter {

    /**
     * Router entry point: neither a dismiss URL nor a title reaches the dialog.
     */
    override fun showWebViewDialog(
        activity: FragmentActivity,
        url: String,
        source: WebViewSource?
    ) {
        WebViewDialogFragment.showWebViewDialog(
            activity,
            url,
            null,
            source,
            null,
            fragmentRouter,
            inAppBrowserTracker
        )
    }

    /**
     * Same as the router entry point but with a title; the dismiss URL stays null.
     */
    fun showWebViewDialog(
        activity: FragmentActivity,
        url: String,
        source: WebViewSource?,
        title: String?
    ) {
        WebViewDialogFragment.showWebViewDialog(
            activity,
            url,
            null,
            source,
            title,
            fragmentRouter,
            inAppBrowserTracker
        )
    }

    fun showWebViewDialog(
        activity: FragmentActivity,
        url: String,
        dismissUrl: String?,
        source: WebViewSource?,
        title: String?
    ) {
        // The dialog closes itself once a page with dismissUrl finishes loading.
        WebViewDialogFragment.showWebViewDialog(
            activity,
            url,
            dismissUrl,
            source,
            title,
            fragmentRouter,
            inAppBrowserTracker
        )
    }

    /**
     * Twitch-host URLs go to the activity router, which starts a view activity for the URL; any
     * other URL opens in the dialog.
     */
    override fun handleViewUrlIntent(fragmentActivity: FragmentActivity, url: String, title: String?) {
        if (deeplinkUrlHelper.isTwitchHost(url)) {
            activityRouter.startActionViewActivityForUrl(fragmentActivity, url)
        } else {
            // The source is fixed to NewsFeed whatever the caller, so every non-Twitch URL taking
            // this path is attributed to the news feed.
            showWebViewDialog(fragmentActivity, url, WebViewSource.NewsFeed, title)
        }
    }
}
