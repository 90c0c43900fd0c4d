/*
 * Supplies an arguments Bundle by passing the injected TheatreModeFragment.Vod to
 * VodTheatreFragmentModule.provideArgs. get() resolves the fragment from its provider first, then
 * calls the static provideArgs, which checks the module's result.
 */
package tv.twitch.android.feature.theatre.dagger.module;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.feature.theatre.TheatreModeFragment;

public final class VodTheatreFragmentModule_ProvideArgsFactory implements Factory<Bundle> {
  private final VodTheatreFragmentModule module;

  /**
   * Resolved on each get(), so the fragment must be available in the graph whenever the Bundle is
   * requested.
   */
  private final Provider<TheatreModeFragment.Vod> fragmentProvider;

  public VodTheatreFragmentModule_ProvideArgsFactory(VodTheatreFragmentModule module,
      Provider<TheatreModeFragment.Vod> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Bundle get() {
    return provideArgs(module, fragmentProvider.get());
  }

  public static VodTheatreFragmentModule_ProvideArgsFactory create(VodTheatreFragmentModule module,
      Provider<TheatreModeFragment.Vod> fragmentProvider) {
    return new VodTheatreFragmentModule_ProvideArgsFactory(module, fragmentProvider);
  }

  public static Bundle provideArgs(VodTheatreFragmentModule instance, TheatreModeFragment.Vod fragment) {
    // A null Bundle from the module throws NullPointerException here instead of being passed on.
    return Preconditions.checkNotNullFromProvides(instance.provideArgs(fragment));
  }
}
