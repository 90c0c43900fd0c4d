/*
 * Events pushed from the vertical selector list; the only one carries the tapped vertical's model.
 */
package tv.twitch.android.shared.verticals.adapter

import tv.twitch.android.models.VerticalSelectorModel

sealed class VerticalSelectorEvent {
    data class OnVerticalClicked(val verticalSelectorModel: VerticalSelectorModel) :
        VerticalSelectorEvent()
}
