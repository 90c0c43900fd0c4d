/*
 * Turns a raw Android argument Bundle into a ProfileViewPagerBundle for injection. get() takes the
 * Bundle from argsProvider on each call and passes it to the module's
 * provideProfileViewPagerBundle, whose result must not be null.
 */
package tv.twitch.android.feature.profile.dagger;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.feature.profile.ProfileViewPagerBundle;

public final class ProfileViewPagerFragmentModule_ProvideProfileViewPagerBundleFactory implements Factory<ProfileViewPagerBundle> {
  private final ProfileViewPagerFragmentModule module;

  private final Provider<Bundle> argsProvider;

  public ProfileViewPagerFragmentModule_ProvideProfileViewPagerBundleFactory(
      ProfileViewPagerFragmentModule module, Provider<Bundle> argsProvider) {
    this.module = module;
    this.argsProvider = argsProvider;
  }

  @Override
  public ProfileViewPagerBundle get() {
    // The Bundle comes from argsProvider, whose type matches what
    // ProfileViewPagerFragmentModule.provideArgs returns for the fragment.
    return provideProfileViewPagerBundle(module, argsProvider.get());
  }

  public static ProfileViewPagerFragmentModule_ProvideProfileViewPagerBundleFactory create(
      ProfileViewPagerFragmentModule module, Provider<Bundle> argsProvider) {
    return new ProfileViewPagerFragmentModule_ProvideProfileViewPagerBundleFactory(module, argsProvider);
  }

  public static ProfileViewPagerBundle provideProfileViewPagerBundle(
      ProfileViewPagerFragmentModule instance, Bundle args) {
    // checkNotNullFromProvides returns its argument unchanged when it is non-null and throws
    // otherwise.
    return Preconditions.checkNotNullFromProvides(instance.provideProfileViewPagerBundle(args));
  }
}
