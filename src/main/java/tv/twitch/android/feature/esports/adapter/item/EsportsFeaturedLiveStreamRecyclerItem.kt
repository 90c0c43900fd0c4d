/*
 * Shows a featured esports live stream as a recycler item with an auto-play card and a bottom info
 * panel, and turns taps on it into events on a shared event dispatcher. The item holds the model,
 * optional margins and the providers, while the nested view holder is built from the item's
 * layout. On a tap, the view holder finds its bound item by binding adapter position and asks that
 * item to push a stream, profile or more-options event. Binding copies channel and stream details
 * plus the item's margins into the bottom info delegate. Tracking-info calls made on the item are
 * delegated to trackingInfoProvider.
 */
package tv.twitch.android.feature.esports.adapter.item

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import javax.inject.Provider
import tv.twitch.android.core.adapters.AdapterItemIdProvider
import tv.twitch.android.core.adapters.ModelRecyclerAdapterItem
import tv.twitch.android.core.adapters.ViewHolderGenerator
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.feature.esports.R
import tv.twitch.android.shared.recommendations.RecommendationFeedbackInfoProvider
import tv.twitch.android.shared.ui.cards.live.IStreamAutoPlayPresenter
import tv.twitch.android.shared.ui.cards.live.StreamAutoPlayViewDelegate
import tv.twitch.android.shared.ui.cards.live.StreamAutoPlayViewHolder
import tv.twitch.android.shared.verticals.TheatrePlayableProvider
import tv.twitch.android.shared.verticals.tracker.VerticalTrackingInfoProvider

class EsportsFeaturedLiveStreamRecyclerItem(
    activity: Activity,
    model: EsportsLiveStreamViewModel,
    private val bottomInfoViewMargins: Rect?,
    private val trackingInfoProvider: VerticalTrackingInfoProvider,
    private val recommendationFeedbackInfoProvider: RecommendationFeedbackInfoProvider,
    private val theatrePlayableProvider: TheatrePlayableProvider,
    private val eventDispatcher: EventDispatcher<EsportsLiveStreamRecyclerItemEvent>,
    private val streamAutoPlayPresenterProvider: Provider<out IStreamAutoPlayPresenter>,
) : ModelRecyclerAdapterItem<EsportsLiveStreamViewModel>(
    activity, model
), AdapterItemIdProvider, VerticalTrackingInfoProvider by trackingInfoProvider {

    /**
     * The item is identified by its live stream's tracking id, as AdapterItemIdProvider requires.
     */
    override val itemIdentifier: String = model.liveStream.trackingInfo.itemTrackingId

    /**
     * Every new view holder receives the presenter provider itself rather than a presenter
     * instance.
     */
    override fun newViewHolderGenerator() = ViewHolderGenerator { view: View ->
        AutoPlayEnabledViewHolder(view, streamAutoPlayPresenterProvider)
    }

    override fun getViewHolderResId(): Int = R.layout.esports_featured_live_recycler_item

    /**
     * The position comes from the view holder at click time, and is sent with both info providers
     * and the model.
     */
    private fun handleMoreOptionsClicked(position: Int) {
        eventDispatcher.pushEvent(
            EsportsLiveStreamRecyclerItemEvent.OnLiveStreamMoreOptionsClicked(
                model,
                position,
                trackingInfoProvider,
                recommendationFeedbackInfoProvider
            )
        )
    }

    /**
     * Unlike the stream-click and more-options events, this event carries no adapter position.
     */
    private fun handleProfileClicked() {
        eventDispatcher.pushEvent(
            EsportsLiveStreamRecyclerItemEvent.OnLiveStreamProfileClicked(
                model,
                trackingInfoProvider
            )
        )
    }

    /**
     * The item's private fields are reachable here because this is a nested class, so click
     * handlers can read the dispatcher and providers of whichever item is currently bound.
     */
    class AutoPlayEnabledViewHolder(
        root: View,
        autoPlayPresenterProvider: Provider<out IStreamAutoPlayPresenter>,
    ) : StreamAutoPlayViewHolder<EsportsFeaturedLiveStreamRecyclerItem>(root, autoPlayPresenterProvider) {

        private val bottomInfoContainer: ViewGroup
        override val autoPlayViewDelegate: StreamAutoPlayViewDelegate
        private val esportsLiveBottomInfoViewDelegate: EsportsLiveBottomInfoViewDelegate

        init {
            // The container must be looked up before the bottom info delegate is created, since
            // that delegate is added into it.
            bottomInfoContainer = root.findViewById(R.id.bottom_info_container)
            val context = root.context
            // Assigned in init because autoPlayViewDelegate overrides an abstract property of the
            // base view holder.
            autoPlayViewDelegate = StreamAutoPlayViewDelegate(context, root)

            val viewContext = root.context
            esportsLiveBottomInfoViewDelegate =
                EsportsLiveBottomInfoViewDelegate.createAndAddToContainer(
                    viewContext,
                    bottomInfoContainer
                )

            itemView.setOnClickListener {
                // The position is read when the tap happens rather than when the holder is bound,
                // so it follows the item's current place in the adapter.
                val position = bindingAdapterPosition
                val item = getBindingDataItem<EsportsFeaturedLiveStreamRecyclerItem>(position)
                // No event is sent when no item is found for that position.
                if (item != null) {
                    item.eventDispatcher.pushEvent(
                        EsportsLiveStreamRecyclerItemEvent.OnLiveStreamClicked(
                            item.model,
                            position,
                            autoPlayViewDelegate.thumbnail,
                            item.trackingInfoProvider,
                            item.theatrePlayableProvider
                        )
                    )
                }
            }

            esportsLiveBottomInfoViewDelegate.setViewsClickListener(object :
                EsportsLiveBottomInfoViewDelegate.Listener {
                // This looks up the item without a position and with a safe cast, so a bound item
                // of another type is silently ignored.
                override fun onProfileClicked() {
                    (getBindingDataItem() as? EsportsFeaturedLiveStreamRecyclerItem)?.handleProfileClicked()
                }

                override fun onMoreOptionsClicked() {
                    // The position is read once and used both to find the item and inside the
                    // pushed event, so the two always agree.
                    val position = bindingAdapterPosition
                    getBindingDataItem<EsportsFeaturedLiveStreamRecyclerItem>(position)?.handleMoreOptionsClicked(position)
                }
            })
        }

        /**
         * The bottom info mixes fields from the item model with fields from its nested stream
         * model, and the margins may be null.
         */
        override fun onBindStreamDataItem(item: EsportsFeaturedLiveStreamRecyclerItem) {
            val streamRecyclerItemViewModel = item.model.streamRecyclerItemViewModel
            esportsLiveBottomInfoViewDelegate.bind(
                EsportsLiveBottomInfoViewDelegate.BottomInfoViewModel(
                    item.model.channelName,
                    streamRecyclerItemViewModel.streamModel.channelLogoURL,
                    streamRecyclerItemViewModel.streamModel.broadcastTitle,
                    item.model.subtitle,
                    item.model.isFeatured
                ),
                item.bottomInfoViewMargins
            )
        }
    }
}
