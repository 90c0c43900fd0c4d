/*
 * Supplies a Boolean by passing the Bundle from argumentsProvider to the module's
 * provideIsFromDeepLink. get() repeats this on every call. The static create and
 * provideIsFromDeepLink let callers build the factory or reach the module method without an
 * instance.
 */
package tv.twitch.android.feature.discovery.dagger;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiscoveryFragmentModule_ProvideIsFromDeepLinkFactory implements Factory<Boolean> {
  private final DiscoveryFragmentModule module;

  private final Provider<Bundle> argumentsProvider;

  public DiscoveryFragmentModule_ProvideIsFromDeepLinkFactory(DiscoveryFragmentModule module, Provider<Bundle> argumentsProvider) {
    this.module = module;
    this.argumentsProvider = argumentsProvider;
  }

  @Override
  public Boolean get() {
    // Nothing is cached: the Bundle is fetched and the result recomputed on each call.
    return provideIsFromDeepLink(module, argumentsProvider.get());
  }

  public static DiscoveryFragmentModule_ProvideIsFromDeepLinkFactory create(DiscoveryFragmentModule module, Provider<Bundle> argumentsProvider) {
    return new DiscoveryFragmentModule_ProvideIsFromDeepLinkFactory(module, argumentsProvider);
  }

  public static boolean provideIsFromDeepLink(DiscoveryFragmentModule instance, Bundle arguments) {
    return instance.provideIsFromDeepLink(arguments);
  }
}
