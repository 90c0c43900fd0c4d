/*
 * Shows one injected VerticalShelfContent as a list. The content is bound to the adapter once, at
 * construction, before any view is attached. Card events from the adapter are routed to the
 * theatre, a profile or the recommendation feedback sheet. Feedback coming back from the sheet is
 * applied to the list through applyToList, with a removal callback and a callback that tracks and
 * refreshes thumbnails. Back presses are answered entirely by the feedback presenter.
 */
package tv.twitch.android.feature.esports.contentlist

import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import javax.inject.Named
import tv.twitch.android.util.IntentExtras
import tv.twitch.android.app.core.BackPressListener
import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.feature.esports.adapter.EsportsContentListAdapterBinder
import tv.twitch.android.feature.esports.tracker.EsportsTracker
import tv.twitch.android.models.streams.StreamModelBase
import tv.twitch.android.routing.routers.ProfileRouter
import tv.twitch.android.routing.routers.TheatreRouter
import tv.twitch.android.shared.api.pub.VerticalShelfContent
import tv.twitch.android.shared.recommendations.RecommendationFeedbackBottomSheetViewDelegate
import tv.twitch.android.shared.recommendations.applyToList
import tv.twitch.android.shared.recommendations.RecommendationFeedbackPresenter
import tv.twitch.android.shared.recommendations.RecommendationInfoFactory
import tv.twitch.android.shared.ui.elements.bottomsheet.BottomSheetBehaviorViewDelegate
import tv.twitch.android.shared.ui.elements.list.ContentListViewDelegate

/**
 * An esports shelf shown whole (its "see all" page): binds the shelf's content and routes taps on
 * its cards.
 */
class EsportsContentListPresenter @Inject constructor(
    private val activity: FragmentActivity,
    private val adapterBinder: EsportsContentListAdapterBinder,
    @Named(IntentExtras.ParcelableContentList) private val content: VerticalShelfContent,
    private val tracker: EsportsTracker,
    private val theatreRouter: TheatreRouter,
    private val profileRouter: ProfileRouter,
    private val recommendationFeedbackPresenter: RecommendationFeedbackPresenter,
    private val recommendationInfoFactory: RecommendationInfoFactory
) : BasePresenter(), BackPressListener {

    /**
     * Needed only so feedback handling has a view to pass to applyToList; null is passed until
     * attachViewDelegate runs.
     */
    private var listViewDelegate: ContentListViewDelegate? = null

    init {
        registerInternalObjectForLifecycleEvents(recommendationFeedbackPresenter)
        // Bound in init, so the shelf's items are already in the adapter when attachViewDelegate
        // sets it on the list; the content doesn't change afterwards.
        adapterBinder.bindVerticalShelfContent(content)
        adapterBinder.eventDispatcher.directSubscribe { onCardEvent(it) }
        // The removal lambda drops the item at its absolute adapter position and does nothing when
        // the info has no position; the trailing lambda tracks the feedback, then refreshes
        // thumbnails.
        recommendationFeedbackPresenter.recommendationFeedbackSubject.directSubscribe { event ->
            event.applyToList(
                recommendationFeedbackPresenter,
                listViewDelegate?.contentView,
                { info -> info.adapterPosition?.let { adapterBinder.removeRecommendedItemAtAbsolutePosition(it) } }
            ) {
                tracker.recFeedbackClick(it.recommendationInfo, it.info.feedbackType, it.info.sourceItemId, it.info.feedbackReason)
                adapterBinder.refreshThumbnails()
            }
        }
    }

    fun attachViewDelegate(
        listViewDelegate: ContentListViewDelegate,
        bottomSheetBehaviorViewDelegate: BottomSheetBehaviorViewDelegate,
        recommendationFeedbackViewDelegate: RecommendationFeedbackBottomSheetViewDelegate
    ) {
        // Stored first so later feedback events can reach its content view, then given the
        // binder's adapter and header delegate.
        this.listViewDelegate = listViewDelegate
        listViewDelegate.setAdapter(adapterBinder.adapter)
        listViewDelegate.setIsHeaderDelegate(adapterBinder.isHeaderDelegate)
        recommendationFeedbackPresenter.attachViewDelegate(bottomSheetBehaviorViewDelegate, recommendationFeedbackViewDelegate)
    }

    override fun onActive() {
        super.onActive()
        // A screen view is tracked on each activation, not only the first.
        tracker.trackScreenView()
    }

    /**
     * Back is consumed exactly when the feedback presenter reports it handled the press.
     */
    override fun onBackPressed(): Boolean = recommendationFeedbackPresenter.onBackPressed()

    private fun onCardEvent(event: EsportsContentListAdapterBinder.CardEvent) {
        when (event) {
            is EsportsContentListAdapterBinder.CardEvent.OnLiveStreamClicked -> {
                // Live stream and replay taps open the theatre with the card's transition view;
                // the second argument is null in every route here.
                tracker.trackItemClick(event.trackingInfoProvider)
                theatreRouter.show(
                    activity,
                    event.theatrePlayableProvider.playable,
                    null,
                    event.transitionView,
                    event.theatrePlayableProvider.trackingInfo.navTag
                )
            }
            is EsportsContentListAdapterBinder.CardEvent.OnLiveStreamMoreOptionsClicked -> {
                tracker.trackItemRecFeedbackClick(event.trackingInfoProvider)
                // Only stream models get a feedback sheet; for any other model the click is still
                // tracked but nothing is shown.
                val stream = event.recommendationFeedbackInfoProvider.model as? StreamModelBase ?: return
                recommendationFeedbackPresenter.showBottomSheet(
                    recommendationInfoFactory.getRecommendationInfoForStreamModel(
                        stream, event.recommendationFeedbackInfoProvider.trackingInfo, event.adapterPosition
                    )
                )
            }
            is EsportsContentListAdapterBinder.CardEvent.OnLiveStreamProfileClicked -> {
                tracker.trackProfileItemClick(event.trackingInfoProvider)
                // Opens the channel's profile by name, with the nav tag from the card's tracking
                // info.
                profileRouter.showProfile(activity, event.viewModel.channelName, event.trackingInfoProvider.trackingInfo.navTag)
            }
            is EsportsContentListAdapterBinder.CardEvent.OnProfileClicked -> {
                tracker.trackItemClick(event.trackingInfoProvider)
                // OnProfileClicked opens the theatre with the card's playable and, unlike the
                // stream and replay cases, no transition view.
                theatreRouter.show(activity, event.theatrePlayableProvider.playable, null, null, event.theatrePlayableProvider.trackingInfo.navTag)
            }
            is EsportsContentListAdapterBinder.CardEvent.OnReplayClicked -> {
                tracker.trackItemClick(event.trackingInfoProvider)
                theatreRouter.show(
                    activity,
                    event.theatrePlayableProvider.playable,
                    null,
                    event.transitionView,
                    event.theatrePlayableProvider.trackingInfo.navTag
                )
            }
        }
    }
}
