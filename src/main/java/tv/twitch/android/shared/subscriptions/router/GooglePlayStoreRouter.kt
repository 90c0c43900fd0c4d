/*
 * Opens subscription web pages by starting an ACTION_VIEW intent from the caller's activity,
 * either for one SKU or for the whole subscription list.
 */
package tv.twitch.android.shared.subscriptions.router

import android.content.Intent
import android.net.Uri

import androidx.fragment.app.FragmentActivity

import javax.inject.Inject

class GooglePlayStoreRouter @Inject constructor() {
    fun showGooglePlaySubscription(activity: FragmentActivity, sku: String) {
        // The SKU and this app's package name are appended to the base URL, so SKU "abc" in
        // package "p" gives the base followed by "abc&package=p".
        val url = "https://www.example.com" + sku + "&package=" + activity.packageName
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    fun showGooglePlaySubscriptionList(activity: FragmentActivity) {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.example.com")))
    }
}
