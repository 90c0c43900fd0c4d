/*
 * Supplies CommunityPointsDataProvider instances through nine injected providers and resolves them
 * only when get is called. One of those providers yields a CommunityPointsDataFetcher, so a call
 * to get here also runs whatever that provider does. For example, a
 * CommunityPointsDataFetcher_Factory passed in builds a new fetcher on each call. The static
 * create and newInstance methods give the injector two routes: build the factory once and call get
 * later, or construct the data provider directly from resolved dependencies.
 */
package tv.twitch.android.shared.community.points.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.user.TwitchAccountManager;
import tv.twitch.android.provider.chat.IChatPropertiesProvider;
import tv.twitch.android.shared.community.points.pub.CommunityPointsApi;
import tv.twitch.android.shared.preferences.CommunityPointsPreferencesFile;
import tv.twitch.android.util.DateRangeUtil;

public final class CommunityPointsDataProvider_Factory implements Factory<CommunityPointsDataProvider> {
  private final Provider<CommunityPointsApi> communityPointsApiProvider;

  /**
   * A CommunityPointsDataFetcher_Factory implements this provider's type, so that factory can be
   * passed straight in here.
   */
  private final Provider<CommunityPointsDataFetcher> communityPointsDataFetcherProvider;

  private final Provider<CommunityPointsPreferencesFile> communityPointsPreferencesFileProvider;

  private final Provider<AprilFoolsRewardProvider> aprilFoolsRewardProvider;

  private final Provider<IPredictionsProvider> predictionsProvider;

  private final Provider<IChatPropertiesProvider> chatPropertiesProvider;

  private final Provider<GoalsProvider> goalsProvider;

  private final Provider<DateRangeUtil> dateRangeUtilProvider;

  private final Provider<TwitchAccountManager> accountManagerProvider;

  /**
   * Stores the providers without calling them, so building this factory creates none of its
   * dependencies and does not check for null.
   */
  public CommunityPointsDataProvider_Factory(
      Provider<CommunityPointsApi> communityPointsApiProvider,
      Provider<CommunityPointsDataFetcher> communityPointsDataFetcherProvider,
      Provider<CommunityPointsPreferencesFile> communityPointsPreferencesFileProvider,
      Provider<AprilFoolsRewardProvider> aprilFoolsRewardProvider,
      Provider<IPredictionsProvider> predictionsProvider,
      Provider<IChatPropertiesProvider> chatPropertiesProvider,
      Provider<GoalsProvider> goalsProvider, Provider<DateRangeUtil> dateRangeUtilProvider,
      Provider<TwitchAccountManager> accountManagerProvider) {
    this.communityPointsApiProvider = communityPointsApiProvider;
    this.communityPointsDataFetcherProvider = communityPointsDataFetcherProvider;
    this.communityPointsPreferencesFileProvider = communityPointsPreferencesFileProvider;
    this.aprilFoolsRewardProvider = aprilFoolsRewardProvider;
    this.predictionsProvider = predictionsProvider;
    this.chatPropertiesProvider = chatPropertiesProvider;
    this.goalsProvider = goalsProvider;
    this.dateRangeUtilProvider = dateRangeUtilProvider;
    this.accountManagerProvider = accountManagerProvider;
  }

  @Override
  public CommunityPointsDataProvider get() {
    // Calls all nine providers in parameter order on every call, then constructs a new
    // CommunityPointsDataProvider. The data fetcher is resolved second, right after the API. If
    // any provider throws, no data provider is built.
    return newInstance(communityPointsApiProvider.get(), communityPointsDataFetcherProvider.get(), communityPointsPreferencesFileProvider.get(), aprilFoolsRewardProvider.get(), predictionsProvider.get(), chatPropertiesProvider.get(), goalsProvider.get(), dateRangeUtilProvider.get(), accountManagerProvider.get());
  }

  /**
   * Static equivalent of the constructor, with the same parameter order.
   */
  public static CommunityPointsDataProvider_Factory create(
      Provider<CommunityPointsApi> communityPointsApiProvider,
      Provider<CommunityPointsDataFetcher> communityPointsDataFetcherProvider,
      Provider<CommunityPointsPreferencesFile> communityPointsPreferencesFileProvider,
      Provider<AprilFoolsRewardProvider> aprilFoolsRewardProvider,
      Provider<IPredictionsProvider> predictionsProvider,
      Provider<IChatPropertiesProvider> chatPropertiesProvider,
      Provider<GoalsProvider> goalsProvider, Provider<DateRangeUtil> dateRangeUtilProvider,
      Provider<TwitchAccountManager> accountManagerProvider) {
    return new CommunityPointsDataProvider_Factory(communityPointsApiProvider, communityPointsDataFetcherProvider, communityPointsPreferencesFileProvider, aprilFoolsRewardProvider, predictionsProvider, chatPropertiesProvider, goalsProvider, dateRangeUtilProvider, accountManagerProvider);
  }

  /**
   * Direct construction path used by get. A caller that already holds ready instances can use it
   * without any Provider wrappers.
   */
  public static CommunityPointsDataProvider newInstance(CommunityPointsApi communityPointsApi,
      CommunityPointsDataFetcher communityPointsDataFetcher,
      CommunityPointsPreferencesFile communityPointsPreferencesFile,
      AprilFoolsRewardProvider aprilFoolsRewardProvider, IPredictionsProvider predictionsProvider,
      IChatPropertiesProvider chatPropertiesProvider, GoalsProvider goalsProvider,
      DateRangeUtil dateRangeUtil, TwitchAccountManager accountManager) {
    // Argument order must match the CommunityPointsDataProvider constructor. Any change to its
    // parameters must also be made to the fields, the constructor, create and get above.
    return new CommunityPointsDataProvider(communityPointsApi, communityPointsDataFetcher, communityPointsPreferencesFile, aprilFoolsRewardProvider, predictionsProvider, chatPropertiesProvider, goalsProvider, dateRangeUtil, accountManager);
  }
}
