/*
 * Maps two-factor authentication screens and controls to analytics calls. Step names each screen,
 * and the private InteractiveItem ties each control to a Step and a target name. Because of that,
 * trackItemInteraction only needs an item and an action string ("tap", "focus" or "blur"). Page
 * views and UI interactions go to PageViewTracker, while back presses go to AnalyticsTracker as a
 * "back_press" event carrying the step's screen name.
 */
package tv.twitch.android.shared.login.components.twofactorauth.tracking

import javax.inject.Inject
import tv.twitch.android.shared.analytics.AnalyticsTracker
import tv.twitch.android.shared.analytics.PageViewTracker

class TwoFactorAuthTracker @Inject constructor(
    private val analyticsTracker: AnalyticsTracker,
    private val pageViewTracker: PageViewTracker
) {
    fun trackPageView(step: Step) {
        pageViewTracker.pageView(step.screenName)
    }

    /**
     * Back presses are sent through AnalyticsTracker rather than PageViewTracker, with the screen
     * name as the only property.
     */
    fun trackOnBackPressed(step: Step) {
        analyticsTracker.trackEvent("back_press", mapOf("screen_name" to step.screenName))
    }

    fun trackEnableTwoFactorNextButton() {
        trackItemInteraction(InteractiveItem.EnableTwoFactorAuthenticationNextButton, "tap")
    }

    /**
     * A true hasFocus sends "focus" and false sends "blur", both with target
     * phone_number_input_field on screen enable_two_factor_auth_main.
     */
    fun trackPhoneNumberInputFocusChanged(hasFocus: Boolean) {
        trackItemInteraction(InteractiveItem.EnableTwoFactorPhoneNumberInput, if (hasFocus) "focus" else "blur")
    }

    fun trackChangeYourPassword() {
        trackItemInteraction(InteractiveItem.EnableChangeYourPassword, "tap")
    }

    fun trackVerificationCodeInputFocusChanged(hasFocus: Boolean) {
        trackItemInteraction(InteractiveItem.VerificationCodeInput, if (hasFocus) "focus" else "blur")
    }

    fun trackTapAuthyAppUpsell() {
        trackItemInteraction(InteractiveItem.AuthyAppUpsell, "tap")
    }

    fun trackEnableSuccessDoneButton() {
        trackItemInteraction(InteractiveItem.SuccessDoneButton, "tap")
    }

    fun trackDisableDismissButton() {
        trackItemInteraction(InteractiveItem.DisableDismissButton, "tap")
    }

    fun trackDisableSuccessDoneButton() {
        trackItemInteraction(InteractiveItem.DisableSuccessDoneButton, "tap")
    }

    /**
     * The screen name comes from the item's own step, not from the caller. For example,
     * SuccessDoneButton reports screen enable_two_factor_auth_success, action tap and target
     * done_button.
     */
    private fun trackItemInteraction(item: InteractiveItem, interactionType: String) {
        pageViewTracker.uiInteraction(screenName = item.step.screenName, action = interactionType, target = item.itemName)
    }

    /**
     * Each screenName is the string sent as the screen for page views, back presses and any
     * interaction tied to that step.
     */
    enum class Step(val screenName: String) {
        EnableEducation("enable_two_factor_auth_education"),
        EnableMain("enable_two_factor_auth_main"),
        EnableVerificationCode("enable_two_factor_auth_verify"),
        EnableSuccess("enable_two_factor_auth_success"),
        DisableEducation("disable_two_factor_auth_education"),
        DisableSuccess("disable_two_factor_auth_success")
    }

    /**
     * itemName does not identify an item alone: SuccessDoneButton and DisableSuccessDoneButton
     * both send "done_button", so only the step's screen name tells them apart. description is not
     * read anywhere in this class.
     */
    private enum class InteractiveItem(val itemName: String, val step: Step, private val description: String) {
        AuthInfoUpsell("auth_info_upsell", Step.EnableEducation,"On education view, bold two-factor authentication text"),
        EnableTwoFactorAuthenticationNextButton("enable_two_factor_auth_button", Step.EnableEducation, "On education view, the next button"),
        EnableChangeYourPassword("change_your_password", Step.EnableMain, "On enable main view, change your password bold text"),
        EnableTwoFactorPhoneNumberInput("phone_number_input_field", Step.EnableMain, "On enable main view, phone number input"),
        VerificationCodeInput("verification_code_input_field", Step.EnableVerificationCode, "On verification view, token input field"),
        AuthyAppUpsell("authy_app_upsell", Step.EnableSuccess, "On Success view, bold Authy app text"),
        SuccessDoneButton("done_button", Step.EnableSuccess, "On Success view, done button"),
        DisableDismissButton("dismiss_button", Step.DisableEducation, "On Disable view, dismiss button"),
        DisableTwoFactorButton("disable_button", Step.DisableEducation, "On Disable view, disable button"),
        DisableSuccessDoneButton("done_button", Step.DisableSuccess, "On Disable Success view, done button")
    }
}
