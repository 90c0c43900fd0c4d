/*
 * Wires the disable page. attachViewDelegate tracks the page view, renders the single Initialized
 * state and routes the two button events. The next button calls disable: its success refreshes the
 * cached user, shows a toast and pops this page. Every failure, from the service or the stream,
 * goes to the shared TwoFactorAuthFailureHandler together with the view delegate.
 */
package tv.twitch.android.shared.login.components.twofactorauth.disable.education

import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.core.strings.R
import tv.twitch.android.core.user.LoggedInUserInfoUpdater
import tv.twitch.android.shared.login.components.pub.TwoFactorAuthApi
import tv.twitch.android.shared.login.components.pub.models.TwoFactorAuthDisableResponse
import tv.twitch.android.shared.login.components.twofactorauth.TwoFactorAuthFailureHandler
import tv.twitch.android.shared.login.components.twofactorauth.tracking.TwoFactorAuthTracker
import tv.twitch.android.util.ToastUtil

/**
 * Turning two-factor authentication off: the page explains, its next button turns it off (or, when
 * the service asks, sends the user to confirm the password first), and dismiss leaves it on.
 */
class DisableTwoFactorAuthEducationPresenter @Inject constructor(
    private val activity: FragmentActivity,
    private val twoFactorAuthApi: TwoFactorAuthApi,
    private val failureHandler: TwoFactorAuthFailureHandler,
    private val loggedInUserInfoUpdater: LoggedInUserInfoUpdater,
    private val toastUtil: ToastUtil,
    private val tracker: TwoFactorAuthTracker
) : BasePresenter() {

    fun attachViewDelegate(viewDelegate: DisableTwoFactorAuthEducationViewDelegate) {
        tracker.trackPageView(TwoFactorAuthTracker.Step.DisableEducation)
        viewDelegate.render(DisableTwoFactorAuthEducationState.Initialized)
        directSubscribe(viewDelegate.eventObserver()) {
            when (it) {
                is DisableTwoFactorAuthEducationEvent.OnDisableNextButtonClicked -> disable(viewDelegate)
                is DisableTwoFactorAuthEducationEvent.OnDismissButtonClicked -> {
                    // Dismiss leaves two-factor unchanged: it only tracks the click and pops one
                    // back stack entry.
                    tracker.trackDisableDismissButton()
                    activity.supportFragmentManager.popBackStack()
                }
            }
        }
    }

    private fun disable(viewDelegate: DisableTwoFactorAuthEducationViewDelegate) {
        // A Failure passes its needsPasswordConfirmation flag and message to the handler
        // unchanged.
        twoFactorAuthApi.disableTwoFactorAuth().asyncSubscribe({ response ->
            when (response) {
                is TwoFactorAuthDisableResponse.Success -> {
                    // The cached user is refreshed on every successful disable, before the toast
                    // and the pop.
                    loggedInUserInfoUpdater.refreshUserModel()
                    toastUtil.showToast(R.string.two_factor_authentication)
                    activity.supportFragmentManager.popBackStack()
                }
                is TwoFactorAuthDisableResponse.Failure ->
                    failureHandler.onRequestFailed(viewDelegate, response.needsPasswordConfirmation, response.message)
            }
        }, {
            // A stream error has no flag or message, so the handler is called with the view
            // delegate alone and falls back on its own defaults.
            failureHandler.onRequestFailed(viewDelegate)
        })
    }

    /**
     * Only records the back press under DisableEducation; it always returns false.
     */
    fun onBackPressed(): Boolean {
        tracker.trackOnBackPressed(TwoFactorAuthTracker.Step.DisableEducation)
        return false
    }
}
