/*
 * Resolves the shared menu Item values to this activity's menu resource ids and looks them up in a
 * given Menu, returning null for items that menu lacks. hideAll walks every Item value and hides
 * each one it finds.
 */
package tv.twitch.android.feature.viewer.main

import android.view.Menu
import android.view.MenuItem
import javax.inject.Inject
import tv.twitch.android.provider.primary.fragment.activity.PrimaryFragmentActivityMenuItemProvider
import tv.twitch.android.provider.primary.fragment.activity.PrimaryFragmentActivityMenuItemProvider.Item

class MainActivityMenuItemProvider @Inject constructor(): PrimaryFragmentActivityMenuItemProvider {
    override fun findItem(menu: Menu, item: Item) = item.findInMenu(menu)

    override fun hideAll(menu: Menu) = Item.values().forEach { findItem(menu, it)?.let { item -> item.isVisible = false } }

    private fun Item.findInMenu(menu: Menu): MenuItem? =
        menu.findItem(when (this) {
            Item.NotificationMenuItem -> R.id.notification_menu_item
            Item.Social -> R.id.action_social
            Item.Search -> R.id.action_search
            Item.Follow -> R.id.action_follow
            Item.ChromecastMediaRoute -> R.id.media_route_menu_item
            Item.Stream -> R.id.action_broadcast
            Item.Settings -> R.id.app_settings
            Item.EditStreamInfo -> R.id.manage_stream
            Item.Drops -> R.id.menu_info_drops
        })
}
