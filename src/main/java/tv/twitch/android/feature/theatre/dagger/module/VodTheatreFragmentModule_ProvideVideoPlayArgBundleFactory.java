/*
 * Dagger factory that builds a VideoPlayArgBundle from the fragment argument Bundle by passing it
 * to the module's provideVideoPlayArgBundle on each get().
 */
package tv.twitch.android.feature.theatre.dagger.module;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.models.analytics.VideoPlayArgBundle;

public final class VodTheatreFragmentModule_ProvideVideoPlayArgBundleFactory implements Factory<VideoPlayArgBundle> {
  private final VodTheatreFragmentModule module;

  private final Provider<Bundle> argsProvider;

  public VodTheatreFragmentModule_ProvideVideoPlayArgBundleFactory(VodTheatreFragmentModule module,
      Provider<Bundle> argsProvider) {
    this.module = module;
    this.argsProvider = argsProvider;
  }

  @Override
  public VideoPlayArgBundle get() {
    return provideVideoPlayArgBundle(module, argsProvider.get());
  }

  public static VodTheatreFragmentModule_ProvideVideoPlayArgBundleFactory create(
      VodTheatreFragmentModule module, Provider<Bundle> argsProvider) {
    return new VodTheatreFragmentModule_ProvideVideoPlayArgBundleFactory(module, argsProvider);
  }

  public static VideoPlayArgBundle provideVideoPlayArgBundle(VodTheatreFragmentModule instance,
      Bundle args) {
    // Unlike most providers in this package, this call is not wrapped in checkNotNullFromProvides,
    // so a null result from the module reaches the injection site unchanged.
    return instance.provideVideoPlayArgBundle(args);
  }
}
