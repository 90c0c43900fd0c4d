/*
 * Inflates the ineligibility layout and binds two views. The message text renders each pushed
 * state and lets its links be tapped. Clicks on the support button become GoToSupportClicked
 * events for the presenter.
 */
package tv.twitch.android.broadcast.onboarding.setup.ineligibility

import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import tv.twitch.android.broadcast.R
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent

class GameBroadcastStreamIneligibilityViewDelegate(context: Context, contentView: View) :
    RxViewDelegate<GameBroadcastStreamIneligibilityPresenter.StreamIneligibilityViewModel, GameBroadcastStreamIneligibilityViewDelegate.Event>(context, contentView) {

    /**
     * Inflates against the container without attaching to it, because the fragment returns the
     * view and its parent attaches it.
     */
    constructor(inflater: LayoutInflater, container: ViewGroup?): this(
        inflater.context,
        inflater.inflate(R.layout.game_broadcast_stream_ineligibility_fragment, container, false)
    )

    /**
     * These fields must stay declared above the init block, because it reads them.
     */
    private val messageText: TextView = findView(R.id.game_broadcast_stream_ineligibility_subtitle)
    private val supportButton: TextView = findView(R.id.game_broadcast_stream_ineligibility_support)

    init {
        // Without LinkMovementMethod, the clickable spans in the message would show but would not
        // respond to taps.
        messageText.movementMethod = LinkMovementMethod.getInstance()
        supportButton.setOnClickListener { pushEvent(Event.GoToSupportClicked) }
    }

    override fun render(state: GameBroadcastStreamIneligibilityPresenter.StreamIneligibilityViewModel) {
        messageText.text = state.message
    }

    sealed class Event : ViewDelegateEvent {
        object GoToSupportClicked: Event()
    }
}
