/*
 * Debug view with two text buttons that emit StartClicked and EndClicked to whoever observes its
 * events. It holds no state, so render does nothing.
 */
package tv.twitch.android.shared.gueststar

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent

class GuestStarDebugViewDelegate(contentView: View
) : RxViewDelegate<GuestStarDebugMetadataBarPresenter.State, GuestStarDebugViewDelegate.Event>(contentView) {

    /**
     * Inflates the guest_star_debug layout using parent for layout params without attaching it, so
     * the caller decides where it is shown.
     */
    constructor(parent: ViewGroup, context: Context): this(LayoutInflater.from(context).inflate(
        R.layout.guest_star_debug, parent, false))

    private val start = findView<TextView>(R.id.guest_star_start)
    private val end = findView<TextView>(R.id.guest_star_end)

    init {
        start.setOnClickListener {
            pushEvent(Event.StartClicked)
        }

        end.setOnClickListener {
            pushEvent(Event.EndClicked)
        }
    }

    sealed class Event : ViewDelegateEvent {
        object StartClicked : Event()
        object EndClicked : Event()
    }

    /**
     * State has no fields, so there is nothing to draw.
     */
    override fun render(state: GuestStarDebugMetadataBarPresenter.State) {
    }
}
