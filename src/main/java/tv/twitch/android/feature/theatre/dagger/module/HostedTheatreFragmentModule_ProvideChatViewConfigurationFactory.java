/*
 * Supplies the ChatViewConfiguration from the module's no-argument provideChatViewConfiguration
 * method. The factory holds only the module, so every get simply calls that method again.
 */
package tv.twitch.android.feature.theatre.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.android.shared.chat.ChatViewConfiguration;

public final class HostedTheatreFragmentModule_ProvideChatViewConfigurationFactory implements Factory<ChatViewConfiguration> {
  private final HostedTheatreFragmentModule module;

  public HostedTheatreFragmentModule_ProvideChatViewConfigurationFactory(
      HostedTheatreFragmentModule module) {
    this.module = module;
  }

  @Override
  public ChatViewConfiguration get() {
    return provideChatViewConfiguration(module);
  }

  public static HostedTheatreFragmentModule_ProvideChatViewConfigurationFactory create(
      HostedTheatreFragmentModule module) {
    return new HostedTheatreFragmentModule_ProvideChatViewConfigurationFactory(module);
  }

  /**
   * Static so the component can call it directly. A null result from the module throws
   * NullPointerException instead of being injected.
   */
  public static ChatViewConfiguration provideChatViewConfiguration(
      HostedTheatreFragmentModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideChatViewConfiguration());
  }
}
