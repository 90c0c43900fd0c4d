/*
 * Turns the profile home's arguments Bundle into the deep-link flag. Each get() resolves the
 * Bundle and then has the module's provideIsFromDeepLink map it to a boolean, which get() boxes.
 */
package tv.twitch.android.feature.profile.dagger;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileHomeFragmentModule_ProvideIsFromDeepLinkFactory implements Factory<Boolean> {
  private final ProfileHomeFragmentModule module;

  private final Provider<Bundle> argumentsProvider;

  public ProfileHomeFragmentModule_ProvideIsFromDeepLinkFactory(ProfileHomeFragmentModule module,
      Provider<Bundle> argumentsProvider) {
    this.module = module;
    this.argumentsProvider = argumentsProvider;
  }

  @Override
  public Boolean get() {
    return provideIsFromDeepLink(module, argumentsProvider.get());
  }

  public static ProfileHomeFragmentModule_ProvideIsFromDeepLinkFactory create(ProfileHomeFragmentModule module,
      Provider<Bundle> argumentsProvider) {
    return new ProfileHomeFragmentModule_ProvideIsFromDeepLinkFactory(module, argumentsProvider);
  }

  /**
   * The result is a primitive, so whatever the module makes of a Bundle without the expected entry
   * must come out as true or false, never null.
   */
  public static boolean provideIsFromDeepLink(ProfileHomeFragmentModule instance, Bundle arguments) {
    return instance.provideIsFromDeepLink(arguments);
  }
}
