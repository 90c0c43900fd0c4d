/*
 * Presenter that reacts to user actions on the pre-broadcast screen and to permission results, and
 * routes to the IRL broadcast once the screen is no longer needed. The constructor wires
 * everything: it registers a grant callback with PreBroadcastViewPresenter and subscribes to that
 * presenter's permission and legal event streams and to the permission helper's change events.
 * Legal events store the legal flag or open web pages. Permission button events request camera or
 * mic access after kisaDialogRouter's step. The host must forward permission results through
 * onRequestPermissionResult so that the helper can emit change events.
 */
package tv.twitch.android.broadcast.onboarding.irl

import android.os.Handler

import androidx.fragment.app.FragmentActivity

import javax.inject.Inject

import tv.twitch.android.broadcast.BroadcastTracker
import tv.twitch.android.broadcast.permission.BroadcastPermissionHelper
import tv.twitch.android.broadcast.routers.InternalBroadcastRouter
import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.core.strings.R
import tv.twitch.android.routing.routers.KisaDialogRouter
import tv.twitch.android.routing.routers.WebViewRouter
import tv.twitch.android.shared.broadcast.preferences.BroadcastingSharedPreferences
import tv.twitch.android.broadcast.R as BroadcastR

/**
 * This is a presenter that handles the pre-broadcast view events and routes to the IRL broadcast
 * once permissions and legal have been granted.
 */
class PreBroadcastManager @Inject constructor(
    private val broadcastTracker: BroadcastTracker,
    private val sharedPreferences: BroadcastingSharedPreferences,
    private val activity: FragmentActivity,
    private val preBroadcastViewPresenter: PreBroadcastViewPresenter,
    private val internalBroadcastRouter: InternalBroadcastRouter,
    private val webViewRouter: WebViewRouter,
    private val broadcastPermissionHelper: BroadcastPermissionHelper,
    private val kisaDialogRouter: KisaDialogRouter
) : BasePresenter() {
    /**
     * Callback that PreBroadcastViewPresenter calls from checkPermissionAndLegalGranted when
     * broadcastPermissionHelper says the pre-broadcast fragment is no longer needed.
     */
    private val permissionAndLegalGrantedDelegate = object : PreBroadcastViewPresenter.PermissionAndLegalGrantedDelegate {
        override fun onPermissionsAndLegalGranted() {
            // Route on a later main-loop pass rather than synchronously
            Handler().post {
                internalBroadcastRouter.routeToIrlBroadcastFromPre()
            }
        }
    }

    /**
     * The listener is registered before the subscriptions, so a grant check triggered by the view
     * presenter can already reach this class.
     */
    init {
        preBroadcastViewPresenter.setPermissionAndLegalGrantedListener(permissionAndLegalGrantedDelegate)
        directSubscribe(preBroadcastViewPresenter.permissionsViewEventObserver()) {
            onPermissionViewEventReceived(it)
        }
        directSubscribe(preBroadcastViewPresenter.legalViewEventObserver()) {
            onLegalViewEventReceived(it)
        }
        directSubscribe(broadcastPermissionHelper.getPermissionEventDispatcher()) {
            onPermissionChanged(it)
        }
    }

    /**
     * The host activity or fragment must call this with the system's permission result. The helper
     * turns it into a PermissionChangedEvent, which reaches onPermissionChanged through the
     * subscription made in init.
     */
    fun onRequestPermissionResult(requestCode: Int, grantResults: IntArray) {
        broadcastPermissionHelper.onRequestPermissionResult(requestCode, grantResults)
    }

    /**
     * Handles Done, CommunityGuidelinesClicked and MusicFastStartGuideClicked; any other event is
     * ignored.
     */
    private fun onLegalViewEventReceived(event: BroadcastLegalViewDelegate.Event) {
        if (event == BroadcastLegalViewDelegate.Event.DoneButtonClicked) {
            broadcastTracker.legalConfirmButton()
            // The flag must be written before updateLegalViewVisibility reads it. That call then
            // hides the legal view and re-runs the grant check, which may route to the broadcast.
            sharedPreferences.hasShownLegalView = true
            preBroadcastViewPresenter.updateLegalViewVisibility()
        } else if (event == BroadcastLegalViewDelegate.Event.CommunityGuidelinesClicked) {
            webViewRouter.showWebViewActivity(activity, R.string.community_guidelines_url, R.string.community_guidelines)
            broadcastTracker.communityGuidelinesLink()
        } else if (event == BroadcastLegalViewDelegate.Event.MusicFastStartGuideClicked) {
            webViewRouter.showWebViewActivity(activity, BroadcastR.string.music_fast_start_guide_url, R.string.music_fast_start_title)
        }
    }

    /**
     * The permission request and its tracking run only inside the callback passed to
     * kisaDialogRouter, together with a Korean and an English notice string for each permission.
     */
    private fun onPermissionViewEventReceived(event: EnablePermissionsViewDelegate.Event) {
        if (event == EnablePermissionsViewDelegate.Event.EnableCameraClicked) {
            kisaDialogRouter.maybeShowingKisaNoticeAndThen(
                activity,
                BroadcastR.string.kisa_camera_permission_ko_kr,
                BroadcastR.string.kisa_camera_permission_en_kr
            ) {
                broadcastTracker.setupEnableCamera()
                broadcastPermissionHelper.requestCameraPermission()
            }
        } else if (event == EnablePermissionsViewDelegate.Event.EnableMicClicked) {
            kisaDialogRouter.maybeShowingKisaNoticeAndThen(
                activity,
                BroadcastR.string.kisa_microphone_permission_ko_kr,
                BroadcastR.string.kisa_microphone_permission_en_kr
            ) {
                broadcastTracker.setupEnableMicrophone()
                broadcastPermissionHelper.requestMicPermission()
            }
        }
    }

    /**
     * Records whether each permission was granted or denied. Any other event subtype is ignored.
     */
    private fun onPermissionChanged(event: BroadcastPermissionHelper.PermissionChangedEvent) {
        if (event is BroadcastPermissionHelper.PermissionChangedEvent.MicrophonePermissionChanged) {
            broadcastTracker.trackMicPermissionsGranted(event.isGranted)
        } else if (event is BroadcastPermissionHelper.PermissionChangedEvent.CameraPermissionChanged) {
            broadcastTracker.trackCameraPermissionsGranted(event.isGranted)
        }
    }

    companion object
}
