/*
 * Turns login, signup, reactivation, smartlock and twitch guard screen events into analytics
 * calls. Each event method builds a fresh property map and passes it, with a fixed event name, to
 * AnalyticsTracker; some also report a page view or a branch user action. The latency methods
 * start, stop or cancel LatencyTracker timers keyed by "login" or "signup", so a start should be
 * followed by a stop or cancel on the same key. No state is kept between calls.
 */
package tv.twitch.android.login

import javax.inject.Inject
import tv.twitch.android.models.login.LoginSource
import tv.twitch.android.shared.analytics.AnalyticsTracker
import tv.twitch.android.shared.analytics.LatencyTracker
import tv.twitch.android.shared.analytics.PageViewTracker
import tv.twitch.android.shared.analytics.TimeProfiler

class LoginTracker @Inject constructor(private val analyticsTracker: AnalyticsTracker,
                                       private val latencyTracker: LatencyTracker,
                                       private val timeProfiler: TimeProfiler,
                                       private val pageViewTracker: PageViewTracker) {
    /**
     * All three reactivation events carry the username under the same "reactivation_login" key, so
     * prompt, dismiss and attempt events share a common value.
     */
    fun reactivationView(username: String) {
        val map = mutableMapOf<String, Any>()
        map.put("reactivation_login", username)
        analyticsTracker.trackEvent("self_service_reactivation_client_prompt", map)
    }

    fun reactivationDismiss(username: String) {
        val map = mutableMapOf<String, Any>()
        map.put("reactivation_login", username)
        // A dismiss is always recorded with the back-button context; no other way of dismissing is
        // told apart here.
        map.put("ui_context", "back_button")
        analyticsTracker.trackEvent("self_service_reactivation_client_prompt_dismiss", map)
    }

    fun reactivationAttempt(username: String) {
        val map = mutableMapOf<String, Any>()
        map.put("reactivation_login", username)
        analyticsTracker.trackEvent("self_service_reactivation_client_attempt", map)
    }

    fun signUpFormLoad() {
        val map = mutableMapOf<String, Any>()
        // The event carries no properties; the "signup" page view is reported after it.
        analyticsTracker.trackEvent("signup_form_load", map)
        pageViewTracker.pageView("signup")
    }

    fun signUpShow() {
        val map = mutableMapOf<String, Any>()
        analyticsTracker.trackEvent("signup_show", map)
        // Marks the start of registration; signupSuccess reports the matching
        // "registration_complete" action.
        analyticsTracker.branchUserActionCompleted("registration_start")
    }

    fun loginFormLoad() {
        val map = mutableMapOf<String, Any>()
        analyticsTracker.trackEvent("login_form_load", map)
        analyticsTracker.branchUserActionCompleted("login_start")
        pageViewTracker.pageView("login")
    }

    /**
     * Login and signup interactions use the same three keys and differ only in event name.
     */
    fun loginFormInteraction(target: String, action: String, screen: String) {
        val map = mutableMapOf<String, Any>()
        map.put("target", target)
        map.put("action", action)
        map.put("screen", screen)
        analyticsTracker.trackEvent("login_form_interaction", map)
    }

    fun loginStep(screenName: String, errorCode: Int? = null) {
        // The map allows null values, so a step with no error still sends an "error_code" key
        // whose value is null.
        val map = mutableMapOf<String, Any?>()
        map.put("type", screenName)
        map.put("error_code", errorCode)
        analyticsTracker.trackEvent("login_step", map)
    }

    fun signupFormInteraction(target: String, action: String, screen: String) {
        val map = mutableMapOf<String, Any>()
        map.put("target", target)
        map.put("action", action)
        map.put("screen", screen)
        analyticsTracker.trackEvent("signup_form_interaction", map)
    }

    fun signUpStep(screenName: String, errorCode: Int? = null) {
        val map = mutableMapOf<String, Any?>()
        map.put("type", screenName)
        map.put("error_code", errorCode)
        analyticsTracker.trackEvent("signup_step", map)
    }

    fun loginSuccess() {
        val map = mutableMapOf<String, Any>()
        analyticsTracker.trackEvent("login_success", map)
        analyticsTracker.branchUserActionCompleted("login_complete")
    }

    fun signupSuccess(isPhoneNumberSignup: Boolean) {
        val map = mutableMapOf<String, Any>()
        // Example: true records "phone_number" and false records "email".
        map.put("signup_type", if (isPhoneNumberSignup) "phone_number" else "email")
        analyticsTracker.trackEvent("signup_success", map)
        analyticsTracker.branchUserActionCompleted("registration_complete")
    }

    fun smartlockSelectAccount() {
        val map = mutableMapOf<String, Any>()
        analyticsTracker.trackEvent("smartlock_select_account", map)
    }

    fun smartlockLoginAttempt() {
        val map = mutableMapOf<String, Any>()
        analyticsTracker.trackEvent("smartlock_login_attempt", map)
    }

    fun smartlockLoginFailure(errorCode: Int?) {
        val map = mutableMapOf<String, Any?>()
        map.put("error_code", errorCode)
        analyticsTracker.trackEvent("smartlock_login_failure", map)
    }

    fun smartlockLoginSuccess() {
        val map = mutableMapOf<String, Any>()
        analyticsTracker.trackEvent("smartlock_login_success", map)
        // Unlike loginSuccess, which reports "login_complete", the branch action here reuses the
        // event name.
        analyticsTracker.branchUserActionCompleted("smartlock_login_success")
    }

    fun smartlockPasswordStore() {
        val map = mutableMapOf<String, Any>()
        analyticsTracker.trackEvent("smartlock_password_store", map)
    }

    fun startLatencyLogin() {
        // Shares the "login" key with endLatencyLogin; there is no cancel method for the login
        // timer.
        latencyTracker.startTracking("login")
    }

    fun endLatencyLogin() {
        latencyTracker.stopTracking("login")
    }

    fun startLatencySignup() {
        latencyTracker.startTracking("signup")
    }

    fun endLatencySignup() {
        latencyTracker.stopTracking("signup")
    }

    fun cancelLatencySignup() {
        latencyTracker.cancelTracking("signup")
    }

    fun trackHintPickerClick() {
        analyticsTracker.trackEvent("hint_picker_click", mutableMapOf<String, Any>())
    }

    fun endPageLoadLatency(isSignupScreen: Boolean) {
        // Example: isSignupScreen true ends the "page_loaded_signup" timer and reports it under
        // "signup". When endTimer returns null, nothing is sent.
        val profile = timeProfiler.endTimer(if (isSignupScreen) "page_loaded_signup" else "page_loaded_login")
        if (profile != null) {
            latencyTracker.latencyEventPageLoaded(profile, if (isSignupScreen) { "signup" } else { "login" }, null)
        }
    }

    fun trackLoggedOutPageView(loginSource: LoginSource?) {
        // A null loginSource yields a null tracking string; the four nulls fill the pageView
        // arguments between the screen name and the source.
        pageViewTracker.pageView("logged_out", null, null, null, null, loginSource?.trackingString)
    }

    fun twitchGuardFormLoad(username: String) {
        val map = mutableMapOf<String, Any>()
        // The username is stored under both "login" and "twitchguard_user".
        map["login"] = username
        map["twitchguard_user"] = username

        analyticsTracker.trackEvent("twitch_guard_form_load", map)
    }

    /**
     * Submit and resend send the same event name and are told apart only by the "action" value.
     */
    fun twitchGuardSubmitted(username: String) {
        val map = mutableMapOf<String, Any>()
        map["login"] = username
        map["twitchguard_user"] = username
        map["action"] = "Submit"
        map["client_id"] = "YOUR_CLIENT_ID"

        analyticsTracker.trackEvent("twitch_guard_form_interaction", map)
    }

    fun twitchGuardResendCode(username: String) {
        val map = mutableMapOf<String, Any>()
        map["login"] = username
        map["twitchguard_user"] = username
        map["action"] = "Resend Code"
        map["client_id"] = "YOUR_CLIENT_ID"

        analyticsTracker.trackEvent("twitch_guard_form_interaction", map)
    }

    fun trackSkipButtonClicked(loginSource: LoginSource?) {
        // Uses the same "logged_out" screen name as trackLoggedOutPageView.
        pageViewTracker.uiInteraction("logged_out", "tap", loginSource?.trackingString, "skip_button")
    }

    companion object
}
