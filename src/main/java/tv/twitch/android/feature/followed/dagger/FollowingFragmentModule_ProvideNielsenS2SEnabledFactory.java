/*
 * Dagger factory for a Boolean flag the module supplies without inputs; get asks the module each
 * time and boxes the primitive result for the Factory<Boolean> interface.
 */
package tv.twitch.android.feature.followed.dagger;

import dagger.internal.Factory;

public final class FollowingFragmentModule_ProvideNielsenS2SEnabledFactory implements Factory<Boolean> {
  private final FollowingFragmentModule module;

  public FollowingFragmentModule_ProvideNielsenS2SEnabledFactory(FollowingFragmentModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return provideNielsenS2SEnabled(module);
  }

  public static FollowingFragmentModule_ProvideNielsenS2SEnabledFactory create(FollowingFragmentModule module) {
    return new FollowingFragmentModule_ProvideNielsenS2SEnabledFactory(module);
  }

  public static boolean provideNielsenS2SEnabled(FollowingFragmentModule instance) {
    return instance.provideNielsenS2SEnabled();
  }
}
