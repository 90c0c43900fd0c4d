/*
 * Shows a dismissible education banner whose text is fixed when it is built. Its only state is
 * visibility, and tapping dismiss reports an event without hiding anything itself.
 */
package tv.twitch.android.broadcast.gamebroadcast.overlay

import android.view.View
import android.widget.TextView

import androidx.annotation.StringRes

import tv.twitch.android.broadcast.R
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState

class BroadcastEducationBannerViewDelegate(view: View, @StringRes val bannerMessageResId: Int) : RxViewDelegate<BroadcastEducationBannerViewDelegate.State, BroadcastEducationBannerViewDelegate.Event>(view) {

    private val educationBanner: TextView = view.findViewById(R.id.broadcast_overlay_controls_education)
    private val dismissButton: View = view.findViewById(R.id.broadcast_overlay_controls_education_dismiss)

    init {
        // The message is set once here, so render never changes the text, only whether the banner
        // shows.
        educationBanner.setText(bannerMessageResId)
        // The click only emits the event; the banner stays visible until a presenter renders
        // State(isVisible = false).
        dismissButton.setOnClickListener { pushEvent(BroadcastEducationBannerViewDelegate.Event.EducationBannerDismissed) }
    }

    override fun render(state: State) {
        setVisible(state.isVisible)
    }

    data class State(val isVisible: Boolean) : ViewDelegateState

    sealed class Event() : ViewDelegateEvent {
        object EducationBannerDismissed : Event()
    }
}
