/*
 * Creates TheatreOverlaySubscribeButtonEligibilityFetcher for Dagger from seven providers. They
 * cover the subscription product fetcher, the user subscriptions manager, the eligibility util,
 * the follows manager, the follow API, the player mode provider and the experience helper. The
 * constructor and create only keep the providers. get resolves all seven and passes them, in the
 * same order, to newInstance, which calls the fetcher's constructor.
 */
package tv.twitch.android.shared.subscriptions.overlay;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.app.core.Experience;
import tv.twitch.android.shared.api.pub.follow.IFollowApi;
import tv.twitch.android.shared.follow.button.FollowsManager;
import tv.twitch.android.shared.subscriptions.SubscriptionEligibilityUtil;
import tv.twitch.android.shared.subscriptions.SubscriptionProductFetcher;
import tv.twitch.android.shared.subscriptions.UserSubscriptionsManager;
import tv.twitch.android.shared.theatre.data.pub.PlayerModeProvider;

public final class TheatreOverlaySubscribeButtonEligibilityFetcher_Factory implements Factory<TheatreOverlaySubscribeButtonEligibilityFetcher> {
  private final Provider<SubscriptionProductFetcher> subscriptionProductFetcherProvider;

  private final Provider<UserSubscriptionsManager> subscriptionsManagerProvider;

  private final Provider<SubscriptionEligibilityUtil> eligibilityUtilProvider;

  private final Provider<FollowsManager> followsManagerProvider;

  private final Provider<IFollowApi> followApiProvider;

  /**
   * The type is Provider<PlayerModeProvider>, so get() turns it into a PlayerModeProvider instance
   * like every other field here.
   */
  private final Provider<PlayerModeProvider> playerModeProvider;

  /**
   * The type is the nested Experience.Helper, not Experience. The view delegate factory in this
   * package takes Experience itself.
   */
  private final Provider<Experience.Helper> experienceHelperProvider;

  public TheatreOverlaySubscribeButtonEligibilityFetcher_Factory(
      Provider<SubscriptionProductFetcher> subscriptionProductFetcherProvider,
      Provider<UserSubscriptionsManager> subscriptionsManagerProvider,
      Provider<SubscriptionEligibilityUtil> eligibilityUtilProvider,
      Provider<FollowsManager> followsManagerProvider, Provider<IFollowApi> followApiProvider,
      Provider<PlayerModeProvider> playerModeProvider,
      Provider<Experience.Helper> experienceHelperProvider) {
    this.subscriptionProductFetcherProvider = subscriptionProductFetcherProvider;
    this.subscriptionsManagerProvider = subscriptionsManagerProvider;
    this.eligibilityUtilProvider = eligibilityUtilProvider;
    this.followsManagerProvider = followsManagerProvider;
    this.followApiProvider = followApiProvider;
    this.playerModeProvider = playerModeProvider;
    this.experienceHelperProvider = experienceHelperProvider;
  }

  @Override
  public TheatreOverlaySubscribeButtonEligibilityFetcher get() {
    // All seven dependencies are resolved here in constructor order on each call. If any provider
    // throws, construction stops before the fetcher exists. The factory keeps no reference to the
    // result.
    return newInstance(subscriptionProductFetcherProvider.get(), subscriptionsManagerProvider.get(), eligibilityUtilProvider.get(), followsManagerProvider.get(), followApiProvider.get(), playerModeProvider.get(), experienceHelperProvider.get());
  }

  public static TheatreOverlaySubscribeButtonEligibilityFetcher_Factory create(
      Provider<SubscriptionProductFetcher> subscriptionProductFetcherProvider,
      Provider<UserSubscriptionsManager> subscriptionsManagerProvider,
      Provider<SubscriptionEligibilityUtil> eligibilityUtilProvider,
      Provider<FollowsManager> followsManagerProvider, Provider<IFollowApi> followApiProvider,
      Provider<PlayerModeProvider> playerModeProvider,
      Provider<Experience.Helper> experienceHelperProvider) {
    return new TheatreOverlaySubscribeButtonEligibilityFetcher_Factory(subscriptionProductFetcherProvider, subscriptionsManagerProvider, eligibilityUtilProvider, followsManagerProvider, followApiProvider, playerModeProvider, experienceHelperProvider);
  }

  /**
   * Every parameter type here is distinct, so the compiler rejects any reordering against the
   * fetcher constructor. A hand-written call cannot silently swap two dependencies.
   */
  public static TheatreOverlaySubscribeButtonEligibilityFetcher newInstance(
      SubscriptionProductFetcher subscriptionProductFetcher,
      UserSubscriptionsManager subscriptionsManager, SubscriptionEligibilityUtil eligibilityUtil,
      FollowsManager followsManager, IFollowApi followApi, PlayerModeProvider playerModeProvider,
      Experience.Helper experienceHelper) {
    return new TheatreOverlaySubscribeButtonEligibilityFetcher(subscriptionProductFetcher, subscriptionsManager, eligibilityUtil, followsManager, followApi, playerModeProvider, experienceHelper);
  }
}
