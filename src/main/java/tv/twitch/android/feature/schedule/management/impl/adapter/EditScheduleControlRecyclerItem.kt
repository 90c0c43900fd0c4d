/*
 * Builds the list row with the add-stream and more-options controls, and reports taps on them as
 * events through the supplied dispatcher. Binding casts the holder to its own ViewHolder and does
 * nothing for any other holder type. While on vacation, the row is drawn at half opacity and both
 * controls lose their click listeners, so no events are pushed.
 */
package tv.twitch.android.feature.schedule.management.impl.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import tv.twitch.android.core.adapters.AbstractTwitchRecyclerViewHolder
import tv.twitch.android.core.adapters.RecyclerAdapterItem
import tv.twitch.android.core.adapters.ViewHolderGenerator
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.feature.schedule.management.impl.R

class EditScheduleControlRecyclerItem(
    private val isOnVacation: Boolean,
    private val eventDispatcher: EventDispatcher<EditScheduleControlRecyclerItem.Event>
) : RecyclerAdapterItem {
    sealed class Event : ViewDelegateEvent {
        object OnAddStreamClicked : Event()
        object OnMoreOptionsClicked : Event()
    }

    override fun getViewHolderResId(): Int {
        return R.layout.edit_schedule_controls_view
    }

    override fun newViewHolderGenerator(): ViewHolderGenerator {
        return ViewHolderGenerator(::ViewHolder)
    }

    /**
     * Returns the interface's default unchanged.
     */
    override fun nestedItem(): RecyclerAdapterItem? {
        return super.nestedItem()
    }

    override fun bindToViewHolder(viewHolder: RecyclerView.ViewHolder) {
        (viewHolder as? ViewHolder)?.run {
            root.alpha = if (isOnVacation) 0.5f else 1.0f

            // Listeners are cleared explicitly because a recycled holder may still carry listeners
            // set by an earlier bind of a non-vacation row.
            if (isOnVacation) {
                addStream.setOnClickListener(null)
                moreOptions.setOnClickListener(null)
            } else {
                addStream.setOnClickListener { eventDispatcher.pushEvent(Event.OnAddStreamClicked) }
                moreOptions.setOnClickListener { eventDispatcher.pushEvent(Event.OnMoreOptionsClicked) }
            }
        }
    }

    private class ViewHolder(val root: View) : AbstractTwitchRecyclerViewHolder(root) {
        val addStream: TextView = root.findViewById(R.id.edit_schedule_add_stream)
        val moreOptions: ImageView = root.findViewById(R.id.edit_schedule_more_options)
    }
}
