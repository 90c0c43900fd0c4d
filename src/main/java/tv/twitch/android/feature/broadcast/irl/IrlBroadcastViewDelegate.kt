package tv.twitch.android.feature.broadcast.irl

import tv.twitch.android.broadcast.irl.IrlBroadcastDynamicPreviewViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.feature.broadcast.irl.databinding.IrlBroadcastLayoutBinding

/**
 * Wraps the inflated IRL broadcast layout and exposes the dynamic camera preview delegate that the
 * presenter passes on to its preview sub-presenter.
 */
class IrlBroadcastViewDelegate(binding: IrlBroadcastLayoutBinding) : RxViewDelegate<IrlBroadcastPresenter.State, ViewDelegateEvent>(binding.root) {

    /**
     * Built on the layout's irlPreviewContainer, using the root view's context, with null as the
     * second argument.
     */
    val previewViewDelegate = IrlBroadcastDynamicPreviewViewDelegate(context, null, binding.irlPreviewContainer)

    override fun render(state: IrlBroadcastPresenter.State) {
        TODO("Not yet implemented")
    }
}
