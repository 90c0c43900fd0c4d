/*
 * Camera preview variant that, on every render, puts the state's texture view in the container and
 * replaces whatever preview was shown before.
 */
package tv.twitch.android.broadcast.irl

import android.content.Context
import android.view.View
import android.view.ViewGroup
import tv.twitch.android.shared.broadcast.ui.IrlBroadcastPreviewPresenter

class IrlBroadcastDynamicPreviewViewDelegate(
    context: Context,
    onTouchListener: View.OnTouchListener?,
    container: ViewGroup
) : IrlBroadcastPreviewViewDelegate(context, onTouchListener, container) {

    override fun render(state: IrlBroadcastPreviewPresenter.State) {
        addTextureViewToContainer(state.preview)
    }
}
