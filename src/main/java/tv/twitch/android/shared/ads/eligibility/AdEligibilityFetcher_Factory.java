/*
 * Builds AdEligibilityFetcher instances for Dagger from seven injected providers. It covers
 * experiments, the GrandDads fetcher, the client-side eligibility fetcher, debug preferences,
 * build config, the account manager and the ad tracker. The constructor and create() only store
 * the providers. get() resolves every provider at call time and passes the results to
 * newInstance(), which calls the AdEligibilityFetcher constructor directly. Argument order is
 * positional throughout, so the field order, the get() call and the newInstance() signature must
 * all match the AdEligibilityFetcher constructor.
 */
package tv.twitch.android.shared.ads.eligibility;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.buildconfig.BuildConfigUtil;
import tv.twitch.android.core.user.TwitchAccountManager;
import tv.twitch.android.provider.experiments.ExperimentHelper;
import tv.twitch.android.shared.ads.GrandDadsFetcher;
import tv.twitch.android.shared.ads.tracking.IAdTracker;

/**
 * Holds providers rather than resolved objects, so nothing is created until get() runs.
 */
public final class AdEligibilityFetcher_Factory implements Factory<AdEligibilityFetcher> {
  private final Provider<ExperimentHelper> experimentHelperProvider;

  private final Provider<GrandDadsFetcher> grandDadsFetcherProvider;

  private final Provider<ClientAdEligibilityFetcher> clientAdEligibilityFetcherProvider;

  private final Provider<SharedPreferences> debugPreferencesProvider;

  private final Provider<BuildConfigUtil> buildConfigUtilProvider;

  private final Provider<TwitchAccountManager> twitchAccountManagerProvider;

  private final Provider<IAdTracker> adTrackerProvider;

  public AdEligibilityFetcher_Factory(Provider<ExperimentHelper> experimentHelperProvider,
      Provider<GrandDadsFetcher> grandDadsFetcherProvider,
      Provider<ClientAdEligibilityFetcher> clientAdEligibilityFetcherProvider,
      Provider<SharedPreferences> debugPreferencesProvider,
      Provider<BuildConfigUtil> buildConfigUtilProvider,
      Provider<TwitchAccountManager> twitchAccountManagerProvider,
      Provider<IAdTracker> adTrackerProvider) {
    this.experimentHelperProvider = experimentHelperProvider;
    this.grandDadsFetcherProvider = grandDadsFetcherProvider;
    this.clientAdEligibilityFetcherProvider = clientAdEligibilityFetcherProvider;
    this.debugPreferencesProvider = debugPreferencesProvider;
    this.buildConfigUtilProvider = buildConfigUtilProvider;
    this.twitchAccountManagerProvider = twitchAccountManagerProvider;
    this.adTrackerProvider = adTrackerProvider;
  }

  @Override
  public AdEligibilityFetcher get() {
    // The seven values are passed in the same positional order as the newInstance() parameters.
    // Swapping two arguments of the same type, if the constructor had any, would compile but
    // inject the wrong object.
    return newInstance(experimentHelperProvider.get(), grandDadsFetcherProvider.get(),
        clientAdEligibilityFetcherProvider.get(), debugPreferencesProvider.get(), buildConfigUtilProvider.get(), twitchAccountManagerProvider.get(), adTrackerProvider.get());
  }

  /**
   * Static entry point used in place of the constructor. It performs no validation and simply
   * forwards the seven providers.
   */
  public static AdEligibilityFetcher_Factory create(
      Provider<ExperimentHelper> experimentHelperProvider,
      Provider<GrandDadsFetcher> grandDadsFetcherProvider,
      Provider<ClientAdEligibilityFetcher> clientAdEligibilityFetcherProvider,
      Provider<SharedPreferences> debugPreferencesProvider,
      Provider<BuildConfigUtil> buildConfigUtilProvider,
      Provider<TwitchAccountManager> twitchAccountManagerProvider,
      Provider<IAdTracker> adTrackerProvider) {
    return new AdEligibilityFetcher_Factory(experimentHelperProvider, grandDadsFetcherProvider, clientAdEligibilityFetcherProvider, debugPreferencesProvider, buildConfigUtilProvider, twitchAccountManagerProvider, adTrackerProvider);
  }

  /**
   * Builds a fetcher from already-resolved dependencies, bypassing the providers. Each call
   * returns a new AdEligibilityFetcher, and nothing is reused between calls.
   */
  public static AdEligibilityFetcher newInstance(ExperimentHelper experimentHelper,
      GrandDadsFetcher grandDadsFetcher, ClientAdEligibilityFetcher clientAdEligibilityFetcher,
      SharedPreferences debugPreferences, BuildConfigUtil buildConfigUtil,
      TwitchAccountManager twitchAccountManager, IAdTracker adTracker) {
    return new AdEligibilityFetcher(experimentHelper, grandDadsFetcher, clientAdEligibilityFetcher, debugPreferences, buildConfigUtil, twitchAccountManager, adTracker);
  }
}
