/*
 * Renders a profile home hero card for either a stream or a non-stream entry that has a duration.
 * The outer item holds the model, impression tracking info, a top-element flag and a click
 * callback. Its generator passes the auto-play presenter provider to the holder only when the item
 * is the top element, and null otherwise. The holder finds its views once. On each bind it resets
 * visibility, the badge and text sizes from the item, and on click it hands a target view and the
 * adapter position back to the item's callback.
 */
package tv.twitch.android.feature.profile.home

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import javax.inject.Provider
import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.core.adapters.ModelRecyclerAdapterItem
import tv.twitch.android.core.adapters.ViewHolderGenerator
import tv.twitch.android.core.resources.R.dimen
import tv.twitch.android.core.resources.R.drawable
import tv.twitch.android.core.strings.R.string
import tv.twitch.android.feature.profile.R
import tv.twitch.android.models.ItemImpressionTrackingInfo
import tv.twitch.android.models.ItemImpressionTrackingInfoProvider
import tv.twitch.android.models.streams.StreamType
import tv.twitch.android.shared.ui.cards.live.IStreamAutoPlayPresenter
import tv.twitch.android.shared.ui.cards.live.StreamAutoPlayViewDelegate
import tv.twitch.android.shared.ui.cards.live.StreamAutoPlayViewHolder
import tv.twitch.android.shared.ui.cards.live.StreamRecyclerItemViewModel
import tv.twitch.android.shared.ui.cards.live.StreamViewModelProvider
import tv.twitch.android.shared.ui.elements.image.AspectRatioMaintainingNetworkImageWidget

/**
 * The clickListener receives the view picked as the click target and the holder's absolute adapter
 * position. The isTopElement flag controls both the auto-play provider and the text sizing on
 * bind.
 */
class ProfileHomeHeroRecyclerItem(
    context: Context,
    model: ProfileHomeHeroRecyclerItem.ViewModel,
    trackingInfo: ItemImpressionTrackingInfo,
    private val isTopElement: Boolean,
    private val streamAutoPlayPresenterProvider: Provider<out IStreamAutoPlayPresenter>,
    private val clickListener: (View, Int) -> Unit
) : ModelRecyclerAdapterItem<ProfileHomeHeroRecyclerItem.ViewModel>(context, model), ItemImpressionTrackingInfoProvider {
    private val trackingInfo: ItemImpressionTrackingInfo = trackingInfo

    override fun getTrackingInfo(): ItemImpressionTrackingInfo {
        return trackingInfo
    }

    /**
     * The provider choice is fixed when the holder is constructed by this generator; later binds
     * do not change it.
     */
    override fun newViewHolderGenerator(): ViewHolderGenerator {
        // Only the top element gets stream auto-play
        return ViewHolderGenerator { view -> ViewHolder(view, if (isTopElement) streamAutoPlayPresenterProvider else null) }
    }

    override fun getViewHolderResId(): Int {
        return R.layout.profile_home_hero_recycler_item
    }

    /**
     * When isStream is true, the bind shows the live badge instead of durationText. A non-null
     * streamRecyclerItemViewModel marks the item as carrying stream data, which changes the click
     * target and, on the top element, hides the static thumbnail, metadata and badge.
     */
    class ViewModel(
        val durationText: String?,
        val isStream: Boolean,
        private val streamType: StreamType?,
        val thumbnailUrl: String,
        val descriptorText: String,
        val titleText: String,
        val metadataText: String,
        val gameName: String?,
        val streamRecyclerItemViewModel: StreamRecyclerItemViewModel?
    ) : StreamViewModelProvider {
        override fun get(): StreamRecyclerItemViewModel? {
            return streamRecyclerItemViewModel
        }

        /**
         * Every constructor property takes part in equality, and two nullable properties count as
         * equal when both are null.
         */
        override fun equals(o: Any?): Boolean {
            if (this === o) return true
            if (o !is ViewModel) return false
            val viewModel: ViewModel = o
            if (if (durationText != null) durationText != viewModel.durationText else viewModel.durationText != null) return false
            if (isStream != viewModel.isStream) return false
            // The streamType check uses reference identity, not equals.
            if (streamType !== viewModel.streamType) return false
            if (thumbnailUrl != viewModel.thumbnailUrl) return false
            if (descriptorText != viewModel.descriptorText) return false
            if (titleText != viewModel.titleText) return false
            if (metadataText != viewModel.metadataText) return false
            if (if (gameName != null) gameName != viewModel.gameName else viewModel.gameName != null) return false
            return if (streamRecyclerItemViewModel != null) streamRecyclerItemViewModel == viewModel.streamRecyclerItemViewModel else viewModel.streamRecyclerItemViewModel == null
        }

        /**
         * Mixes the same properties as equals, in the same order, using multiplier 31. A null
         * property adds 0 and isStream adds 1 or 0, so models that are equal also hash equally.
         */
        override fun hashCode(): Int {
            var result: Int = if (durationText != null) durationText.hashCode() else 0
            result = 31 * result + if (isStream) 1 else 0
            result = 31 * result + if (streamType != null) streamType.hashCode() else 0
            result = 31 * result + thumbnailUrl.hashCode()
            result = 31 * result + descriptorText.hashCode()
            result = 31 * result + titleText.hashCode()
            result = 31 * result + metadataText.hashCode()
            result = 31 * result + if (gameName != null) gameName.hashCode() else 0
            result = 31 * result + if (streamRecyclerItemViewModel != null) streamRecyclerItemViewModel.hashCode() else 0
            return result
        }

        override fun toString(): String {
            return "ViewModel(durationText=" + durationText + ", isStream=" + isStream + ", streamType=" + streamType + ", thumbnailUrl=" + thumbnailUrl + ", descriptorText=" + descriptorText + ", titleText=" + titleText + ", metadataText=" + metadataText + ", gameName=" + gameName + ", streamRecyclerItemViewModel=" + streamRecyclerItemViewModel + ")"
        }
    }

    class ViewHolder(root: View, streamAutoPlayPresenterProvider: Provider<out IStreamAutoPlayPresenter>?) :
        StreamAutoPlayViewHolder<ProfileHomeHeroRecyclerItem>(root, streamAutoPlayPresenterProvider) {
        private val thumbnail: AspectRatioMaintainingNetworkImageWidget
        private val duration: TextView
        private val descriptorText: TextView
        private val title: TextView
        /**
         * Overrides the base holder's delegate property and is built from the same root view
         * during init.
         */
        override val autoPlayViewDelegate: StreamAutoPlayViewDelegate
        private val gameName: TextView
        private val metadata: TextView

        init {
            thumbnail = root.findViewById<AspectRatioMaintainingNetworkImageWidget>(R.id.thumbnail)
            duration = root.findViewById<TextView>(R.id.duration_text)
            descriptorText = root.findViewById<TextView>(R.id.descriptor_text)
            title = root.findViewById<TextView>(R.id.title)
            gameName = root.findViewById<TextView>(R.id.game_name)
            metadata = root.findViewById<TextView>(R.id.metadata)
            autoPlayViewDelegate = StreamAutoPlayViewDelegate(itemView.context, root)
            // The bound item is read when the click happens. If nothing is bound, or the bound
            // item is of another type, the click does nothing.
            itemView.setOnClickListener {
                val clickedItem: ProfileHomeHeroRecyclerItem =
                    getBindingDataItem() as? ProfileHomeHeroRecyclerItem ?: return@setOnClickListener
                val targetView: View
                // With stream data, the auto-play delegate's thumbnail is preferred as the target,
                // falling back to the static thumbnail when the delegate has none. Without stream
                // data, the static thumbnail is always used.
                targetView = if (clickedItem.model.streamRecyclerItemViewModel != null) {
                    autoPlayViewDelegate.thumbnail ?: thumbnail
                } else {
                    thumbnail
                }
                // The position is taken at click time, so it reflects the holder's current place
                // in the adapter.
                clickedItem.clickListener(targetView, absoluteAdapterPosition)
            }
        }

        /**
         * Each bind first restores the defaults: metadata, thumbnail and badge visible, with the
         * live label and live background. Holders are reused, so without this reset a previous
         * item's GONE state or duration text would carry over.
         */
        override fun onBindStreamDataItem(item: ProfileHomeHeroRecyclerItem) {
            val context: Context = itemView.context
            val viewModel: ViewModel = item.model
            metadata.visibility = View.VISIBLE
            thumbnail.visibility = View.VISIBLE
            duration.visibility = View.VISIBLE
            duration.text = context.getString(string.channel_badge_live)
            duration.background = ContextCompat.getDrawable(context, drawable.live_indicator_type)
            thumbnail.setImageURL(viewModel.thumbnailUrl)
            // A non-stream entry overwrites the live defaults with its duration text and the
            // rounded duration background. A null durationText leaves the badge empty.
            if (!viewModel.isStream) {
                duration.text = viewModel.durationText
                duration.background = ContextCompat.getDrawable(context, drawable.rounded_duration_background)
            }
            descriptorText.text = viewModel.descriptorText
            title.text = viewModel.titleText
            metadata.text = viewModel.metadataText
            gameName.text = viewModel.gameName
            // The game name is hidden when it is null or empty, so a value of "" is not shown.
            gameName.visibilityForBoolean(viewModel.gameName != null && viewModel.gameName.length > 0)
            // The top element uses font_title for the descriptor and font_large for the title;
            // other items use font_small_new and font_title. The sizes are pixel dimensions
            // applied in COMPLEX_UNIT_PX, so they are not scaled again.
            if (item.isTopElement) {
                descriptorText.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    context.resources.getDimensionPixelSize(dimen.font_title).toFloat()
                )
                title.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    context.getResources().getDimensionPixelSize(dimen.font_large).toFloat()
                )
                // Only the top element with stream data hides these three views. A non-top item
                // with stream data keeps them visible.
                if (viewModel.streamRecyclerItemViewModel != null) {
                    metadata.visibility = View.GONE
                    thumbnail.visibility = View.GONE
                    duration.visibility = View.GONE
                }
            } else {
                descriptorText.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    context.getResources().getDimensionPixelSize(dimen.font_small_new).toFloat()
                )
                title.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    context.getResources().getDimensionPixelSize(dimen.font_title).toFloat()
                )
            }
        }
    }
}
