/*
 * Wraps FollowingFragmentModule.provideScreenName as a Dagger factory for a String. The module
 * reference is held from construction, and every get() forwards to the static provideScreenName,
 * which calls the module afresh.
 */
package tv.twitch.android.feature.followed.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FollowingFragmentModule_ProvideScreenNameFactory implements Factory<String> {
  private final FollowingFragmentModule module;

  public FollowingFragmentModule_ProvideScreenNameFactory(FollowingFragmentModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideScreenName(module);
  }

  public static FollowingFragmentModule_ProvideScreenNameFactory create(
      FollowingFragmentModule module) {
    return new FollowingFragmentModule_ProvideScreenNameFactory(module);
  }

  public static String provideScreenName(FollowingFragmentModule instance) {
    // The module's result passes through checkNotNullFromProvides, so a null screen name throws a
    // NullPointerException at injection rather than reaching callers.
    return Preconditions.checkNotNullFromProvides(instance.provideScreenName());
  }
}
