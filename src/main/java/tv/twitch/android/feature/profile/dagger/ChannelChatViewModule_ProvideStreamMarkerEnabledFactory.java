/*
 * Dagger factory for the stream marker flag. Each get calls the module's provider method, which
 * takes no inputs, and boxes the boolean it returns.
 */
package tv.twitch.android.feature.profile.dagger;

import dagger.internal.Factory;

public final class ChannelChatViewModule_ProvideStreamMarkerEnabledFactory implements Factory<Boolean> {
  private final ChannelChatViewModule module;

  public ChannelChatViewModule_ProvideStreamMarkerEnabledFactory(ChannelChatViewModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    // Nothing is cached here; each get asks the module again.
    return provideStreamMarkerEnabled(module);
  }

  public static ChannelChatViewModule_ProvideStreamMarkerEnabledFactory create(ChannelChatViewModule module) {
    return new ChannelChatViewModule_ProvideStreamMarkerEnabledFactory(module);
  }

  public static boolean provideStreamMarkerEnabled(ChannelChatViewModule instance) {
    return instance.provideStreamMarkerEnabled();
  }
}
