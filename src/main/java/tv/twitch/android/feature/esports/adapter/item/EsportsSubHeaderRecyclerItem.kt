/*
 * Shows a plain text subheader as one recycler list row, filling the title view of the layout from
 * getViewHolderResId with the model's title. It has no click handling and no events.
 */
package tv.twitch.android.feature.esports.adapter.item

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import tv.twitch.android.core.adapters.AbstractTwitchRecyclerViewHolder
import tv.twitch.android.core.adapters.ModelRecyclerAdapterItem
import tv.twitch.android.core.adapters.ViewHolderGenerator
import tv.twitch.android.feature.esports.R

class EsportsSubHeaderRecyclerItem(context: Context, model: SubHeaderModel) : ModelRecyclerAdapterItem<EsportsSubHeaderRecyclerItem.SubHeaderModel>(context, model) {
    data class SubHeaderModel(val title: CharSequence)
    class ViewHolder(root: View) : AbstractTwitchRecyclerViewHolder(root) {
        /**
         * Looked up once per holder, so the layout must contain esports_subheader_title.
         */
        val title: TextView = root.findViewById(R.id.esports_subheader_title)
    }

    override fun bindToViewHolder(viewHolder: RecyclerView.ViewHolder) {
        // Other holder types are skipped and their text is left as it was.
        if (viewHolder is ViewHolder) {
            viewHolder.title.text = model.title
        }
    }

    override fun newViewHolderGenerator(): ViewHolderGenerator {
        return ViewHolderGenerator(::ViewHolder)
    }

    override fun getViewHolderResId(): Int {
        return R.layout.esports_text_subheader_recycler_item
    }
}
