/*
 * Builds UserProfileIconPresenter objects for Dagger from three providers: the core user API, the
 * account manager and the availability tracker factory. get() takes one value from each provider
 * and hands them to newInstance, which constructs a new presenter every time. create is the static
 * way to build the factory from providers. newInstance also serves callers that already hold
 * concrete dependencies and want no provider lookups.
 */
package tv.twitch.android.shared.user.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.user.TwitchAccountManager;
import tv.twitch.android.shared.analytics.availbility.AvailabilityTrackerFactory;
import tv.twitch.android.shared.user.pub.ICoreUserApi;

public final class UserProfileIconPresenter_Factory implements Factory<UserProfileIconPresenter> {
  private final Provider<ICoreUserApi> coreUserApiProvider;

  private final Provider<TwitchAccountManager> twitchAccountManagerProvider;

  private final Provider<AvailabilityTrackerFactory> availabilityTrackerFactoryProvider;

  public UserProfileIconPresenter_Factory(Provider<ICoreUserApi> coreUserApiProvider,
      Provider<TwitchAccountManager> twitchAccountManagerProvider,
      Provider<AvailabilityTrackerFactory> availabilityTrackerFactoryProvider) {
    this.coreUserApiProvider = coreUserApiProvider;
    this.twitchAccountManagerProvider = twitchAccountManagerProvider;
    this.availabilityTrackerFactoryProvider = availabilityTrackerFactoryProvider;
  }

  @Override
  public UserProfileIconPresenter get() {
    // Each call reads every provider again, in constructor order. Whether the same account manager
    // or API object is shared between presenters depends on those providers' scoping, not on this
    // factory.
    return newInstance(coreUserApiProvider.get(), twitchAccountManagerProvider.get(), availabilityTrackerFactoryProvider.get());
  }

  public static UserProfileIconPresenter_Factory create(
      Provider<ICoreUserApi> coreUserApiProvider,
      Provider<TwitchAccountManager> twitchAccountManagerProvider,
      Provider<AvailabilityTrackerFactory> availabilityTrackerFactoryProvider) {
    return new UserProfileIconPresenter_Factory(coreUserApiProvider, twitchAccountManagerProvider, availabilityTrackerFactoryProvider);
  }

  public static UserProfileIconPresenter newInstance(ICoreUserApi coreUserApi,
      TwitchAccountManager twitchAccountManager,
      AvailabilityTrackerFactory availabilityTrackerFactory) {
    return new UserProfileIconPresenter(coreUserApi, twitchAccountManager, availabilityTrackerFactory);
  }
}
