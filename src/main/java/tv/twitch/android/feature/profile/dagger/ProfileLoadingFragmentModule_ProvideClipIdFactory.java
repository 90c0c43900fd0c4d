/*
 * Supplies the clip id for the profile loading screen from its arguments Bundle. Each get()
 * resolves the Bundle and calls the module's provideClipId again.
 */
package tv.twitch.android.feature.profile.dagger;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileLoadingFragmentModule_ProvideClipIdFactory implements Factory<String> {
  private final ProfileLoadingFragmentModule module;

  private final Provider<Bundle> argsProvider;

  public ProfileLoadingFragmentModule_ProvideClipIdFactory(ProfileLoadingFragmentModule module, Provider<Bundle> argsProvider) {
    this.module = module;
    this.argsProvider = argsProvider;
  }

  @Override
  public String get() {
    return provideClipId(module, argsProvider.get());
  }

  public static ProfileLoadingFragmentModule_ProvideClipIdFactory create(ProfileLoadingFragmentModule module, Provider<Bundle> argsProvider) {
    return new ProfileLoadingFragmentModule_ProvideClipIdFactory(module, argsProvider);
  }

  /**
   * The returned String is not checked, so a null from the module reaches whoever injects it.
   */
  public static String provideClipId(ProfileLoadingFragmentModule instance, Bundle args) {
    return instance.provideClipId(args);
  }
}
