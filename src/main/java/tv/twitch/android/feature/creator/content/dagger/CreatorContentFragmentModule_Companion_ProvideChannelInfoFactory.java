package tv.twitch.android.feature.creator.content.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.android.core.user.TwitchAccountManager;
import tv.twitch.android.models.channel.ChannelInfo;

public final class CreatorContentFragmentModule_Companion_ProvideChannelInfoFactory implements Factory<ChannelInfo> {
  /**
   * A null ChannelInfo from the companion method throws NullPointerException instead of being
   * returned.
   */
  public static ChannelInfo provideChannelInfo(TwitchAccountManager twitchAccountManager) {
    return Preconditions.checkNotNullFromProvides(CreatorContentFragmentModule.Companion.provideChannelInfo(twitchAccountManager));
  }
}
