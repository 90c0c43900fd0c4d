/*
 * Wraps the search sections layout, a ViewPager whose pages are mirrored as tabs by a TabLayout.
 * The tabs are linked to the pager only when setAdapter is called, and cleanUpTabLayout unlinks
 * them.
 */
package tv.twitch.android.search.sectioned

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout

import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate
import tv.twitch.android.search.R

class SectionedSearchPagerViewDelegate
constructor(context: Context, root: View) : BaseViewDelegate(context, root) {

    constructor(context: Context, container: ViewGroup? = null) : this(
        context,
        root = LayoutInflater.from(context).inflate(R.layout.search_sections_view, container, false)
    )

    private val tabLayout: TabLayout = root.findViewById(tv.twitch.android.shared.ui.elements.R.id.sliding_tabs)
    private val viewPager: ViewPager = root.findViewById(R.id.search_section_view_pager)

    init {
        tabLayout.visibility = View.VISIBLE
        // Shows the tab layout and gives it a search-specific id in place of the shared id it was
        // looked up by.
        tabLayout.id = tv.twitch.android.core.resources.R.id.search_sliding_tabs
    }

    fun setAdapter(adapter: PagerAdapter) {
        viewPager.adapter = adapter
        tabLayout.setupWithViewPager(viewPager)
    }

    fun setCurrentPage(position: Int) {
        // The page change is animated.
        viewPager.setCurrentItem(position, true)
    }

    fun cleanUpTabLayout() {
        // Passing null unlinks the tabs from the pager.
        tabLayout.setupWithViewPager(null)
    }
}
