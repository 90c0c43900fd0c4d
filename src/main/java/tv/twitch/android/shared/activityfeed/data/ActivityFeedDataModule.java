package tv.twitch.android.shared.activityfeed.data;

import dagger.Binds;
import dagger.Module;

/**
 * The activity feed's item source, for the graphs that hold the feed's channel (ChannelInfo).
 */
@Module
public abstract class ActivityFeedDataModule {
    @Binds
    abstract ActivityFeedItemProvider bindActivityFeedItemProvider(ActivityFeedV2ItemProviderImpl provider);
}
