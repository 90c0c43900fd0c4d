/*
 * Supplies a ChatHeaderMode through HostedTheatreFragmentModule.providesChatHeaderMode. create()
 * is the static constructor, and get() is the entry point that ends in the null-checked static
 * method.
 */
package tv.twitch.android.feature.theatre.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.android.shared.chat.chatheader.ChatHeaderMode;

public final class HostedTheatreFragmentModule_ProvidesChatHeaderModeFactory implements Factory<ChatHeaderMode> {
  private final HostedTheatreFragmentModule module;

  public HostedTheatreFragmentModule_ProvidesChatHeaderModeFactory(
      HostedTheatreFragmentModule module) {
    this.module = module;
  }

  @Override
  public ChatHeaderMode get() {
    return providesChatHeaderMode(module);
  }

  public static HostedTheatreFragmentModule_ProvidesChatHeaderModeFactory create(
      HostedTheatreFragmentModule module) {
    return new HostedTheatreFragmentModule_ProvidesChatHeaderModeFactory(module);
  }

  /**
   * A null from the module stops here with a NullPointerException, so it never reaches code that
   * depends on a ChatHeaderMode.
   */
  public static ChatHeaderMode providesChatHeaderMode(HostedTheatreFragmentModule module) {
    return Preconditions.checkNotNullFromProvides(module.providesChatHeaderMode());
  }
}
