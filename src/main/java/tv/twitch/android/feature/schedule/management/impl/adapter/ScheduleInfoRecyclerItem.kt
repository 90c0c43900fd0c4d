/*
 * Recycler item for a dismissible info card whose title and description come from string
 * resources. When bound, it fills the view holder's texts and wires the close button to push
 * CloseHeaderItem with the holder's adapter position onto the header event dispatcher. The view
 * holder looks up its three views once, and the layout id names the view the generator wraps.
 */
package tv.twitch.android.feature.schedule.management.impl.adapter

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import tv.twitch.android.core.adapters.AbstractTwitchRecyclerViewHolder
import tv.twitch.android.core.adapters.ModelRecyclerAdapterItem
import tv.twitch.android.core.adapters.ViewHolderGenerator
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.core.strings.StringResource
import tv.twitch.android.feature.schedule.management.impl.R

class ScheduleInfoRecyclerItem(
    context: Context,
    model: Model,
    private val scheduleEventContainerEventDispatcher: EventDispatcher<ScheduleHeaderEvent>
) : ModelRecyclerAdapterItem<ScheduleInfoRecyclerItem.Model>(context, model) {

    /**
     * Holds resources rather than text; they are resolved with the item's context on each bind.
     */
    data class Model(
        val titleStrRes: StringResource,
        val descStringRes: StringResource
    )

    /**
     * A holder of any other type is skipped by the safe cast, leaving its views untouched.
     */
    override fun bindToViewHolder(viewHolder: RecyclerView.ViewHolder) {
        (viewHolder as? ViewHolder)?.let { infoViewHolder ->
            infoViewHolder.titleText.text = model.titleStrRes.getString(context)
            infoViewHolder.descText.text = model.descStringRes.getString(context)
            infoViewHolder.closeButton.setOnClickListener {
                // The position is read when the click happens, not at bind time, so it reflects
                // where the item sits after earlier rows were added or removed.
                scheduleEventContainerEventDispatcher.pushEvent(ScheduleHeaderEvent.CloseHeaderItem(infoViewHolder.absoluteAdapterPosition))
            }
        }
    }

    /**
     * Builds holders by passing the inflated view to the ViewHolder constructor.
     */
    override fun newViewHolderGenerator(): ViewHolderGenerator =
        ViewHolderGenerator(::ViewHolder)

    class ViewHolder(view: View) : AbstractTwitchRecyclerViewHolder(view) {
        val titleText: TextView = view.findViewById(R.id.info_title)
        val descText: TextView = view.findViewById(R.id.info_desc)
        val closeButton: View = view.findViewById(R.id.close_button)
    }

    override fun getViewHolderResId(): Int = R.layout.schedule_info_recycler_item
}
