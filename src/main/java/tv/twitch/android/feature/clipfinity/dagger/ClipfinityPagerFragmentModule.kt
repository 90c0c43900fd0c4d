/*
 * Builds ClipfinityPagerArguments from the pager fragment's Bundle. It also binds the fragment as
 * a plain Fragment and supplies a fixed screen name.
 */
package tv.twitch.android.feature.clipfinity.dagger

import android.os.Bundle
import androidx.fragment.app.Fragment
import dagger.Module
import dagger.Provides
import javax.inject.Named
import tv.twitch.android.models.ModelDependencyNames
import tv.twitch.android.feature.clipfinity.pager.ClipfinityPagerArguments
import tv.twitch.android.feature.clipfinity.pager.ClipfinityPagerFragment
import tv.twitch.android.models.clips.ClipModel
import tv.twitch.android.models.clips.ClipsSort
import tv.twitch.android.models.clips.FeedType

/**
 * Reads the pager's arguments from the extras ClipfinityRouterImpl puts in the launch intent.
 */
@Module
class ClipfinityPagerFragmentModule {
    /**
     * Missing arguments give an empty Bundle, which then fails the feed type check below.
     */
    @Provides
    fun provideArgs(fragment: ClipfinityPagerFragment): Bundle = fragment.arguments ?: Bundle()

    @Provides
    fun provideFragment(fragment: ClipfinityPagerFragment): Fragment = fragment

    @Provides
    fun provideClipfinityPagerArguments(args: Bundle): ClipfinityPagerArguments {
        // Only the feed type is required: a missing one throws, while every other field has a
        // fallback.
        val feedType = args.getParcelable<FeedType>("clipfinity_feed_type")
            ?: throw IllegalStateException("Must launch the clip feed with a feed type")
        return ClipfinityPagerArguments(
            feedType = feedType,
            initialPosition = args.getInt("clipfinity_feed_position", 0),
            sortOption = args.getSerializable("clipfinity_sort") as? ClipsSort,
            cursor = args.getString("clipfinity_feed_cursor"),
            prefetchedData = args.getParcelableArray("clipfinity_feed_data")?.filterIsInstance<ClipModel>()
        )
    }

    @Provides
    @Named(ModelDependencyNames.ScreenName)
    fun provideScreenName(): String = "clipfinity"
}
