/*
 * Shows the pages of a PageFragmentProvider in the pager of a TabbedPagerViewDelegate, and passes
 * lifecycle, back, scroll and player-visibility calls on to the provider or to the page shown.
 * attachViewDelegate builds an inner adapter over the provider, wires the tabs to the pager and
 * starts reporting page changes. onViewDetached drops the view delegate and the adapter again. The
 * adapter records the fragment the pager makes primary, and the back, scroll and player calls act
 * on that fragment. Between a detach and the next attach, the pager calls do nothing and
 * currentPageIndex is 0.
 */
package tv.twitch.android.core.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import tv.twitch.android.app.core.BackPressListener
import tv.twitch.android.core.fragments.ScrollableTab
import tv.twitch.android.core.fragments.TwitchFragment
import tv.twitch.android.core.mvp.presenter.BasePresenter

/**
 * Shows the pages of a [PageFragmentProvider] in a [TabbedPagerViewDelegate] and keeps its tabs in
 * step with the pager.
 */
class TabbedPagerPresenter(
    private val fragmentManager: FragmentManager,
    private val pageFragmentProvider: PageFragmentProvider
) : BasePresenter() {

    /**
     * Set by attachViewDelegate and cleared by onViewDetached, so the pager methods are no-ops
     * while detached.
     */
    private var viewDelegate: TabbedPagerViewDelegate? = null
    private var adapter: PagerAdapter? = null

    /**
     * The index of the page shown; 0 before a view is attached.
     */
    val currentPageIndex: Int
        get() = viewDelegate?.viewPager?.currentItem ?: 0

    /**
     * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the page shown is resumed; its neighbours
     * are kept no further than started.
     */
    private inner class PagerAdapter : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        /**
         * Null until the pager picks its first primary item, so the back and scroll calls must
         * allow for no page.
         */
        var currentFragment: Fragment? = null
            private set

        /**
         * The state adapter asks for an item only when it holds no fragment for that position, so
         * each call should return a new fragment.
         */
        override fun getItem(position: Int): Fragment = pageFragmentProvider.createFragment(position)

        override fun getCount(): Int = pageFragmentProvider.getTotalPagesCount()

        override fun getPageTitle(position: Int): CharSequence = pageFragmentProvider.getPageTitle(position)

        override fun setPrimaryItem(container: android.view.ViewGroup, position: Int, item: Any) {
            super.setPrimaryItem(container, position, item)
            // An item that is not a Fragment leaves currentFragment null rather than throwing.
            currentFragment = item as? Fragment
        }
    }

    fun attachViewDelegate(viewDelegate: TabbedPagerViewDelegate, initialTabIndex: Int = 0) {
        this.viewDelegate = viewDelegate
        val pagerAdapter = PagerAdapter()
        adapter = pagerAdapter
        // The adapter must be in place before setupWithViewPager, because the TabLayout builds one
        // tab per page from the adapter's count and titles.
        viewDelegate.viewPager.adapter = pagerAdapter
        // Keeps one page on each side of the page shown alive.
        viewDelegate.viewPager.offscreenPageLimit = 1
        viewDelegate.tabLayout.setupWithViewPager(viewDelegate.viewPager)
        // Runs after setupWithViewPager so that the tabs exist; a null view from the provider
        // keeps the plain title tab.
        for (position in 0 until pagerAdapter.count) {
            pageFragmentProvider.getCustomTabView(position)?.let { customView ->
                viewDelegate.tabLayout.getTabAt(position)?.customView = customView
            }
        }
        // An index outside the pages is ignored; with 3 pages, an index of 5 leaves the pager on
        // its current page.
        if (initialTabIndex in 0 until pagerAdapter.count) {
            viewDelegate.viewPager.setCurrentItem(initialTabIndex, false)
        }
        // The listener is added after the initial jump, so the provider is not told about it; if
        // page 2 is the start and the user swipes to 1, it gets onPageSelected(2, 1).
        var selectedPosition = viewDelegate.viewPager.currentItem
        viewDelegate.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                pageFragmentProvider.onPageSelected(selectedPosition, position)
                selectedPosition = position
            }
        })
        // The provider hears of the attach only once the tabs and listener are set up.
        pageFragmentProvider.onViewAttached()
    }

    override fun onActive() {
        super.onActive()
        pageFragmentProvider.onActive()
    }

    override fun onInactive() {
        super.onInactive()
        pageFragmentProvider.onInactive()
    }

    fun lockTabsPager() {
        // A locked pager ignores swipes, but setCurrentItem still moves it, as
        // scrollToTopOrFirstTab does.
        viewDelegate?.viewPager?.isLocked = true
    }

    fun unlockTabsPager() {
        viewDelegate?.viewPager?.isLocked = false
    }

    /**
     * Tells the page shown that the player's visibility changed.
     */
    fun dispatchPlayerVisibilityChanged(visibility: TwitchFragment.VisibilityTransition) {
        (adapter?.currentFragment as? TwitchFragment)?.onPlayerVisibilityTransition(visibility)
    }

    /**
     * The page shown handles the back button first.
     */
    fun onBackPressed(): Boolean = (adapter?.currentFragment as? BackPressListener)?.onBackPressed() ?: false

    /**
     * Scrolls the page shown to its top; a page that cannot scroll goes back to the first tab.
     */
    fun scrollToTopOrFirstTab() {
        // A null fragment, before any page is primary, counts as not scrollable and sends the
        // pager to the first tab.
        val current = adapter?.currentFragment
        if (current is ScrollableTab) {
            current.scrollToTop()
        } else {
            // Moves with a smooth scroll, unlike the jump to the initial tab.
            viewDelegate?.viewPager?.setCurrentItem(0, true)
        }
    }

    override fun onConfigurationChanged() {
        super.onConfigurationChanged()
        pageFragmentProvider.onConfigurationChanged()
    }

    override fun onViewDetached() {
        super.onViewDetached()
        // The provider is told before the references go, while the view delegate is still held.
        pageFragmentProvider.onViewDetached()
        viewDelegate = null
        adapter = null
    }

    companion object {
        /**
         * Lets Java callers write TabbedPagerPresenter.create(...) instead of calling the
         * constructor.
         */
        @JvmStatic
        fun create(fragmentManager: FragmentManager, pageFragmentProvider: PageFragmentProvider): TabbedPagerPresenter =
            TabbedPagerPresenter(fragmentManager, pageFragmentProvider)
    }
}
