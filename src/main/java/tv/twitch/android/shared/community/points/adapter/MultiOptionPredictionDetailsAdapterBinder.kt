/*
 * Turns a details-state prediction into one MultiOptionDetailsAdapterItem per outcome and loads
 * them into the injected adapter. bind asks the UI model factory for the per-outcome details and
 * pairs each with its badge URL and the channel's points settings. It also flags the winning
 * outcome. Every item shares this binder's event dispatcher, which eventObserver exposes, and
 * clear empties the adapter.
 */
package tv.twitch.android.shared.community.points.adapter

import androidx.fragment.app.FragmentActivity
import io.reactivex.Flowable
import javax.inject.Inject
import tv.twitch.android.core.adapters.TwitchAdapter
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.shared.community.points.models.MultiOptionDetailsItemModel
import tv.twitch.android.shared.community.points.models.PredictionUserState
import tv.twitch.android.shared.community.points.presenters.PredictionState
import tv.twitch.android.shared.community.points.ui.PredictionDetailsUIModelFactory
import tv.twitch.android.shared.community.points.util.PredictionUtil
import tv.twitch.android.shared.community.points.viewdelegate.PredictionViewDelegateEvent
import tv.twitch.android.shared.community.points.viewdelegate.PredictionViewHelper

class MultiOptionPredictionDetailsAdapterBinder @Inject constructor(
    private val activity: FragmentActivity,
    val adapter: TwitchAdapter,
    private val eventDispatcher: EventDispatcher<PredictionViewDelegateEvent>,
    private val predictionsUIModelFactory: PredictionDetailsUIModelFactory,
    private val predictionUtil: PredictionUtil,
    private val predictionViewHelper: PredictionViewHelper
) {

    /**
     * Spend and spectate taps from every row are pushed into this dispatcher, so this stream
     * carries them all.
     */
    fun eventObserver(): Flowable<PredictionViewDelegateEvent> = eventDispatcher.eventObserver()

    fun bind(
        predictionState: PredictionState.Details,
        userState: PredictionUserState
    ) {
        val multiOptionsDetailsModel = predictionsUIModelFactory.createPredictionDetailsUIModel(
            predictionState.predictionEvent,
            predictionState.predictionStatus
        )

        val adapterItems = ArrayList<MultiOptionDetailsAdapterItem>()
        // Each step appends to adapterItems. Details are matched to predictionEvent.outcomes by
        // position, so the details list must not be longer than outcomes.
        multiOptionsDetailsModel.outcomeDetailsList.mapIndexed { index, model ->
            val badgeUrl = predictionUtil.getPredictionBadgeUrl(
                predictionState.predictionEvent.outcomes[index].badge,
                predictionState.predictionEvent.channelId.toInt()
            )

            // Points settings, user state and detail texts are the same for every row. Only the
            // index, details, badge and winner flag vary, and isWinner is true for at most one
            // row: winningOutcomeIndex 1 marks only the second.
            val item = MultiOptionDetailsItemModel(
                predictionIndex = index,
                outcomeDetails = model,
                badgeIconUrl = badgeUrl,
                channelPointName = predictionState.channelSettings.pointsName,
                predictionUserState = userState,
                channelPointIcon = predictionState.channelSettings.icon,
                isWinner = multiOptionsDetailsModel.winningOutcomeIndex == index,
                detailSubtext = multiOptionsDetailsModel.detailSubtext,
                detailText = multiOptionsDetailsModel.detailText
            )
            adapterItems.add(
                MultiOptionDetailsAdapterItem(
                    activity,
                    item,
                    eventDispatcher,
                    predictionViewHelper
                )
            )
        }

        // With an unchanged count the new items go to updateItems; any change, such as a first
        // bind into an empty adapter, goes through setAdapterItems. Zero items into an empty
        // adapter counts as unchanged.
        if (adapter.itemCount == adapterItems.size) {
            adapter.updateItems(adapterItems)
        } else {
            adapter.setAdapterItems(adapterItems)
        }
    }

    fun clear() {
        adapter.clear()
    }
}
