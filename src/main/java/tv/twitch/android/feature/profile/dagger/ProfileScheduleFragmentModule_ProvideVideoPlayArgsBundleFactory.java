/*
 * Builds the VideoPlayArgBundle for the schedule screen from its arguments. get() resolves the
 * Bundle, then the module's provideVideoPlayArgsBundle turns it into the result. The factory
 * caches neither value, so each request repeats both steps.
 */
package tv.twitch.android.feature.profile.dagger;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.models.analytics.VideoPlayArgBundle;

public final class ProfileScheduleFragmentModule_ProvideVideoPlayArgsBundleFactory implements Factory<VideoPlayArgBundle> {
  private final ProfileScheduleFragmentModule module;

  private final Provider<Bundle> argsProvider;

  public ProfileScheduleFragmentModule_ProvideVideoPlayArgsBundleFactory(ProfileScheduleFragmentModule module, Provider<Bundle> argsProvider) {
    this.module = module;
    this.argsProvider = argsProvider;
  }

  @Override
  public VideoPlayArgBundle get() {
    return provideVideoPlayArgsBundle(module, argsProvider.get());
  }

  public static ProfileScheduleFragmentModule_ProvideVideoPlayArgsBundleFactory create(ProfileScheduleFragmentModule module, Provider<Bundle> argsProvider) {
    return new ProfileScheduleFragmentModule_ProvideVideoPlayArgsBundleFactory(module, argsProvider);
  }

  /**
   * Returns the module's result as it is, null included, because no precondition check wraps it.
   */
  public static VideoPlayArgBundle provideVideoPlayArgsBundle(ProfileScheduleFragmentModule instance, Bundle args) {
    return instance.provideVideoPlayArgsBundle(args);
  }
}
