/*
 * Builds SubOnlyLivePresenter objects from seven providers: a view delegate factory, the account
 * manager, a subscription eligibility fetcher, the player mode provider, a watch eligibility data
 * source, a commerce request updater and the stream player presenter. The constructor and create()
 * just keep these providers. get() resolves each one once per call and hands the results to
 * newInstance(), which calls the presenter constructor. newInstance() can be used on its own when
 * the dependencies already exist.
 */
package tv.twitch.android.feature.theatre.refactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.data.source.DataProvider;
import tv.twitch.android.core.data.source.DataUpdater;
import tv.twitch.android.core.user.TwitchAccountManager;
import tv.twitch.android.shared.player.presenters.StreamPlayerPresenter;
import tv.twitch.android.shared.subscriptions.pub.ISubscriptionEligibilityFetcher;
import tv.twitch.android.shared.theatre.data.pub.PlayerModeProvider;
import tv.twitch.android.shared.theatre.data.pub.model.TheatreCommerceRequest;
import tv.twitch.android.shared.theatre.data.pub.model.TheatreWatchEligibility;

public final class SubOnlyLivePresenter_Factory implements Factory<SubOnlyLivePresenter> {
  /**
   * The view delegate factory is itself injected here, so the activity it needs is resolved only
   * when this provider is called inside get().
   */
  private final Provider<SubOnlyLiveViewDelegateFactory> viewDelegateFactoryProvider;

  private final Provider<TwitchAccountManager> accountManagerProvider;

  private final Provider<ISubscriptionEligibilityFetcher> subscriptionEligibilityFetcherProvider;

  private final Provider<PlayerModeProvider> playerModeProvider;

  private final Provider<DataProvider<TheatreWatchEligibility>> watchEligibilityProvider;

  private final Provider<DataUpdater<TheatreCommerceRequest>> commerceRequestUpdaterProvider;

  private final Provider<StreamPlayerPresenter> streamPlayerPresenterProvider;

  /**
   * Stores the providers without calling any of them or checking them for null, so a missing
   * binding shows only when get() runs.
   */
  public SubOnlyLivePresenter_Factory(
      Provider<SubOnlyLiveViewDelegateFactory> viewDelegateFactoryProvider,
      Provider<TwitchAccountManager> accountManagerProvider,
      Provider<ISubscriptionEligibilityFetcher> subscriptionEligibilityFetcherProvider,
      Provider<PlayerModeProvider> playerModeProvider,
      Provider<DataProvider<TheatreWatchEligibility>> watchEligibilityProvider,
      Provider<DataUpdater<TheatreCommerceRequest>> commerceRequestUpdaterProvider,
      Provider<StreamPlayerPresenter> streamPlayerPresenterProvider) {
    this.viewDelegateFactoryProvider = viewDelegateFactoryProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.subscriptionEligibilityFetcherProvider = subscriptionEligibilityFetcherProvider;
    this.playerModeProvider = playerModeProvider;
    this.watchEligibilityProvider = watchEligibilityProvider;
    this.commerceRequestUpdaterProvider = commerceRequestUpdaterProvider;
    this.streamPlayerPresenterProvider = streamPlayerPresenterProvider;
  }

  @Override
  public SubOnlyLivePresenter get() {
    // The seven providers are queried left to right in field order. If any call throws, the
    // remaining providers are skipped and no presenter is returned. Each get() builds a new
    // presenter from whatever the providers return at that moment.
    return newInstance(viewDelegateFactoryProvider.get(), accountManagerProvider.get(), subscriptionEligibilityFetcherProvider.get(), playerModeProvider.get(), watchEligibilityProvider.get(), commerceRequestUpdaterProvider.get(), streamPlayerPresenterProvider.get());
  }

  /**
   * Static counterpart of the constructor, with no extra logic.
   */
  public static SubOnlyLivePresenter_Factory create(
      Provider<SubOnlyLiveViewDelegateFactory> viewDelegateFactoryProvider,
      Provider<TwitchAccountManager> accountManagerProvider,
      Provider<ISubscriptionEligibilityFetcher> subscriptionEligibilityFetcherProvider,
      Provider<PlayerModeProvider> playerModeProvider,
      Provider<DataProvider<TheatreWatchEligibility>> watchEligibilityProvider,
      Provider<DataUpdater<TheatreCommerceRequest>> commerceRequestUpdaterProvider,
      Provider<StreamPlayerPresenter> streamPlayerPresenterProvider) {
    return new SubOnlyLivePresenter_Factory(viewDelegateFactoryProvider, accountManagerProvider, subscriptionEligibilityFetcherProvider, playerModeProvider, watchEligibilityProvider, commerceRequestUpdaterProvider, streamPlayerPresenterProvider);
  }

  /**
   * Takes ready objects and forwards them by position to the presenter constructor. Reordering the
   * parameters here without also changing the constructor would pass values to the wrong slots
   * wherever the types happen to match.
   */
  public static SubOnlyLivePresenter newInstance(
      SubOnlyLiveViewDelegateFactory viewDelegateFactory, TwitchAccountManager accountManager,
      ISubscriptionEligibilityFetcher subscriptionEligibilityFetcher,
      PlayerModeProvider playerModeProvider,
      DataProvider<TheatreWatchEligibility> watchEligibilityProvider,
      DataUpdater<TheatreCommerceRequest> commerceRequestUpdater,
      StreamPlayerPresenter streamPlayerPresenter) {
    return new SubOnlyLivePresenter(viewDelegateFactory, accountManager, subscriptionEligibilityFetcher, playerModeProvider, watchEligibilityProvider, commerceRequestUpdater, streamPlayerPresenter);
  }
}
