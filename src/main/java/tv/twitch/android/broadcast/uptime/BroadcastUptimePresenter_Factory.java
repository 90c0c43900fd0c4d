/*
 * Supplies BroadcastUptimePresenter instances through Dagger's Factory interface from two
 * providers: one for the view delegate factory and one for the current user's live status. get()
 * resolves both providers on every call and passes the results to newInstance, which calls the
 * presenter constructor, so each call returns a new presenter. create builds the factory from the
 * same two providers.
 */
package tv.twitch.android.broadcast.uptime;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.shared.broadcast.CurrentUserLiveStatusProvider;

public final class BroadcastUptimePresenter_Factory implements Factory<BroadcastUptimePresenter> {
  private final Provider<BroadcastUptimeViewDelegateFactory> viewDelegateFactoryProvider;

  private final Provider<CurrentUserLiveStatusProvider> currentUserLiveStatusProvider;

  public BroadcastUptimePresenter_Factory(
      Provider<BroadcastUptimeViewDelegateFactory> viewDelegateFactoryProvider,
      Provider<CurrentUserLiveStatusProvider> currentUserLiveStatusProvider) {
    this.viewDelegateFactoryProvider = viewDelegateFactoryProvider;
    this.currentUserLiveStatusProvider = currentUserLiveStatusProvider;
  }

  @Override
  public BroadcastUptimePresenter get() {
    // The view delegate factory is resolved before the live status provider, matching the order of
    // the presenter constructor's parameters.
    return newInstance(viewDelegateFactoryProvider.get(), currentUserLiveStatusProvider.get());
  }

  public static BroadcastUptimePresenter_Factory create(
      Provider<BroadcastUptimeViewDelegateFactory> viewDelegateFactoryProvider,
      Provider<CurrentUserLiveStatusProvider> currentUserLiveStatusProvider) {
    return new BroadcastUptimePresenter_Factory(viewDelegateFactoryProvider, currentUserLiveStatusProvider);
  }

  public static BroadcastUptimePresenter newInstance(
      BroadcastUptimeViewDelegateFactory viewDelegateFactory,
      CurrentUserLiveStatusProvider currentUserLiveStatusProvider) {
    return new BroadcastUptimePresenter(viewDelegateFactory, currentUserLiveStatusProvider);
  }
}
