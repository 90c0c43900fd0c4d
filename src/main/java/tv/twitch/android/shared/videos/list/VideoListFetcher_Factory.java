/*
 * Builds VideoListFetcher objects for Dagger from six providers: refresh policy, VOD API, channel
 * info, game name, fetch limit and game id. get() reads each provider once, in constructor order,
 * and passes the values to newInstance, which always constructs a new fetcher. create wraps the
 * providers, and newInstance lets callers pass concrete values.
 */
package tv.twitch.android.shared.videos.list;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.fetchers.RefreshPolicy;
import tv.twitch.android.models.channel.ChannelInfo;
import tv.twitch.android.shared.api.pub.IVodApi;

public final class VideoListFetcher_Factory implements Factory<VideoListFetcher> {
  private final Provider<RefreshPolicy> refreshPolicyProvider;

  private final Provider<IVodApi> vodApiProvider;

  private final Provider<ChannelInfo> channelInfoProvider;

  /**
   * The game name and game id both come from Provider<String>, told apart only by position in the
   * constructor and create. Mixing them up compiles but sends the wrong value to the fetcher.
   */
  private final Provider<String> gameNameProvider;

  private final Provider<Integer> fetchLimitProvider;

  private final Provider<String> gameIdProvider;

  public VideoListFetcher_Factory(Provider<RefreshPolicy> refreshPolicyProvider,
      Provider<IVodApi> vodApiProvider, Provider<ChannelInfo> channelInfoProvider,
      Provider<String> gameNameProvider, Provider<Integer> fetchLimitProvider,
      Provider<String> gameIdProvider) {
    this.refreshPolicyProvider = refreshPolicyProvider;
    this.vodApiProvider = vodApiProvider;
    this.channelInfoProvider = channelInfoProvider;
    this.gameNameProvider = gameNameProvider;
    this.fetchLimitProvider = fetchLimitProvider;
    this.gameIdProvider = gameIdProvider;
  }

  @Override
  public VideoListFetcher get() {
    // fetchLimitProvider yields an Integer, but newInstance takes an int. A null from that
    // provider therefore throws a NullPointerException during unboxing, before the fetcher is
    // built.
    return newInstance(refreshPolicyProvider.get(), vodApiProvider.get(), channelInfoProvider.get(), gameNameProvider.get(), fetchLimitProvider.get(), gameIdProvider.get());
  }

  public static VideoListFetcher_Factory create(Provider<RefreshPolicy> refreshPolicyProvider,
      Provider<IVodApi> vodApiProvider, Provider<ChannelInfo> channelInfoProvider,
      Provider<String> gameNameProvider, Provider<Integer> fetchLimitProvider,
      Provider<String> gameIdProvider) {
    return new VideoListFetcher_Factory(refreshPolicyProvider, vodApiProvider, channelInfoProvider, gameNameProvider, fetchLimitProvider, gameIdProvider);
  }

  public static VideoListFetcher newInstance(RefreshPolicy refreshPolicy, IVodApi vodApi,
      ChannelInfo channelInfo, String gameName, int fetchLimit, String gameId) {
    return new VideoListFetcher(refreshPolicy, vodApi, channelInfo, gameName, fetchLimit, gameId);
  }
}
