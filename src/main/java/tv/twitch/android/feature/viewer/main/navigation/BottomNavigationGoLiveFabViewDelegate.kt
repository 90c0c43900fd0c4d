/*
 * Turns one view into the go-live button, with no inner widgets. A click anywhere on the view is
 * pushed to the presenter as ButtonClicked. Each rendered State shows or hides the whole view from
 * isVisible.
 */
package tv.twitch.android.feature.viewer.main.navigation

import android.view.View
import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent

class BottomNavigationGoLiveFabViewDelegate(
    private val view: View
) : RxViewDelegate<BottomNavigationGoLiveFabPresenter.State, BottomNavigationGoLiveFabViewDelegate.Event>(view) {
    sealed class Event : ViewDelegateEvent {
        object ButtonClicked : Event()
    }

    init {
        // The listener is set once in the constructor, so clicks only reach subscribers of
        // eventObserver.
        view.setOnClickListener {
            pushEvent(Event.ButtonClicked)
        }
    }

    override fun render(state: BottomNavigationGoLiveFabPresenter.State) {
        view.visibilityForBoolean(state.isVisible)
    }
}
