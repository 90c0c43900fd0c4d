/*
 * Events the tabbed view sends up; OnPageSelected carries the zero-based index of the page just
 * selected.
 */
package tv.twitch.android.shared.filterable.content

import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent

sealed class FilterableContentViewDelegateEvent : ViewDelegateEvent {
    data class OnPageSelected(val position: Int) : FilterableContentViewDelegateEvent()
}
