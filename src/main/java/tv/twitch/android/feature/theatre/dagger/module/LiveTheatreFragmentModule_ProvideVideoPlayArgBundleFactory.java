/*
 * Turns the fragment's argument Bundle into a VideoPlayArgBundle by passing it through the module.
 * get() resolves the Bundle from argsProvider each time and delegates to the static helper.
 */
package tv.twitch.android.feature.theatre.dagger.module;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.models.analytics.VideoPlayArgBundle;

public final class LiveTheatreFragmentModule_ProvideVideoPlayArgBundleFactory implements Factory<VideoPlayArgBundle> {
  private final LiveTheatreFragmentModule module;

  private final Provider<Bundle> argsProvider;

  public LiveTheatreFragmentModule_ProvideVideoPlayArgBundleFactory(LiveTheatreFragmentModule module, Provider<Bundle> argsProvider) {
    this.module = module;
    this.argsProvider = argsProvider;
  }

  @Override
  public VideoPlayArgBundle get() {
    return provideVideoPlayArgBundle(module, argsProvider.get());
  }

  public static LiveTheatreFragmentModule_ProvideVideoPlayArgBundleFactory create(LiveTheatreFragmentModule module, Provider<Bundle> argsProvider) {
    return new LiveTheatreFragmentModule_ProvideVideoPlayArgBundleFactory(module, argsProvider);
  }

  /**
   * Has no null check, so a null result from the module reaches the injection site unchanged,
   * unlike the checked helpers beside it.
   */
  public static VideoPlayArgBundle provideVideoPlayArgBundle(LiveTheatreFragmentModule instance, Bundle args) {
    return instance.provideVideoPlayArgBundle(args);
  }
}
