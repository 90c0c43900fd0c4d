/*
 * Events raised by schedule header rows: closing an info item at an adapter position, or vacation
 * mode turned off.
 */
package tv.twitch.android.feature.schedule.management.impl.adapter

import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent

sealed class ScheduleHeaderEvent : ViewDelegateEvent {
    data class CloseHeaderItem(val absoluteAdapterPosition: Int) : ScheduleHeaderEvent()
    object VacationModeTurnedOff : ScheduleHeaderEvent()
}
