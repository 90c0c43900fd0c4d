/*
 * Dagger factory for the raids flag. Each get calls the module's provider method, which takes no
 * inputs, and boxes the boolean result.
 */
package tv.twitch.android.feature.profile.dagger;

import dagger.internal.Factory;

public final class ChannelChatViewModule_ProvideRaidsEnabledFactory implements Factory<Boolean> {
  private final ChannelChatViewModule module;

  public ChannelChatViewModule_ProvideRaidsEnabledFactory(ChannelChatViewModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return provideRaidsEnabled(module);
  }

  public static ChannelChatViewModule_ProvideRaidsEnabledFactory create(ChannelChatViewModule module) {
    return new ChannelChatViewModule_ProvideRaidsEnabledFactory(module);
  }

  public static boolean provideRaidsEnabled(ChannelChatViewModule instance) {
    // Static, so the module can be asked without a factory instance.
    return instance.provideRaidsEnabled();
  }
}
