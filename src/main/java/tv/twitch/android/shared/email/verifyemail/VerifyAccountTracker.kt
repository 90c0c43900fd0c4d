/*
 * Records the account verification screen's page view and its attempt and resend-code events; each
 * call sends exactly one page view or event under a fixed name.
 */
package tv.twitch.android.shared.email.verifyemail

import javax.inject.Inject
import tv.twitch.android.shared.analytics.AnalyticsTracker
import tv.twitch.android.shared.analytics.PageViewTracker

class VerifyAccountTracker @Inject constructor(
    private val pageViewTracker: PageViewTracker,
    private val analyticsTracker: AnalyticsTracker
) {
    fun trackPageView() {
        pageViewTracker.pageView("account_verification")
    }

    fun trackVerificationAttempt(success: Boolean, errorCode: String? = null) {
        // A call without errorCode still sends the error_code key, with a null value.
        analyticsTracker.trackEvent(
            "account_verification_attempt",
            mutableMapOf("success" to success, "error_code" to errorCode)
        )
    }

    fun trackResendCode() {
        analyticsTracker.trackEvent("account_verification_resend_code", mutableMapOf<String, Any?>())
    }
}
