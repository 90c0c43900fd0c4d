/*
 * Events a search adapter binder pushes: whether a bind produced items or none, and a request to
 * browse a tag together with its section tracking info.
 */
package tv.twitch.android.search.sectioned.adapterbinder

import tv.twitch.android.models.tags.FreeformTag
import tv.twitch.android.shared.search.pub.model.SearchSectionTrackingInfo

sealed class SectionedSearchAdapterBinderEvent {
    object Empty : SectionedSearchAdapterBinderEvent()
    object Loaded : SectionedSearchAdapterBinderEvent()
    data class ShowBrowseForTag(val searchSectionTrackingInfo: SearchSectionTrackingInfo, val freeformTag: FreeformTag) : SectionedSearchAdapterBinderEvent()
}
