/*
 * Returns the module's ChatViewConfiguration with no graph dependencies, calling
 * provideChatViewConfiguration again on each get() and rejecting null.
 */
package tv.twitch.android.broadcast.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.android.shared.chat.ChatViewConfiguration;

public final class BroadcastFragmentModule_ProvideChatViewConfigurationFactory implements Factory<ChatViewConfiguration> {
  private final BroadcastFragmentModule module;

  public BroadcastFragmentModule_ProvideChatViewConfigurationFactory(
      BroadcastFragmentModule module) {
    this.module = module;
  }

  @Override
  public ChatViewConfiguration get() {
    return provideChatViewConfiguration(module);
  }

  public static BroadcastFragmentModule_ProvideChatViewConfigurationFactory create(
      BroadcastFragmentModule module) {
    return new BroadcastFragmentModule_ProvideChatViewConfigurationFactory(module);
  }

  public static ChatViewConfiguration provideChatViewConfiguration(BroadcastFragmentModule module) {
    // Any reuse of the configuration depends on the module's method or on scoping, since this
    // factory caches nothing.
    return Preconditions.checkNotNullFromProvides(module.provideChatViewConfiguration());
  }
}
