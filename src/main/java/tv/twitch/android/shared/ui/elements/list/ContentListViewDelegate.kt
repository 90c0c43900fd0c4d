/*
 * Wraps a RecyclerView and the optional loading spinner, swipe-refresh layout, no-results
 * container and "more below" label found in one inflated layout. It turns each ListViewState into
 * visibility changes and pushes ListViewEvent values for edge scrolling and pull-to-refresh. The
 * grid's span count depends on the measured width, so setupLayoutManager only registers a one-shot
 * pre-draw listener, and that listener builds the GridLayoutManager on the next draw. The adapter
 * is kept in a field so an attach/detach listener can clear it from the grid on detach and restore
 * it on attach. The companion factories inflate the layout, build the delegate and then plug a
 * NoContentViewDelegate into the no-results container.
 */
package tv.twitch.android.shared.ui.elements.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import tv.twitch.android.app.core.Experience
import tv.twitch.android.app.core.Utility
import tv.twitch.android.app.core.updateMargins
import tv.twitch.android.core.adapters.ImpressionTracker
import tv.twitch.android.core.adapters.RecyclerAdapterSection
import tv.twitch.android.core.adapters.SpanCountStrategy
import tv.twitch.android.core.adapters.TwitchSectionAdapter
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.shared.ui.elements.AnimationUtil
import tv.twitch.android.shared.ui.elements.R
import tv.twitch.android.util.MathUtil
import tv.twitch.android.util.ToastUtil
import tv.twitch.android.core.resources.R as CoreResourcesR
import tv.twitch.android.core.strings.R as CoreStringsR

/**
 * Constructor is private; instances come from the companion factories, which also attach the
 * no-content view, and the three trailing dependencies default to fresh instances.
 */
class ContentListViewDelegate private constructor(
    context: Context,
    view: View,
    config: ListViewDelegateConfig,
    private val experience: Experience = Experience(),
    private val toastUtil: ToastUtil = ToastUtil.create(context),
    private val mathUtil: MathUtil = MathUtil()
) : RxViewDelegate<ListViewState, ContentListViewDelegate.ListViewEvent>(context, view) {

    /**
     * Events pushed to subscribers; ScrolledToTop and ScrolledToBottom come from the scroll
     * listener, PullToRefresh from the default refresh listener.
     */
    sealed class ListViewEvent : ViewDelegateEvent {
        object ScrolledToTop : ListViewEvent()
        object ScrolledToBottom : ListViewEvent()
        object PullToRefresh : ListViewEvent()
    }

    val gridView: RecyclerView
    var listViewConfig: ListViewDelegateConfig
        private set
    private var adapter: RecyclerView.Adapter<*>? = null
    private var headerDelegate: IsHeaderDelegate? = null
    private var noContentViewDelegate: NoContentViewDelegate? = null
    /**
     * When true, the grid stays visible under the no-results view and touches on that view are
     * forwarded to the grid.
     */
    private var overlayContentAndNoResultsViews = false

    /**
     * Stays null until the first pre-draw pass runs, so callers that read it do nothing before
     * then.
     */
    private var layoutManager: GridLayoutManager? = null
    private val loadingIndicator: ProgressBar?
    private val swipeRefreshLayout: SwipeRefreshLayout?
    private val noResultsView: ViewGroup?
    private val moreBelow: TextView?

    private var hasRequestedLimitedWidthInLandscapeOrLargeScreen = false

    // Reports when the list can no longer scroll further down or up
    private val mScrollListener = object : RecyclerView.OnScrollListener() {
        // Bottom is checked first, so a list too short to scroll either way reports only
        // ScrolledToBottom; the event repeats on every scroll callback while the edge holds.
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            if (!recyclerView.canScrollVertically(1)) {
                pushEvent(ListViewEvent.ScrolledToBottom)
            } else if (!recyclerView.canScrollVertically(-1)) {
                pushEvent(ListViewEvent.ScrolledToTop)
            }
        }
    }

    private val viewTreeObserverListener: ViewTreeObserver.OnPreDrawListener =
        object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                // Removing itself makes each setupLayoutManager call produce at most one rebuild.
                gridView.viewTreeObserver.removeOnPreDrawListener(this)
                // For PerSection, maps each section to the items per row its own strategy asks
                // for; other strategies use an empty map.
                val sectionItemCounts =
                    if (listViewConfig.spanCountStrategy is SpanCountStrategy.PerSection) {
                        ((gridView.adapter as? TwitchSectionAdapter)?.sections
                            ?.associateWith { section: RecyclerAdapterSection ->
                                getItemsPerRow(section.spanCountStrategy)
                            } ?: emptyMap()).toMutableMap()
                    } else {
                        mutableMapOf()
                    }
                // With two sections asking for 2 and 3 per row, the PerSection span count is their
                // least common multiple, 6.
                val spanCount = getItemsPerRow(listViewConfig.spanCountStrategy, sectionItemCounts)
                // A rebuild happens when the span count changes, and always under PerSection,
                // where section shares can change while the total stays the same.
                if (layoutManager?.spanCount != spanCount
                    || listViewConfig.spanCountStrategy == SpanCountStrategy.PerSection
                ) {
                    layoutManager = GridLayoutManager(
                        context,
                        spanCount,
                        listViewConfig.direction,
                        false
                    ).also { layoutManager ->
                        layoutManager.setSpanSizeLookup(
                            object : GridLayoutManager.SpanSizeLookup() {
                                // Headers take up the whole row; a PerSection item takes its
                                // section's share of it, any other item one span.
                                override fun getSpanSize(position: Int): Int {
                                    if (isHeader(position)) return spanCount
                                    val section = (gridView.adapter as? TwitchSectionAdapter)?.sectionForPosition(position)
                                    // Continuing the example, an item in the 3-per-row section
                                    // spans 6 / 3 = 2; sections missing from the map get 1 span.
                                    return sectionItemCounts[section]?.let { spanCount / it } ?: 1
                                }
                            }
                        )
                        layoutManager.isItemPrefetchEnabled = false
                        gridView.layoutManager = layoutManager
                    }
                }
                // Returning true lets the current frame draw.
                return true
            }
        }

    init {
        // The cast is non-null, so a layout without games_gridview throws here; the other views
        // are optional.
        gridView = view.findViewById<View?>(R.id.games_gridview) as RecyclerView
        listViewConfig = config
        loadingIndicator =
            view.findViewById<View?>(R.id.loading_indicator) as ProgressBar?
        swipeRefreshLayout = view.findViewById(R.id.refresh_layout)
        noResultsView = view.findViewById(R.id.no_results)
        moreBelow = view.findViewById(R.id.more_below)
        // At this point the width is still unknown, so only the pre-draw listener is registered.
        setupLayoutManager()
        listViewConfig.decoration?.let { addItemDecoration(it) }
        // Pull-to-refresh stays off until enablePullToRefresh or setOnRefreshListener turns it on.
        swipeRefreshLayout?.isEnabled = false
        gridView.addOnScrollListener(mScrollListener)
        gridView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            // Restores the adapter that onViewDetachedFromWindow cleared; nothing happens if
            // setAdapter was never called.
            override fun onViewAttachedToWindow(v: View) {
                adapter?.let { gridView.adapter = it }
            }

            override fun onViewDetachedFromWindow(v: View) {
                // A pending layout rebuild is dropped on detach, and reattaching does not register
                // it again.
                v.viewTreeObserver?.removeOnPreDrawListener(viewTreeObserverListener)
                gridView.adapter = null
            }
        })
        // Default listener; setOnRefreshListener replaces it, and after that PullToRefresh is no
        // longer pushed.
        swipeRefreshLayout?.setOnRefreshListener { pushEvent(ListViewEvent.PullToRefresh) }
        ScrollHelper.attachUserScrollListener(gridView, null, eventDispatcher)
    }

    /**
     * The spinner, no-results view and refresh indicator are reset first so each state starts from
     * the same baseline.
     */
    override fun render(state: ListViewState) {
        hideProgress()
        setNoResultsVisible(false)
        setRefreshing(false)
        when (state) {
            ListViewState.Loading -> {
                showProgress()
            }
            ListViewState.Loaded -> {
                showLoaded()
            }
            ListViewState.Error -> {
                showError()
            }
            ListViewState.Empty -> {
                setNoResultsVisible(true)
            }
        }
    }

    fun updateListViewConfig(newConfig: ListViewDelegateConfig) {
        // The old decoration, including any ItemTouchHelper binding, is removed before the swap so
        // it is not applied twice.
        listViewConfig.decoration?.let { removeItemDecoration(it) }
        listViewConfig = newConfig
        setupLayoutManager()
        listViewConfig.decoration?.let { addItemDecoration(it) }
    }

    private fun addItemDecoration(decoration: RecyclerView.ItemDecoration) {
        gridView.addItemDecoration(decoration)
        (decoration as? ItemTouchHelper)?.attachToRecyclerView(gridView)
    }

    private fun removeItemDecoration(decoration: RecyclerView.ItemDecoration) {
        (decoration as? ItemTouchHelper)?.attachToRecyclerView(null)
        gridView.removeItemDecoration(decoration)
    }

    override fun onConfigurationChanged() {
        // Margins are reapplied because landscape or tablet mode may have changed with the
        // configuration.
        if (hasRequestedLimitedWidthInLandscapeOrLargeScreen) {
            limitWidthInLandscapeOrLargeScreen()
        }
        setupLayoutManager()
    }

    fun setAdapter(adapter: RecyclerView.Adapter<*>) {
        // Kept in the field so the attach listener can restore it after a detach.
        this.adapter = adapter
        gridView.adapter = adapter
    }

    fun showProgress() {
        setLoadingIndicatorVisible(true)
        setNoResultsVisible(false)
    }

    fun hideProgress() {
        setLoadingIndicatorVisible(false)
    }

    fun showError() {
        setLoadingIndicatorVisible(false)
        // A toast is shown on every Error render, including repeats.
        showErrorToast()
    }

    fun addImpressionTracker(tracker: ImpressionTracker) {
        gridView.addOnScrollListener(tracker)
    }

    fun setOnScrollListener(listener: UserScrollListener?) {
        ScrollHelper.attachUserScrollListener(gridView, listener, eventDispatcher)
    }

    private fun setLoadingIndicatorVisible(visible: Boolean) {
        loadingIndicator?.apply {
            visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    private fun showErrorToast() {
        toastUtil.showToast(CoreStringsR.string.network_error)
    }

    fun getItemsPerRow(
        spanCountStrategy: SpanCountStrategy = SpanCountStrategy.default,
        sectionItemCounts: Map<RecyclerAdapterSection, Int> = mutableMapOf()
    ): Int {
        // This is 0 before the grid is laid out, which is why callers wait for pre-draw.
        val parentWidthPx = gridView.width
        return when (spanCountStrategy) {
            is SpanCountStrategy.ConstantItemCount ->
                spanCountStrategy.itemCount.coerceAtLeast(1)
            is SpanCountStrategy.MaxItemWidth -> {
                val effectiveMaxWidth = context.resources.getDimensionPixelSize(
                    spanCountStrategy.maxWidthDimenResId
                ).takeIf {
                    // A max width equal to the match_parent dimension means no limit, so the full
                    // parent width is used.
                    it != context.resources.getDimensionPixelSize(CoreResourcesR.dimen.match_parent)
                } ?: parentWidthPx
                getItemsPerRowByMaxElementWidthDp(parentWidthPx, effectiveMaxWidth)
                    .let { perRowByMaxElementWidth ->
                        spanCountStrategy.maxItemCount?.takeIf { it > 0 }?.let { maxItemCount ->
                            perRowByMaxElementWidth.coerceAtMost(maxItemCount)
                        } ?: perRowByMaxElementWidth
                    }
            }
            is SpanCountStrategy.PerSection ->
                mathUtil.leastCommonMultiple(sectionItemCounts.values.toList()).coerceAtLeast(1)
        }
    }

    private fun getItemsPerRowByMaxElementWidthDp(parentWidthPx: Int, maxWidthPx: Int): Int {
        // The spacing decoration's margin is used when present, so the count matches the gaps
        // actually drawn.
        val marginPx = (listViewConfig.decoration as? ListOrGridSpacingItemDecoration)?.marginPx
            ?: context.resources.getDimensionPixelSize(CoreResourcesR.dimen.default_margin)
        return Utility.getElementsPerRow(parentWidthPx.toFloat(), marginPx.toFloat(), 0f, maxWidthPx.toFloat())
    }

    fun getFirstVisibleItemPosition(): Int? {
        // Returns null until the pre-draw pass has built the layout manager.
        return layoutManager?.findFirstVisibleItemPosition()
    }

    fun setIsHeaderDelegate(isHeaderDelegate: IsHeaderDelegate) {
        this.headerDelegate = isHeaderDelegate
    }

    fun setItemAnimator(animator: RecyclerView.ItemAnimator?) {
        gridView.itemAnimator = animator
    }

    fun enableStickyHeaders() {
        // Each call adds another decoration instance.
        gridView.addItemDecoration(StickyHeaderDecoration())
    }

    fun allowOverlayingNoContentOntoContent(overlayContentAndNoResultsViews: Boolean) {
        this.overlayContentAndNoResultsViews = overlayContentAndNoResultsViews
        if (overlayContentAndNoResultsViews) {
            // Touches are forwarded to the grid and consumed, so content under the overlay still
            // scrolls.
            noResultsView?.setOnTouchListener { _, event ->
                gridView.dispatchTouchEvent(event)
                true
            }
        } else {
            noResultsView?.setOnTouchListener(null)
        }
    }

    internal fun isHeader(position: Int): Boolean {
        // An explicit header delegate wins; otherwise a section adapter decides; anything else has
        // no headers.
        return headerDelegate?.isHeaderAtIndex(position)
                ?: (gridView.adapter as? TwitchSectionAdapter)?.isHeaderPosition(position)
                ?: false
    }

    fun refreshLayoutManager() {
        setupLayoutManager()
    }

    private fun setupLayoutManager() {
        // Removing first keeps the listener registered only once however often this is called.
        gridView.viewTreeObserver.removeOnPreDrawListener(viewTreeObserverListener)
        gridView.viewTreeObserver.addOnPreDrawListener(viewTreeObserverListener)
    }

    fun scrollToTop() {
        scrollToPosition(0)
    }

    fun scrollToPosition(position: Int) {
        gridView.smoothScrollToPosition(position)
    }

    fun postScrollToPositionAtTop(position: Int) {
        // Posting waits until pending layout passes finish; if the layout manager is still null,
        // nothing scrolls.
        contentView.post {
            layoutManager?.scrollToPositionWithOffset(position, 0)
        }
    }

    fun snapToPosition(index: Int) {
        gridView.scrollToPosition(index)
    }

    /**
     * Smoothly scrolls so that the requested position ends up at the start
     */
    fun scrollToStart(position: Int) {
        val scroller = object : LinearSmoothScroller(context) {
            // SNAP_TO_START aligns the target's leading edge with the list's start on either axis.
            override fun getVerticalSnapPreference(): Int = SNAP_TO_START

            override fun getHorizontalSnapPreference(): Int = SNAP_TO_START
        }
        scroller.targetPosition = position
        // No-op until the layout manager exists.
        layoutManager?.startSmoothScroll(scroller)
    }

    fun setRefreshing(refreshing: Boolean) {
        swipeRefreshLayout?.isRefreshing = refreshing
    }

    fun enablePullToRefresh() {
        swipeRefreshLayout?.isEnabled = true
    }

    fun setOnRefreshListener(listener: SwipeRefreshLayout.OnRefreshListener) {
        swipeRefreshLayout?.setOnRefreshListener(listener)
        // Setting a listener also enables the gesture.
        swipeRefreshLayout?.isEnabled = true
    }

    fun setNoResultsVisible(visible: Boolean) {
        // With visible true and no overlay, the grid is GONE and the no-results view is VISIBLE;
        // with overlay on, both are shown.
        gridView.visibility = if (visible && !overlayContentAndNoResultsViews) {
            View.GONE
        } else {
            View.VISIBLE
        }
        noResultsView?.visibility = if (visible) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    private fun setNoResultsView(noResultsViewDelegate: NoContentViewDelegate) {
        // The delegate is stored even if the layout has no no_results container; its view is only
        // added when the container exists.
        noContentViewDelegate = noResultsViewDelegate.apply {
            noResultsView?.addView(contentView)
        }
    }

    fun setNoResultsListener(listener: (() -> Unit)?) {
        // No-op if no no-content delegate has been set.
        noContentViewDelegate?.setListener(listener)
    }

    fun setGridViewId(id: Int) {
        gridView.id = id
    }

    fun updateNoContentConfig(noContentConfig: NoContentConfig) {
        noContentViewDelegate?.updateNoContentConfig(noContentConfig)
    }

    fun showMoreBelow() {
        // moreBelow may be null when the layout lacks it.
        AnimationUtil.fadeIn(moreBelow)
    }

    fun hideMoreBelow() {
        AnimationUtil.fadeOut(moreBelow)
    }

    fun setMoreBelowText(text: String) {
        moreBelow?.text = text
    }

    fun setMoreBelowClickListener(onClickListener: () -> Unit) {
        moreBelow?.setOnClickListener {
            onClickListener()
        }
    }

    fun limitWidthInLandscapeOrLargeScreen() {
        // Remembered so onConfigurationChanged reapplies the margins for the new configuration.
        hasRequestedLimitedWidthInLandscapeOrLargeScreen = true
        gridView.updateMargins(
            experience.isLandscapeMode(context) ||
                    experience.shouldShowTabletUI(context)
        )
    }

    fun setSupportsChangeAnimations(supportsChangeAnimations: Boolean) {
        (gridView.itemAnimator as? SimpleItemAnimator)?.let { animator ->
            animator.supportsChangeAnimations = supportsChangeAnimations
            // Reassigned after the flag change on the current animator; a non-SimpleItemAnimator
            // is left untouched.
            gridView.itemAnimator = animator
        }
    }

    private fun showLoaded() {
        // no-op
    }

    companion object {

        fun createDefaultList(
            inflater: LayoutInflater,
            parent: ViewGroup?,
            noContentConfig: NoContentConfig = NoContentConfig.createDefaultConfig(inflater.context)
        ): ContentListViewDelegate {
            // Uses the default layout and the list-only card config; only the no-content config
            // can be changed.
            return createInner(
                inflater = inflater,
                view = inflater.inflate(
                    R.layout.content_list_fragment,
                    parent,
                    false
                ) as ViewGroup,
                config = ListViewDelegateConfig.cardsInListOnly(inflater.context),
                noContentConfig = noContentConfig
            )
        }

        fun createDefaultList(
            context: Context
        ): ContentListViewDelegate {
            // Without a parent, the inflated root's layout params are not derived from any
            // container.
            return createDefaultList(
                inflater = LayoutInflater.from(context),
                parent = null
            )
        }

        /**
         * JvmOverloads gives Java callers overloads for each trailing default.
         */
        @JvmStatic
        @JvmOverloads
        fun createCustom(
            inflater: LayoutInflater,
            parent: ViewGroup?,
            config: ListViewDelegateConfig = ListViewDelegateConfig.cardsInListOrGrid(inflater.context),
            noContentConfig: NoContentConfig = NoContentConfig.createDefaultConfig(inflater.context),
            @LayoutRes layoutResId: Int = R.layout.content_list_fragment,
        ): ContentListViewDelegate {
            return createInner(
                inflater = inflater,
                view = inflater.inflate(layoutResId, parent, false) as ViewGroup,
                config = config,
                noContentConfig = noContentConfig
            )
        }

        private fun createInner(
            inflater: LayoutInflater,
            view: ViewGroup,
            config: ListViewDelegateConfig,
            noContentConfig: NoContentConfig
        ): ContentListViewDelegate {
            return ContentListViewDelegate(
                context = inflater.context,
                view = view,
                config = config
            ).apply {
                // Runs after construction because noResultsView is only assigned in init; it
                // serves as the parent for the no-content view.
                setNoResultsView(
                    NoContentViewDelegate.create(
                        inflater,
                        noResultsView,
                        noContentConfig
                    )
                )
            }
        }
    }
}
