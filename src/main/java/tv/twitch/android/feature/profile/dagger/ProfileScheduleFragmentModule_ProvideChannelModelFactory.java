/*
 * Supplies a ChannelModel for the profile schedule screen, which the module reads from an argument
 * Bundle. get() resolves the Bundle from argsProvider and passes it to the static
 * provideChannelModel. That method delegates to the module and throws a NullPointerException when
 * the result is null. The Bundle provider is consulted again on every get() call.
 */
package tv.twitch.android.feature.profile.dagger;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.models.channel.ChannelModel;

public final class ProfileScheduleFragmentModule_ProvideChannelModelFactory implements Factory<ChannelModel> {
  private final ProfileScheduleFragmentModule module;

  private final Provider<Bundle> argsProvider;

  public ProfileScheduleFragmentModule_ProvideChannelModelFactory(
      ProfileScheduleFragmentModule module, Provider<Bundle> argsProvider) {
    this.module = module;
    this.argsProvider = argsProvider;
  }

  @Override
  public ChannelModel get() {
    return provideChannelModel(module, argsProvider.get());
  }

  public static ProfileScheduleFragmentModule_ProvideChannelModelFactory create(
      ProfileScheduleFragmentModule module, Provider<Bundle> argsProvider) {
    return new ProfileScheduleFragmentModule_ProvideChannelModelFactory(module, argsProvider);
  }

  public static ChannelModel provideChannelModel(ProfileScheduleFragmentModule instance,
      Bundle bundle) {
    return Preconditions.checkNotNullFromProvides(instance.provideChannelModel(bundle));
  }
}
