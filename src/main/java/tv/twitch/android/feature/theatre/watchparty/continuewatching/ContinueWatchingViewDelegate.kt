/*
 * Builds the overlay shown when a watch party ends. A click on its button becomes a
 * ContinueWatchingClicked event. The countdown text is not driven by render but by a separate
 * CountdownTextPresenter, which the caller connects through attachCountdownTextPresenter after
 * creating the view.
 */
package tv.twitch.android.feature.theatre.watchparty.continuewatching

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.strings.R as StringsR
import tv.twitch.android.feature.theatre.R
import tv.twitch.android.shared.ui.menus.message.CountdownTextPresenter
import tv.twitch.android.shared.ui.menus.message.CountdownTextViewDelegate

/**
 * The ended watch party's overlay: a button to keep watching on Prime Video and the countdown to
 * leaving the watch party.
 */
class ContinueWatchingViewDelegate(context: Context) :
    RxViewDelegate<ContinueWatchingOverlayPresenter.State, ContinueWatchingViewDelegate.Event>(
        context,
        LayoutInflater.from(context).inflate(R.layout.continue_watching_overlay, null, false)
    ) {

    /**
     * ContinueWatchingClicked is the only event; it carries no data.
     */
    sealed class Event : ViewDelegateEvent {
        object ContinueWatchingClicked : Event()
    }

    private val continueWatchingButton: View = findView(R.id.watch_party_continue_watching_button)
    /**
     * Handed to the countdown's own view delegate, which writes into it.
     */
    private val countdownText: TextView = findView(R.id.watch_party_continue_watching_countdown)

    init {
        // Each click pushes one event, with no guard against repeated clicks.
        continueWatchingButton.setOnClickListener { pushEvent(Event.ContinueWatchingClicked) }
    }

    /**
     * The overlay's content is fixed; only the countdown changes, through its own presenter.
     */
    override fun render(state: ContinueWatchingOverlayPresenter.State) = Unit

    /**
     * Wraps the existing countdown TextView in a CountdownTextViewDelegate and attaches the given
     * presenter to it. The formatter turns each countdown value into its plain decimal text, for
     * example 10 becomes "10", for use with the countdown string resource.
     */
    fun attachCountdownTextPresenter(countdownTextPresenter: CountdownTextPresenter) {
        countdownTextPresenter.attach(
            CountdownTextViewDelegate(
                context,
                countdownText,
                CountdownTextViewDelegate.CountdownTextViewModel(
                    displayStringResId = StringsR.string.watch_party_continue_watching_countdown,
                    formatter = { it.toString() }
                )
            )
        )
    }
}
