/*
 * Binds the unverified-email layout to the presenter. Its two buttons become ResendCodeClicked and
 * ChangeEmailClicked events, and rendering a State only sets the subtitle text.
 */
package tv.twitch.android.shared.email.unverified

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.shared.email.R

class EmailUnverifiedViewDelegate(
    context: Context,
    root: View
) : RxViewDelegate<EmailUnverifiedViewDelegate.State, EmailUnverifiedViewDelegate.Event>(context, root) {

    /**
     * Inflates the layout without attaching it to container, leaving that to the caller that
     * returns it as the fragment's view.
     */
    constructor(context: Context, container: ViewGroup?) : this(
        context,
        LayoutInflater.from(context).inflate(R.layout.email_settings_unverified_view, container, false)
    )

    private val subtitle: TextView = root.findViewById(R.id.unverified_subtitle)

    init {
        // Listeners are set once at construction. Every tap pushes an event with no payload, so
        // the presenter reads the address itself.
        root.findViewById<View>(R.id.resend_code).setOnClickListener { pushEvent(Event.ResendCodeClicked) }
        root.findViewById<View>(R.id.change_email).setOnClickListener { pushEvent(Event.ChangeEmailClicked) }
    }

    override fun render(state: State) {
        subtitle.text = state.subtitle
    }

    /**
     * Holds the subtitle as a CharSequence so the bold span built by the presenter is kept.
     */
    data class State(val subtitle: CharSequence) : ViewDelegateState, PresenterState

    sealed class Event : ViewDelegateEvent {
        object ResendCodeClicked : Event()
        object ChangeEmailClicked : Event()
    }
}
