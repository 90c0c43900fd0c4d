/*
 * Provides the ChatViewConfiguration for the multi-view theatre from the module's no-argument
 * method, called again on every get() since nothing is cached here.
 */
package tv.twitch.android.feature.theatre.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.android.shared.chat.ChatViewConfiguration;

public final class MultiViewTheatreFragmentModule_ProvideChatViewConfigurationFactory implements Factory<ChatViewConfiguration> {
  private final MultiViewTheatreFragmentModule module;

  public MultiViewTheatreFragmentModule_ProvideChatViewConfigurationFactory(MultiViewTheatreFragmentModule module) {
    this.module = module;
  }

  @Override
  public ChatViewConfiguration get() {
    return provideChatViewConfiguration(module);
  }

  public static MultiViewTheatreFragmentModule_ProvideChatViewConfigurationFactory create(
      MultiViewTheatreFragmentModule module) {
    return new MultiViewTheatreFragmentModule_ProvideChatViewConfigurationFactory(module);
  }

  /**
   * Static entry point used by get(); if the module returns null, a NullPointerException is thrown
   * rather than passing on a missing configuration.
   */
  public static ChatViewConfiguration provideChatViewConfiguration(
      MultiViewTheatreFragmentModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideChatViewConfiguration());
  }
}
