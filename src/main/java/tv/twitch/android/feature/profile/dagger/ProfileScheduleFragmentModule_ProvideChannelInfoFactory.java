/*
 * Supplies a ChannelInfo for the profile schedule screen by having the module read it from an
 * argument Bundle. get() resolves the Bundle from argsProvider first. The static
 * provideChannelInfo then delegates to the module and throws a NullPointerException if the module
 * returns null.
 */
package tv.twitch.android.feature.profile.dagger;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.models.channel.ChannelInfo;

public final class ProfileScheduleFragmentModule_ProvideChannelInfoFactory implements Factory<ChannelInfo> {
  private final ProfileScheduleFragmentModule module;

  private final Provider<Bundle> argsProvider;

  public ProfileScheduleFragmentModule_ProvideChannelInfoFactory(
      ProfileScheduleFragmentModule module, Provider<Bundle> argsProvider) {
    this.module = module;
    this.argsProvider = argsProvider;
  }

  @Override
  public ChannelInfo get() {
    return provideChannelInfo(module, argsProvider.get());
  }

  public static ProfileScheduleFragmentModule_ProvideChannelInfoFactory create(
      ProfileScheduleFragmentModule module, Provider<Bundle> argsProvider) {
    return new ProfileScheduleFragmentModule_ProvideChannelInfoFactory(module, argsProvider);
  }

  /**
   * The bundle reaches the module unchanged; this method checks only the result, not the input.
   */
  public static ChannelInfo provideChannelInfo(ProfileScheduleFragmentModule instance,
      Bundle bundle) {
    return Preconditions.checkNotNullFromProvides(instance.provideChannelInfo(bundle));
  }
}
