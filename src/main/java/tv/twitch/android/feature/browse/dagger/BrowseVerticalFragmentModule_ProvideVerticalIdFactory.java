/*
 * Derives the vertical ID from the fragment arguments Bundle. create() and the constructor store
 * the module and a Bundle Provider, and get() pulls the Bundle and calls the module's extraction
 * method.
 */
package tv.twitch.android.feature.browse.dagger;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BrowseVerticalFragmentModule_ProvideVerticalIdFactory implements Factory<String> {
  private final BrowseVerticalFragmentModule module;

  private final Provider<Bundle> argsProvider;

  public BrowseVerticalFragmentModule_ProvideVerticalIdFactory(
      BrowseVerticalFragmentModule module, Provider<Bundle> argsProvider) {
    this.module = module;
    this.argsProvider = argsProvider;
  }

  @Override
  public String get() {
    // The Bundle is requested on each call and nothing is cached, so repeated get() calls re-run
    // the module's lookup.
    return provideVerticalId(module, argsProvider.get());
  }

  public static BrowseVerticalFragmentModule_ProvideVerticalIdFactory create(
      BrowseVerticalFragmentModule module, Provider<Bundle> argsProvider) {
    return new BrowseVerticalFragmentModule_ProvideVerticalIdFactory(module, argsProvider);
  }

  public static String provideVerticalId(BrowseVerticalFragmentModule instance,
      Bundle argumentsBundle) {
    // A null ID throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideVerticalId(argumentsBundle));
  }
}
