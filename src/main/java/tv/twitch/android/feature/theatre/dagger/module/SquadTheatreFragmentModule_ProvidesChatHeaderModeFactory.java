/*
 * Supplies the ChatHeaderMode for the Squad theatre screen from SquadTheatreFragmentModule, with
 * get() forwarding to the static providesChatHeaderMode.
 */
package tv.twitch.android.feature.theatre.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.android.shared.chat.chatheader.ChatHeaderMode;

public final class SquadTheatreFragmentModule_ProvidesChatHeaderModeFactory implements Factory<ChatHeaderMode> {
  private final SquadTheatreFragmentModule module;

  public SquadTheatreFragmentModule_ProvidesChatHeaderModeFactory(
      SquadTheatreFragmentModule module) {
    this.module = module;
  }

  @Override
  public ChatHeaderMode get() {
    return providesChatHeaderMode(module);
  }

  public static SquadTheatreFragmentModule_ProvidesChatHeaderModeFactory create(
      SquadTheatreFragmentModule module) {
    return new SquadTheatreFragmentModule_ProvidesChatHeaderModeFactory(module);
  }

  public static ChatHeaderMode providesChatHeaderMode(SquadTheatreFragmentModule instance) {
    // The mode is read from the module on every call and must not be null, or injection fails with
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesChatHeaderMode());
  }
}
