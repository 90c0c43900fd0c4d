/*
 * Wires the first enable page. Attaching tracks its page view, renders Initialized once, and
 * listens for the single button event. That event adds a new EnableTwoFactorAuthFragment under the
 * tag "EnableTwoFactorAuthFragment", with no arguments, through the fragment router.
 */
package tv.twitch.android.shared.login.components.twofactorauth.enable.education

import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.routing.routers.IFragmentRouter
import tv.twitch.android.shared.login.components.twofactorauth.enable.main.EnableTwoFactorAuthFragment
import tv.twitch.android.shared.login.components.twofactorauth.tracking.TwoFactorAuthTracker

/**
 * The first page of turning two-factor authentication on: it explains, and its button opens the
 * phone number page.
 */
class EnableTwoFactorAuthEducationPresenter @Inject constructor(
    private val activity: FragmentActivity,
    private val fragmentRouter: IFragmentRouter,
    private val tracker: TwoFactorAuthTracker
) : BasePresenter() {

    fun attachViewDelegate(viewDelegate: EnableTwoFactorAuthEducationViewDelegate) {
        tracker.trackPageView(TwoFactorAuthTracker.Step.EnableEducation)
        viewDelegate.render(EnableTwoFactorAuthEducationState.Initialized)
        directSubscribe(viewDelegate.eventObserver()) {
            when (it) {
                is EnableTwoFactorAuthEducationEvent.OnEnableTwoFactorAuthClicked ->
                    fragmentRouter.addOrRecreateFragment(activity, EnableTwoFactorAuthFragment(), "EnableTwoFactorAuthFragment", null)
            }
        }
    }

    /**
     * Only records the back press under EnableEducation; it always returns false.
     */
    fun onBackPressed(): Boolean {
        tracker.trackOnBackPressed(TwoFactorAuthTracker.Step.EnableEducation)
        return false
    }
}
