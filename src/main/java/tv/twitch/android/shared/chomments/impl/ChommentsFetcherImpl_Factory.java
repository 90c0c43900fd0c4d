/*
 * Builds a ChommentsFetcherImpl for dependency injection from five dependencies, each supplied by
 * its own Provider. The constructor only stores the providers, and no dependency is fetched until
 * get() runs. The static create and newInstance methods need no factory instance.
 */
package tv.twitch.android.shared.chomments.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.user.TwitchAccountManager;
import tv.twitch.android.shared.badges.ChatBadgeProvider;
import tv.twitch.android.shared.chomments.pub.ChommentsApi;

public final class ChommentsFetcherImpl_Factory implements Factory<ChommentsFetcherImpl> {
  private final Provider<ChommentsApi> chommentsApiProvider;

  /**
   * Typed to the concrete ChannelCapabilitiesFetcherImpl and ChommentsTrackerImpl classes,
   * matching the parameter types newInstance passes on.
   */
  private final Provider<ChannelCapabilitiesFetcherImpl> channelCapabilitiesFetcherProvider;

  private final Provider<ChommentsTrackerImpl> chommentsTrackerProvider;

  private final Provider<TwitchAccountManager> twitchAccountManagerProvider;

  private final Provider<ChatBadgeProvider> badgeProvider;

  public ChommentsFetcherImpl_Factory(Provider<ChommentsApi> chommentsApiProvider,
      Provider<ChannelCapabilitiesFetcherImpl> channelCapabilitiesFetcherProvider,
      Provider<ChommentsTrackerImpl> chommentsTrackerProvider,
      Provider<TwitchAccountManager> twitchAccountManagerProvider,
      Provider<ChatBadgeProvider> badgeProvider) {
    this.chommentsApiProvider = chommentsApiProvider;
    this.channelCapabilitiesFetcherProvider = channelCapabilitiesFetcherProvider;
    this.chommentsTrackerProvider = chommentsTrackerProvider;
    this.twitchAccountManagerProvider = twitchAccountManagerProvider;
    this.badgeProvider = badgeProvider;
  }

  @Override
  public ChommentsFetcherImpl get() {
    // Resolves all five providers in argument order on each call and hands them to newInstance, so
    // every call yields a new fetcher.
    return newInstance(chommentsApiProvider.get(), channelCapabilitiesFetcherProvider.get(), chommentsTrackerProvider.get(), twitchAccountManagerProvider.get(), badgeProvider.get());
  }

  public static ChommentsFetcherImpl_Factory create(
      Provider<ChommentsApi> chommentsApiProvider,
      Provider<ChannelCapabilitiesFetcherImpl> channelCapabilitiesFetcherProvider,
      Provider<ChommentsTrackerImpl> chommentsTrackerProvider,
      Provider<TwitchAccountManager> twitchAccountManagerProvider,
      Provider<ChatBadgeProvider> badgeProvider) {
    return new ChommentsFetcherImpl_Factory(chommentsApiProvider, channelCapabilitiesFetcherProvider, chommentsTrackerProvider, twitchAccountManagerProvider, badgeProvider);
  }

  /**
   * Arguments pass to the ChommentsFetcherImpl constructor by position, so get(), create and this
   * method keep the same order as that constructor.
   */
  public static ChommentsFetcherImpl newInstance(ChommentsApi chommentsApi,
      ChannelCapabilitiesFetcherImpl channelCapabilitiesFetcher,
      ChommentsTrackerImpl chommentsTracker, TwitchAccountManager twitchAccountManager,
      ChatBadgeProvider badgeProvider) {
    return new ChommentsFetcherImpl(chommentsApi, channelCapabilitiesFetcher, chommentsTracker, twitchAccountManager, badgeProvider);
  }
}
