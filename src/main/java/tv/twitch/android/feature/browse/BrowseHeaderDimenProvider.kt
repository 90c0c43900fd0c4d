/*
 * Computes the Browse header height that the filterable content screen uses, based on the
 * collapsible action bar.
 */
package tv.twitch.android.feature.browse

import com.google.android.material.appbar.AppBarLayout
import javax.inject.Inject
import tv.twitch.android.core.fragments.HasCollapsibleActionBar
import tv.twitch.android.shared.filterable.content.FilterableHeaderDimenProvider

class BrowseHeaderDimenProvider @Inject constructor(
    private val hasCollapsibleActionBar: HasCollapsibleActionBar
) : FilterableHeaderDimenProvider {
    override fun getHeight(appBarLayout: AppBarLayout, toolbarHeight: Int): Int {
        // Bar height minus the support action bar view's height (zero if that view is null) plus
        // the toolbar height, e.g. 300 - 56 + 48 = 292.
        return hasCollapsibleActionBar.collapsibleActionBarHeight -
                (hasCollapsibleActionBar.supportActionBarView?.height ?: 0) + toolbarHeight
    }
}
