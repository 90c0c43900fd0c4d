/*
 * Builds the VideoPlayArgBundle for the profile home from the fragment's arguments. get() resolves
 * the Bundle, and the module's provideVideoPlayArgsBundle converts it. Every request makes a fresh
 * call, so the factory may return a different object each time.
 */
package tv.twitch.android.feature.profile.dagger;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.models.analytics.VideoPlayArgBundle;

public final class ProfileHomeFragmentModule_ProvideVideoPlayArgsBundleFactory implements Factory<VideoPlayArgBundle> {
  private final ProfileHomeFragmentModule module;

  /**
   * Kept as a Provider, so the Bundle is read only when get() runs and not at construction.
   */
  private final Provider<Bundle> argsProvider;

  public ProfileHomeFragmentModule_ProvideVideoPlayArgsBundleFactory(
      ProfileHomeFragmentModule module, Provider<Bundle> argsProvider) {
    this.module = module;
    this.argsProvider = argsProvider;
  }

  @Override
  public VideoPlayArgBundle get() {
    return provideVideoPlayArgsBundle(module, argsProvider.get());
  }

  public static ProfileHomeFragmentModule_ProvideVideoPlayArgsBundleFactory create(
      ProfileHomeFragmentModule module, Provider<Bundle> argsProvider) {
    return new ProfileHomeFragmentModule_ProvideVideoPlayArgsBundleFactory(module, argsProvider);
  }

  /**
   * The module's result is returned without a null check.
   */
  public static VideoPlayArgBundle provideVideoPlayArgsBundle(ProfileHomeFragmentModule instance,
      Bundle args) {
    return instance.provideVideoPlayArgsBundle(args);
  }
}
