/*
 * Turns forgot-password user actions into analytics calls: screen views go to the page-view
 * tracker under a screen name, field and button interactions go to it as UI interactions within a
 * screen context, and flow milestones are sent as named events through the analytics tracker with
 * a property map. The private helpers fix the argument order the page-view tracker expects, so
 * callers only name the element, screen and action.
 */
package tv.twitch.android.shared.login.components

import javax.inject.Inject
import tv.twitch.android.shared.analytics.AnalyticsTracker
import tv.twitch.android.shared.analytics.PageViewTracker

class ForgotPasswordTracker @Inject constructor(private val analyticsTracker: AnalyticsTracker, private val pageViewTracker: PageViewTracker) {

    // screen views

    fun trackContactSupportScreenView() {
        trackScreenView("contact_support")
    }
    fun trackEntryScreenView() {
        trackScreenView("trouble_login")
    }

    fun trackResetPasswordScreenView() {
        trackScreenView("reset_password")
    }

    // entry

    fun trackInputFieldFocused() {
        // Focus and blur on the entry field share the element id and the "trouble_login" context,
        // differing only in action.
        trackUiInteraction("email_phone_field", "trouble_login", "focus")
    }

    fun trackInputFieldUnfocused() {
        trackUiInteraction("email_phone_field", "trouble_login", "blur")
    }

    fun trackForgotEmailClicked() {
        trackUiInteraction("trouble_email_phone", "trouble_login", "tap")
    }

    fun trackContinueToEmailStep() {
        // Sent as a forgot_password_step event with no error code, so error_code goes out as null.
        forgotPasswordStep("email_entry", "continue")
    }

    // reset password

    fun trackAccountRecoveryAttempt() {
        analyticsTracker.trackEvent("account_recovery_attempt", mutableMapOf())
    }

    fun trackAccountRecoveryFailure(errorCode: Int) {
        analyticsTracker.trackEvent("account_recovery_failure", mutableMapOf("error_code" to errorCode))
    }

    fun trackNewPasswordInputFocused() {
        trackUiInteraction("new_password", "reset_password", "focus")
    }

    fun trackConfirmPasswordInputFocused() {
        trackUiInteraction("confirm_password", "reset_password", "focus")
    }

    fun forgotPasswordStep(screen: String, target: String, errorCode: Int? = null) {
        val properties = hashMapOf<String, Any?>().apply {
            put("screen", screen)
            put("target", target)
            // The error_code key is always present, holding null when no code is given, which is
            // why the map allows nullable values.
            put("error_code", errorCode)
        }
        analyticsTracker.trackEvent("forgot_password_step", properties)
    }

    fun forgotPasswordSuccess(type: String) {
        val properties = hashMapOf<String, Any?>().apply {
            put("type", type)
        }
        analyticsTracker.trackEvent("forgot_password_success", properties)
    }

    private fun trackScreenView(screen: String) {
        pageViewTracker.pageView(screen)
    }

    private fun trackUiInteraction(elementId: String, context: String, action: String) {
        // Arguments are reordered here: the page-view tracker takes context first, then action, a
        // null, and the element id last.
        pageViewTracker.uiInteraction(context, action, null, elementId)
    }

}
