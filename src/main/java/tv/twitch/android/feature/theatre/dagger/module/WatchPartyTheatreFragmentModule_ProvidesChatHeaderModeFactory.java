/*
 * Supplies the ChatHeaderMode for watch party theatre screens by forwarding each get() to the
 * module, with no other dependencies.
 */
package tv.twitch.android.feature.theatre.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.android.shared.chat.chatheader.ChatHeaderMode;

public final class WatchPartyTheatreFragmentModule_ProvidesChatHeaderModeFactory implements Factory<ChatHeaderMode> {
  private final WatchPartyTheatreFragmentModule module;

  public WatchPartyTheatreFragmentModule_ProvidesChatHeaderModeFactory(
      WatchPartyTheatreFragmentModule module) {
    // Holds the module; create() is only a static route to this same constructor.
    this.module = module;
  }

  @Override
  public ChatHeaderMode get() {
    return providesChatHeaderMode(module);
  }

  public static WatchPartyTheatreFragmentModule_ProvidesChatHeaderModeFactory create(
      WatchPartyTheatreFragmentModule module) {
    return new WatchPartyTheatreFragmentModule_ProvidesChatHeaderModeFactory(module);
  }

  public static ChatHeaderMode providesChatHeaderMode(WatchPartyTheatreFragmentModule module) {
    // A null from the module becomes a NullPointerException here instead of reaching the injection
    // site.
    return Preconditions.checkNotNullFromProvides(module.providesChatHeaderMode());
  }
}
