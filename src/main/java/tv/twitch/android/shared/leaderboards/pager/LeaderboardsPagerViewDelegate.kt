/*
 * Renders the leaderboard pager from presenter state and turns user actions into events. A
 * Displayed state shows the pager, labels each tab, selects the requested page and sets up the
 * contribution button for it. The same call replaces the page-change listener, which emits
 * TabChanged and reconfigures the button on every page switch. All events go out through
 * pushEvent, and the tab list is tied to the pager once, at construction.
 */
package tv.twitch.android.shared.leaderboards.pager

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.strings.R
import tv.twitch.android.core.strings.StringResource
import tv.twitch.android.models.leaderboard.LeaderboardType
import tv.twitch.android.shared.leaderboards.databinding.LeaderboardsPagerViewBinding
import tv.twitch.android.shared.leaderboards.pager.LeaderboardsPagerPresenter.State.Displayed
import tv.twitch.android.shared.leaderboards.pager.LeaderboardsPagerPresenter.State.Hidden
import tv.twitch.android.shared.leaderboards.pager.LeaderboardsPagerViewDelegate.Event.DismissClicked
import tv.twitch.android.shared.leaderboards.pager.LeaderboardsPagerViewDelegate.Event.MakeContributionClicked
import tv.twitch.android.shared.leaderboards.pager.LeaderboardsPagerViewDelegate.Event.TabChanged
import tv.twitch.android.shared.leaderboards.repository.eligibility.ChannelPurchaseEligibility

/**
 * A ViewDelegate for a pager view
 *
 * This pager shows one tab for each [LeaderboardType]. Clients must
 * call [setAdapter] with a PagerAdapter to populate the pager.
 */
class LeaderboardsPagerViewDelegate(
    viewBinding: LeaderboardsPagerViewBinding
) : RxViewDelegate<LeaderboardsPagerPresenter.State, LeaderboardsPagerViewDelegate.Event>(viewBinding.root) {

    private val viewPager = viewBinding.leaderboardsPager
    private val tabsLayout = viewBinding.leaderboardsPagerTabs
    private val dismissButton = viewBinding.dismissButton
    private val makeContributionButton = viewBinding.contributeCtaButton

    /**
     * Listener added by the last setupTabs call, kept so the next call can remove it; null until
     * the first Displayed render.
     */
    private var currentPageChangeListener: ViewPager.OnPageChangeListener? = null

    init {
        // The tabs are built from the pager's adapter pages, so they exist only once an adapter is
        // set, and setupTabs labels them by position.
        tabsLayout.setupWithViewPager(viewPager)
        dismissButton.setOnClickListener {
            pushEvent(DismissClicked)
        }
    }

    /**
     * Inflates with no parent and without attaching, so the caller must place the root view in its
     * hierarchy.
     */
    constructor(context: Context) : this(
        LeaderboardsPagerViewBinding.inflate(LayoutInflater.from(context), null, false)
    )

    sealed class Event : ViewDelegateEvent {
        object DismissClicked : Event()

        data class TabChanged(
            val previousTabType: LeaderboardType,
            val currentTabType: LeaderboardType
        ) : Event()

        data class MakeContributionClicked(
            val type: LeaderboardType,
            val buttonText: StringResource
        ) : Event()
    }

    override fun render(state: LeaderboardsPagerPresenter.State) {
        when (state) {
            // INVISIBLE keeps the pager's layout space; the tabs, dismiss button and contribution
            // button are left as they were.
            Hidden -> viewPager.visibility = View.INVISIBLE
            is Displayed -> {
                viewPager.visibility = View.VISIBLE

                setupTabs(
                    type = state.selectedType,
                    pageTypes = state.pageTypes,
                    purchaseEligibility = state.purchaseEligibility
                )
            }
        }
    }

    private fun setupTabs(
        type: LeaderboardType,
        pageTypes: List<LeaderboardType>,
        purchaseEligibility: ChannelPurchaseEligibility
    ) {
        // Each index in pageTypes is taken as the matching pager page and tab position.
        pageTypes.forEachIndexed { position, pageType ->
            val stringId: Int = when (pageType) {
                LeaderboardType.SUB_GIFT -> R.string.leaderboard_top_gifters
                LeaderboardType.CHEER -> R.string.leaderboard_top_cheerers
            }

            // getTabAt returns null when there are fewer tabs than page types, for example before
            // an adapter is set, and that tab's label is then skipped.
            tabsLayout.getTabAt(position)?.setText(stringId)

            // Only the selected type jumps the pager without animation and drives the button; if
            // selectedType is not in pageTypes, neither changes.
            if (type == pageType) {
                viewPager.setCurrentItem(position, false)
                setUpContributionButton(
                    type = pageType,
                    isEligible = purchaseEligibility.isEligibleForLeaderboardType(pageType)
                )
            }
        }
        // Removing the earlier listener keeps repeated renders from stacking listeners that would
        // each push their own TabChanged.
        currentPageChangeListener?.run(viewPager::removeOnPageChangeListener)

        val listener = object : ViewPager.SimpleOnPageChangeListener() {
            // Read after the loop has set the current item, so the first switch reports the
            // rendered selection as previous. Example: pageTypes [SUB_GIFT, CHEER] with CHEER
            // selected gives 1, and swiping to page 0 pushes TabChanged(CHEER, SUB_GIFT).
            private var previousPosition = viewPager.currentItem
            override fun onPageSelected(position: Int) {
                // The position indexes pageTypes directly, so an adapter with more pages than
                // pageTypes would throw here.
                val pageType = pageTypes[position]
                // Push the previous type and current type
                pushEvent(TabChanged(pageTypes[previousPosition], pageType))

                previousPosition = position
                setUpContributionButton(
                    type = pageType,
                    isEligible = purchaseEligibility.isEligibleForLeaderboardType(pageType)
                )
            }
        }
        viewPager.addOnPageChangeListener(listener)
        currentPageChangeListener = listener
    }

    fun setAdapter(pagerAdapter: PagerAdapter) {
        // Through the tab link, the tabs are rebuilt from this adapter, but labels appear only at
        // the next Displayed render.
        viewPager.adapter = pagerAdapter
    }

    private fun setUpContributionButton(type: LeaderboardType, isEligible: Boolean) {
        val stringId = when (type) {
            LeaderboardType.SUB_GIFT -> R.string.leaderboard_gift_a_subscription
            LeaderboardType.CHEER -> R.string.leaderboard_send_a_cheer
        }
        // The listener is replaced on each call and captures this type and string, so the click
        // event carries the label currently shown.
        makeContributionButton.setOnClickListener {
            pushEvent(MakeContributionClicked(
                type = type,
                buttonText = StringResource.fromStringId(stringId)
            ))
        }
        makeContributionButton.setText(stringId)
        // Once any page has been set up, the button stays visible, even after a Hidden render.
        makeContributionButton.isVisible = true

        // When the channel is not eligible, the button is disabled rather than hidden.
        makeContributionButton.isEnabled = isEligible
    }
}
