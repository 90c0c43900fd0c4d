/*
 * Coordinates the profile screen from two sub-presenters: the profile card presenter and the
 * tabbed pager presenter. Both are registered for lifecycle events at construction, and channel
 * watching starts on the view model at that point too. attach passes each sub-presenter its part
 * of the view and picks the starting tab from the bundle. onActive moves the card into the host's
 * custom header, sets up the collapsing action bar and colors, and shrinks an open player.
 * onInactive undoes these only when both host interfaces are present. onDestroy then releases the
 * view model.
 */
package tv.twitch.android.feature.profile

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import com.google.android.material.appbar.AppBarLayout

import javax.inject.Inject

import tv.twitch.android.app.core.Experience
import tv.twitch.android.app.core.ThemeManager
import tv.twitch.android.core.activities.HasCustomizableHeader
import tv.twitch.android.core.fragments.HasCollapsibleActionBar
import tv.twitch.android.core.fragments.TwitchFragment
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.pager.TabbedPagerPresenter
import tv.twitch.android.core.resources.R
import tv.twitch.android.feature.profile.profilecard.NewProfileCardPresenter
import tv.twitch.android.feature.profile.profilecard.NewProfileCardViewDelegate
import tv.twitch.android.routing.routers.IFragmentRouter
import tv.twitch.android.shared.follow.button.FollowsManager
import tv.twitch.android.shared.player.routing.MiniPlayerHandler

class ProfileViewPagerPresenter @Inject constructor(
    private val activity: FragmentActivity,
    private val profileViewPagerBundle: ProfileViewPagerBundle,
    private val experience: Experience,
    followsManager: FollowsManager,
    private val fragmentRouter: IFragmentRouter,
    private val hasCollapsibleActionBar: HasCollapsibleActionBar?,
    private val hasCustomizableHeader: HasCustomizableHeader?,
    private val profileCardPresenter: NewProfileCardPresenter,
    private val profileFragmentsViewModel: ProfileFragmentsViewModel,
    private val profilePagerProvider: ProfilePagerProvider,
    private val tabbedPagerPresenter: TabbedPagerPresenter
) : RxPresenter<PresenterState, ProfileViewPagerViewDelegate>() {

    /**
     * Null until attach runs, and onActive skips the header and player steps while it is null. It
     * is kept so onActive can move the card's content view into the host header.
     */
    private var profileCardViewDelegate: NewProfileCardViewDelegate? = null

    init {
        registerSubPresentersForLifecycleEvents(profileCardPresenter, tabbedPagerPresenter)
        // Channel watching starts as soon as the presenter is built. It is torn down in onDestroy
        // through profileFragmentsViewModel.onDestroy().
        profileFragmentsViewModel.watchChannel(followsManager, profileViewPagerBundle.profileResponse.channelModel)
    }

    override fun attach(viewDelegate: ProfileViewPagerViewDelegate) {
        super.attach(viewDelegate)
        profileCardViewDelegate = viewDelegate.profileCardViewDelegate
        profileCardPresenter.attach(viewDelegate.profileCardViewDelegate)
        // The initial tab is computed when the pager is attached, so a re-attach after view
        // recreation reapplies the bundle's tab choice.
        tabbedPagerPresenter.attachViewDelegate(viewDelegate.tabbedPagerViewDelegate, getInitialTabIndex())
    }

    override fun onConfigurationChanged() {
        super.onConfigurationChanged()
        // The tab index is compared with the CLIPS enum's ordinal. For example, landscape on that
        // page locks the tabs, and rotating to portrait unlocks them. Scroll flags are recomputed
        // afterwards because phone-landscape status may have flipped.
        if (experience.isLandscapeMode(activity) && tabbedPagerPresenter.currentPageIndex == ProfileScope.CLIPS.ordinal) {
            tabbedPagerPresenter.lockTabsPager()
        } else {
            tabbedPagerPresenter.unlockTabsPager()
        }
        setupActionBarScrollFlags()
    }

    override fun onActive() {
        super.onActive()
        // The card view is added to the host's header container, not to this presenter's own
        // layout, and only when the host supports a customizable header.
        profileCardViewDelegate?.contentView?.let { customHeaderView ->
            hasCustomizableHeader?.addToCustomHeaderContainer(customHeaderView)
        }
        setupActionBarScrollFlags()
        hasCollapsibleActionBar?.setActionBarColor(ContextCompat.getColor(activity, R.color.transparent))
        ThemeManager.setMediaStatusBarColor(activity)
        // The shrink runs only when the current fullscreen fragment implements MiniPlayerHandler.
        // It is deferred with postOnAnimation to the card view's next animation frame, so nothing
        // happens if the card view is null.
        val mediaPlayerFragment = fragmentRouter.getCurrentFullscreenFragment(activity) as? MiniPlayerHandler
        mediaPlayerFragment?.let {
            profileCardViewDelegate?.contentView?.postOnAnimation { it.shrinkPlayer() }
        }
    }

    override fun onInactive() {
        // If either host interface is null, nothing is reverted, including the status bar color
        // set in onActive.
        if (hasCustomizableHeader != null && hasCollapsibleActionBar != null) {
            hasCustomizableHeader.resetCustomHeaderContainer()
            hasCollapsibleActionBar.unsetActionBarScrollFlags()
            hasCollapsibleActionBar.unsetActionBarColor()
            hasCollapsibleActionBar.unsetTabLayoutColors()
            ThemeManager.setDefaultStatusBarColor(activity)
        }
        super.onInactive()
    }

    override fun onDestroy() {
        // The view model is torn down before the base presenter's own teardown.
        profileFragmentsViewModel.onDestroy()
        super.onDestroy()
    }

    fun onPlayerVisibilityTransition(visibility: TwitchFragment.VisibilityTransition) {
        tabbedPagerPresenter.dispatchPlayerVisibilityChanged(visibility)
    }

    fun onCreateMenuOptions() {
        profileCardPresenter.onCreateMenuOptions()
    }

    fun onResume() {
        profileCardPresenter.onResume()
    }

    fun onBackPressed(): Boolean {
        return tabbedPagerPresenter.onBackPressed()
    }

    fun scrollToTop() {
        tabbedPagerPresenter.scrollToTopOrFirstTab()
    }

    private fun setupActionBarScrollFlags() {
        // On a phone in landscape, the bar scrolls, exits until collapsed, snaps and is collapsed
        // right away. In every other case it only scrolls with the content.
        if (experience.isPhoneAndLandscapeMode(activity)) {
            hasCollapsibleActionBar?.setActionBarScrollFlags(
                AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
                        or AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
                        or AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP
            )
            hasCollapsibleActionBar?.collapseActionBar(true)
        } else {
            hasCollapsibleActionBar?.setActionBarScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL)
        }
    }

    private fun getInitialTabIndex(): Int {
        // Clip context wins over profileScope. A bundle with a clipId, or with contentType
        // "clips_content", opens on the CLIPS position even if its scope names another tab.
        return if (profileViewPagerBundle.clipId != null || "clips_content" == profileViewPagerBundle.contentType) {
            profilePagerProvider.getPositionForScope(ProfileScope.CLIPS)
        } else {
            profilePagerProvider.getPositionForScope(profileViewPagerBundle.profileScope)
        }
    }
}
