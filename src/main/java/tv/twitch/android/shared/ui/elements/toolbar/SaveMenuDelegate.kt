package tv.twitch.android.shared.ui.elements.toolbar

import android.view.Menu
import tv.twitch.android.core.mvp.viewdelegate.RxMenuDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.shared.ui.elements.R

/**
 * Drives the save item (toolbar_action_item) and the progress item (toolbar_progress_bar) of a
 * menu: save is enabled only while there are changes, and the progress item replaces it while
 * saving.
 */
class SaveMenuDelegate<T>(menu: Menu) : RxMenuDelegate<SaveMenuState<T>, SaveMenuDelegate.Event<T>>(menu) {

    sealed class Event<T> : ViewDelegateEvent {
        data class SaveClicked<T>(val currentValue: T) : Event<T>()
    }

    private var state: SaveMenuState<T> = SaveMenuState.SaveDisabledWithoutCachedValue()

    init {
        menu.findItem(R.id.toolbar_action_item)?.let { item ->
            item.setOnMenuItemClickListener {
                onSaveClicked()
                true
            }
            // An item shown through an action view gets its taps there.
            item.actionView?.setOnClickListener { onSaveClicked() }
        }
        render(state)
    }

    private fun onSaveClicked() {
        val current = state
        if (current is SaveMenuState.SaveEnabled) {
            pushEvent(Event.SaveClicked(current.currentValue))
        }
    }

    override fun render(state: SaveMenuState<T>) {
        this.state = state
        val saving = state is SaveMenuState.Saving
        menu.findItem(R.id.toolbar_action_item)?.let {
            it.isVisible = !saving
            it.isEnabled = state is SaveMenuState.SaveEnabled
            it.actionView?.isEnabled = state is SaveMenuState.SaveEnabled
        }
        menu.findItem(R.id.toolbar_progress_bar)?.isVisible = saving
    }
}
