/*
 * Dagger factory for the compact community highlights flag. Each get asks the module's provider
 * method, which takes no inputs, and boxes the boolean result.
 */
package tv.twitch.android.feature.profile.dagger;

import dagger.internal.Factory;

public final class ChannelChatViewModule_ProvideCompactCommunityHighlightsEnabledFactory implements Factory<Boolean> {
  private final ChannelChatViewModule module;

  public ChannelChatViewModule_ProvideCompactCommunityHighlightsEnabledFactory(ChannelChatViewModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    // Nothing is cached here; the module is asked again on every get.
    return provideCompactCommunityHighlightsEnabled(module);
  }

  public static ChannelChatViewModule_ProvideCompactCommunityHighlightsEnabledFactory create(ChannelChatViewModule module) {
    return new ChannelChatViewModule_ProvideCompactCommunityHighlightsEnabledFactory(module);
  }

  public static boolean provideCompactCommunityHighlightsEnabled(ChannelChatViewModule instance) {
    return instance.provideCompactCommunityHighlightsEnabled();
  }
}
