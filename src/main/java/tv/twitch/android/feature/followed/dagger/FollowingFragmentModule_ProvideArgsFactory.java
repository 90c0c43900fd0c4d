/*
 * Exposes the Bundle returned by FollowingFragmentModule.provideArgs as a Dagger binding. get()
 * delegates to the static provideArgs, which calls the module on every request.
 */
package tv.twitch.android.feature.followed.dagger;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FollowingFragmentModule_ProvideArgsFactory implements Factory<Bundle> {
  private final FollowingFragmentModule module;

  public FollowingFragmentModule_ProvideArgsFactory(FollowingFragmentModule module) {
    this.module = module;
  }

  @Override
  public Bundle get() {
    return provideArgs(module);
  }

  public static FollowingFragmentModule_ProvideArgsFactory create(FollowingFragmentModule module) {
    return new FollowingFragmentModule_ProvideArgsFactory(module);
  }

  public static Bundle provideArgs(FollowingFragmentModule instance) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null. A
    // missing argument Bundle therefore fails at injection time instead of later, where it is
    // used.
    return Preconditions.checkNotNullFromProvides(instance.provideArgs());
  }
}
