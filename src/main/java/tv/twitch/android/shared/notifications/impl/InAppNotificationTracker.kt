/*
 * Reports that an in-app notification was shown by sending an "ian_show" analytics event whose
 * properties are the given type, duration and args, stored under those same keys.
 */
package tv.twitch.android.shared.notifications.impl

import javax.inject.Inject
import tv.twitch.android.shared.analytics.AnalyticsTracker

class InAppNotificationTracker @Inject constructor(private val mAnalyticsTracker: AnalyticsTracker) {

    fun trackInAppNotificationShown(type: String, duration: Int, args: String) {
        val propertiesMap: HashMap<String, Any> = HashMap()
        propertiesMap["type"] = type
        propertiesMap["duration"] = duration
        propertiesMap["args"] = args

        mAnalyticsTracker.trackEvent("ian_show", propertiesMap)
    }
}
