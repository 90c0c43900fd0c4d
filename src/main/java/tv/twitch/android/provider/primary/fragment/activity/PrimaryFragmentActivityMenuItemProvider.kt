package tv.twitch.android.provider.primary.fragment.activity

import android.view.Menu
import android.view.MenuItem

/**
 * Finds the shared menu items of the primary activity's toolbar.
 */
interface PrimaryFragmentActivityMenuItemProvider {
    enum class Item {
        NotificationMenuItem,
        Social,
        Search,
        Follow,
        ChromecastMediaRoute,
        Stream,
        Settings,
        EditStreamInfo,
        Drops
    }

    /** The menu item for [item], or null when [menu] does not hold it. */
    fun findItem(menu: Menu, item: Item): MenuItem?

    fun hideAll(menu: Menu)
}
