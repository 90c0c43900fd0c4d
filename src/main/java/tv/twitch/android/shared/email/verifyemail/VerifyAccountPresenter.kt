/*
 * Turns the view's four events into a code check, a resend, a switch to the change-email dialog or
 * leaving, and funnels every route to a verified address into onVerified. That method runs once:
 * it updates the account, hides the banner and then either opens the success screen or calls
 * leave. leave dismisses the screen and starts onboarding when that is the destination. The named
 * values are injected once and never change.
 */
package tv.twitch.android.shared.email.verifyemail

import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import javax.inject.Named
import tv.twitch.android.core.fragments.DialogDismissDelegate
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.renderViewOnStateChange
import tv.twitch.android.core.strings.R
import tv.twitch.android.core.user.LoggedInUserInfoProvider
import tv.twitch.android.core.user.LoggedInUserInfoUpdater
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.network.graphql.GraphQlCallback
import tv.twitch.android.provider.experiments.helpers.SignUpVerificationExperiment
import tv.twitch.android.provider.primary.fragment.activity.PrimaryFragmentActivityBannerProvider
import tv.twitch.android.routing.routers.EmailRouter
import tv.twitch.android.routing.routers.OnboardingRouter
import tv.twitch.android.routing.routers.PhoneRouter
import tv.twitch.android.routing.routers.SettingsRouter
import tv.twitch.android.shared.api.pub.emailverification.AccountVerificationApi
import tv.twitch.android.shared.api.pub.emailverification.AccountVerificationResult
import tv.twitch.android.shared.api.pub.emailverification.ValidateVerificationCodeErrorCode
import tv.twitch.android.shared.email.router.EmailRouterImpl
import tv.twitch.android.util.ToastUtil

/**
 * Checks the code sent to [email]. Once the address is verified (by the code, or by the link in
 * the email, which the user-info provider reports), the banner asking for it goes and the flow
 * moves on to [destination].
 */
class VerifyAccountPresenter @Inject constructor(
    private val activity: FragmentActivity,
    private val dialogDismissDelegate: DialogDismissDelegate,
    private val accountVerificationApi: AccountVerificationApi,
    private val accountManager: TwitchAccountManager,
    private val toastUtil: ToastUtil,
    private val tracker: VerifyAccountTracker,
    private val settingsRouter: SettingsRouter,
    private val onboardingRouter: OnboardingRouter,
    private val emailRouterImpl: EmailRouterImpl,
    private val primaryFragmentActivityBannerProvider: PrimaryFragmentActivityBannerProvider,
    private val phoneRouter: PhoneRouter,
    private val signUpVerificationExperiment: SignUpVerificationExperiment,
    @Named("emailAddress") private val email: String?,
    @Named("verifyAccountDestination") private val destination: EmailRouter.PostVerifyAccountDestination,
    @Named("channelName") private val channelName: String?,
    @Named("fromBranchLink") private val fromBranchLink: Boolean,
    @Named("shouldShowVerifyEmailSuccessfulScreen") private val shouldShowVerifyEmailSuccessfulScreen: Boolean,
    private val loggedInUserInfoUpdater: LoggedInUserInfoUpdater,
    private val loggedInUserInfoProvider: LoggedInUserInfoProvider
) : RxPresenter<VerifyAccountViewDelegate.State, VerifyAccountViewDelegate>() {

    /**
     * Guards onVerified, since the code check and the user-info subject can each report success;
     * the second report is ignored.
     */
    private var verified = false

    init {
        renderViewOnStateChange()
        // Subscribed in the constructor, so it does not depend on a view being attached; a false
        // value does nothing.
        directSubscribe(loggedInUserInfoProvider.userUpdateIsEmailVerifiedSubject) { isVerified ->
            if (isVerified) onVerified()
        }
    }

    override fun attach(viewDelegate: VerifyAccountViewDelegate) {
        super.attach(viewDelegate)
        tracker.trackPageView()
        // email may be null here, and the state takes it as it is.
        pushState(VerifyAccountViewDelegate.State.Initialized(email))
        directSubscribe(viewDelegate.eventObserver()) {
            when (it) {
                is VerifyAccountViewDelegate.Event.SubmitClicked -> submitCode(it.code)
                is VerifyAccountViewDelegate.Event.ResendCodeClicked -> resendCode()
                is VerifyAccountViewDelegate.Event.ChangeEmailClicked -> {
                    // The change-email dialog gets this screen's destination and true. This screen
                    // is then dismissed directly, not through leave(), so no onboarding starts
                    // from here.
                    emailRouterImpl.showChangeEmailDialog(activity, destination, true)
                    dialogDismissDelegate.dismiss()
                }
                is VerifyAccountViewDelegate.Event.CloseClicked -> leave()
            }
        }
    }

    private fun submitCode(code: String) {
        // With no address, a submit does nothing: no Loading state, no request and no tracking.
        val address = email ?: return
        pushState(VerifyAccountViewDelegate.State.Loading)
        accountVerificationApi.sendAccountVerification(
            accountManager.userId.toString(),
            address,
            code,
            object : GraphQlCallback<AccountVerificationResult> {
                override fun onRequestSucceeded(response: AccountVerificationResult) {
                    when (response) {
                        is AccountVerificationResult.Success -> {
                            tracker.trackVerificationAttempt(true)
                            onVerified()
                        }
                        is AccountVerificationResult.Failure -> {
                            // The code name goes to tracking as well as to the choice of message.
                            tracker.trackVerificationAttempt(false, response.errorCode.name)
                            pushState(VerifyAccountViewDelegate.State.CodeError(errorFor(response.errorCode)))
                        }
                    }
                }

                // A request that fails outright is tracked without an error code and shows the
                // generic message.
                override fun onRequestFailed() {
                    tracker.trackVerificationAttempt(false)
                    pushState(VerifyAccountViewDelegate.State.CodeError(R.string.generic_something_went_wrong))
                }
            }
        )
    }

    /**
     * Only INCORRECT_CODE has its own message; every other code, present or added later, maps to
     * the generic one.
     */
    private fun errorFor(errorCode: ValidateVerificationCodeErrorCode): Int = when (errorCode) {
        ValidateVerificationCodeErrorCode.INCORRECT_CODE -> R.string.invalid_verification_code_error
        else -> R.string.generic_something_went_wrong
    }

    private fun resendCode() {
        // A null address skips the resend, the tracking and the toast.
        val address = email ?: return
        tracker.trackResendCode()
        // The request's outcome is not observed, so the toast appears right away whether or not an
        // email goes out.
        accountVerificationApi.requestAccountVerification(accountManager.userId.toString(), address)
        toastUtil.showToast(R.string.check_your_email)
    }

    private fun onVerified() {
        // Example: a Success response sets verified, so a later true from the subject returns here
        // at once and the screen is not left twice.
        if (verified) return
        verified = true
        // The account flag, banner preference and banner refresh are all updated before any
        // navigation, so they hold even when the screen closes right after.
        accountManager.isEmailVerified = true
        loggedInUserInfoUpdater.setShouldShowEmailVerificationBanner(false)
        primaryFragmentActivityBannerProvider.updateBanner()
        // Both conditions are needed: from the dialog module the flag is false, and other
        // destinations leave even with it true. The success branch does not dismiss this screen.
        if (destination == EmailRouter.PostVerifyAccountDestination.Settings && shouldShowVerifyEmailSuccessfulScreen) {
            emailRouterImpl.showVerifyEmailSuccessfulScreen(activity)
        } else {
            leave()
        }
    }

    /**
     * Closes the screen and goes where the flow continues, verified or not.
     */
    private fun leave() {
        // Dismisses first in every case. Only the Onboarding destination then routes on, with the
        // branch-link flag and channel name; any other destination just closes.
        dialogDismissDelegate.dismiss()
        if (destination == EmailRouter.PostVerifyAccountDestination.Onboarding) {
            onboardingRouter.showOnboarding(activity, fromBranchLink, channelName)
        }
    }
}
