/*
 * Supplies the argument Bundle of a ProfileScheduleFragment, the same type of input that this
 * module's ChannelInfo, ChannelModel and schedule segment id factories read. get() resolves the
 * fragment from its provider. The static provideArgs then asks the module for the arguments and
 * throws a NullPointerException if it returns null. Nothing is cached here.
 */
package tv.twitch.android.feature.profile.dagger;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.feature.profile.schedule.ProfileScheduleFragment;

public final class ProfileScheduleFragmentModule_ProvideArgsFactory implements Factory<Bundle> {
  private final ProfileScheduleFragmentModule module;

  private final Provider<ProfileScheduleFragment> fragmentProvider;

  public ProfileScheduleFragmentModule_ProvideArgsFactory(ProfileScheduleFragmentModule module,
      Provider<ProfileScheduleFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Bundle get() {
    // The fragment is looked up at call time and again on every call.
    return provideArgs(module, fragmentProvider.get());
  }

  public static ProfileScheduleFragmentModule_ProvideArgsFactory create(
      ProfileScheduleFragmentModule module, Provider<ProfileScheduleFragment> fragmentProvider) {
    return new ProfileScheduleFragmentModule_ProvideArgsFactory(module, fragmentProvider);
  }

  public static Bundle provideArgs(ProfileScheduleFragmentModule instance,
      ProfileScheduleFragment fragment) {
    return Preconditions.checkNotNullFromProvides(instance.provideArgs(fragment));
  }
}
