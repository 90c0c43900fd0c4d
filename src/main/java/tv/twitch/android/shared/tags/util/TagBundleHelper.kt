/*
 * Packs the displayed tags, plus an optional filter tag, into a Bundle.
 */
package tv.twitch.android.shared.tags.util

import android.os.Bundle
import tv.twitch.android.models.tags.Tag
import javax.inject.Inject

class TagBundleHelper @Inject constructor() {
    fun getContentTagId(
        displayedTags: List<Tag>,
        tag: Tag? = null
    ): Bundle {
        val bundle = Bundle()
        bundle.putParcelableArrayList("displayedTags", ArrayList(displayedTags))
        // A null tag leaves the filterTag key out entirely.
        tag?.let {
            bundle.putParcelable("filterTag", tag)
        }
        return bundle
    }
}
