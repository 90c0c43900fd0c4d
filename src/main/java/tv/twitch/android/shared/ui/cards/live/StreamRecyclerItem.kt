/*
 * Builds the list card for one stream and its view holder. Construction derives the bottom-info
 * model, the tracking identifier and the channel id from the view model. The holder binds that
 * bottom-info model or hides it. Each click handler looks up the item bound at the holder's
 * current adapter position and then calls the listener that item carries, so a recycled holder
 * always reports the item it currently shows.
 */
package tv.twitch.android.shared.ui.cards.live

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import javax.inject.Provider
import tv.twitch.android.core.adapters.AdapterItemIdProvider
import tv.twitch.android.core.adapters.ChannelIdProvider
import tv.twitch.android.core.adapters.ModelRecyclerAdapterItem
import tv.twitch.android.core.adapters.ViewHolderGenerator
import tv.twitch.android.models.ItemImpressionTrackingInfo
import tv.twitch.android.models.streams.StreamModel
import tv.twitch.android.models.streams.StreamModelBase
import tv.twitch.android.models.tags.Tag
import tv.twitch.android.shared.ui.cards.R
import tv.twitch.android.shared.ui.cards.common.BottomInfoModel
import tv.twitch.android.shared.ui.cards.common.BottomInfoViewDelegate

class StreamRecyclerItem(private val activity: Activity, model: StreamRecyclerItemViewModel, val listener: StreamClickedListener?, private val moreOptionsListener: StreamMoreOptionsClickListener?, private val streamAutoPlayPresenterProvider: Provider<out IStreamAutoPlayPresenter?>) : ModelRecyclerAdapterItem<StreamRecyclerItemViewModel>(activity, model), AdapterItemIdProvider, ChannelIdProvider {
    /**
     * Built once per item rather than on each bind; it is told whether a more-options listener was
     * supplied.
     */
    private val bottomInfoModel: BottomInfoModel = BottomInfoModel.fromStreamModelBase(activity, model.streamModel, moreOptionsListener != null)
    override val itemIdentifier: String
    override val channelId: Int

    /**
     * Autoplay behaviour comes from the base holder. This class adds the bottom info area and
     * wires its clicks to the bound item.
     */
    class StreamViewHolder(view: View, autoPlayPresenterProvider: Provider<out IStreamAutoPlayPresenter?>) : StreamAutoPlayViewHolder<StreamRecyclerItem>(view, autoPlayPresenterProvider) {
        override val autoPlayViewDelegate: StreamAutoPlayViewDelegate

        private val bottomInfoContainer: ViewGroup = view.findViewById(R.id.bottom_info_container)
        private val bottomInfoViewDelegate: BottomInfoViewDelegate

        /**
         * When showBottomView is false the bottom view is set to GONE and the stored model is not
         * bound.
         */
        override fun onBindStreamDataItem(item: StreamRecyclerItem) {
            if (item.model.showBottomView) {
                bottomInfoViewDelegate.setVisibility(View.VISIBLE)
                bottomInfoViewDelegate.bind(item.bottomInfoModel)
            } else {
                bottomInfoViewDelegate.setVisibility(View.GONE)
            }
        }

        init {
            autoPlayViewDelegate = StreamAutoPlayViewDelegate(view.getContext(), view)
            bottomInfoViewDelegate = BottomInfoViewDelegate.createAndAddToContainer(view.getContext(), bottomInfoContainer)
            // The listeners are set once, in init, so they read the item at click time instead of
            // capturing one item. A null item or null listener makes the click do nothing.
            autoPlayViewDelegate.baseAutoplayViewDelegate.setClickListener(View.OnClickListener {
                val pos: Int = getBindingAdapterPosition()
                val item: StreamRecyclerItem? = getBindingDataItem(pos)
                if (item != null) {
                    if (item.listener != null) {
                        // Passes the thumbnail view and the tags shown in the bottom info along
                        // with the model and position.
                        item.listener.onStreamClicked(item.model, pos, autoPlayViewDelegate.thumbnail, bottomInfoViewDelegate.tagsViewDelegate.tags)
                    }
                }
            })
            bottomInfoViewDelegate.setViewsOnClickListener(object : BottomInfoViewDelegate.Listener {
                override fun onProfileClicked(channelName: String) {
                    val pos: Int = getBindingAdapterPosition()
                    val item: StreamRecyclerItem? = getBindingDataItem(pos)
                    if (item != null) {
                        if (item.listener != null) {
                            val streamModel: StreamModelBase = item.model.streamModel
                            // The channel is only available when the stream is a StreamModel. Any
                            // other StreamModelBase sends null as the channel.
                            item.listener.onChannelAvatarClicked(item.model, (streamModel as? StreamModel)?.channel, pos)
                        }
                    }
                }

                override fun onTagClicked(tag: Tag) {
                    val pos: Int = getBindingAdapterPosition()
                    val item: StreamRecyclerItem? = getBindingDataItem(pos)
                    if (item != null) {
                        if (item.listener != null) {
                            item.listener.onTagClicked(item.model, tag, pos)
                        }
                    }
                }

                override fun onMoreOptionsClicked() {
                    val pos: Int = getBindingAdapterPosition()
                    val item: StreamRecyclerItem? = getBindingDataItem(pos)
                    if (item != null) {
                        // Uses the separate more-options listener, not the stream click listener,
                        // so either one can be absent on its own.
                        if (item.moreOptionsListener != null) {
                            item.moreOptionsListener.onMoreOptionsClicked(item.model, pos)
                        }
                    }
                }
            })
        }
    }

    override fun getViewHolderResId(): Int {
        return R.layout.stream_item_auto_play
    }

    /**
     * Each generated holder gets this item's presenter provider, and the holder uses it for
     * autoplay.
     */
    override fun newViewHolderGenerator(): ViewHolderGenerator {
        return ViewHolderGenerator { view -> StreamViewHolder(view, streamAutoPlayPresenterProvider) }
    }

    init {
        val trackingInfo: ItemImpressionTrackingInfo? = model.trackingInfo
        // With no tracking info, or no tracking id, the identifier is the empty string.
        itemIdentifier = trackingInfo?.itemTrackingId ?: ""
        channelId = model.streamModel.channelId
    }
}
