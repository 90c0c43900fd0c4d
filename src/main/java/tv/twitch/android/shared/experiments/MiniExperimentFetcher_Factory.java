/*
 * Builds MiniExperimentFetcher objects from thirteen providers: the SavantSettingsApi, the
 * bucketer, the parameter provider, the experiment cache and store, Gson, two SharedPreferences,
 * three preference-file wrappers, the locale-restricted cache and the account manager. get
 * resolves them all in constructor order and hands them to newInstance, which calls the
 * constructor once. The factory holds only provider references, so each get call makes a new
 * fetcher and queries all thirteen providers again. The bucketer, parameter provider, cache, store
 * and locale-restricted cache types also appear in the accessor and helper factories. Those types
 * link fetching to reading when their bindings share instances.
 */
package tv.twitch.android.shared.experiments;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.user.TwitchAccountManager;
import tv.twitch.android.provider.experiments.SavantSettingsApi;
import tv.twitch.android.shared.preferences.CommunityPointsPreferencesFile;
import tv.twitch.android.shared.preferences.TopMobileGamesPreferencesFile;
import tv.twitch.android.shared.preferences.chatfilters.ChatFiltersPreferenceFile;

public final class MiniExperimentFetcher_Factory implements Factory<MiniExperimentFetcher> {
  private final Provider<SavantSettingsApi> apiProvider;

  private final Provider<MiniExperimentBucketer> experimentBucketerProvider;

  private final Provider<MiniExperimentParamProvider> experimentParamProvider;

  private final Provider<ExperimentCache> experimentCacheProvider;

  private final Provider<ExperimentStore> experimentStoreProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * This field and debugSharedPreferencesProvider both have type Provider<SharedPreferences>, so
   * the types do not tell them apart. Only their position in the constructor, create and
   * newInstance keeps spadeSharedPrefs and debugSharedPreferences from being swapped.
   */
  private final Provider<SharedPreferences> spadeSharedPrefsProvider;

  /**
   * The second SharedPreferences source must stay in the eighth position of every parameter list
   * to reach the constructor's debugSharedPreferences argument.
   */
  private final Provider<SharedPreferences> debugSharedPreferencesProvider;

  private final Provider<ChatFiltersPreferenceFile> chatFiltersPreferenceFileProvider;

  private final Provider<CommunityPointsPreferencesFile> communityPointsPreferencesFileProvider;

  private final Provider<TopMobileGamesPreferencesFile> topMobileGamesPreferencesFileProvider;

  private final Provider<LocaleRestrictedExperimentCache> localeRestrictedExperimentCacheProvider;

  /**
   * MiniExperimentParamProvider_Factory also takes a TwitchAccountManager provider, so this type
   * reaches the fetcher by two routes.
   */
  private final Provider<TwitchAccountManager> accountManagerProvider;

  public MiniExperimentFetcher_Factory(Provider<SavantSettingsApi> apiProvider, Provider<MiniExperimentBucketer> experimentBucketerProvider, Provider<MiniExperimentParamProvider> experimentParamProvider, Provider<ExperimentCache> experimentCacheProvider, Provider<ExperimentStore> experimentStoreProvider, Provider<Gson> gsonProvider, Provider<SharedPreferences> spadeSharedPrefsProvider, Provider<SharedPreferences> debugSharedPreferencesProvider, Provider<ChatFiltersPreferenceFile> chatFiltersPreferenceFileProvider, Provider<CommunityPointsPreferencesFile> communityPointsPreferencesFileProvider, Provider<TopMobileGamesPreferencesFile> topMobileGamesPreferencesFileProvider, Provider<LocaleRestrictedExperimentCache> localeRestrictedExperimentCacheProvider, Provider<TwitchAccountManager> accountManagerProvider) {
    this.apiProvider = apiProvider;
    this.experimentBucketerProvider = experimentBucketerProvider;
    this.experimentParamProvider = experimentParamProvider;
    this.experimentCacheProvider = experimentCacheProvider;
    this.experimentStoreProvider = experimentStoreProvider;
    this.gsonProvider = gsonProvider;
    this.spadeSharedPrefsProvider = spadeSharedPrefsProvider;
    this.debugSharedPreferencesProvider = debugSharedPreferencesProvider;
    this.chatFiltersPreferenceFileProvider = chatFiltersPreferenceFileProvider;
    this.communityPointsPreferencesFileProvider = communityPointsPreferencesFileProvider;
    this.topMobileGamesPreferencesFileProvider = topMobileGamesPreferencesFileProvider;
    this.localeRestrictedExperimentCacheProvider = localeRestrictedExperimentCacheProvider;
    this.accountManagerProvider = accountManagerProvider;
  }

  @Override
  public MiniExperimentFetcher get() {
    // The thirteen providers are queried left to right on every call. If any of them throws, no
    // fetcher is built and the values fetched before it are dropped.
    return newInstance(apiProvider.get(), experimentBucketerProvider.get(), experimentParamProvider.get(), experimentCacheProvider.get(), experimentStoreProvider.get(), gsonProvider.get(), spadeSharedPrefsProvider.get(), debugSharedPreferencesProvider.get(), chatFiltersPreferenceFileProvider.get(), communityPointsPreferencesFileProvider.get(), topMobileGamesPreferencesFileProvider.get(), localeRestrictedExperimentCacheProvider.get(), accountManagerProvider.get());
  }

  /**
   * Keeps the same thirteen-argument order as the constructor. Swapping the two SharedPreferences
   * providers here would still compile but would exchange spadeSharedPrefs and
   * debugSharedPreferences.
   */
  public static MiniExperimentFetcher_Factory create(Provider<SavantSettingsApi> apiProvider,
      Provider<MiniExperimentBucketer> experimentBucketerProvider,
      Provider<MiniExperimentParamProvider> experimentParamProvider,
      Provider<ExperimentCache> experimentCacheProvider,
      Provider<ExperimentStore> experimentStoreProvider, Provider<Gson> gsonProvider,
      Provider<SharedPreferences> spadeSharedPrefsProvider,
      Provider<SharedPreferences> debugSharedPreferencesProvider,
      Provider<ChatFiltersPreferenceFile> chatFiltersPreferenceFileProvider,
      Provider<CommunityPointsPreferencesFile> communityPointsPreferencesFileProvider,
      Provider<TopMobileGamesPreferencesFile> topMobileGamesPreferencesFileProvider,
      Provider<LocaleRestrictedExperimentCache> localeRestrictedExperimentCacheProvider,
      Provider<TwitchAccountManager> accountManagerProvider) {
    return new MiniExperimentFetcher_Factory(apiProvider, experimentBucketerProvider, experimentParamProvider, experimentCacheProvider, experimentStoreProvider, gsonProvider, spadeSharedPrefsProvider, debugSharedPreferencesProvider, chatFiltersPreferenceFileProvider, communityPointsPreferencesFileProvider, topMobileGamesPreferencesFileProvider, localeRestrictedExperimentCacheProvider, accountManagerProvider);
  }

  /**
   * Lets a caller build a fetcher from values it already holds. The same positional rule applies
   * to the two SharedPreferences arguments: spadeSharedPrefs first, then debugSharedPreferences.
   */
  public static MiniExperimentFetcher newInstance(SavantSettingsApi api,
      MiniExperimentBucketer experimentBucketer,
      MiniExperimentParamProvider experimentParamProvider, ExperimentCache experimentCache,
      ExperimentStore experimentStore, Gson gson, SharedPreferences spadeSharedPrefs,
      SharedPreferences debugSharedPreferences,
      ChatFiltersPreferenceFile chatFiltersPreferenceFile,
      CommunityPointsPreferencesFile communityPointsPreferencesFile,
      TopMobileGamesPreferencesFile topMobileGamesPreferencesFile,
      LocaleRestrictedExperimentCache localeRestrictedExperimentCache,
      TwitchAccountManager accountManager) {
    return new MiniExperimentFetcher(api, experimentBucketer, experimentParamProvider, experimentCache, experimentStore, gson, spadeSharedPrefs, debugSharedPreferences, chatFiltersPreferenceFile, communityPointsPreferencesFile, topMobileGamesPreferencesFile, localeRestrictedExperimentCache, accountManager);
  }
}
