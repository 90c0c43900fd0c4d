/*
 * Builds the row list for the multi-option prediction view, one MultiOptionRecyclerItem per
 * outcome, with the winning outcome moved to the front. Each item gets the UI model, its badge
 * URL, its original outcome index and whether it matches the selected position. All items push
 * events into one dispatcher, which eventObserver exposes.
 */
package tv.twitch.android.shared.community.points.adapter

import androidx.fragment.app.FragmentActivity
import io.reactivex.Flowable
import javax.inject.Inject
import tv.twitch.android.core.adapters.TwitchAdapter
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.shared.community.points.presenters.PredictionState
import tv.twitch.android.shared.community.points.pub.models.PredictionEvent
import tv.twitch.android.shared.community.points.ui.PredictionDetailsUIModelFactory
import tv.twitch.android.shared.community.points.util.PredictionUtil
import tv.twitch.android.shared.community.points.viewdelegate.MultiOptionPredictionViewDelegate

class MultiOptionPredictionsAdapterBinder @Inject constructor(
    private val activity: FragmentActivity,
    val adapter: TwitchAdapter,
    private val eventDispatcher: EventDispatcher<MultiOptionPredictionViewDelegate.Event>,
    private val predictionsUIModelFactory: PredictionDetailsUIModelFactory,
    private val predictionUtil: PredictionUtil
) {

    fun eventObserver(): Flowable<MultiOptionPredictionViewDelegate.Event> =
        eventDispatcher.eventObserver()

    fun bind(
        predictionEvent: PredictionEvent,
        predictionStatus: PredictionState.PredictionStatusState,
        selectedPosition: Int
    ) {
        // The factory is called once per outcome with the same event and status each time. Rows
        // are told apart by badge, index and the chosen flag.
        val adapterItems = predictionEvent.outcomes.mapIndexed { index, outcome ->
            val multiOptionsModel = predictionsUIModelFactory.createPredictionDetailsUIModel(
                predictionEvent,
                predictionStatus
            )

            return@mapIndexed MultiOptionRecyclerItem(
                activity,
                multiOptionsModel,
                eventDispatcher,
                predictionUtil.getPredictionBadgeUrl(
                    outcome.badge,
                    predictionEvent.channelId.toInt()
                ),
                index,
                // Passing selected position to the item
                chosen = selectedPosition == index
            )
        }.toMutableList()

        // If there is a winner of the prediction we'll put it in the front
        predictionEvent.winningOutcomeIndex.takeIf { it > 0 }?.let {
            // Index 0 is already first and negative values leave the order alone. Otherwise,
            // winner 2 in [A, B, C] gives [C, A, B]. Items keep their original index, so position
            // and index differ after the move, and an index past the end makes removeAt throw.
            adapterItems.add(0, adapterItems.removeAt(it))
        }

        // An empty adapter always takes setAdapterItems, so the first bind replaces the list.
        // Later binds with the same outcome count go to updateItems.
        if (adapter.itemCount > 0 && adapter.itemCount == predictionEvent.outcomes.size) {
            adapter.updateItems(adapterItems)
        } else {
            adapter.setAdapterItems(adapterItems)
        }
    }

    fun clear() {
        adapter.clear()
    }
}
