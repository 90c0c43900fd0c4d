/*
 * Wraps the inflated inventory pager layout and binds its ViewPager to a TabLayout passed in from
 * outside, so the tabs follow the pages. The tabs are shown as soon as the delegate is built and
 * are hidden and detached again by cleanUpTabLayout.
 */
package tv.twitch.android.feature.drops

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate

class DropsPagerViewDelegate(context: Context, root: View, private val tabLayout: TabLayout) : BaseViewDelegate(context, root) {
    private val viewPager = root.findViewById<View>(R.id.inventory_view_pager) as ViewPager

    /**
     * Inflates the pager layout without attaching it to parent, so parent only supplies layout
     * params.
     */
    constructor(context: Context, tabLayout: TabLayout, parent: ViewGroup? = null) : this(context, LayoutInflater.from(context).inflate(R.layout.inventory_pager_view, parent, false), tabLayout)

    init {
        tabLayout.setupWithViewPager(this.viewPager)
        tabLayout.visibility = View.VISIBLE
    }

    fun setAdapter(pagerAdapter: PagerAdapter) {
        viewPager.adapter = pagerAdapter
    }

    fun cleanUpTabLayout(){
        tabLayout.visibility = View.GONE
        tabLayout.removeAllTabs()
        // Passing null detaches the tabs from the pager.
        tabLayout.setupWithViewPager(null)
    }
}
