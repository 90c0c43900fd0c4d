/*
 * Builds a VideoCollectionsFetcher from a refresh policy, a collections API, channel info and a
 * fetch limit, each taken from its provider when get() runs. The limit arrives boxed as an Integer
 * from its provider and is unboxed before construction, so the fetcher itself receives a primitive
 * int. Every get() constructs a new fetcher with `new`, and no instance is shared between calls.
 */
package tv.twitch.android.shared.videos.list.sectioned;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.fetchers.RefreshPolicy;
import tv.twitch.android.models.channel.ChannelInfo;
import tv.twitch.android.shared.api.pub.ICollectionsApi;

public final class VideoCollectionsFetcher_Factory implements Factory<VideoCollectionsFetcher> {
  private final Provider<RefreshPolicy> refreshPolicyProvider;

  private final Provider<ICollectionsApi> mCollectionsApiProvider;

  private final Provider<ChannelInfo> mChannelInfoProvider;

  private final Provider<Integer> mFetchLimitProvider;

  public VideoCollectionsFetcher_Factory(Provider<RefreshPolicy> refreshPolicyProvider,
      Provider<ICollectionsApi> mCollectionsApiProvider,
      Provider<ChannelInfo> mChannelInfoProvider, Provider<Integer> mFetchLimitProvider) {
    this.refreshPolicyProvider = refreshPolicyProvider;
    this.mCollectionsApiProvider = mCollectionsApiProvider;
    this.mChannelInfoProvider = mChannelInfoProvider;
    this.mFetchLimitProvider = mFetchLimitProvider;
  }

  @Override
  public VideoCollectionsFetcher get() {
    // intValue() throws NullPointerException when mFetchLimitProvider returns null, so that
    // provider must always supply a number; a value such as 20 passes through unchanged as the int
    // limit.
    return newInstance(refreshPolicyProvider.get(), mCollectionsApiProvider.get(), mChannelInfoProvider.get(), mFetchLimitProvider.get().intValue());
  }

  public static VideoCollectionsFetcher_Factory create(Provider<RefreshPolicy> refreshPolicyProvider,
      Provider<ICollectionsApi> mCollectionsApiProvider,
      Provider<ChannelInfo> mChannelInfoProvider, Provider<Integer> mFetchLimitProvider) {
    return new VideoCollectionsFetcher_Factory(refreshPolicyProvider, mCollectionsApiProvider, mChannelInfoProvider, mFetchLimitProvider);
  }

  /**
   * Takes the limit as a primitive int, so callers holding a plain number need no boxing.
   */
  public static VideoCollectionsFetcher newInstance(RefreshPolicy refreshPolicy,
      ICollectionsApi mCollectionsApi, ChannelInfo mChannelInfo, int mFetchLimit) {
    return new VideoCollectionsFetcher(refreshPolicy, mCollectionsApi, mChannelInfo, mFetchLimit);
  }
}
