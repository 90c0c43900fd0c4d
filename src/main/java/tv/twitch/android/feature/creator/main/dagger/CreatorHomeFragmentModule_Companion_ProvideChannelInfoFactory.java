/*
 * Supplies the ChannelInfo used by the creator home screen. get() reads a TwitchAccountManager
 * from its provider and passes it to CreatorHomeFragmentModule.Companion.provideChannelInfo.
 */
package tv.twitch.android.feature.creator.main.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.core.user.TwitchAccountManager;
import tv.twitch.android.models.channel.ChannelInfo;

public final class CreatorHomeFragmentModule_Companion_ProvideChannelInfoFactory implements Factory<ChannelInfo> {
  private final Provider<TwitchAccountManager> accountManagerProvider;

  public CreatorHomeFragmentModule_Companion_ProvideChannelInfoFactory(
      Provider<TwitchAccountManager> accountManagerProvider) {
    this.accountManagerProvider = accountManagerProvider;
  }

  @Override
  public ChannelInfo get() {
    // provideChannelInfo runs again on every get(), so nothing in this factory caches the channel
    // info between injections.
    return provideChannelInfo(accountManagerProvider.get());
  }

  public static CreatorHomeFragmentModule_Companion_ProvideChannelInfoFactory create(
      Provider<TwitchAccountManager> accountManagerProvider) {
    return new CreatorHomeFragmentModule_Companion_ProvideChannelInfoFactory(accountManagerProvider);
  }

  public static ChannelInfo provideChannelInfo(TwitchAccountManager accountManager) {
    // If the module returns null instead of a ChannelInfo, a NullPointerException is thrown here
    // rather than later in a consumer.
    return Preconditions.checkNotNullFromProvides(CreatorHomeFragmentModule.Companion.provideChannelInfo(accountManager));
  }
}
