/*
 * Dagger factory for a Boolean that the module derives from the screen's argument Bundle. Each get
 * call takes a Bundle from the arguments provider and hands it to the module, so the flag always
 * reflects whatever Bundle that provider gives at that moment.
 */
package tv.twitch.android.feature.followed.dagger;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FollowingFragmentModule_ProvideIsFromDeepLinkFactory implements Factory<Boolean> {
  private final FollowingFragmentModule module;

  private final Provider<Bundle> argumentsProvider;

  public FollowingFragmentModule_ProvideIsFromDeepLinkFactory(FollowingFragmentModule module, Provider<Bundle> argumentsProvider) {
    this.module = module;
    this.argumentsProvider = argumentsProvider;
  }

  @Override
  public Boolean get() {
    return provideIsFromDeepLink(module, argumentsProvider.get());
  }

  public static FollowingFragmentModule_ProvideIsFromDeepLinkFactory create(FollowingFragmentModule module, Provider<Bundle> argumentsProvider) {
    return new FollowingFragmentModule_ProvideIsFromDeepLinkFactory(module, argumentsProvider);
  }

  /**
   * The module's answer comes back as a primitive boolean, which get boxes into a Boolean.
   */
  public static boolean provideIsFromDeepLink(FollowingFragmentModule instance, Bundle arguments) {
    return instance.provideIsFromDeepLink(arguments);
  }
}
