/*
 * Renders the presenter State into an icon and a text label in one of three modes. When
 * disconnected, the label shows "offline" or is hidden. When connected with visibility off or a
 * count of 0, it shows "live" without a number. Otherwise it shows the icon and an abbreviated
 * count. Constructor flags decide whether offline is shown, whether the live background is applied
 * and whether clicks are reported.
 */
package tv.twitch.android.shared.broadcast.viewercount

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import tv.twitch.android.app.core.setTextAndVisible
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.shared.broadcast.R
import tv.twitch.android.util.NumberFormatUtil

class BroadcastViewerCountViewDelegate(
    private val view: View,
    private val isClickListenerEnabled: Boolean,
    private val showOffline: Boolean,
    private val useBackground: Boolean
) : RxViewDelegate<BroadcastViewerCountPresenter.State, BroadcastViewerCountViewDelegate.Event>(view) {

    private val viewerCountIcon: ImageView = view.findViewById(R.id.broadcast_viewer_icon)
    private val viewerCountText: TextView = view.findViewById(R.id.broadcast_viewer_count)

    override fun render(state: BroadcastViewerCountPresenter.State) {
        when {
            // Connection is checked first, so a stale non-zero count left over from before a
            // disconnect is never shown.
            !state.isViewerCountListenerConnected -> {
                viewerCountIcon.visibility = View.GONE
                if (showOffline) {
                    viewerCountText.setTextAndVisible(context.getString(tv.twitch.android.core.strings.R.string.offline))
                    // The background is cleared only when offline is shown. With showOffline
                    // false, the view keeps whatever background it had.
                    view.background = null
                } else {
                    viewerCountText.visibility = View.GONE
                }
            }
            // A count of 0 is treated as "no number yet", so it shows the live label rather than
            // "0".
            !state.isViewerCountEnabled || state.viewerCount == 0 -> {
                viewerCountIcon.visibility = View.GONE
                viewerCountText.setText(tv.twitch.android.core.strings.R.string.live)
                viewerCountText.visibility = View.VISIBLE
                if (useBackground) {
                    view.background =
                        ContextCompat.getDrawable(context, tv.twitch.android.core.resources.R.drawable.live_indicator_type)
                }
            }
            else -> {
                viewerCountIcon.visibility = View.VISIBLE
                // The count is passed as a Long and shown as a localized abbreviated string.
                viewerCountText.text = NumberFormatUtil.api24PlusLocalizedAbbreviation(state.viewerCount.toLong())
                viewerCountText.visibility = View.VISIBLE
                if (useBackground) {
                    view.background =
                        ContextCompat.getDrawable(context, tv.twitch.android.core.resources.R.drawable.live_indicator_type)
                }
            }
        }
        // The listener is set again on each render, so a click carries the count from the most
        // recent render. With the flag off, this method sets no listener.
        if (isClickListenerEnabled) {
            // The count is captured from this render's state, and the presenter ignores it when it
            // is 0.
            view.setOnClickListener { pushEvent(Event.ViewerCountClicked(state.viewerCount)) }
        }
    }

    sealed class Event : ViewDelegateEvent {
        data class ViewerCountClicked(val viewerCount: Int) : Event()
    }
}
