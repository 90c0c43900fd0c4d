package tv.twitch.android.feature.theatre.dagger.module

import dagger.Binds
import dagger.Module
import tv.twitch.android.shared.chomments.impl.ChommentsFetcherImpl
import tv.twitch.android.shared.chomments.impl.ChommentsTrackerImpl
import tv.twitch.android.shared.chomments.pub.ChommentsFetcher
import tv.twitch.android.shared.chomments.pub.ChommentsTracker

/**
 * The VOD theatre's chomments (comments pinned to the video's timeline): its ChommentsPresenter
 * takes the fetcher and tracker by their public types.
 */
@Module
abstract class VodChommentsModule {
    @Binds
    abstract fun bindChommentsFetcher(impl: ChommentsFetcherImpl): ChommentsFetcher

    @Binds
    abstract fun bindChommentsTracker(impl: ChommentsTrackerImpl): ChommentsTracker
}
