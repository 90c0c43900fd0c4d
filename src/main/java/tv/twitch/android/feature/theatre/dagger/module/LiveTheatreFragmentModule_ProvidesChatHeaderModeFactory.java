/*
 * Provides the ChatHeaderMode for the live theatre chat by asking the module each time get() runs;
 * no other binding feeds into it.
 */
package tv.twitch.android.feature.theatre.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.android.shared.chat.chatheader.ChatHeaderMode;

public final class LiveTheatreFragmentModule_ProvidesChatHeaderModeFactory implements Factory<ChatHeaderMode> {
  private final LiveTheatreFragmentModule module;

  public LiveTheatreFragmentModule_ProvidesChatHeaderModeFactory(LiveTheatreFragmentModule module) {
    this.module = module;
  }

  @Override
  public ChatHeaderMode get() {
    return providesChatHeaderMode(module);
  }

  public static LiveTheatreFragmentModule_ProvidesChatHeaderModeFactory create(
      LiveTheatreFragmentModule module) {
    return new LiveTheatreFragmentModule_ProvidesChatHeaderModeFactory(module);
  }

  /**
   * Throws NullPointerException when the module yields null, keeping a missing header mode from
   * reaching chat consumers.
   */
  public static ChatHeaderMode providesChatHeaderMode(LiveTheatreFragmentModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesChatHeaderMode());
  }
}
