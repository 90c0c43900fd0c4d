/*
 * Builds a recycler-list card for one clip, showing its duration, view count, creation date,
 * thumbnail and a bottom info strip. The item owns the clip model, a bottom info model derived
 * from it once, and an optional click listener. The nested view holder reads all of these back
 * from the bound item each time it binds. Clicks on the card, or on the channel icon inside the
 * bottom strip, are forwarded to that listener.
 */
package tv.twitch.android.shared.ui.cards.clip

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import tv.twitch.android.app.core.Experience
import tv.twitch.android.app.core.ViewUtil
import tv.twitch.android.core.adapters.ModelRecyclerAdapterItem
import tv.twitch.android.core.adapters.ViewHolderGenerator
import tv.twitch.android.core.strings.DateUtil
import tv.twitch.android.models.clips.ClipModel
import tv.twitch.android.models.tags.Tag
import tv.twitch.android.shared.ui.cards.R
import tv.twitch.android.shared.ui.cards.common.BottomInfoModel
import tv.twitch.android.shared.ui.cards.common.BottomInfoViewDelegate
import tv.twitch.android.shared.ui.cards.getFormattedCreatedAtString
import tv.twitch.android.shared.ui.cards.vod.VideoCardViewHolder
import tv.twitch.android.util.NumberFormatUtil
import tv.twitch.android.core.strings.R as StringsR

class ClipCardRecyclerItem(
    context: Context,
    model: ClipModel,
    private val clipCardClickedListener: ClipCardClickedListener?,
    private val experience: Experience = Experience.getInstance(),
    private val isStaticWidth: Boolean = true
) : ModelRecyclerAdapterItem<ClipModel>(context, model) {
    /**
     * Built once when the item is created, so every bind of this item reuses the same channel,
     * title, game and logo data.
     */
    private val bottomInfoModel = BottomInfoModel.fromClip(model)
    override fun getViewHolderResId(): Int {
        return R.layout.video_card_recycler_item
    }

    /**
     * Each generated holder wraps a view inflated from the layout returned by getViewHolderResId.
     */
    override fun newViewHolderGenerator(): ViewHolderGenerator {
        return ViewHolderGenerator { item ->
            ClipVideoCardViewHolder(item)
        }
    }

    class ClipVideoCardViewHolder(view: View) : VideoCardViewHolder<ClipCardRecyclerItem>(view) {

        override fun onBindVideoDataItem(item: ClipCardRecyclerItem) {
            val context = itemView.context

            // A static width sizes the card from the experience and context with a peek, for
            // horizontal rows; otherwise the card fills the list's width and wraps its height.
            if (item.isStaticWidth) {
                root.layoutParams = RecyclerView.LayoutParams(
                    ViewUtil.widthForVideoContentWithPeek(
                        item.experience,
                        context
                    ), RecyclerView.LayoutParams.MATCH_PARENT
                )
            } else {
                root.layoutParams = RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT
                )
            }

            item.model.let { model ->
                bottomInfoViewDelegate.bind(item.bottomInfoModel)
                // The clip's duration is held in seconds and shown in hours, minutes and seconds
                // form.
                duration.text = DateUtil.convertSecondsToHMS(model.duration)
                // This local Int shadows the viewCount TextView field, which is why the assignment
                // below writes through this.viewCount.
                val viewCount = model.viewCount.toInt()
                val viewCountText = NumberFormatUtil.api24PlusLocalizedAbbreviation(viewCount.toLong())
                viewCount.let {
                    // The raw count chooses the plural form, while the formatted text fills the
                    // string's placeholder.
                    this.viewCount.text = context.resources.getQuantityString(
                        StringsR.plurals.num_views,
                        viewCount,
                        viewCountText
                    )
                }
                date.text = model.getFormattedCreatedAtString()
                thumbnail.setImageURL(model.thumbnailUrl)
            }
        }

        init {
            // Registered once per holder, but the bound item is looked up at click time, so a
            // recycled holder reports to the listener of the item it currently shows.
            bottomInfoViewDelegate.setViewsOnClickListener(object : BottomInfoViewDelegate.Listener {
                override fun onProfileClicked(channelName: String) {
                    val item = getBindingDataItem()
                    item?.clipCardClickedListener?.onChannelAvatarClicked(channelName)
                }

                override fun onMoreOptionsClicked() {}
                override fun onTagClicked(tag: Tag) {

                }
            })
            root.setOnClickListener {
                // The adapter position is read when the click happens and passed on with the
                // thumbnail view.
                val position = bindingAdapterPosition
                val item = getBindingDataItem<ClipCardRecyclerItem>(
                    position
                )
                item?.run {
                    clipCardClickedListener?.onClipClicked(model, position, thumbnail)
                }
            }
        }
    }
}
