/*
 * Runs a swipeable clip feed. It loads clips through the fetcher into the pager adapter, pushes
 * Loading, Error, Empty or Loaded states to the view, and requests further pages as the user nears
 * the end. Construction starts the first fetch, listens for events from individual clip pages and
 * records a page view; attach then wires view events, insets and the shared bottom sheet. Picking
 * a sort option resets the fetcher's sort criteria and reloads from scratch. The isFetchingData
 * flag is set by both kinds of fetch and stops a new page request while one is in flight.
 */
package tv.twitch.android.feature.clipfinity.pager

import android.app.Activity
import android.content.Context

import androidx.fragment.app.FragmentActivity

import javax.inject.Inject
import javax.inject.Named
import javax.inject.Provider

import tv.twitch.android.app.core.BackPressListener
import tv.twitch.android.core.activities.ExtraViewContainer
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.renderViewOnStateChange
import tv.twitch.android.feature.clipfinity.item.ClipfinityViewDelegate
import tv.twitch.android.feature.clipfinity.progressbar.ClipfinityProgressBarPresenter
import tv.twitch.android.models.ModelDependencyNames
import tv.twitch.android.models.clips.ClipModel
import tv.twitch.android.models.clips.ClipSortOptionsViewModel
import tv.twitch.android.models.clips.FeedType
import tv.twitch.android.routing.routers.ActivityRouter
import tv.twitch.android.shared.clips.list.ClipsFeedBottomSheetHelper
import tv.twitch.android.shared.report.pub.ReportContentType
import tv.twitch.android.shared.report.pub.ReportDialogRouter
import tv.twitch.android.shared.report.pub.UserReportModel
import tv.twitch.android.shared.share.panel.SharePanelDefaultPresenter
import tv.twitch.android.shared.ui.elements.bottomsheet.moderation.BottomSheetModerationViewDelegate
import tv.twitch.android.shared.ui.elements.inset.ActivityInsetsHolder
import tv.twitch.android.util.NullableUtils

// Fraction of the loaded items after which the next page is requested
private const val ITEM_INDEX_OFFSET_TRIGGER_FETCH = 0.75f

/**
 * Acts as a back press listener so an open bottom sheet can consume the back press before the
 * screen does.
 */
class ClipfinityPagerPresenter @Inject constructor(
    private val activity: FragmentActivity,
    private val fetcher: ClipfinityFetcher,
    private val adapter: ClipfinityPagerAdapter,
    arguments: ClipfinityPagerArguments,
    private val insetsHolder: ActivityInsetsHolder,
    private val extraViewContainer: ExtraViewContainer,
    private val clipfinityPageEventDispatcher: ClipfinityPageEventDispatcher,
    private val clipsFeedBottomSheetHelper: ClipsFeedBottomSheetHelper,
    private val activityRouter: ActivityRouter,
    private val clipfinityTracker: ClipfinityTracker,
    private val clipfinityFirstTimeEducationPresenter: ClipfinityFirstTimeEducationPresenter,
    private val sharePanelDefaultPresenterProvider: Provider<SharePanelDefaultPresenter>,
    private val clipfinityProgressBarPresenter: ClipfinityProgressBarPresenter,
    private val reportDialogRouter: ReportDialogRouter,
    @param:Named(ModelDependencyNames.ScreenName)
    private val screenName: String
) : RxPresenter<ClipfinityPagerViewDelegate.State, ClipfinityPagerViewDelegate>(), BackPressListener {
    /**
     * Set when either fetch is subscribed and cleared in doFinally, whether it succeeds or fails;
     * only maybePaginate reads it.
     */
    private var isFetchingData = false
    /**
     * Null when the arguments carry no sort option; then filter clicks do nothing and Loaded
     * states carry a null sort.
     */
    private var sortOptions: ClipSortOptionsViewModel?
    private val feedType: FeedType
    /**
     * Starts at the initial position from the arguments and follows every page selection; it
     * decides swipe direction, which clip the overflow menu acts on, and the position sent with
     * each Loaded state.
     */
    private var currentPosition: Int
    /**
     * Built on the first share click, so lifecycle and bottom sheet registration happen once, and
     * only if sharing is used.
     */
    private val sharePanelDefaultPresenter by lazy {
        val presenter = sharePanelDefaultPresenterProvider.get()
        registerSubPresenterForLifecycleEvents(presenter)
        presenter.registerBottomSheet(clipsFeedBottomSheetHelper.bottomSheetViewDelegate)
        return@lazy presenter
    }

    companion object {}

    init {
        feedType = arguments.feedType
        currentPosition = arguments.initialPosition
        val sort = arguments.sortOption
        sortOptions = if (sort != null) {
            ClipSortOptionsViewModel(sort)
        } else {
            null
        }
        registerSubPresentersForLifecycleEvents(
            clipfinityFirstTimeEducationPresenter,
            clipfinityProgressBarPresenter
        )
        // Loading begins here at construction, before any view is attached, so the first state can
        // be ready by the time attach runs.
        renderViewOnStateChange()
        loadFeed()
        observePageEvents()
        clipfinityTracker.pageViewed(feedType)
    }

    override fun attach(viewDelegate: ClipfinityPagerViewDelegate) {
        super.attach(viewDelegate)
        clipfinityFirstTimeEducationPresenter.attach(viewDelegate.getClipfinityFirstTimeEducationViewDelegate())
        clipfinityProgressBarPresenter.attach(viewDelegate.getClipfinityProgressBarViewDelegate())
        viewDelegate.setAdapter(adapter)
        directSubscribe(viewDelegate.eventObserver()) {
            when (it) {
                is ClipfinityPagerViewDelegate.Event.PageSelected -> {
                    // A swipe counts as forward only when the new position is greater than the
                    // previous one.
                    clipfinityTracker.trackSwipe(feedType, it.position > currentPosition)
                    // Feed end is tracked only on the last loaded item when the fetcher reports no
                    // more content, so reaching the end of a loaded page alone does not count.
                    if (it.position == adapter.itemCount - 1 && !fetcher.hasMoreContent) {
                        clipfinityTracker.trackFeedEnd(feedType, adapter.itemCount)
                    }
                    // The position is stored before paginating so later overflow clicks use the
                    // page now on screen.
                    currentPosition = it.position
                    maybePaginate(it.position)
                }
                is ClipfinityPagerViewDelegate.Event.FilterClicked -> {
                    showFilterSelection()
                }
                is ClipfinityPagerViewDelegate.Event.OverFlowClicked -> {
                    showOverFlowSheet(it.context, adapter.getClipAtPosition(currentPosition))
                }
                is ClipfinityPagerViewDelegate.Event.CloseClicked -> {
                    (it.context as? Activity)?.finish()
                }
            }
        }
        // Each inset update pads both the pager view and the bottom sheet content so neither sits
        // under system bars.
        directSubscribe(insetsHolder.observe()) {
            viewDelegate.applyInsets(it)
            clipsFeedBottomSheetHelper.bottomSheetViewDelegate.setPaddingForContent(
                it.left,
                it.top,
                it.right,
                it.bottom
            )
        }
        // Paired with the removal in onViewDetached, so the sheet is added once per attach and not
        // left behind after detach.
        extraViewContainer.addExtraView(clipsFeedBottomSheetHelper.bottomSheetViewDelegate.contentView)
    }

    override fun onViewDetached() {
        super.onViewDetached()
        extraViewContainer.removeExtraView(clipsFeedBottomSheetHelper.bottomSheetViewDelegate.contentView)
    }

    override fun onBackPressed(): Boolean {
        return clipsFeedBottomSheetHelper.handleBackPress()
    }

    private fun maybePaginate(position: Int) {
        // The threshold truncates, e.g. 20 items give (20 * 0.75).toInt() = 15, so positions 15 to
        // 19 request more; 3 items give 2; with 0 items any position passes.
        if (position >= (adapter.itemCount * ITEM_INDEX_OFFSET_TRIGGER_FETCH).toInt()) {
            if (!isFetchingData) {
                asyncSubscribe(
                    fetcher.paginate()
                        .doOnSubscribe { isFetchingData = true }
                        .doFinally { isFetchingData = false }
                ) {
                    // Paginated clips are appended after existing pages; no error handler is given
                    // here, unlike the initial fetch.
                    adapter.appendData(it.map { item ->
                        PageViewModel(item)
                    })
                }
            }
        }
    }

    private fun loadFeed() {
        // Clearing first means a reload after a sort change never shows old clips alongside the
        // Loading state.
        adapter.clearData()
        pushState(ClipfinityPagerViewDelegate.State.Loading)
        asyncSubscribe(
            fetcher.initialFetch()
                .doOnSubscribe { isFetchingData = true }
                .doFinally { isFetchingData = false },
            {
                // Success replaces the adapter contents; failure pushes the Error state instead.
                updateAdapter(it)
            },
            { pushState(ClipfinityPagerViewDelegate.State.Error) }
        )
    }

    private fun updateAdapter(data: List<ClipModel>) {
        adapter.updateData(data.map { item ->
            PageViewModel(item)
        })
        // An empty first page yields Empty rather than a Loaded state with no pages.
        if (data.isEmpty()) {
            pushState(ClipfinityPagerViewDelegate.State.Empty)
        } else {
            pushState(
                ClipfinityPagerViewDelegate.State.Loaded(
                    feedType,
                    currentPosition,
                    sortOptions?.selectedSortOption
                )
            )
        }
    }

    private fun showFilterSelection() {
        sortOptions?.let { options ->
            clipsFeedBottomSheetHelper.showSortPanel(options.options) {
                clipfinityTracker.trackSortChanged(feedType, it.sort)
                options.setSelectedOption(it)
                clipsFeedBottomSheetHelper.hideSortPanel()
                fetcher.updateSortCriteria(it.sort)
                loadFeed()
            }
        }
    }

    private fun observePageEvents() {
        // Only share, avatar and keep-watching events are handled; any other page event is
        // ignored.
        directSubscribe(clipfinityPageEventDispatcher.observer()) {
            when (it) {
                is ClipfinityViewDelegate.Event.ShareClicked -> {
                    showShareSheet(it.clip)
                }
                is ClipfinityViewDelegate.Event.ChannelAvatarClicked -> {
                    clipfinityTracker.avatarClicked(
                        feedType,
                        it.clip.broadcasterId,
                        it.isLive
                    )
                    navigateToProfile(it.clip)
                }
                is ClipfinityViewDelegate.Event.KeepWatchingClicked -> {
                    clipfinityTracker.keepWatchingClicked(
                        feedType,
                        it.clip.broadcasterId,
                        it.clip.isBroadcasterLive
                    )
                    // A live broadcaster sends the user to the channel's clips page, otherwise to
                    // the source VOD at the clip's offset.
                    if (it.clip.isBroadcasterLive) {
                        navigateToProfile(it.clip)
                    } else {
                        navigateToVideo(it.clip)
                    }
                }
                else -> Unit
            }
        }
    }

    private fun navigateToProfile(clip: ClipModel) {
        // Nothing happens when the clip has no broadcaster name, since the channel link is built
        // from it.
        NullableUtils.ifNotNull(
            clip.broadcasterName
        ) {
            activityRouter.startActionViewActivityForUrl(
                activity,
                "twitch://channel/$it/clips"
            )
        }
    }

    private fun navigateToVideo(clip: ClipModel) {
        NullableUtils.ifNotNull(
            clip.vodId,
            clip.videoOffsetSeconds
        ) { vodId: String, offset: Long ->
            activityRouter.startActionViewActivityForUrl(
                activity,
                "twitch://video/$vodId?t=${offset}"
            )
        }
    }

    private fun showShareSheet(clip: ClipModel) {
        sharePanelDefaultPresenter.showShareSheet(SharePanelDefaultPresenter.SharePlayable.Clip(clip))
    }

    private fun showOverFlowSheet(context: Context, clip: ClipModel) {
        (context as? FragmentActivity)?.let { activity ->
            clipsFeedBottomSheetHelper.showModerationPanel(clip,
                object : BottomSheetModerationViewDelegate.ModerationOptionClickListener {
                    override fun onModerationOptionClicked(option: BottomSheetModerationViewDelegate.ModerationOption) {
                        // Every moderation option opens the clip report flow, and only for clips
                        // that have a slug; missing names are sent as empty strings.
                        clip.clipSlugId?.let {
                            reportDialogRouter.showReportFragment(
                                activity,
                                UserReportModel(
                                    ReportContentType.CLIP_REPORT,
                                    it,
                                    clip.broadcasterId.toString(),
                                    clip.broadcasterName ?: "",
                                    clip.broadcasterDisplayName ?: "",
                                    screenName
                                )
                            )
                        }
                    }
                })
        }
    }
}
