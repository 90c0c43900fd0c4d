/*
 * Drives the edit-hosting-list menu item from presenter state and reports its taps. The click
 * listener pushes EditHostingListRequested and returns true to consume the click. render hides the
 * item only for Hidden. For Disabled it keeps the item visible but disabled, with a
 * disabled-colour icon.
 */
package tv.twitch.android.feature.channelprefs.autohost.hostinglist

import android.content.Context
import android.view.Menu
import android.view.MenuItem

import androidx.core.content.ContextCompat

import tv.twitch.android.core.mvp.viewdelegate.RxMenuDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.feature.channelprefs.R
import tv.twitch.android.core.resources.R as ResourcesR

class AutohostListMenuViewDelegate(
        private val context: Context,
        menu: Menu
) : RxMenuDelegate<AutohostListMenuPresenter.State, AutohostListMenuViewDelegate.Event>(menu) {

    sealed class Event : ViewDelegateEvent {
        object EditHostingListRequested : Event()
    }

    private val editHostingListItem: MenuItem = findItem(R.id.edit_host_list)

    init {
        editHostingListItem.setOnMenuItemClickListener {
            pushEvent(Event.EditHostingListRequested)
            true
        }
    }

    override fun render(state: AutohostListMenuPresenter.State) {
        editHostingListItem.isVisible = state !is AutohostListMenuPresenter.State.Hidden
        val isDisabled = state is AutohostListMenuPresenter.State.Disabled
        editHostingListItem.isEnabled = !isDisabled
        val color = if (isDisabled) {
            ContextCompat.getColor(context, ResourcesR.color.text_menu_disabled)
        } else {
            ContextCompat.getColor(context, ResourcesR.color.text_base)
        }
        // The tint is set on every render, so a change back to an enabled state restores the base
        // colour; an item with no icon changes only its visibility and enabled state.
        editHostingListItem.icon?.setTint(color)
    }
}
