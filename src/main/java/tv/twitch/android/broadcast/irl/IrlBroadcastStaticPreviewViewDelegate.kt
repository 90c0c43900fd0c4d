/*
 * Preview variant that builds one full-size TextureView while it is being constructed and keeps
 * it. Because that view never changes, render has nothing to do, and callers reach the preview
 * through staticTextureView.
 */
package tv.twitch.android.broadcast.irl

import android.content.Context
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import tv.twitch.android.shared.broadcast.ui.IrlBroadcastPreviewPresenter

class IrlBroadcastStaticPreviewViewDelegate(
    context: Context,
    onTouchListener: View.OnTouchListener?,
    container: ViewGroup
) : IrlBroadcastPreviewViewDelegate(context, onTouchListener, container) {

    /**
     * Runs during construction, after the base class has stored the container and the touch
     * listener that this call uses.
     */
    val staticTextureView: TextureView = createAndAttachTextureView()

    override fun render(state: IrlBroadcastPreviewPresenter.State) {
        // no-op
    }

    private fun createAndAttachTextureView(): TextureView {
        val textureView = TextureView(context).apply {
            layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        addTextureViewToContainer(textureView)
        return textureView
    }
}
