/*
 * Dagger factory for ClipsFeedFetcher, which needs a refresh policy, the clips API, a feed list
 * tracker, a game name and channel info. create() only stores the providers; get() resolves all
 * five and passes them to newInstance in constructor order.
 */
package tv.twitch.android.shared.clips.list;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.fetchers.RefreshPolicy;
import tv.twitch.android.models.channel.ChannelInfo;
import tv.twitch.android.shared.api.pub.clips.IClipsApi;

public final class ClipsFeedFetcher_Factory implements Factory<ClipsFeedFetcher> {
    private final Provider<ChannelInfo> mChannelInfoProvider;
    private final Provider<IClipsApi> mClipsApiProvider;
    private final Provider<ClipsFeedListTracker> mClipsTrackerProvider;
    /**
     * This is the only String dependency, and newInstance passes it on as the game name.
     */
    private final Provider<String> mGameNameProvider;
    private final Provider<RefreshPolicy> mRefreshPolicyProvider;

    public ClipsFeedFetcher_Factory(Provider<RefreshPolicy> provider, Provider<IClipsApi> provider2, Provider<ClipsFeedListTracker> provider3, Provider<String> provider4, Provider<ChannelInfo> provider5) {
        this.mRefreshPolicyProvider = provider;
        this.mClipsApiProvider = provider2;
        this.mClipsTrackerProvider = provider3;
        this.mGameNameProvider = provider4;
        this.mChannelInfoProvider = provider5;
    }

    @Override
    public ClipsFeedFetcher get() {
        // Each call resolves every provider again, so the fetcher gets whatever each provider
        // returns at that moment.
        return newInstance(this.mRefreshPolicyProvider.get(), this.mClipsApiProvider.get(), this.mClipsTrackerProvider.get(), this.mGameNameProvider.get(), this.mChannelInfoProvider.get());
    }

    public static ClipsFeedFetcher_Factory create(Provider<RefreshPolicy> provider, Provider<IClipsApi> provider2, Provider<ClipsFeedListTracker> provider3, Provider<String> provider4, Provider<ChannelInfo> provider5) {
        return new ClipsFeedFetcher_Factory(provider, provider2, provider3, provider4, provider5);
    }

    /**
     * Usable without Dagger: passes the five values straight to the ClipsFeedFetcher constructor,
     * in the same order.
     */
    public static ClipsFeedFetcher newInstance(RefreshPolicy refreshPolicy, IClipsApi iClipsApi, ClipsFeedListTracker clipsFeedListTracker, String gameName, ChannelInfo channelInfo) {
        return new ClipsFeedFetcher(refreshPolicy, iClipsApi, clipsFeedListTracker, gameName, channelInfo);
    }
}
