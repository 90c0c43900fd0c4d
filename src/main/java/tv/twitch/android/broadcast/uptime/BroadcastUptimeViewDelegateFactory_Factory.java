/*
 * Supplies BroadcastUptimeViewDelegateFactory objects from a single ContextWrapper provider. get()
 * resolves that provider and passes the result to newInstance, which calls the constructor, giving
 * a new instance on every call.
 */
package tv.twitch.android.broadcast.uptime;

import android.content.ContextWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BroadcastUptimeViewDelegateFactory_Factory implements Factory<BroadcastUptimeViewDelegateFactory> {
  private final Provider<ContextWrapper> contextWrapperProvider;

  public BroadcastUptimeViewDelegateFactory_Factory(Provider<ContextWrapper> contextWrapperProvider) {
    this.contextWrapperProvider = contextWrapperProvider;
  }

  @Override
  public BroadcastUptimeViewDelegateFactory get() {
    return newInstance(contextWrapperProvider.get());
  }

  public static BroadcastUptimeViewDelegateFactory_Factory create(
      Provider<ContextWrapper> contextWrapperProvider) {
    return new BroadcastUptimeViewDelegateFactory_Factory(contextWrapperProvider);
  }

  /**
   * Used by get(), and callable directly when a ContextWrapper is already at hand.
   */
  public static BroadcastUptimeViewDelegateFactory newInstance(ContextWrapper contextWrapper) {
    return new BroadcastUptimeViewDelegateFactory(contextWrapper);
  }
}
