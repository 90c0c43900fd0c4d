/*
 * Creates LeaderboardsDataSource objects for Dagger by combining six dependencies: the leaderboard
 * API, the badge provider, the pub-sub updater, the purchase eligibility helper, the account
 * manager and the chat properties provider. Each dependency sits behind its own Provider. get()
 * resolves all six, left to right, and passes them through newInstance to the data source's
 * constructor. LeaderboardBadgeProvider, LeaderboardPubSubUpdater and PurchaseEligibilityHelper
 * have their own factories nearby, so building a data source can trigger their construction in
 * turn, depending on how those providers are bound.
 */
package tv.twitch.android.shared.leaderboards.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.user.TwitchAccountManager;
import tv.twitch.android.provider.chat.IChatPropertiesProvider;
import tv.twitch.android.shared.api.pub.leaderboards.LeaderboardApi;
import tv.twitch.android.shared.leaderboards.repository.eligibility.PurchaseEligibilityHelper;
import tv.twitch.android.shared.leaderboards.repository.pubsub.LeaderboardPubSubUpdater;

public final class LeaderboardsDataSource_Factory implements Factory<LeaderboardsDataSource> {
  private final Provider<LeaderboardApi> leaderboardApiProvider;

  private final Provider<LeaderboardBadgeProvider> leaderboardBadgeProvider;

  private final Provider<LeaderboardPubSubUpdater> pubSubUpdaterProvider;

  private final Provider<PurchaseEligibilityHelper> purchaseEligibilityHelperProvider;

  private final Provider<TwitchAccountManager> twitchAccountManagerProvider;

  private final Provider<IChatPropertiesProvider> chatPropertiesProvider;

  public LeaderboardsDataSource_Factory(Provider<LeaderboardApi> leaderboardApiProvider,
      Provider<LeaderboardBadgeProvider> leaderboardBadgeProvider,
      Provider<LeaderboardPubSubUpdater> pubSubUpdaterProvider,
      Provider<PurchaseEligibilityHelper> purchaseEligibilityHelperProvider,
      Provider<TwitchAccountManager> twitchAccountManagerProvider,
      Provider<IChatPropertiesProvider> chatPropertiesProvider) {
    this.leaderboardApiProvider = leaderboardApiProvider;
    this.leaderboardBadgeProvider = leaderboardBadgeProvider;
    this.pubSubUpdaterProvider = pubSubUpdaterProvider;
    this.purchaseEligibilityHelperProvider = purchaseEligibilityHelperProvider;
    this.twitchAccountManagerProvider = twitchAccountManagerProvider;
    this.chatPropertiesProvider = chatPropertiesProvider;
  }

  /**
   * Returns a new data source on every call. The six provider calls also happen each time, so a
   * scoped binding yields the same dependency while an unscoped one yields a fresh object.
   */
  @Override
  public LeaderboardsDataSource get() {
    return newInstance(leaderboardApiProvider.get(), leaderboardBadgeProvider.get(), pubSubUpdaterProvider.get(), purchaseEligibilityHelperProvider.get(), twitchAccountManagerProvider.get(), chatPropertiesProvider.get());
  }

  /**
   * Stores the providers without resolving them, so no dependency is built until get() runs.
   */
  public static LeaderboardsDataSource_Factory create(
      Provider<LeaderboardApi> leaderboardApiProvider,
      Provider<LeaderboardBadgeProvider> leaderboardBadgeProvider,
      Provider<LeaderboardPubSubUpdater> pubSubUpdaterProvider,
      Provider<PurchaseEligibilityHelper> purchaseEligibilityHelperProvider,
      Provider<TwitchAccountManager> twitchAccountManagerProvider,
      Provider<IChatPropertiesProvider> chatPropertiesProvider) {
    return new LeaderboardsDataSource_Factory(leaderboardApiProvider, leaderboardBadgeProvider, pubSubUpdaterProvider, purchaseEligibilityHelperProvider, twitchAccountManagerProvider, chatPropertiesProvider);
  }

  /**
   * Argument order matches the data source constructor exactly. Every parameter type is distinct,
   * so mismatched positions are rejected at compile time.
   */
  public static LeaderboardsDataSource newInstance(LeaderboardApi leaderboardApi,
      LeaderboardBadgeProvider leaderboardBadgeProvider,
      LeaderboardPubSubUpdater pubSubUpdater,
      PurchaseEligibilityHelper purchaseEligibilityHelper,
      TwitchAccountManager twitchAccountManager, IChatPropertiesProvider chatPropertiesProvider) {
    return new LeaderboardsDataSource(leaderboardApi, leaderboardBadgeProvider, pubSubUpdater, purchaseEligibilityHelper, twitchAccountManager, chatPropertiesProvider);
  }
}
