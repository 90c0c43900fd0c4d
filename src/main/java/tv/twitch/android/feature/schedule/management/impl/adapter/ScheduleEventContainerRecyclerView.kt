/*
 * Builds a titled list row that shows a group of schedule segments. Each segment is rendered by
 * its own ScheduleEventViewDelegate, whose view is added to a container inside the row. The title
 * and subtitle string resources are resolved with the item's context at bind time. Every segment
 * view shares the row's event dispatcher and vacation flag, and the flag also dims the whole row
 * to half opacity.
 */
package tv.twitch.android.feature.schedule.management.impl.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import tv.twitch.android.core.adapters.AbstractTwitchRecyclerViewHolder
import tv.twitch.android.core.adapters.ModelRecyclerAdapterItem
import tv.twitch.android.core.adapters.ViewHolderGenerator
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.core.strings.StringResource
import tv.twitch.android.feature.schedule.management.impl.R
import tv.twitch.android.models.profile.ScheduleSegmentItem

class ScheduleEventContainerRecyclerView(
    context: Context,
    model: Model,
    private val eventDispatcher: EventDispatcher<ScheduleSegmentEvent>,
    private val isOnVacation: Boolean
) : ModelRecyclerAdapterItem<ScheduleEventContainerRecyclerView.Model>(context, model) {

    override fun getViewHolderResId(): Int {
        return R.layout.schedule_event_container_recycler_item
    }

    override fun newViewHolderGenerator(): ViewHolderGenerator {
        return ViewHolderGenerator(::ViewHolder)
    }

    override fun bindToViewHolder(viewHolder: RecyclerView.ViewHolder) {
        (viewHolder as? ViewHolder)?.run {
            root.alpha = if (isOnVacation) 0.5f else 1.0f

            title.text = model.title.getString(context)
            subtitle.text = model.subtitle.getString(context)

            // Old children are removed first because a recycled holder still holds the segment
            // views of its previous model. Without this, segment views would pile up across binds.
            // A new delegate is created for every segment on every bind.
            eventItemContainer.removeAllViews()
            // With no segments the container is hidden rather than left as an empty area. For
            // example, an empty list gives GONE, while two segments give VISIBLE with two
            // children.
            if (model.segments.isEmpty()) {
                eventItemContainer.visibility = View.GONE
            } else {
                eventItemContainer.visibility = View.VISIBLE
                model.segments.forEach { scheduleSegmentItem ->
                    eventItemContainer.addView(
                        ScheduleEventViewDelegate(context, eventDispatcher).run {
                            bind(scheduleSegmentItem, isOnVacation)
                            contentView
                        }
                    )
                }
            }
        }
    }

    data class Model(
        val title: StringResource,
        val subtitle: StringResource,
        val segments: List<ScheduleSegmentItem>
    )

    class ViewHolder(val root: View) : AbstractTwitchRecyclerViewHolder(root) {
        val title: TextView = root.findViewById(R.id.schedule_event_container_title)
        val subtitle: TextView = root.findViewById(R.id.schedule_event_container_subtitle)
        val eventItemContainer: ViewGroup = root.findViewById(R.id.schedule_event_container_item_container)
    }
}
