/*
 * Inflates the tabbed layout, ties its tabs to the view pager and turns page changes into
 * OnPageSelected events. render installs the adapter from state and jumps to the state's tab
 * without animation.
 */
package tv.twitch.android.shared.filterable.content

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.resources.R as CoreResourcesR
import tv.twitch.android.shared.ui.elements.R as UiElementsR

class FilterableContentViewDelegate(context: Context, root: View)
    : RxViewDelegate<FilterableContentViewDelegateState, FilterableContentViewDelegateEvent>(context, root) {

    /**
     * The layout is inflated with attachToRoot false, so adding the root to the container is left
     * to the caller.
     */
    constructor(context: Context, container: ViewGroup?): this(context, LayoutInflater.from(context)
            .inflate(R.layout.category_view, container, false))
    private val tabLayout = findView<TabLayout>(UiElementsR.id.sliding_tabs)
    private val viewPager: ViewPager = root.findViewById(R.id.category_view_pager)
    val paddingView: View = root.findViewById(R.id.filterable_padding_view)

    private val onPageChangedListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)

            pushEvent(FilterableContentViewDelegateEvent.OnPageSelected(position))
        }
    }

    init {
        // The tab layout is given a fixed id from core resources, replacing the id it had in the
        // layout.
        tabLayout.setId(CoreResourcesR.id.filterable_content_tabs)
        tabLayout.visibility = View.VISIBLE
        // setupWithViewPager builds the tabs from the adapter's page titles and keeps tab and page
        // selection in sync.
        tabLayout.setupWithViewPager(viewPager)
        viewPager.addOnPageChangeListener(onPageChangedListener)
    }

    override fun render(state: FilterableContentViewDelegateState) {
        // The adapter is set again on each render. Because setCurrentItem also fires
        // onPageSelected when the page changes, a tab change made here is reported just like a
        // swipe.
        viewPager.adapter = state.presenterPagerAdapter
        setCurrentItem(state.tabPosition)
    }

    private fun setCurrentItem(position: Int) {
        viewPager.setCurrentItem(position, false)
    }
}
