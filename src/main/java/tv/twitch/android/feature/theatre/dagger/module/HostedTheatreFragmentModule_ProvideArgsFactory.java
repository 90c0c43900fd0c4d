/*
 * Supplies the fragment's argument Bundle by passing the Hosted theatre fragment from its provider
 * to the module's provideArgs. Each get call asks the provider for the fragment again and repeats
 * the module call, and this class caches nothing.
 */
package tv.twitch.android.feature.theatre.dagger.module;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.feature.theatre.TheatreModeFragment;

public final class HostedTheatreFragmentModule_ProvideArgsFactory implements Factory<Bundle> {
  private final HostedTheatreFragmentModule module;

  private final Provider<TheatreModeFragment.Hosted> fragmentProvider;

  public HostedTheatreFragmentModule_ProvideArgsFactory(HostedTheatreFragmentModule module,
      Provider<TheatreModeFragment.Hosted> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Bundle get() {
    return provideArgs(module, fragmentProvider.get());
  }

  public static HostedTheatreFragmentModule_ProvideArgsFactory create(HostedTheatreFragmentModule module,
      Provider<TheatreModeFragment.Hosted> fragmentProvider) {
    return new HostedTheatreFragmentModule_ProvideArgsFactory(module, fragmentProvider);
  }

  /**
   * A null Bundle from the module is rejected with NullPointerException before it reaches any
   * consumer.
   */
  public static Bundle provideArgs(HostedTheatreFragmentModule instance,
      TheatreModeFragment.Hosted fragment) {
    return Preconditions.checkNotNullFromProvides(instance.provideArgs(fragment));
  }
}
