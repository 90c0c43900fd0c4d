/*
 * Opens a page in an outside browser three ways, differing only in how the target is given: a
 * string resource id, a nullable url string or a Uri.
 */
package tv.twitch.android.routing.routers

import android.net.Uri
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentActivity

/**
 * Opens links in an outside browser.
 */
interface BrowserRouter {
    /**
     * In every overload the Twitch host warning defaults to on, the failure-or-cancel callback to
     * none, and entering PiP to off.
     */
    fun launchBrowserWithUrl(
        activity: FragmentActivity,
        @StringRes stringId: Int,
        showTwitchHostWarning: Boolean = true,
        onBrowserFailureOrCancelled: (() -> Unit)? = null,
        shouldPlayerEnterPiP: Boolean = false
    )

    fun launchBrowserWithUrl(
        activity: FragmentActivity,
        url: String?,
        showTwitchHostWarning: Boolean = true,
        onBrowserFailureOrCancelled: (() -> Unit)? = null,
        shouldPlayerEnterPiP: Boolean = false
    )

    fun launchBrowserWithUri(
        activity: FragmentActivity,
        uri: Uri,
        showTwitchHostWarning: Boolean = true,
        onBrowserFailureOrCancelled: (() -> Unit)? = null,
        shouldPlayerEnterPiP: Boolean = false
    )
}
