/*
 * Drives the community points rewards panel: a header with the channel name, an options button, an
 * optional earning-multiplier line and a list or grid of rewards hosted by a
 * ContentListViewDelegate. The companion factory inflates the container layout, builds and
 * configures the list delegate, places its grid inside the container and returns the view delegate
 * hidden. Presenters call render with Loading or Loaded, and user actions leave as ViewEvents
 * through eventDispatcher. The list only shows content after setAdapter hands it an adapter, and
 * maybeShow both reveals the panel and announces it with a Show event.
 */
package tv.twitch.android.shared.community.points.viewdelegate

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import javax.inject.Inject
import tv.twitch.android.core.adapters.ImpressionTracker
import tv.twitch.android.core.adapters.SpanCountStrategy
import tv.twitch.android.core.adapters.TwitchSectionAdapter
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.models.channel.ChannelInfo
import tv.twitch.android.models.communitypoints.CommunityPointsModel
import tv.twitch.android.models.communitypoints.CommunityPointsReward
import tv.twitch.android.models.communitypoints.Goal
import tv.twitch.android.models.communitypoints.PointGainMultiplier
import tv.twitch.android.shared.community.points.R
import tv.twitch.android.shared.community.points.pub.models.PredictionEvent
import tv.twitch.android.shared.community.points.ui.CommunityPointsRewardsBackStrategy
import tv.twitch.android.shared.community.points.util.CommunityPointsUtil
import tv.twitch.android.shared.ui.elements.list.ContentListViewDelegate
import tv.twitch.android.shared.ui.elements.list.ListOrGridSpacingItemDecoration
import tv.twitch.android.shared.ui.elements.list.ListViewDelegateConfig
import tv.twitch.android.shared.ui.elements.list.ListViewState
import tv.twitch.android.core.resources.R as ResourcesR
import tv.twitch.android.core.strings.R as StringsR

/**
 * contentView must already contain the header, options and multiplier views, because the fields
 * below look them up in it at construction.
 */
class CommunityPointsRewardsViewDelegate @Inject constructor(
    context: Context,
    contentView: View,
    private val listViewDelegate: ContentListViewDelegate,
    private val communityPointsUtil: CommunityPointsUtil
) :
    RxViewDelegate<CommunityPointsRewardsViewDelegate.ViewState,
            CommunityPointsRewardsViewDelegate.ViewEvent>(context, contentView) {

    /**
     * Loading only switches the list into its loading state, while Loaded also carries what the
     * header and multiplier line need.
     */
    sealed class ViewState : ViewDelegateState {
        object Loading : ViewState()
        data class Loaded(
            val multipliers: List<PointGainMultiplier>,
            val channelInfo: ChannelInfo
        ) : ViewState()
    }

    /**
     * Of these events, this class itself pushes only Show and OptionClicked.
     */
    sealed class ViewEvent : ViewDelegateEvent {
        data class Show(val backStrategy: CommunityPointsRewardsBackStrategy) : ViewEvent()
        data class Clicked(val model: CommunityPointsReward) : ViewEvent()
        data class OptionClicked(val channelInfo: ChannelInfo) : ViewEvent()
        data class EarnDescriptionClicked(val model: CommunityPointsModel) : ViewEvent()
        data class PredictionClicked(val predictionEvent: PredictionEvent) : ViewEvent()
        data class GoalClicked(val goal: Goal) : ViewEvent()
    }

    private val headerText: TextView = contentView.findViewById(R.id.header_title)
    private val optionsButton: ImageView = contentView.findViewById(R.id.reward_options)
    private val multiplierText: TextView = contentView.findViewById(R.id.multiplier_text)

    /**
     * Each Loaded render rewrites the header, the options listener and the multiplier line
     * together, so they always reflect the same state.
     */
    override fun render(state: ViewState) {
        when(state) {
            is ViewState.Loading -> listViewDelegate.render(ListViewState.Loading)
            is ViewState.Loaded -> {
                listViewDelegate.render(ListViewState.Loaded)

                // The channel display name is substituted into the rewards title string.
                headerText.text = context.getString(StringsR.string.streamer_rewards_title, state.channelInfo.displayName)
                // The listener is replaced on every Loaded render, so a click always carries the
                // channelInfo of the latest state.
                optionsButton.setOnClickListener {
                    eventDispatcher.pushEvent(ViewEvent.OptionClicked(state.channelInfo))
                }
                // The multiplier line is filled in and made visible only when at least one
                // multiplier is present. An empty list hides the view.
                if (state.multipliers.isNotEmpty()) {
                    // All multipliers are reduced to one value by calculateMultiplier, and its
                    // toString form fills the multiplier string.
                    multiplierText.text = context.getString(
                        StringsR.string.multiplier_long,
                        communityPointsUtil.calculateMultiplier(state.multipliers).toString()
                    )
                    multiplierText.visibility = View.VISIBLE
                } else {
                    multiplierText.visibility = View.GONE
                }
            }
        }
    }

    /**
     * The view is made visible first, then observers receive the back strategy in a Show event.
     */
    fun maybeShow(backStrategy: CommunityPointsRewardsBackStrategy) {
        show()
        eventDispatcher.pushEvent(ViewEvent.Show(backStrategy))
    }

    fun setAdapter(adapter: TwitchSectionAdapter) {
        listViewDelegate.setAdapter(adapter)
    }

    /**
     * The list delegate gets the same configuration change notice after the base class handles it.
     */
    override fun onConfigurationChanged() {
        super.onConfigurationChanged()
        listViewDelegate.onConfigurationChanged()
    }

    fun setImpressionTracker(impressionTracker: ImpressionTracker) {
        listViewDelegate.addImpressionTracker(impressionTracker)
    }

    companion object {
        /**
         * Builds a ready-to-use but hidden delegate whose list sits inside the
         * copo_rewards_list_container view.
         */
        fun createRewardsViewDelegate(
            context: Context,
            communityPointsUtil: CommunityPointsUtil
        ): CommunityPointsRewardsViewDelegate {
            val inflater = LayoutInflater.from(context)
            // Inflated with no parent and not attached, so the root is returned detached.
            val root = inflater.inflate(R.layout.reward_layout_container, null, false)
            val container = root.findViewById<ViewGroup>(R.id.copo_rewards_list_container)
            val listViewDelegate = ContentListViewDelegate.createCustom(
                inflater,
                container,
                ListViewDelegateConfig.custom(
                    ListOrGridSpacingItemDecoration(context = context),
                    SpanCountStrategy.PerSection
                )
            )
            // The grid does not take part in nested scrolling with an enclosing scrolling parent.
            listViewDelegate.gridView.isNestedScrollingEnabled = false
            listViewDelegate.setGridViewId(ResourcesR.id.community_points_rewards_gridview)
            // Moves the grid out of wherever the list delegate put it and into the rewards
            // container.
            listViewDelegate.removeFromParentAndAddTo(container)

            val viewDelegate = CommunityPointsRewardsViewDelegate(
                context,
                root,
                listViewDelegate,
                communityPointsUtil
            )
            // Starts hidden, and maybeShow makes it visible.
            viewDelegate.visibility = View.GONE
            return viewDelegate
        }
    }
}
