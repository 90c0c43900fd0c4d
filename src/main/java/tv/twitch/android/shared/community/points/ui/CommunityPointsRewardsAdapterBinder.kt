/*
 * Rebuilds a sectioned rewards list from fresh data on each bind call. Predictions and goals go in
 * one single-column section at the top, rewards go in a grid section whose columns depend on a
 * maximum item width, and an earnings section is appended only when earnings exist. All items
 * share one event dispatcher, and the binder exposes its event stream to a caller. Prediction
 * events are shown only when the multi-option experiment allows them. Goals are ordered by status
 * and then by end time.
 */
package tv.twitch.android.shared.community.points.ui

import androidx.fragment.app.FragmentActivity
import io.reactivex.Flowable
import javax.inject.Inject
import javax.inject.Provider
import tv.twitch.android.core.adapters.SpanCountStrategy
import tv.twitch.android.core.adapters.TwitchSectionAdapter
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.models.communitypoints.CommunityPointsModel
import tv.twitch.android.models.communitypoints.CommunityPointsReward
import tv.twitch.android.models.communitypoints.Goal
import tv.twitch.android.shared.community.points.R
import tv.twitch.android.shared.community.points.presenters.MultiOptionPredictionsExperiment
import tv.twitch.android.shared.community.points.pub.models.PredictionEvent
import tv.twitch.android.shared.community.points.util.CommunityPointsUtil
import tv.twitch.android.shared.community.points.util.PredictionUtil
import tv.twitch.android.shared.community.points.viewdelegate.CommunityPointsRewardsViewDelegate
import tv.twitch.android.shared.ui.menus.message.CountdownTextPresenter
import tv.twitch.android.util.CalendarProvider

class CommunityPointsRewardsAdapterBinder @Inject constructor(
private val activity: FragmentActivity,
val rewardsAdapter: TwitchSectionAdapter,
private val eventDispatcher: EventDispatcher<CommunityPointsRewardsViewDelegate.ViewEvent>,
private val countdownProvider: Provider<CountdownTextPresenter>,
private val calendarProvider: CalendarProvider,
private val predictionUtil: PredictionUtil,
private val communityPointsUtil: CommunityPointsUtil,
private val multiOptionPredictionsExperiment: MultiOptionPredictionsExperiment
){
    /**
     * Each call clears the adapter first, so bind replaces the previous content instead of
     * appending to it. Empty input lists produce empty content sections.
     */
    fun bind(models:List<CommunityPointsReward>, communityPointsModel: CommunityPointsModel, predictionEvents: List<PredictionEvent>, goals: List<Goal>) {

        // Resolved once per bind and shared by every reward tile and the earnings section, so they
        // all show the same icon.
        val pointsIcon = communityPointsUtil.getCommunityPointsIcon(communityPointsModel.imageUrl)

        val rewardItems = models.map { CommunityPointsRewardItem(activity, it, pointsIcon, communityPointsModel.canRedeemRewardsForFree, eventDispatcher, communityPointsUtil)}

        // Events the experiment rejects are dropped before items are built, so they never reach
        // the adapter.
        val filteredEvents = predictionEvents.filter { multiOptionPredictionsExperiment.shouldDisplayPredictionEvent(it) }
        val predictionEventItems = filteredEvents.map { PredictionEventItem(
                activity,
                it,
                eventDispatcher,
                countdownProvider,
                calendarProvider,
                communityPointsModel, predictionUtil, communityPointsUtil)}

        // Sorting compares status first, and endedAt only breaks ties between goals with the same
        // status.
        val goalItems = goals.map { GoalItem(
                activity,
                it,
                eventDispatcher,
                countdownProvider,
                calendarProvider)}.sortedWith(compareBy({it.model.status}, {it.model.endedAt}))

        rewardsAdapter.removeAllSections()
        // Predictions come before goals in the same single-column section, so predictions always
        // appear above goals.
        rewardsAdapter.addContentSection(
                PREDICTION_SECTION_KEY,
                predictionEventItems + goalItems,
                spanCountStrategyOverride = SpanCountStrategy.singleColumn)

        // Column count comes from the max-width dimension, so wider screens fit more reward tiles
        // per row.
        rewardsAdapter.addContentSection(
                REWARD_SECTION_KEY,
                rewardItems,
                spanCountStrategyOverride = SpanCountStrategy.MaxItemWidth(R.dimen.community_points_rewards_max_width))

        // Earnings is added last, after the reward grid, and is left out entirely when earnings is
        // null.
        if (communityPointsModel.earnings != null) {
            rewardsAdapter.addSection(CommunityPointsEarningsSection(activity, communityPointsModel, pointsIcon, eventDispatcher, communityPointsUtil))
        }
    }

    /**
     * Reads the dispatcher's stream on each access; it carries clicks from every item built by
     * bind.
     */
    val eventObserver: Flowable<CommunityPointsRewardsViewDelegate.ViewEvent> get() = eventDispatcher.eventObserver()

    /**
     * True when no section currently holds content, for example after bind with empty lists and
     * null earnings.
     */
    fun isEmpty() = !rewardsAdapter.doAnySectionsHaveContent()

    /**
     * Keys that name the two content sections added in bind.
     */
    companion object {
        private const val REWARD_SECTION_KEY = "REWARD_SECTION_KEY"
        private const val PREDICTION_SECTION_KEY = "PREDICTION_SECTION_KEY"
    }
}
