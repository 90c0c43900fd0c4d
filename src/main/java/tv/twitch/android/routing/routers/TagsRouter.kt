/*
 * Declares one call that opens tag search for a tag scope. It is given an optional starting
 * category and the selected tags, and its listener takes a list of tags.
 */
package tv.twitch.android.routing.routers

import androidx.fragment.app.FragmentActivity
import tv.twitch.android.models.TagScope
import tv.twitch.android.models.base.GameModelBase
import tv.twitch.android.models.tags.Tag

interface TagsRouter {
    fun showTagSearch(
        activity: FragmentActivity,
        initialCategory: GameModelBase?,
        selectedTags: List<Tag>,
        contentType: TagScope,
        listener: (List<Tag>) -> Unit
    )
}
