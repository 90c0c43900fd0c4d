/*
 * Sends analytics for the email, phone and password settings screens. Page views go to
 * pageViewTracker under fixed page names. Update attempts, results and phone deletions go to
 * analyticsTracker as named events. Email events carry a "type" property that depends on whether
 * the account has an email right now, and password failures carry the error code. All other events
 * send an empty property map.
 */
package tv.twitch.android.shared.login.components

import javax.inject.Inject
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.shared.analytics.AnalyticsTracker
import tv.twitch.android.shared.analytics.PageViewTracker

class EmailPhonePasswordSettingsTracker @Inject constructor(
    private val pageViewTracker: PageViewTracker,
    private val analyticsTracker: AnalyticsTracker,
    private val twitchAccountManager: TwitchAccountManager
) {

    fun trackPasswordConfirmationPageView() {
        pageViewTracker.pageView("password_confirmation")
    }

    fun trackAddEmailPageView() {
        pageViewTracker.pageView("add_email")
    }

    fun trackChangeEmailPageView() {
        pageViewTracker.pageView("change_email")
    }

    fun trackEmailUnverifiedPageView() {
        pageViewTracker.pageView("resend_verification")
    }

    fun trackChangePasswordPageView() {
        pageViewTracker.pageView("change_password")
    }

    fun trackAddPhonePageView() {
        pageViewTracker.pageView("add_phone_number")
    }

    fun trackChangePhonePageView() {
        pageViewTracker.pageView("change_phone_number")
    }

    fun trackUpdateEmailAttempt() {
        // The type is computed at call time from the stored email, so an attempt and its success
        // can report different types if the email was saved between the two calls.
        analyticsTracker.trackEvent("update_email_attempt", mutableMapOf("type" to updateEmailType.value))
    }

    fun trackUpdateEmailFailure() {
        analyticsTracker.trackEvent("update_email_failure", mutableMapOf("type" to updateEmailType.value))
    }

    fun trackUpdateEmailSuccess() {
        analyticsTracker.trackEvent("update_email_success", mutableMapOf("type" to updateEmailType.value))
    }

    fun trackUpdatePasswordAttempt() {
        analyticsTracker.trackEvent("update_password_attempt", mutableMapOf())
    }

    fun trackUpdatePasswordFailure(errorCode: Int) {
        // The code is passed through unchanged as the "error_code" property.
        analyticsTracker.trackEvent("update_password_failure", mutableMapOf("error_code" to errorCode))
    }

    fun trackUpdatePasswordSuccess() {
        analyticsTracker.trackEvent("update_password_success", mutableMapOf())
    }

    fun trackUpdatePhoneAttempt() {
        analyticsTracker.trackEvent("update_phone_number_attempt", mutableMapOf())
    }

    fun trackUpdatePhoneSuccess() {
        analyticsTracker.trackEvent("update_phone_number_success", mutableMapOf())
    }

    fun trackDeletePhone() {
        analyticsTracker.trackEvent("phone_number_delete", mutableMapOf())
    }

    fun trackDeletePhoneFailure() {
        analyticsTracker.trackEvent("phone_number_delete_failure", mutableMapOf())
    }

    /**
     * A null, empty or whitespace-only email gives ADD_NEW, and any other email gives
     * CHANGE_EMAIL.
     */
    private val updateEmailType: UpdateEmailType
        get() = if (twitchAccountManager.getEmail().isNullOrBlank()) UpdateEmailType.ADD_NEW else UpdateEmailType.CHANGE_EMAIL

    /**
     * value is the string sent as the "type" property of the email events.
     */
    enum class UpdateEmailType(val value: String) {
        ADD_NEW("add_new"),
        CHANGE_EMAIL("change_email")
    }

    companion object
}
