/*
 * Provides a ChannelInfo for the creator content screen from a TwitchAccountManager by delegating
 * to the module's companion provideChannelInfo. The companion is called statically with no module
 * instance, so the factory holds only the account manager provider.
 */
package tv.twitch.android.feature.creator.content.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.core.user.TwitchAccountManager;
import tv.twitch.android.models.channel.ChannelInfo;

public final class CreatorContentFragmentModule_Companion_ProvideChannelInfoFactory implements Factory<ChannelInfo> {
  private final Provider<TwitchAccountManager> twitchAccountManagerProvider;

  public CreatorContentFragmentModule_Companion_ProvideChannelInfoFactory(Provider<TwitchAccountManager> twitchAccountManagerProvider) {
    this.twitchAccountManagerProvider = twitchAccountManagerProvider;
  }

  @Override
  public ChannelInfo get() {
    // A new lookup runs on every get; nothing is cached here.
    return provideChannelInfo(twitchAccountManagerProvider.get());
  }

  public static CreatorContentFragmentModule_Companion_ProvideChannelInfoFactory create(Provider<TwitchAccountManager> twitchAccountManagerProvider) {
    return new CreatorContentFragmentModule_Companion_ProvideChannelInfoFactory(twitchAccountManagerProvider);
  }

  public static ChannelInfo provideChannelInfo(TwitchAccountManager twitchAccountManager) {
    // NullPointerException is thrown if the companion returns null.
    return Preconditions.checkNotNullFromProvides(CreatorContentFragmentModule.Companion.provideChannelInfo(twitchAccountManager));
  }
}
