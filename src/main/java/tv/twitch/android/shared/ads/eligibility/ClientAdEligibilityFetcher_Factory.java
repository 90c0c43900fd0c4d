/*
 * Builds ClientAdEligibilityFetcher instances for Dagger from eight injected providers. It covers
 * the account manager, user subscriptions, the raids ads policy, the Chromecast helper, video ad
 * preferences, the experiment helper, logging and a date source. The constructor and create() only
 * store the providers. get() resolves all eight at call time and hands them to newInstance(),
 * which calls the ClientAdEligibilityFetcher constructor. The experiment dependency is typed as
 * the concrete ExperimentHelperImpl rather than the ExperimentHelper interface that
 * AdEligibilityFetcher_Factory uses. The graph must therefore bind that concrete class.
 */
package tv.twitch.android.shared.ads.eligibility;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.user.TwitchAccountManager;
import tv.twitch.android.provider.chat.IRaidsAdsPolicy;
import tv.twitch.android.shared.ads.VideoAdPrefs;
import tv.twitch.android.shared.chromecast.ChromecastHelper;
import tv.twitch.android.shared.experiments.ExperimentHelperImpl;
import tv.twitch.android.shared.subscriptions.pub.IUserSubscriptionsManager;
import tv.twitch.android.util.DateProvider;
import tv.twitch.android.util.LoggerUtil;

public final class ClientAdEligibilityFetcher_Factory implements Factory<ClientAdEligibilityFetcher> {
  private final Provider<TwitchAccountManager> twitchAccountManagerProvider;

  private final Provider<IUserSubscriptionsManager> userSubscriptionsManagerProvider;

  private final Provider<IRaidsAdsPolicy> raidsAdPolicyProvider;

  private final Provider<ChromecastHelper> chromecastHelperProvider;

  private final Provider<VideoAdPrefs> videoAdPreferencesProvider;

  /**
   * Typed to the implementation class, so a binding for only the ExperimentHelper interface would
   * not satisfy this provider.
   */
  private final Provider<ExperimentHelperImpl> experimentHelperProvider;

  private final Provider<LoggerUtil> loggerUtilProvider;

  /**
   * Despite its name, this field is a Provider of DateProvider, not a DateProvider itself. get()
   * must call dateProvider.get() to obtain the actual date source.
   */
  private final Provider<DateProvider> dateProvider;

  public ClientAdEligibilityFetcher_Factory(
      Provider<TwitchAccountManager> twitchAccountManagerProvider,
      Provider<IUserSubscriptionsManager> userSubscriptionsManagerProvider,
      Provider<IRaidsAdsPolicy> raidsAdPolicyProvider,
      Provider<ChromecastHelper> chromecastHelperProvider,
      Provider<VideoAdPrefs> videoAdPreferencesProvider,
      Provider<ExperimentHelperImpl> experimentHelperProvider,
      Provider<LoggerUtil> loggerUtilProvider, Provider<DateProvider> dateProvider) {
    this.twitchAccountManagerProvider = twitchAccountManagerProvider;
    this.userSubscriptionsManagerProvider = userSubscriptionsManagerProvider;
    this.raidsAdPolicyProvider = raidsAdPolicyProvider;
    this.chromecastHelperProvider = chromecastHelperProvider;
    this.videoAdPreferencesProvider = videoAdPreferencesProvider;
    this.experimentHelperProvider = experimentHelperProvider;
    this.loggerUtilProvider = loggerUtilProvider;
    this.dateProvider = dateProvider;
  }

  @Override
  public ClientAdEligibilityFetcher get() {
    // Resolves every provider on each call and passes the results in the positional order
    // newInstance() expects. Each call therefore yields a fresh ClientAdEligibilityFetcher, even
    // when the providers return shared singletons.
    return newInstance(twitchAccountManagerProvider.get(), userSubscriptionsManagerProvider.get(), raidsAdPolicyProvider.get(), chromecastHelperProvider.get(), videoAdPreferencesProvider.get(), experimentHelperProvider.get(), loggerUtilProvider.get(), dateProvider.get());
  }

  /**
   * Static factory equivalent to the constructor. It stores the eight providers unchanged and
   * checks none of them.
   */
  public static ClientAdEligibilityFetcher_Factory create(
      Provider<TwitchAccountManager> twitchAccountManagerProvider,
      Provider<IUserSubscriptionsManager> userSubscriptionsManagerProvider,
      Provider<IRaidsAdsPolicy> raidsAdPolicyProvider,
      Provider<ChromecastHelper> chromecastHelperProvider,
      Provider<VideoAdPrefs> videoAdPreferencesProvider,
      Provider<ExperimentHelperImpl> experimentHelperProvider,
      Provider<LoggerUtil> loggerUtilProvider, Provider<DateProvider> dateProvider) {
    return new ClientAdEligibilityFetcher_Factory(twitchAccountManagerProvider, userSubscriptionsManagerProvider, raidsAdPolicyProvider, chromecastHelperProvider, videoAdPreferencesProvider, experimentHelperProvider, loggerUtilProvider, dateProvider);
  }

  /**
   * Builds the fetcher directly from concrete dependencies. This is useful where a provider is not
   * available, and it always creates a new instance.
   */
  public static ClientAdEligibilityFetcher newInstance(TwitchAccountManager twitchAccountManager,
      IUserSubscriptionsManager userSubscriptionsManager, IRaidsAdsPolicy raidsAdPolicy,
      ChromecastHelper chromecastHelper, VideoAdPrefs videoAdPreferences,
      ExperimentHelperImpl experimentHelper, LoggerUtil loggerUtil, DateProvider dateProvider) {
    return new ClientAdEligibilityFetcher(twitchAccountManager, userSubscriptionsManager, raidsAdPolicy, chromecastHelper, videoAdPreferences, experimentHelper, loggerUtil, dateProvider);
  }
}
