/*
 * Reports phone-verification screen activity to two analytics sinks. Page views and UI
 * interactions go to PageViewTracker, and named events with string property maps go to
 * AnalyticsTracker. Each public method maps one user action to one or more of these calls, and
 * some actions write to both sinks. Where a VerifyScreen is passed in, it supplies the screen name
 * and source that get recorded. No state is kept between calls, so the methods can be called in
 * any order.
 */
package tv.twitch.android.shared.login.components.verify

import javax.inject.Inject
import tv.twitch.android.shared.analytics.AnalyticsTracker
import tv.twitch.android.shared.analytics.PageViewTracker

class VerifyPhoneNumberTracker @Inject constructor(
    private val pageViewTracker: PageViewTracker,
    private val analyticsTracker: AnalyticsTracker
) {
    /**
     * Each entry pairs a screen name with a source. The screen name is used for page views and UI
     * interactions; the source is sent as the source or context property. For example, SIGNUP
     * reports screen phone_verification_signup and context signup.
     */
    enum class VerifyScreen(
        val screenName: String,
        val source: String,
    ) {
        PHONE_SETTINGS("phone_verification_settings", "account_settings"),
        SIGNUP("phone_verification_signup", "signup"),
        ACCOUNT_RECOVERY("phone_verification_account_recovery", "account_recovery")
    }

    /**
     * Records one page view under the screen name, then one form-load event tagged with the
     * screen's source. A view on ACCOUNT_RECOVERY therefore emits source account_recovery.
     */
    fun trackPageView(screen: VerifyScreen) {
        pageViewTracker.pageView(screen.screenName)
        analyticsTracker.trackEvent(PAGE_LOAD_EVENT_NAME, mutableMapOf("source" to screen.source))
    }

    /**
     * Emits two AnalyticsTracker events: first the resend event keyed by the screen name, then the
     * shared verification-form click event keyed by the source.
     */
    fun trackResendCodeClicked(screen: VerifyScreen) {
        analyticsTracker.trackEvent(RESEND_CODE_CLICK_EVENT_NAME, mutableMapOf("screen_name" to screen.screenName))
        trackVerificationClickInteraction("resent_button", screen)
    }

    fun trackFieldFocused(screen: VerifyScreen) {
        trackUiInteraction("verification_field", screen.screenName, "focus")
    }

    /**
     * Sends a tap to the page-view tracker and a click event to the analytics tracker, so one
     * submit produces two records in different sinks.
     */
    fun trackSubmitClicked(screen: VerifyScreen) {
        trackUiInteraction("submit_button", screen.screenName, "tap")
        trackVerificationClickInteraction("submit_button", screen)
    }

    fun trackInputClicked(screen: VerifyScreen) {
        trackVerificationClickInteraction("code_input", screen)
    }

    /**
     * Location and context are fixed to the signup values. This method takes no VerifyScreen, so
     * the same values are sent whichever screen is showing.
     */
    fun trackInputFormLoad() {
        analyticsTracker.trackEvent(
            PHONE_INPUT_FORM_LOAD_EVENT_NAME, mutableMapOf("location" to "phone_verification_signup", "context" to "signup")
        )
    }

    fun trackInputFormInteraction(target: String) {
        analyticsTracker.trackEvent(
            PHONE_INPUT_FORM_INTERACTION_EVENT_NAME, mutableMapOf("target" to target, "action" to CLICK_ACTION)
        )
    }

    /**
     * Passes null as the third uiInteraction argument and forwards the target last.
     */
    private fun trackUiInteraction(target: String, screenName: String, action: String) {
        pageViewTracker.uiInteraction(screenName, action, null, target)
    }

    /**
     * Shared by the resend, submit and input clicks. The action is always CLICK_ACTION, and the
     * context comes from the screen's source, not its name.
     */
    private fun trackVerificationClickInteraction(target: String, screen: VerifyScreen) {
        analyticsTracker.trackEvent(
            PHONE_VERIFICATION_FORM_INTERACTION_EVENT_NAME,
            mutableMapOf("target" to target, "context" to screen.source, "action" to CLICK_ACTION)
        )
    }

    /**
     * Unlike the other form-interaction events, this one records the action tap rather than
     * CLICK_ACTION. The target is whatever string the caller passes.
     */
    fun phoneConfirmationInteraction(target: String) {
        analyticsTracker.trackEvent(
            PHONE_CONFIRMATION_FORM_INTERACTION_EVENT_NAME,
            mutableMapOf("target" to target, "action" to "tap")
        )
    }

    companion object {
        private const val PAGE_LOAD_EVENT_NAME = "phone_verification_form_load"
        private const val PHONE_INPUT_FORM_LOAD_EVENT_NAME = "phone_input_form_load"
        private const val PHONE_VERIFICATION_FORM_INTERACTION_EVENT_NAME = "phone_verification_form_interaction"
        private const val PHONE_CONFIRMATION_FORM_INTERACTION_EVENT_NAME = "phone_confirmation_form_interaction"
        private const val PHONE_INPUT_FORM_INTERACTION_EVENT_NAME = "phone_input_form_interaction"
        private const val RESEND_CODE_CLICK_EVENT_NAME = "resend_code_button"
        private const val CLICK_ACTION = "click"
    }
}
