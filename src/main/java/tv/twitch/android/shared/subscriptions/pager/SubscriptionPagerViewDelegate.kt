/*
 * Shows a subscription product pager: a header, a tab strip and a ViewPager, styled per presenter
 * state and hidden for any other state. render sends a Displayed state through container, header
 * and tab setup in turn, then makes the whole view visible. Tabs come from the ViewPager's adapter
 * through setupWithViewPager, so setAdapter must run before a Displayed render for tab
 * customization to find any tabs. Guideline positions go through the file-level updatePosition
 * helper, which writes all three guide fields at once so one layout mode never lingers into
 * another. Both dismiss buttons push the same DismissClicked event.
 */
package tv.twitch.android.shared.subscriptions.pager

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import tv.twitch.android.app.core.applyMargins
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.resources.R as CoreR
import tv.twitch.android.core.strings.R as StringsR
import tv.twitch.android.shared.subscriptions.R
import tv.twitch.android.shared.subscriptions.pub.button.SubscriptionPageType
import tv.twitch.android.shared.ui.elements.tabs.IconTitleTabViewHolder

class SubscriptionPagerViewDelegate(context: Context, inflater: LayoutInflater) :
    RxViewDelegate<SubscriptionPagerPresenter.State, SubscriptionPagerPresenter.Event.ViewEvent>(
        context,
        inflater.inflate(R.layout.subscription_product_pager_view, null, false)
    ) {
    /**
     * The two guidelines bound the pager content horizontally; setupPagerContainer moves them per
     * layout mode.
     */
    private val pagerGuidelineContentStart: Guideline =
        contentView.findViewById(R.id.subscription_product_pager_guideline_start)
    private val pagerGuidelineContentEnd: Guideline =
        contentView.findViewById(R.id.subscription_product_pager_guideline_end)
    private val portraitHeaderContainer: View = contentView.findViewById(R.id.header_container)
    /**
     * The header title id comes from the community points module's resources, not this module's R.
     */
    private val headerText: TextView =
        contentView.findViewById(tv.twitch.android.shared.community.points.R.id.header_title)
    private val closeButton: ImageView = contentView.findViewById(R.id.dismiss_button)
    private val landscapeCloseButton: ImageView =
        contentView.findViewById(R.id.landscape_dismiss_button)
    private val tabLayout: TabLayout = contentView.findViewById(R.id.subscription_tabs)
    private val viewPager: ViewPager = contentView.findViewById(R.id.subscription_pager)

    init {
        // Linking here means the tab strip rebuilds its tabs whenever the pager's adapter is set
        // or changes.
        tabLayout.setupWithViewPager(viewPager)

        // Portrait and landscape close buttons deliberately emit the identical event, so the
        // presenter does not need to know which style was showing.
        closeButton.setOnClickListener {
            eventDispatcher.pushEvent(SubscriptionPagerPresenter.Event.ViewEvent.DismissClicked)
        }

        landscapeCloseButton.setOnClickListener {
            eventDispatcher.pushEvent(SubscriptionPagerPresenter.Event.ViewEvent.DismissClicked)
        }
    }

    /**
     * Any state other than Displayed hides the view.
     */
    override fun render(state: SubscriptionPagerPresenter.State) {
        when (state) {
            is SubscriptionPagerPresenter.State.Displayed -> showDisplayedState(state)
            else -> showHiddenState()
        }
    }

    fun setAdapter(pagerAdapter: PagerAdapter) {
        viewPager.adapter = pagerAdapter
    }

    /**
     * Out-of-range positions are ignored rather than clamped; with no adapter the count is 0, so
     * every call is a no-op, and with 2 pages position 2 is dropped. The jump is not animated.
     */
    fun setPosition(position: Int) {
        if (position >= 0 && position < (viewPager.adapter?.count ?: 0)) {
            viewPager.setCurrentItem(position, false)
        }
    }

    private fun showHiddenState() {
        contentView.visibility = View.GONE
    }

    private fun showDisplayedState(state: SubscriptionPagerPresenter.State.Displayed) {
        // Order matters only in that visibility is set last, after every view has its final style.
        setupPagerContainer(state.pagerLayout)
        setupPagerHeader(
            state.pagerLayout.viewStyle,
            state.subscriptionProductsInfo.isSubscribed,
            state.subscriptionProductsInfo.channelDisplayName
        )
        setupTabs(
            state.pagerLayout.viewStyle,
            state.subscriptionProductsInfo.pageTypes
        )

        contentView.visibility = View.VISIBLE
    }

    /**
     * DEFAULT fills the full width; CENTERED keeps the middle 60 percent (0.2 to 0.8) over a
     * translucent background; OVERLAY insets both sides by a fixed pixel margin.
     */
    private fun setupPagerContainer(pagerLayout: SubscriptionPagerPresenter.PagerLayout) {
        when (pagerLayout) {
            SubscriptionPagerPresenter.PagerLayout.DEFAULT -> {
                contentView.setBackgroundResource(CoreR.color.background_base)
                pagerGuidelineContentStart.updatePosition(guidePercent = 0.0f)
                pagerGuidelineContentEnd.updatePosition(guidePercent = 1.0f)
            }
            SubscriptionPagerPresenter.PagerLayout.CENTERED -> {
                contentView.setBackgroundResource(CoreR.color.opac_b_13)
                pagerGuidelineContentStart.updatePosition(guidePercent = 0.2f)
                pagerGuidelineContentEnd.updatePosition(guidePercent = 0.8f)
            }
            SubscriptionPagerPresenter.PagerLayout.OVERLAY -> {
                contentView.setBackgroundResource(CoreR.color.opac_b_13)
                // getDimension returns pixels as a float; toInt truncates, so 24.7px becomes 24px.
                val overlayMarginPx =
                    context.resources.getDimension(R.dimen.landscape_subscription_overlay_margin)
                        .toInt()
                pagerGuidelineContentStart.updatePosition(guideBegin = overlayMarginPx)
                pagerGuidelineContentEnd.updatePosition(guideEnd = overlayMarginPx)
            }
        }
    }

    /**
     * The two styles are exact opposites in which chrome is visible: DEFAULT shows the portrait
     * header with its title, OVERLAY shows only the landscape close button and leaves the title
     * text untouched.
     */
    private fun setupPagerHeader(
        viewStyle: SubscriptionPagerPresenter.ViewStyle,
        isChannelSubscribed: Boolean,
        channelDisplayName: String
    ) {
        when (viewStyle) {
            SubscriptionPagerPresenter.ViewStyle.DEFAULT -> {
                landscapeCloseButton.visibility = View.GONE
                portraitHeaderContainer.visibility = View.VISIBLE
                headerText.text = if (isChannelSubscribed) {
                    context.getString(
                        StringsR.string.subscribed_to_channel,
                        channelDisplayName
                    )
                } else {
                    context.getString(
                        StringsR.string.subscribe_to_channel,
                        channelDisplayName
                    )
                }
            }
            SubscriptionPagerPresenter.ViewStyle.OVERLAY -> {
                portraitHeaderContainer.visibility = View.GONE
                landscapeCloseButton.visibility = View.VISIBLE
            }
        }
    }

    /**
     * A single page hides the tab strip and returns before styling, since there is nothing to
     * switch between. An empty list does not hit that branch: the strip is shown and styled but no
     * tabs are customized.
     */
    fun setupTabs(
        viewStyle: SubscriptionPagerPresenter.ViewStyle,
        pageList: List<SubscriptionPageType>
    ) {
        if (pageList.size == 1) {
            tabLayout.visibility = View.GONE
            return
        }
        tabLayout.visibility = View.VISIBLE

        when (viewStyle) {
            SubscriptionPagerPresenter.ViewStyle.DEFAULT -> {
                tabLayout.setBackgroundResource(CoreR.color.background_base)
                tabLayout.setSelectedTabIndicatorColor(
                    ContextCompat.getColor(
                        tabLayout.context,
                        CoreR.color.text_link
                    )
                )

                tabLayout.tabMode = TabLayout.MODE_FIXED
                tabLayout.tabGravity = TabLayout.GRAVITY_FILL
                // Tabs are matched to pages by index; a page whose tab does not exist yet, because
                // the adapter has fewer items or is unset, is skipped silently.
                pageList.forEachIndexed { index, pageType ->
                    val pageTitle = getPageTitle(viewStyle, pageType)
                    val pageIcon = getPageIcon(pageType)
                    val tab = tabLayout.getTabAt(index)
                    if (tab != null) {
                        // Clearing the custom view first detaches any view bound on an earlier
                        // render before a fresh holder is attached.
                        tab.customView = null
                        val iconTitleTabView = tabLayout.context.let(::IconTitleTabViewHolder)
                            .apply { bind(pageTitle, pageIcon) }
                        tab.customView = iconTitleTabView
                        // Only the last margin argument is set, to zero; the null arguments leave
                        // the other margins unchanged.
                        tab.view.applyMargins(null, null, null, 0)
                    }
                }
            }
            SubscriptionPagerPresenter.ViewStyle.OVERLAY -> {
                tabLayout.setBackgroundResource(CoreR.color.transparent)
                tabLayout.setSelectedTabIndicatorColor(
                    ContextCompat.getColor(
                        tabLayout.context,
                        CoreR.color.white
                    )
                )
                // The transparent ripple is set only in OVERLAY; the DEFAULT branch does not touch
                // the ripple color.
                tabLayout.setTabRippleColor(
                        ColorStateList.valueOf(ContextCompat.getColor(
                                tabLayout.context,
                                CoreR.color.transparent
                        ))
                )

                // Scrollable, start-aligned tabs size to their content instead of splitting the
                // width evenly as in DEFAULT.
                tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
                tabLayout.tabGravity = TabLayout.GRAVITY_START
                pageList.forEachIndexed { index, pageType ->
                    val pageTitle = getPageTitle(viewStyle, pageType)
                    val pageIcon = getPageIcon(pageType)
                    val tab = tabLayout.getTabAt(index)
                    if (tab != null) {
                        tab.customView = null
                        val iconTitleTabView =
                            tabLayout.context.let { IconTitleTabViewHolder(it, IconTitleTabViewHolder.Style.OVERLAY) }
                                .apply {
                                    bind(pageTitle, pageIcon)
                                }
                        tab.customView = iconTitleTabView
                        val overlayTabViewMargin =
                            tabLayout.context.resources.getDimension(
                                R.dimen.landscape_subscription_overlay_tab_view_margin
                            )
                        // Unlike DEFAULT, the last margin gets the overlay dimension, truncated to
                        // whole pixels.
                        tab.view.applyMargins(null, null, null, overlayTabViewMargin.toInt())
                    }
                }
            }
        }
    }

    /**
     * Both page types map to an icon regardless of view style; only titles vary by style.
     */
    private fun getPageIcon(pageType: SubscriptionPageType) = when (pageType) {
        SubscriptionPageType.SubscribePageType -> CoreR.drawable.ic_subscribe_button_star_filled
        SubscriptionPageType.GiftPageType -> CoreR.drawable.ic_gift
    }

    private fun getPageTitle(
        viewStyle: SubscriptionPagerPresenter.ViewStyle,
        pageType: SubscriptionPageType
    ) = when (pageType) {
        SubscriptionPageType.SubscribePageType -> context.getString(StringsR.string.subscribe)
        // Gift is the only page whose title depends on the style, using a separate landscape
        // string in OVERLAY.
        SubscriptionPageType.GiftPageType -> when (viewStyle) {
            SubscriptionPagerPresenter.ViewStyle.DEFAULT -> context.getString(StringsR.string.gift)
            SubscriptionPagerPresenter.ViewStyle.OVERLAY -> context.getString(StringsR.string.gift_landscape)
        }
    }
}

/**
 * Each call rewrites all three guide fields, with -1 marking the unused ones, so exactly the one
 * passed value positions the guideline. For example, CENTERED passes guidePercent 0.2 and leaves
 * begin and end at -1.
 */
private fun Guideline.updatePosition(
    guideBegin: Int = -1, guideEnd: Int = -1,
    guidePercent: Float = -1f
) {
    // The cast throws if the guideline's parent is not a ConstraintLayout.
    val layoutParams = this.layoutParams as ConstraintLayout.LayoutParams
    layoutParams.guideBegin = guideBegin
    layoutParams.guideEnd = guideEnd
    layoutParams.guidePercent = guidePercent
    // Reassigning the same params object is what prompts the view to lay out again with the new
    // values.
    this.layoutParams = layoutParams
}
