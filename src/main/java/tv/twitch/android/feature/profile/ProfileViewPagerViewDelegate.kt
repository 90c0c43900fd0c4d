/*
 * Inflates profile_view_pager and builds the two sub-views that ProfileViewPagerPresenter hands to
 * its sub-presenters. The profile card view is created separately and is not placed in this
 * layout; the presenter later moves it into the host header. The tabbed pager is built from this
 * layout's tab strip and pager container and placed inside the container. render has no state to
 * show.
 */
package tv.twitch.android.feature.profile

import android.view.LayoutInflater
import android.view.ViewGroup

import com.google.android.material.tabs.TabLayout

import tv.twitch.android.app.core.Experience
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.core.pager.TabbedPagerViewDelegate
import tv.twitch.android.feature.profile.profilecard.NewProfileCardViewDelegate

class ProfileViewPagerViewDelegate(
    layoutInflater: LayoutInflater,
    container: ViewGroup?,
    experience: Experience
) : RxViewDelegate<ViewDelegateState, ViewDelegateEvent>(
    layoutInflater.inflate(R.layout.profile_view_pager, container, false)
) {

    private val tabLayout: TabLayout = findView(tv.twitch.android.shared.ui.elements.R.id.sliding_tabs)
    private val viewPagerContainer: ViewGroup = findView(R.id.view_pager_container)
    /**
     * This view is inflated on its own, outside this delegate's layout.
     */
    val profileCardViewDelegate: NewProfileCardViewDelegate = NewProfileCardViewDelegate.create(layoutInflater, experience)
    val tabbedPagerViewDelegate: TabbedPagerViewDelegate

    init {
        // The pager delegate is built with this layout's TabLayout, so the tabs it drives are the
        // ones found above.
        tabbedPagerViewDelegate = TabbedPagerViewDelegate.create(layoutInflater, viewPagerContainer, tabLayout)
        viewPagerContainer.let { tabbedPagerViewDelegate.removeFromParentAndAddTo(it) }
        // The id is changed after the lookup, so later searches for sliding_tabs in this layout
        // will not find the tab strip.
        tabLayout.id = tv.twitch.android.core.resources.R.id.profile_sliding_tabs
    }

    override fun render(state: ViewDelegateState) {
        // Nothing to render
    }
}
