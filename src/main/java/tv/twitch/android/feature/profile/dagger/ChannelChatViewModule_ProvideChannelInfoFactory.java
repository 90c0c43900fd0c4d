/*
 * Turns the argument Bundle into the ChannelInfo binding. get resolves the Bundle provider and
 * delegates to the module's provideChannelInfo, then rejects a null result.
 */
package tv.twitch.android.feature.profile.dagger;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.models.channel.ChannelInfo;

public final class ChannelChatViewModule_ProvideChannelInfoFactory implements Factory<ChannelInfo> {
  private final ChannelChatViewModule module;

  private final Provider<Bundle> argsProvider;

  public ChannelChatViewModule_ProvideChannelInfoFactory(ChannelChatViewModule module,
      Provider<Bundle> argsProvider) {
    this.module = module;
    this.argsProvider = argsProvider;
  }

  @Override
  public ChannelInfo get() {
    // The Bundle provider and the module method both run again on every call; this factory caches
    // nothing.
    return provideChannelInfo(module, argsProvider.get());
  }

  public static ChannelChatViewModule_ProvideChannelInfoFactory create(
      ChannelChatViewModule module, Provider<Bundle> argsProvider) {
    return new ChannelChatViewModule_ProvideChannelInfoFactory(module, argsProvider);
  }

  public static ChannelInfo provideChannelInfo(ChannelChatViewModule instance, Bundle args) {
    // A null ChannelInfo from the module becomes a NullPointerException here, so consumers of this
    // binding never receive null from it.
    return Preconditions.checkNotNullFromProvides(instance.provideChannelInfo(args));
  }
}
