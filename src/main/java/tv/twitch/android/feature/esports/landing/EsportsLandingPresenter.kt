/*
 * Drives the esports directory page through five states. Init is pushed from init, Loading starts
 * every fetch, and each fetch ends in Loaded, Empty (no shelf groups) or Error; the attached view
 * renders each state. The directory is fetched on activation until one load succeeds, and again on
 * every pull to refresh. Each fetch gets a new request id, latency timing and a fresh bind of the
 * adapter's sections. Card, header and see-all events route to the theatre, profile, category or
 * content list screens. More-options taps open the feedback sheet, whose results are applied back
 * to the list.
 */
package tv.twitch.android.feature.esports.landing

import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import javax.inject.Named
import tv.twitch.android.util.IntentExtras
import tv.twitch.android.app.core.BackPressListener
import tv.twitch.android.core.adapters.ImpressionTracker
import tv.twitch.android.core.fetchers.RequestIdHolder
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.feature.esports.EsportsRouterImpl
import tv.twitch.android.feature.esports.adapter.EsportsAdapterBinder
import tv.twitch.android.feature.esports.adapter.item.EsportsSeeAllButtonRecyclerItem
import tv.twitch.android.feature.esports.adapter.item.HeaderModelViewModel
import tv.twitch.android.feature.esports.tracker.EsportsLatencyTracker
import tv.twitch.android.feature.esports.tracker.EsportsTracker
import tv.twitch.android.feature.esports.tracker.NonContentNodeClick
import tv.twitch.android.models.GameModel
import tv.twitch.android.models.esports.EsportsCategoryLauncherModel
import tv.twitch.android.models.esports.EsportsTrackingSection
import tv.twitch.android.models.streams.StreamModelBase
import tv.twitch.android.routing.routers.CategoryRouter
import tv.twitch.android.routing.routers.EsportsRouter
import tv.twitch.android.routing.routers.ProfileRouter
import tv.twitch.android.routing.routers.TheatreRouter
import tv.twitch.android.shared.api.pub.VerticalDirectoryResponseModel
import tv.twitch.android.shared.recommendations.RecommendationFeedbackBottomSheetViewDelegate
import tv.twitch.android.shared.recommendations.RecommendationFeedbackInfoProvider
import tv.twitch.android.shared.recommendations.RecommendationFeedbackPresenter
import tv.twitch.android.shared.recommendations.RecommendationInfoFactory
import tv.twitch.android.shared.recommendations.applyToList
import tv.twitch.android.shared.ui.elements.bottomsheet.BottomSheetBehaviorViewDelegate
import tv.twitch.android.shared.verticals.IVerticalDirectoryProvider
import tv.twitch.android.shared.verticals.tracker.VerticalTrackingInfoProvider
import tv.twitch.android.util.Optional

/**
 * The esports directory (the landing page, or a category's subdirectory): loads the vertical
 * directory, binds its shelves and routes taps on the cards, headers and "see all" buttons.
 */
class EsportsLandingPresenter @Inject constructor(
    private val activity: FragmentActivity,
    private val adapterBinder: EsportsAdapterBinder,
    private val verticalDirectoryProvider: IVerticalDirectoryProvider,
    private val tracker: EsportsTracker,
    private val latencyTracker: EsportsLatencyTracker,
    private val theatreRouter: TheatreRouter,
    private val categoryRouter: CategoryRouter,
    private val profileRouter: ProfileRouter,
    private val esportsRouter: EsportsRouter,
    private val esportsRouterImpl: EsportsRouterImpl,
    private val recommendationFeedbackPresenter: RecommendationFeedbackPresenter,
    private val recommendationInfoFactory: RecommendationInfoFactory,
    private val requestIdHolder: RequestIdHolder,
    private val impressionTracker: ImpressionTracker,
    @Named(IntentExtras.StringGameName) private val optionalGameName: Optional<String>
) : RxPresenter<EsportsLandingPresenter.State, EsportsLandingViewDelegate>(), BackPressListener {

    sealed class State : PresenterState, ViewDelegateState {
        object Init : State()
        object Loading : State()
        data class Loaded(val directory: VerticalDirectoryResponseModel) : State()
        object Error : State()
        object Empty : State()
    }

    /**
     * Only OnPulledToRefresh is acted on, in attachViewDelegate; Unsupported and anything else are
     * ignored there.
     */
    sealed class Event : ViewDelegateEvent {
        object OnPulledToRefresh : Event()
        object Unsupported : Event()
    }

    /**
     * Set in attachViewDelegate; before that, scrollToTop does nothing and feedback handling
     * passes a null view.
     */
    private var viewDelegate: EsportsLandingViewDelegate? = null
    /**
     * Becomes true only after a successful fetch, so an error or an unfinished request leaves
     * onActive to fetch again on the next activation; pull to refresh fetches whatever its value.
     */
    private var loaded = false

    /**
     * Passed to the binder with each directory bind, so every fetch's sections report to the same
     * listener.
     */
    private val impressionListener = object : ImpressionTracker.Listener {
        override fun onScrollFinished(viewedItems: Set<ImpressionTracker.Item>) {
            // A scroll that finishes while the page is inactive tracks no impressions.
            if (!isActive()) return
            // Every content card is its own tracking info provider; headers and buttons are not.
            viewedItems.forEach { item ->
                (item.recyclerAdapterItem as? VerticalTrackingInfoProvider)?.let { tracker.trackItemImpression(it) }
            }
        }
    }

    init {
        registerInternalObjectForLifecycleEvents(recommendationFeedbackPresenter)
        // The State types are also ViewDelegateState, so each state is handed to the view as is.
        viewAndStateObserver().directSubscribe { (delegate, state) -> delegate.render(state) }
        adapterBinder.getEventDispatcher().directSubscribe { onCardEvent(it) }
        // Unlike the content list page, removal here goes by the item's identifier rather than its
        // adapter position; the trailing lambda tracks the feedback and refreshes thumbnails.
        recommendationFeedbackPresenter.recommendationFeedbackSubject.directSubscribe { event ->
            event.applyToList(
                recommendationFeedbackPresenter,
                viewDelegate?.contentView,
                { adapterBinder.removeItemByIdentifier(it.itemIdentifier) }
            ) {
                tracker.recFeedbackClick(it.recommendationInfo, it.info.feedbackType, it.info.sourceItemId, it.info.feedbackReason)
                adapterBinder.refreshThumbnails()
            }
        }
        // Pushed last, once the observers above are in place.
        pushState(State.Init)
    }

    fun attachViewDelegate(
        viewDelegate: EsportsLandingViewDelegate,
        bottomSheetBehaviorViewDelegate: BottomSheetBehaviorViewDelegate,
        recommendationFeedbackViewDelegate: RecommendationFeedbackBottomSheetViewDelegate
    ) {
        // Stores the view, attaches it as the state target, then gives it the adapter, header
        // delegate and impression tracker from the binder.
        this.viewDelegate = viewDelegate
        super.attach(viewDelegate)
        viewDelegate.setAdapter(adapterBinder.adapter)
        viewDelegate.setIsHeaderDelegate(adapterBinder.getIsHeaderDelegate())
        viewDelegate.setImpressionTracker(impressionTracker)
        recommendationFeedbackPresenter.attachViewDelegate(bottomSheetBehaviorViewDelegate, recommendationFeedbackViewDelegate)
        // Each attach subscribes to that view's events; any pull to refresh refetches, even after
        // a successful load.
        viewDelegate.eventObserver().directSubscribe {
            if (it == Event.OnPulledToRefresh) fetchDirectory()
        }
    }

    override fun onActive() {
        super.onActive()
        // The screen view is tracked on every activation, but the directory is fetched only until
        // one load succeeds.
        tracker.trackScreenView()
        if (!loaded) fetchDirectory()
    }

    override fun onBackPressed(): Boolean = recommendationFeedbackPresenter.onBackPressed()

    /**
     * Does nothing before a view is attached.
     */
    fun scrollToTop() {
        viewDelegate?.scrollToTop()
    }

    private fun fetchDirectory() {
        // The timer starts and Loading is shown before the request; a new request id is generated
        // per fetch, and see-all later passes requestIdHolder.requestId on.
        latencyTracker.startTimer()
        pushState(State.Loading)
        requestIdHolder.generateRequestId()
        verticalDirectoryProvider.provideVerticalDirectorySingle().asyncSubscribe({ directory ->
            loaded = true
            // Old sections are cleared before binding, so a refresh replaces the list rather than
            // appending to it.
            adapterBinder.clearSections()
            adapterBinder.bindVerticalDirectory(directory, impressionListener)
            // The timer is stopped with true on success and false on error.
            latencyTracker.stopLatencyTimer(true)
            // For example, a response with zero shelfGroups is still bound, leaving the list
            // empty, and shows Empty; one with three groups shows Loaded.
            pushState(if (directory.shelfGroups.isEmpty()) State.Empty else State.Loaded(directory))
        }, {
            latencyTracker.stopLatencyTimer(false)
            // On error, the adapter keeps whatever an earlier fetch bound, and loaded keeps its
            // value.
            pushState(State.Error)
        })
    }

    private fun onCardEvent(event: EsportsAdapterBinder.CardEvent) {
        when (event) {
            is EsportsAdapterBinder.CardEvent.OnGameClicked -> {
                // A game card opens its esports category with the game id as a string; the title
                // falls back to the game's display name when the card's title is blank (empty or
                // only whitespace).
                tracker.trackItemClick(event.trackingInfoProvider)
                val game = event.categoryViewModel.categoryModel.gameModel
                esportsRouter.showEsportsCategory(
                    activity,
                    EsportsCategoryLauncherModel.FromInternal(
                        categoryId = game.id.toString(),
                        gameName = game.name,
                        title = event.categoryViewModel.title.ifBlank { game.displayName },
                        subtitle = event.categoryViewModel.subtitle,
                        boxArtUrl = game.boxArtUrl
                    ),
                    null
                )
            }
            is EsportsAdapterBinder.CardEvent.OnGameMoreOptionsClicked -> {
                // Game and live stream cards share one feedback path; showRecommendationFeedback
                // picks the info builder by model type.
                tracker.trackItemRecFeedbackClick(event.trackingInfoProvider)
                showRecommendationFeedback(event.recommendationFeedbackInfoProvider, event.adapterPosition)
            }
            is EsportsAdapterBinder.CardEvent.OnLiveStreamMoreOptionsClicked -> {
                tracker.trackItemRecFeedbackClick(event.trackingInfoProvider)
                showRecommendationFeedback(event.recommendationFeedbackInfoProvider, event.adapterPosition)
            }
            is EsportsAdapterBinder.CardEvent.OnLiveStreamClicked -> {
                tracker.trackItemClick(event.trackingInfoProvider)
                // Opens the theatre with the card's transition view and the nav tag from its
                // tracking info.
                theatreRouter.show(
                    activity,
                    event.theatrePlayableProvider.playable,
                    null,
                    event.transitionView,
                    event.theatrePlayableProvider.trackingInfo.navTag
                )
            }
            is EsportsAdapterBinder.CardEvent.OnLiveStreamProfileClicked -> {
                tracker.trackProfileItemClick(event.trackingInfoProvider)
                // Opens the channel's profile by name with the card's nav tag.
                profileRouter.showProfile(activity, event.viewModel.channelName, event.trackingInfoProvider.trackingInfo.navTag)
            }
            is EsportsAdapterBinder.CardEvent.OnReplayClicked -> {
                tracker.trackItemClick(event.trackingInfoProvider)
                theatreRouter.show(
                    activity,
                    event.theatrePlayableProvider.playable,
                    null,
                    event.transitionView,
                    event.theatrePlayableProvider.trackingInfo.navTag
                )
            }
            is EsportsAdapterBinder.CardEvent.OnProfileClicked -> {
                tracker.trackItemClick(event.trackingInfoProvider)
                // A profile card opens the theatre, with no transition view.
                theatreRouter.show(
                    activity,
                    event.theatrePlayableProvider.playable,
                    null,
                    null,
                    event.theatrePlayableProvider.trackingInfo.navTag
                )
            }
            is EsportsAdapterBinder.CardEvent.OnSeeAllButtonClicked -> when (val model = event.viewModel) {
                is EsportsSeeAllButtonRecyclerItem.SeeAllButtonViewModel.SubDirectoryViewModel -> {
                    // A subdirectory see-all is tracked as GameSpecific under the launcher's game
                    // name and opens that category.
                    tracker.trackNonContentNodeClick(
                        NonContentNodeClick.ShowAllClick(section = EsportsTrackingSection.GameSpecific, gameName = model.categoryLauncherModel.gameName)
                    )
                    esportsRouter.showEsportsCategory(activity, model.categoryLauncherModel, null)
                }
                is EsportsSeeAllButtonRecyclerItem.SeeAllButtonViewModel.ContentListViewModel -> {
                    // Tracked as GameSpecific when a game name was injected and as TopLive
                    // otherwise; the injected game name and the request id from the latest fetch
                    // go to the content list screen.
                    tracker.trackNonContentNodeClick(
                        NonContentNodeClick.ShowAllClick(
                            section = if (optionalGameName.isPresent()) EsportsTrackingSection.GameSpecific else EsportsTrackingSection.TopLive,
                            shelfType = model.content.shelfType,
                            gameName = optionalGameName.get()
                        )
                    )
                    esportsRouterImpl.showEsportsContentList(activity, model.content, requestIdHolder.requestId, optionalGameName.get(), null)
                }
            }
            is EsportsAdapterBinder.CardEvent.OnHeaderClicked -> {
                val header = event.categoryViewModel
                // Only category headers react to taps; other header kinds do nothing. The title
                // falls back to the game's display name only when the header's title is null, so a
                // blank title is kept, unlike on a game card.
                if (header is HeaderModelViewModel.CategoryHeaderViewModel) {
                    tracker.trackNonContentNodeClick(NonContentNodeClick.SectionTitleClick(gameName = header.gameName))
                    esportsRouter.showEsportsCategory(
                        activity,
                        EsportsCategoryLauncherModel.FromInternal(
                            categoryId = header.categoryId.toString(),
                            gameName = header.gameName,
                            title = header.title ?: header.gameDisplayName,
                            subtitle = header.subtitle,
                            boxArtUrl = header.coverArtUrl
                        ),
                        null
                    )
                }
            }
        }
    }

    /**
     * Stream and game models get feedback info built with the card's tracking info and adapter
     * position; any other model returns without showing a sheet.
     */
    private fun showRecommendationFeedback(infoProvider: RecommendationFeedbackInfoProvider, position: Int) {
        val info = when (val model = infoProvider.model) {
            is StreamModelBase -> recommendationInfoFactory.getRecommendationInfoForStreamModel(model, infoProvider.trackingInfo, position)
            is GameModel -> recommendationInfoFactory.getRecommmendationInfoForGameModel(model, infoProvider.trackingInfo, position)
            else -> return
        }
        recommendationFeedbackPresenter.showBottomSheet(info)
    }
}
