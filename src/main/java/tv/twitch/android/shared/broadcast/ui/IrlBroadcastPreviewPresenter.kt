/*
 * Feeds the broadcast preview's TextureView to its view delegate. Only a Created preview status
 * produces a state, and renderViewOnStateChange draws each new state.
 */
package tv.twitch.android.shared.broadcast.ui

import android.view.TextureView
import javax.inject.Inject
import tv.twitch.android.broadcast.irl.IrlBroadcastPreviewViewDelegate
import tv.twitch.android.core.data.source.DataProvider
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.renderViewOnStateChange
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.provider.experiments.helpers.IvsBroadcastingExperiment
import tv.twitch.android.shared.broadcast.ivs.sdk.preview.PreviewCreationStatus
import tv.twitch.android.util.mainThread

class IrlBroadcastPreviewPresenter @Inject constructor(
    previewCreationStatusProvider: @JvmSuppressWildcards DataProvider<PreviewCreationStatus>,
    ivsBroadcastingExperiment: IvsBroadcastingExperiment
) : RxPresenter<IrlBroadcastPreviewPresenter.State, IrlBroadcastPreviewViewDelegate>() {
    data class State(
        val preview: TextureView
    ) : PresenterState, ViewDelegateState

    init {
        renderViewOnStateChange()

        // When this experiment check is false, nothing is subscribed, so no state is ever pushed
        // and the view is never rendered from here.
        if (ivsBroadcastingExperiment.isIvsIrlBroadcastingEnabled()) {
            previewCreationStatusProvider.dataObserver()
                .ofType(PreviewCreationStatus.Created::class.java)
                .mainThread()
                .directSubscribe {
                    pushState(State(it.preview))
                }
        }
    }
}
