/*
 * A row with a title, set once, and a Switch whose checked state comes from ToggleState. User
 * flips are pushed as ToggleSwitched events.
 */
package tv.twitch.android.shared.ui.menus.togglemenu

import android.view.View
import android.widget.Switch
import android.widget.TextView
import androidx.annotation.StringRes
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.shared.ui.menus.R

class SimpleToggleRowViewDelegate(view: View, @StringRes titleRes: Int) : RxViewDelegate<SimpleToggleRowViewDelegate.ToggleState, SimpleToggleRowViewDelegate.ToggleSwitched>(view.context, view) {

    private val title = findView<TextView>(R.id.simple_toggle_title)
    private val switch = findView<Switch>(R.id.simple_toggle_switch)

    init {
        title.setText(titleRes)
    }

    override fun render(state: ToggleState) {
        // Without this, setting isChecked would fire the listener and push the rendered state back
        // to the presenter as a user change.
        switch.setOnCheckedChangeListener(null) // prevent a loop
        switch.isChecked = state.isToggled
        switch.setOnCheckedChangeListener { _, isToggled ->
            pushEvent(ToggleSwitched(isToggled = isToggled))
        }
    }

    /**
     * One type serves as both presenter state and view state, so the presenter can push it
     * straight to render.
     */
    data class ToggleState(val isToggled: Boolean) : PresenterState, ViewDelegateState
    data class ToggleSwitched(val isToggled: Boolean) : ViewDelegateEvent
}
