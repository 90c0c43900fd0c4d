/*
 * Makes FollowingFragmentModule.provideSubScreenName available as a Dagger String binding. get()
 * forwards to the static provideSubScreenName, which queries the module each time it runs.
 */
package tv.twitch.android.feature.followed.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FollowingFragmentModule_ProvideSubScreenNameFactory implements Factory<String> {
  private final FollowingFragmentModule module;

  public FollowingFragmentModule_ProvideSubScreenNameFactory(FollowingFragmentModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideSubScreenName(module);
  }

  public static FollowingFragmentModule_ProvideSubScreenNameFactory create(
      FollowingFragmentModule module) {
    return new FollowingFragmentModule_ProvideSubScreenNameFactory(module);
  }

  public static String provideSubScreenName(FollowingFragmentModule instance) {
    // If the module yields null, checkNotNullFromProvides throws a NullPointerException here, so
    // the binding only ever delivers non-null values.
    return Preconditions.checkNotNullFromProvides(instance.provideSubScreenName());
  }
}
