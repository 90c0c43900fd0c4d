package tv.twitch.android.routing.routers

import androidx.annotation.StringRes
import androidx.fragment.app.FragmentActivity

interface WebViewRouter {
    /**
     * Opens the url held in [urlResId] in a web view screen titled [titleResId].
     *
     * @param withLogin whether the web view carries the user's login.
     */
    fun showWebViewActivity(
        activity: FragmentActivity,
        @StringRes urlResId: Int,
        @StringRes titleResId: Int? = null,
        withLogin: Boolean = true
    )
}
