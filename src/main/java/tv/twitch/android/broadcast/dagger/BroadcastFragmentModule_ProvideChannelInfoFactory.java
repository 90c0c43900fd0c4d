/*
 * Builds ChannelInfo from the TwitchAccountManager through the module's provideChannelInfo and
 * rejects a null result. The factory keeps no state, so each get() reads the account manager
 * again. Each injected value reflects the account state at the moment it was provided.
 */
package tv.twitch.android.broadcast.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.core.user.TwitchAccountManager;
import tv.twitch.android.models.channel.ChannelInfo;

public final class BroadcastFragmentModule_ProvideChannelInfoFactory implements Factory<ChannelInfo> {
  private final BroadcastFragmentModule module;

  private final Provider<TwitchAccountManager> twitchAccountManagerProvider;

  public BroadcastFragmentModule_ProvideChannelInfoFactory(BroadcastFragmentModule module,
      Provider<TwitchAccountManager> twitchAccountManagerProvider) {
    this.module = module;
    this.twitchAccountManagerProvider = twitchAccountManagerProvider;
  }

  @Override
  public ChannelInfo get() {
    // The account manager is fetched from its provider on every call, not once when the factory is
    // built.
    return provideChannelInfo(module, twitchAccountManagerProvider.get());
  }

  public static BroadcastFragmentModule_ProvideChannelInfoFactory create(
      BroadcastFragmentModule module, Provider<TwitchAccountManager> twitchAccountManagerProvider) {
    return new BroadcastFragmentModule_ProvideChannelInfoFactory(module, twitchAccountManagerProvider);
  }

  public static ChannelInfo provideChannelInfo(BroadcastFragmentModule module,
      TwitchAccountManager twitchAccountManager) {
    // A null result throws, so the module must always return a ChannelInfo.
    return Preconditions.checkNotNullFromProvides(module.provideChannelInfo(twitchAccountManager));
  }
}
