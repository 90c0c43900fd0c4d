/*
 * Builds one recycler entry per collection VOD and binds it to the shared video card layout. The
 * item keeps the VOD model, an optional click listener and a resume-watching fetcher. The adapter
 * inflates the card layout named here, and the generator wraps that view in the nested view
 * holder. On bind, the holder fills the bottom info, thumbnail, watched-progress bar and the
 * duration, view and date overlays. On a click, the holder looks up the bound item by adapter
 * position and passes its VOD, the position and the thumbnail to the listener.
 */
package tv.twitch.android.feature.collections

import android.content.Context
import android.view.View
import tv.twitch.android.core.adapters.AbstractTwitchRecyclerViewHolder
import tv.twitch.android.core.adapters.ModelRecyclerAdapterItem
import tv.twitch.android.core.adapters.RecyclerAdapterItem
import tv.twitch.android.core.adapters.ViewHolderGenerator
import tv.twitch.android.core.strings.DateUtil
import tv.twitch.android.core.strings.R
import tv.twitch.android.models.videos.VodModel
import tv.twitch.android.shared.api.pub.IResumeWatchingFetcher
import tv.twitch.android.shared.ui.cards.VodUtils
import tv.twitch.android.shared.ui.cards.common.BottomInfoModel
import tv.twitch.android.shared.ui.cards.vod.VideoCardViewHolder
import tv.twitch.android.util.NumberFormatUtil
import tv.twitch.android.shared.ui.cards.R as CardsR

class CollectionItemRecyclerItem(
    context: Context,
    vodModel: VodModel,
    private val listener: CollectionItemClickedListener?,
    private val resumeWatchingFetcher: IResumeWatchingFetcher,
) : ModelRecyclerAdapterItem<VodModel>(context, vodModel) {

    /**
     * Stores the model used to populate the bottom info overlay.
     */
    private val bottomInfoModel = BottomInfoModel.fromCollectionItem(vodModel)

    override fun getViewHolderResId() = CardsR.layout.video_card_recycler_item

    override fun newViewHolderGenerator() = ViewHolderGenerator {
        CollectionVideoCardViewHolder((it))
    }

    /**
     * NOTE: this view holder assumes the view is from the generic video card
     * XML layout.
     */
    class CollectionVideoCardViewHolder(view: View) :
        VideoCardViewHolder<CollectionItemRecyclerItem>(view) {

        init {
            // The listener is set once per holder rather than per bind, so it finds the current
            // item at click time through bindingAdapterPosition instead of capturing one.
            root.setOnClickListener {
                val adapterPosition = this.bindingAdapterPosition
                val adapterItemBinder = getBindingDataItem<RecyclerAdapterItem>(adapterPosition)

                // A click is dropped when the position holds another item type or when the item
                // has no listener.
                if(adapterItemBinder is CollectionItemRecyclerItem) {
                    adapterItemBinder.listener?.onCollectionItemClicked(adapterItemBinder.model, adapterPosition, thumbnail)
                }
            }
        }

        override fun onBindVideoDataItem(item: CollectionItemRecyclerItem) {
            val model = item.model

            bottomInfoViewDelegate.bind(item.bottomInfoModel)
            // populate card UI
            thumbnail.setImageURL(model.largePreviewUrl)

            val resumeWatchingFetcher = item.resumeWatchingFetcher
            val timePosition = resumeWatchingFetcher
                .getLastWatchedPositionInSecondsForVod(model)
            // A VOD with no stored position counts as 0, which hides the progress bar.
            val timePositionValue = timePosition ?: 0

            // For example, position 120 on a 3600-second VOD sets max to 3600 and progress to 120,
            // so about 3% of the bar is filled. INVISIBLE keeps the bar's layout space, so cards
            // stay the same height.
            if (timePositionValue > 0) {
                progressWatchedSeekBar.max = model.length
                progressWatchedSeekBar.progress = timePositionValue
                progressWatchedSeekBar.visibility = View.VISIBLE
            } else {
                progressWatchedSeekBar.visibility = View.INVISIBLE
            }

            setupOverlays(model)
        }

        private fun setupOverlays(model: VodModel) {
            duration.text =
                DateUtil.convertSecondsToHMS(model.length)

            // The same count picks the plural form and is also formatted as the abbreviated figure
            // shown in that string.
            val numViews = model.views.toInt()
            val viewsValue = NumberFormatUtil.api24PlusLocalizedAbbreviation(numViews)
            val context = itemView.context
            val viewString = context.resources.getQuantityString(
                R.plurals.num_views, numViews,
                viewsValue
            )
            viewCount.text = viewString

            date.text = VodUtils.getRelativeDate(model, context)
        }
    }
}
