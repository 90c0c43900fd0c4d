/*
 * Supplies the VideoPlayArgBundle that the module builds from an argument Bundle. get() fetches
 * the Bundle from argsProvider and passes it to the module's provideVideoPlayArgsBundle.
 */
package tv.twitch.android.feature.profile.dagger;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.models.analytics.VideoPlayArgBundle;

public final class ProfileViewPagerFragmentModule_ProvideVideoPlayArgsBundleFactory implements Factory<VideoPlayArgBundle> {
  private final ProfileViewPagerFragmentModule module;

  private final Provider<Bundle> argsProvider;

  public ProfileViewPagerFragmentModule_ProvideVideoPlayArgsBundleFactory(
      ProfileViewPagerFragmentModule module, Provider<Bundle> argsProvider) {
    this.module = module;
    this.argsProvider = argsProvider;
  }

  @Override
  public VideoPlayArgBundle get() {
    return provideVideoPlayArgsBundle(module, argsProvider.get());
  }

  public static ProfileViewPagerFragmentModule_ProvideVideoPlayArgsBundleFactory create(
      ProfileViewPagerFragmentModule module, Provider<Bundle> argsProvider) {
    return new ProfileViewPagerFragmentModule_ProvideVideoPlayArgsBundleFactory(module, argsProvider);
  }

  public static VideoPlayArgBundle provideVideoPlayArgsBundle(ProfileViewPagerFragmentModule instance,
      Bundle args) {
    // Unlike the other provider methods in this package, this one returns the module's result as
    // is, without calling checkNotNullFromProvides. A null value therefore reaches the injection
    // site unchanged.
    return instance.provideVideoPlayArgsBundle(args);
  }
}
