/*
 * Defines the two events the tag selector view sends its presenter: a request to open tag search,
 * and removal of the shown tag.
 */
package tv.twitch.android.shared.filterable.content.filtersort.tags

import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.models.tags.Tag

/**
 * Events emitted by TagSelectorContainerViewDelegate
 */
sealed class TagSelectorContainerEvent : ViewDelegateEvent {
    object OnSearchAllTagsClicked : TagSelectorContainerEvent()
    data class TagRemoved(val tagModel: Tag) : TagSelectorContainerEvent()
}
