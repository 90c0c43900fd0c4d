/*
 * Opens the web view screen with a URL and an optional title, both read from string resources, and
 * a flag saying whether to sign in as the current user.
 */
package tv.twitch.android.app.core.navigation

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.core.activities.webview.WebViewActivity
import tv.twitch.android.routing.routers.WebViewRouter
import tv.twitch.android.util.IntentExtras

class WebViewRouterImpl @Inject constructor() : WebViewRouter {
    override fun showWebViewActivity(activity: FragmentActivity, urlResId: Int, titleResId: Int?, withLogin: Boolean) {
        // A null titleResId puts a null title extra. Both strings are resolved from the activity's
        // resources before the launch.
        activity.startActivity(
            Intent(activity, WebViewActivity::class.java)
                .putExtra(IntentExtras.StringUrl, activity.getString(urlResId))
                .putExtra(IntentExtras.StringTitle, titleResId?.let { activity.getString(it) })
                .putExtra(IntentExtras.BooleanShouldAuthWithCurrentUser, withLogin)
        )
    }
}
