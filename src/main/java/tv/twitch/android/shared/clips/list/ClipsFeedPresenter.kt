/*
 * Drives a paged feed of clips. While the presenter is active it asks the fetcher for clips under
 * the selected sort option and binds each page into the adapter. It also switches the attached
 * list view between progress, content and no-results states. Sort changes arrive through the
 * bottom sheet helper and clear and re-request the list. Clip taps go to a profile, the theatre
 * player or the clip feed, depending on channel context and the experiment flag. No list output
 * appears until attachViewDelegate has stored a delegate, and requests are only sent while the
 * presenter is active.
 */
package tv.twitch.android.shared.clips.list

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Named
import tv.twitch.android.core.activities.ExtraViewContainer
import tv.twitch.android.core.fragments.TwitchFragment
import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.models.Game
import tv.twitch.android.models.NavTag
import tv.twitch.android.models.Profile
import tv.twitch.android.models.analytics.VideoPlayArgBundle
import tv.twitch.android.models.channel.ChannelInfo
import tv.twitch.android.models.clips.ClipModel
import tv.twitch.android.models.clips.ClipSortOptionsViewModel
import tv.twitch.android.models.clips.ClipsSort
import tv.twitch.android.models.clips.FeedType
import tv.twitch.android.models.player.VideoRequestPlayerType
import tv.twitch.android.models.tags.CuratedTag
import tv.twitch.android.models.tags.Tag
import tv.twitch.android.provider.experiments.helpers.ClipfinityExperiment
import tv.twitch.android.routing.routers.ClipfinityRouter
import tv.twitch.android.routing.routers.ProfileRouter
import tv.twitch.android.routing.routers.TheatreRouter
import tv.twitch.android.shared.analytics.availbility.Availability
import tv.twitch.android.shared.analytics.availbility.AvailabilityComponent
import tv.twitch.android.shared.analytics.availbility.AvailabilityTracker
import tv.twitch.android.shared.api.pub.clips.TopClipsResponse
import tv.twitch.android.shared.filterable.content.FilterableContentProvider
import tv.twitch.android.shared.filterable.content.FilterableContentSortMethod
import tv.twitch.android.shared.report.pub.ReportContentType
import tv.twitch.android.shared.report.pub.ReportDialogRouter
import tv.twitch.android.shared.report.pub.UserReportModel
import tv.twitch.android.shared.ui.cards.autoplay.AutoActivateScrollListener
import tv.twitch.android.shared.ui.cards.autoplay.LivePreviewController
import tv.twitch.android.shared.ui.elements.bottomsheet.moderation.BottomSheetModerationViewDelegate
import tv.twitch.android.shared.ui.elements.list.ContentListViewDelegate
import tv.twitch.android.shared.ui.elements.list.ListViewDelegateConfig
import tv.twitch.android.models.ModelDependencyNames
import tv.twitch.android.util.IntentExtras

/**
 * Implements FilterableContentProvider but reports no sort methods or tag filtering, so the only
 * sorting is this presenter's own clip sort panel. It is open so that subclasses can replace
 * trackViewEvents.
 */
open class ClipsFeedPresenter @Inject constructor(
    internal val activity: FragmentActivity,
    private val extraViewContainer: ExtraViewContainer,
    private val adapterBinder: ClipsFeedAdapterBinder,
    private val clipsFetcher: ClipsFeedFetcher,
    private val clipsTracker: ClipsFeedListTracker,
    private val profileRouter: ProfileRouter,
    private val videoRequestPlayerType: VideoRequestPlayerType,
    @Named(IntentExtras.StringGameName) private var gameName: String?,
    private val channelInfo: ChannelInfo?,
    private val livePreviewController: LivePreviewController,
    private val clipsFeedBottomSheetHelper: ClipsFeedBottomSheetHelper,
    private val videoPlayArgBundle: VideoPlayArgBundle?,
    private val theatreRouter: TheatreRouter,
    private val clipfinityRouter: ClipfinityRouter,
    private val clipfinityExperiment: ClipfinityExperiment,
    internal val reportDialogRouter: ReportDialogRouter,
    private val availabilityTracker: AvailabilityTracker,
    @Named(ModelDependencyNames.ScreenName) internal val screenName: String
) : BasePresenter(), FilterableContentProvider {

    /**
     * Stays null until attachViewDelegate runs, and every view update before then is skipped
     * through the safe calls.
     */
    private var listViewDelegate: ContentListViewDelegate? = null

    /**
     * Set when a page binds nothing or arrives without a cursor. It decides whether the trailing
     * loading row is kept, and it is reset to false each time the clip content is cleared.
     */
    private var allClipsReceived = false
    /**
     * Becomes true after the first request finishes, whether it succeeds or fails, and never goes
     * back to false. It decides whether view events are tracked in finishRequest or in onActive.
     */
    private var initialRequestCompleted = false

    /**
     * Cleared on the first playback start and set back to true by clearContent.
     */
    private var firstPlay = true

    /**
     * Fixed at construction from the injected gameName. Any non-null name, even an empty one,
     * gives Game.Clips, and null gives Profile.Clips.
     */
    private val navTag = when {
        gameName == null -> Profile.Clips
        else -> Game.Clips
    }

    /**
     * Starts on PopularDay. Requests, the criteria header, the no-content config and the clip feed
     * launch all read the selected option from this one instance.
     */
    private val sortOptions = ClipSortOptionsViewModel(ClipsSort.PopularDay)

    /**
     * Passed to the adapter with every page of clips, so every bound row reports its taps here.
     */
    private val mInteractionListener = object : ClipRecyclerItem.ClipInteractionListener {
        override fun onModerationButtonClicked(clipModel: ClipModel) {
            clipsFeedBottomSheetHelper.showModerationPanel(
                clipModel,
                object : BottomSheetModerationViewDelegate.ModerationOptionClickListener {
                    // The chosen option is not inspected, so any moderation choice opens the clip
                    // report dialog.
                    override fun onModerationOptionClicked(option: BottomSheetModerationViewDelegate.ModerationOption) {
                        val clipSlugId = clipModel.clipSlugId
                        // A clip without a slug id cannot be reported, so the selection then does
                        // nothing.
                        if (clipSlugId != null) {
                            reportDialogRouter.showReportFragment(
                                activity,
                                UserReportModel(
                                    ReportContentType.CLIP_REPORT,
                                    clipSlugId,
                                    clipModel.broadcasterId.toString(),
                                    clipModel.broadcasterName ?: "",
                                    clipModel.broadcasterDisplayName ?: "",
                                    screenName
                                )
                            )
                        }
                    }
                })
        }

        override fun onTitleClicked(model: ClipModel?, position: Int) {
            // Title taps are ignored entirely on a channel's own clip feed.
            if (!isViewingClipsForChannel()) {
                pauseAutoPlay()

                // Autoplay has already been paused by this point, even when the model is null and
                // nothing else happens.
                if (model == null) {
                    return
                }
                val normalizedPositionForTracking = adapterBinder.getNormalizedPositionForTracking(position)
                model.clipSlugId?.let {
                    clipsTracker.trackProfileTapped(model.broadcasterId, normalizedPositionForTracking, it)
                }
                // A clip without a broadcaster name still records the tracking event but opens no
                // profile.
                model.broadcasterName?.let { broadcasterName ->
                    Bundle().let { extras ->
                        extras.putString("contentType", "clips_content")
                        profileRouter.showProfile(
                            activity,
                            broadcasterName,
                            navTag,
                            model.broadcasterDisplayName,
                            extras
                        )
                    }
                }
            }
        }

        override fun onPlaybackStarted() {
            if (firstPlay) {
                firstPlay = false
            }
        }

        override fun onClipTheatreModeClicked(
            clipModel: ClipModel,
            position: Int,
            thumbnail: View,
            thumbnailElevation: Int
        ) {
            // The experiment flag alone decides between the clip feed and the theatre player.
            if (clipfinityExperiment.isClipfinityPlayerEnabled()) {
                openClipFeed(clipModel)
            } else {
                openClipInTheatre(clipModel, position, thumbnail)
            }
        }
    }

    private val mClipsCriteriaSelectedListener =
        ClipsCriteriaModelRecyclerItem.ClipsCriteriaSelectedListener { clipSortOptionViewModel ->
            clipsFeedBottomSheetHelper.hideSortPanel()
            // The panel is always hidden first. Picking the option that is already selected
            // changes nothing else.
            if (clipSortOptionViewModel.selected) {
                return@ClipsCriteriaSelectedListener
            }
            // The selection must be updated before the header and the refresh run, because both
            // read sortOptions.selectedSortOption.
            sortOptions.setSelectedOption(clipSortOptionViewModel)
            refreshClipFiltersText()
            refreshClipsContent()
            // Tracks the sort's tracking string together with its enum ordinal.
            clipsTracker.trackSortByFilter(clipSortOptionViewModel.sort.trackingString, clipSortOptionViewModel.sort.ordinal)
        }

    private val mOnCriteriaClickListener = ClipsCriteriaSectionItem.OnCriteriaClickListener {
        // Shows every sort option in the panel, with the selected one marked by its view model.
        clipsFeedBottomSheetHelper.showSortPanel(sortOptions.options, mClipsCriteriaSelectedListener)
    }

    protected fun getClipsTracker(): ClipsFeedListTracker {
        return clipsTracker
    }

    override fun getSortMethods(): List<FilterableContentSortMethod> = emptyList()
    override fun getGlobalDefaultSortMethod(): FilterableContentSortMethod? = null
    override fun getUserSavedDefaultSortMethod(): FilterableContentSortMethod? = null
    override fun supportsFilterByTag(): Boolean = false

    override fun setNavTag(tag: NavTag?) {
        // no-op; filtering by tag isn't supported
    }

    override fun getOnTagClickSubject(): Observable<CuratedTag>? = null

    /**
     * Both arguments are ignored, and the call becomes a full refresh.
     */
    override fun applyTags(selectedTag: Tag?, sortMethod: FilterableContentSortMethod?) {
        refreshContent()
    }

    override fun getListViewConfig(): ListViewDelegateConfig {
        return ListViewDelegateConfig.cardsInListOnly(activity)
    }

    override fun attachViewDelegate(viewDelegate: ContentListViewDelegate) {
        viewDelegate.run {
            setAdapter(adapterBinder.adapter)
            // Each scroll callback asks for another page. requestMoreContent only sends the
            // request while the presenter is active.
            setOnScrollListener { requestMoreContent() }
            setOnRefreshListener { refreshContent() }
            allowOverlayingNoContentOntoContent(true)

            // If the clips feed is on a landscape device or a very large screen, we'll constrain the width
            limitWidthInLandscapeOrLargeScreen()

            listViewDelegate = this
        }

        // Autoplay previews are attached to the delegate's grid and snap to fullscreen, and they
        // run regardless of battery level.
        livePreviewController.configureForRecyclerView(viewDelegate.gridView, 1)
        livePreviewController.setHorizontalSnapBehavior(AutoActivateScrollListener.SnapBehavior.Fullscreen)
        livePreviewController.setCheckBatteryLevel(false)
    }

    override fun onConfigurationChanged() {
        super.onConfigurationChanged()
        listViewDelegate?.onConfigurationChanged()
    }

    protected open fun trackViewEvents() {
        clipsTracker.trackViewEvents(null)
    }

    private fun openClipFeed(model: ClipModel) {
        // A game name takes precedence over channel info. If neither is present, feedType is null
        // and no feed opens.
        val feedType: FeedType? = when {
            gameName != null -> gameName?.let { FeedType.Game(it) }
            channelInfo?.name != null -> channelInfo.name?.let { FeedType.Channel(it, channelInfo.id) }
            else -> null
        }

        feedType?.let {
            // The fetcher's next cursor and cached clips are handed over, so the feed can carry on
            // from what this list already loaded.
            clipfinityRouter.showClipFeed(
                activity,
                feedType,
                sortOptions.selectedSortOption,
                model,
                clipsFetcher.nextCursor,
                clipsFetcher.cachedClips
            )
        }
    }

    private fun openClipInTheatre(
        model: ClipModel,
        position: Int,
        thumbnail: View
    ) {
        val extras = Bundle().apply {
            // Null when the clip has no slug id, so the array extra is then null.
            val arrayClipIds = model.clipSlugId?.let { adapterBinder.getFollowingClipIds(it) }
            putString("videoRequestPlayerType", videoRequestPlayerType.toString())
            putInt("clipPosition", position)
            putStringArray("arrayClipIds", arrayClipIds)
            videoPlayArgBundle?.let { putParcelable("parcelablevideoPlayArgsBundle", it) }
        }
        theatreRouter.show(activity, model, extras, thumbnail, navTag)
    }

    private fun updateView() {
        // The no-results view is shown whenever the adapter has no clips. The message comes from
        // the current game name and sort option.
        listViewDelegate?.setNoResultsVisible(!adapterBinder.hasClips())
        listViewDelegate?.updateNoContentConfig(
            clipsFeedBottomSheetHelper.createNoContentConfig(
                gameName,
                sortOptions.selectedSortOption
            )
        )
    }

    /**
     * Used for sort changes. Unlike refreshContent, it does not check isActive itself and leaves
     * firstPlay alone. The request step still stops when the presenter is inactive.
     */
    private fun refreshClipsContent() {
        adapterBinder.removePostLoading()
        listViewDelegate?.showProgress()
        clearBasicClipContent()
        requestMoreContent()
    }

    private fun clearBasicClipContent() {
        allClipsReceived = false
        clipsFetcher.clear()
        adapterBinder.clear()
    }

    /**
     * Clears the clip content and also resets firstPlay and drops the loading row. It is used by
     * refreshContent.
     */
    private fun clearContent() {
        clearBasicClipContent()
        firstPlay = true
        adapterBinder.clear()
        adapterBinder.removePostLoading()
    }

    private fun refreshClipFiltersText() {
        // Re-adds the sort criteria header to the adapter. The header has to be restored after
        // clears, which empty the adapter.
        adapterBinder.addSortCriteria(sortOptions.selectedSortOption, mOnCriteriaClickListener)
    }

    override fun onActive() {
        super.onActive()

        listViewDelegate?.allowOverlayingNoContentOntoContent(true)

        // The bottom sheet view belongs in the extra view container only while the presenter is
        // active. onInactive removes it, so the two calls stay paired.
        extraViewContainer.addExtraView(clipsFeedBottomSheetHelper.bottomSheetViewDelegate.contentView)

        // Returning to a list that has already loaded tracks view events again. The first tracking
        // happens in finishRequest instead.
        if (initialRequestCompleted) {
            trackViewEvents()
        }

        // When the fetcher asks for a refresh, the list reloads. Otherwise the existing content
        // only has its empty state and no-content config refreshed.
        if (clipsFetcher.shouldRefresh()) {
            refreshContent()
        } else {
            updateView()
        }
        resumeAutoPlay()
    }

    override fun onInactive() {
        super.onInactive()
        pauseAutoPlay()
        listViewDelegate?.allowOverlayingNoContentOntoContent(false)

        extraViewContainer.removeExtraView(clipsFeedBottomSheetHelper.bottomSheetViewDelegate.contentView)
    }

    private fun resumeAutoPlay() {
        livePreviewController.setActive(true)
    }

    private fun pauseAutoPlay() {
        livePreviewController.setActive(false)
    }

    private fun refreshContent() {
        // Returns without clearing anything when the presenter is inactive, so a pull-to-refresh
        // then has no effect.
        if (!isActive()) {
            return
        }
        listViewDelegate?.showProgress()
        clearContent()
        requestMoreContent()
    }

    fun handleBackKeyPressed(): Boolean {
        return clipsFeedBottomSheetHelper.handleBackPress()
    }

    fun isViewingClipsForChannel(): Boolean {
        return channelInfo != null
    }

    private fun requestMoreContent() {
        if (!isActive()) {
            return
        }
        // The subscription is tied to the presenter's lifecycle through asyncSubscribe. Results
        // arrive in the two handlers below.
        asyncSubscribe(
            clipsFetcher.requestClips(sortOptions.selectedSortOption),
            ::onTopClipsRequestSuccess,
            ::onTopClipsRequestError
        )
    }

    internal fun onTopClipsRequestSuccess(response: TopClipsResponse) {
        // For example, a page that binds clips but has an empty or null cursor still marks the
        // list as complete. A result of 0 from bindClips marks it complete whatever the cursor is.
        if (adapterBinder.bindClips(response.models, channelInfo == null, mInteractionListener) == 0 ||
            response.cursor.isNullOrEmpty()
        ) {
            allClipsReceived = true
        }
        // The flag is read rather than the fresh result, so once a page ends the list, the loading
        // row stays off until the content is cleared.
        if (allClipsReceived) {
            adapterBinder.removePostLoading()
        } else {
            adapterBinder.addPostLoading()
        }
        availabilityTracker.trackAvailability(AvailabilityComponent.ClipsList, Availability.Available)
        finishRequest()
    }

    internal fun onTopClipsRequestError(e: Throwable) {
        // On error the loading row is removed but allClipsReceived is left unchanged. The
        // ClipsList availability is reported as unavailable, with the error message.
        adapterBinder.removePostLoading()
        availabilityTracker.trackAvailability(AvailabilityComponent.ClipsList, Availability.Unavailable(e.message))
        finishRequest()
    }

    private fun finishRequest() {
        // Both the full-screen progress and the pull-to-refresh spinner are stopped, whichever of
        // them started the request.
        listViewDelegate?.hideProgress()
        listViewDelegate?.setRefreshing(false)
        updateView()

        // The check must come before initialRequestCompleted is set, so view events are tracked
        // here exactly once, after the first request.
        if (!initialRequestCompleted) {
            trackViewEvents()
        }
        initialRequestCompleted = true
        // Runs after every request, success or error, so the sort header is present again after a
        // clear.
        refreshClipFiltersText()
    }

    fun onPlayerVisibilityTransition(visibility: TwitchFragment.VisibilityTransition) {
        // Forwarded so that previews can react when the player is shown or hidden.
        livePreviewController.onPlayerVisibilityTransition(visibility)
    }
}
