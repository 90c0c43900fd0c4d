/*
 * Supplies ChatViewConfiguration from LiveTheatreFragmentModule. It takes no other dependencies,
 * so get() is a direct call into the module followed by a null check.
 */
package tv.twitch.android.feature.theatre.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.android.shared.chat.ChatViewConfiguration;

public final class LiveTheatreFragmentModule_ProvideChatViewConfigurationFactory implements Factory<ChatViewConfiguration> {
  /**
   * The only state; it is fixed at construction and never replaced.
   */
  private final LiveTheatreFragmentModule module;

  public LiveTheatreFragmentModule_ProvideChatViewConfigurationFactory(
      LiveTheatreFragmentModule module) {
    this.module = module;
  }

  @Override
  public ChatViewConfiguration get() {
    return provideChatViewConfiguration(module);
  }

  public static LiveTheatreFragmentModule_ProvideChatViewConfigurationFactory create(
      LiveTheatreFragmentModule module) {
    return new LiveTheatreFragmentModule_ProvideChatViewConfigurationFactory(module);
  }

  /**
   * Usable without a factory instance; throws NullPointerException when
   * provideChatViewConfiguration returns null.
   */
  public static ChatViewConfiguration provideChatViewConfiguration(LiveTheatreFragmentModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideChatViewConfiguration());
  }
}
