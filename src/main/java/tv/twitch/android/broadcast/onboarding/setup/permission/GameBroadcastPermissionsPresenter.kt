package tv.twitch.android.broadcast.onboarding.setup.permission

import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.broadcast.gamebroadcast.requirements.GameBroadcastRequirementsProvider
import tv.twitch.android.broadcast.permission.BroadcastPermissionHelper
import tv.twitch.android.broadcast.routers.InternalBroadcastRouter
import tv.twitch.android.broadcast.tracker.GameBroadcastSetupTracker
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.renderViewOnStateChange
import tv.twitch.android.core.mvp.rxutil.DisposeOn
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.util.mainThread

/**
 * The microphone and draw-over-apps permissions screen. The state is the provider's latest
 * snapshot; it is read again when the screen resumes, since both grants happen outside the app's
 * own screens (the system dialog and the overlay settings page). Once they are granted, the
 * set-up moves on to the next requirement.
 */
class GameBroadcastPermissionsPresenter @Inject constructor(
    private val activity: FragmentActivity,
    private val permissionHelper: BroadcastPermissionHelper,
    private val permissionsProvider: GameBroadcastPermissionsProvider,
    private val requirementsProvider: GameBroadcastRequirementsProvider,
    private val router: InternalBroadcastRouter,
    private val tracker: GameBroadcastSetupTracker
) : RxPresenter<GameBroadcastPermissionsPresenter.State, GameBroadcastPermissionsViewDelegate>() {

    data class State(val permissions: GameBroadcastRequiredPermissions) : PresenterState, ViewDelegateState {
        fun isMicrophoneEnabled(): Boolean = permissions.microphoneGranted
        fun isOverlaysEnabled(): Boolean = permissions.overlayGranted
    }

    init {
        renderViewOnStateChange()
        directSubscribe(permissionsProvider.observeRequiredPermissions()) { pushState(State(it)) }
    }

    override fun attach(viewDelegate: GameBroadcastPermissionsViewDelegate) {
        super.attach(viewDelegate)
        directSubscribe(viewDelegate.eventObserver(), DisposeOn.VIEW_DETACHED) { event ->
            when (event) {
                GameBroadcastPermissionsViewDelegate.Event.EnableMicrophoneClicked -> {
                    tracker.trackEnableMicrophoneTapped()
                    permissionHelper.requestMicPermission()
                }
                GameBroadcastPermissionsViewDelegate.Event.EnableOverlaysClicked -> {
                    tracker.trackEnableDrawOverAppsTapped()
                    permissionHelper.requestOverlayPermission(activity)
                }
            }
        }
    }

    override fun onActive() {
        super.onActive()
        tracker.trackPermissionsPageView()
        // While the permissions are missing the requirement is this page's own, which routes nowhere.
        directSubscribe(requirementsProvider.observeNextRequirement().mainThread(), DisposeOn.INACTIVE) {
            router.routeToRequirement("GameBroadcastPermissionsFragmentTag", it)
        }
    }

    /**
     * A grant made in the system dialog or the settings page shows once the activity resumes.
     */
    fun onPostResume() {
        permissionsProvider.updateRequiredPermissions().subscribe()
        tracker.trackPermissionsGranted(
            permissionHelper.hasMicrophonePermissionsEnabled(),
            permissionHelper.hasOverlayPermissionEnabled(activity),
            true,
            false
        )
    }
}
