/*
 * Base for the IRL preview delegates: the container is both the root view and the single slot for
 * the camera TextureView, which subclasses fill through addTextureViewToContainer.
 */
package tv.twitch.android.broadcast.irl

import android.content.Context
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.shared.broadcast.ui.IrlBroadcastPreviewPresenter

abstract class IrlBroadcastPreviewViewDelegate(
    context: Context,
    private val onTouchListener: View.OnTouchListener?,
    private val container: ViewGroup
) : RxViewDelegate<IrlBroadcastPreviewPresenter.State, ViewDelegateEvent>(context, container) {

    /**
     * Clearing first leaves exactly one child; a null listener leaves the texture view without
     * touch handling.
     */
    protected fun addTextureViewToContainer(textureView: TextureView) {
        container.removeAllViews()
        container.addView(textureView)
        textureView.setOnTouchListener(onTouchListener)
    }
}
