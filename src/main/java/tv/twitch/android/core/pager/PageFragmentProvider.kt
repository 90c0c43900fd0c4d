package tv.twitch.android.core.pager

import android.view.View
import androidx.fragment.app.Fragment

/**
 * Provides the pages of a [TabbedPagerPresenter]: a fragment and a tab for each position.
 */
interface PageFragmentProvider {
    fun createFragment(position: Int): Fragment

    fun getPageTitle(position: Int): String

    /**
     * A view for the tab at [position], or null for a plain text tab with the page title.
     */
    fun getCustomTabView(position: Int): View?

    fun getTotalPagesCount(): Int

    fun onConfigurationChanged()

    /**
     * The pager moved from page [oldPosition] to page [newPosition].
     */
    fun onPageSelected(oldPosition: Int, newPosition: Int)

    fun onViewAttached()

    fun onActive()

    fun onInactive()

    fun onViewDetached()
}
