/*
 * Shows the debug menu with three buttons and turns each click into one event object on the
 * delegate's event stream. The debug presenter reads those events to decide which fake callout or
 * preference reset to run. The secondary constructor inflates the menu layout, adds it to the
 * given parent when there is one, and passes it to the primary constructor, whose field
 * initializers then look up the buttons.
 */
package tv.twitch.android.shared.callouts.debug

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.shared.callouts.R

class PrivateCalloutsDebugViewDelegate(contentView: View)
    : RxViewDelegate<PrivateCalloutsDebugPresenter.State, PrivateCalloutsDebugViewDelegate.Event>(contentView) {
    private val defaultCalloutButton: TextView = findView(R.id.add_callout)
    private val sharedCalloutButton: TextView = findView(R.id.add_share_callout)
    private val animatedEmotesCalloutButton: TextView = findView(R.id.add_animated_emotes_callout)

    sealed class Event : ViewDelegateEvent {
        object AddCallout : Event()
        object ShareCallout : Event()
        object AddAnimatedEmotesAvailableCallout : Event()
    }

    init {
        defaultCalloutButton.setOnClickListener {
            pushEvent(Event.AddCallout)
        }

        sharedCalloutButton.setOnClickListener {
            pushEvent(Event.ShareCallout)
        }

        animatedEmotesCalloutButton.setOnClickListener {
            pushEvent(Event.AddAnimatedEmotesAvailableCallout)
        }
    }

    constructor(group: ViewGroup?, context: Context) : this(
        LayoutInflater.from(context).inflate(R.layout.private_callouts_debug_menu, group, false).also { view ->
            group?.addView(view)
        }
    )

    /**
     * There is nothing to draw, because the state has no fields and the menu is static.
     */
    override fun render(state: PrivateCalloutsDebugPresenter.State) {
    }
}
