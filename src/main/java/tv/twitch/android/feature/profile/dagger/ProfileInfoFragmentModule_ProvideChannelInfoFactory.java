/*
 * Builds the ChannelInfo for the profile info screen. Each get() fetches the Bundle from
 * argsProvider, hands it to ProfileInfoFragmentModule.provideChannelInfo and returns that result
 * unchanged.
 */
package tv.twitch.android.feature.profile.dagger;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.models.channel.ChannelInfo;

public final class ProfileInfoFragmentModule_ProvideChannelInfoFactory implements Factory<ChannelInfo> {
  private final ProfileInfoFragmentModule module;

  private final Provider<Bundle> argsProvider;

  public ProfileInfoFragmentModule_ProvideChannelInfoFactory(ProfileInfoFragmentModule module, Provider<Bundle> argsProvider) {
    this.module = module;
    this.argsProvider = argsProvider;
  }

  @Override
  public ChannelInfo get() {
    return provideChannelInfo(module, argsProvider.get());
  }

  public static ProfileInfoFragmentModule_ProvideChannelInfoFactory create(ProfileInfoFragmentModule module, Provider<Bundle> argsProvider) {
    return new ProfileInfoFragmentModule_ProvideChannelInfoFactory(module, argsProvider);
  }

  /**
   * Static, so a caller that already holds a Bundle can reach the module without creating this
   * factory; get() is a thin wrapper over it.
   */
  public static ChannelInfo provideChannelInfo(ProfileInfoFragmentModule instance, Bundle args) {
    return instance.provideChannelInfo(args);
  }
}
