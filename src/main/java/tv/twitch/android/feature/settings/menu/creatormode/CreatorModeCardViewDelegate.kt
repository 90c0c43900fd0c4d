/*
 * Builds the creator mode card view and turns its two button taps into events for the presenter.
 * The nested Factory inflates the card layout from the activity, and the presenter subscribes to
 * the resulting event stream.
 */
package tv.twitch.android.feature.settings.menu.creatormode

import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.mvp.viewfactory.ViewDelegateFactory
import tv.twitch.android.feature.settings.menu.R

class CreatorModeCardViewDelegate(view: View) :
    RxViewDelegate<CreatorModeCardPresenter.State, CreatorModeCardViewDelegate.Event>(
        view
    ) {
    private val switchModesButton = findView<View>(R.id.switch_modes_button)
    private val dismissButton = findView<View>(R.id.dismiss_button)

    init {
        switchModesButton.setOnClickListener { pushEvent(Event.SwitchToCreatorModeTapped) }
        dismissButton.setOnClickListener { pushEvent(Event.CardDismissed) }
    }

    /**
     * Left empty because the presenter's State holds no fields to draw.
     */
    override fun render(state: CreatorModeCardPresenter.State) {}

    class Factory @Inject constructor(
        private val activity: FragmentActivity
    ) : ViewDelegateFactory<CreatorModeCardViewDelegate>() {
        override fun createViewDelegate(): CreatorModeCardViewDelegate {
            // Inflated with no parent and not attached, so the view is placed in the screen by
            // whatever container the factory hands it to.
            val view = LayoutInflater.from(activity).inflate(
                R.layout.creator_mode_ftue_layout,
                null,
                false
            )
            return CreatorModeCardViewDelegate(view)
        }
    }

    sealed class Event : ViewDelegateEvent {
        object SwitchToCreatorModeTapped : Event()
        object CardDismissed : Event()
    }
}
