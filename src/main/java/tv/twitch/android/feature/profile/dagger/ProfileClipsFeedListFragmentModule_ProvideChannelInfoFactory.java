/*
 * Builds the ChannelInfo for the clips feed from a Bundle. Each get() first pulls the Bundle from
 * argsProvider and then passes it to the module's provideChannelInfo. Neither value is cached, so
 * every request reads the Bundle again and makes a new module call.
 */
package tv.twitch.android.feature.profile.dagger;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.models.channel.ChannelInfo;

public final class ProfileClipsFeedListFragmentModule_ProvideChannelInfoFactory implements Factory<ChannelInfo> {
  private final ProfileClipsFeedListFragmentModule module;

  /**
   * Stored unresolved, and the Bundle is fetched only when get() runs.
   */
  private final Provider<Bundle> argsProvider;

  public ProfileClipsFeedListFragmentModule_ProvideChannelInfoFactory(ProfileClipsFeedListFragmentModule module, Provider<Bundle> argsProvider) {
    this.module = module;
    this.argsProvider = argsProvider;
  }

  @Override
  public ChannelInfo get() {
    return provideChannelInfo(module, argsProvider.get());
  }

  public static ProfileClipsFeedListFragmentModule_ProvideChannelInfoFactory create(ProfileClipsFeedListFragmentModule module, Provider<Bundle> argsProvider) {
    return new ProfileClipsFeedListFragmentModule_ProvideChannelInfoFactory(module, argsProvider);
  }

  public static ChannelInfo provideChannelInfo(ProfileClipsFeedListFragmentModule instance, Bundle args) {
    return instance.provideChannelInfo(args);
  }
}
