/*
 * Builds a PagedVideoListTracker for the main video list from the channel's ChannelInfo and a
 * PageViewTracker. get() resolves both providers and hands them to MainVideoListModule, and the
 * static helper rejects a null result.
 */
package tv.twitch.android.feature.profile.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.models.channel.ChannelInfo;
import tv.twitch.android.shared.analytics.PageViewTracker;
import tv.twitch.android.shared.videos.list.sectioned.PagedVideoListTracker;

public final class MainVideoListModule_ProvidePagedVideoListTrackerFactory implements Factory<PagedVideoListTracker> {
    private final MainVideoListModule module;
    private final Provider<ChannelInfo> channelInfoProvider;
    private final Provider<PageViewTracker> pageViewTrackerProvider;

    public MainVideoListModule_ProvidePagedVideoListTrackerFactory(MainVideoListModule mainVideoListModule, Provider<ChannelInfo> provider, Provider<PageViewTracker> provider2) {
        this.module = mainVideoListModule;
        this.channelInfoProvider = provider;
        this.pageViewTrackerProvider = provider2;
    }

    @Override
    public PagedVideoListTracker get() {
        // ChannelInfo is resolved before PageViewTracker because arguments are evaluated left to
        // right, so an exception from the first leaves the second unrequested.
        return providePagedVideoListTracker(this.module, this.channelInfoProvider.get(), this.pageViewTrackerProvider.get());
    }

    /**
     * create takes providers, not values, so dependencies are resolved only when get() runs, not
     * when the factory is built.
     */
    public static MainVideoListModule_ProvidePagedVideoListTrackerFactory create(MainVideoListModule mainVideoListModule, Provider<ChannelInfo> provider, Provider<PageViewTracker> provider2) {
        return new MainVideoListModule_ProvidePagedVideoListTrackerFactory(mainVideoListModule, provider, provider2);
    }

    public static PagedVideoListTracker providePagedVideoListTracker(MainVideoListModule mainVideoListModule, ChannelInfo channelInfo, PageViewTracker pageViewTracker) {
        // A null from the module throws NullPointerException, so consumers can rely on a tracker
        // being present.
        return Preconditions.checkNotNullFromProvides(mainVideoListModule.providePagedVideoListTracker(channelInfo, pageViewTracker));
    }
}
