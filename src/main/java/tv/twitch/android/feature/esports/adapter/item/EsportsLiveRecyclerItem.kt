/*
 * Provides the recycler list item for one esports live stream, along with its view holder. The
 * holder builds an autoplay thumbnail delegate and a bottom-info delegate once per item view. On
 * each bind it fills both from the item's model and its margins. Clicks on the card, the profile
 * or the more-options button are matched to the item bound at that moment and sent through the
 * item's `EventDispatcher` as `EsportsLiveStreamRecyclerItemEvent`s, each carrying the model and
 * the tracking providers.
 */
package tv.twitch.android.feature.esports.adapter.item

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import javax.inject.Provider
import tv.twitch.android.core.adapters.AbstractTwitchRecyclerViewHolder
import tv.twitch.android.core.adapters.AdapterItemIdProvider
import tv.twitch.android.core.adapters.ModelRecyclerAdapterItem
import tv.twitch.android.core.adapters.RecyclerAdapterItem
import tv.twitch.android.core.adapters.ViewHolderGenerator
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.feature.esports.R
import tv.twitch.android.shared.recommendations.RecommendationFeedbackInfoProvider
import tv.twitch.android.shared.ui.cards.live.StreamAutoPlayOverlayPresenter
import tv.twitch.android.shared.ui.cards.live.StreamAutoPlayViewDelegate
import tv.twitch.android.shared.verticals.TheatrePlayableProvider
import tv.twitch.android.shared.verticals.tracker.VerticalTrackingInfoProvider

/**
 * Calls to `VerticalTrackingInfoProvider` are delegated to `trackingInfoProvider`, which is also
 * passed into every event this item sends.
 */
class EsportsLiveRecyclerItem(
    activity: Activity,
    model: EsportsLiveStreamViewModel,
    private val bottomInfoViewMargins: Rect?,
    private val trackingInfoProvider: VerticalTrackingInfoProvider,
    private val recommendationFeedbackInfoProvider: RecommendationFeedbackInfoProvider,
    private val theatrePlayableProvider: TheatrePlayableProvider,
    private val streamAutoPlayOverlayPresenterProvider: Provider<StreamAutoPlayOverlayPresenter>,
    private val eventDispatcher: EventDispatcher<EsportsLiveStreamRecyclerItemEvent>,
) : ModelRecyclerAdapterItem<EsportsLiveStreamViewModel>(activity, model),
    AdapterItemIdProvider,
    VerticalTrackingInfoProvider by trackingInfoProvider {

    /**
     * Taken from the live stream's tracking id and fixed when the item is built.
     */
    override val itemIdentifier: String = model.liveStream.trackingInfo.itemTrackingId

    /**
     * The holder receives the presenter provider, not a presenter, and fetches one from it on each
     * bind.
     */
    override fun newViewHolderGenerator(): ViewHolderGenerator = ViewHolderGenerator { view ->
        return@ViewHolderGenerator AutoPlayDisabledViewHolder(
            view,
            streamAutoPlayOverlayPresenterProvider,
        )
    }

    override fun getViewHolderResId(): Int = R.layout.esports_live_stream_recycler_item

    /**
     * Runs when the more-options button is tapped; the adapter position comes from the holder at
     * that moment and goes into the event with both tracking providers.
     */
    private fun handleMoreOptionsClicked(adapterPosition: Int) {
        eventDispatcher.pushEvent(
            EsportsLiveStreamRecyclerItemEvent.OnLiveStreamMoreOptionsClicked(
                viewModel = model,
                adapterPosition = adapterPosition,
                trackingInfoProvider = trackingInfoProvider,
                recommendationFeedbackInfoProvider = recommendationFeedbackInfoProvider,
            ),
        )
    }

    private fun handleProfileClicked() {
        eventDispatcher.pushEvent(
            EsportsLiveStreamRecyclerItemEvent.OnLiveStreamProfileClicked(
                viewModel = model,
                trackingInfoProvider = trackingInfoProvider,
            ),
        )
    }

    /**
     * The view lookups and both delegates are created only once per item view; `onBindDataItem`
     * then fills them again for each item bound to the holder.
     */
    class AutoPlayDisabledViewHolder(
        root: View,
        private val streamAutoPlayOverlayPresenterProvider: Provider<StreamAutoPlayOverlayPresenter>,
    ) : AbstractTwitchRecyclerViewHolder(root) {
        private val bottomInfoContainer: ViewGroup = root.findViewById(R.id.bottom_info_container)
        private val autoPlayViewDelegate = StreamAutoPlayViewDelegate(itemView.context, root)

        private val esportsLiveBottomInfoViewDelegate: EsportsLiveBottomInfoViewDelegate =
            EsportsLiveBottomInfoViewDelegate.createAndAddToContainer(itemView.context, bottomInfoContainer)

        override fun onBindDataItem(item: RecyclerAdapterItem) {
            // Items of any other type are ignored, and the view keeps what was bound before.
            val liveStreamRecyclerItem = item as? EsportsLiveRecyclerItem ?: return
            val itemViewModel = liveStreamRecyclerItem.model.streamRecyclerItemViewModel
            // The presenter is registered for lifecycle events, attached to this holder's autoplay
            // view, and then updated with the stream's view model, in that order.
            streamAutoPlayOverlayPresenterProvider.get().apply {
                registerForLifecycleEvents(this)
                attachViewDelegate(autoPlayViewDelegate)
                updateForViewModel(itemViewModel)
            }

            // The logo URL and broadcast title come from the stream model, while the name,
            // subtitle and featured flag come from the esports model.
            val bottomInfoViewModel = EsportsLiveBottomInfoViewDelegate.BottomInfoViewModel(
                channelName = liveStreamRecyclerItem.model.channelName,
                profileIconUrl = itemViewModel.streamModel.channelLogoURL,
                title = itemViewModel.streamModel.broadcastTitle,
                subtitle = liveStreamRecyclerItem.model.subtitle,
                isFeatured = liveStreamRecyclerItem.model.isFeatured,
            )
            // Margins are set per item; when they are null, the view keeps whatever margins it
            // already had.
            esportsLiveBottomInfoViewDelegate.bind(
                bottomInfoViewModel,
                liveStreamRecyclerItem.bottomInfoViewMargins,
            )
        }

        /**
         * The listeners are set once, so each click looks up the item bound at that moment by
         * `bindingAdapterPosition` rather than keeping an item reference that a reused holder
         * would make stale.
         */
        init {
            itemView.setOnClickListener {
                val adapterPosition = bindingAdapterPosition
                // The thumbnail is passed as `transitionView` so the screen that opens can animate
                // from it.
                val liveItem = getBindingDataItem(adapterPosition) as? EsportsLiveRecyclerItem
                liveItem?.let {
                    it.eventDispatcher.pushEvent(
                        EsportsLiveStreamRecyclerItemEvent.OnLiveStreamClicked(
                            viewModel = it.model,
                            adapterPosition = adapterPosition,
                            transitionView = autoPlayViewDelegate.thumbnail,
                            trackingInfoProvider = it.trackingInfoProvider,
                            theatrePlayableProvider = it.theatrePlayableProvider,
                        ),
                    )
                }
            }

            // The profile click uses `getBindingDataItem()` with no position and sends no
            // position, while more-options reads `bindingAdapterPosition` and puts it in its
            // event.
            esportsLiveBottomInfoViewDelegate.setViewsClickListener(object :
                EsportsLiveBottomInfoViewDelegate.Listener {

                override fun onProfileClicked() {
                    val liveItem =
                        getBindingDataItem() as? EsportsLiveRecyclerItem
                    liveItem?.handleProfileClicked()
                }

                override fun onMoreOptionsClicked() {
                    val adapterPosition = bindingAdapterPosition
                    val liveItem =
                        getBindingDataItem(adapterPosition) as? EsportsLiveRecyclerItem
                    liveItem?.handleMoreOptionsClicked(adapterPosition)
                }
            })
        }
    }
}
