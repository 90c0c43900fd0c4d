/*
 * Adapter item that shows one VideoDebugData entry as a label and value row. The item names the
 * row layout, supplies a generator that builds a VideoDebugRowHolder from the inflated view, and
 * on binding copies the model's label and value into the row's two text views.
 */
package tv.twitch.android.feature.theatre.debug

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import tv.twitch.android.core.adapters.AbstractTwitchRecyclerViewHolder
import tv.twitch.android.core.adapters.ModelRecyclerAdapterItem
import tv.twitch.android.core.adapters.ViewHolderGenerator
import tv.twitch.android.feature.theatre.R

class VideoDebugRecyclerItem(context: Context, model: VideoDebugData) : ModelRecyclerAdapterItem<VideoDebugData>(context, model) {

    override fun getViewHolderResId(): Int = R.layout.video_debug_row

    override fun newViewHolderGenerator() = ViewHolderGenerator(::VideoDebugRowHolder)

    /**
     * The safe cast turns binding into a no-op if the adapter passes a holder of another type.
     */
    override fun bindToViewHolder(viewHolder: RecyclerView.ViewHolder) {
        (viewHolder as? VideoDebugRowHolder)?.bind(model)
    }

    class VideoDebugRowHolder(view: View) : AbstractTwitchRecyclerViewHolder(view) {
        private val label: TextView = view.findViewById(R.id.row_label)
        private val value: TextView = view.findViewById(R.id.row_value)

        fun bind(model: VideoDebugData) {
            label.text = model.label
            value.text = model.value
        }
    }
}
