/*
 * Decides which scene overlay view is drawn over a game broadcast, driven by three input streams.
 * Screen capture parameters, the overlay surface and scene-state change events are each wrapped as
 * an UpdateEvent and pushed into one StateMachine. processState folds each event into State and
 * may return an Action, which processAction carries out by detaching one overlay view factory and
 * inflating the other. The view is rendered again whenever State changes.
 */
package tv.twitch.android.broadcast.gamebroadcast.scene

import android.view.Surface

import javax.inject.Inject
import javax.inject.Named

import tv.twitch.android.app.broadcast.ScreenCaptureParams
import tv.twitch.android.broadcast.gamebroadcast.observables.GameBroadcastEvent
import tv.twitch.android.broadcast.gamebroadcast.observables.GameBroadcastEventConsumer
import tv.twitch.android.broadcast.gamebroadcast.observables.ScreenCaptureParamsConsumer
import tv.twitch.android.core.data.source.DataProvider
import tv.twitch.android.core.mvp.presenter.PresenterAction
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.StateAndAction
import tv.twitch.android.core.mvp.presenter.StateMachine
import tv.twitch.android.core.mvp.presenter.StateUpdateEvent
import tv.twitch.android.core.mvp.presenter.noAction
import tv.twitch.android.core.mvp.presenter.plus
import tv.twitch.android.core.mvp.presenter.registerStateMachine
import tv.twitch.android.core.mvp.presenter.registerViewFactory
import tv.twitch.android.core.mvp.presenter.renderViewOnStateChange
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.core.user.TwitchAccountManager

class SceneOverlayPresenter @Inject constructor(screenCaptureParamsConsumer: ScreenCaptureParamsConsumer,
                                                accountManager: TwitchAccountManager,
                                                gameBroadcastEventConsumer: GameBroadcastEventConsumer,
                                                private val beRightBackViewFactory: BeRightBackSceneOverlayViewFactory,
                                                private val chattingViewFactory: ChattingSceneOverlayViewFactory,
                                                @Named("SceneOverlaySurface") private val overlaySurfaceProvider: @JvmSuppressWildcards DataProvider<Surface>)
    : RxPresenter<SceneOverlayPresenter.State, RxViewDelegate<SceneOverlayPresenter.State, ViewDelegateEvent>>() {

    /**
     * The logo URL is read from the account manager once, at construction; capture params and
     * surface stay null until their streams first emit.
     */
    private val stateMachine = StateMachine(State(accountManager.userModel.logoURL, null, null),
            processAction = ::processAction, processState = ::processState)

    init {
        registerStateMachine(stateMachine)
        registerViewFactory(beRightBackViewFactory)
        registerViewFactory(chattingViewFactory)
        renderViewOnStateChange()

        screenCaptureParamsConsumer.stateObserver().directSubscribe {
            stateMachine.pushEvent(UpdateEvent.ScreenCaptureParamsUpdated(it))
        }

        overlaySurfaceProvider.dataObserver().directSubscribe {
            stateMachine.pushEvent(UpdateEvent.SurfaceUpdated(it))
        }

        // ofType lets through only scene-state change events; every other broadcast event is
        // dropped here.
        gameBroadcastEventConsumer.eventObserver()
                .ofType(GameBroadcastEvent.GameBroadcastSceneStateChanged::class.java).directSubscribe {
            stateMachine.pushEvent(UpdateEvent.SceneStateUpdated(it.sceneState))
        }
    }

    /**
     * Capture params and surface updates replace their field in State, while scene-state updates
     * leave State unchanged and only choose an Action. A new set of capture params always asks for
     * the be-right-back view, whatever scene is current.
     */
    private fun processState(state: State, event: UpdateEvent): StateAndAction<State, Action> {
        return when (event) {
            is UpdateEvent.ScreenCaptureParamsUpdated ->
                state.copy(screenCaptureParams = event.screenCaptureParams).plus(Action.InflateBeRightBackView)
            is UpdateEvent.SurfaceUpdated -> state.copy(surface = event.surface).noAction()
            is UpdateEvent.SceneStateUpdated -> state.plus(when (event.sceneState.scene) {
                // A null action means nothing is passed to processAction, so whichever overlay is
                // attached stays in place.
                Scene.GAMING -> null
                Scene.BRB -> Action.InflateBeRightBackView
                // The check is against true, so false and null both count as no camera. For
                // example, CHATTING with isCameraPermissionEnabled = null gives
                // InflateJustChattingView, while true gives no action.
                Scene.CHATTING -> if (event.sceneState.isCameraPermissionEnabled != true)
                    Action.InflateJustChattingView
                else null
            })
        }
    }

    /**
     * Each branch detaches the other factory before inflating its own, so these actions never
     * leave both overlays inflated together.
     */
    private fun processAction(action: Action) {
        when (action) {
            Action.InflateBeRightBackView -> {
                chattingViewFactory.detach()
                beRightBackViewFactory.inflate()
            }
            Action.InflateJustChattingView -> {
                beRightBackViewFactory.detach()
                chattingViewFactory.inflate()
            }
        }
    }

    /**
     * logoUrl comes from the signed-in user; screenCaptureParams and surface hold the latest
     * values from their streams, or null before the first one arrives.
     */
    data class State(val logoUrl: String, val screenCaptureParams: ScreenCaptureParams?, val surface: Surface?) : PresenterState, ViewDelegateState
    sealed class UpdateEvent : StateUpdateEvent {
        data class SurfaceUpdated(val surface: Surface) : UpdateEvent()
        data class SceneStateUpdated(val sceneState: SceneState) : UpdateEvent()
        data class ScreenCaptureParamsUpdated(val screenCaptureParams: ScreenCaptureParams) : UpdateEvent()
    }

    /**
     * Each Action names the overlay to show; processAction handles the detach and inflate steps
     * for it.
     */
    sealed class Action : PresenterAction {
        object InflateBeRightBackView : Action()
        object InflateJustChattingView : Action()
    }
}
