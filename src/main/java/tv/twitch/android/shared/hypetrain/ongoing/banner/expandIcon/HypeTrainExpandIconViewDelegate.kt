/*
 * Draws the expand icon by turning each presenter state into an arrow image on the ImageView it
 * was built with; it emits no events of its own.
 */
package tv.twitch.android.shared.hypetrain.ongoing.banner.expandIcon

import android.content.Context
import android.widget.ImageView

import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.resources.R

class HypeTrainExpandIconViewDelegate(
    context: Context,
    contentView: ImageView
) : RxViewDelegate<HypeTrainExpandIconPresenter.State, Any>(
    context,
    contentView
) {
    override fun render(state: HypeTrainExpandIconPresenter.State) {
        (contentView as? ImageView)?.apply {
            // Collapsed is the only other state of the sealed class, so every non-Expanded state
            // shows the down arrow.
            if (state == HypeTrainExpandIconPresenter.State.Expanded) {
                setImageResource(R.drawable.ic_arrow_up)
            } else {
                setImageResource(R.drawable.ic_arrow_down)
            }
        }
    }
}
