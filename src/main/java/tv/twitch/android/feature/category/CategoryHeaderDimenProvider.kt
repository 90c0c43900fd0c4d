/*
 * Computes the filterable header height as the height difference plus the app bar height, minus
 * the tab layout height only when tabs are visible. For example, a difference of 50, an app bar of
 * 200 and visible 48px tabs give 202. Hidden tabs give 250. A missing app bar counts as 0.
 */
package tv.twitch.android.feature.category

import android.view.View

import com.google.android.material.appbar.AppBarLayout

import javax.inject.Inject

import tv.twitch.android.core.fragments.HasCollapsibleActionBar
import tv.twitch.android.shared.filterable.content.FilterableHeaderDimenProvider

class CategoryHeaderDimenProvider @Inject constructor(private val hasCollapsibleActionBar: HasCollapsibleActionBar) : FilterableHeaderDimenProvider {
    override fun getHeight(appBarLayout: AppBarLayout, headerHeightDifference: Int): Int {
        // The app bar is read from hasCollapsibleActionBar, not from the appBarLayout argument.
        val tabLayoutVisible = hasCollapsibleActionBar.tabLayout?.visibility == View.VISIBLE
        val appBarHeight = hasCollapsibleActionBar.appBarLayout?.height ?: 0
        val tabHeight = if (tabLayoutVisible) hasCollapsibleActionBar.tabLayout?.height ?: 0 else 0
        return headerHeightDifference + appBarHeight - tabHeight
    }
}
