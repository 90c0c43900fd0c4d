/*
 * Builds a CastAnalyticsTracker for dependency injection from the account manager, a DataProvider
 * of CastSessionStatus and the user subscriptions manager, each held behind a Provider. The
 * providers are stored untouched at construction and resolved only in get().
 */
package tv.twitch.android.shared.chromecast;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.data.source.DataProvider;
import tv.twitch.android.core.user.TwitchAccountManager;
import tv.twitch.android.shared.subscriptions.pub.IUserSubscriptionsManager;

public final class CastAnalyticsTracker_Factory implements Factory<CastAnalyticsTracker> {
  private final Provider<TwitchAccountManager> accountManagerProvider;

  /**
   * A Provider whose value is a DataProvider, so the tracker receives the status source itself
   * rather than a single status value.
   */
  private final Provider<DataProvider<CastSessionStatus>> castSessionStatusProvider;

  private final Provider<IUserSubscriptionsManager> userSubscriptionsManagerProvider;

  public CastAnalyticsTracker_Factory(Provider<TwitchAccountManager> accountManagerProvider,
      Provider<DataProvider<CastSessionStatus>> castSessionStatusProvider,
      Provider<IUserSubscriptionsManager> userSubscriptionsManagerProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.castSessionStatusProvider = castSessionStatusProvider;
    this.userSubscriptionsManagerProvider = userSubscriptionsManagerProvider;
  }

  @Override
  public CastAnalyticsTracker get() {
    // Resolves the three providers on every call, in constructor order, and returns a new tracker
    // each time.
    return newInstance(accountManagerProvider.get(), castSessionStatusProvider.get(), userSubscriptionsManagerProvider.get());
  }

  public static CastAnalyticsTracker_Factory create(
      Provider<TwitchAccountManager> accountManagerProvider,
      Provider<DataProvider<CastSessionStatus>> castSessionStatusProvider,
      Provider<IUserSubscriptionsManager> userSubscriptionsManagerProvider) {
    return new CastAnalyticsTracker_Factory(accountManagerProvider, castSessionStatusProvider, userSubscriptionsManagerProvider);
  }

  /**
   * Takes dependencies that are already resolved, for callers that build the tracker by hand.
   */
  public static CastAnalyticsTracker newInstance(TwitchAccountManager accountManager,
      DataProvider<CastSessionStatus> castSessionStatusProvider,
      IUserSubscriptionsManager userSubscriptionsManager) {
    return new CastAnalyticsTracker(accountManager, castSessionStatusProvider, userSubscriptionsManager);
  }
}
