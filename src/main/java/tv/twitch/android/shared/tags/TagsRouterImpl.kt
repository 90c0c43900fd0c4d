/*
 * Opens the tag search screen as a TagSearchFragment, passing the starting category, tag scope and
 * already selected tags in its arguments bundle. TagSearchFragmentModule reads these back under
 * the same keys. The caller's listener runs only when the fragment reports a non-null tag list.
 */
package tv.twitch.android.shared.tags

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import javax.inject.Singleton
import tv.twitch.android.models.TagScope
import tv.twitch.android.models.base.GameModelBase
import tv.twitch.android.models.tags.Tag
import tv.twitch.android.routing.routers.IFragmentRouter
import tv.twitch.android.routing.routers.TagsRouter
import tv.twitch.android.shared.tags.search.TagSearchFragment

@Singleton
class TagsRouterImpl @Inject constructor(private val fragmentRouter: IFragmentRouter) :
    TagsRouter {

    override fun showTagSearch(
        activity: FragmentActivity,
        initialCategory: GameModelBase?,
        selectedTags: List<Tag>,
        contentType: TagScope,
        listener: (List<Tag>) -> Unit
    ) {
        val category = initialCategory
        val newFragment = TagSearchFragment().also { fragment ->
            fragment.onTagsSelectedListener = { tags -> tags?.let(listener) }
            fragment.arguments = Bundle().apply {
                // When there is no category the key is left out, so the fragment's provider reads
                // null back.
                category?.let { putParcelable("selectedCategory", category) }
                putSerializable("tagScope", contentType)
                // The list is copied into an ArrayList because putParcelableArrayList needs that
                // type.
                putParcelableArrayList("selectedTags", ArrayList(selectedTags))
            }
        }

        fragmentRouter.removeAndShowFragment(activity, newFragment, "TagsRouter")
    }

    companion object
}
