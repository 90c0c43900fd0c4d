/*
 * Provides the ChatViewConfiguration for the watch party screen. The factory depends only on the
 * module, and each get() calls the module's provideChatViewConfiguration anew through the static
 * helper, which rejects null.
 */
package tv.twitch.android.feature.theatre.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.android.shared.chat.ChatViewConfiguration;

public final class WatchPartyTheatreFragmentModule_ProvideChatViewConfigurationFactory implements
    Factory<ChatViewConfiguration> {
  private final WatchPartyTheatreFragmentModule module;

  public WatchPartyTheatreFragmentModule_ProvideChatViewConfigurationFactory(
      WatchPartyTheatreFragmentModule module) {
    this.module = module;
  }

  @Override
  public ChatViewConfiguration get() {
    return provideChatViewConfiguration(module);
  }

  public static WatchPartyTheatreFragmentModule_ProvideChatViewConfigurationFactory create(
      WatchPartyTheatreFragmentModule module) {
    return new WatchPartyTheatreFragmentModule_ProvideChatViewConfigurationFactory(module);
  }

  public static ChatViewConfiguration provideChatViewConfiguration(
      WatchPartyTheatreFragmentModule instance) {
    // No inputs are passed, so the configuration depends only on the module's own state. A null
    // return throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideChatViewConfiguration());
  }
}
