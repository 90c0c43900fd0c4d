/*
 * Builds PredictionsProvider instances from four injected providers: the points API, the pub-sub
 * controller, the account manager and an LRU cache factory. The constructor and create only store
 * the providers. get resolves them and constructs the object. newInstance is the shared
 * construction step that get and direct callers both use.
 */
package tv.twitch.android.shared.community.points.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.pubsub.PubSubController;
import tv.twitch.android.core.user.TwitchAccountManager;
import tv.twitch.android.shared.community.points.pub.CommunityPointsApi;
import tv.twitch.android.util.LRUCacheFactory;

public final class PredictionsProvider_Factory implements Factory<PredictionsProvider> {
  private final Provider<CommunityPointsApi> communityPointsApiProvider;

  private final Provider<PubSubController> pubSubControllerProvider;

  private final Provider<TwitchAccountManager> twitchAccountManagerProvider;

  private final Provider<LRUCacheFactory> lruCacheFactoryProvider;

  public PredictionsProvider_Factory(Provider<CommunityPointsApi> communityPointsApiProvider,
      Provider<PubSubController> pubSubControllerProvider,
      Provider<TwitchAccountManager> twitchAccountManagerProvider,
      Provider<LRUCacheFactory> lruCacheFactoryProvider) {
    // Storing is the only work done here, so a null provider is not caught until get.
    this.communityPointsApiProvider = communityPointsApiProvider;
    this.pubSubControllerProvider = pubSubControllerProvider;
    this.twitchAccountManagerProvider = twitchAccountManagerProvider;
    this.lruCacheFactoryProvider = lruCacheFactoryProvider;
  }

  @Override
  public PredictionsProvider get() {
    // Resolves the four providers in order on every call and returns a new PredictionsProvider.
    // The LRUCacheFactory is passed through and is not used here.
    return newInstance(communityPointsApiProvider.get(), pubSubControllerProvider.get(), twitchAccountManagerProvider.get(), lruCacheFactoryProvider.get());
  }

  public static PredictionsProvider_Factory create(
      Provider<CommunityPointsApi> communityPointsApiProvider,
      Provider<PubSubController> pubSubControllerProvider,
      Provider<TwitchAccountManager> twitchAccountManagerProvider,
      Provider<LRUCacheFactory> lruCacheFactoryProvider) {
    return new PredictionsProvider_Factory(communityPointsApiProvider, pubSubControllerProvider, twitchAccountManagerProvider, lruCacheFactoryProvider);
  }

  public static PredictionsProvider newInstance(CommunityPointsApi communityPointsApi,
      PubSubController pubSubController, TwitchAccountManager twitchAccountManager,
      LRUCacheFactory lruCacheFactory) {
    // The parameter order here fixes the order in which get must pass the resolved values.
    return new PredictionsProvider(communityPointsApi, pubSubController, twitchAccountManager, lruCacheFactory);
  }
}
