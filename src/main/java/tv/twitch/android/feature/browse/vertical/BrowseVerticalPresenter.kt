/*
 * Presents one browse vertical. fetch() loads the directory from verticalDirectoryProvider into
 * adapterBinder, and onAdapterEvent() turns card taps into tracking calls followed by router
 * navigation. The list view arrives later through attachViewDelegate(), so every use of it is
 * null-safe until then. Recommendation feedback from the bottom sheet flows back in through the
 * subject subscribed in init, which removes or redraws cards. onActive() triggers the first load
 * and a page view, and onInactive() re-arms the page view.
 */
package tv.twitch.android.feature.browse.vertical

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import javax.inject.Named
import tv.twitch.android.app.core.BackPressListener
import tv.twitch.android.core.adapters.ImpressionTracker
import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.models.NavTag
import tv.twitch.android.models.browse.FilterableContentType
import tv.twitch.android.routing.routers.BrowseRouter
import tv.twitch.android.routing.routers.CategoryRouter
import tv.twitch.android.routing.routers.ProfileRouter
import tv.twitch.android.routing.routers.TheatreRouter
import tv.twitch.android.shared.recommendations.RecommendationFeedbackBottomSheetViewDelegate
import tv.twitch.android.shared.recommendations.RecommendationFeedbackPresenter
import tv.twitch.android.shared.recommendations.RecommendationInfoFactory
import tv.twitch.android.shared.recommendations.applyToList
import tv.twitch.android.shared.ui.elements.bottomsheet.BottomSheetBehaviorViewDelegate
import tv.twitch.android.shared.ui.elements.list.ContentListViewDelegate
import tv.twitch.android.shared.ui.elements.list.ListViewState
import tv.twitch.android.shared.verticals.IVerticalDirectoryProvider
import tv.twitch.android.shared.verticals.tracker.VerticalTracker
import tv.twitch.android.util.LogTag
import tv.twitch.android.util.Logger

/**
 * A browse vertical: loads the vertical's shelves, shows them, and routes taps on their cards.
 */
class BrowseVerticalPresenter @Inject constructor(
    private val activity: FragmentActivity,
    private val adapterBinder: BrowseVerticalAdapterBinder,
    private val verticalDirectoryProvider: IVerticalDirectoryProvider,
    private val tracker: VerticalTracker,
    private val theatreRouter: TheatreRouter,
    private val categoryRouter: CategoryRouter,
    private val browseRouter: BrowseRouter,
    private val profileRouter: ProfileRouter,
    private val recommendationFeedbackPresenter: RecommendationFeedbackPresenter,
    private val recommendationInfoFactory: RecommendationInfoFactory,
    private val impressionTracker: ImpressionTracker,
    @Named(NamedObjects.NAV_TAG) private val navTag: NavTag
) : BasePresenter(), BackPressListener {

    /**
     * Null until attachViewDelegate() runs, so fetch() and the feedback handler skip view calls
     * before then rather than failing.
     */
    private var listViewDelegate: ContentListViewDelegate? = null
    /**
     * Set only on a successful load, so after an error the next onActive() fetches again.
     */
    private var loaded = false
    /**
     * Cleared in onInactive(), so each return to the active state tracks exactly one page view:
     * active, inactive, active gives two.
     */
    private var pageViewTracked = false

    init {
        registerInternalObjectForLifecycleEvents(recommendationFeedbackPresenter)
        // Adapter events are subscribed once, at construction, so taps are handled even before a
        // view is attached.
        adapterBinder.getEventObserver().directSubscribe { onAdapterEvent(it) }
        // The first lambda removes the card named by the feedback from the adapter. The trailing
        // one records the undo click and redraws. listViewDelegate?.contentView is passed as null
        // if no view is attached yet.
        recommendationFeedbackPresenter.recommendationFeedbackSubject.directSubscribe { event ->
            event.applyToList(
                recommendationFeedbackPresenter,
                listViewDelegate?.contentView,
                { adapterBinder.removeItemByIdentifier(it.itemIdentifier) }
            ) {
                tracker.trackRecFeedbackUndoClick(it.recommendationInfo, it.info.feedbackType, it.info.sourceItemId, it.info.feedbackReason)
                // Refreshes every row instead of one position, because this handler has no
                // position for the restored card.
                adapterBinder.adapter.notifyDataSetChanged()
            }
        }
    }

    fun attachViewDelegate(
        listViewDelegate: ContentListViewDelegate,
        bottomSheetBehaviorViewDelegate: BottomSheetBehaviorViewDelegate,
        recommendationFeedbackViewDelegate: RecommendationFeedbackBottomSheetViewDelegate
    ) {
        this.listViewDelegate = listViewDelegate
        // The adapter is set on the view before the impression tracker is attached, so the tracker
        // sees the rows that are already bound.
        listViewDelegate.setAdapter(adapterBinder.adapter)
        impressionTracker.setListener(adapterBinder.impressionTrackerListener)
        listViewDelegate.addImpressionTracker(impressionTracker)
        listViewDelegate.enablePullToRefresh()
        // Only PullToRefresh events trigger a reload, and any other list event is ignored here.
        listViewDelegate.eventObserver().directSubscribe {
            if (it == ContentListViewDelegate.ListViewEvent.PullToRefresh) fetch()
        }
        // The bottom-sheet views are handed to the feedback presenter, which owns showing the
        // sheet. This presenter only asks it to show one.
        recommendationFeedbackPresenter.attachViewDelegate(bottomSheetBehaviorViewDelegate, recommendationFeedbackViewDelegate)
    }

    override fun onActive() {
        super.onActive()
        // Loads only until one load has succeeded. Later loads come from pull-to-refresh.
        if (!loaded) fetch()
        if (!pageViewTracked) {
            pageViewTracked = true
            tracker.trackPageView()
        }
    }

    override fun onInactive() {
        super.onInactive()
        pageViewTracked = false
    }

    /**
     * Returns the feedback presenter's answer, so this presenter consumes a back press only when
     * that presenter does.
     */
    override fun onBackPressed(): Boolean = recommendationFeedbackPresenter.onBackPressed()

    private fun fetch() {
        // Shows the loading state first, and the outcome below replaces it. With no view attached,
        // this and the later render calls are skipped.
        listViewDelegate?.render(ListViewState.Loading)
        verticalDirectoryProvider.provideVerticalDirectorySingle().asyncSubscribe({ response ->
            loaded = true
            // The binder is cleared before binding, so a refresh replaces the shelves rather than
            // appending them after the old ones.
            adapterBinder.reset()
            adapterBinder.bindVertical(response)
            // Stops any pull-to-refresh spinner on success and on failure alike, so a refresh
            // never leaves it running.
            listViewDelegate?.setRefreshing(false)
            // The state depends on the bound item count: a response that binds no items gives 0
            // and so Empty, and one card or more gives Loaded.
            listViewDelegate?.render(if (adapterBinder.adapter.itemCount == 0) ListViewState.Empty else ListViewState.Loaded)
        }, {
            // On failure, loaded stays false and the old adapter contents are kept, but the view
            // switches to the Error state.
            listViewDelegate?.setRefreshing(false)
            listViewDelegate?.render(ListViewState.Error)
        })
    }

    /**
     * Every branch tracks first and navigates second, so an analytics call runs even when
     * navigation does nothing.
     */
    private fun onAdapterEvent(event: BrowseVerticalAdapterBinder.Event) {
        when (event) {
            is BrowseVerticalAdapterBinder.Event.OnStreamClicked -> {
                tracker.trackItemClick(event.trackingInfoProvider)
                // The nav tag comes from the stream's own tracking info, not from this presenter's
                // navTag, and the third argument is passed as null.
                theatreRouter.show(
                    activity,
                    event.theatrePlayableProvider.playable,
                    null,
                    event.transitionView,
                    event.theatrePlayableProvider.trackingInfo.navTag
                )
            }
            is BrowseVerticalAdapterBinder.Event.OnStreamTagClicked -> {
                tracker.trackTagItemClick(event.trackingInfoProvider, event.tag)
                // The tag opens browse filtered to streams, while the category tag branch below
                // uses Categories.
                browseRouter.showBrowse(activity, FilterableContentType.Streams, event.tag, navTag)
            }
            is BrowseVerticalAdapterBinder.Event.OnStreamChannelAvatarClicked -> {
                tracker.trackProfileItemClick(event.trackingInfoProvider)
                // If the stream has no channel name, the click is still tracked but no profile
                // opens.
                event.model.channelName?.let { profileRouter.showProfile(activity, it, navTag) }
            }
            is BrowseVerticalAdapterBinder.Event.OnStreamMoreOptionsClicked -> {
                tracker.trackItemRecFeedbackClick(event.trackingInfoProvider)
                // The bottom sheet gets recommendation info built from the stream model, its
                // tracking info and the card's adapter position.
                recommendationFeedbackPresenter.showBottomSheet(
                    recommendationInfoFactory.getRecommendationInfoForStreamModel(
                        event.model, event.trackingInfoProvider.trackingInfo, event.adapterPosition
                    )
                )
            }
            is BrowseVerticalAdapterBinder.Event.OnCategoryClicked -> {
                tracker.trackItemClick(event.trackingInfoProvider)
                // The category opens with a bundle that carries the tapped item's tracking id
                // under "trackingId".
                categoryRouter.showCategory(activity, event.game, navTag, categoryBundle(event.trackingInfoProvider.trackingInfo.itemTrackingId))
            }
            is BrowseVerticalAdapterBinder.Event.OnCategoryTagClicked -> {
                tracker.trackTagItemClick(event.trackingInfoProvider, event.tag)
                browseRouter.showBrowse(activity, FilterableContentType.Categories, event.tag, navTag)
            }
            is BrowseVerticalAdapterBinder.Event.OnSuggestedTagClicked -> {
                tracker.trackTagItemClick(event.trackingInfoProvider, event.tagModel)
                // Same route as a category tap, but the bundle also carries the tapped tag under
                // "tagModel".
                categoryRouter.showCategory(
                    activity,
                    event.gameModel,
                    navTag,
                    categoryBundle(event.trackingInfoProvider.trackingInfo.itemTrackingId).apply {
                        putParcelable("tagModel", event.tagModel)
                    }
                )
            }
            is BrowseVerticalAdapterBinder.Event.OnItemImpression -> tracker.trackItemImpression(event.trackingInfoProvider)
            is BrowseVerticalAdapterBinder.Event.OnViewAllCategoryClicked -> {
                tracker.trackViewAllShelfItemClick(event.trackingId, event.categoryId, event.fallbackLocalizedShelfTitle)
                // View-all uses the nav tag and tracking id carried by the event, not this
                // presenter's navTag.
                categoryRouter.showCategory(activity, event.gameModel, event.navTag, categoryBundle(event.trackingId))
            }
            is BrowseVerticalAdapterBinder.Event.UnsupportedErrorEvent -> Logger.e(LogTag.DEFAULT, event.t.message)
        }
    }

    /**
     * Builds a new Bundle on every call, so extras added by one caller, such as "tagModel", never
     * leak into another navigation.
     */
    private fun categoryBundle(trackingId: String) = Bundle().apply {
        putString("trackingId", trackingId)
    }

    companion object {
        object NamedObjects {
            const val STRING_VERTICAL_ID = "stringVerticalId"
            const val VERTICAL_DISPLAY_TITLE = "verticalDisplayTitle"
            const val STRING_VERTICAL_ITEM_PAGE = "stringVerticalItemPage"
            const val NAV_TAG = "verticalNavTag"
        }
    }
}
