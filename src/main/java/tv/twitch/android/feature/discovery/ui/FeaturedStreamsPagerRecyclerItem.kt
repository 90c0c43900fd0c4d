/*
 * Shows a horizontally paging carousel of featured stream cards as one row of a RecyclerView, with
 * the card in focus able to autoplay. The outer item sizes and pads the ViewPager for tablet,
 * landscape-phone or portrait layouts, and rewrites the label, sublabel and tag row each time a
 * page is selected. The nested pager adapter builds a stream card per page, repeats the stream
 * list so the carousel seems to loop, and remembers the selected page. Activation reaches the
 * autoplay presenter by one path: row callbacks or adapter state, then the remembered ActivePage,
 * then the presenter found on the card's view tag.
 */
package tv.twitch.android.feature.discovery.ui

import android.content.Context
import android.graphics.Rect
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.CharacterStyle
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import tv.twitch.android.app.core.Experience
import tv.twitch.android.app.core.Utility
import tv.twitch.android.app.core.children
import tv.twitch.android.core.adapters.AbstractTwitchRecyclerViewHolder
import tv.twitch.android.core.adapters.ImpressionTracker
import tv.twitch.android.core.adapters.RecyclerAdapterItem
import tv.twitch.android.core.adapters.ViewHolderGenerator
import tv.twitch.android.core.crashreporter.CrashReporterUtil
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.core.resources.AspectRatioUtils
import tv.twitch.android.core.resources.R as ResourcesR
import tv.twitch.android.core.strings.R as StringsR
import tv.twitch.android.feature.discovery.DynamicContentAdapterEvent
import tv.twitch.android.feature.discovery.DynamicContentRecyclerItem
import tv.twitch.android.feature.discovery.R
import tv.twitch.android.models.Discover
import tv.twitch.android.models.DynamicContentItem
import tv.twitch.android.models.ItemImpressionTrackingInfo
import tv.twitch.android.models.browse.FilterableContentType
import tv.twitch.android.models.channel.ChannelModel
import tv.twitch.android.models.streams.StreamModelBase
import tv.twitch.android.models.tags.Tag
import tv.twitch.android.shared.player.visibility.PlayerVisibilityProvider
import tv.twitch.android.shared.streams.list.StreamRecyclerItemFactory
import tv.twitch.android.shared.tags.TagRowViewDelegate
import tv.twitch.android.shared.ui.cards.R as CardsR
import tv.twitch.android.shared.ui.cards.autoplay.ActivatableObject
import tv.twitch.android.shared.ui.cards.autoplay.BaseAutoPlayPresenter
import tv.twitch.android.shared.ui.cards.live.StreamAndTrackingInfoProvider
import tv.twitch.android.shared.ui.cards.live.StreamClickedListener
import tv.twitch.android.shared.ui.cards.live.StreamRecyclerItem.StreamViewHolder
import tv.twitch.android.shared.ui.cards.live.StreamRecyclerItemViewModel

class FeaturedStreamsPagerRecyclerItem(
    activity: FragmentActivity,
    playerVisibilityProvider: PlayerVisibilityProvider,
    streams: List<DynamicContentItem<StreamModelBase>>,
    private val dynamicContentAdapterEventDispatcher: EventDispatcher<DynamicContentAdapterEvent>,
    onImpressionTrackerListener: ImpressionTracker.Listener?,
    streamRecyclerItemFactory: StreamRecyclerItemFactory,
    private val experience: Experience = Experience.getInstance()
) : RecyclerAdapterItem {

    /**
     * Built once per item, and newViewHolderGenerator attaches this same instance to every pager
     * it creates, so the remembered active page is shared by all of them.
     */
    private val adapter: AutoPlayStreamPagerAdapter = AutoPlayStreamPagerAdapter(activity, playerVisibilityProvider, streams,
            onImpressionTrackerListener, dynamicContentAdapterEventDispatcher, streamRecyclerItemFactory)

    /**
     * Pages live inside a ViewPager rather than as RecyclerView rows, so this holder passes the
     * row's attach and detach events on to each page's StreamViewHolder, found through
     * HOLDER_TAG_KEY on the page roots.
     */
    class PagerViewHolder(itemView: View) : AbstractTwitchRecyclerViewHolder(itemView) {
        val pager: ViewPager = itemView.findViewById(R.id.view_pager_item)
        val label: TextView = itemView.findViewById(R.id.page_label)
        val sublabel: TextView = itemView.findViewById(R.id.page_sublabel)
        private val tagContainer: ViewGroup = itemView.findViewById(R.id.tags_container)
        val tagsViewDelegate = TagRowViewDelegate(itemView.context, tagContainer, Gravity.START)

        // Child holders are attached before autoplay resumes, so the active card is attached when
        // its presenter starts.
        override fun onViewAttachedToWindow() {
            pager.children().forEach {
                (it.getTag(HOLDER_TAG_KEY) as? StreamViewHolder)?.onViewAttachedToWindow()
            }

            (pager.adapter as? AutoPlayStreamPagerAdapter)?.getActivePage()?.startAutoplay()
        }

        // Reverses the attach order: autoplay stops first, then the cards are detached.
        override fun onViewDetachedFromWindow() {
            (pager.adapter as? AutoPlayStreamPagerAdapter)?.getActivePage()?.stopAutoplay()

            pager.children().forEach {
                (it.getTag(HOLDER_TAG_KEY) as? StreamViewHolder)?.onViewDetachedFromWindow()
            }
        }
    }

    /**
     * Only layout is applied here; titles come from the generator and the page-change listener.
     * Holders of any other type are ignored.
     */
    override fun bindToViewHolder(viewHolder: RecyclerView.ViewHolder) {
        (viewHolder as? PagerViewHolder)?.let { pagerViewHolder ->
            setupViewPager(pagerViewHolder.pager)
        }
    }

    override fun getViewHolderResId(): Int = R.layout.view_pager_recycler_item

    override fun newViewHolderGenerator(): ViewHolderGenerator {
        return ViewHolderGenerator { view ->
            val holder = PagerViewHolder(view)

            holder.itemView.tag = adapter
            holder.pager.adapter = adapter

            // Starting in the middle lets the user swipe both ways. With 5 streams, count is 5 *
            // 20 = 100, so the pager opens at 50, and 50 % 5 = 0 shows the first stream; because
            // MAX_LOOPS is even, count / 2 is always a multiple of the list size.
            holder.pager.currentItem = adapter.count / 2

            holder.pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {}

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

                override fun onPageSelected(position: Int) {
                    this@FeaturedStreamsPagerRecyclerItem.updateStreamTitle(holder, position)
                }
            })
            // The listener is added after currentItem is set, so it misses that first selection
            // and the title for the opening page is set here.
            this.updateStreamTitle(holder, holder.pager.currentItem)
            holder
        }
    }

    private fun setupViewPager(pager: ViewPager) {
        // Force set height to give a bit of space below the card.
        val contentWidth = calculateCardWidth(pager.context)
        val contentSpacing = pager.context.resources.getDimensionPixelSize(ResourcesR.dimen.default_margin_double) * 2
        val cardAspectRatio = AspectRatioUtils.getVideoAspectRatio(pager.context)
        // The aspect ratio is multiplied by the width, so it is height per width. For example,
        // width 1000 px, ratio 0.5625 and spacing 64 px give 562.5 + 64 = 626.5, stored as 626.
        val contentHeight = (contentWidth * cardAspectRatio + contentSpacing).toInt()
        pager.layoutParams.height = contentHeight

        // Adds negative margins between the pages so that we show other pages on the sides.
        val pageMargin = calculatePagerMargin(pager.context)
        // Sets margins from the pager from the edge of the screen.
        val pagePadding = calculatePagerPadding(pager.context)
        // The negative margin pulls neighbouring pages in, and with clipToPadding off they draw
        // inside the side padding, so their edges show next to the centred card.
        pager.pageMargin = pageMargin
        pager.clipToPadding = false
        pager.setPadding(pagePadding, 0, pagePadding, 0)
        // The transformer is given the card's view id to find the card inside each page.
        pager.setPageTransformer(false, AlphaScalePageTransformer(CardsR.id.card))
    }

    /**
     * Tablet is checked before landscape, so a tablet in landscape uses the tablet margin. The
     * result is negated to make pages overlap instead of sitting apart.
     */
    private fun calculatePagerMargin(context: Context): Int {
        val margin = when {
            experience.shouldShowTabletUI(context) -> context.resources.getDimensionPixelSize(ResourcesR.dimen.default_margin_double)
            experience.isLandscapeMode(context) -> context.resources.getDimensionPixelSize(ResourcesR.dimen.default_margin_large)
            else -> context.resources.getDimensionPixelSize(ResourcesR.dimen.default_margin)
        }
        return margin * -1
    }

    /**
     * On tablet and landscape phone the padding centres a card of fixed width: a 1280 px screen
     * and a 600 px card give (1280 - 600) / 2 = 340 px per side. Portrait uses a fixed padding.
     */
    private fun calculatePagerPadding(context: Context): Int {
        return when {
            experience.shouldShowTabletUI(context) -> {
                val screenWidth = Utility.getScreenWidthInPixels(context)
                val cardWidth = context.resources.getDimensionPixelSize(ResourcesR.dimen.max_card_width)
                val pagePaddingTablet = (screenWidth - cardWidth) / 2
                pagePaddingTablet
            }
            experience.isLandscapeMode(context) -> {
                val screenWidth = Utility.getScreenWidthInPixels(context)
                val cardWidth = context.resources.getDimensionPixelSize(ResourcesR.dimen.carousel_card_width_landscape_phone)
                val pagePaddingLandscapePhone = (screenWidth - cardWidth) / 2
                pagePaddingLandscapePhone
            }
            else -> {
                val pagePaddingPortrait = context.resources.getDimensionPixelSize(ResourcesR.dimen.default_margin_quadruple)
                pagePaddingPortrait
            }
        }
    }

    /**
     * Matches the widths used for padding in the tablet and landscape cases. Portrait fills the
     * screen less a double margin on each side.
     */
    private fun calculateCardWidth(context: Context): Int = when {
        experience.shouldShowTabletUI(context) -> context.resources.getDimensionPixelSize(ResourcesR.dimen.max_card_width)
        experience.isLandscapeMode(context) -> context.resources.getDimensionPixelSize(ResourcesR.dimen.carousel_card_width_landscape_phone)
        else -> {
            val margin = context.resources.getDimensionPixelSize(ResourcesR.dimen.default_margin_double)
            Utility.getScreenWidthInPixels(context) - (margin * 2)
        }
    }

    /**
     * The position is the raw pager position, and the adapter reduces it to a stream index. The
     * label reads the bold channel name, then the playing text and the bold game name only when a
     * game name exists. Streams whose tracking info is not ItemImpressionTrackingInfo count as not
     * promoted and get the partner spotlight sublabel.
     */
    fun updateStreamTitle(holder: PagerViewHolder, position: Int) {
        val currentStreamModel = adapter.getDynamicContentItemAt(position)
        val isPromoted = (currentStreamModel.trackingInfo as? ItemImpressionTrackingInfo)?.navTag == Discover.CarouselPromo
        val streamModel = currentStreamModel.item
        val context = holder.itemView.context

        val stringBuilder = SpannableStringBuilder().apply {
            appendWithSpan("${streamModel.channelDisplayName} ", StyleSpan(Typeface.BOLD))
            streamModel.gameDisplayName?.let { gameDisplayName ->
                appendWithSpan(context.getString(StringsR.string.discover_playing_lowercase), ForegroundColorSpan(ContextCompat.getColor(context, ResourcesR.color.text_alt_2)))
                appendWithSpan(" $gameDisplayName", StyleSpan(Typeface.BOLD))
            }
        }

        holder.label.text = stringBuilder

        val sublabelText = if (isPromoted) StringsR.string.discover_promoted else StringsR.string.discover_partner_spotlight
        holder.sublabel.text = context.getString(sublabelText)

        holder.tagsViewDelegate.bindTags(streamModel.tags, { tag ->
            dynamicContentAdapterEventDispatcher.pushEvent(DynamicContentAdapterEvent.TagClicked(currentStreamModel.trackingInfo, FilterableContentType.Streams, tag))
        })
    }

    /**
     * The span covers only the text just appended: if the builder holds 6 characters and "abc" is
     * added, the span runs from 6 to 9.
     */
    private fun SpannableStringBuilder.appendWithSpan(text: String, span: CharacterStyle) {
        val start = this.length
        append(text)
        setSpan(span, start, this.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    }

    /**
     * Acts only on the remembered page and leaves the adapter's isActive flag unchanged. It does
     * nothing until setPrimaryItem has stored a page while the adapter was active.
     */
    fun onActive() {
        adapter.getActivePage()?.startAutoplay()
    }

    fun onInactive() {
        adapter.getActivePage()?.stopAutoplay()
    }

    /**
     * Goes from the active page's root up to its parent, the pager, and recycles the
     * StreamViewHolder tagged on every page there. Nothing happens when no page has been
     * remembered.
     */
    fun onDestroy() {
        adapter.getActivePage()?.apply {
            (rootLayout.parent as? ViewGroup)?.let { pagerItem ->
                pagerItem.children().forEach {
                    (it.getTag(HOLDER_TAG_KEY) as? StreamViewHolder)?.onRecycled()
                }
            }
        }
    }

    class AutoPlayStreamPagerAdapter(
        private val activity: FragmentActivity,
        private val playerVisibilityProvider: PlayerVisibilityProvider,
        originalStreams: List<DynamicContentItem<StreamModelBase>>,
        private val impressionTrackerListener: ImpressionTracker.Listener?,
        private val dynamicContentAdapterEventDispatcher: EventDispatcher<DynamicContentAdapterEvent>,
        private val streamRecyclerItemFactory: StreamRecyclerItemFactory
    ) : PagerAdapter(), ActivatableObject {

        /**
         * getCount multiplies the list size by this value. The list itself is copied, not
         * repeated.
         */
        private val MAX_LOOPS = 20
        private var isActive: Boolean = false
        private val extendedStreamItems: MutableList<DynamicContentItem<StreamModelBase>> = ArrayList(originalStreams)
        /**
         * The selected page whose autoplay this adapter controls. It changes only in
         * maybeStartAutoplay while isActive is true.
         */
        private var activePage: ActivePage? = null

        /**
         * Turns card events into dispatcher events carrying the card's tracking info. When
         * tracking info is missing, no event is sent and the case is reported through
         * CrashReporterUtil instead.
         */
        private val streamClickedListener = object : StreamClickedListener {
            override fun onTagClicked(streamAndTrackingInfoProvider: StreamAndTrackingInfoProvider, tag: Tag, itemPosition: Int) {
                streamAndTrackingInfoProvider.trackingInfo?.let {
                    dynamicContentAdapterEventDispatcher.pushEvent(DynamicContentAdapterEvent.TagClicked(it, FilterableContentType.Streams, tag))
                } ?: CrashReporterUtil.throwDebugAndLogProd(CardsR.string.on_stream_tag_clicked_tracking_info_missing)
            }

            override fun onStreamClicked(streamAndTrackingInfoProvider: StreamAndTrackingInfoProvider, itemPosition: Int, sharedElement: View?, displayedTags: List<Tag>) {
                streamAndTrackingInfoProvider.trackingInfo?.let {
                    dynamicContentAdapterEventDispatcher.pushEvent(DynamicContentAdapterEvent.PlayableContentClicked(it,
                            streamAndTrackingInfoProvider.streamModel, sharedElement, itemPosition, displayedTags))
                } ?: CrashReporterUtil.throwDebugAndLogProd(CardsR.string.on_stream_clicked_tracking_info_missing)
            }

            override fun onChannelAvatarClicked(streamAndTrackingInfoProvider: StreamAndTrackingInfoProvider, channelModel: ChannelModel?, itemPosition: Int) {
                streamAndTrackingInfoProvider.trackingInfo?.let {
                    dynamicContentAdapterEventDispatcher.pushEvent(DynamicContentAdapterEvent.ChannelAvatarClicked(
                        it, streamAndTrackingInfoProvider.streamModel.channelName.orEmpty()))
                } ?: CrashReporterUtil.throwDebugAndLogProd(CardsR.string.on_stream_avatar_clicked_tracking_info_missing)
            }
        }

        /**
         * Requires a non-empty list, since a size of zero makes the modulo throw
         * ArithmeticException. For example, position 53 with 5 streams returns item 3.
         */
        fun getDynamicContentItemAt(position: Int): DynamicContentItem<StreamModelBase> {
            // The modulo selects our stored item given our extendedStreamItems.size.
            val normalizedPosition = position % extendedStreamItems.size
            return extendedStreamItems[normalizedPosition]
        }

        /**
         * Each page gets a FrameLayout root holding a freshly inflated stream card, with top
         * padding of a double margin and bottom padding of a half margin. The returned ActivePage
         * is the key ViewPager passes back to setPrimaryItem, destroyItem and isViewFromObject.
         */
        override fun instantiateItem(collection: ViewGroup, position: Int): Any {
            val currentStreamModel = getDynamicContentItemAt(position)
            val streamModel = currentStreamModel.item
            val streamModelRecyclerItemViewModel = StreamRecyclerItemViewModel(streamModel,
                    currentStreamModel.trackingInfo as? ItemImpressionTrackingInfo,
                    true,
                    Rect(0, collection.context.resources.getDimensionPixelSize(ResourcesR.dimen.default_margin_double), 0,
                            collection.context.resources.getDimensionPixelSize(ResourcesR.dimen.default_margin_half)))
            val recyclerItem = streamRecyclerItemFactory.create(streamModelRecyclerItemViewModel, streamClickedListener)

            val root = FrameLayout(collection.context)
            root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            collection.addView(root)
            // Uses the stream index, not the page position, so repeats of one stream share a tag:
            // position 53 with 5 streams gives "stream_carousel_item_3".
            root.tag = "stream_carousel_item_${position % extendedStreamItems.size}"

            val viewHolderLayout = recyclerItem.getViewHolderResId()
            val view = LayoutInflater.from(collection.context).inflate(viewHolderLayout, root, false)
            val viewHolder = recyclerItem.newViewHolderGenerator().generateViewHolder(view) as StreamViewHolder
            viewHolder.onBindData(recyclerItem)
            // No RecyclerView drives this card, so the attach callback is made here by hand;
            // destroyItem makes the matching detach.
            viewHolder.onViewAttachedToWindow()
            root.addView(viewHolder.itemView)

            val autoplayableRecyclerItem = DynamicContentRecyclerItem(currentStreamModel, recyclerItem)

            val fullPosition = ActivePage(autoplayableRecyclerItem, root, viewHolder, position)
            // PagerViewHolder and onDestroy look up the card through this key.
            root.setTag(HOLDER_TAG_KEY, viewHolder)
            return fullPosition
        }

        /**
         * Autoplay stops on the remembered page whenever the player is visible. Otherwise the
         * primary page is offered for autoplay, and the cast assumes the object came from
         * instantiateItem.
         */
        override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {
            val playerVisible = playerVisibilityProvider.isPlayerVisible(activity)
            if (playerVisible) {
                activePage?.stopAutoplay()
            } else {
                maybeStartAutoplay(`object` as ActivePage, position)
            }
        }

        /**
         * When active, a new page replaces the old one: the old page stops, then the new one
         * starts. For the same page, autoplay restarts only if its presenter reports an inactive
         * view. Each active call also reports an impression at the raw pager position. When
         * inactive, the remembered page is stopped and the new page is not stored.
         */
        private fun maybeStartAutoplay(activePage: ActivePage, position: Int) {
            if (isActive) {
                if (activePage != this.activePage) {
                    this.activePage?.stopAutoplay()
                    this.activePage = activePage
                    activePage.startAutoplay()
                } else {
                    val autoplayPresenter = this.activePage?.getAutoplayPresenter()
                    // A page with no presenter yields null, which is not false, so nothing
                    // restarts.
                    if (autoplayPresenter?.isActiveView() == false) {
                        this.activePage?.startAutoplay()
                    }
                }

                this.trackPageScrolled(position, this.activePage?.recyclerItem)
            } else {
                this.activePage?.stopAutoplay()
            }
        }

        private fun trackPageScrolled(position: Int, recyclerItem: RecyclerAdapterItem?) {
            recyclerItem?.run {
                val impressionItem = ImpressionTracker.Item(position, this)
                impressionTrackerListener?.onScrollFinished(setOf(impressionItem))
            }
        }

        /**
         * Detaches and recycles the card before removing its root, mirroring the setup in
         * instantiateItem.
         */
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            val activePage = `object` as? ActivePage
            activePage?.let { page ->
                page.viewHolder.onViewDetachedFromWindow()
                page.viewHolder.onRecycled()
                container.removeView(page.rootLayout)
            }
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return (`object` as ActivePage).rootLayout == view
        }

        override fun getCount(): Int {
            // Repeat the streams MAX_LOOPS times so the carousel appears to loop.
            return extendedStreamItems.size * MAX_LOOPS
        }

        /**
         * Stores the flag, then applies it again to the remembered page at that page's own
         * position, so false stops its autoplay and true starts or resumes it. Before any page is
         * remembered this only records the flag.
         */
        override fun setActiveView(isActive: Boolean) {
            this.isActive = isActive
            activePage?.let { currentPage ->
                maybeStartAutoplay(currentPage, currentPage.position)
            }
        }

        fun getActivePage(): ActivePage? {
            return activePage
        }
    }

    /**
     * Ties a pager position to its root layout, card holder and recycler item, so autoplay and
     * cleanup can reach all of them from the object the pager hands back.
     */
    class ActivePage(
        val recyclerItem: RecyclerAdapterItem,
        val rootLayout: ViewGroup,
        val viewHolder: StreamViewHolder,
        val position: Int
    ) {
        /**
         * Calls onActive before setActiveView(true). Nothing happens when the card has no autoplay
         * presenter.
         */
        fun startAutoplay() {
            getAutoplayPresenter()?.let { autoplayPresenter ->
                autoplayPresenter.onActive()
                autoplayPresenter.setActiveView(true)
            }
        }

        fun stopAutoplay() {
            getAutoplayPresenter()?.let { autoplayPresenter ->
                autoplayPresenter.onInactive()
                autoplayPresenter.setActiveView(false)
            }
        }

        /**
         * The presenter is looked up on the stream card's item view tag, so a card without an
         * ActivatableObject tag cannot autoplay.
         */
        private fun getAutoPlayItem(): ActivatableObject? {
            return this.viewHolder.itemView.tag as? ActivatableObject
        }

        fun getAutoplayPresenter(): BaseAutoPlayPresenter? {
            return getAutoPlayItem() as? BaseAutoPlayPresenter
        }

    }

    companion object {
        private val HOLDER_TAG_KEY = R.id.featured_carousel_holder_tag_key
    }
}
