/*
 * Dagger providers that turn the arguments bundle built by TagsRouterImpl back into injectable
 * values for TagSearchFragment.
 */
package tv.twitch.android.shared.tags.dagger

import dagger.Module
import dagger.Provides
import tv.twitch.android.models.TagScope
import tv.twitch.android.models.base.GameModelBase
import tv.twitch.android.models.tags.Tag
import tv.twitch.android.shared.tags.search.TagSearchFragment

@Module
class TagSearchFragmentModule {
    @Provides
    fun provideTagScope(fragment: TagSearchFragment): TagScope {
        // A missing bundle, a missing key or a value of another type all end in
        // IllegalStateException, so a scope is required.
        val tagScope = fragment.arguments?.getSerializable("tagScope")
        if (tagScope is TagScope) {
            return tagScope
        } else {
            throw IllegalStateException("TagScope must not be null!")
        }
    }

    @Provides

    fun provideGame(fragment: TagSearchFragment): GameModelBase? {
        // A missing bundle or category both give null.
        return fragment.arguments?.getParcelable("selectedCategory")
    }

    @Provides

    fun provideSelectedTags(fragment: TagSearchFragment): List<Tag> {
        // Returns a mutable copy, or an empty mutable list when the bundle or key is absent.
        return fragment.arguments?.getParcelableArrayList<Tag>("selectedTags")?.toMutableList()
            ?: mutableListOf()
    }
}
