/*
 * Drives the ineligibility screen from the injected model. On attach it subscribes to the
 * delegate's event stream. Subscribing pushes one state whose message has the model's links made
 * clickable and records the page view and permission status. After that, each support click is
 * tracked and opens the contact-support page in an in-app web view. Tapping a link inside the
 * message opens the browser instead.
 */
package tv.twitch.android.broadcast.onboarding.setup.ineligibility

import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.broadcast.R
import tv.twitch.android.broadcast.permission.BroadcastPermissionHelper
import tv.twitch.android.broadcast.tracker.GameBroadcastSetupTracker
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.renderViewOnStateChange
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.core.strings.R as StringsR
import tv.twitch.android.routing.routers.BrowserRouter
import tv.twitch.android.routing.routers.WebViewRouter
import tv.twitch.android.shared.broadcast.streamkey.StreamKeyErrorParser

class GameBroadcastStreamIneligibilityPresenter @Inject constructor(
    private val activity: FragmentActivity,
    private val tracker: GameBroadcastSetupTracker,
    private val errorParser: StreamKeyErrorParser,
    private val streamIneligibilityModel: GameBroadcastStreamIneligibilityModel,
    private val webViewRouter: WebViewRouter,
    private val permissionHelper: BroadcastPermissionHelper,
    private val browserRouter: BrowserRouter
) : RxPresenter<GameBroadcastStreamIneligibilityPresenter.StreamIneligibilityViewModel, GameBroadcastStreamIneligibilityViewDelegate>() {

    override fun attach(viewDelegate: GameBroadcastStreamIneligibilityViewDelegate) {
        super.attach(viewDelegate)

        // Both doOnSubscribe steps run once, when directSubscribe below subscribes, so rendering
        // and tracking happen at attach time rather than on the first click.
        val supportSubscription = viewDelegate
            .eventObserver()
            .ofType(GameBroadcastStreamIneligibilityViewDelegate.Event.GoToSupportClicked::class.java)
            .doOnSubscribe { pushState(StreamIneligibilityViewModel(toClickableLink(streamIneligibilityModel))) }
            .doOnSubscribe { trackState() }
            .doOnNext { tracker.trackGoToSupportTapped() }
        supportSubscription.directSubscribe {
            webViewRouter.showWebViewActivity(
                activity,
                R.string.game_broadcast_contact_support_url,
                StringsR.string.contact_support
            )
        }
    }

    private fun trackState() {
        tracker.trackStreamIneligibilityPageView()
        // Reports the current microphone and overlay permission checks, followed by two fixed
        // flags passed as true and false.
        tracker.trackPermissionsGranted(
            permissionHelper.hasMicrophonePermissionsEnabled(),
            permissionHelper.hasOverlayPermissionEnabled(activity),
            true,
            false
        )
    }

    private fun toClickableLink(streamIneligibilityModel: GameBroadcastStreamIneligibilityModel): CharSequence {
        // The parser builds the message text, and each link's click handler passes its URL to the
        // browser router together with the activity.
        return errorParser.getErrorMessageWithClickableLinks(
                streamIneligibilityModel.localizedMessage,
                streamIneligibilityModel.links
        ) { urlString ->
            browserRouter.launchBrowserWithUrl(activity, urlString)
        }
    }

    init {
        // Runs at construction, before attach pushes the first state.
        renderViewOnStateChange()
    }

    /**
     * The same type serves as presenter state and view state. The message is a CharSequence so
     * that its link spans reach the TextView intact.
     */
    data class StreamIneligibilityViewModel(val message: CharSequence) : PresenterState, ViewDelegateState
}
