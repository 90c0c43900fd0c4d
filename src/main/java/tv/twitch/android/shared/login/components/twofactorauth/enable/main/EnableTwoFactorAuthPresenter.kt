/*
 * Keeps the typed phone number in phoneNumber, stripped of separators on every input change, and
 * re-renders FormCompleted or FormIncomplete from it through formState. The next button runs
 * register, which sends the number with registerTwoFactorAuth. Success opens the verify page with
 * the number in its arguments, and every failure goes to the shared failure handler. Focus changes
 * are only tracked.
 */
package tv.twitch.android.shared.login.components.twofactorauth.enable.main

import android.os.Bundle
import android.telephony.PhoneNumberUtils
import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.routing.routers.IFragmentRouter
import tv.twitch.android.shared.login.components.pub.TwoFactorAuthApi
import tv.twitch.android.shared.login.components.pub.models.TwoFactorAuthRegisterResponse
import tv.twitch.android.shared.login.components.twofactorauth.TwoFactorAuthFailureHandler
import tv.twitch.android.shared.login.components.twofactorauth.tracking.TwoFactorAuthTracker
import tv.twitch.android.shared.login.components.twofactorauth.verify.VerifyTwoFactorAuthFragment
import tv.twitch.android.util.IntentExtras

/**
 * The phone number page of turning two-factor authentication on: a dialable number can be
 * submitted, and once registered the code sent to it is asked for on the verify page.
 */
class EnableTwoFactorAuthPresenter @Inject constructor(
    private val activity: FragmentActivity,
    private val twoFactorAuthApi: TwoFactorAuthApi,
    private val failureHandler: TwoFactorAuthFailureHandler,
    private val fragmentRouter: IFragmentRouter,
    private val tracker: TwoFactorAuthTracker
) : BasePresenter() {

    /**
     * The number in the form the service receives it. It starts empty, which formState treats as
     * incomplete, so the first render is FormIncomplete.
     */
    private var phoneNumber = ""

    fun attachViewDelegate(viewDelegate: EnableTwoFactorAuthViewDelegate) {
        tracker.trackPageView(TwoFactorAuthTracker.Step.EnableMain)
        viewDelegate.render(formState())
        directSubscribe(viewDelegate.eventObserver()) {
            when (it) {
                is EnableTwoFactorAuthViewDelegateEvent.OnInputChanged -> {
                    // stripSeparators drops spaces and punctuation but keeps dialable characters;
                    // example: "+1 (555) 010-2000" becomes "+15550102000". A null result becomes
                    // empty.
                    phoneNumber = PhoneNumberUtils.stripSeparators(it.input.toString()) ?: ""
                    viewDelegate.render(formState())
                }
                is EnableTwoFactorAuthViewDelegateEvent.OnInputFocusChanged ->
                    tracker.trackPhoneNumberInputFocusChanged(it.hasFocus)
                is EnableTwoFactorAuthViewDelegateEvent.OnNextButtonClicked -> register(viewDelegate)
            }
        }
    }

    private fun formState() =
        if (PhoneNumberUtils.isGlobalPhoneNumber(phoneNumber)) {
            EnableTwoFactorAuthViewDelegateState.FormCompleted
        } else {
            EnableTwoFactorAuthViewDelegateState.FormIncomplete
        }

    private fun register(viewDelegate: EnableTwoFactorAuthViewDelegate) {
        // register re-checks the same rule, so a click with an incomplete number sends nothing and
        // is not tracked.
        if (formState() != EnableTwoFactorAuthViewDelegateState.FormCompleted) return
        tracker.trackEnableTwoFactorNextButton()
        // The number is captured before the request, so the verify page receives exactly the
        // registered number even if the input changes while the request runs.
        val number = phoneNumber
        twoFactorAuthApi.registerTwoFactorAuth(number).asyncSubscribe({ response ->
            when (response) {
                is TwoFactorAuthRegisterResponse.Success -> fragmentRouter.addOrRecreateFragment(
                    activity,
                    VerifyTwoFactorAuthFragment(),
                    "VerifyTwoFactorAuthFragment",
                    Bundle().apply { putString(IntentExtras.TwoFactorAuthPhoneNumber, number) }
                )
                is TwoFactorAuthRegisterResponse.Failure ->
                    failureHandler.onRequestFailed(viewDelegate, response.needsPasswordConfirmation, response.message)
            }
        }, {
            // A stream error has no flag or message, so only the view delegate is passed.
            failureHandler.onRequestFailed(viewDelegate)
        })
    }

    /**
     * Only records the back press under EnableMain; it always returns false.
     */
    fun onBackPressed(): Boolean {
        tracker.trackOnBackPressed(TwoFactorAuthTracker.Step.EnableMain)
        return false
    }
}
