/*
 * Builds CommunityPointsDataFetcher objects for dependency injection by holding one Provider per
 * constructor argument and resolving them only when an instance is asked for. The injector can
 * call the static create to get this factory and later call get, or call newInstance directly when
 * it already holds all ten dependencies. Both paths end in the same constructor call, so the
 * argument order there is the contract every caller relies on.
 */
package tv.twitch.android.shared.community.points.data;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.app.core.Experience;
import tv.twitch.android.core.pubsub.PubSubController;
import tv.twitch.android.core.user.TwitchAccountManager;
import tv.twitch.android.provider.chat.IChatPropertiesProvider;
import tv.twitch.android.shared.community.points.api.CommunityPointsPubSubParser;
import tv.twitch.android.shared.community.points.core.CommunityPointsTracker;
import tv.twitch.android.shared.community.points.pub.CommunityPointsApi;
import tv.twitch.android.shared.community.points.util.CommunityPointsUtil;
import tv.twitch.android.shared.preferences.CommunityPointsPreferencesFile;

/**
 * Implementing Factory lets this object be passed anywhere a Provider of
 * CommunityPointsDataFetcher is expected, such as another factory's constructor.
 */
public final class CommunityPointsDataFetcher_Factory implements Factory<CommunityPointsDataFetcher> {
  /**
   * Each field keeps a Provider rather than a resolved value, so no dependency is created until
   * get runs.
   */
  private final Provider<Context> contextProvider;

  private final Provider<PubSubController> pubSubControllerProvider;

  private final Provider<CommunityPointsApi> communityPointsApiProvider;

  private final Provider<Experience> experienceProvider;

  private final Provider<CommunityPointsTracker> communityPointsTrackerProvider;

  private final Provider<TwitchAccountManager> twitchAccountManagerProvider;

  private final Provider<CommunityPointsPreferencesFile> communityPointsPreferencesFileProvider;

  private final Provider<IChatPropertiesProvider> chatPropertiesProvider;

  private final Provider<CommunityPointsUtil> communityPointsUtilProvider;

  private final Provider<CommunityPointsPubSubParser> communityPointsPubSubParserProvider;

  /**
   * Only stores the ten providers. None of them is called here and none is checked for null, so a
   * null provider fails later, inside get.
   */
  public CommunityPointsDataFetcher_Factory(Provider<Context> contextProvider,
      Provider<PubSubController> pubSubControllerProvider,
      Provider<CommunityPointsApi> communityPointsApiProvider,
      Provider<Experience> experienceProvider,
      Provider<CommunityPointsTracker> communityPointsTrackerProvider,
      Provider<TwitchAccountManager> twitchAccountManagerProvider,
      Provider<CommunityPointsPreferencesFile> communityPointsPreferencesFileProvider,
      Provider<IChatPropertiesProvider> chatPropertiesProvider,
      Provider<CommunityPointsUtil> communityPointsUtilProvider,
      Provider<CommunityPointsPubSubParser> communityPointsPubSubParserProvider) {
    this.contextProvider = contextProvider;
    this.pubSubControllerProvider = pubSubControllerProvider;
    this.communityPointsApiProvider = communityPointsApiProvider;
    this.experienceProvider = experienceProvider;
    this.communityPointsTrackerProvider = communityPointsTrackerProvider;
    this.twitchAccountManagerProvider = twitchAccountManagerProvider;
    this.communityPointsPreferencesFileProvider = communityPointsPreferencesFileProvider;
    this.chatPropertiesProvider = chatPropertiesProvider;
    this.communityPointsUtilProvider = communityPointsUtilProvider;
    this.communityPointsPubSubParserProvider = communityPointsPubSubParserProvider;
  }

  @Override
  public CommunityPointsDataFetcher get() {
    // Resolves every provider left to right on each call and builds a new fetcher, so two calls
    // give two fetchers even when the providers return shared dependencies. If any provider
    // throws, nothing is built.
    return newInstance(contextProvider.get(), pubSubControllerProvider.get(), communityPointsApiProvider.get(), experienceProvider.get(), communityPointsTrackerProvider.get(), twitchAccountManagerProvider.get(), communityPointsPreferencesFileProvider.get(), chatPropertiesProvider.get(), communityPointsUtilProvider.get(), communityPointsPubSubParserProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the providers in the same order.
   */
  public static CommunityPointsDataFetcher_Factory create(Provider<Context> contextProvider,
      Provider<PubSubController> pubSubControllerProvider,
      Provider<CommunityPointsApi> communityPointsApiProvider,
      Provider<Experience> experienceProvider,
      Provider<CommunityPointsTracker> communityPointsTrackerProvider,
      Provider<TwitchAccountManager> twitchAccountManagerProvider,
      Provider<CommunityPointsPreferencesFile> communityPointsPreferencesFileProvider,
      Provider<IChatPropertiesProvider> chatPropertiesProvider,
      Provider<CommunityPointsUtil> communityPointsUtilProvider,
      Provider<CommunityPointsPubSubParser> communityPointsPubSubParserProvider) {
    return new CommunityPointsDataFetcher_Factory(contextProvider, pubSubControllerProvider, communityPointsApiProvider, experienceProvider, communityPointsTrackerProvider, twitchAccountManagerProvider, communityPointsPreferencesFileProvider, chatPropertiesProvider, communityPointsUtilProvider, communityPointsPubSubParserProvider);
  }

  /**
   * Builds a fetcher from dependencies that are already resolved and skips the providers entirely.
   * get delegates here, so construction lives in one place.
   */
  public static CommunityPointsDataFetcher newInstance(Context context,
      PubSubController pubSubController, CommunityPointsApi communityPointsApi,
      Experience experience, CommunityPointsTracker communityPointsTracker,
      TwitchAccountManager twitchAccountManager,
      CommunityPointsPreferencesFile communityPointsPreferencesFile,
      IChatPropertiesProvider chatPropertiesProvider, CommunityPointsUtil communityPointsUtil,
      CommunityPointsPubSubParser communityPointsPubSubParser) {
    // The parameter order mirrors the fetcher's constructor. Adding a dependency means changing
    // the fields, the constructor, create, get and this call together.
    return new CommunityPointsDataFetcher(context, pubSubController, communityPointsApi, experience, communityPointsTracker, twitchAccountManager, communityPointsPreferencesFile, chatPropertiesProvider, communityPointsUtil, communityPointsPubSubParser);
  }
}
