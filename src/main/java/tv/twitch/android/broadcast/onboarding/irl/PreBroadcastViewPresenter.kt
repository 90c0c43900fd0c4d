/*
 * Fragment-scoped presenter that builds the permission and legal subviews inside
 * PreBroadcastViewDelegate and sets their visibility from permission checks and the
 * hasShownLegalView preference. It relays subview events through two EventDispatchers to
 * PreBroadcastManager and leaves navigation to that class. attachViewDelegate must run before
 * onActive; otherwise the null-safe calls skip every view update while still tracking and checking
 * grants. The flow runs from onActive to updateEnablePermissionAndLegalVisibility, then
 * updateLegalViewVisibility, then checkPermissionAndLegalGranted, which fires the listener when
 * the helper reports the screen is no longer needed.
 */
package tv.twitch.android.broadcast.onboarding.irl

import android.content.pm.ActivityInfo
import android.view.View
import android.view.ViewGroup

import io.reactivex.Flowable

import javax.inject.Inject

import tv.twitch.android.app.consumer.dagger.FragmentScope
import tv.twitch.android.app.core.BackPressListener
import tv.twitch.android.app.core.Experience
import tv.twitch.android.broadcast.BroadcastTracker
import tv.twitch.android.broadcast.permission.BroadcastPermissionHelper
import tv.twitch.android.core.activities.permissions.PermissionHelper
import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.shared.broadcast.preferences.BroadcastingSharedPreferences

/**
 * This is a presenter that manages the pre-broadcast parts of the view and does not handle
 * any navigation logic. Navigation logic is in PreBroadcastManager
 */
@FragmentScope
class PreBroadcastViewPresenter @Inject constructor(
    private val sharedPreferences: BroadcastingSharedPreferences,
    private val permissionChecker: PermissionHelper.Checker,
    private val experienceHelper: Experience.Helper,
    private val broadcastTracker: BroadcastTracker,
    private val broadcastPermissionHelper: BroadcastPermissionHelper
) : BasePresenter(), BackPressListener {
    /**
     * Implemented by PreBroadcastManager to route away once permissions and legal are settled.
     */
    interface PermissionAndLegalGrantedDelegate {
        fun onPermissionsAndLegalGranted()
    }

    /**
     * These dispatchers exist at construction, so PreBroadcastManager can subscribe before
     * attachViewDelegate creates the subviews whose events feed into them.
     */
    private val permissionsViewEventDispatcher = EventDispatcher<EnablePermissionsViewDelegate.Event>()
    private val legalViewEventObserver = EventDispatcher<BroadcastLegalViewDelegate.Event>()

    private var viewDelegate: PreBroadcastViewDelegate? = null
    private var enablePermissionsViewDelegate: EnablePermissionsViewDelegate? = null
    private var legalViewDelegate: BroadcastLegalViewDelegate? = null
    private var permissionAndLegalGrantedDelegate: PermissionAndLegalGrantedDelegate? = null

    public override fun onActive() {
        super.onActive()
        updateEnablePermissionAndLegalVisibility()
    }

    /**
     * This method only tracks the back press and returns false so it is not consumed. The else
     * branch covers every case where the permissions view is not visible, including when it was
     * never created.
     */
    override fun onBackPressed(): Boolean {
        if (enablePermissionsViewDelegate?.isVisible == true) {
            broadcastTracker.trackTapUiInteraction("exit_broadcast_pre")
        } else {
            broadcastTracker.legalCancelButton()
        }
        return false
    }

    fun attachViewDelegate(viewDelegate: PreBroadcastViewDelegate) {
        this.viewDelegate = viewDelegate
        // The cast throws ClassCastException if the delegate's content view is not a ViewGroup.
        val contentView = viewDelegate.contentView as ViewGroup

        val enablePermissionsViewDelegate = EnablePermissionsViewDelegate.create(contentView)
        directSubscribe(enablePermissionsViewDelegate.eventObserver()) {
            permissionsViewEventDispatcher.pushEvent(it)
        }
        this.enablePermissionsViewDelegate = enablePermissionsViewDelegate

        val legalViewDelegate = BroadcastLegalViewDelegate.create(contentView)
        directSubscribe(legalViewDelegate.eventObserver()) {
            legalViewEventObserver.pushEvent(it)
        }
        this.legalViewDelegate = legalViewDelegate
        // Locks the activity to portrait while the pre-broadcast views are attached.
        experienceHelper.setActivityRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
    }

    fun setPermissionAndLegalGrantedListener(permissionAndLegalGrantedDelegate: PermissionAndLegalGrantedDelegate) {
        this.permissionAndLegalGrantedDelegate = permissionAndLegalGrantedDelegate
    }

    fun permissionsViewEventObserver(): Flowable<EnablePermissionsViewDelegate.Event> {
        return permissionsViewEventDispatcher.eventObserver()
    }

    fun legalViewEventObserver(): Flowable<BroadcastLegalViewDelegate.Event> {
        return legalViewEventObserver.eventObserver()
    }

    /**
     * Called by onActive and by PreBroadcastManager after Done. It always ends with the grant
     * check, even when the legal view was already hidden.
     */
    fun updateLegalViewVisibility() {
        legalViewDelegate?.setVisibility(if (sharedPreferences.hasShownLegalView) View.GONE else View.VISIBLE)
        if (!sharedPreferences.hasShownLegalView) {
            broadcastTracker.viewLegalScreen()
        }
        checkPermissionAndLegalGranted()
    }

    /**
     * Checks the combined permission first to decide visibility, then each permission alone for
     * the button states. For example, if camera is granted but the mic is not, the combined check
     * is false, so the permissions view and background are shown and the view renders
     * CameraEnabled(true) and MicEnabled(false).
     */
    private fun updateEnablePermissionAndLegalVisibility() {
        val hasPermissionsGranted = permissionChecker.hasPermissionsGranted(PermissionHelper.CAMERA_AND_MIC_PERMISSIONS)
        if (!hasPermissionsGranted) {
            broadcastTracker.viewPermissionsScreen()
        }
        enablePermissionsViewDelegate?.apply {
            isVisible = !hasPermissionsGranted
            render(EnablePermissionsViewDelegate.State.CameraEnabled(permissionChecker.hasPermissionsGranted(PermissionHelper.CAMERA_PERMISSION)))
            render(EnablePermissionsViewDelegate.State.MicEnabled(permissionChecker.hasPermissionsGranted(PermissionHelper.MIC_PERMISSION)))
        }
        viewDelegate?.setPermissionBackgroundVisibility(if (hasPermissionsGranted) View.GONE else View.VISIBLE)
        updateLegalViewVisibility()
    }

    /**
     * The decision is left to broadcastPermissionHelper. If no listener has been set, a positive
     * result does nothing.
     */
    private fun checkPermissionAndLegalGranted() {
        if (!broadcastPermissionHelper.shouldShowPreBroadcastFragment()) {
            permissionAndLegalGrantedDelegate?.onPermissionsAndLegalGranted()
        }
    }
}
