/*
 * Builds WatchEligibilityRepository objects from an AgeGatingManager, stream model data and a user
 * subscriptions manager. create stores the three providers, and each get resolves them in that
 * order and calls newInstance, which invokes the constructor. newInstance can also be called
 * directly with ready values.
 */
package tv.twitch.android.feature.theatre.refactor.datasource;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.data.source.DataProvider;
import tv.twitch.android.models.streams.StreamModel;
import tv.twitch.android.shared.age.gating.AgeGatingManager;
import tv.twitch.android.shared.subscriptions.pub.IUserSubscriptionsManager;

public final class WatchEligibilityRepository_Factory implements Factory<WatchEligibilityRepository> {
  /**
   * The three providers are held unresolved, so the managers are fetched only when a repository is
   * actually requested.
   */
  private final Provider<AgeGatingManager> ageGatingManagerProvider;

  private final Provider<DataProvider<StreamModel>> streamModelProvider;

  private final Provider<IUserSubscriptionsManager> userSubscriptionManagerProvider;

  public WatchEligibilityRepository_Factory(Provider<AgeGatingManager> ageGatingManagerProvider,
      Provider<DataProvider<StreamModel>> streamModelProvider,
      Provider<IUserSubscriptionsManager> userSubscriptionManagerProvider) {
    this.ageGatingManagerProvider = ageGatingManagerProvider;
    this.streamModelProvider = streamModelProvider;
    this.userSubscriptionManagerProvider = userSubscriptionManagerProvider;
  }

  @Override
  public WatchEligibilityRepository get() {
    // Each call resolves all three dependencies afresh and returns a new repository, and none is
    // cached.
    return newInstance(ageGatingManagerProvider.get(), streamModelProvider.get(), userSubscriptionManagerProvider.get());
  }

  public static WatchEligibilityRepository_Factory create(
      Provider<AgeGatingManager> ageGatingManagerProvider,
      Provider<DataProvider<StreamModel>> streamModelProvider,
      Provider<IUserSubscriptionsManager> userSubscriptionManagerProvider) {
    return new WatchEligibilityRepository_Factory(ageGatingManagerProvider, streamModelProvider, userSubscriptionManagerProvider);
  }

  /**
   * The arguments are forwarded in the order age gating, stream model, subscriptions, which must
   * match the constructor's parameter order.
   */
  public static WatchEligibilityRepository newInstance(AgeGatingManager ageGatingManager,
      DataProvider<StreamModel> streamModel, IUserSubscriptionsManager userSubscriptionManager) {
    return new WatchEligibilityRepository(ageGatingManager, streamModel, userSubscriptionManager);
  }
}
