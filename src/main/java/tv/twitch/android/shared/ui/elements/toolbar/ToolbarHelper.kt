/*
 * Passes each toolbar call to a Toolbar and its menu. The title, visibility and navigation calls
 * go straight to the Toolbar. Every action-button call goes through actionItem, which finds or
 * creates the menu item, so the button methods can be called in any order.
 */
package tv.twitch.android.shared.ui.elements.toolbar

import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import tv.twitch.android.shared.ui.elements.R

/**
 * [IToolbarHelper] over a [Toolbar]; the action button is the toolbar menu's toolbar_action_item,
 * added when the menu has none.
 */
class ToolbarHelper(private val toolbar: Toolbar) : IToolbarHelper {

    /**
     * This is worked out again on each access and is not stored. A newly created item starts
     * hidden with an empty title, so setActionButtonVisibility(true) is needed before it shows.
     */
    private val actionItem: MenuItem
        get() = toolbar.menu.findItem(R.id.toolbar_action_item)
            ?: toolbar.menu.add(Menu.NONE, R.id.toolbar_action_item, Menu.NONE, "").apply {
                setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
                isVisible = false
            }

    override fun setToolbarTitle(titleResId: Int) {
        toolbar.setTitle(titleResId)
    }

    override fun setToolbarTitle(title: CharSequence?) {
        toolbar.title = title
    }

    override fun setToolbarVisibility(visible: Boolean) {
        toolbar.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Back navigation is the click on the navigation icon, so this and
     * setNavigationOnClickListener replace the same single listener.
     */
    override fun setBackNavigationListener(listener: () -> Unit) {
        setNavigationOnClickListener(listener)
    }

    override fun setNavigationOnClickListener(listener: () -> Unit) {
        toolbar.setNavigationOnClickListener { listener() }
    }

    /**
     * Both the title and a TextView action view get the text, because a plain item shows its title
     * and an action view shows its own text.
     */
    override fun setActionButtonText(text: CharSequence?) {
        actionItem.title = text
        (actionItem.actionView as? TextView)?.text = text
    }

    override fun setActionButtonListener(listener: () -> Unit) {
        actionItem.setOnMenuItemClickListener {
            listener()
            true
        }
        // An item shown through an action view gets its taps there.
        actionItem.actionView?.setOnClickListener { listener() }
    }

    override fun setActionButtonVisibility(visible: Boolean) {
        actionItem.isVisible = visible
    }

    override fun setActionButtonEnabled(enabled: Boolean) {
        actionItem.isEnabled = enabled
        actionItem.actionView?.isEnabled = enabled
    }
}
