/*
 * Builds adapter items for each kind of esports shelf entry, passing the injected activity,
 * experience and other dependencies along with per-item helper providers. Each card method reads
 * the content node from its view model and wraps that node in whichever tracking,
 * recommendation-feedback or playable providers that card takes. The private helpers choose their
 * behavior by the node's subtype. Two of them throw IllegalArgumentException at construction for
 * other subtypes: feedback accepts only categories and live streams, and playables accept only
 * replays, live streams and profiles. Header, sub-header and see-all items take no node and get no
 * providers.
 */
package tv.twitch.android.feature.esports.adapter

import android.app.Activity
import android.graphics.Rect
import android.os.Parcelable
import javax.inject.Inject
import javax.inject.Provider
import tv.twitch.android.app.core.Experience
import tv.twitch.android.core.adapters.RecyclerAdapterItem
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.feature.esports.adapter.item.CategoryViewModel
import tv.twitch.android.feature.esports.adapter.item.EsportsCategoryRecyclerItem
import tv.twitch.android.feature.esports.adapter.item.EsportsFeaturedLiveStreamRecyclerItem
import tv.twitch.android.feature.esports.adapter.item.EsportsHeaderRecyclerItem
import tv.twitch.android.feature.esports.adapter.item.EsportsLiveRecyclerItem
import tv.twitch.android.feature.esports.adapter.item.EsportsLiveStreamRecyclerItemEvent
import tv.twitch.android.feature.esports.adapter.item.EsportsLiveStreamViewModel
import tv.twitch.android.feature.esports.adapter.item.EsportsProfileRecyclerItem
import tv.twitch.android.feature.esports.adapter.item.EsportsProfileViewModel
import tv.twitch.android.feature.esports.adapter.item.EsportsReplayRecyclerItem
import tv.twitch.android.feature.esports.adapter.item.EsportsReplayViewModel
import tv.twitch.android.feature.esports.adapter.item.EsportsSeeAllButtonRecyclerItem
import tv.twitch.android.feature.esports.adapter.item.EsportsSubHeaderRecyclerItem
import tv.twitch.android.feature.esports.adapter.item.HeaderModelViewModel
import tv.twitch.android.shared.api.pub.IResumeWatchingFetcher
import tv.twitch.android.shared.api.pub.VerticalShelfContentNode
import tv.twitch.android.shared.recommendations.RecommendationFeedbackInfoProvider
import tv.twitch.android.shared.ui.cards.live.StreamAutoPlayOverlayPresenter
import tv.twitch.android.shared.ui.cards.live.StreamAutoPlayPresenter
import tv.twitch.android.shared.verticals.TheatrePlayableProvider
import tv.twitch.android.shared.verticals.tracker.VerticalTrackingInfoProvider

class EsportsRecyclerViewFactory @Inject constructor(
    private val activity: Activity,
    private val experience: Experience,
    private val resumeWatchingFetcher: IResumeWatchingFetcher,
    private val streamAutoPlayOverlayPresenterProvider: Provider<StreamAutoPlayOverlayPresenter>,
    private val streamAutoPlayPresenterProvider: Provider<StreamAutoPlayPresenter>
) {

    /**
     * Category cards get tracking and recommendation feedback but no playable, so categoryModel
     * must be a Category node or createRecFeedbackInfoProvider throws before the item is built.
     */
    fun createCategoryCard(
        categoryViewModel: CategoryViewModel,
        categoryEventDispatcher: EventDispatcher<EsportsCategoryRecyclerItem.Event>
    ): RecyclerAdapterItem {
        return EsportsCategoryRecyclerItem(
            activity,
            categoryViewModel,
            createVerticalTrackingInfoProvider(categoryViewModel.categoryModel),
            createRecFeedbackInfoProvider(categoryViewModel.categoryModel),
            experience,
            categoryEventDispatcher
        )
    }

    fun createHeaderItem(
        headerViewModel: HeaderModelViewModel,
        headerEventDispatcher: EventDispatcher<EsportsHeaderRecyclerItem.Event>
    ): RecyclerAdapterItem {
        return EsportsHeaderRecyclerItem(activity, headerViewModel, headerEventDispatcher)
    }

    /**
     * All three providers are built from the same liveStream node, so that one node passes both
     * the feedback and the playable subtype checks. The overlay presenter is handed over as a
     * Provider, not as an instance.
     */
    fun createLiveCard(
        model: EsportsLiveStreamViewModel,
        rect: Rect?,
        liveEventDispatcher: EventDispatcher<EsportsLiveStreamRecyclerItemEvent>
    ): RecyclerAdapterItem {
        val liveStream = model.liveStream
        return EsportsLiveRecyclerItem(
            activity,
            model,
            rect,
            createVerticalTrackingInfoProvider(liveStream),
            createRecFeedbackInfoProvider(liveStream),
            createTheatrePlayableProvider(liveStream),
            streamAutoPlayOverlayPresenterProvider,
            liveEventDispatcher
        )
    }

    /**
     * Takes the same inputs as createLiveCard but builds the featured variant, which receives the
     * autoplay presenter Provider instead of the overlay one. The dispatcher and Provider
     * arguments are passed in the opposite order to createLiveCard.
     */
    fun createFeaturedLiveCard(
        model: EsportsLiveStreamViewModel,
        rect: Rect?,
        liveEventDispatcher: EventDispatcher<EsportsLiveStreamRecyclerItemEvent>
    ): RecyclerAdapterItem {
        val liveStream = model.liveStream
        return EsportsFeaturedLiveStreamRecyclerItem(
            activity,
            model,
            rect,
            createVerticalTrackingInfoProvider(liveStream),
            createRecFeedbackInfoProvider(liveStream),
            createTheatrePlayableProvider(liveStream),
            liveEventDispatcher,
            streamAutoPlayPresenterProvider
        )
    }

    /**
     * Profile cards get tracking and a playable but no feedback provider, so profileNode only
     * needs to be a kind that EsportsTheatrePlayableProvider accepts.
     */
    fun createProfileCard(
        model: EsportsProfileViewModel,
        profileEventDispatcher: EventDispatcher<EsportsProfileRecyclerItem.Event>
    ): RecyclerAdapterItem {
        return EsportsProfileRecyclerItem(
            activity,
            model,
            createVerticalTrackingInfoProvider(model.profileNode),
            createTheatrePlayableProvider(model.profileNode),
            profileEventDispatcher
        )
    }

    /**
     * Replay cards also receive the resume-watching fetcher and, like profiles, get no feedback
     * provider. replayNode must be a node kind that the playable provider accepts, or building the
     * card throws.
     */
    fun createReplayCard(
        model: EsportsReplayViewModel,
        replayEventDispatcher: EventDispatcher<EsportsReplayRecyclerItem.Event>
    ): RecyclerAdapterItem {
        return EsportsReplayRecyclerItem(
            activity,
            model,
            resumeWatchingFetcher,
            createVerticalTrackingInfoProvider(model.replayNode),
            createTheatrePlayableProvider(model.replayNode),
            replayEventDispatcher
        )
    }

    fun createSubHeaderItem(model: EsportsSubHeaderRecyclerItem.SubHeaderModel): RecyclerAdapterItem {
        return EsportsSubHeaderRecyclerItem(activity, model)
    }

    fun createSeeAllButton(
        viewModel: EsportsSeeAllButtonRecyclerItem.SeeAllButtonViewModel,
        seeAllEventDispatcher: EventDispatcher<EsportsSeeAllButtonRecyclerItem.Event>
    ): RecyclerAdapterItem {
        return EsportsSeeAllButtonRecyclerItem(activity, viewModel, seeAllEventDispatcher)
    }

    /**
     * The returned provider works out its sub-section on each read, so an unsupported node is not
     * rejected here but only when subSection is accessed.
     */
    private fun createVerticalTrackingInfoProvider(node: VerticalShelfContentNode): VerticalTrackingInfoProvider {
        return EsportsVerticalTrackingInfoProvider(node)
    }

    // Recommendation feedback is only available for categories and live streams
    private fun createRecFeedbackInfoProvider(shelfContentNode: VerticalShelfContentNode): RecommendationFeedbackInfoProvider {
        // Example: a Category node yields its gameModel and a LiveStream node its streamModelBase.
        // A Replay or Profile node throws, and the message names the content type taken from the
        // node's tracking info.
        val model: Parcelable = when (shelfContentNode) {
            is VerticalShelfContentNode.Category -> shelfContentNode.gameModel
            is VerticalShelfContentNode.LiveStream -> shelfContentNode.streamModelBase
            else -> throw IllegalArgumentException("RecFeedback not supported for contentType: ${shelfContentNode.trackingInfo.contentType}")
        }
        return EsportsRecFeedbackInfoProvider(model, shelfContentNode)
    }

    /**
     * Unsupported node kinds throw from the provider's init block, which runs while the card's
     * arguments are evaluated and so before any item constructor runs.
     */
    private fun createTheatrePlayableProvider(shelfContentNode: VerticalShelfContentNode): TheatrePlayableProvider {
        return EsportsTheatrePlayableProvider(shelfContentNode)
    }
}
