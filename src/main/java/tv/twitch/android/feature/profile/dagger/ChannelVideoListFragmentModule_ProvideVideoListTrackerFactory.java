/*
 * Builds a VideoListTracker from four resolved inputs: a header string, the channel's ChannelInfo,
 * a ProfileTrackerHelper and a PageViewTracker. get() pulls each from its own provider and passes
 * them in a fixed order to ChannelVideoListFragmentModule, and the static helper adds the non-null
 * check on the result.
 */
package tv.twitch.android.feature.profile.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.models.channel.ChannelInfo;
import tv.twitch.android.shared.analytics.PageViewTracker;
import tv.twitch.android.shared.analytics.ProfileTrackerHelper;
import tv.twitch.android.shared.videos.list.VideoListTracker;

public final class ChannelVideoListFragmentModule_ProvideVideoListTrackerFactory implements Factory<VideoListTracker> {
    private final ChannelVideoListFragmentModule module;
    /**
     * Supplies the plain String passed as the tracker's header argument; which String it is
     * depends on how this provider is bound, since the type alone does not say.
     */
    private final Provider<String> headerProvider;
    private final Provider<ChannelInfo> channelProvider;
    private final Provider<ProfileTrackerHelper> profileTrackerHelperProvider;
    private final Provider<PageViewTracker> pageViewTrackerProvider;

    public ChannelVideoListFragmentModule_ProvideVideoListTrackerFactory(ChannelVideoListFragmentModule channelVideoListFragmentModule, Provider<String> provider, Provider<ChannelInfo> provider2, Provider<ProfileTrackerHelper> provider3, Provider<PageViewTracker> provider4) {
        this.module = channelVideoListFragmentModule;
        this.headerProvider = provider;
        this.channelProvider = provider2;
        this.profileTrackerHelperProvider = provider3;
        this.pageViewTrackerProvider = provider4;
    }

    @Override
    public VideoListTracker get() {
        // Java evaluates these arguments left to right, so the four providers are queried in
        // declaration order, and a provider that throws stops the later ones from being resolved.
        return provideVideoListTracker(this.module, this.headerProvider.get(), this.channelProvider.get(), this.profileTrackerHelperProvider.get(), this.pageViewTrackerProvider.get());
    }

    public static ChannelVideoListFragmentModule_ProvideVideoListTrackerFactory create(ChannelVideoListFragmentModule channelVideoListFragmentModule, Provider<String> provider, Provider<ChannelInfo> provider2, Provider<ProfileTrackerHelper> provider3, Provider<PageViewTracker> provider4) {
        return new ChannelVideoListFragmentModule_ProvideVideoListTrackerFactory(channelVideoListFragmentModule, provider, provider2, provider3, provider4);
    }

    public static VideoListTracker provideVideoListTracker(ChannelVideoListFragmentModule channelVideoListFragmentModule, String header, ChannelInfo channelInfo, ProfileTrackerHelper profileTrackerHelper, PageViewTracker pageViewTracker) {
        // A null tracker from the module becomes a NullPointerException.
        return Preconditions.checkNotNullFromProvides(channelVideoListFragmentModule.provideVideoListTracker(header, channelInfo, profileTrackerHelper, pageViewTracker));
    }
}
