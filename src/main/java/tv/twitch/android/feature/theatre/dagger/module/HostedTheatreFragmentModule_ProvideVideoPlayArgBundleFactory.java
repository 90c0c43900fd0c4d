/*
 * Derives a VideoPlayArgBundle from the argument Bundle through the module's
 * provideVideoPlayArgBundle, fetching the Bundle from its provider on each get.
 */
package tv.twitch.android.feature.theatre.dagger.module;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.models.analytics.VideoPlayArgBundle;

public final class HostedTheatreFragmentModule_ProvideVideoPlayArgBundleFactory implements Factory<VideoPlayArgBundle> {
  private final HostedTheatreFragmentModule module;

  private final Provider<Bundle> argsProvider;

  public HostedTheatreFragmentModule_ProvideVideoPlayArgBundleFactory(
      HostedTheatreFragmentModule module, Provider<Bundle> argsProvider) {
    this.module = module;
    this.argsProvider = argsProvider;
  }

  @Override
  public VideoPlayArgBundle get() {
    return provideVideoPlayArgBundle(module, argsProvider.get());
  }

  public static HostedTheatreFragmentModule_ProvideVideoPlayArgBundleFactory create(
      HostedTheatreFragmentModule module, Provider<Bundle> argsProvider) {
    return new HostedTheatreFragmentModule_ProvideVideoPlayArgBundleFactory(module, argsProvider);
  }

  /**
   * Unlike most factories here, this one returns the module's result as is, without
   * checkNotNullFromProvides, so a null from the module reaches the consumer unchanged.
   */
  public static VideoPlayArgBundle provideVideoPlayArgBundle(HostedTheatreFragmentModule instance,
      Bundle args) {
    return instance.provideVideoPlayArgBundle(args);
  }
}
