/*
 * Defines one selectable stream row in the multi-stream picker list. The item wraps a
 * StreamWrapper model and supplies its layout and a view holder generator. On bind it copies the
 * wrapper's preview image, icon, title, abbreviated viewer count and selection flag into the
 * holder. Taps are not handled here; they are passed with the same wrapper to the listener given
 * by the owner, which decides how selection changes.
 */
package tv.twitch.android.feature.theatre.multi.selector

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.core.adapters.AbstractTwitchRecyclerViewHolder
import tv.twitch.android.core.adapters.ModelRecyclerAdapterItem
import tv.twitch.android.core.adapters.ViewHolderGenerator
import tv.twitch.android.feature.theatre.R
import tv.twitch.android.models.multistream.MultiStreamSelectable
import tv.twitch.android.shared.ui.elements.image.NetworkImageWidget
import tv.twitch.android.util.NumberFormatUtil

class MultiStreamSelectorStreamRecyclerItem(
    context: Context,
    model: MultiStreamSelectorStreamRecyclerItem.StreamWrapper,
    private val listener: Listener
) : ModelRecyclerAdapterItem<MultiStreamSelectorStreamRecyclerItem.StreamWrapper>(context, model) {

    interface Listener {
        fun onClick(selectableStream: StreamWrapper)
    }

    override fun bindToViewHolder(viewHolder: RecyclerView.ViewHolder) {
        // Holders of any other type are skipped, so binding does nothing for them.
        val viewHolder = viewHolder as? MultiStreamSelectorStreamViewHolder ?: return
        viewHolder.apply {
            setSelected(model.selected)
            // Preview thumbnails use the ephemeral cache refresh setting, unlike the icon below,
            // which uses the widget's defaults.
            previewImageView.setImageURL(
                model.streamSelectable.streamModel.previewImageURL,
                true,
                NetworkImageWidget.CACHE_REFRESH_FREQUENCY_EPHEMERAL
            )
            iconImageView.setImageURL(model.streamSelectable.iconUrl)
            titleTextView.text = model.streamSelectable.selectableTitle.localizedText(context)
            // The viewer count is widened to Long for the formatter, which renders it as a
            // locale-aware abbreviation rather than the full number.
            viewerCountView.text = NumberFormatUtil.api24PlusLocalizedAbbreviation(
                model.streamSelectable.streamModel.viewerCount.toLong()
            )

            // The click listener is set again on every bind, so a recycled row reports the wrapper
            // it currently shows, not one from an earlier bind.
            itemView.setOnClickListener {
                listener.onClick(model)
            }
        }
    }

    override fun getViewHolderResId(): Int {
        return R.layout.multi_stream_selector_stream_item
    }

    override fun newViewHolderGenerator(): ViewHolderGenerator {
        return ViewHolderGenerator {
            MultiStreamSelectorStreamViewHolder(it)
        }
    }

    class MultiStreamSelectorStreamViewHolder(itemView: View) : AbstractTwitchRecyclerViewHolder(itemView) {
        val previewImageView: NetworkImageWidget =
            itemView.findViewById(R.id.multi_stream_selector_stream_preview)
        val iconImageView: NetworkImageWidget =
            itemView.findViewById(R.id.multi_stream_selector_stream_icon)
        val titleTextView: TextView =
            itemView.findViewById(R.id.multi_stream_selector_stream_title)
        val viewerCountView: TextView =
            itemView.findViewById(R.id.multi_stream_selector_viewer_count)
        private val selectedCheckView: ImageView =
            itemView.findViewById(R.id.multi_stream_selector_selected_check)

        /**
         * Drives both the row's selected state, which selector drawables can react to, and the
         * check mark's visibility from one flag.
         */
        fun setSelected(selected: Boolean) {
            this.itemView.isSelected = selected
            selectedCheckView.visibilityForBoolean(selected)
        }
    }

    /**
     * selected is a var, so it can be changed on the existing wrapper; the row shows the change
     * only on its next bind.
     */
    class StreamWrapper(
        val streamSelectable: MultiStreamSelectable,
        var selected: Boolean
    )
}
