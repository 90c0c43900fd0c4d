/*
 * Holds the selected broadcast scene as presenter state and turns scene taps from the controls
 * view into GameBroadcastUpdater updates and tracking calls. The init block wires state-driven
 * rendering, attaches the view factory and forwards lifecycle events to SceneOverlayPresenter. A
 * state chain reports camera permission whenever the chatting scene is active. View events reach
 * onViewEventReceived only after attach, throttled to one per second.
 */
package tv.twitch.android.broadcast.gamebroadcast.scene

import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import tv.twitch.android.broadcast.gamebroadcast.observables.GameBroadcastUpdate
import tv.twitch.android.broadcast.gamebroadcast.observables.GameBroadcastUpdater
import tv.twitch.android.broadcast.tracker.BroadcastOverlayTracker
import tv.twitch.android.core.activities.permissions.PermissionHelper
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.registerWithContainer
import tv.twitch.android.core.mvp.presenter.renderViewOnStateChange
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.provider.experiments.helpers.IvsBroadcastingExperiment

class BroadcastSceneControlsPresenter @Inject constructor(
    private val gameBroadcastUpdater: GameBroadcastUpdater,
    private val overlayTracker: BroadcastOverlayTracker,
    private val ivsBroadcastingExperiment: IvsBroadcastingExperiment,
    sceneOverlayPresenter: SceneOverlayPresenter,
    sceneControlsViewFactory: BroadcastSceneControlsViewFactory,
    permissionChecker: PermissionHelper.ContextChecker
) : RxPresenter<BroadcastSceneControlsPresenter.State, BroadcastSceneControlsViewDelegate>() {

    init {
        renderViewOnStateChange()
        registerWithContainer(sceneControlsViewFactory)
        registerSubPresentersForLifecycleEvents(sceneOverlayPresenter)

        // Without the experiment the controls are not inflated here and no initial GAMING state is
        // pushed.
        if (ivsBroadcastingExperiment.isGameBroadcastScenesEnabled()) {
            sceneControlsViewFactory.inflate()
            pushState(State(Scene.GAMING))
        }

        // Every state whose scene is CHATTING re-reads camera permission and pushes the boolean,
        // so entering the chatting scene refreshes the broadcast's permission flag.
        stateObserver()
                .filter { it.scene == Scene.CHATTING }
                .map {
                    permissionChecker
                            .hasPermissionsGranted(PermissionHelper.CAMERA_PERMISSION)
                }.directSubscribe {
                    gameBroadcastUpdater.pushUpdate(GameBroadcastUpdate.CameraPermissionChanged(it))
                }
    }

    override fun attach(viewDelegate: BroadcastSceneControlsViewDelegate) {
        super.attach(viewDelegate)
        // throttleLatest passes the first tap at once and then at most one per second, keeping the
        // newest: taps at 0, 300 and 600 ms forward 0 and, at the window's end, 600.
        viewDelegate.eventObserver()
                .throttleLatest(THROTTLE_WINDOW_MILLIS, TimeUnit.MILLISECONDS, AndroidSchedulers
                        .mainThread())
                .directSubscribe { event ->
            onViewEventReceived(event)
        }
    }

    private fun onViewEventReceived(event: BroadcastSceneControlsViewDelegate.Event) {
        when (event) {
            is BroadcastSceneControlsViewDelegate.Event.SceneSelected -> {
                // Pushing the state also feeds the CHATTING chain from init, besides re-rendering
                // the view.
                pushState(State(event.scene))
                gameBroadcastUpdater.pushUpdate(
                        GameBroadcastUpdate.BroadcastSceneChanged(event.scene)
                )
                overlayTracker.trackSceneTap(event.scene)
            }
        }
    }

    /**
     * Used as both presenter and view state, carrying only the selected scene.
     */
    data class State(val scene: Scene) : PresenterState, ViewDelegateState

    companion object {
        private const val THROTTLE_WINDOW_MILLIS = 1000L
    }
}
