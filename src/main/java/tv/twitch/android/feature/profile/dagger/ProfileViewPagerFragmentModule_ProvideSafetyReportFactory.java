/*
 * Derives the provideSafetyReport flag for the profile pager from its arguments Bundle, resolving
 * the Bundle and calling the module on every get().
 */
package tv.twitch.android.feature.profile.dagger;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileViewPagerFragmentModule_ProvideSafetyReportFactory implements Factory<Boolean> {
  private final ProfileViewPagerFragmentModule module;

  /**
   * Not resolved until get() runs.
   */
  private final Provider<Bundle> argsProvider;

  public ProfileViewPagerFragmentModule_ProvideSafetyReportFactory(ProfileViewPagerFragmentModule module, Provider<Bundle> argsProvider) {
    this.module = module;
    this.argsProvider = argsProvider;
  }

  @Override
  public Boolean get() {
    return provideSafetyReport(module, argsProvider.get());
  }

  public static ProfileViewPagerFragmentModule_ProvideSafetyReportFactory create(ProfileViewPagerFragmentModule module, Provider<Bundle> argsProvider) {
    return new ProfileViewPagerFragmentModule_ProvideSafetyReportFactory(module, argsProvider);
  }

  /**
   * Returns a primitive boolean, and get() boxes it into the Boolean that the Factory type
   * requires.
   */
  public static boolean provideSafetyReport(ProfileViewPagerFragmentModule instance, Bundle args) {
    return instance.provideSafetyReport(args);
  }
}
