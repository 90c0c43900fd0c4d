/*
 * Recycler header row with a switch showing vacation mode as on. Binding checks the switch and
 * installs a listener that pushes VacationModeTurnedOff onto the header dispatcher when the user
 * turns it off. The row holds no state of its own beyond the dispatcher.
 */
package tv.twitch.android.feature.schedule.management.impl.adapter

import android.view.View
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import tv.twitch.android.core.adapters.AbstractTwitchRecyclerViewHolder
import tv.twitch.android.core.adapters.RecyclerAdapterItem
import tv.twitch.android.core.adapters.ViewHolderGenerator
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.feature.schedule.management.impl.R

class VacationModeHeaderRecyclerItem(
    private val eventDispatcher: EventDispatcher<ScheduleHeaderEvent>
) : RecyclerAdapterItem {

    override fun bindToViewHolder(viewHolder: RecyclerView.ViewHolder) {
        (viewHolder as? ViewHolder)?.let { vacationModeViewHolder ->
            vacationModeViewHolder.toggle.isChecked = true
            // Only the switch going off raises an event; turning it back on does nothing here.
            vacationModeViewHolder.toggle.setOnCheckedChangeListener { _, isChecked ->
                when(isChecked) {
                    false -> eventDispatcher.pushEvent(ScheduleHeaderEvent.VacationModeTurnedOff)
                    else -> {}
                }
            }
        }
    }

    override fun newViewHolderGenerator(): ViewHolderGenerator =
        ViewHolderGenerator {
            ViewHolder(it)
        }

    class ViewHolder(view: View) : AbstractTwitchRecyclerViewHolder(view) {
        val toggle: SwitchCompat = view.findViewById(R.id.toggle)
    }

    override fun getViewHolderResId(): Int = R.layout.schedule_vacation_mode_header
}
