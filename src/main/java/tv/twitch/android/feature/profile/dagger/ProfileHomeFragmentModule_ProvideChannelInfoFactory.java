/*
 * Supplies a ChannelInfo for the profile home screen by having the module read it out of an
 * argument Bundle. get() first resolves the Bundle from argsProvider. The static
 * provideChannelInfo then delegates to the module and throws a NullPointerException on a null
 * result.
 */
package tv.twitch.android.feature.profile.dagger;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.models.channel.ChannelInfo;

public final class ProfileHomeFragmentModule_ProvideChannelInfoFactory implements Factory<ChannelInfo> {
  private final ProfileHomeFragmentModule module;

  private final Provider<Bundle> argsProvider;

  public ProfileHomeFragmentModule_ProvideChannelInfoFactory(ProfileHomeFragmentModule module,
      Provider<Bundle> argsProvider) {
    this.module = module;
    this.argsProvider = argsProvider;
  }

  @Override
  public ChannelInfo get() {
    return provideChannelInfo(module, argsProvider.get());
  }

  public static ProfileHomeFragmentModule_ProvideChannelInfoFactory create(
      ProfileHomeFragmentModule module, Provider<Bundle> argsProvider) {
    return new ProfileHomeFragmentModule_ProvideChannelInfoFactory(module, argsProvider);
  }

  /**
   * The bundle is passed through as received; any handling of its contents is left to the module.
   */
  public static ChannelInfo provideChannelInfo(ProfileHomeFragmentModule instance, Bundle bundle) {
    return Preconditions.checkNotNullFromProvides(instance.provideChannelInfo(bundle));
  }
}
