/*
 * Computes the screen name String from three inputs: the fragment, the profile tracker helper and
 * the channel info. get resolves the three providers and passes their values to the module's
 * provideScreenName. The returned name must not be null. Like the other module factories, this one
 * holds no state besides the module and its providers.
 */
package tv.twitch.android.feature.profile.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.feature.profile.chat.ChannelChatViewFragment;
import tv.twitch.android.models.channel.ChannelInfo;
import tv.twitch.android.shared.analytics.ProfileTrackerHelper;

public final class ChannelChatViewModule_ProvideScreenNameFactory implements Factory<String> {
  private final ChannelChatViewModule module;

  private final Provider<ChannelChatViewFragment> fragmentProvider;

  private final Provider<ProfileTrackerHelper> profileTrackerHelperProvider;

  private final Provider<ChannelInfo> channelInfoProvider;

  /**
   * Holds the module and the three providers; none of the providers is called until get runs.
   */
  public ChannelChatViewModule_ProvideScreenNameFactory(ChannelChatViewModule module,
      Provider<ChannelChatViewFragment> fragmentProvider,
      Provider<ProfileTrackerHelper> profileTrackerHelperProvider,
      Provider<ChannelInfo> channelInfoProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.profileTrackerHelperProvider = profileTrackerHelperProvider;
    this.channelInfoProvider = channelInfoProvider;
  }

  @Override
  public String get() {
    // Providers are called left to right, fragment first, then tracker helper, then channel info.
    // If one of them throws, the later ones are never asked and the module method does not run.
    return provideScreenName(module, fragmentProvider.get(), profileTrackerHelperProvider.get(), channelInfoProvider.get());
  }

  public static ChannelChatViewModule_ProvideScreenNameFactory create(
      ChannelChatViewModule module, Provider<ChannelChatViewFragment> fragmentProvider,
      Provider<ProfileTrackerHelper> profileTrackerHelperProvider,
      Provider<ChannelInfo> channelInfoProvider) {
    return new ChannelChatViewModule_ProvideScreenNameFactory(module, fragmentProvider, profileTrackerHelperProvider, channelInfoProvider);
  }

  public static String provideScreenName(ChannelChatViewModule instance,
      ChannelChatViewFragment fragment, ProfileTrackerHelper profileTrackerHelper,
      ChannelInfo channelInfo) {
    // checkNotNullFromProvides raises NullPointerException when the module returns null, so a name
    // is always present for whatever consumes this binding.
    return Preconditions.checkNotNullFromProvides(instance.provideScreenName(fragment, profileTrackerHelper, channelInfo));
  }
}
