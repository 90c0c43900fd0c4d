/*
 * Dagger factory for the fragment module's raid-prompt flag; get() delegates to the static
 * provideShouldShowRaidPrompt, which asks the module on every call.
 */
package tv.twitch.android.broadcast.dagger;

import dagger.internal.Factory;

/**
 * The raid prompt is off on the IRL broadcast screen.
 */
public final class BroadcastFragmentModule_ProvideShouldShowRaidPromptFactory implements Factory<Boolean> {
  private final BroadcastFragmentModule module;

  public BroadcastFragmentModule_ProvideShouldShowRaidPromptFactory(BroadcastFragmentModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return provideShouldShowRaidPrompt(module);
  }

  public static BroadcastFragmentModule_ProvideShouldShowRaidPromptFactory create(BroadcastFragmentModule module) {
    return new BroadcastFragmentModule_ProvideShouldShowRaidPromptFactory(module);
  }

  /**
   * Returns a primitive boolean, which get() autoboxes into the Boolean that Factory<Boolean>
   * requires.
   */
  public static boolean provideShouldShowRaidPrompt(BroadcastFragmentModule instance) {
    return instance.provideShouldShowRaidPrompt();
  }
}
