/*
 * Shows three debug buttons whose clicks become events, and shows or hides itself according to the
 * presenter's Visible or Hidden state. Click listeners are set once in init; the secondary
 * constructor inflates the layout against a container without attaching it.
 */
package tv.twitch.android.shared.celebrations.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.shared.celebrations.R
import tv.twitch.android.shared.celebrations.data.DebugCelebrationsPresenter

class DebugCelebrationsViewDelegate(context: Context, root: View) :
    RxViewDelegate<DebugCelebrationsPresenter.State, DebugCelebrationsViewDelegate.Event>(context, root) {

    private val testButton = contentView.findViewById<TextView>(R.id.test)
    private val configButton = contentView.findViewById<TextView>(R.id.config)
    private val resetButton = contentView.findViewById<TextView>(R.id.reset)

    init {
        // Each click pushes a singleton event object, so repeated clicks give identical events.
        testButton.setOnClickListener { pushEvent(Event.OnTestButtonClicked) }
        configButton.setOnClickListener { pushEvent(Event.OnConfigButtonClicked) }
        resetButton.setOnClickListener { pushEvent(Event.OnResetButtonClicked) }
    }

    /**
     * Uses the container only for layout params (attachToRoot is false), so the caller must add
     * contentView itself.
     */
    constructor(context: Context, container: ViewGroup) :
            this(context, LayoutInflater
                .from(context)
                .inflate(R.layout.celebrations_debug, container, false))

    sealed class Event : ViewDelegateEvent {

        object OnTestButtonClicked : Event()

        object OnConfigButtonClicked : Event()

        object OnResetButtonClicked : Event()

    }

    override fun render(state: DebugCelebrationsPresenter.State) {
        when (state) {
            DebugCelebrationsPresenter.State.Visible -> show()
            DebugCelebrationsPresenter.State.Hidden -> hide()
        }
    }
}
