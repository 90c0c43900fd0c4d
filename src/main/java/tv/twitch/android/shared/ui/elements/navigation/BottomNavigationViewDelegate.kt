/*
 * Renders the presenter's State onto an AHBottomNavigation and reports each tab tap back as an
 * ItemSelected event carrying the tapped position. Colors, title sizes and the tap listener are
 * set once at construction. Each render rebuilds the tabs only when the item list has changed,
 * then syncs the selected tab and the visibility.
 */
package tv.twitch.android.shared.ui.elements.navigation

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.resources.R
import tv.twitch.android.shared.ui.elements.navigation.BottomNavigationPresenter.State
import tv.twitch.android.shared.ui.elements.navigation.BottomNavigationPresenter.UpdateEvent

class BottomNavigationViewDelegate(
    private val navigationView: AHBottomNavigation
) : RxViewDelegate<State, UpdateEvent.View>(navigationView) {

    init {
        with(navigationView) {
            val context = navigationView.context
            defaultBackgroundColor = ContextCompat.getColor(context, R.color.bottom_bar_background)
            accentColor = ContextCompat.getColor(context, R.color.bottom_tab_active)
            inactiveColor = ContextCompat.getColor(context, R.color.bottom_tab_inactive)
            titleState = AHBottomNavigation.TitleState.ALWAYS_SHOW
            descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
            setTitleTextSize(resources.getDimension(tv.twitch.android.shared.ui.elements.R.dimen.ttv_bottom_navigation_text_size_active),
                resources.getDimension(tv.twitch.android.shared.ui.elements.R.dimen.ttv_bottom_navigation_text_size_inactive))

            setOnTabSelectedListener { position: Int, _ ->
                pushEvent(UpdateEvent.View.ItemSelected(position))
                true
            }
        }
    }

    /**
     * Copy of the items last drawn, used to skip rebuilding the tabs when the list has not
     * changed.
     */
    private val currentNavItems = mutableListOf<BottomNavigationItem>()

    override fun render(state: State) {
        renderNavigationItems(state.items)
        renderHighlightedItem(state.items, state.highlightedItem)
        setVisible(state.isVisible)
    }

    private fun renderNavigationItems(items: List<BottomNavigationItem>) {
        // List equality compares elements by value, so a new but equal list skips removeAllItems
        // and addItem.
        if (items == currentNavItems) {
            return
        }

        navigationView.removeAllItems()

        items.map { it.toAHBottomNavigationItem() }.forEach { navigationView.addItem(it) }

        // The cache is replaced only after the tabs have been rebuilt from the new list.
        currentNavItems.clear()
        currentNavItems.addAll(items)
    }

    private fun renderHighlightedItem(
        items: List<BottomNavigationItem>,
        highlightedItem: BottomNavigationItem?
    ) {
        // indexOf gives -1 for a null or missing item, which leaves the selection as it is. For
        // example, a highlighted item at index 2 while currentItem is 0 selects tab 2, and nothing
        // is set if tab 2 is already current.
        val indexOfItem = items.indexOf(highlightedItem)
        if (indexOfItem != -1 && indexOfItem != (navigationView.currentItem)) {
            navigationView.setCurrentItem(indexOfItem, false)
        }
    }
}
