/*
 * Supplies the PlayerModeProvider built by EmptyChatDataProviderModule, which needs no inputs, by
 * forwarding every get() to the static provide method.
 */
package tv.twitch.android.shared.chat.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.android.shared.theatre.data.pub.PlayerModeProvider;

public final class EmptyChatDataProviderModule_ProvidePlayerModeProviderFactory implements Factory<PlayerModeProvider> {
  private final EmptyChatDataProviderModule module;

  public EmptyChatDataProviderModule_ProvidePlayerModeProviderFactory(
      EmptyChatDataProviderModule module) {
    this.module = module;
  }

  @Override
  public PlayerModeProvider get() {
    // The module is asked anew on every call; this factory keeps no instance of its own.
    return providePlayerModeProvider(module);
  }

  public static EmptyChatDataProviderModule_ProvidePlayerModeProviderFactory create(
      EmptyChatDataProviderModule module) {
    return new EmptyChatDataProviderModule_ProvidePlayerModeProviderFactory(module);
  }

  public static PlayerModeProvider providePlayerModeProvider(
      EmptyChatDataProviderModule instance) {
    // A null from the module is rejected with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePlayerModeProvider());
  }
}
