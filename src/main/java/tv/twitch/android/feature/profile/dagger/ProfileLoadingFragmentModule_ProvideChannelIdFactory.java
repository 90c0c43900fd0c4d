/*
 * Derives the channel id for the profile loading screen from its arguments. Every get() resolves
 * the Bundle and passes it to ProfileLoadingFragmentModule.provideChannelId.
 */
package tv.twitch.android.feature.profile.dagger;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileLoadingFragmentModule_ProvideChannelIdFactory implements Factory<Integer> {
  private final ProfileLoadingFragmentModule module;

  private final Provider<Bundle> argsProvider;

  public ProfileLoadingFragmentModule_ProvideChannelIdFactory(ProfileLoadingFragmentModule module, Provider<Bundle> argsProvider) {
    this.module = module;
    this.argsProvider = argsProvider;
  }

  @Override
  public Integer get() {
    return provideChannelId(module, argsProvider.get());
  }

  public static ProfileLoadingFragmentModule_ProvideChannelIdFactory create(ProfileLoadingFragmentModule module, Provider<Bundle> argsProvider) {
    return new ProfileLoadingFragmentModule_ProvideChannelIdFactory(module, argsProvider);
  }

  /**
   * get() boxes this int result to Integer. Nothing here checks the Bundle, so handling a Bundle
   * without an id rests with the module.
   */
  public static int provideChannelId(ProfileLoadingFragmentModule instance, Bundle args) {
    return instance.provideChannelId(args);
  }
}
