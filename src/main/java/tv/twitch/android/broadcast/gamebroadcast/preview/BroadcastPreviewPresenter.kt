/*
 * Drives the broadcast preview view from a stream of preview-creation statuses. Pending becomes an
 * Unavailable state that carries its reason, and Created becomes an Available state that carries
 * the TextureView. NotAvailable pushes no state and detaches the view delegate through the factory
 * instead. Every pushed state also makes the factory inflate the view, and the view's
 * camera-permission request is forwarded to the router with the injected context.
 */
package tv.twitch.android.broadcast.gamebroadcast.preview

import android.content.ContextWrapper
import android.view.TextureView
import javax.inject.Inject
import tv.twitch.android.broadcast.gamebroadcast.StreamControlsRouter
import tv.twitch.android.core.data.source.DataProvider
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.registerWithContainer
import tv.twitch.android.core.mvp.presenter.renderViewOnStateChange
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.shared.broadcast.ivs.sdk.preview.PreviewCreationStatus
import tv.twitch.android.shared.broadcast.ivs.sdk.preview.PreviewUnavailabilityReason

class BroadcastPreviewPresenter @Inject constructor(
    private val contextWrapper: ContextWrapper,
    private val viewDelegateFactory: BroadcastPreviewViewDelegateFactory,
    private val streamControlsRouter: StreamControlsRouter,
    previewCreationStatusProvider: @JvmSuppressWildcards DataProvider<PreviewCreationStatus>
) : RxPresenter<BroadcastPreviewPresenter.State, BroadcastPreviewViewDelegate>() {

    sealed class State : PresenterState, ViewDelegateState {
        data class Unavailable(val reason: PreviewUnavailabilityReason) : State()
        data class Available(val preview: TextureView) : State()
    }

    override fun attach(viewDelegate: BroadcastPreviewViewDelegate) {
        super.attach(viewDelegate)
        // This subscription is made on each attach and follows the attached delegate's events; the
        // only event handled is the camera-permission request.
        directSubscribe(viewDelegate.eventObserver()) {
            when (it) {
                BroadcastPreviewViewDelegate.Event.CameraPermissionRequested -> {
                    streamControlsRouter.requestCameraPermission(contextWrapper)
                }
            }
        }
    }

    /**
     * Registration with the factory and renderViewOnStateChange come before the status
     * subscription, so both are in place before the first state is pushed.
     */
    init {
        registerWithContainer(viewDelegateFactory)
        renderViewOnStateChange()
        directSubscribe(previewCreationStatusProvider.dataObserver()) {
            when (it) {
                is PreviewCreationStatus.Pending -> pushState(State.Unavailable(it.reason))
                is PreviewCreationStatus.Created -> pushState(State.Available(it.preview))
                is PreviewCreationStatus.NotAvailable -> viewDelegateFactory.detach()
            }
        }
        // Both state kinds call inflate, so a later Pending or Created brings the view back after
        // NotAvailable detached it. NotAvailable itself pushes nothing, so the last state stays
        // current.
        directSubscribe(stateObserver()) {
            if (it is State.Unavailable) {
                viewDelegateFactory.inflate()
            } else if (it is State.Available) {
                viewDelegateFactory.inflate()
            }
        }
    }
}
