/*
 * Derives the channel name for the profile loading screen from its arguments. Each get() resolves
 * the Bundle again and returns the String that the module's provideChannelName gives back.
 */
package tv.twitch.android.feature.profile.dagger;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileLoadingFragmentModule_ProvideChannelNameFactory implements Factory<String> {
  private final ProfileLoadingFragmentModule module;

  private final Provider<Bundle> argsProvider;

  public ProfileLoadingFragmentModule_ProvideChannelNameFactory(ProfileLoadingFragmentModule module, Provider<Bundle> argsProvider) {
    this.module = module;
    this.argsProvider = argsProvider;
  }

  @Override
  public String get() {
    return provideChannelName(module, argsProvider.get());
  }

  public static ProfileLoadingFragmentModule_ProvideChannelNameFactory create(ProfileLoadingFragmentModule module, Provider<Bundle> argsProvider) {
    return new ProfileLoadingFragmentModule_ProvideChannelNameFactory(module, argsProvider);
  }

  /**
   * The String is returned as the module gives it, with no null check, unlike the factories that
   * wrap their result in checkNotNullFromProvides.
   */
  public static String provideChannelName(ProfileLoadingFragmentModule instance, Bundle args) {
    return instance.provideChannelName(args);
  }
}
