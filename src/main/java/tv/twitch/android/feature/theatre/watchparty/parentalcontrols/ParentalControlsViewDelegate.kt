/*
 * Binds the two buttons of the parental-controls error overlay, each of which pushes its own event
 * for the presenter to forward. `render` does nothing, because the presenter's state carries no
 * data.
 */
package tv.twitch.android.feature.theatre.watchparty.parentalcontrols

import android.view.View
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.feature.theatre.R

class ParentalControlsViewDelegate constructor(
    contentView: View
) : RxViewDelegate<ParentalControlsPresenter.State, ParentalControlsViewDelegate.Event>(contentView) {
    sealed class Event : ViewDelegateEvent {
        object LogOutClicked : Event()
        object GoBackClicked : Event()
    }

    private val logOutButton: View = contentView.findViewById(R.id.watch_party_parental_control_error_logout_button)
    private val goBackButton: View = contentView.findViewById(R.id.watch_party_parental_control_error_button)

    init {
        listenToClickEvents()
    }

    private fun listenToClickEvents() {
        logOutButton.setOnClickListener { pushEvent(Event.LogOutClicked) }
        goBackButton.setOnClickListener { pushEvent(Event.GoBackClicked) }
    }

    /**
     * Nothing changes on render, so the content comes entirely from the inflated layout.
     */
    override fun render(state: ParentalControlsPresenter.State) = Unit
}
