/*
 * Produces the sub screen String from the fragment. get obtains the fragment from its provider and
 * delegates to the module's provideChatViewSubScreen, returning its result only if it is not null.
 */
package tv.twitch.android.feature.profile.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.feature.profile.chat.ChannelChatViewFragment;

public final class ChannelChatViewModule_ProvideChatViewSubScreenFactory implements Factory<String> {
  private final ChannelChatViewModule module;

  private final Provider<ChannelChatViewFragment> fragmentProvider;

  public ChannelChatViewModule_ProvideChatViewSubScreenFactory(ChannelChatViewModule module,
      Provider<ChannelChatViewFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public String get() {
    // The fragment is fetched on every call, so the value is computed from whatever fragment the
    // provider currently returns; nothing is cached here.
    return provideChatViewSubScreen(module, fragmentProvider.get());
  }

  public static ChannelChatViewModule_ProvideChatViewSubScreenFactory create(
      ChannelChatViewModule module, Provider<ChannelChatViewFragment> fragmentProvider) {
    return new ChannelChatViewModule_ProvideChatViewSubScreenFactory(module, fragmentProvider);
  }

  public static String provideChatViewSubScreen(ChannelChatViewModule instance,
      ChannelChatViewFragment fragment) {
    // A null from the module throws NullPointerException here, so consumers of this String binding
    // always get a value.
    return Preconditions.checkNotNullFromProvides(instance.provideChatViewSubScreen(fragment));
  }
}
