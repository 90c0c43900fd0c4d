/*
 * Drives the two-factor-auth-required screen. On attach, it listens only for the enable button
 * event, records the tap with the tracker and then routes the activity to the two-factor education
 * screen. Each time the presenter becomes active, it records a page view and then a permissions
 * snapshot.
 */
package tv.twitch.android.broadcast.onboarding.setup.twofactorauthrequired

import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.broadcast.permission.BroadcastPermissionHelper
import tv.twitch.android.broadcast.tracker.GameBroadcastSetupTracker
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.routing.routers.TwoFactorAuthRouter

class GameBroadcastTwoFactorAuthRequiredPresenter @Inject constructor(
    private val activity: FragmentActivity,
    private val router: TwoFactorAuthRouter,
    private val tracker: GameBroadcastSetupTracker,
    private val broadcastPermissionHelper: BroadcastPermissionHelper
) : RxPresenter<PresenterState, GameBroadcastTwoFactorAuthRequiredViewDelegate>() {

    override fun attach(viewDelegate: GameBroadcastTwoFactorAuthRequiredViewDelegate) {
        super.attach(viewDelegate)

        viewDelegate
            .eventObserver()
            .ofType(GameBroadcastTwoFactorAuthRequiredViewDelegate.Event.EnableTwoFactorAuthClicked::class.java)
            .doOnNext {
                tracker.trackEnable2FATapped(GameBroadcastSetupTracker.BroadcastSetupScreen.TwoFactorAuthRequired)
            }
            .also { events ->
                directSubscribe(events) {
                    router.showEnableTwoFactorAuthenticationEducation(activity)
                }
            }
    }

    override fun onActive() {
        super.onActive()

        tracker.trackTwoFactorAuthRequiredPageView()

        // The microphone and overlay values are read live from the helper on every activation. The
        // last two arguments are fixed as false and true.
        tracker.trackPermissionsGranted(
            broadcastPermissionHelper.hasMicrophonePermissionsEnabled(),
            broadcastPermissionHelper.hasOverlayPermissionEnabled(activity),
            false,
            true
        )
    }
}
