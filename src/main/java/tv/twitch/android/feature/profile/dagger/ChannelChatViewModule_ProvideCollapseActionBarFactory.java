/*
 * Dagger factory for the collapse action bar flag. On each get it takes the fragment from its
 * provider and passes it to the module's provider method. The static method lets the same call be
 * made without a factory instance.
 */
package tv.twitch.android.feature.profile.dagger;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.feature.profile.chat.ChannelChatViewFragment;

public final class ChannelChatViewModule_ProvideCollapseActionBarFactory implements Factory<Boolean> {
  private final ChannelChatViewModule module;

  private final Provider<ChannelChatViewFragment> fragmentProvider;

  public ChannelChatViewModule_ProvideCollapseActionBarFactory(ChannelChatViewModule module, Provider<ChannelChatViewFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Boolean get() {
    // Nothing is cached; each get fetches the fragment again and asks the module again.
    return provideCollapseActionBar(module, fragmentProvider.get());
  }

  public static ChannelChatViewModule_ProvideCollapseActionBarFactory create(ChannelChatViewModule module, Provider<ChannelChatViewFragment> fragmentProvider) {
    return new ChannelChatViewModule_ProvideCollapseActionBarFactory(module, fragmentProvider);
  }

  /**
   * The module returns a primitive boolean, which get boxes to Boolean.
   */
  public static boolean provideCollapseActionBar(ChannelChatViewModule instance, ChannelChatViewFragment fragment) {
    return instance.provideCollapseActionBar(fragment);
  }
}
