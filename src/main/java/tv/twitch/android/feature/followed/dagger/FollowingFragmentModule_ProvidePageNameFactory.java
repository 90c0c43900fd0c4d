/*
 * Turns FollowingFragmentModule.providePageName into a Dagger binding for a String. Each get()
 * asks the module again, through the static providePageName, rather than keeping an earlier
 * result.
 */
package tv.twitch.android.feature.followed.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FollowingFragmentModule_ProvidePageNameFactory implements Factory<String> {
  private final FollowingFragmentModule module;

  public FollowingFragmentModule_ProvidePageNameFactory(FollowingFragmentModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return providePageName(module);
  }

  public static FollowingFragmentModule_ProvidePageNameFactory create(
      FollowingFragmentModule module) {
    return new FollowingFragmentModule_ProvidePageNameFactory(module);
  }

  public static String providePageName(FollowingFragmentModule instance) {
    // A null page name from the module makes checkNotNullFromProvides throw a NullPointerException
    // here. Consumers of this binding can therefore rely on a non-null String.
    return Preconditions.checkNotNullFromProvides(instance.providePageName());
  }
}
