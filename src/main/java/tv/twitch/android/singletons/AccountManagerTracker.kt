/*
 * Records "login" and "logout" analytics events, each sent with an empty property map.
 */
package tv.twitch.android.singletons

import javax.inject.Inject
import tv.twitch.android.shared.analytics.AnalyticsTracker

class AccountManagerTracker @Inject constructor(private val analyticsTracker: AnalyticsTracker) {

    fun login() {
        analyticsTracker.trackEvent("login", HashMap<String, Any>())
    }

    fun logout() {
        analyticsTracker.trackEvent("logout", HashMap<String, Any>())
    }
}
