package tv.twitch.android.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import javax.inject.Inject
import tv.twitch.android.core.buildconfig.BuildConfigUtil

class MarketUtil @Inject constructor() {

    /**
     * Launch the market app or external browser with an external [appId] from within [activity] depending on the build.
     */
    fun launchAppStore(activity: Activity, appId: String?) {
        launchInAppStore(activity, appId)
    }

    /**
     * Launch an external browser with a click through URL from within [activity]
     */
    fun launchAppStoreWithClickThroughUrl(activity: Activity, clickThroughUrl: String) {
        // This launch is not guarded. It throws ActivityNotFoundException if no app handles the
        // URL.
        val viewIntent = Intent(Intent.ACTION_VIEW, Uri.parse(clickThroughUrl))
        activity.startActivity(viewIntent)
    }

    companion object {
        @JvmStatic
        fun launchInAppStore(activity: Activity, appId: String?) {
            try {
                // The store scheme is picked by build flavor. A null appId is put into the URI as
                // the text "null".
                if (BuildConfigUtil.isAmazonBuild()) {
                    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("amzn://apps/android?p=${appId}")))
                } else {
                    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${appId}")))
                }
            } catch (e: ActivityNotFoundException) {
                // The web fallback runs only when no app handles the store URI. It is not guarded,
                // so it can still throw.
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.example.com${appId}")))
            }
        }
    }
}
