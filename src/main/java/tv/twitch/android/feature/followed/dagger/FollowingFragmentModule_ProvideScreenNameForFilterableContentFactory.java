/*
 * Supplies the String from FollowingFragmentModule.provideScreenNameForFilterableContent through
 * Dagger. The factory holds only the module. get() and the static helper both end in the same
 * module call, so repeated injections each invoke it again instead of reusing one value.
 */
package tv.twitch.android.feature.followed.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FollowingFragmentModule_ProvideScreenNameForFilterableContentFactory implements Factory<String> {
  private final FollowingFragmentModule module;

  public FollowingFragmentModule_ProvideScreenNameForFilterableContentFactory(
      FollowingFragmentModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideScreenNameForFilterableContent(module);
  }

  public static FollowingFragmentModule_ProvideScreenNameForFilterableContentFactory create(
      FollowingFragmentModule module) {
    return new FollowingFragmentModule_ProvideScreenNameForFilterableContentFactory(module);
  }

  public static String provideScreenNameForFilterableContent(FollowingFragmentModule instance) {
    // checkNotNullFromProvides turns a null return from the module into an immediate
    // NullPointerException. Injection sites therefore never see a null here.
    return Preconditions.checkNotNullFromProvides(instance.provideScreenNameForFilterableContent());
  }
}
