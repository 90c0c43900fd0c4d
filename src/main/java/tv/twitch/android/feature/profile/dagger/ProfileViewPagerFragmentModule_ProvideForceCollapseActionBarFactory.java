/*
 * Derives the profile pager's force-collapse flag for the action bar from the pager's arguments.
 * Each get() resolves the Bundle and asks the module's provideForceCollapseActionBar for a
 * boolean, which get() then boxes.
 */
package tv.twitch.android.feature.profile.dagger;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileViewPagerFragmentModule_ProvideForceCollapseActionBarFactory implements Factory<Boolean> {
  private final ProfileViewPagerFragmentModule module;

  private final Provider<Bundle> argsProvider;

  public ProfileViewPagerFragmentModule_ProvideForceCollapseActionBarFactory(ProfileViewPagerFragmentModule module, Provider<Bundle> argsProvider) {
    this.module = module;
    this.argsProvider = argsProvider;
  }

  @Override
  public Boolean get() {
    return provideForceCollapseActionBar(module, argsProvider.get());
  }

  public static ProfileViewPagerFragmentModule_ProvideForceCollapseActionBarFactory create(ProfileViewPagerFragmentModule module, Provider<Bundle> argsProvider) {
    return new ProfileViewPagerFragmentModule_ProvideForceCollapseActionBarFactory(module, argsProvider);
  }

  /**
   * Returns a primitive, so the flag is always true or false, never null. Any default for a
   * missing argument is decided in the module.
   */
  public static boolean provideForceCollapseActionBar(ProfileViewPagerFragmentModule instance, Bundle args) {
    return instance.provideForceCollapseActionBar(args);
  }
}
