package tv.twitch.android.feature.broadcast.irl

import javax.inject.Inject
import tv.twitch.android.app.core.Experience
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.renderViewOnStateChange
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.shared.broadcast.solution.IvsIrlBroadcasting
import tv.twitch.android.shared.broadcast.ui.IrlBroadcastPreviewPresenter

/**
 * Coordinates the IRL broadcast screen by bringing two sub-presenters, the broadcasting session
 * and the camera preview, into its own lifecycle. Construction registers them, hooks state changes
 * to rendering and resets the screen orientation. On attach the preview presenter receives the
 * preview view delegate.
 */
class IrlBroadcastPresenter @Inject constructor(
    experienceHelper: Experience.Helper,
    irlBroadcasting: IvsIrlBroadcasting,
    private val previewPresenter: IrlBroadcastPreviewPresenter,
) : RxPresenter<IrlBroadcastPresenter.State, IrlBroadcastViewDelegate>() {

    sealed class State : PresenterState, ViewDelegateState

    init {
        // Registered sub-presenters receive this presenter's lifecycle events, so the broadcasting
        // session starts and stops with the screen.
        registerSubPresentersForLifecycleEvents(irlBroadcasting, previewPresenter)
        renderViewOnStateChange()

        // Runs once, when the presenter is constructed at injection, not on each attach.
        experienceHelper.resetOrientation()
    }

    override fun attach(viewDelegate: IrlBroadcastViewDelegate) {
        super.attach(viewDelegate)

        // Comes after super.attach, so this presenter is bound to its view before the preview
        // presenter gets its own delegate.
        previewPresenter.attach(viewDelegate.previewViewDelegate)
    }
}
