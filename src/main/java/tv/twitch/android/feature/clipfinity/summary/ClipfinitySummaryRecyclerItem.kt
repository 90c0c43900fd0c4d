/*
 * Binds a ClipfinitySummaryViewModel to a summary card in a RecyclerView. The generator creates a
 * ClipfinitySummaryViewHolder for the card_clipfinity_summary layout. bindToViewHolder then fills
 * in the title, up to two preview thumbnails and the click handler.
 */
package tv.twitch.android.feature.clipfinity.summary

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import tv.twitch.android.core.adapters.AbstractTwitchRecyclerViewHolder
import tv.twitch.android.core.adapters.RecyclerAdapterItem
import tv.twitch.android.core.adapters.ViewHolderGenerator
import tv.twitch.android.feature.clipfinity.R
import tv.twitch.android.shared.ui.elements.image.NetworkImageWidget

class ClipfinitySummaryRecyclerItem constructor(
    val clipfinitySummary: ClipfinitySummaryViewModel,
    private val onClickListener: () -> Unit
) : RecyclerAdapterItem {

    override fun bindToViewHolder(viewHolder: RecyclerView.ViewHolder) {
        // Holders of any other type are ignored and their views are left untouched.
        if (viewHolder !is ClipfinitySummaryViewHolder) {
            return
        }
        viewHolder.title.text = clipfinitySummary.title
        // take caps the clips at the thumbnail count. With fewer clips, the remaining thumbnails
        // keep whatever image they last had; for example, one clip fills only the first preview.
        clipfinitySummary.clips.take(viewHolder.clipThumbnails.size).forEachIndexed { index, clip ->
            viewHolder.clipThumbnails[index].setImageURL(clip.thumbnailUrl)
        }
        viewHolder.itemView.setOnClickListener {
            onClickListener()
        }
    }

    class ClipfinitySummaryViewHolder(view: View) :
        AbstractTwitchRecyclerViewHolder(view) {

        val title = itemView.findViewById<TextView>(R.id.clipfinity_catchup_title)

        /**
         * The order matters: indexes 0 and 1 receive the first and second clip.
         */
        val clipThumbnails = listOf(
            itemView.findViewById<NetworkImageWidget>(R.id.clipfinity_catchup_preview_1),
            itemView.findViewById<NetworkImageWidget>(R.id.clipfinity_catchup_preview_2)
        )
    }

    override fun getViewHolderResId(): Int {
        return R.layout.card_clipfinity_summary
    }

    override fun newViewHolderGenerator(): ViewHolderGenerator {
        return ViewHolderGenerator { view ->
            ClipfinitySummaryViewHolder(view)
        }
    }
}
